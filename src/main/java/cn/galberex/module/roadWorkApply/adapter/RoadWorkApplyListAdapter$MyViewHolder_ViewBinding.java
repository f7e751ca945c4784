/*
 * Fills the six view fields of a construction-application row holder from its row view, and clears
 * them on unbind. Each lookup throws if the id is missing or the view's class differs from the
 * field's, and the quoted field name appears in the message. unbind throws if called a second
 * time, because target is already null.
 */
package cn.galberex.module.roadWorkApply.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RoadWorkApplyListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RoadWorkApplyListAdapter.MyViewHolder target;

  @UiThread
  public RoadWorkApplyListAdapter$MyViewHolder_ViewBinding(RoadWorkApplyListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.adapterRWALTvYear = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvYear, "field 'adapterRWALTvYear'", TextView.class);
    // Bound as a RelativeLayout. The list adapter shows or hides this container for the year
    // header.
    target.adapterRWALTvYearCase = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvYear_case, "field 'adapterRWALTvYearCase'", RelativeLayout.class);
    target.adapterRWALRlPic = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_rlPic, "field 'adapterRWALRlPic'", RelativeLayout.class);
    target.adapterRWALTvState = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvState, "field 'adapterRWALTvState'", TextView.class);
    target.adapterRWALTvCompanyName = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvCompanyName, "field 'adapterRWALTvCompanyName'", TextView.class);
    target.adapterRWALTvApplyTime = Utils.findRequiredViewAsType(source, R.id.adapterRWAL_tvApplyTime, "field 'adapterRWALTvApplyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadWorkApplyListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind stops at the check above.
    this.target = null;

    target.adapterRWALTvYear = null;
    target.adapterRWALTvYearCase = null;
    target.adapterRWALRlPic = null;
    target.adapterRWALTvState = null;
    target.adapterRWALTvCompanyName = null;
    target.adapterRWALTvApplyTime = null;
  }
}
