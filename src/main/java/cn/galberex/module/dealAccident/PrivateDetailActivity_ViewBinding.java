/*
 * Connects the accident detail screen's fields to views in its layout, routes taps on seven image
 * views and a back row to the screen's handler methods, and undoes both in unbind. The constructor
 * looks up each view by resource id under a source view and stores it in a field of the target
 * activity. Views that get a click listener are also kept in this binding's own fields, so unbind
 * can remove the listeners later. Each lookup uses Butter Knife's required variants, which fail at
 * bind time if a view is absent or of the wrong type. unbind can succeed only once per binding,
 * and both it and the constructors are marked for the UI thread.
 */
package cn.galberex.module.dealAccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class PrivateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private PrivateDetailActivity target;

  /**
   * The eight fields starting here hold the views that received click listeners: the seven image
   * views and the back row. They are kept so unbind can detach those listeners.
   */
  private View view7f0806d0;

  private View view7f0806d2;

  private View view7f0806d5;

  private View view7f0806d1;

  private View view7f0806cf;

  private View view7f0806d4;

  private View view7f0806d3;

  /**
   * The back row has no field on the activity, so this is the only reference to it that unbind can
   * use.
   */
  private View view7f0806dc;

  @UiThread
  public PrivateDetailActivity_ViewBinding(PrivateDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup scans the whole activity
    // layout. The activity's content view must therefore already be set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateDetailActivity_ViewBinding(final PrivateDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted text
    // names the field in the error raised when the view is missing or has the wrong type.
    target.privateDetail_scrollView = Utils.findRequiredViewAsType(source, R.id.privateDetail_scrollView, "field 'privateDetail_scrollView'", ScrollView.class);
    target.privateDetail_tvAccidentID = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvAccidentID, "field 'privateDetail_tvAccidentID'", TextView.class);
    target.privateDetail_tvTime = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvTime, "field 'privateDetail_tvTime'", TextView.class);
    target.privateDetail_tvLocation = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvLocation, "field 'privateDetail_tvLocation'", TextView.class);
    target.privateDetail_tvTelNum = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvTelNum, "field 'privateDetail_tvTelNum'", TextView.class);
    target.privateDetail_tvPicSize = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvPicSize, "field 'privateDetail_tvPicSize'", TextView.class);
    // Clickable image views are found once as plain Views and then cast for the activity's field.
    // The same instance is kept in a binding field and given a listener. The description names
    // both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.privateDetail_ivFirst, "field 'privateDetail_ivFirst' and method 'onImageFirstClick'");
    target.privateDetail_ivFirst = Utils.castView(view, R.id.privateDetail_ivFirst, "field 'privateDetail_ivFirst'", ImageView.class);
    view7f0806d0 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onImageFirstClick once rather than twice. Every listener here also captures the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privateDetail_ivSecond, "field 'privateDetail_ivSecond' and method 'onImageSecondClick'");
    target.privateDetail_ivSecond = Utils.castView(view, R.id.privateDetail_ivSecond, "field 'privateDetail_ivSecond'", ImageView.class);
    view7f0806d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privateDetail_ivThird, "field 'privateDetail_ivThird' and method 'onImageThirdClick'");
    target.privateDetail_ivThird = Utils.castView(view, R.id.privateDetail_ivThird, "field 'privateDetail_ivThird'", ImageView.class);
    view7f0806d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privateDetail_ivFourth, "field 'privateDetail_ivFourth' and method 'onImageFourthClick'");
    target.privateDetail_ivFourth = Utils.castView(view, R.id.privateDetail_ivFourth, "field 'privateDetail_ivFourth'", ImageView.class);
    view7f0806d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFourthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privateDetail_ivFifth, "field 'privateDetail_ivFifth' and method 'onImageFifthClick'");
    target.privateDetail_ivFifth = Utils.castView(view, R.id.privateDetail_ivFifth, "field 'privateDetail_ivFifth'", ImageView.class);
    view7f0806cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFifthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privateDetail_ivSixth, "field 'privateDetail_ivSixth' and method 'onImageSixthClick'");
    target.privateDetail_ivSixth = Utils.castView(view, R.id.privateDetail_ivSixth, "field 'privateDetail_ivSixth'", ImageView.class);
    view7f0806d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSixthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privateDetail_ivSeventh, "field 'privateDetail_ivSeventh' and method 'onImageSeventhClick'");
    target.privateDetail_ivSeventh = Utils.castView(view, R.id.privateDetail_ivSeventh, "field 'privateDetail_ivSeventh'", ImageView.class);
    view7f0806d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSeventhClick();
      }
    });
    target.privateDetail_tvAccidentType = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvAccidentType, "field 'privateDetail_tvAccidentType'", TextView.class);
    target.privateDetail_tvAccidentDuty = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvAccidentDuty, "field 'privateDetail_tvAccidentDuty'", TextView.class);
    target.privateDetail_rlAccidentReason = Utils.findRequiredViewAsType(source, R.id.privateDetail_rlAccidentReason, "field 'privateDetail_rlAccidentReason'", RelativeLayout.class);
    target.privateDetail_tvAccidentReason = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvAccidentReason, "field 'privateDetail_tvAccidentReason'", TextView.class);
    target.privateDetail_rlReportDetail = Utils.findRequiredViewAsType(source, R.id.privateDetail_rlReportDetail, "field 'privateDetail_rlReportDetail'", RelativeLayout.class);
    target.privateDetail_tvReportDetail = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvReportDetail, "field 'privateDetail_tvReportDetail'", TextView.class);
    // The separator fields are typed as plain View, so no cast is needed and findRequiredView is
    // enough.
    target.privateDetail_viewSplit1 = Utils.findRequiredView(source, R.id.privateDetail_viewSplit1, "field 'privateDetail_viewSplit1'");
    target.privateDetail_RlReportName = Utils.findRequiredViewAsType(source, R.id.privateDetail_RlReportName, "field 'privateDetail_RlReportName'", RelativeLayout.class);
    target.privateDetail_tvReportName = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvReportName, "field 'privateDetail_tvReportName'", TextView.class);
    target.privateDetail_rlReportCarNum = Utils.findRequiredViewAsType(source, R.id.privateDetail_rlReportCarNum, "field 'privateDetail_rlReportCarNum'", RelativeLayout.class);
    target.privateDetail_tvReportCarNum = Utils.findRequiredViewAsType(source, R.id.privateDetail_tvReportCarNum, "field 'privateDetail_tvReportCarNum'", TextView.class);
    target.privateDetail_viewSplit2 = Utils.findRequiredView(source, R.id.privateDetail_viewSplit2, "field 'privateDetail_viewSplit2'");
    target.privateDetail_recyclerView = Utils.findRequiredViewAsType(source, R.id.privateDetail_recyclerView, "field 'privateDetail_recyclerView'", RecyclerView.class);
    // The back row is looked up only to attach its click handler. No activity field is set for it,
    // which is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.privateDetail_rlBack, "method 'onBackClick'");
    view7f0806dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateDetailActivity target = this.target;
    // Guards against unbinding twice. The target is null after the first successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so a repeated call fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    // Drops every view reference the activity holds. Activity code that reads these fields after
    // unbinding gets null.
    target.privateDetail_scrollView = null;
    target.privateDetail_tvAccidentID = null;
    target.privateDetail_tvTime = null;
    target.privateDetail_tvLocation = null;
    target.privateDetail_tvTelNum = null;
    target.privateDetail_tvPicSize = null;
    target.privateDetail_ivFirst = null;
    target.privateDetail_ivSecond = null;
    target.privateDetail_ivThird = null;
    target.privateDetail_ivFourth = null;
    target.privateDetail_ivFifth = null;
    target.privateDetail_ivSixth = null;
    target.privateDetail_ivSeventh = null;
    target.privateDetail_tvAccidentType = null;
    target.privateDetail_tvAccidentDuty = null;
    target.privateDetail_rlAccidentReason = null;
    target.privateDetail_tvAccidentReason = null;
    target.privateDetail_rlReportDetail = null;
    target.privateDetail_tvReportDetail = null;
    target.privateDetail_viewSplit1 = null;
    target.privateDetail_RlReportName = null;
    target.privateDetail_tvReportName = null;
    target.privateDetail_rlReportCarNum = null;
    target.privateDetail_tvReportCarNum = null;
    target.privateDetail_viewSplit2 = null;
    target.privateDetail_recyclerView = null;

    // Each listener is removed before the reference is dropped, because the listeners capture the
    // activity. Views outliving the screen would otherwise keep it reachable.
    view7f0806d0.setOnClickListener(null);
    view7f0806d0 = null;
    view7f0806d2.setOnClickListener(null);
    view7f0806d2 = null;
    view7f0806d5.setOnClickListener(null);
    view7f0806d5 = null;
    view7f0806d1.setOnClickListener(null);
    view7f0806d1 = null;
    view7f0806cf.setOnClickListener(null);
    view7f0806cf = null;
    view7f0806d4.setOnClickListener(null);
    view7f0806d4 = null;
    view7f0806d3.setOnClickListener(null);
    view7f0806d3 = null;
    view7f0806dc.setOnClickListener(null);
    view7f0806dc = null;
  }
}
