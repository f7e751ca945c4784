/*
 * Binds RoadStateReportActivity's grid view and routes clicks on its back view to onBackClick,
 * using the window's decor view as the root unless a root is given. The back view is kept in a
 * field so unbind can remove its debounced listener. A second call to unbind throws.
 */
package cn.galberex.module.roadStateReport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RoadStateReportActivity_ViewBinding implements Unbinder {
  private RoadStateReportActivity target;

  private View view2131232654;

  @UiThread
  public RoadStateReportActivity_ViewBinding(RoadStateReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadStateReportActivity_ViewBinding(final RoadStateReportActivity target, View source) {
    this.target = target;

    View view;
    target.roadStateReport_recyclerView = Utils.findRequiredViewAsType(source, R.id.roadStateReport_recyclerView, "field 'roadStateReport_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.roadStateReport_rlBack, "method 'onBackClick'");
    // Kept so unbind can remove this view's click listener.
    view2131232654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadStateReportActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roadStateReport_recyclerView = null;

    view2131232654.setOnClickListener(null);
    view2131232654 = null;
  }
}
