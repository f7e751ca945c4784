/*
 * Wires ApplyListFragment's view fields and its no-data click handler to views found by ID in the
 * inflated layout, and undoes that wiring on unbind.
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

public class ApplyListFragment_ViewBinding implements Unbinder {
  private ApplyListFragment target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View togetherNoDataView;

  public ApplyListFragment_ViewBinding(final ApplyListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the given description if the ID is absent from the layout, so a
    // layout that drops one fails at bind time.
    view = Utils.findRequiredView(source, R.id.together_NoData, "field 'togetherNoData' and method 'onTogetherNoDataClicked'");
    target.togetherNoData = Utils.castView(view, R.id.together_NoData, "field 'togetherNoData'", RelativeLayout.class);
    togetherNoDataView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // fetches.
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
    ApplyListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.togetherNoData = null;
    target.togetherNoDataCase = null;
    target.RWALNestRefreshLayout = null;
    target.togetherRecyclerView = null;

    // Removing the listener drops the view's reference back to the fragment.
    togetherNoDataView.setOnClickListener(null);
    togetherNoDataView = null;
  }
}
