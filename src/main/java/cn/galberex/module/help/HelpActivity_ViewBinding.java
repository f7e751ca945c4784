/*
 * Links a HelpActivity to its cancel control: the constructor finds the control under a root view
 * and sets a debounced click listener that calls onCancelClick. Unbind reverses this. It may run
 * only once per binding, and it drops both the listener and the stored references.
 */
package cn.galberex.module.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view7f08045b;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.help_rlCancel, "method 'onCancelClick'");
    view7f08045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08045b.setOnClickListener(null);
    view7f08045b = null;
  }
}
