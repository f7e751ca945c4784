/*
 * Binds the seven views of one report-history row for ButterKnife when
 * IllegalHistoryAdapter.MyViewHolder calls ButterKnife.bind. Each lookup is made under the view
 * found in the inflated item_illegal_history layout; findRequiredViewAsType throws if an id is
 * missing or the view has a different type, and the quoted field name is used in that error
 * message. unbind clears the stored target first, then nulls every field it set, so a holder
 * released this way no longer points at its views, and calling unbind again throws an
 * IllegalStateException.
 */
package cn.galberex.module.illegalreport.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IllegalHistoryAdapter.MyViewHolder target;

  public IllegalHistoryAdapter$MyViewHolder_ViewBinding(IllegalHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a separate field; adding a view to the holder means adding a line here and a
    // matching null in unbind.
    target.itemIllegalHistory_tvReportID = Utils.findRequiredViewAsType(source, R.id.itemIllegalHistory_tvReportID, "field 'itemIllegalHistory_tvReportID'", TextView.class);
    target.itemIllegalHistory_tvPosition = Utils.findRequiredViewAsType(source, R.id.itemIllegalHistory_tvPosition, "field 'itemIllegalHistory_tvPosition'", TextView.class);
    target.itemIllegalHistory_tvMold = Utils.findRequiredViewAsType(source, R.id.itemIllegalHistory_tvMold, "field 'itemIllegalHistory_tvMold'", TextView.class);
    target.itemIllegalHistory_tvTime = Utils.findRequiredViewAsType(source, R.id.itemIllegalHistory_tvTime, "field 'itemIllegalHistory_tvTime'", TextView.class);
    target.itemIllegalHistory_rlPicEffectiveOrNot = Utils.findRequiredViewAsType(source, R.id.itemIllegalHistory_rlPicEffectiveOrNot, "field 'itemIllegalHistory_rlPicEffectiveOrNot'", RelativeLayout.class);
    target.itemIllegalHistory_rlPicHowToReport = Utils.findRequiredViewAsType(source, R.id.itemIllegalHistory_rlPicHowToReport, "field 'itemIllegalHistory_rlPicHowToReport'", RelativeLayout.class);
    target.itemIllegalHistory_tvHowToReport = Utils.findRequiredViewAsType(source, R.id.itemIllegalHistory_tvHowToReport, "field 'itemIllegalHistory_tvHowToReport'", TextView.class);
  }

  @Override
  public void unbind() {
    IllegalHistoryAdapter.MyViewHolder target = this.target;
    // Clearing this.target before nulling the fields makes any repeat call fail here, before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIllegalHistory_tvReportID = null;
    target.itemIllegalHistory_tvPosition = null;
    target.itemIllegalHistory_tvMold = null;
    target.itemIllegalHistory_tvTime = null;
    target.itemIllegalHistory_rlPicEffectiveOrNot = null;
    target.itemIllegalHistory_rlPicHowToReport = null;
    target.itemIllegalHistory_tvHowToReport = null;
  }
}
