/*
 * Binds the road-work application list screen's views into the fields of a
 * RoadWorkApplyListActivity and sends clicks on four of them to its handler methods. The
 * constructor looks up each id under a source view and stores the matches in the activity's
 * fields. It keeps the four clickable views in its own fields so that unbind() can remove their
 * listeners. unbind() then clears every bound field and those listeners, and can run only once.
 */
package cn.galberex.module.roadWorkApply;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RoadWorkApplyListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. Set to null by unbind(), and that null marks the bindings as
   * already cleared.
   */
  private RoadWorkApplyListActivity target;

  /**
   * Held only so unbind() can remove this view's click listener. The other three View fields do
   * the same for their own clickable views.
   */
  private View view7f080647;

  private View view7f0800c8;

  private View view7f0800c5;

  private View view7f0800c2;

  public RoadWorkApplyListActivity_ViewBinding(RoadWorkApplyListActivity target) {
    // Uses the window's decor view as the search root, so a matching id anywhere in the activity's
    // window is found.
    this(target, target.getWindow().getDecorView());
  }

  public RoadWorkApplyListActivity_ViewBinding(final RoadWorkApplyListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message. The
    // same view is then cast for the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.nav_Back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_Back, "field 'navBack'", RelativeLayout.class);
    view7f080647 = view;
    // A debouncing listener drops a second click that follows too closely, so the handler does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    target.RWALRequestTextView = Utils.findRequiredViewAsType(source, R.id.RWAL_Request_TextView, "field 'RWALRequestTextView'", TextView.class);
    target.RWALRequestView = Utils.findRequiredView(source, R.id.RWAL_Request_view, "field 'RWALRequestView'");
    view = Utils.findRequiredView(source, R.id.RWAL_Request_case, "field 'RWALRequestCase' and method 'onRWALRequestCaseClicked'");
    target.RWALRequestCase = Utils.castView(view, R.id.RWAL_Request_case, "field 'RWALRequestCase'", RelativeLayout.class);
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRWALRequestCaseClicked();
      }
    });
    target.RWALReportedTextView = Utils.findRequiredViewAsType(source, R.id.RWAL_Reported_TextView, "field 'RWALReportedTextView'", TextView.class);
    target.RWALReportedView = Utils.findRequiredView(source, R.id.RWAL_Reported_view, "field 'RWALReportedView'");
    view = Utils.findRequiredView(source, R.id.RWAL_Reported_case, "field 'RWALReportedCase' and method 'onRWALReportedCaseClicked'");
    target.RWALReportedCase = Utils.castView(view, R.id.RWAL_Reported_case, "field 'RWALReportedCase'", RelativeLayout.class);
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRWALReportedCaseClicked();
      }
    });
    target.RWALViewPager = Utils.findRequiredViewAsType(source, R.id.RWAL_viewPager, "field 'RWALViewPager'", ViewPager.class);
    target.RWAL_ReportedAfterwards_TextView = Utils.findRequiredViewAsType(source, R.id.RWAL_ReportedAfterwards_TextView, "field 'RWAL_ReportedAfterwards_TextView'", TextView.class);
    target.RWAL_ReportedAfterwards_view = Utils.findRequiredView(source, R.id.RWAL_ReportedAfterwards_view, "field 'RWAL_ReportedAfterwards_view'");
    // This view is bound for its click only and is never assigned to an activity field, so
    // unbind() reaches it only through view7f0800c2.
    view = Utils.findRequiredView(source, R.id.RWAL_ReportedAfterwards_case, "method 'onReportedAfterwardsClick'");
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportedAfterwardsClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoadWorkApplyListActivity target = this.target;
    // A second unbind() call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.RWALRequestTextView = null;
    target.RWALRequestView = null;
    target.RWALRequestCase = null;
    target.RWALReportedTextView = null;
    target.RWALReportedView = null;
    target.RWALReportedCase = null;
    target.RWALViewPager = null;
    target.RWAL_ReportedAfterwards_TextView = null;
    target.RWAL_ReportedAfterwards_view = null;

    // Listeners are detached so the views stop holding anonymous listeners that reference the
    // activity.
    view7f080647.setOnClickListener(null);
    view7f080647 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
  }
}
