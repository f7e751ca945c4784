/*
 * Binds IllegalApplyRecordActivity's refresh layout, list and no-data panel to views found by id
 * in a root view, and routes clicks on the back view to onBackClick. The back view is held only in
 * a private field so unbind can detach its listener later. unbind then nulls the activity's fields
 * and may be called only once.
 */
package cn.galberex.module.illegalOrder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class IllegalApplyRecordActivity_ViewBinding implements Unbinder {
    private IllegalApplyRecordActivity target;

    private View view2131231858;

    /**
     * Uses the activity's window decor view as the search root, so setContentView must have run
     * first.
     */
    public IllegalApplyRecordActivity_ViewBinding(IllegalApplyRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IllegalApplyRecordActivity_ViewBinding(final IllegalApplyRecordActivity target, View source) {
        this.target = target;

        View view;
        target.illegalApplyRecord_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegalApplyRecord_nestRefreshLayout, "field 'illegalApplyRecord_nestRefreshLayout'", NestRefreshLayout.class);
        target.illegalApplyRecord_recyclerView = Utils.findRequiredViewAsType(source, R.id.illegalApplyRecord_recyclerView, "field 'illegalApplyRecord_recyclerView'", RecyclerView.class);
        target.illegalApplyRecord_llNoData = Utils.findRequiredViewAsType(source, R.id.illegalApplyRecord_llNoData, "field 'illegalApplyRecord_llNoData'", LinearLayout.class);
        // The back view is bound only to its click method, so no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.illegalApplyRecord_rlBack, "method 'onBackClick'");
        view2131231858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        IllegalApplyRecordActivity target = this.target;
        // target is nulled on the first call, so a repeat unbind throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.illegalApplyRecord_nestRefreshLayout = null;
        target.illegalApplyRecord_recyclerView = null;
        target.illegalApplyRecord_llNoData = null;

        view2131231858.setOnClickListener(null);
        view2131231858 = null;
    }
}
