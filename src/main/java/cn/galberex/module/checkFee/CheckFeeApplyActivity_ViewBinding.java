/*
 * Connects a CheckFeeApplyActivity to the views in its layout. The constructor looks up each
 * required view by id under a root view and writes typed references into the activity's fields. It
 * also gives sixteen views debouncing click listeners that forward to the activity's handler
 * methods, and keeps those views in this object's own fields. unbind() later clears the activity's
 * view fields, detaches those listeners and drops the target. It works once: a second call throws
 * because target is already null.
 */
package cn.galberex.module.checkFee;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.squareup.timessquare.CalendarPickerView;

public class CheckFeeApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind(), and that null is what marks these
   * bindings as already cleared.
   */
  private CheckFeeApplyActivity target;

  /**
   * Each of the sixteen fields from here down holds a view that got a click listener in the
   * constructor, so unbind() can remove that listener even for views the activity keeps no field
   * for, such as the back button.
   */
  private View nameCancelView;
  private View idCardCancelView;
  private View phoneCancelView;
  private View carNoCancelView;
  private View dealNumberCancelView;
  private View selectCarNoColorView;
  private View selectColorFirstView;
  private View selectColorSecondView;
  private View selectColorThirdView;
  private View backView;
  private View checkHistoryView;
  private View carNoColorBlockView;
  private View carProvinceBlockView;
  private View chooseTimeView;
  private View commitView;
  private View calendarViewBGView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content; a missing id makes the lookup in the other constructor throw.
   */
  public CheckFeeApplyActivity_ViewBinding(CheckFeeApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings are made in a fixed order, and the first missing or wrongly typed view throws at
   * once, which can leave the fields before it set and those after it unset.
   */
  public CheckFeeApplyActivity_ViewBinding(final CheckFeeApplyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is filled by a lookup, cast for the activity field when
    // there is one, then stored in a field here and given its listener.
    View view;
    // Throws IllegalStateException naming the field from the description string if the id is
    // absent, or if the view found is not an EditText.
    target.checkFeeApply_etName = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_etName, "field 'checkFeeApply_etName'", EditText.class);
    // Looked up as a plain View first, because the same object is needed both as the listener
    // holder and, after the cast below, as the activity's RelativeLayout field.
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlNameCancel, "field 'checkFeeApply_rlNameCancel' and method 'onNameCancelClick'");
    target.checkFeeApply_rlNameCancel = Utils.castView(view, R.id.checkFeeApply_rlNameCancel, "field 'checkFeeApply_rlNameCancel'", RelativeLayout.class);
    nameCancelView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread post, so a second tap on any bound view in the same
    // frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameCancelClick();
      }
    });
    target.checkFeeApply_etIDCard = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_etIDCard, "field 'checkFeeApply_etIDCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlIDCardCancel, "field 'checkFeeApply_rlIDCardCancel' and method 'onIDCardCancelClick'");
    target.checkFeeApply_rlIDCardCancel = Utils.castView(view, R.id.checkFeeApply_rlIDCardCancel, "field 'checkFeeApply_rlIDCardCancel'", RelativeLayout.class);
    idCardCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIDCardCancelClick();
      }
    });
    target.checkFeeApply_etPhone = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_etPhone, "field 'checkFeeApply_etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlPhoneCancel, "field 'checkFeeApply_rlPhoneCancel' and method 'onPhoneCancelClick'");
    target.checkFeeApply_rlPhoneCancel = Utils.castView(view, R.id.checkFeeApply_rlPhoneCancel, "field 'checkFeeApply_rlPhoneCancel'", RelativeLayout.class);
    phoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneCancelClick();
      }
    });
    target.checkFeeApply_etCarNO = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_etCarNO, "field 'checkFeeApply_etCarNO'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlCarNOCancel, "field 'checkFeeApply_rlCarNOCancel' and method 'onCarNOCancelClick'");
    target.checkFeeApply_rlCarNOCancel = Utils.castView(view, R.id.checkFeeApply_rlCarNOCancel, "field 'checkFeeApply_rlCarNOCancel'", RelativeLayout.class);
    carNoCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarNOCancelClick();
      }
    });
    // Bound without a listener; the activity only reads or writes this view, and no click on it is
    // routed through this class.
    target.checkFeeApply_tvTime = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_tvTime, "field 'checkFeeApply_tvTime'", TextView.class);
    target.checkFeeApply_etDealNo = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_etDealNo, "field 'checkFeeApply_etDealNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlDealNumberCancel, "field 'checkFeeApply_rlDealNumberCancel' and method 'onDealNumberCancelClick'");
    target.checkFeeApply_rlDealNumberCancel = Utils.castView(view, R.id.checkFeeApply_rlDealNumberCancel, "field 'checkFeeApply_rlDealNumberCancel'", RelativeLayout.class);
    dealNumberCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDealNumberCancelClick();
      }
    });
    // Unlike the cancel rows above, this row is paired with the text view bound right after it,
    // which uses a separate id.
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlSelectCarNoColor, "field 'checkFeeApply_rlSelectCarNoColor' and method 'onSelectCarNoColorClick'");
    target.checkFeeApply_rlSelectCarNoColor = Utils.castView(view, R.id.checkFeeApply_rlSelectCarNoColor, "field 'checkFeeApply_rlSelectCarNoColor'", RelativeLayout.class);
    selectCarNoColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCarNoColorClick();
      }
    });
    target.checkFeeApply_tvCarNoColor = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_tvCarNoColor, "field 'checkFeeApply_tvCarNoColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlSelectColorFirst, "field 'checkFeeApply_rlSelectColorFirst' and method 'onSelectColorFirstClick'");
    target.checkFeeApply_rlSelectColorFirst = Utils.castView(view, R.id.checkFeeApply_rlSelectColorFirst, "field 'checkFeeApply_rlSelectColorFirst'", RelativeLayout.class);
    selectColorFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectColorFirstClick();
      }
    });
    target.checkFeeApply_tvSelectColorFirst = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_tvSelectColorFirst, "field 'checkFeeApply_tvSelectColorFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlSelectColorSecond, "field 'checkFeeApply_rlSelectColorSecond' and method 'onSelectColorSecondClick'");
    target.checkFeeApply_rlSelectColorSecond = Utils.castView(view, R.id.checkFeeApply_rlSelectColorSecond, "field 'checkFeeApply_rlSelectColorSecond'", RelativeLayout.class);
    selectColorSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectColorSecondClick();
      }
    });
    target.checkFeeApply_tvSelectColorSecond = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_tvSelectColorSecond, "field 'checkFeeApply_tvSelectColorSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlSelectColorThird, "field 'checkFeeApply_rlSelectColorThird' and method 'onSelectColorThirdClick'");
    target.checkFeeApply_rlSelectColorThird = Utils.castView(view, R.id.checkFeeApply_rlSelectColorThird, "field 'checkFeeApply_rlSelectColorThird'", RelativeLayout.class);
    selectColorThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectColorThirdClick();
      }
    });
    target.checkFeeApply_tvSelectColorThird = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_tvSelectColorThird, "field 'checkFeeApply_tvSelectColorThird'", TextView.class);
    // Bound without listeners; the clickable areas that go with these views, such as the province
    // block and calendar background, are wired further down under their own ids.
    target.checkFeeApply_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_rlProvinceChoose, "field 'checkFeeApply_rlProvinceChoose'", RelativeLayout.class);
    target.checkFeeApply_recyclerViewProvince = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_recyclerViewProvince, "field 'checkFeeApply_recyclerViewProvince'", RecyclerView.class);
    target.checkFeeApply_tvCarProvince = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_tvCarProvince, "field 'checkFeeApply_tvCarProvince'", TextView.class);
    target.checkFeeApply_calendarView = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_calendarView, "field 'checkFeeApply_calendarView'", CalendarPickerView.class);
    target.checkFeeApply_rlCalendarViewBlock = Utils.findRequiredViewAsType(source, R.id.checkFeeApply_rlCalendarViewBlock, "field 'checkFeeApply_rlCalendarViewBlock'", RelativeLayout.class);
    // The back row is not stored in any activity field; the description names only the method, so
    // a missing id reports the handler rather than a field.
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view to the handler, unlike the no-argument handlers used for the
        // cancel and colour rows; changing either handler's signature means changing this call
        // too.
        target.onBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkFeeApply_tvCheckHistory, "method 'onCheckHistoryClick'");
    checkHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlCarNoColorBlock, "method 'onCarNoColorBlockClick'");
    carNoColorBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The colour block, province block and choose-time handlers also take the clicked view, so
        // they follow the same signature rule as the back handler.
        target.onCarNoColorBlockClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkFeeApply_llCarProvinceBlock, "method 'onCarProvinceBlockClick'");
    carProvinceBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarProvinceBlockClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlChooseTime, "method 'onChooseTimeClick'");
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseTimeClick(v);
      }
    });
    // Commit has no activity field; only its click is routed, and the debounce above keeps a quick
    // double tap from calling onCommitClick twice in one frame.
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlCommit, "method 'onCommitClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommitClick();
      }
    });
    // The calendar background has its own listener, separate from the calendar block and picker
    // bound earlier, which only get field references.
    view = Utils.findRequiredView(source, R.id.checkFeeApply_rlCalendarViewBG, "method 'onCalendarViewBGClick'");
    calendarViewBGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarViewBGClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy so the field can be nulled first; the view fields are then cleared
    // through the local reference.
    CheckFeeApplyActivity target = this.target;
    // Guards against a second unbind() call; without it the listener removal below would throw a
    // NullPointerException on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that, even if a later step throws, a retry still
    // fails at the guard above instead of running twice.
    this.target = null;

    // Every field that the constructor set on the activity is nulled here, in the same order, so
    // the activity keeps no view references after unbinding; a field added to the constructor must
    // be added here too.
    target.checkFeeApply_etName = null;
    target.checkFeeApply_rlNameCancel = null;
    target.checkFeeApply_etIDCard = null;
    target.checkFeeApply_rlIDCardCancel = null;
    target.checkFeeApply_etPhone = null;
    target.checkFeeApply_rlPhoneCancel = null;
    target.checkFeeApply_etCarNO = null;
    target.checkFeeApply_rlCarNOCancel = null;
    target.checkFeeApply_tvTime = null;
    target.checkFeeApply_etDealNo = null;
    target.checkFeeApply_rlDealNumberCancel = null;
    target.checkFeeApply_rlSelectCarNoColor = null;
    target.checkFeeApply_tvCarNoColor = null;
    target.checkFeeApply_rlSelectColorFirst = null;
    target.checkFeeApply_tvSelectColorFirst = null;
    target.checkFeeApply_rlSelectColorSecond = null;
    target.checkFeeApply_tvSelectColorSecond = null;
    target.checkFeeApply_rlSelectColorThird = null;
    target.checkFeeApply_tvSelectColorThird = null;
    target.checkFeeApply_rlProvinceChoose = null;
    target.checkFeeApply_recyclerViewProvince = null;
    target.checkFeeApply_tvCarProvince = null;
    target.checkFeeApply_calendarView = null;
    target.checkFeeApply_rlCalendarViewBlock = null;

    // Each stored view was assigned in the constructor, so these fields are non-null here;
    // removing the listener stops clicks from reaching an activity whose fields are already
    // cleared.
    nameCancelView.setOnClickListener(null);
    nameCancelView = null;
    idCardCancelView.setOnClickListener(null);
    idCardCancelView = null;
    phoneCancelView.setOnClickListener(null);
    phoneCancelView = null;
    carNoCancelView.setOnClickListener(null);
    carNoCancelView = null;
    dealNumberCancelView.setOnClickListener(null);
    dealNumberCancelView = null;
    selectCarNoColorView.setOnClickListener(null);
    selectCarNoColorView = null;
    selectColorFirstView.setOnClickListener(null);
    selectColorFirstView = null;
    selectColorSecondView.setOnClickListener(null);
    selectColorSecondView = null;
    selectColorThirdView.setOnClickListener(null);
    selectColorThirdView = null;
    // The back, history, colour block, province block, time, commit and calendar background views
    // are cleared like the others, even though the activity has no fields for them.
    backView.setOnClickListener(null);
    backView = null;
    checkHistoryView.setOnClickListener(null);
    checkHistoryView = null;
    carNoColorBlockView.setOnClickListener(null);
    carNoColorBlockView = null;
    carProvinceBlockView.setOnClickListener(null);
    carProvinceBlockView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    calendarViewBGView.setOnClickListener(null);
    // After this line this object holds no views and no target, so it cannot be used again.
    calendarViewBGView = null;
  }
}
