/*
 * Binds and releases the six child views of one car list row for CarListAdapter.MyViewHolder. The
 * constructor looks up each view by id in the row's root view and assigns it to the matching field
 * of the holder. unbind later clears those fields and the stored holder, and it may be called only
 * once.
 */
package cn.galberex.module.yiche.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class CarListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarListAdapter.MyViewHolder target;

  public CarListAdapter$MyViewHolder_ViewBinding(CarListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the layout lacks the id or
    // holds a view of another type there.
    target.item_carList_tvTime = Utils.findRequiredViewAsType(source, R.id.item_carList_tvTime, "field 'item_carList_tvTime'", TextView.class);
    target.item_carList_tvCarNo = Utils.findRequiredViewAsType(source, R.id.item_carList_tvCarNo, "field 'item_carList_tvCarNo'", TextView.class);
    target.item_carList_tvMoved = Utils.findRequiredViewAsType(source, R.id.item_carList_tvMoved, "field 'item_carList_tvMoved'", TextView.class);
    target.item_carList_tvMoving = Utils.findRequiredViewAsType(source, R.id.item_carList_tvMoving, "field 'item_carList_tvMoving'", TextView.class);
    target.item_carList_tvState = Utils.findRequiredViewAsType(source, R.id.item_carList_tvState, "field 'item_carList_tvState'", TextView.class);
    target.item_carList_rlState = Utils.findRequiredViewAsType(source, R.id.item_carList_rlState, "field 'item_carList_rlState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarListAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_carList_tvTime = null;
    target.item_carList_tvCarNo = null;
    target.item_carList_tvMoved = null;
    target.item_carList_tvMoving = null;
    target.item_carList_tvState = null;
    target.item_carList_rlState = null;
  }
}
