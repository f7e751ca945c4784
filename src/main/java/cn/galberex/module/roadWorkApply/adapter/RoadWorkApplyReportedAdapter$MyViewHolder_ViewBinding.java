/*
 * Looks up the six views of a reported-application row by id and stores them in the fields of a
 * RoadWorkApplyReportedAdapter.MyViewHolder. Unbind later nulls those same six fields. Unbind
 * works once per binding.
 */
package cn.galberex.module.roadWorkApply.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RoadWorkApplyReportedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RoadWorkApplyReportedAdapter.MyViewHolder target;

  public RoadWorkApplyReportedAdapter$MyViewHolder_ViewBinding(
      RoadWorkApplyReportedAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a row layout missing any of these ids, or holding a view of another
    // type there, fails in this constructor rather than later during binding.
    target.adapterRWALTvYear = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvYear, "field 'adapterRWALTvYear'", TextView.class);
    target.adapterRWALTvYearCase = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvYear_case, "field 'adapterRWALTvYearCase'", RelativeLayout.class);
    target.adapterRWALRlPic = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_rlPic, "field 'adapterRWALRlPic'", RelativeLayout.class);
    target.adapterRWALTvState = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvState, "field 'adapterRWALTvState'", TextView.class);
    target.adapterRWALTvCompanyName = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvCompanyName, "field 'adapterRWALTvCompanyName'", TextView.class);
    target.adapterRWALTvApplyTime = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvApplyTime, "field 'adapterRWALTvApplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RoadWorkApplyReportedAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterRWALTvYear = null;
    target.adapterRWALTvYearCase = null;
    target.adapterRWALRlPic = null;
    target.adapterRWALTvState = null;
    target.adapterRWALTvCompanyName = null;
    target.adapterRWALTvApplyTime = null;
  }
}
