/*
 * Connects RescueActivity's four view fields and its two click handlers to views found under a
 * root view, and unbind releases them. The one-argument constructor uses the window's decor view
 * as that root. Each lookup requires its view to exist. The two clickable views are kept in fields
 * so unbind can remove their listeners. Clicks go through DebouncingOnClickListener, which ignores
 * rapid repeat clicks, before reaching onBackClick and onCancelClick.
 */
package cn.galberex.module.rescue;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class RescueActivity_ViewBinding implements Unbinder {
  private RescueActivity target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  private View view2131232643;

  private View view2131232644;

  @UiThread
  public RescueActivity_ViewBinding(RescueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RescueActivity_ViewBinding(final RescueActivity target, View source) {
    this.target = target;

    View view;
    target.rescue_pb = Utils.findRequiredViewAsType(source, R.id.rescue_pb, "field 'rescue_pb'", ProgressBar.class);
    target.rescue_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rescue_nestRefreshLayout, "field 'rescue_nestRefreshLayout'", NestRefreshLayout.class);
    target.rescue_wv = Utils.findRequiredViewAsType(source, R.id.rescue_wv, "field 'rescue_wv'", WebView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rescue_rlBack, "method 'onBackClick'");
    view2131232643 = view;
    // A back tap reaches onBackClick only through this debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rescue_rlCancel, "method 'onCancelClick'");
    view2131232644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RescueActivity target = this.target;
    // Clearing target makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rescue_pb = null;
    target.rescue_nestRefreshLayout = null;
    target.rescue_wv = null;
    target.public_llWrongNetwork = null;

    view2131232643.setOnClickListener(null);
    view2131232643 = null;
    view2131232644.setOnClickListener(null);
    view2131232644 = null;
  }
}
