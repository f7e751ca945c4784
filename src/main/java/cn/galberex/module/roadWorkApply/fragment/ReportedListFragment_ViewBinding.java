/*
 * Connects ReportedListFragment to its layout. The constructor looks up each required view under
 * source, assigns it to the fragment's field and attaches the placeholder click to
 * onTogetherNoDataClicked. unbind nulls those fields and removes the listener, and it may run only
 * once: a second call throws.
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

public class ReportedListFragment_ViewBinding implements Unbinder {
    private ReportedListFragment target;

    /**
     * Kept only so unbind can remove the click listener from the placeholder view.
     */
    private View togetherNoDataView;

    public ReportedListFragment_ViewBinding(final ReportedListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.together_NoData, "field 'togetherNoData' and method 'onTogetherNoDataClicked'");
        target.togetherNoData = Utils.castView(view, R.id.together_NoData, "field 'togetherNoData'", RelativeLayout.class);
        togetherNoDataView = view;
        // The debouncing listener drops rapid repeated taps, so one tap does not start several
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
        ReportedListFragment target = this.target;
        // target is cleared right after this check, which is what makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.togetherNoData = null;
        target.togetherNoDataCase = null;
        target.RWALNestRefreshLayout = null;
        target.togetherRecyclerView = null;

        togetherNoDataView.setOnClickListener(null);
        togetherNoDataView = null;
    }
}
