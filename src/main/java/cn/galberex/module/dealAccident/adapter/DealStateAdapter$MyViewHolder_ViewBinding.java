/*
 * Wires each view field of a DealStateAdapter.MyViewHolder to its child view in a row view, and
 * later clears those fields again. The constructor runs once per holder. It looks up thirteen ids
 * in the source view and casts each result to the field's declared RelativeLayout or TextView
 * type. Afterwards, unbind may be called only once: it nulls the stored target and throws if it
 * finds that target already null.
 */
package cn.galberex.module.dealAccident.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class DealStateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DealStateAdapter.MyViewHolder target;

  /**
   * Each lookup throws with a message naming the field if the id is missing or the view has the
   * wrong type. A failure part-way leaves the earlier fields already assigned on the holder.
   */
  public DealStateAdapter$MyViewHolder_ViewBinding(DealStateAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.itemDealState_rlPic = Utils.findRequiredViewAsType(source, R.id.itemDealState_rlPic, "field 'itemDealState_rlPic'", RelativeLayout.class);
    target.itemDealState_tvType = Utils.findRequiredViewAsType(source, R.id.itemDealState_tvType, "field 'itemDealState_tvType'", TextView.class);
    target.itemDealState_tvState = Utils.findRequiredViewAsType(source, R.id.itemDealState_tvState, "field 'itemDealState_tvState'", TextView.class);
    target.itemDealState_tvMyCarNo = Utils.findRequiredViewAsType(source, R.id.itemDealState_tvMyCarNo, "field 'itemDealState_tvMyCarNo'", TextView.class);
    target.itemDealState_rlOtherOne = Utils.findRequiredViewAsType(source, R.id.itemDealState_rlOtherOne, "field 'itemDealState_rlOtherOne'", RelativeLayout.class);
    target.itemDealState_rlMyOtherCarNo = Utils.findRequiredViewAsType(source, R.id.itemDealState_rlMyOtherCarNo, "field 'itemDealState_rlMyOtherCarNo'", RelativeLayout.class);
    target.itemDealState_tvMyOtherCarNo = Utils.findRequiredViewAsType(source, R.id.itemDealState_tvMyOtherCarNo, "field 'itemDealState_tvMyOtherCarNo'", TextView.class);
    target.itemDealState_rlOtherTwo = Utils.findRequiredViewAsType(source, R.id.itemDealState_rlOtherTwo, "field 'itemDealState_rlOtherTwo'", RelativeLayout.class);
    target.itemDealState_rlMyOtherTwoCarNo = Utils.findRequiredViewAsType(source, R.id.itemDealState_rlMyOtherTwoCarNo, "field 'itemDealState_rlMyOtherTwoCarNo'", RelativeLayout.class);
    target.itemDealState_tvMyOtherTwoCarNo = Utils.findRequiredViewAsType(source, R.id.itemDealState_tvMyOtherTwoCarNo, "field 'itemDealState_tvMyOtherTwoCarNo'", TextView.class);
    target.itemDealState_tvTime = Utils.findRequiredViewAsType(source, R.id.itemDealState_tvTime, "field 'itemDealState_tvTime'", TextView.class);
    target.itemDealState_tvPosition = Utils.findRequiredViewAsType(source, R.id.itemDealState_tvPosition, "field 'itemDealState_tvPosition'", TextView.class);
    target.itemDealState_rlPoints = Utils.findRequiredViewAsType(source, R.id.itemDealState_rlPoints, "field 'itemDealState_rlPoints'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing this.target, so the holder's fields can still
    // be nulled after the binder has forgotten it.
    DealStateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable through
    // its fields.
    target.itemDealState_rlPic = null;
    target.itemDealState_tvType = null;
    target.itemDealState_tvState = null;
    target.itemDealState_tvMyCarNo = null;
    target.itemDealState_rlOtherOne = null;
    target.itemDealState_rlMyOtherCarNo = null;
    target.itemDealState_tvMyOtherCarNo = null;
    target.itemDealState_rlOtherTwo = null;
    target.itemDealState_rlMyOtherTwoCarNo = null;
    target.itemDealState_tvMyOtherTwoCarNo = null;
    target.itemDealState_tvTime = null;
    target.itemDealState_tvPosition = null;
    target.itemDealState_rlPoints = null;
  }
}
