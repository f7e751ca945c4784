/*
 * Connects IllegalReviewDetailsActivity's annotated fields and back-button handler to the views
 * under a given root, and can undo that later. The one-argument constructor uses the window's
 * decor view as the root. unbind clears every field and the click listener, and it can run only
 * once.
 */
package cn.galberex.module.illegalReview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;
import cn.galberex.view.recyclerView.MaxRecyclerView;

public class IllegalReviewDetailsActivity_ViewBinding implements Unbinder {
    private IllegalReviewDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View navBackView;

    public IllegalReviewDetailsActivity_ViewBinding(IllegalReviewDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IllegalReviewDetailsActivity_ViewBinding(final IllegalReviewDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
        navBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
        // a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each lookup also checks the view's class and throws if the layout holds a different type
        // under that id.
        target.illegalReviewDetailsDealResort = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_dealResort, "field 'illegalReviewDetailsDealResort'", TextView.class);
        target.illegalReviewDetailsState = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_state, "field 'illegalReviewDetailsState'", TextView.class);
        target.illegalReviewDetailsName = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_name, "field 'illegalReviewDetailsName'", TextView.class);
        target.illegalReviewDetailsIDNumber = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_idNumber, "field 'illegalReviewDetailsIDNumber'", TextView.class);
        target.illegalReviewDetailsPhone = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_phone, "field 'illegalReviewDetailsPhone'", TextView.class);
        target.illegalReviewDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_RecyclerView, "field 'illegalReviewDetailsRecyclerView'", MaxRecyclerView.class);
        target.illegalReviewDetailsNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_nestRefreshLayout, "field 'illegalReviewDetailsNestRefreshLayout'", NestRefreshLayout.class);
        target.illegalReviewDetailsNoData = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_NoData, "field 'illegalReviewDetailsNoData'", RelativeLayout.class);
        target.illegalReviewDetailsCallback = Utils.findRequiredViewAsType(source, R.id.illegal_Review_details_callback, "field 'illegalReviewDetailsCallback'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IllegalReviewDetailsActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBack = null;
        target.illegalReviewDetailsDealResort = null;
        target.illegalReviewDetailsState = null;
        target.illegalReviewDetailsName = null;
        target.illegalReviewDetailsIDNumber = null;
        target.illegalReviewDetailsPhone = null;
        target.illegalReviewDetailsRecyclerView = null;
        target.illegalReviewDetailsNestRefreshLayout = null;
        target.illegalReviewDetailsNoData = null;
        target.illegalReviewDetailsCallback = null;

        // The anonymous listener holds the activity, so removing it lets the view drop that
        // reference.
        navBackView.setOnClickListener(null);
        navBackView = null;

    }
}
