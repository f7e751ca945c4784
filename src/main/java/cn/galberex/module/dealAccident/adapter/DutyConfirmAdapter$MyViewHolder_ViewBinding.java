/*
 * Assigns the six TextView fields of a DutyConfirmAdapter.MyViewHolder from a row view and clears
 * them again on unbind. The constructor looks up each id in the source view and throws, naming the
 * field, if that view is missing or is not a TextView. unbind nulls the stored target first, so a
 * second call throws.
 */
package cn.galberex.module.dealAccident.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class DutyConfirmAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DutyConfirmAdapter.MyViewHolder target;

  public DutyConfirmAdapter$MyViewHolder_ViewBinding(DutyConfirmAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.dutyConfirm_tvOtherSideName = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvOtherSideName, "field 'dutyConfirm_tvOtherSideName'", TextView.class);
    target.dutyConfirm_tvOtherSideCarNum = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvOtherSideCarNum, "field 'dutyConfirm_tvOtherSideCarNum'", TextView.class);
    target.dutyConfirm_tvOtherSideTelNum = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvOtherSideTelNum, "field 'dutyConfirm_tvOtherSideTelNum'", TextView.class);
    target.dutyConfirm_tvOtherSideDriverNum = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvOtherSideDriverNum, "field 'dutyConfirm_tvOtherSideDriverNum'", TextView.class);
    target.dutyConfirm_tvOtherSideInsurance = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvOtherSideInsurance, "field 'dutyConfirm_tvOtherSideInsurance'", TextView.class);
    target.dutyConfirm_tvOtherSideDuty = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvOtherSideDuty, "field 'dutyConfirm_tvOtherSideDuty'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields still be nulled after this.target has been cleared.
    DutyConfirmAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references held by the holder's fields.
    target.dutyConfirm_tvOtherSideName = null;
    target.dutyConfirm_tvOtherSideCarNum = null;
    target.dutyConfirm_tvOtherSideTelNum = null;
    target.dutyConfirm_tvOtherSideDriverNum = null;
    target.dutyConfirm_tvOtherSideInsurance = null;
    target.dutyConfirm_tvOtherSideDuty = null;
  }
}
