/*
 * Binds the activity's annotated fields to views found by ID under a root view, and wires two of
 * those views to the activity's click handlers. Each lookup throws if the ID is missing or the
 * view has the wrong type, and the message names the field. The two click views are kept so that
 * unbind can remove their listeners. Unbind also clears every field and may succeed only once.
 */
package cn.galberex.module.checkFee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class CheckFeeApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private CheckFeeApplyDetailActivity target;

  /**
   * Kept only so unbind can detach the listener, which holds a reference to target.
   */
  private View navBackClickView;
  private View noDataCaseClickView;

  /**
   * Uses the window's decor view as the root, so IDs are searched in the whole window. The content
   * view must already be set, as onCreate does before binding.
   */
  public CheckFeeApplyDetailActivity_ViewBinding(CheckFeeApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckFeeApplyDetailActivity_ViewBinding(final CheckFeeApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of the typed lookup because the plain View serves both
    // the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.nav_Back, "field 'navBack' and method 'onNavBackClicked'");
    target.navBack = Utils.castView(view, R.id.nav_Back, "field 'navBack'", RelativeLayout.class);
    navBackClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so several quick taps on back do not
    // each call onNavBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.CheckFeeNoData = Utils.findRequiredViewAsType(source, R.id.CheckFee_NoData, "field 'CheckFeeNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.CheckFee_NoData_case, "field 'CheckFeeNoDataCase' and method 'onCheckFeeNoDataCaseClicked'");
    target.CheckFeeNoDataCase = Utils.castView(view, R.id.CheckFee_NoData_case, "field 'CheckFeeNoDataCase'", LinearLayout.class);
    noDataCaseClickView = view;
    // The same debouncing applies to the retry tap, which limits duplicate fetches from a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFeeNoDataCaseClicked();
      }
    });
    target.CheckFeeDetailApplyStateTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applyState_TextView, "field 'CheckFeeDetailApplyStateTextView'", TextView.class);
    target.CheckFeeDetailApplyState = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applyState, "field 'CheckFeeDetailApplyState'", TextView.class);
    target.CheckFeeDetailApplyIDTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applyID_TextView, "field 'CheckFeeDetailApplyIDTextView'", TextView.class);
    target.CheckFeeDetailApplyID = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applyID, "field 'CheckFeeDetailApplyID'", TextView.class);
    target.CheckFeeDetailApplyNameTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applyName_TextView, "field 'CheckFeeDetailApplyNameTextView'", TextView.class);
    target.CheckFeeDetailApplyName = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applyName, "field 'CheckFeeDetailApplyName'", TextView.class);
    target.CheckFeeDetailApplySFZTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applySFZ_TextView, "field 'CheckFeeDetailApplySFZTextView'", TextView.class);
    target.CheckFeeDetailApplySFZ = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applySFZ, "field 'CheckFeeDetailApplySFZ'", TextView.class);
    target.CheckFeeDetailApplyPhoneTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applyPhone_TextView, "field 'CheckFeeDetailApplyPhoneTextView'", TextView.class);
    target.CheckFeeDetailApplyPhone = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_applyPhone, "field 'CheckFeeDetailApplyPhone'", TextView.class);
    target.CheckFeeDetailCarTypeTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_carType_TextView, "field 'CheckFeeDetailCarTypeTextView'", TextView.class);
    target.CheckFeeDetailCarType = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_carType, "field 'CheckFeeDetailCarType'", TextView.class);
    target.CheckFeeDetailCarIDTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_carID_TextView, "field 'CheckFeeDetailCarIDTextView'", TextView.class);
    target.CheckFeeDetailCarID = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_carID, "field 'CheckFeeDetailCarID'", TextView.class);
    target.CheckFeeDetailTimeTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_time_TextView, "field 'CheckFeeDetailTimeTextView'", TextView.class);
    target.CheckFeeDetailTime = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_time, "field 'CheckFeeDetailTime'", TextView.class);
    target.CheckFeeDetailNumTextView = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_num_TextView, "field 'CheckFeeDetailNumTextView'", TextView.class);
    target.CheckFeeDetailNum = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_num, "field 'CheckFeeDetailNum'", TextView.class);
    target.CheckFeeDetailReply = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_reply, "field 'CheckFeeDetailReply'", TextView.class);
    target.CheckFeeDetailReplyCase = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_reply_case, "field 'CheckFeeDetailReplyCase'", RelativeLayout.class);
    target.CheckFeeDetailCase = Utils.findRequiredViewAsType(source, R.id.CheckFeeDetail_case, "field 'CheckFeeDetailCase'", LinearLayout.class);
    target.CheckFeeNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.CheckFee_NestRefreshLayout, "field 'CheckFeeNestRefreshLayout'", NestRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckFeeApplyDetailActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches one of these fields gets a NullPointerException.
    target.navBack = null;
    target.CheckFeeNoData = null;
    target.CheckFeeNoDataCase = null;
    target.CheckFeeDetailApplyStateTextView = null;
    target.CheckFeeDetailApplyState = null;
    target.CheckFeeDetailApplyIDTextView = null;
    target.CheckFeeDetailApplyID = null;
    target.CheckFeeDetailApplyNameTextView = null;
    target.CheckFeeDetailApplyName = null;
    target.CheckFeeDetailApplySFZTextView = null;
    target.CheckFeeDetailApplySFZ = null;
    target.CheckFeeDetailApplyPhoneTextView = null;
    target.CheckFeeDetailApplyPhone = null;
    target.CheckFeeDetailCarTypeTextView = null;
    target.CheckFeeDetailCarType = null;
    target.CheckFeeDetailCarIDTextView = null;
    target.CheckFeeDetailCarID = null;
    target.CheckFeeDetailTimeTextView = null;
    target.CheckFeeDetailTime = null;
    target.CheckFeeDetailNumTextView = null;
    target.CheckFeeDetailNum = null;
    target.CheckFeeDetailReply = null;
    target.CheckFeeDetailReplyCase = null;
    target.CheckFeeDetailCase = null;
    target.CheckFeeNestRefreshLayout = null;

    // Listeners are removed before the stored views are released, since each anonymous listener
    // holds target.
    navBackClickView.setOnClickListener(null);
    navBackClickView = null;
    noDataCaseClickView.setOnClickListener(null);
    noDataCaseClickView = null;
  }
}
