/*
 * Wires an IllegalActivity to its layout by filling its four view fields and attaching debounced
 * click listeners for the back and cancel controls. Each listener calls the matching activity
 * method and passes it the clicked view. Unbind nulls the activity's fields, detaches both
 * listeners, and throws if it is called again.
 */
package cn.galberex.module.illegal;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class IllegalActivity_ViewBinding implements Unbinder {
  private IllegalActivity target;

  private View view7f080533;

  private View view7f080534;

  public IllegalActivity_ViewBinding(IllegalActivity target) {
    // The decor view is the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public IllegalActivity_ViewBinding(final IllegalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // text names the member in that failure message.
    target.illegal_pb = Utils.findRequiredViewAsType(source, R.id.illegal_pb, "field 'illegal_pb'", ProgressBar.class);
    target.illegal_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegal_nestRefreshLayout, "field 'illegal_nestRefreshLayout'", NestRefreshLayout.class);
    target.illegal_wv = Utils.findRequiredViewAsType(source, R.id.illegal_wv, "field 'illegal_wv'", WebView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.illegal_rlBack, "method 'onBackClick'");
    view7f080533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so that onBackClick can hide the keyboard from it.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.illegal_rlCancel, "method 'onCancelClick'");
    view7f080534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the activity's fields can still be cleared after this.target is set
    // to null.
    IllegalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illegal_pb = null;
    target.illegal_nestRefreshLayout = null;
    target.illegal_wv = null;
    target.public_llWrongNetwork = null;

    // Detaching the listeners releases their captured reference to the activity.
    view7f080533.setOnClickListener(null);
    view7f080533 = null;
    view7f080534.setOnClickListener(null);
    view7f080534 = null;
  }
}
