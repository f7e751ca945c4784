/*
 * Connects CheckFeeApplyListActivity to its layout. The constructor finds the list, the refresh
 * layout and the no-data view by id and routes back-button clicks to onBackClick. unbind() clears
 * all of this, and a second call throws.
 */
package cn.galberex.module.checkFee;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;

/**
 * Binds the @BindView fields and @OnClick methods of CheckFeeApplyListActivity; unbind() releases them.
 */
public class CheckFeeApplyListActivity_ViewBinding implements Unbinder {
  private CheckFeeApplyListActivity target;

  private View view7f080535;

  public CheckFeeApplyListActivity_ViewBinding(CheckFeeApplyListActivity target) {
    // Uses the window's decor view as the root, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CheckFeeApplyListActivity_ViewBinding(final CheckFeeApplyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.illegalApplyRecord_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegalApplyRecord_nestRefreshLayout, "field 'nestRefreshLayout'", NestRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.illegalApplyRecord_llNoData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.illegalApplyRecord_rlBack, "method 'onBackClick'");
    view7f080535 = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset posted by the
    // previous debounced click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckFeeApplyListActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nestRefreshLayout = null;
    target.llNoData = null;

    // The back view is kept only so that its listener can be removed here.
    view7f080535.setOnClickListener(null);
    view7f080535 = null;
  }
}
