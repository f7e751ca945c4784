/*
 * Wires AccidentDetailActivity's fields to views in its layout and routes taps to its handler
 * methods. The constructor looks up each view by id and type-checks those declared with a narrower
 * type. For clickable views it installs a debounced listener that calls the matching activity
 * method, and stores the view in a private field. unbind reverses this: it clears the stored
 * target, nulls every injected activity field, then detaches and drops each stored click view, so
 * a binding can be built after setContentView and unbound at most once.
 */
package cn.galberex.module.dealAccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class AccidentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AccidentDetailActivity target;

  /**
   * Each click field holds a view that got a listener, including the back row, which has no
   * matching activity field, so unbind can remove the listener without a second lookup.
   */
  private View ivFirstClickView;

  private View ivSecondClickView;

  private View ivThirdClickView;

  private View ivFourthClickView;

  private View ivFifthClickView;

  private View ivSixthClickView;

  private View ivSeventhClickView;

  private View rlFirstClickView;

  private View rlSecondClickView;

  private View rlThirdClickView;

  private View rlFourthClickView;

  private View rlQuickListClickView;

  private View rlGoClickView;

  private View rlBackClickView;

  /**
   * Convenience form that uses the window's decor view as the search root, so every id below must
   * be reachable from the current content view.
   */
  public AccidentDetailActivity_ViewBinding(AccidentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in a fixed order; if any lookup throws, fields before it are already
   * assigned while later ones stay null.
   */
  public AccidentDetailActivity_ViewBinding(final AccidentDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException with the quoted description when the id isn't
    // found, so a layout lacking any of these views fails here instead of leaving a null field.
    target.accidentDetail_viewBigSecond = Utils.findRequiredView(source, R.id.accidentDetail_viewBigSecond, "field 'accidentDetail_viewBigSecond'");
    // The six small right-side views and the second and third big views are bound as plain Views,
    // so only their presence is checked.
    target.accidentDetail_viewRightSmallFirst = Utils.findRequiredView(source, R.id.accidentDetail_viewRightSmallFirst, "field 'accidentDetail_viewRightSmallFirst'");
    target.accidentDetail_viewRightSmallSecond = Utils.findRequiredView(source, R.id.accidentDetail_viewRightSmallSecond, "field 'accidentDetail_viewRightSmallSecond'");
    target.accidentDetail_viewRightSmallThird = Utils.findRequiredView(source, R.id.accidentDetail_viewRightSmallThird, "field 'accidentDetail_viewRightSmallThird'");
    target.accidentDetail_viewRightSmallFourth = Utils.findRequiredView(source, R.id.accidentDetail_viewRightSmallFourth, "field 'accidentDetail_viewRightSmallFourth'");
    target.accidentDetail_viewRightSmallFifth = Utils.findRequiredView(source, R.id.accidentDetail_viewRightSmallFifth, "field 'accidentDetail_viewRightSmallFifth'");
    target.accidentDetail_viewRightSmallSixth = Utils.findRequiredView(source, R.id.accidentDetail_viewRightSmallSixth, "field 'accidentDetail_viewRightSmallSixth'");
    target.accidentDetail_viewBigThird = Utils.findRequiredView(source, R.id.accidentDetail_viewBigThird, "field 'accidentDetail_viewBigThird'");
    // findRequiredViewAsType adds a cast check: a view with this id that isn't a TextView also
    // throws, naming the field.
    target.accidentDetail_tvCheck = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvCheck, "field 'accidentDetail_tvCheck'", TextView.class);
    target.accidentDetail_tvConfirm = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvConfirm, "field 'accidentDetail_tvConfirm'", TextView.class);
    target.accidentDetail_tvAccidentID = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvAccidentID, "field 'accidentDetail_tvAccidentID'", TextView.class);
    target.accidentDetail_tvTime = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvTime, "field 'accidentDetail_tvTime'", TextView.class);
    target.accidentDetail_tvLocation = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvLocation, "field 'accidentDetail_tvLocation'", TextView.class);
    target.accidentDetail_tvTelNum = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvTelNum, "field 'accidentDetail_tvTelNum'", TextView.class);
    // The state row is bound as a RelativeLayout; changing that view in the layout to another
    // container type would break this cast.
    target.accidentDetail_rlState = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlState, "field 'accidentDetail_rlState'", RelativeLayout.class);
    target.accidentDetail_tvPicSize = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvPicSize, "field 'accidentDetail_tvPicSize'", TextView.class);
    // One local is reused for every view that needs both a field and a listener, and for the back
    // row, which only needs a listener.
    View view;
    // The description names both the field and the handler, so a missing first image view reports
    // both in the exception message.
    view = Utils.findRequiredView(source, R.id.accidentDetail_ivFirst, "field 'accidentDetail_ivFirst' and method 'onImageFirstClick'");
    // castView type-checks the already-found view rather than searching again.
    target.accidentDetail_ivFirst = Utils.castView(view, R.id.accidentDetail_ivFirst, "field 'accidentDetail_ivFirst'", ImageView.class);
    ivFirstClickView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the main
    // thread; the flag is shared by all such listeners, so a quick second tap on this or any other
    // bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFirstClick();
      }
    });
    // The second through seventh images repeat the same pattern, each calling its own handler.
    view = Utils.findRequiredView(source, R.id.accidentDetail_ivSecond, "field 'accidentDetail_ivSecond' and method 'onImageSecondClick'");
    target.accidentDetail_ivSecond = Utils.castView(view, R.id.accidentDetail_ivSecond, "field 'accidentDetail_ivSecond'", ImageView.class);
    ivSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accidentDetail_ivThird, "field 'accidentDetail_ivThird' and method 'onImageThirdClick'");
    target.accidentDetail_ivThird = Utils.castView(view, R.id.accidentDetail_ivThird, "field 'accidentDetail_ivThird'", ImageView.class);
    ivThirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accidentDetail_ivFourth, "field 'accidentDetail_ivFourth' and method 'onImageFourthClick'");
    target.accidentDetail_ivFourth = Utils.castView(view, R.id.accidentDetail_ivFourth, "field 'accidentDetail_ivFourth'", ImageView.class);
    ivFourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFourthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accidentDetail_ivFifth, "field 'accidentDetail_ivFifth' and method 'onImageFifthClick'");
    target.accidentDetail_ivFifth = Utils.castView(view, R.id.accidentDetail_ivFifth, "field 'accidentDetail_ivFifth'", ImageView.class);
    ivFifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFifthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accidentDetail_ivSixth, "field 'accidentDetail_ivSixth' and method 'onImageSixthClick'");
    target.accidentDetail_ivSixth = Utils.castView(view, R.id.accidentDetail_ivSixth, "field 'accidentDetail_ivSixth'", ImageView.class);
    ivSixthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSixthClick();
      }
    });
    // The seventh image's handler is onImageSevenClick; the description string repeats that name,
    // so renaming the activity method means changing both this string and the call below.
    view = Utils.findRequiredView(source, R.id.accidentDetail_ivSeventh, "field 'accidentDetail_ivSeventh' and method 'onImageSevenClick'");
    target.accidentDetail_ivSeventh = Utils.castView(view, R.id.accidentDetail_ivSeventh, "field 'accidentDetail_ivSeventh'", ImageView.class);
    ivSeventhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSevenClick();
      }
    });
    // Text views between the images and the list are bound as fields only; they get no click
    // handling here.
    target.accidentDetail_tvAccidentType = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvAccidentType, "field 'accidentDetail_tvAccidentType'", TextView.class);
    target.accidentDetail_tvAccidentDuty = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvAccidentDuty, "field 'accidentDetail_tvAccidentDuty'", TextView.class);
    // Reason and report rows are bound alongside their text views, so each row and its text can be
    // handled separately.
    target.accidentDetail_rlAccidentReason = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlAccidentReason, "field 'accidentDetail_rlAccidentReason'", RelativeLayout.class);
    target.accidentDetail_tvAccidentReason = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvAccidentReason, "field 'accidentDetail_tvAccidentReason'", TextView.class);
    target.accidentDetail_rlReportDetail = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlReportDetail, "field 'accidentDetail_rlReportDetail'", RelativeLayout.class);
    target.accidentDetail_tvReportDetail = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvReportDetail, "field 'accidentDetail_tvReportDetail'", TextView.class);
    // Bound as a plain View, so any widget type with this id passes.
    target.accidentDetail_viewSplit1 = Utils.findRequiredView(source, R.id.accidentDetail_viewSplit1, "field 'accidentDetail_viewSplit1'");
    target.accidentDetail_rlReportName = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlReportName, "field 'accidentDetail_rlReportName'", RelativeLayout.class);
    target.accidentDetail_tvReportName = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvReportName, "field 'accidentDetail_tvReportName'", TextView.class);
    target.accidentDetail_rlReportCarNum = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlReportCarNum, "field 'accidentDetail_rlReportCarNum'", RelativeLayout.class);
    target.accidentDetail_tvReportCarNum = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvReportCarNum, "field 'accidentDetail_tvReportCarNum'", TextView.class);
    target.accidentDetail_llList = Utils.findRequiredViewAsType(source, R.id.accidentDetail_llList, "field 'accidentDetail_llList'", LinearLayout.class);
    // Each of the four selectable rows follows the same pattern: the row is a field and a click
    // source routed to onFirstClick through onFourthClick, and its text and Selected layout are
    // bound right after as plain fields.
    view = Utils.findRequiredView(source, R.id.accidentDetail_rlFirst, "field 'accidentDetail_rlFirst' and method 'onFirstClick'");
    target.accidentDetail_rlFirst = Utils.castView(view, R.id.accidentDetail_rlFirst, "field 'accidentDetail_rlFirst'", RelativeLayout.class);
    rlFirstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick();
      }
    });
    target.accidentDetail_tvFirst = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvFirst, "field 'accidentDetail_tvFirst'", TextView.class);
    target.accidentDetail_rlFirstSelected = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlFirstSelected, "field 'accidentDetail_rlFirstSelected'", RelativeLayout.class);
    // Second row, same pattern as the first, routed to onSecondClick.
    view = Utils.findRequiredView(source, R.id.accidentDetail_rlSecond, "field 'accidentDetail_rlSecond' and method 'onSecondClick'");
    target.accidentDetail_rlSecond = Utils.castView(view, R.id.accidentDetail_rlSecond, "field 'accidentDetail_rlSecond'", RelativeLayout.class);
    rlSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick();
      }
    });
    target.accidentDetail_tvSecond = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvSecond, "field 'accidentDetail_tvSecond'", TextView.class);
    target.accidentDetail_rlSecondSelected = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlSecondSelected, "field 'accidentDetail_rlSecondSelected'", RelativeLayout.class);
    // Third row, routed to onThirdClick.
    view = Utils.findRequiredView(source, R.id.accidentDetail_rlThird, "field 'accidentDetail_rlThird' and method 'onThirdClick'");
    target.accidentDetail_rlThird = Utils.castView(view, R.id.accidentDetail_rlThird, "field 'accidentDetail_rlThird'", RelativeLayout.class);
    rlThirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick();
      }
    });
    target.accidentDetail_tvThird = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvThird, "field 'accidentDetail_tvThird'", TextView.class);
    target.accidentDetail_rlThirdSelected = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlThirdSelected, "field 'accidentDetail_rlThirdSelected'", RelativeLayout.class);
    // Fourth row, routed to onFourthClick.
    view = Utils.findRequiredView(source, R.id.accidentDetail_rlFourth, "field 'accidentDetail_rlFourth' and method 'onFourthClick'");
    target.accidentDetail_rlFourth = Utils.castView(view, R.id.accidentDetail_rlFourth, "field 'accidentDetail_rlFourth'", RelativeLayout.class);
    rlFourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourthClick();
      }
    });
    target.accidentDetail_tvFourth = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvFourth, "field 'accidentDetail_tvFourth'", TextView.class);
    target.accidentDetail_rlFourthSelected = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlFourthSelected, "field 'accidentDetail_rlFourthSelected'", RelativeLayout.class);
    // The bottom bar is bound without a listener; the quick-list and go rows below each get one.
    target.accidentDetail_rlBottom = Utils.findRequiredViewAsType(source, R.id.accidentDetail_rlBottom, "field 'accidentDetail_rlBottom'", RelativeLayout.class);
    // Quick-list row: kept as a field and routed to onQuickListClick.
    view = Utils.findRequiredView(source, R.id.accidentDetail_rlQuickList, "field 'accidentDetail_rlQuickList' and method 'onQuickListClick'");
    target.accidentDetail_rlQuickList = Utils.castView(view, R.id.accidentDetail_rlQuickList, "field 'accidentDetail_rlQuickList'", RelativeLayout.class);
    rlQuickListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickListClick();
      }
    });
    // The go row is bound both as a field and as a click source for onGoClick.
    view = Utils.findRequiredView(source, R.id.accidentDetail_rlGo, "field 'accidentDetail_rlGo' and method 'onGoClick'");
    target.accidentDetail_rlGo = Utils.castView(view, R.id.accidentDetail_rlGo, "field 'accidentDetail_rlGo'", RelativeLayout.class);
    rlGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoClick();
      }
    });
    // The go text is bound separately from its row, which stays the click target.
    target.accidentDetail_tvGo = Utils.findRequiredViewAsType(source, R.id.accidentDetail_tvGo, "field 'accidentDetail_tvGo'", TextView.class);
    // The refresh layout is a class from a separate library; the type check fails if the layout
    // declares another type under this id.
    target.accidentDetail_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.accidentDetail_nestRefreshLayout, "field 'accidentDetail_nestRefreshLayout'", NestRefreshLayout.class);
    // Type-checked against the androidx ViewPager, so a ViewPager from another package under this
    // id would fail the cast.
    target.accidentDetail_viewPager = Utils.findRequiredViewAsType(source, R.id.accidentDetail_viewPager, "field 'accidentDetail_viewPager'", ViewPager.class);
    // The back row has no activity field; only its listener is set, so its description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.accidentDetail_rlBack, "method 'onBackClick'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Releases everything the constructor set, so the views no longer point to the activity through
   * listeners and the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    AccidentDetailActivity target = this.target;
    // Guards against a second call, which would otherwise reach the listener removals below with
    // null views and fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above catches any later call even if a step
    // below throws.
    this.target = null;

    // Every field the constructor assigned is nulled here, in the same order; a field added to the
    // constructor needs a matching line.
    target.accidentDetail_viewBigSecond = null;
    target.accidentDetail_viewRightSmallFirst = null;
    target.accidentDetail_viewRightSmallSecond = null;
    target.accidentDetail_viewRightSmallThird = null;
    target.accidentDetail_viewRightSmallFourth = null;
    target.accidentDetail_viewRightSmallFifth = null;
    target.accidentDetail_viewRightSmallSixth = null;
    target.accidentDetail_viewBigThird = null;
    target.accidentDetail_tvCheck = null;
    target.accidentDetail_tvConfirm = null;
    target.accidentDetail_tvAccidentID = null;
    target.accidentDetail_tvTime = null;
    target.accidentDetail_tvLocation = null;
    target.accidentDetail_tvTelNum = null;
    target.accidentDetail_rlState = null;
    target.accidentDetail_tvPicSize = null;
    // Image fields are nulled here, but their listeners are removed further down through the
    // stored click views.
    target.accidentDetail_ivFirst = null;
    target.accidentDetail_ivSecond = null;
    target.accidentDetail_ivThird = null;
    target.accidentDetail_ivFourth = null;
    target.accidentDetail_ivFifth = null;
    target.accidentDetail_ivSixth = null;
    target.accidentDetail_ivSeventh = null;
    target.accidentDetail_tvAccidentType = null;
    target.accidentDetail_tvAccidentDuty = null;
    target.accidentDetail_rlAccidentReason = null;
    target.accidentDetail_tvAccidentReason = null;
    target.accidentDetail_rlReportDetail = null;
    target.accidentDetail_tvReportDetail = null;
    target.accidentDetail_viewSplit1 = null;
    target.accidentDetail_rlReportName = null;
    target.accidentDetail_tvReportName = null;
    target.accidentDetail_rlReportCarNum = null;
    target.accidentDetail_tvReportCarNum = null;
    target.accidentDetail_llList = null;
    target.accidentDetail_rlFirst = null;
    target.accidentDetail_tvFirst = null;
    target.accidentDetail_rlFirstSelected = null;
    target.accidentDetail_rlSecond = null;
    target.accidentDetail_tvSecond = null;
    target.accidentDetail_rlSecondSelected = null;
    target.accidentDetail_rlThird = null;
    target.accidentDetail_tvThird = null;
    target.accidentDetail_rlThirdSelected = null;
    target.accidentDetail_rlFourth = null;
    target.accidentDetail_tvFourth = null;
    target.accidentDetail_rlFourthSelected = null;
    target.accidentDetail_rlBottom = null;
    target.accidentDetail_rlQuickList = null;
    target.accidentDetail_rlGo = null;
    target.accidentDetail_tvGo = null;
    target.accidentDetail_nestRefreshLayout = null;
    target.accidentDetail_viewPager = null;

    // Listeners are detached before each stored view is dropped, so the anonymous listeners, which
    // hold the activity, are no longer reachable from the views.
    ivFirstClickView.setOnClickListener(null);
    ivFirstClickView = null;
    ivSecondClickView.setOnClickListener(null);
    ivSecondClickView = null;
    ivThirdClickView.setOnClickListener(null);
    ivThirdClickView = null;
    ivFourthClickView.setOnClickListener(null);
    ivFourthClickView = null;
    ivFifthClickView.setOnClickListener(null);
    ivFifthClickView = null;
    ivSixthClickView.setOnClickListener(null);
    ivSixthClickView = null;
    ivSeventhClickView.setOnClickListener(null);
    ivSeventhClickView = null;
    rlFirstClickView.setOnClickListener(null);
    rlFirstClickView = null;
    rlSecondClickView.setOnClickListener(null);
    rlSecondClickView = null;
    rlThirdClickView.setOnClickListener(null);
    rlThirdClickView = null;
    rlFourthClickView.setOnClickListener(null);
    rlFourthClickView = null;
    rlQuickListClickView.setOnClickListener(null);
    rlQuickListClickView = null;
    rlGoClickView.setOnClickListener(null);
    rlGoClickView = null;
    // The back row is released last, matching its position in the constructor.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
