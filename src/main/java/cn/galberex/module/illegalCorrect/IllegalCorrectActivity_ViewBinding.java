/*
 * Binds the views of an IllegalCorrectActivity layout to the activity's fields and sends clicks on
 * thirteen of those views to the activity's handler methods. The constructor looks up every view
 * by id through ButterKnife's required-view helpers. For each clickable view it keeps the view in
 * a private field and attaches a debouncing listener that calls the matching handler on the
 * target. unbind undoes this in one pass: it nulls the target's fields, detaches every listener
 * and drops the stored views. It can run only once per binding.
 */
package cn.galberex.module.illegalCorrect;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Implements Unbinder, so the caller keeps this object from the constructor and calls unbind when
 * the views should be released.
 */
public class IllegalCorrectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null is how unbind tells that the bindings
   * were already cleared.
   */
  private IllegalCorrectActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can detach it.
   * This matters most for the back, time, block and commit views, which have no field on the
   * activity and are reachable only from here.
   */
  private View carNoCancelView;
  private View phoneCancelView;
  private View illegalTimeView;
  private View illegalAddressCancelView;
  private View selectCarNoColorView;
  private View selectColorFirstView;
  private View selectColorSecondView;
  private View selectColorThirdView;
  private View backView;
  private View timeView;
  private View carNoColorBlockView;
  private View carProvinceBlockView;
  private View commitView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view,
   * or the required lookups below find nothing and throw.
   */
  public IllegalCorrectActivity_ViewBinding(IllegalCorrectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IllegalCorrectActivity_ViewBinding(final IllegalCorrectActivity target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that gets a click handler, between finding it and
    // storing it.
    View view;
    // findRequiredViewAsType finds and casts in one step. The description string names the field
    // in the exception raised when the id is absent or the view has the wrong type.
    target.illegalCorrect_tvCarNoColor = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_tvCarNoColor, "field 'illegalCorrect_tvCarNoColor'", TextView.class);
    target.illegalCorrect_tvCarProvince = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_tvCarProvince, "field 'illegalCorrect_tvCarProvince'", TextView.class);
    target.illegalCorrect_etCarNo = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_etCarNo, "field 'illegalCorrect_etCarNo'", EditText.class);
    // A view that is both a field and a click source is found once. castView then assigns the
    // typed field, the raw view is kept for unbind, and the listener is attached. The description
    // names both the field and the method so a lookup failure points to both.
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlCarNoCancel, "field 'illegalCorrect_rlCarNoCancel' and method 'onCarNoCancelClick'");
    target.illegalCorrect_rlCarNoCancel = Utils.castView(view, R.id.illegalCorrect_rlCarNoCancel, "field 'illegalCorrect_rlCarNoCancel'", RelativeLayout.class);
    carNoCancelView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // has handled the first, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarNoCancelClick();
      }
    });
    target.illegalCorrect_etPhoneNo = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_etPhoneNo, "field 'illegalCorrect_etPhoneNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlPhoneCancel, "field 'illegalCorrect_rlPhoneCancel' and method 'onPhoneCancelClick'");
    target.illegalCorrect_rlPhoneCancel = Utils.castView(view, R.id.illegalCorrect_rlPhoneCancel, "field 'illegalCorrect_rlPhoneCancel'", RelativeLayout.class);
    phoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalCorrect_tvIllegalTime, "field 'illegalCorrect_tvIllegalTime' and method 'onIllegalTimeClick'");
    target.illegalCorrect_tvIllegalTime = Utils.castView(view, R.id.illegalCorrect_tvIllegalTime, "field 'illegalCorrect_tvIllegalTime'", TextView.class);
    illegalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the cancel and color handlers, this handler receives the clicked view.
        target.onIllegalTimeClick(p0);
      }
    });
    target.illegalCorrect_etIllegalAddress = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_etIllegalAddress, "field 'illegalCorrect_etIllegalAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlIllegalAddressCancel, "field 'illegalCorrect_rlIllegalAddressCancel' and method 'onIllegalAddressCancelClick'");
    target.illegalCorrect_rlIllegalAddressCancel = Utils.castView(view, R.id.illegalCorrect_rlIllegalAddressCancel, "field 'illegalCorrect_rlIllegalAddressCancel'", RelativeLayout.class);
    illegalAddressCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIllegalAddressCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlSelectCarNoColor, "field 'illegalCorrect_rlSelectCarNoColor' and method 'onSelectCarNoColorClick'");
    target.illegalCorrect_rlSelectCarNoColor = Utils.castView(view, R.id.illegalCorrect_rlSelectCarNoColor, "field 'illegalCorrect_rlSelectCarNoColor'", RelativeLayout.class);
    selectCarNoColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCarNoColorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlSelectColorFirst, "field 'illegalCorrect_rlSelectColorFirst' and method 'onSelectColorFirstClick'");
    target.illegalCorrect_rlSelectColorFirst = Utils.castView(view, R.id.illegalCorrect_rlSelectColorFirst, "field 'illegalCorrect_rlSelectColorFirst'", RelativeLayout.class);
    selectColorFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorFirstClick();
      }
    });
    target.illegalCorrect_tvSelectColorFirst = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_tvSelectColorFirst, "field 'illegalCorrect_tvSelectColorFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlSelectColorSecond, "field 'illegalCorrect_rlSelectColorSecond' and method 'onSelectColorSecondClick'");
    target.illegalCorrect_rlSelectColorSecond = Utils.castView(view, R.id.illegalCorrect_rlSelectColorSecond, "field 'illegalCorrect_rlSelectColorSecond'", RelativeLayout.class);
    selectColorSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorSecondClick();
      }
    });
    target.illegalCorrect_tvSelectColorSecond = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_tvSelectColorSecond, "field 'illegalCorrect_tvSelectColorSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlSelectColorThird, "field 'illegalCorrect_rlSelectColorThird' and method 'onSelectColorThirdClick'");
    target.illegalCorrect_rlSelectColorThird = Utils.castView(view, R.id.illegalCorrect_rlSelectColorThird, "field 'illegalCorrect_rlSelectColorThird'", RelativeLayout.class);
    selectColorThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorThirdClick();
      }
    });
    target.illegalCorrect_tvSelectColorThird = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_tvSelectColorThird, "field 'illegalCorrect_tvSelectColorThird'", TextView.class);
    target.illegalCorrect_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_rlProvinceChoose, "field 'illegalCorrect_rlProvinceChoose'", RelativeLayout.class);
    target.illegalCorrect_recyclerViewProvince = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_recyclerViewProvince, "field 'illegalCorrect_recyclerViewProvince'", RecyclerView.class);
    target.illegalCorrect_scrollView = Utils.findRequiredViewAsType(source, R.id.illegalCorrect_scrollView, "field 'illegalCorrect_scrollView'", ScrollView.class);
    // From here on, views are bound only for their clicks. The activity holds no field for them,
    // so the private field is the only reference to each one.
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalCorrect_tvTime, "method 'onTimeClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlCarNoColorBlock, "method 'onCarNoColorBlockClick'");
    carNoColorBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarNoColorBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalCorrect_llCarProvinceBlock, "method 'onCarProvinceBlockClick'");
    carProvinceBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This block handler receives the clicked view, while onCarNoColorBlockClick above takes
        // no argument.
        target.onCarProvinceBlockClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalCorrect_rlCommit, "method 'onCommitClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any work. A second call
    // therefore throws instead of trying to detach listeners from views that were already dropped.
    IllegalCorrectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding, and a later use
    // of any of these fields fails fast on null.
    target.illegalCorrect_tvCarNoColor = null;
    target.illegalCorrect_tvCarProvince = null;
    target.illegalCorrect_etCarNo = null;
    target.illegalCorrect_rlCarNoCancel = null;
    target.illegalCorrect_etPhoneNo = null;
    target.illegalCorrect_rlPhoneCancel = null;
    target.illegalCorrect_tvIllegalTime = null;
    target.illegalCorrect_etIllegalAddress = null;
    target.illegalCorrect_rlIllegalAddressCancel = null;
    target.illegalCorrect_rlSelectCarNoColor = null;
    target.illegalCorrect_rlSelectColorFirst = null;
    target.illegalCorrect_tvSelectColorFirst = null;
    target.illegalCorrect_rlSelectColorSecond = null;
    target.illegalCorrect_tvSelectColorSecond = null;
    target.illegalCorrect_rlSelectColorThird = null;
    target.illegalCorrect_tvSelectColorThird = null;
    target.illegalCorrect_rlProvinceChoose = null;
    target.illegalCorrect_recyclerViewProvince = null;
    target.illegalCorrect_scrollView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. Without this, the views would keep the activity reachable after unbind.
    carNoCancelView.setOnClickListener(null);
    carNoCancelView = null;
    phoneCancelView.setOnClickListener(null);
    phoneCancelView = null;
    illegalTimeView.setOnClickListener(null);
    illegalTimeView = null;
    illegalAddressCancelView.setOnClickListener(null);
    illegalAddressCancelView = null;
    selectCarNoColorView.setOnClickListener(null);
    selectCarNoColorView = null;
    selectColorFirstView.setOnClickListener(null);
    selectColorFirstView = null;
    selectColorSecondView.setOnClickListener(null);
    selectColorSecondView = null;
    selectColorThirdView.setOnClickListener(null);
    selectColorThirdView = null;
    backView.setOnClickListener(null);
    backView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    carNoColorBlockView.setOnClickListener(null);
    carNoColorBlockView = null;
    carProvinceBlockView.setOnClickListener(null);
    carProvinceBlockView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
