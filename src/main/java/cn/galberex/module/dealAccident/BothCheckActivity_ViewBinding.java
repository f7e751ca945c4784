/*
 * Binds BothCheckActivity to its layout. The constructor looks up each view by id, stores the
 * widgets in the activity's fields, and hooks three clickable views to onBackClick,
 * onReportAgainClick and onFinishClick through debouncing listeners. unbind reverses this by
 * nulling the fields and removing the listeners, and it can run only once.
 */
package cn.galberex.module.dealAccident;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class BothCheckActivity_ViewBinding implements Unbinder {
  private BothCheckActivity target;

  private View rlBackView;

  private View completeInfoRlReportAgainView;

  private View bothCheckRlFinishView;

  public BothCheckActivity_ViewBinding(BothCheckActivity target) {
    // With only an activity given, the search root is its window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BothCheckActivity_ViewBinding(final BothCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent or the view has another type, so a layout missing any of these ids fails at
    // bind time.
    target.bothCheck_tvTelNumFirst = Utils.findRequiredViewAsType(source, R.id.bothCheck_tvTelNumFirst, "field 'bothCheck_tvTelNumFirst'", TextView.class);
    target.bothCheck_etCodeFirst = Utils.findRequiredViewAsType(source, R.id.bothCheck_etCodeFirst, "field 'bothCheck_etCodeFirst'", EditText.class);
    target.bothCheck_llTelNumSecond = Utils.findRequiredViewAsType(source, R.id.bothCheck_llTelNumSecond, "field 'bothCheck_llTelNumSecond'", LinearLayout.class);
    target.bothCheck_tvTelNumSecond = Utils.findRequiredViewAsType(source, R.id.bothCheck_tvTelNumSecond, "field 'bothCheck_tvTelNumSecond'", TextView.class);
    target.bothCheck_etCodeSecond = Utils.findRequiredViewAsType(source, R.id.bothCheck_etCodeSecond, "field 'bothCheck_etCodeSecond'", EditText.class);
    target.bothCheck_llTelNumThird = Utils.findRequiredViewAsType(source, R.id.bothCheck_llTelNumThird, "field 'bothCheck_llTelNumThird'", LinearLayout.class);
    target.bothCheck_tvTelNumThird = Utils.findRequiredViewAsType(source, R.id.bothCheck_tvTelNumThird, "field 'bothCheck_tvTelNumThird'", TextView.class);
    target.bothCheck_etCodeThird = Utils.findRequiredViewAsType(source, R.id.bothCheck_etCodeThird, "field 'bothCheck_etCodeThird'", EditText.class);
    target.bothCheck_llTelNumFourth = Utils.findRequiredViewAsType(source, R.id.bothCheck_llTelNumFourth, "field 'bothCheck_llTelNumFourth'", LinearLayout.class);
    target.bothCheck_tvTelNumFourth = Utils.findRequiredViewAsType(source, R.id.bothCheck_tvTelNumFourth, "field 'bothCheck_tvTelNumFourth'", TextView.class);
    target.bothCheck_etCodeFourth = Utils.findRequiredViewAsType(source, R.id.bothCheck_etCodeFourth, "field 'bothCheck_etCodeFourth'", EditText.class);
    target.completeInfo_tvReportAgain = Utils.findRequiredViewAsType(source, R.id.completeInfo_tvReportAgain, "field 'completeInfo_tvReportAgain'", TextView.class);
    // The click views are kept in fields only so that unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.bothCheck_rlBack, "method 'onBackClick'");
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so rapid taps reach onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlReportAgain, "method 'onReportAgainClick'");
    completeInfoRlReportAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bothCheck_rlFinish, "method 'onFinishClick'");
    bothCheckRlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  public void unbind() {
    BothCheckActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.bothCheck_tvTelNumFirst = null;
    target.bothCheck_etCodeFirst = null;
    target.bothCheck_llTelNumSecond = null;
    target.bothCheck_tvTelNumSecond = null;
    target.bothCheck_etCodeSecond = null;
    target.bothCheck_llTelNumThird = null;
    target.bothCheck_tvTelNumThird = null;
    target.bothCheck_etCodeThird = null;
    target.bothCheck_llTelNumFourth = null;
    target.bothCheck_tvTelNumFourth = null;
    target.bothCheck_etCodeFourth = null;
    target.completeInfo_tvReportAgain = null;

    // Removing the listeners drops each view's reference back to the activity through its
    // anonymous listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    completeInfoRlReportAgainView.setOnClickListener(null);
    completeInfoRlReportAgainView = null;
    bothCheckRlFinishView.setOnClickListener(null);
    bothCheckRlFinishView = null;
  }
}
