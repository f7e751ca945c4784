/*
 * Connects four click targets in a DealWayActivity layout to the activity's handler methods, and
 * later disconnects them. The constructor finds each view by id in the source view, keeps it in a
 * field, and gives it a debouncing listener that calls the matching method on the target. unbind
 * then clears the target and every listener. It must run after binding, and only once, because a
 * second call throws.
 */
package cn.galberex.module.dealAccident;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class DealWayActivity_ViewBinding implements Unbinder {
  private DealWayActivity target;

  private View rlBackView;
  private View rlCallPoliceView;
  private View rlPrivateView;
  private View rlQuickView;

  public DealWayActivity_ViewBinding(DealWayActivity target) {
    // With no source view given, the activity's window decor view is searched, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DealWayActivity_ViewBinding(final DealWayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; the quoted text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.dealWay_rlBack, "method 'onBackClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dealWay_rlCallPolice, "method 'onCallPoliceClick'");
    rlCallPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallPoliceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dealWay_rlPrivate, "method 'onPrivateClick'");
    rlPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dealWay_rlQuick, "method 'onQuickClick'");
    rlQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuickClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its field is dropped, so the views no longer hold callbacks
    // into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCallPoliceView.setOnClickListener(null);
    rlCallPoliceView = null;
    rlPrivateView.setOnClickListener(null);
    rlPrivateView = null;
    rlQuickView.setOnClickListener(null);
    rlQuickView = null;
  }
}
