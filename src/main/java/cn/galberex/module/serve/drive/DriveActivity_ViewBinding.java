/*
 * Connects DriveActivity's progress bar, refresh layout, WebView and error panel fields to the
 * layout, and routes taps on the back and cancel views to onBackClick and onCancelClick through
 * debounced listeners. unbind reverses this by nulling the fields and detaching both listeners,
 * and it may be called only once.
 */
package cn.galberex.module.serve.drive;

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

public class DriveActivity_ViewBinding implements Unbinder {
  private DriveActivity target;

  /**
   * Holds the back view so that unbind can clear its listener.
   */
  private View view2131231560;

  /**
   * Holds the cancel view so that unbind can clear its listener.
   */
  private View view2131231561;

  @UiThread
  public DriveActivity_ViewBinding(DriveActivity target) {
    // Activity form: the whole window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveActivity_ViewBinding(final DriveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; a missing id or a wrong view type fails here, at bind time.
    target.drive_pb = Utils.findRequiredViewAsType(source, R.id.drive_pb, "field 'drive_pb'", ProgressBar.class);
    target.drive_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.drive_nestRefreshLayout, "field 'drive_nestRefreshLayout'", NestRefreshLayout.class);
    target.drive_wv = Utils.findRequiredViewAsType(source, R.id.drive_wv, "field 'drive_wv'", WebView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.drive_rlBack, "method 'onBackClick'");
    view2131231560 = view;
    // Repeated quick taps are debounced before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drive_rlCancel, "method 'onCancelClick'");
    view2131231561 = view;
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
    DriveActivity target = this.target;
    // Null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to released views.
    target.drive_pb = null;
    target.drive_nestRefreshLayout = null;
    target.drive_wv = null;
    target.public_llWrongNetwork = null;

    view2131231560.setOnClickListener(null);
    view2131231560 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
  }
}
