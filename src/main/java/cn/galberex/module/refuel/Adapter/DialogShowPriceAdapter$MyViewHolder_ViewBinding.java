/*
 * Looks up the three views of a price row by id, one plain View and two TextViews, and stores them
 * in a DialogShowPriceAdapter row holder. unbind nulls them and can run only once, since a second
 * call throws IllegalStateException.
 */
package cn.galberex.module.refuel.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class DialogShowPriceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DialogShowPriceAdapter.MyViewHolder target;

  @UiThread
  public DialogShowPriceAdapter$MyViewHolder_ViewBinding(
      DialogShowPriceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredView does no type check, so any View at this id is accepted.
    target.itemPriceView = Utils.findRequiredView(source, R.id.item_price_view, "field 'itemPriceView'");
    target.itemPriceTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_price_time_TextView, "field 'itemPriceTimeTextView'", TextView.class);
    target.itemPriceAmountTextView = Utils.findRequiredViewAsType(source, R.id.item_price_amount_TextView, "field 'itemPriceAmountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShowPriceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPriceView = null;
    target.itemPriceTimeTextView = null;
    target.itemPriceAmountTextView = null;
  }
}
