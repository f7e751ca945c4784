/*
 * Connects CarInsureActivity's fields and click handlers to its layout and releases them again.
 * The constructor looks up each required view under the given root, sets four fields on the
 * activity, and attaches debounced click listeners that call onBackClick and onCancelClick. unbind
 * clears those fields and listeners and may run only once per binding.
 */
package cn.galberex.module.serve.carInsure;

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

public class CarInsureActivity_ViewBinding implements Unbinder {
  private CarInsureActivity target;

  /**
   * Kept so that unbind can detach the back view's listener.
   */
  private View view2131231278;

  /**
   * Kept so that unbind can detach the cancel view's listener.
   */
  private View view2131231279;

  @UiThread
  public CarInsureActivity_ViewBinding(CarInsureActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInsureActivity_ViewBinding(final CarInsureActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view is of another type, so
    // layout mismatches show up here rather than later.
    target.carInsure_pb = Utils.findRequiredViewAsType(source, R.id.carInsure_pb, "field 'carInsure_pb'", ProgressBar.class);
    target.carInsure_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carInsure_nestRefreshLayout, "field 'carInsure_nestRefreshLayout'", NestRefreshLayout.class);
    target.carInsure_wv = Utils.findRequiredViewAsType(source, R.id.carInsure_wv, "field 'carInsure_wv'", WebView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.carInsure_rlBack, "method 'onBackClick'");
    view2131231278 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onBackClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carInsure_rlCancel, "method 'onCancelClick'");
    view2131231279 = view;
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
    CarInsureActivity target = this.target;
    // A second call throws instead of clearing everything again; target being null marks a binding
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carInsure_pb = null;
    target.carInsure_nestRefreshLayout = null;
    target.carInsure_wv = null;
    target.public_llWrongNetwork = null;

    // Listeners are removed so the released views no longer call into the activity.
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
  }
}
