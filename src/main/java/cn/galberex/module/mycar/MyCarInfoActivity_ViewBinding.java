/*
 * Connects the view fields and click handlers of MyCarInfoActivity to the views under a root view,
 * and later undoes that wiring. The constructor looks up each required view by id and stores it in
 * the matching activity field. For six clickable views it also keeps the view in a field of its
 * own and attaches a debounced listener that calls the matching activity method. unbind is meant
 * to run once after construction: it clears the target, nulls every field it set and detaches the
 * six listeners, and a second call throws.
 */
package cn.galberex.module.mycar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class MyCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind call is detected.
   */
  private MyCarInfoActivity target;

  /**
   * Each view7f field holds a clicked view only so that unbind can remove its listener. All of
   * them are set in the constructor and nulled in unbind.
   */
  private View view7f080621;

  private View view7f08062c;

  private View view7f080630;

  private View view7f08062d;

  private View view7f080628;

  private View view7f080629;

  @UiThread
  public MyCarInfoActivity_ViewBinding(MyCarInfoActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarInfoActivity_ViewBinding(final MyCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // given class. The quoted text names the field in that error.
    target.myCarInfo_tvTitle = Utils.findRequiredViewAsType(source, R.id.myCarInfo_tvTitle, "field 'myCarInfo_tvTitle'", TextView.class);
    target.myCarInfo_tvProvince = Utils.findRequiredViewAsType(source, R.id.myCarInfo_tvProvince, "field 'myCarInfo_tvProvince'", TextView.class);
    target.myCarInfo_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.myCarInfo_rlProvinceChoose, "field 'myCarInfo_rlProvinceChoose'", RelativeLayout.class);
    target.myCarInfo_recyclerView = Utils.findRequiredViewAsType(source, R.id.myCarInfo_recyclerView, "field 'myCarInfo_recyclerView'", RecyclerView.class);
    target.myCarInfo_etCarNo = Utils.findRequiredViewAsType(source, R.id.myCarInfo_etCarNo, "field 'myCarInfo_etCarNo'", EditText.class);
    target.myCarInfo_etFrameNo = Utils.findRequiredViewAsType(source, R.id.myCarInfo_etFrameNo, "field 'myCarInfo_etFrameNo'", EditText.class);
    target.myCarInfo_etEngineNum = Utils.findRequiredViewAsType(source, R.id.myCarInfo_etEngineNum, "field 'myCarInfo_etEngineNum'", EditText.class);
    target.myCarInfo_tvInsurance = Utils.findRequiredViewAsType(source, R.id.myCarInfo_tvInsurance, "field 'myCarInfo_tvInsurance'", TextView.class);
    target.myCarInfo_etInsuranceNo = Utils.findRequiredViewAsType(source, R.id.myCarInfo_etInsuranceNo, "field 'myCarInfo_etInsuranceNo'", EditText.class);
    target.myCarInfo_etCarBrand = Utils.findRequiredViewAsType(source, R.id.myCarInfo_etCarBrand, "field 'myCarInfo_etCarBrand'", EditText.class);
    target.myCarInfo_etCarType = Utils.findRequiredViewAsType(source, R.id.myCarInfo_etCarType, "field 'myCarInfo_etCarType'", EditText.class);
    target.myCarInfo_tvOnWayTime = Utils.findRequiredViewAsType(source, R.id.myCarInfo_tvOnWayTime, "field 'myCarInfo_tvOnWayTime'", TextView.class);
    target.myCarInfo_tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.myCarInfo_tvRegisterTime, "field 'myCarInfo_tvRegisterTime'", TextView.class);
    // The binding button is both a field and a click target, so it is found once, then cast for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.myCarInfo_btBinding, "field 'myCarInfo_btBinding' and method 'onBindingClick'");
    target.myCarInfo_btBinding = Utils.castView(view, R.id.myCarInfo_btBinding, "field 'myCarInfo_btBinding'", Button.class);
    view7f080621 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an accepted one, so a
    // quick double tap reaches onBindingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onBindingClick(v);
      }
    });
    // The back row gets only a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.myCarInfo_rlBack, "method 'onBackClick'");
    view7f08062c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCarInfo_rlProvinceSelected, "method 'onProvinceSelectedClick'");
    view7f080630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onProvinceSelectedClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCarInfo_rlInsurance, "method 'onInsuranceClick'");
    view7f08062d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        // onInsuranceClick takes no arguments, so unlike the other handlers it is not passed the
        // clicked view.
        target.onInsuranceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myCarInfo_llChooseOnWayTime, "method 'onChooseOnWayTimeClick'");
    view7f080628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onChooseOnWayTimeClick(v);
      }
    });
    // The method name onChooseREgisterTimeClick must match the activity's spelling exactly;
    // renaming only one side breaks compilation.
    view = Utils.findRequiredView(source, R.id.myCarInfo_llChooseRegisterTime, "method 'onChooseREgisterTimeClick'");
    view7f080629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onChooseREgisterTimeClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared first. A null target means unbind
    // has already run.
    MyCarInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.myCarInfo_tvTitle = null;
    target.myCarInfo_tvProvince = null;
    target.myCarInfo_rlProvinceChoose = null;
    target.myCarInfo_recyclerView = null;
    target.myCarInfo_etCarNo = null;
    target.myCarInfo_etFrameNo = null;
    target.myCarInfo_etEngineNum = null;
    target.myCarInfo_tvInsurance = null;
    target.myCarInfo_etInsuranceNo = null;
    target.myCarInfo_etCarBrand = null;
    target.myCarInfo_etCarType = null;
    target.myCarInfo_tvOnWayTime = null;
    target.myCarInfo_tvRegisterTime = null;
    target.myCarInfo_btBinding = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // inner class that captures the activity.
    view7f080621.setOnClickListener(null);
    view7f080621 = null;
    view7f08062c.setOnClickListener(null);
    view7f08062c = null;
    view7f080630.setOnClickListener(null);
    view7f080630 = null;
    view7f08062d.setOnClickListener(null);
    view7f08062d = null;
    view7f080628.setOnClickListener(null);
    view7f080628 = null;
    view7f080629.setOnClickListener(null);
    view7f080629 = null;
  }
}
