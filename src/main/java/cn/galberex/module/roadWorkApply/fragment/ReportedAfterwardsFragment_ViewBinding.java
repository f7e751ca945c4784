/*
 * Binds ReportedAfterwardsFragment's four view fields and its empty-state click to views in the
 * given layout by ID, and clears them again in unbind.
 */
package cn.galberex.module.roadWorkApply.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class ReportedAfterwardsFragment_ViewBinding implements Unbinder {
  private ReportedAfterwardsFragment target;

  /**
   * Stored so unbind can detach the click listener it set.
   */
  private View togetherNoDataView;

  public ReportedAfterwardsFragment_ViewBinding(final ReportedAfterwardsFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing required ID throws at bind time, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.together_NoData, "field 'togetherNoData' and method 'onTogetherNoDataClicked'");
    target.togetherNoData = Utils.castView(view, R.id.together_NoData, "field 'togetherNoData'", RelativeLayout.class);
    togetherNoDataView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap burst triggers only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogetherNoDataClicked();
      }
    });
    target.togetherNoDataCase = Utils.findRequiredViewAsType(source, R.id.together_NoData_case, "field 'togetherNoDataCase'", LinearLayout.class);
    target.RWALNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RWAL_nestRefreshLayout, "field 'RWALNestRefreshLayout'", NestRefreshLayout.class);
    target.togetherRecyclerView = Utils.findRequiredViewAsType(source, R.id.together_recyclerView, "field 'togetherRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportedAfterwardsFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.togetherNoData = null;
    target.togetherNoDataCase = null;
    target.RWALNestRefreshLayout = null;
    target.togetherRecyclerView = null;

    // Clearing the listener removes the view's hold on the fragment after unbind.
    togetherNoDataView.setOnClickListener(null);
    togetherNoDataView = null;
  }
}
