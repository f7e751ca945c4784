/*
 * Binds views from the activity's layout to the activity's fields and connects click handlers,
 * then undoes both in unbind. The constructor looks up each id in the source view, which is the
 * window's decor view by default. Every lookup is required: a missing or wrongly typed view
 * throws, with a message built from the description string that names the field or method. Every
 * clickable view is also kept in a private field so unbind can detach its listener, including
 * views the activity itself holds no field for. unbind works once; a second call throws.
 */
package cn.galberex.module.reportDeck;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ReportDeckActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as cleared, which unbind checks to reject a
   * repeat call.
   */
  private ReportDeckActivity target;

  /**
   * These click-source views are kept only so unbind can remove their listeners.
   */
  private View selectColorFirstView;

  private View selectColorSecondView;

  private View firstImageView;

  private View secondImageView;

  private View thirdImageView;

  private View backView;

  private View carTypeChooseView;

  private View carProvinceChooseView;

  private View submitView;

  public ReportDeckActivity_ViewBinding(ReportDeckActivity target) {
    // Binds against the whole window, so the activity's content view must already be in place or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDeckActivity_ViewBinding(final ReportDeckActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a RelativeLayout, so layout and field types must stay
    // in step.
    target.reportDeck_rlSelectCarNoColor = Utils.findRequiredViewAsType(source, R.id.reportDeck_rlSelectCarNoColor, "field 'reportDeck_rlSelectCarNoColor'", RelativeLayout.class);
    View view;
    // This view serves both as a field and as a click source, so it is found once as a plain View
    // and then cast; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.reportDeck_rlSelectColorFirst, "field 'reportDeck_rlSelectColorFirst' and method 'onSelectColorFirstClick'");
    target.reportDeck_rlSelectColorFirst = Utils.castView(view, R.id.reportDeck_rlSelectColorFirst, "field 'reportDeck_rlSelectColorFirst'", RelativeLayout.class);
    selectColorFirstView = view;
    // The debouncing listener ignores further clicks, across all such listeners, until the main
    // thread re-enables them after the current click. Rapid taps on two controls therefore fire
    // only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the handler can tell its source if it needs to.
        target.onSelectColorFirstClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDeck_rlSelectColorSecond, "field 'reportDeck_rlSelectColorSecond' and method 'onSelectColorSecondClick'");
    target.reportDeck_rlSelectColorSecond = Utils.castView(view, R.id.reportDeck_rlSelectColorSecond, "field 'reportDeck_rlSelectColorSecond'", RelativeLayout.class);
    selectColorSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorSecondClick(p0);
      }
    });
    target.reportDeck_tvSelectColorSecond = Utils.findRequiredViewAsType(source, R.id.reportDeck_tvSelectColorSecond, "field 'reportDeck_tvSelectColorSecond'", TextView.class);
    target.reportDeck_tvSelectColorFirst = Utils.findRequiredViewAsType(source, R.id.reportDeck_tvSelectColorFirst, "field 'reportDeck_tvSelectColorFirst'", TextView.class);
    target.reportDeck_tvCarType = Utils.findRequiredViewAsType(source, R.id.reportDeck_tvCarType, "field 'reportDeck_tvCarType'", TextView.class);
    target.reportDeck_tvCarProvince = Utils.findRequiredViewAsType(source, R.id.reportDeck_tvCarProvince, "field 'reportDeck_tvCarProvince'", TextView.class);
    target.reportDeck_etCarNum = Utils.findRequiredViewAsType(source, R.id.reportDeck_etCarNum, "field 'reportDeck_etCarNum'", EditText.class);
    target.reportDeck_etInfo = Utils.findRequiredViewAsType(source, R.id.reportDeck_etInfo, "field 'reportDeck_etInfo'", EditText.class);
    target.reportDeck_tvPicInfo = Utils.findRequiredViewAsType(source, R.id.reportDeck_tvPicInfo, "field 'reportDeck_tvPicInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reportDeck_ivFirst, "field 'reportDeck_ivFirst' and method 'onImageFirstClick'");
    target.reportDeck_ivFirst = Utils.castView(view, R.id.reportDeck_ivFirst, "field 'reportDeck_ivFirst'", ImageView.class);
    firstImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageFirstClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDeck_ivSecond, "field 'reportDeck_ivSecond' and method 'onImageSecondClick'");
    target.reportDeck_ivSecond = Utils.castView(view, R.id.reportDeck_ivSecond, "field 'reportDeck_ivSecond'", ImageView.class);
    secondImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDeck_ivThird, "field 'reportDeck_ivThird' and method 'onImageThirdClick'");
    target.reportDeck_ivThird = Utils.castView(view, R.id.reportDeck_ivThird, "field 'reportDeck_ivThird'", ImageView.class);
    thirdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageThirdClick(p0);
      }
    });
    target.reportDeck_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.reportDeck_rlProvinceChoose, "field 'reportDeck_rlProvinceChoose'", RelativeLayout.class);
    target.reportDeck_recyclerView = Utils.findRequiredViewAsType(source, R.id.reportDeck_recyclerView, "field 'reportDeck_recyclerView'", RecyclerView.class);
    // Back, car type, province and submit are bound for clicks only; the activity has no fields
    // for them, so these private fields are the only references used to clear their listeners.
    view = Utils.findRequiredView(source, R.id.reportDeck_rlBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDeck_rlCarTypeChoose, "method 'onCarTypeChooseClick'");
    carTypeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTypeChooseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDeck_llCarProvinceChoose, "method 'onCarProvinceChooseClick'");
    carProvinceChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarProvinceChooseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDeck_rlSubmit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportDeckActivity target = this.target;
    // Fails fast on a second call rather than hitting null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy; code that reads
    // these fields after unbind sees null.
    target.reportDeck_rlSelectCarNoColor = null;
    target.reportDeck_rlSelectColorFirst = null;
    target.reportDeck_rlSelectColorSecond = null;
    target.reportDeck_tvSelectColorSecond = null;
    target.reportDeck_tvSelectColorFirst = null;
    target.reportDeck_tvCarType = null;
    target.reportDeck_tvCarProvince = null;
    target.reportDeck_etCarNum = null;
    target.reportDeck_etInfo = null;
    target.reportDeck_tvPicInfo = null;
    target.reportDeck_ivFirst = null;
    target.reportDeck_ivSecond = null;
    target.reportDeck_ivThird = null;
    target.reportDeck_rlProvinceChoose = null;
    target.reportDeck_recyclerView = null;

    // Each listener captures the activity, so removing them stops a view that outlives unbind from
    // keeping the activity reachable or sending it clicks.
    selectColorFirstView.setOnClickListener(null);
    selectColorFirstView = null;
    selectColorSecondView.setOnClickListener(null);
    selectColorSecondView = null;
    firstImageView.setOnClickListener(null);
    firstImageView = null;
    secondImageView.setOnClickListener(null);
    secondImageView = null;
    thirdImageView.setOnClickListener(null);
    thirdImageView = null;
    backView.setOnClickListener(null);
    backView = null;
    carTypeChooseView.setOnClickListener(null);
    carTypeChooseView = null;
    carProvinceChooseView.setOnClickListener(null);
    carProvinceChooseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
