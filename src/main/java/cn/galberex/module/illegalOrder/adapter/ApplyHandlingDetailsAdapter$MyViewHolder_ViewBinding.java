/*
 * Looks up fifteen views of an inflated row by resource id and stores each one in the matching
 * field of an ApplyHandlingDetailsAdapter.MyViewHolder, then clears them again on unbind. The
 * constructor does every lookup at once through ButterKnife's Utils.findRequiredViewAsType. That
 * call fails with an exception naming the field when an id is absent from the layout or the view
 * has another type. unbind may follow the constructor once; a second call throws because target is
 * already null.
 */
package cn.galberex.module.illegalOrder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ApplyHandlingDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ApplyHandlingDetailsAdapter.MyViewHolder target;

  /**
   * Called with the holder and the row's root view; source must be the view inflated from the row
   * layout, or a required lookup fails.
   */
  public ApplyHandlingDetailsAdapter$MyViewHolder_ViewBinding(
      ApplyHandlingDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field only for the error message raised when this id or type does
    // not match.
    target.itemDetailsMoney = Utils.findRequiredViewAsType(source, R.id.item_details_money, "field 'itemDetailsMoney'", TextView.class);
    target.itemDetailsPenaltyDecisionCopy = Utils.findRequiredViewAsType(source, R.id.item_details_penalty_decision_copy, "field 'itemDetailsPenaltyDecisionCopy'", RelativeLayout.class);
    target.itemDetailsPenaltyDecisionPrompt = Utils.findRequiredViewAsType(source, R.id.item_details_penalty_decision_prompt, "field 'itemDetailsPenaltyDecisionPrompt'", RelativeLayout.class);
    target.itemDetailsPenaltyDecision = Utils.findRequiredViewAsType(source, R.id.item_details_penalty_decision, "field 'itemDetailsPenaltyDecision'", TextView.class);
    target.itemDetailsCode = Utils.findRequiredViewAsType(source, R.id.item_details_code, "field 'itemDetailsCode'", TextView.class);
    target.itemDetailsBehavior = Utils.findRequiredViewAsType(source, R.id.item_details_behavior, "field 'itemDetailsBehavior'", TextView.class);
    target.itemDetailsTime = Utils.findRequiredViewAsType(source, R.id.item_details_time, "field 'itemDetailsTime'", TextView.class);
    target.itemDetailsAddress = Utils.findRequiredViewAsType(source, R.id.item_details_address, "field 'itemDetailsAddress'", TextView.class);
    target.itemDetailsDealTime = Utils.findRequiredViewAsType(source, R.id.item_details_deal_time, "field 'itemDetailsDealTime'", TextView.class);
    target.itemApplyHandlingDetail_rlState = Utils.findRequiredViewAsType(source, R.id.itemApplyHandlingDetail_rlState, "field 'itemApplyHandlingDetail_rlState'", RelativeLayout.class);
    target.itemApplyHandlingDetail_llConfirmBlock = Utils.findRequiredViewAsType(source, R.id.itemApplyHandlingDetail_llConfirmBlock, "field 'itemApplyHandlingDetail_llConfirmBlock'", LinearLayout.class);
    target.itemApplyHandlingDetail_llQianShou = Utils.findRequiredViewAsType(source, R.id.itemApplyHandlingDetail_llQianShou, "field 'itemApplyHandlingDetail_llQianShou'", LinearLayout.class);
    target.itemApplyHandlingDetail_rlQianShouPic = Utils.findRequiredViewAsType(source, R.id.itemApplyHandlingDetail_rlQianShouPic, "field 'itemApplyHandlingDetail_rlQianShouPic'", RelativeLayout.class);
    target.itemApplyHandlingDetail_llJuQian = Utils.findRequiredViewAsType(source, R.id.itemApplyHandlingDetail_llJuQian, "field 'itemApplyHandlingDetail_llJuQian'", LinearLayout.class);
    target.itemApplyHandlingDetail_rlJuQianPic = Utils.findRequiredViewAsType(source, R.id.itemApplyHandlingDetail_rlJuQianPic, "field 'itemApplyHandlingDetail_rlJuQianPic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local first so that its fields can still be cleared after
    // this.target is set to null.
    ApplyHandlingDetailsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views, so any use of these
    // fields after unbind sees null.
    target.itemDetailsMoney = null;
    target.itemDetailsPenaltyDecisionCopy = null;
    target.itemDetailsPenaltyDecisionPrompt = null;
    target.itemDetailsPenaltyDecision = null;
    target.itemDetailsCode = null;
    target.itemDetailsBehavior = null;
    target.itemDetailsTime = null;
    target.itemDetailsAddress = null;
    target.itemDetailsDealTime = null;
    target.itemApplyHandlingDetail_rlState = null;
    target.itemApplyHandlingDetail_llConfirmBlock = null;
    target.itemApplyHandlingDetail_llQianShou = null;
    target.itemApplyHandlingDetail_rlQianShouPic = null;
    target.itemApplyHandlingDetail_llJuQian = null;
    target.itemApplyHandlingDetail_rlJuQianPic = null;
  }
}
