/*
 * Connects SupportActivity's annotated fields and click methods to views found under a root view,
 * and clears them again in unbind. Each lookup is required, so a missing id or a wrong view type
 * makes binding fail instead of leaving a null field. The three clickable views are also kept in
 * fields of this class, so unbind can remove their listeners. Their listeners are
 * DebouncingOnClickListener, which drops rapid repeated taps.
 */
package cn.galberex.module.dealAccident.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View supportRlSupportView;

  private View supportRlCancelView;

  private View supportRlTryView;

  public SupportActivity_ViewBinding(SupportActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    target.support_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.support_nestRefreshLayout, "field 'support_nestRefreshLayout'", NestRefreshLayout.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    target.support_rlShow = Utils.findRequiredViewAsType(source, R.id.support_rlShow, "field 'support_rlShow'", RelativeLayout.class);
    target.support_tvClose = Utils.findRequiredViewAsType(source, R.id.support_tvClose, "field 'support_tvClose'", TextView.class);
    target.support_tvSupport = Utils.findRequiredViewAsType(source, R.id.support_tvSupport, "field 'support_tvSupport'", TextView.class);
    target.support_rlSupportNum = Utils.findRequiredViewAsType(source, R.id.support_rlSupportNum, "field 'support_rlSupportNum'", RelativeLayout.class);
    target.support_tvSupportNum = Utils.findRequiredViewAsType(source, R.id.support_tvSupportNum, "field 'support_tvSupportNum'", TextView.class);
    // This view is both a bound field and a click target, so it is found once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.support_rlSupport, "field 'support_rlSupport' and method 'onSupportClick'");
    target.support_rlSupport = Utils.castView(view, R.id.support_rlSupport, "field 'support_rlSupport'", RelativeLayout.class);
    supportRlSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportClick();
      }
    });
    target.support_tvWordBottom = Utils.findRequiredViewAsType(source, R.id.support_tvWordBottom, "field 'support_tvWordBottom'", TextView.class);
    // The cancel and try views have no field in the activity; they are kept here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.support_rlCancel, "method 'onCancelClick'");
    supportRlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_rlTry, "method 'onTryClick'");
    supportRlTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryClick();
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.support_nestRefreshLayout = null;
    target.public_llWrongNetwork = null;
    target.support_rlShow = null;
    target.support_tvClose = null;
    target.support_tvSupport = null;
    target.support_rlSupportNum = null;
    target.support_tvSupportNum = null;
    target.support_rlSupport = null;
    target.support_tvWordBottom = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which refer to
    // the activity.
    supportRlSupportView.setOnClickListener(null);
    supportRlSupportView = null;
    supportRlCancelView.setOnClickListener(null);
    supportRlCancelView = null;
    supportRlTryView.setOnClickListener(null);
    supportRlTryView = null;
  }
}
