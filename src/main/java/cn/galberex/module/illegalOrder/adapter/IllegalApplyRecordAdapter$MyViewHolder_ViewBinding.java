/*
 * Finds the seven views of an inflated record row by id, stores them in an
 * IllegalApplyRecordAdapter.MyViewHolder, and nulls them on unbind. Each lookup through
 * Utils.findRequiredViewAsType fails with an exception naming the field if the id is missing or
 * the view has another type. unbind can run once after the constructor; a second call throws
 * IllegalStateException.
 */
package cn.galberex.module.illegalOrder.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalApplyRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private IllegalApplyRecordAdapter.MyViewHolder target;

  public IllegalApplyRecordAdapter$MyViewHolder_ViewBinding(
      IllegalApplyRecordAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The field named in the quoted text serves only as ButterKnife's label in an error message.
    target.itemIllegalApplyRecordTvYearCase = Utils.findRequiredViewAsType(source, R.id.itemIllegalApplyRecord_tvYear_case, "field 'itemIllegalApplyRecordTvYearCase'", RelativeLayout.class);
    target.itemIllegalApplyRecord_tvYear = Utils.findRequiredViewAsType(source, R.id.itemIllegalApplyRecord_tvYear, "field 'itemIllegalApplyRecord_tvYear'", TextView.class);
    target.itemIllegalApplyRecord_rlLeftState = Utils.findRequiredViewAsType(source, R.id.itemIllegalApplyRecord_rlLeftState, "field 'itemIllegalApplyRecord_rlLeftState'", RelativeLayout.class);
    target.itemIllegalApplyRecord_rlRightState = Utils.findRequiredViewAsType(source, R.id.itemIllegalApplyRecord_rlRightState, "field 'itemIllegalApplyRecord_rlRightState'", RelativeLayout.class);
    target.itemIllegalApplyRecord_tvRightState = Utils.findRequiredViewAsType(source, R.id.itemIllegalApplyRecord_tvRightState, "field 'itemIllegalApplyRecord_tvRightState'", TextView.class);
    target.itemIllegalApplyRecord_tvTime = Utils.findRequiredViewAsType(source, R.id.itemIllegalApplyRecord_tvTime, "field 'itemIllegalApplyRecord_tvTime'", TextView.class);
    target.itemIllegalApplyRecord_tvCarNo = Utils.findRequiredViewAsType(source, R.id.itemIllegalApplyRecord_tvCarNo, "field 'itemIllegalApplyRecord_tvCarNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can be cleared after the reference is dropped.
    IllegalApplyRecordAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder keeps none of the row's views.
    target.itemIllegalApplyRecordTvYearCase = null;
    target.itemIllegalApplyRecord_tvYear = null;
    target.itemIllegalApplyRecord_rlLeftState = null;
    target.itemIllegalApplyRecord_rlRightState = null;
    target.itemIllegalApplyRecord_tvRightState = null;
    target.itemIllegalApplyRecord_tvTime = null;
    target.itemIllegalApplyRecord_tvCarNo = null;
  }
}
