/*
 * Connects a RegionalIndexAdapter row holder to its views. The constructor looks up four child
 * views of the row by id and stores them in the holder's fields, and unbind clears them again.
 * unbind can run only once per binding, because it first drops its own reference to the holder.
 */
package cn.galberex.module.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.robinhood.ticker.TickerView;

public class RegionalIndexAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which marks the binding as
   * cleared.
   */
  private RegionalIndexAdapter.MyViewHolder target;

  @UiThread
  public RegionalIndexAdapter$MyViewHolder_ViewBinding(RegionalIndexAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row or the
    // view has another type, so the row layout must contain all four views.
    target.itemRegionalIndex_llBlock = Utils.findRequiredViewAsType(source, R.id.itemRegionalIndex_llBlock, "field 'itemRegionalIndex_llBlock'", LinearLayout.class);
    target.itemRegionalIndex_tvArea = Utils.findRequiredViewAsType(source, R.id.itemRegionalIndex_tvArea, "field 'itemRegionalIndex_tvArea'", TextView.class);
    target.itemRegionalIndex_tvIndex = Utils.findRequiredViewAsType(source, R.id.itemRegionalIndex_tvIndex, "field 'itemRegionalIndex_tvIndex'", TickerView.class);
    target.itemRegionalIndex_tvState = Utils.findRequiredViewAsType(source, R.id.itemRegionalIndex_tvState, "field 'itemRegionalIndex_tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionalIndexAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRegionalIndex_llBlock = null;
    target.itemRegionalIndex_tvArea = null;
    target.itemRegionalIndex_tvIndex = null;
    target.itemRegionalIndex_tvState = null;
  }
}
