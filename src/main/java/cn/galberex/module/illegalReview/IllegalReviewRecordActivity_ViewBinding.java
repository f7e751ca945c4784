/*
 * Binds the back button, the empty-state layouts, the list and the pull-to-refresh layout into the
 * activity's fields by looking up each id under a root view, and routes back-button clicks to the
 * activity's onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. Each lookup throws if its id is missing or the view is of the wrong class. The unbind
 * method nulls those fields again and detaches the click listener, and it may run only once per
 * binding.
 */
package cn.galberex.module.illegalReview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class IllegalReviewRecordActivity_ViewBinding implements Unbinder {
  private IllegalReviewRecordActivity target;

  /**
   * Kept apart from the activity field so that unbind can still reach this view and remove its
   * click listener after the field is nulled.
   */
  private View illegalReviewRecordRlBackView;

  public IllegalReviewRecordActivity_ViewBinding(IllegalReviewRecordActivity target) {
    // Delegates to the two-argument constructor, so the activity's content must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public IllegalReviewRecordActivity_ViewBinding(final IllegalReviewRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.illegalReviewRecord_rlBack, "field 'illegalReviewRecordRlBack' and method 'onViewClicked'");
    target.illegalReviewRecordRlBack = Utils.castView(view, R.id.illegalReviewRecord_rlBack, "field 'illegalReviewRecordRlBack'", RelativeLayout.class);
    illegalReviewRecordRlBackView = view;
    // The debouncing listener drops repeat clicks that arrive too close together, so onViewClicked
    // is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.illegalReviewRecordRlNoDataPic = Utils.findRequiredViewAsType(source, R.id.illegalReviewRecord_rlNoDataPic, "field 'illegalReviewRecordRlNoDataPic'", RelativeLayout.class);
    target.illegalReviewRecordLlNoData = Utils.findRequiredViewAsType(source, R.id.illegalReviewRecord_llNoData, "field 'illegalReviewRecordLlNoData'", LinearLayout.class);
    target.illegalReviewRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.illegalReviewRecord_recyclerView, "field 'illegalReviewRecordRecyclerView'", RecyclerView.class);
    target.illegalReviewRecordNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegalReviewRecord_nestRefreshLayout, "field 'illegalReviewRecordNestRefreshLayout'", NestRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IllegalReviewRecordActivity target = this.target;
    // The target is cleared just below, so a second unbind call reaches this check and throws
    // instead of silently unbinding nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illegalReviewRecordRlBack = null;
    target.illegalReviewRecordRlNoDataPic = null;
    target.illegalReviewRecordLlNoData = null;
    target.illegalReviewRecordRecyclerView = null;
    target.illegalReviewRecordNestRefreshLayout = null;

    // Without this step the listener would keep a reference to the activity after unbind.
    illegalReviewRecordRlBackView.setOnClickListener(null);
    illegalReviewRecordRlBackView = null;
  }
}
