/*
 * Binds IllegalTypeActivity's views for ButterKnife: it fills in the RecyclerView field and routes
 * clicks on the back layout to onBackClick. unbind clears both references and removes the
 * listener, and may be called only once.
 */
package cn.galberex.module.illegalreport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalTypeActivity_ViewBinding implements Unbinder {
  private IllegalTypeActivity target;

  private View illegalTypeRlBackView;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's content view must
   * already be set.
   */
  public IllegalTypeActivity_ViewBinding(IllegalTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IllegalTypeActivity_ViewBinding(final IllegalTypeActivity target, View source) {
    this.target = target;

    View view;
    target.illegalType_recyclerView = Utils.findRequiredViewAsType(source, R.id.illegalType_recyclerView, "field 'illegalType_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.illegalType_rlBack, "method 'onBackClick'");
    illegalTypeRlBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so onBackClick does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    IllegalTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illegalType_recyclerView = null;

    illegalTypeRlBackView.setOnClickListener(null);
    illegalTypeRlBackView = null;
  }
}
