/*
 * Binds the duty-confirmation screen's views to fields of a DutyConfirmActivity and connects three
 * clickable areas to its handler methods, using ButterKnife helpers. The constructor does all the
 * binding at once: it fills four rows of TextViews (name, car number, phone, driver number,
 * insurance, duty), plus a LinearLayout container for rows two to four, then attaches click
 * listeners. unbind() reverses this by nulling every assigned field and detaching the listeners.
 * The expected order is construct once, then unbind at most once; a second unbind throws.
 */
package cn.galberex.module.dealAccident;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class DutyConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses that as the "already cleared" check.
   */
  private DutyConfirmActivity target;

  /**
   * The three clickable views are kept only so unbind() can remove their listeners; the target has
   * no field for them.
   */
  private View viewBack;

  private View viewCallThePolice;

  private View viewNoDispute;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * window; the activity's content view must already be set or the required-view lookups fail.
   */
  public DutyConfirmActivity_ViewBinding(DutyConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the ID is absent under source or the view is not of
   * the given class; the quoted description is only used in that error message.
   */
  public DutyConfirmActivity_ViewBinding(final DutyConfirmActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view before it is saved into its own field.
    View view;
    target.dutyConfirm_tvNameFirst = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvNameFirst, "field 'dutyConfirm_tvNameFirst'", TextView.class);
    target.dutyConfirm_tvCarNumFirst = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvCarNumFirst, "field 'dutyConfirm_tvCarNumFirst'", TextView.class);
    target.dutyConfirm_tvTelNumFirst = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvTelNumFirst, "field 'dutyConfirm_tvTelNumFirst'", TextView.class);
    target.dutyConfirm_tvDriverNumFirst = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvDriverNumFirst, "field 'dutyConfirm_tvDriverNumFirst'", TextView.class);
    target.dutyConfirm_tvInsuranceFirst = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvInsuranceFirst, "field 'dutyConfirm_tvInsuranceFirst'", TextView.class);
    target.dutyConfirm_tvDutyFirst = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvDutyFirst, "field 'dutyConfirm_tvDutyFirst'", TextView.class);
    // Rows two, three and four also have their container LinearLayout bound, while row one has
    // only its TextViews.
    target.dutyConfirm_llSecond = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_llSecond, "field 'dutyConfirm_llSecond'", LinearLayout.class);
    target.dutyConfirm_tvNameSecond = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvNameSecond, "field 'dutyConfirm_tvNameSecond'", TextView.class);
    target.dutyConfirm_tvCarNumSecond = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvCarNumSecond, "field 'dutyConfirm_tvCarNumSecond'", TextView.class);
    target.dutyConfirm_tvTelNumSecond = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvTelNumSecond, "field 'dutyConfirm_tvTelNumSecond'", TextView.class);
    target.dutyConfirm_tvDriverNumSecond = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvDriverNumSecond, "field 'dutyConfirm_tvDriverNumSecond'", TextView.class);
    target.dutyConfirm_tvInsuranceSecond = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvInsuranceSecond, "field 'dutyConfirm_tvInsuranceSecond'", TextView.class);
    target.dutyConfirm_tvDutySecond = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvDutySecond, "field 'dutyConfirm_tvDutySecond'", TextView.class);
    target.dutyConfirm_llThird = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_llThird, "field 'dutyConfirm_llThird'", LinearLayout.class);
    target.dutyConfirm_tvNameThird = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvNameThird, "field 'dutyConfirm_tvNameThird'", TextView.class);
    target.dutyConfirm_tvCarNumThird = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvCarNumThird, "field 'dutyConfirm_tvCarNumThird'", TextView.class);
    target.dutyConfirm_tvTelNumThird = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvTelNumThird, "field 'dutyConfirm_tvTelNumThird'", TextView.class);
    target.dutyConfirm_tvDriverNumThird = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvDriverNumThird, "field 'dutyConfirm_tvDriverNumThird'", TextView.class);
    target.dutyConfirm_tvInsuranceThird = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvInsuranceThird, "field 'dutyConfirm_tvInsuranceThird'", TextView.class);
    target.dutyConfirm_tvDutyThird = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvDutyThird, "field 'dutyConfirm_tvDutyThird'", TextView.class);
    target.dutyConfirm_llFourth = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_llFourth, "field 'dutyConfirm_llFourth'", LinearLayout.class);
    target.dutyConfirm_tvNameFourth = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvNameFourth, "field 'dutyConfirm_tvNameFourth'", TextView.class);
    target.dutyConfirm_tvCarNumFourth = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvCarNumFourth, "field 'dutyConfirm_tvCarNumFourth'", TextView.class);
    target.dutyConfirm_tvTelNumFourth = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvTelNumFourth, "field 'dutyConfirm_tvTelNumFourth'", TextView.class);
    target.dutyConfirm_tvDriverNumFourth = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvDriverNumFourth, "field 'dutyConfirm_tvDriverNumFourth'", TextView.class);
    target.dutyConfirm_tvInsuranceFourth = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvInsuranceFourth, "field 'dutyConfirm_tvInsuranceFourth'", TextView.class);
    target.dutyConfirm_tvDutyFourth = Utils.findRequiredViewAsType(source, R.id.dutyConfirm_tvDutyFourth, "field 'dutyConfirm_tvDutyFourth'", TextView.class);
    // The view is stored in viewBack before the listener is set, so unbind() can always reach it.
    view = Utils.findRequiredView(source, R.id.dutyConfirm_rlBack, "method 'onBackClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run on the main thread, so a fast double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final constructor parameter, not the field, so it keeps a
        // reference to the activity until unbind() removes it.
        target.onBackClick();
      }
    });
    // Same pattern as the back button: look up, remember for unbind(), then attach a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.dutyConfirm_rlCallThePolice, "method 'onCallThePoliceClick'");
    viewCallThePolice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls straight into the activity; no view argument is passed on.
        target.onCallThePoliceClick();
      }
    });
    // Third and last clickable area, wired the same way as the two above.
    view = Utils.findRequiredView(source, R.id.dutyConfirm_rlNoDispute, "method 'onNoDisputeClick'");
    viewNoDispute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDisputeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields below are still reached
    // through the local.
    DutyConfirmActivity target = this.target;
    // Guards against a repeated unbind(); without it the calls below would hit a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer refers to
    // these views after unbinding.
    target.dutyConfirm_tvNameFirst = null;
    target.dutyConfirm_tvCarNumFirst = null;
    target.dutyConfirm_tvTelNumFirst = null;
    target.dutyConfirm_tvDriverNumFirst = null;
    target.dutyConfirm_tvInsuranceFirst = null;
    target.dutyConfirm_tvDutyFirst = null;
    target.dutyConfirm_llSecond = null;
    target.dutyConfirm_tvNameSecond = null;
    target.dutyConfirm_tvCarNumSecond = null;
    target.dutyConfirm_tvTelNumSecond = null;
    target.dutyConfirm_tvDriverNumSecond = null;
    target.dutyConfirm_tvInsuranceSecond = null;
    target.dutyConfirm_tvDutySecond = null;
    target.dutyConfirm_llThird = null;
    target.dutyConfirm_tvNameThird = null;
    target.dutyConfirm_tvCarNumThird = null;
    target.dutyConfirm_tvTelNumThird = null;
    target.dutyConfirm_tvDriverNumThird = null;
    target.dutyConfirm_tvInsuranceThird = null;
    target.dutyConfirm_tvDutyThird = null;
    target.dutyConfirm_llFourth = null;
    target.dutyConfirm_tvNameFourth = null;
    target.dutyConfirm_tvCarNumFourth = null;
    target.dutyConfirm_tvTelNumFourth = null;
    target.dutyConfirm_tvDriverNumFourth = null;
    target.dutyConfirm_tvInsuranceFourth = null;
    target.dutyConfirm_tvDutyFourth = null;

    // Removing each listener drops the anonymous listener objects, and with them their captured
    // reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCallThePolice.setOnClickListener(null);
    viewCallThePolice = null;
    viewNoDispute.setOnClickListener(null);
    viewNoDispute = null;
  }
}
