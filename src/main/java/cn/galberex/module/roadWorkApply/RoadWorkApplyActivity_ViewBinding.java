/*
 * Connects RoadWorkApplyActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's package-visible field and attaches click listeners that call the matching
 * activity methods; unbind reverses all of this. The clickable views are also kept in this
 * object's own fields, because unbind needs them to clear the listeners. The activity is held only
 * from construction until the first unbind.
 */
package cn.galberex.module.roadWorkApply;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RoadWorkApplyActivity_ViewBinding implements Unbinder {
    private RoadWorkApplyActivity target;

    private View backView;
    private View checkHistoryView;
    private View applyBlockView;
    private View reportBlockView;
    private View reportAfterwardsBlockView;

    public RoadWorkApplyActivity_ViewBinding(RoadWorkApplyActivity target) {
        // The window's decor view is the lookup root, so every id must exist in the activity's
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public RoadWorkApplyActivity_ViewBinding(final RoadWorkApplyActivity target, View source) {
        this.target = target;

        // Utils.findRequiredView and findRequiredViewAsType throw an exception using the given
        // description when an id is missing, so a layout that lacks one of these views fails at
        // bind time rather than on first use.
        target.roadWorkApply_tvApplyTitle = Utils.findRequiredViewAsType(source, R.id.roadWorkApply_tvApplyTitle, "field 'roadWorkApply_tvApplyTitle'", TextView.class);
        target.roadWorkApply_vApplySelected = Utils.findRequiredView(source, R.id.roadWorkApply_vApplySelected, "field 'roadWorkApply_vApplySelected'");
        target.roadWorkApply_tvReportTitle = Utils.findRequiredViewAsType(source, R.id.roadWorkApply_tvReportTitle, "field 'roadWorkApply_tvReportTitle'", TextView.class);
        target.roadWorkApply_vReportSelected = Utils.findRequiredView(source, R.id.roadWorkApply_vReportSelected, "field 'roadWorkApply_vReportSelected'");
        target.roadWorkApply_tvReportAfterwardsTitle = Utils.findRequiredViewAsType(source, R.id.roadWorkApply_tvReportAfterwardsTitle, "field 'roadWorkApply_tvReportAfterwardsTitle'", TextView.class);
        target.roadWorkApply_vReportAfterwardsSelected = Utils.findRequiredView(source, R.id.roadWorkApply_vReportAfterwardsSelected, "field 'roadWorkApply_vReportAfterwardsSelected'");
        target.roadWorkApply_viewPager = Utils.findRequiredViewAsType(source, R.id.roadWorkApply_viewPager, "field 'roadWorkApply_viewPager'", ViewPager.class);

        //逐个注册点击事件
        backView = Utils.findRequiredView(source, R.id.roadWorkApply_rlBack, "method 'onBackClick'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not run the activity method twice in a row.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Only onBackClick receives the clicked view; it uses that view to hide the
                // keyboard.
                target.onBackClick(view);
            }
        });
        checkHistoryView = Utils.findRequiredView(source, R.id.roadWorkApply_tvCheckHistory, "method 'onCheckHistoryClick'");
        checkHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCheckHistoryClick();
            }
        });
        applyBlockView = Utils.findRequiredView(source, R.id.roadWorkApply_rlApplyBlock, "method 'onApplyBlockClick'");
        applyBlockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onApplyBlockClick();
            }
        });
        reportBlockView = Utils.findRequiredView(source, R.id.roadWorkApply_rlReportBlock, "method 'onReportBlockClick'");
        reportBlockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReportBlockClick();
            }
        });
        reportAfterwardsBlockView = Utils.findRequiredView(source, R.id.roadWorkApply_rlReportAfterwardsBlock, "method 'onReportAfterwardsBlock'");
        reportAfterwardsBlockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReportAfterwardsBlock();
            }
        });
    }

    @Override
    public void unbind() {
        RoadWorkApplyActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the bindings count as released even if a later
        // step fails.
        this.target = null;

        target.roadWorkApply_tvApplyTitle = null;
        target.roadWorkApply_vApplySelected = null;
        target.roadWorkApply_tvReportTitle = null;
        target.roadWorkApply_vReportSelected = null;
        target.roadWorkApply_tvReportAfterwardsTitle = null;
        target.roadWorkApply_vReportAfterwardsSelected = null;
        target.roadWorkApply_viewPager = null;

        //逐个解绑点击事件
        backView.setOnClickListener(null);
        // Dropping the view after clearing its listener leaves no path from this object to the
        // activity's views.
        backView = null;
        checkHistoryView.setOnClickListener(null);
        checkHistoryView = null;
        applyBlockView.setOnClickListener(null);
        applyBlockView = null;
        reportBlockView.setOnClickListener(null);
        reportBlockView = null;
        reportAfterwardsBlockView.setOnClickListener(null);
        reportAfterwardsBlockView = null;
    }
}
