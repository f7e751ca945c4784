/*
 * Assigns a MyViewHolder's car-number TextView and edit RelativeLayout from its row view, and
 * nulls both in unbind. Both views are required, so a missing id or wrong type stops binding with
 * an exception, and a second unbind throws because target is already cleared.
 */
package cn.galberex.module.illegal.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalCarListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IllegalCarListAdapter.MyViewHolder target;

  public IllegalCarListAdapter$MyViewHolder_ViewBinding(IllegalCarListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // These package-private fields are written directly, which is why this class shares the
    // holder's package.
    target.item_illegal_mycar_tvCarNo = Utils.findRequiredViewAsType(source, R.id.item_illegal_mycar_tvCarNo, "field 'item_illegal_mycar_tvCarNo'", TextView.class);
    target.item_illegal_myCar_rlEdit = Utils.findRequiredViewAsType(source, R.id.item_illegal_myCar_rlEdit, "field 'item_illegal_myCar_rlEdit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IllegalCarListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_illegal_mycar_tvCarNo = null;
    target.item_illegal_myCar_rlEdit = null;
  }
}
