/*
 * Binds the views of the illegal report form screen to fields of its activity and routes their
 * clicks to the activity's handlers, then undoes both on unbind. The constructor looks up the
 * three picture slots, the action and reporter text inputs, the type label and the anonymous and
 * real-name choice areas, and assigns each to an activity field. Nine views get debounced click
 * listeners. The six button-like ones (back, history, choose type, submit, anonymity, real name)
 * are held only in this object's fields. unbind clears the activity's fields, removes every
 * listener, and may run only once per binding.
 */
package cn.galberex.module.illegalreport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of it.
   */
  private IllegalReportActivity target;

  private View firstPicView;
  private View secondPicView;
  private View thirdPicView;
  private View backView;
  /**
   * Like the other click-only views, referenced here solely so unbind can remove its listener.
   */
  private View historyView;
  private View chooseTypeView;
  private View submitView;
  private View anonymityView;
  private View realNameView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public IllegalReportActivity_ViewBinding(IllegalReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IllegalReportActivity_ViewBinding(final IllegalReportActivity target, View source) {
    this.target = target;

    View view;
    // Each picture slot is both a field and a click target, so one lookup supplies both.
    view = Utils.findRequiredView(source, R.id.illegalReport_ivPicFirst, "field 'illegalReport_ivPicFirst' and method 'onPicFirstClick'");
    target.illegalReport_ivPicFirst = Utils.castView(view, R.id.illegalReport_ivPicFirst, "field 'illegalReport_ivPicFirst'", ImageView.class);
    firstPicView = view;
    // Debounced: once one click is handled, every debounced listener drops clicks until the main
    // thread runs the queued re-enable, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalReport_ivPicSecond, "field 'illegalReport_ivPicSecond' and method 'onPicSecondClick'");
    target.illegalReport_ivPicSecond = Utils.castView(view, R.id.illegalReport_ivPicSecond, "field 'illegalReport_ivPicSecond'", ImageView.class);
    secondPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalReport_ivPicThird, "field 'illegalReport_ivPicThird' and method 'onPicThirdClick'");
    target.illegalReport_ivPicThird = Utils.castView(view, R.id.illegalReport_ivPicThird, "field 'illegalReport_ivPicThird'", ImageView.class);
    thirdPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicThirdClick();
      }
    });
    // Required lookups throw when an id is missing or its view has another type, so every id must
    // exist in the layout with the type listed.
    target.illegalReport_etIllegalAction = Utils.findRequiredViewAsType(source, R.id.illegalReport_etIllegalAction, "field 'illegalReport_etIllegalAction'", EditText.class);
    target.illegalReport_tvWhichIllegalType = Utils.findRequiredViewAsType(source, R.id.illegalReport_tvWhichIllegalType, "field 'illegalReport_tvWhichIllegalType'", TextView.class);
    target.illegalReport_rlAnonymityChoose = Utils.findRequiredViewAsType(source, R.id.illegalReport_rlAnonymityChoose, "field 'illegalReport_rlAnonymityChoose'", RelativeLayout.class);
    target.illegalReport_rlRealNameChoose = Utils.findRequiredViewAsType(source, R.id.illegalReport_rlRealNameChoose, "field 'illegalReport_rlRealNameChoose'", RelativeLayout.class);
    target.illegalReport_llRealNameBLock = Utils.findRequiredViewAsType(source, R.id.illegalReport_llRealNameBLock, "field 'illegalReport_llRealNameBLock'", LinearLayout.class);
    target.illegalReport_etReportName = Utils.findRequiredViewAsType(source, R.id.illegalReport_etReportName, "field 'illegalReport_etReportName'", EditText.class);
    target.illegalReport_etReportTel = Utils.findRequiredViewAsType(source, R.id.illegalReport_etReportTel, "field 'illegalReport_etReportTel'", EditText.class);
    target.illegalReport_etReportCard = Utils.findRequiredViewAsType(source, R.id.illegalReport_etReportCard, "field 'illegalReport_etReportCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.illegalReport_rlBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers here, onBackClick receives the clicked view.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalReport_rlHistory, "method 'onHistoryClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    // Only the click is bound; the label that shows the chosen type is the separate
    // illegalReport_tvWhichIllegalType field.
    view = Utils.findRequiredView(source, R.id.illegalReport_rlChooseIllegalType, "method 'onChooseIllegalTypeClick'");
    chooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseIllegalTypeClick();
      }
    });
    // Submit is debounced like the rest, so rapid taps before the re-enable call onSubmitClick
    // once; later taps each still reach the handler.
    view = Utils.findRequiredView(source, R.id.illegalReport_rlSubmit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The anonymity and real-name rows are click targets only; their indicator layouts are bound
    // above as illegalReport_rlAnonymityChoose and illegalReport_rlRealNameChoose.
    view = Utils.findRequiredView(source, R.id.illegalReport_rlAnonymity, "method 'onAnonymityClick'");
    anonymityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnonymityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalReport_rlRealName, "method 'onRealNameClick'");
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealNameClick();
      }
    });
  }

  @Override
  public void unbind() {
    IllegalReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so that, after unbind, the old views are no longer
    // reachable through them.
    target.illegalReport_ivPicFirst = null;
    target.illegalReport_ivPicSecond = null;
    target.illegalReport_ivPicThird = null;
    target.illegalReport_etIllegalAction = null;
    target.illegalReport_tvWhichIllegalType = null;
    target.illegalReport_rlAnonymityChoose = null;
    target.illegalReport_rlRealNameChoose = null;
    target.illegalReport_llRealNameBLock = null;
    target.illegalReport_etReportName = null;
    target.illegalReport_etReportTel = null;
    target.illegalReport_etReportCard = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    firstPicView.setOnClickListener(null);
    firstPicView = null;
    secondPicView.setOnClickListener(null);
    secondPicView = null;
    thirdPicView.setOnClickListener(null);
    thirdPicView = null;
    backView.setOnClickListener(null);
    backView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    anonymityView.setOnClickListener(null);
    anonymityView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
  }
}
