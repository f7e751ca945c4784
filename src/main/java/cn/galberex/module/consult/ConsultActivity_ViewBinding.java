/*
 * Connects ConsultActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that in unbind. Each required lookup throws, with a message naming the field or
 * method, if its view is missing or of the wrong type. The back and cancel views are kept in
 * fields so unbind can remove their listeners.
 */
package cn.galberex.module.consult;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class ConsultActivity_ViewBinding implements Unbinder {
  private ConsultActivity target;

  private View view2131231483;

  private View view2131231484;

  public ConsultActivity_ViewBinding(ConsultActivity target) {
    // With no root given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultActivity_ViewBinding(final ConsultActivity target, View source) {
    this.target = target;

    View view;
    target.consult_pb = Utils.findRequiredViewAsType(source, R.id.consult_pb, "field 'consult_pb'", ProgressBar.class);
    target.consult_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.consult_nestRefreshLayout, "field 'consult_nestRefreshLayout'", NestRefreshLayout.class);
    target.consult_wv = Utils.findRequiredViewAsType(source, R.id.consult_wv, "field 'consult_wv'", WebView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.consult_rlBack, "method 'onBackClick'");
    view2131231483 = view;
    // Passes the clicked view on, since onBackClick takes it as an argument; the debouncing
    // listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_rlCancel, "method 'onCancelClick'");
    view2131231484 = view;
    // Same forwarding for the cancel button, calling onCancelClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consult_pb = null;
    target.consult_nestRefreshLayout = null;
    target.consult_wv = null;
    target.public_llWrongNetwork = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
  }
}
