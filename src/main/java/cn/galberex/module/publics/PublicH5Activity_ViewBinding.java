/*
 * Looks up PublicH5Activity's views under a root view, stores them in the activity's fields, and
 * wires the back and cancel views to onBackClick and onCancelClick. The constructor does every
 * lookup at once and fails if a required view is missing or has the wrong type. unbind reverses
 * the binding by nulling the fields and removing both click listeners, and it can succeed only
 * once.
 */
package cn.galberex.module.publics;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class PublicH5Activity_ViewBinding implements Unbinder {
  private PublicH5Activity target;

  /**
   * Kept so that unbind can clear the back view's click listener, since that view has no field in
   * the activity.
   */
  private View view2131232100;

  /**
   * Kept so that unbind can clear the cancel view's click listener.
   */
  private View view2131232136;

  public PublicH5Activity_ViewBinding(PublicH5Activity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PublicH5Activity_ViewBinding(final PublicH5Activity target, View source) {
    this.target = target;

    View view;
    target.publicH5_pb = Utils.findRequiredViewAsType(source, R.id.publicH5_pb, "field 'publicH5_pb'", ProgressBar.class);
    target.publicH5_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.publicH5_nestRefreshLayout, "field 'publicH5_nestRefreshLayout'", NestRefreshLayout.class);
    target.publicH5_wv = Utils.findRequiredViewAsType(source, R.id.publicH5_wv, "field 'publicH5_wv'", WebView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    target.publicH5_tvTitle = Utils.findRequiredViewAsType(source, R.id.publicH5_tvTitle, "field 'publicH5_tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publicH5_rlBack, "method 'onBackClick'");
    view2131232100 = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards the clicked view
    // to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicH5_rlCancel, "method 'onCancelClick'");
    view2131232136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicH5Activity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of touching the
    // nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicH5_pb = null;
    target.publicH5_nestRefreshLayout = null;
    target.publicH5_wv = null;
    target.public_llWrongNetwork = null;
    target.publicH5_tvTitle = null;

    view2131232100.setOnClickListener(null);
    view2131232100 = null;
    view2131232136.setOnClickListener(null);
    view2131232136 = null;
  }
}
