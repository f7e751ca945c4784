/*
 * Connects IllegalCorrectRecordActivity to its layout. The constructor finds five views under a
 * root view, assigns them to the activity's fields and sends debounced taps on the back area to
 * onViewClicked. unbind() clears those fields and removes the listener, and it throws if called a
 * second time.
 */
package cn.galberex.module.illegalCorrect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;

/**
 * Binds the @BindView fields and @OnClick methods of IllegalCorrectRecordActivity; unbind() releases them.
 */
public class IllegalCorrectRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private IllegalCorrectRecordActivity target;

  /**
   * Holds the back view only so unbind() can remove its click listener.
   */
  private View view7f0804c5;

  /**
   * Searches from the decor view, so the content view must be set first; a missing id makes
   * findRequiredView throw.
   */
  public IllegalCorrectRecordActivity_ViewBinding(IllegalCorrectRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IllegalCorrectRecordActivity_ViewBinding(final IllegalCorrectRecordActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the illegalReviewRecordRlBack field, after a cast to
    // RelativeLayout, and as the click source.
    view = Utils.findRequiredView(source, R.id.illegalReviewRecord_rlBack, "field 'illegalReviewRecordRlBack' and method 'onViewClicked'");
    target.illegalReviewRecordRlBack = Utils.castView(view, R.id.illegalReviewRecord_rlBack, "field 'illegalReviewRecordRlBack'", RelativeLayout.class);
    view7f0804c5 = view;
    // Debouncing keeps a burst of taps from calling onViewClicked, and so finish(), repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.illegalReviewRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.illegalReviewRecord_recyclerView, "field 'illegalReviewRecordRecyclerView'", RecyclerView.class);
    target.illegalReviewRecordNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegalReviewRecord_nestRefreshLayout, "field 'illegalReviewRecordNestRefreshLayout'", NestRefreshLayout.class);
    target.illegalReviewRecordRlNoDataPic = Utils.findRequiredViewAsType(source, R.id.illegalReviewRecord_rlNoDataPic, "field 'illegalReviewRecordRlNoDataPic'", RelativeLayout.class);
    target.illegalReviewRecordLlNoData = Utils.findRequiredViewAsType(source, R.id.illegalReviewRecord_llNoData, "field 'illegalReviewRecordLlNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IllegalCorrectRecordActivity target = this.target;
    // The target is cleared before the views, so a second unbind() throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illegalReviewRecordRlBack = null;
    target.illegalReviewRecordRecyclerView = null;
    target.illegalReviewRecordNestRefreshLayout = null;
    target.illegalReviewRecordRlNoDataPic = null;
    target.illegalReviewRecordLlNoData = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0804c5.setOnClickListener(null);
    view7f0804c5 = null;
  }
}
