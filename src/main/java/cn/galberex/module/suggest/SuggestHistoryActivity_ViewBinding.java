/*
 * Sets SuggestHistoryActivity's four view fields from source and sends clicks on the back view to
 * onViewClicked. unbind clears those fields and that one listener. The back view is found once and
 * used both as the navRlBack field and as the click source. A second unbind throws.
 */
package cn.galberex.module.suggest;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class SuggestHistoryActivity_ViewBinding implements Unbinder {
    private SuggestHistoryActivity target;

    /**
     * Kept so unbind can remove the back view's listener.
     */
    private View view2131232329;

    public SuggestHistoryActivity_ViewBinding(SuggestHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuggestHistoryActivity_ViewBinding(final SuggestHistoryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.nav_rlBack, "field 'navRlBack' and method 'onViewClicked'");
        // Throws if the view found for nav_rlBack is not a RelativeLayout.
        target.navRlBack = Utils.castView(view, R.id.nav_rlBack, "field 'navRlBack'", RelativeLayout.class);
        view2131232329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.SuggestHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.Suggest_history_RecyclerView, "field 'SuggestHistoryRecyclerView'", RecyclerView.class);
        target.SuggestHistoryNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Suggest_history_nestRefreshLayout, "field 'SuggestHistoryNestRefreshLayout'", NestRefreshLayout.class);
        target.SuggestHistoryNoData = Utils.findRequiredViewAsType(source, R.id.Suggest_history_NoData, "field 'SuggestHistoryNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SuggestHistoryActivity target = this.target;
        // target is cleared just below, so any later call ends here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navRlBack = null;
        target.SuggestHistoryRecyclerView = null;
        target.SuggestHistoryNestRefreshLayout = null;
        target.SuggestHistoryNoData = null;

        // Removing the listener drops the view's reference to the activity.
        view2131232329.setOnClickListener(null);
        view2131232329 = null;
    }
}
