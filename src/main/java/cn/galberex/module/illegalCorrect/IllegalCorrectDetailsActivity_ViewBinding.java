/*
 * Connects IllegalCorrectDetailsActivity to its layout. The constructor finds six views under a
 * root view and stores them in the activity's fields. It also routes taps on the back button to
 * onViewClicked through a debouncing listener. unbind() reverses this by clearing the fields and
 * detaching that listener, and a null target marks the binding as already released.
 */
package cn.galberex.module.illegalCorrect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.galberex.view.recyclerView.MaxRecyclerView;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;

/**
 * Binds the @BindView fields and @OnClick methods of IllegalCorrectDetailsActivity; unbind() releases them.
 */
public class IllegalCorrectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which lets a second unbind() fail
   * fast.
   */
  private IllegalCorrectDetailsActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the nav_back view.
   */
  private View view7f080648;

  /**
   * Searches from the window's decor view, so setContentView must already have run; otherwise
   * findRequiredView cannot find the ids and throws.
   */
  public IllegalCorrectDetailsActivity_ViewBinding(IllegalCorrectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IllegalCorrectDetailsActivity_ViewBinding(final IllegalCorrectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // nav_back is both a bound field and a click source, so it is looked up once, cast to
    // RelativeLayout and reused for the listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", RelativeLayout.class);
    view7f080648 = view;
    // The debouncing listener keeps a burst of quick taps from calling onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.illegalCorrectDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_RecyclerView, "field 'illegalCorrectDetailsRecyclerView'", MaxRecyclerView.class);
    target.illegalCorrectDetailsNoData = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_NoData, "field 'illegalCorrectDetailsNoData'", RelativeLayout.class);
    target.illegalCorrectDetailsNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_nestRefreshLayout, "field 'illegalCorrectDetailsNestRefreshLayout'", NestRefreshLayout.class);
    target.illegalCorrectDetailsDealResort = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_dealResort, "field 'illegalCorrectDetailsDealResort'", TextView.class);
    target.illegalCorrectDetailsCallback = Utils.findRequiredViewAsType(source, R.id.illegal_correct_details_callback, "field 'illegalCorrectDetailsCallback'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IllegalCorrectDetailsActivity target = this.target;
    // Reading target into a local and nulling the field first means a repeated call throws instead
    // of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.illegalCorrectDetailsRecyclerView = null;
    target.illegalCorrectDetailsNoData = null;
    target.illegalCorrectDetailsNestRefreshLayout = null;
    target.illegalCorrectDetailsDealResort = null;
    target.illegalCorrectDetailsCallback = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it after unbind.
    view7f080648.setOnClickListener(null);
    view7f080648 = null;
  }
}
