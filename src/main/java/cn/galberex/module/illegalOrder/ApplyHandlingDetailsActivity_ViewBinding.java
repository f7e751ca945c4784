/*
 * Connects ApplyHandlingDetailsActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's matching field, and wires the back and submit views to
 * onViewClicked and onSubmitClick through debouncing click listeners. unbind undoes this by
 * clearing the fields and listeners, and it can succeed only once.
 */
package cn.galberex.module.illegalOrder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.view.recyclerView.MaxRecyclerView;

public class ApplyHandlingDetailsActivity_ViewBinding implements Unbinder {
    private ApplyHandlingDetailsActivity target;

    private View rlNavBackView;
    private View rlSubmitView;

    public ApplyHandlingDetailsActivity_ViewBinding(ApplyHandlingDetailsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyHandlingDetailsActivity_ViewBinding(final ApplyHandlingDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.RL_nav_back, "field 'RLNavBack' and method 'onViewClicked'");
        target.RLNavBack = Utils.castView(view, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
        rlNavBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.applyHandlingDetailsNum = Utils.findRequiredViewAsType(source, R.id.apply_handling_details_num, "field 'applyHandlingDetailsNum'", TextView.class);
        target.applyHandlingDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.apply_handling_details_RecyclerView, "field 'applyHandlingDetailsRecyclerView'", MaxRecyclerView.class);
        target.applyHandlingDetailsNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apply_handling_details_nestRefreshLayout, "field 'applyHandlingDetailsNestRefreshLayout'", NestRefreshLayout.class);
        target.applyHandlingDetails_rlBottom = Utils.findRequiredViewAsType(source, R.id.applyHandlingDetails_rlBottom, "field 'applyHandlingDetails_rlBottom'", RelativeLayout.class);
        // The submit view has no field in the activity, so it is kept only here for unbind.
        view = Utils.findRequiredView(source, R.id.applyHandlingDetails_rlSubmit, "method 'onSubmitClick'");
        rlSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyHandlingDetailsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RLNavBack = null;
        target.applyHandlingDetailsNum = null;
        target.applyHandlingDetailsRecyclerView = null;
        target.applyHandlingDetailsNestRefreshLayout = null;
        target.applyHandlingDetails_rlBottom = null;

        // Listeners are removed through the saved views, because the activity's fields are cleared
        // above and the submit view was never stored there.
        rlNavBackView.setOnClickListener(null);
        rlNavBackView = null;

        rlSubmitView.setOnClickListener(null);
        rlSubmitView = null;
    }
}
