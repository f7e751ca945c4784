/*
 * Fills the fields of one record row holder from the views under the given row root: the year
 * header container and its text, the two state layouts, the state text, the date, the plate number
 * and the divider line. Each lookup throws if its id is missing or the view has the wrong class.
 * The line is taken as a plain View with no class check. The unbind method nulls every field and
 * may run only once.
 */
package cn.galberex.module.illegalReview.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalReviewRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IllegalReviewRecordAdapter.MyViewHolder target;

  public IllegalReviewRecordAdapter$MyViewHolder_ViewBinding(
      IllegalReviewRecordAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.itemIllegalReviewRecordTvYearCase = Utils.findRequiredViewAsType(source, R.id.itemIllegalReviewRecord_tvYear_case, "field 'itemIllegalReviewRecordTvYearCase'", RelativeLayout.class);
    target.itemIllegalReviewRecord_tvYear = Utils.findRequiredViewAsType(source, R.id.itemIllegalReviewRecord_tvYear, "field 'itemIllegalReviewRecord_tvYear'", TextView.class);
    target.itemIllegalReviewRecord_rlLeftState = Utils.findRequiredViewAsType(source, R.id.itemIllegalReviewRecord_rlLeftState, "field 'itemIllegalReviewRecord_rlLeftState'", RelativeLayout.class);
    target.itemIllegalReviewRecord_rlRightState = Utils.findRequiredViewAsType(source, R.id.itemIllegalReviewRecord_rlRightState, "field 'itemIllegalReviewRecord_rlRightState'", RelativeLayout.class);
    target.itemIllegalReviewRecord_tvRightState = Utils.findRequiredViewAsType(source, R.id.itemIllegalReviewRecord_tvRightState, "field 'itemIllegalReviewRecord_tvRightState'", TextView.class);
    target.itemIllegalReviewRecord_tvTime = Utils.findRequiredViewAsType(source, R.id.itemIllegalReviewRecord_tvTime, "field 'itemIllegalReviewRecord_tvTime'", TextView.class);
    target.itemIllegalReviewRecord_tvCarNo = Utils.findRequiredViewAsType(source, R.id.itemIllegalReviewRecord_tvCarNo, "field 'itemIllegalReviewRecord_tvCarNo'", TextView.class);
    // The divider is used only to toggle its visibility, so the plain View type is enough here.
    target.itemIllegalReviewRecord_line = Utils.findRequiredView(source, R.id.itemIllegalReviewRecord_line, "field 'itemIllegalReviewRecord_line'");
  }

  @Override
  public void unbind() {
    IllegalReviewRecordAdapter.MyViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so calling unbind twice throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIllegalReviewRecordTvYearCase = null;
    target.itemIllegalReviewRecord_tvYear = null;
    target.itemIllegalReviewRecord_rlLeftState = null;
    target.itemIllegalReviewRecord_rlRightState = null;
    target.itemIllegalReviewRecord_tvRightState = null;
    target.itemIllegalReviewRecord_tvTime = null;
    target.itemIllegalReviewRecord_tvCarNo = null;
    target.itemIllegalReviewRecord_line = null;
  }
}
