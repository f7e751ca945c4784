/*
 * Connects IllegalAddCarActivity's @BindView fields and @OnClick methods to the views of its
 * layout. The constructor looks up each id under the source view, casts the view to the field's
 * type and stores it in the activity. For the province row, the binding button and the back row,
 * it also attaches a DebouncingOnClickListener that forwards each click to the matching handler.
 * Those three views are kept so that unbind can remove their listeners after setting every bound
 * field to null. unbind may run only once per instance.
 */
package cn.galberex.module.illegal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalAddCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private IllegalAddCarActivity target;

  private View provinceSelectedView;

  private View bindingView;

  /**
   * The back row is bound only for its click and has no field in the activity.
   */
  private View backView;

  public IllegalAddCarActivity_ViewBinding(IllegalAddCarActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IllegalAddCarActivity_ViewBinding(final IllegalAddCarActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id fails here, and the description string names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.illegalAddCar_rlProvinceSelected, "field 'illegalAddCar_rlProvinceSelected' and method 'onProvinceSelectedClick'");
    target.illegalAddCar_rlProvinceSelected = Utils.castView(view, R.id.illegalAddCar_rlProvinceSelected, "field 'illegalAddCar_rlProvinceSelected'", RelativeLayout.class);
    provinceSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProvinceSelectedClick(p0);
      }
    });
    target.illegalAddCar_tvProvince = Utils.findRequiredViewAsType(source, R.id.illegalAddCar_tvProvince, "field 'illegalAddCar_tvProvince'", TextView.class);
    target.illegalAddCar_etCarNo = Utils.findRequiredViewAsType(source, R.id.illegalAddCar_etCarNo, "field 'illegalAddCar_etCarNo'", EditText.class);
    target.illegalAddCar_etFrameNo = Utils.findRequiredViewAsType(source, R.id.illegalAddCar_etFrameNo, "field 'illegalAddCar_etFrameNo'", EditText.class);
    target.illegalAddCar_etEngineNum = Utils.findRequiredViewAsType(source, R.id.illegalAddCar_etEngineNum, "field 'illegalAddCar_etEngineNum'", EditText.class);
    target.illegalAddCar_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.illegalAddCar_rlProvinceChoose, "field 'illegalAddCar_rlProvinceChoose'", RelativeLayout.class);
    target.illegalAddCar_recyclerView = Utils.findRequiredViewAsType(source, R.id.illegalAddCar_recyclerView, "field 'illegalAddCar_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.illegalAddCar_btBinding, "field 'illegalAddCar_btBinding' and method 'onBindingClick'");
    target.illegalAddCar_btBinding = Utils.castView(view, R.id.illegalAddCar_btBinding, "field 'illegalAddCar_btBinding'", Button.class);
    bindingView = view;
    // onBindingClick takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindingClick();
      }
    });
    target.illegalAddCar_tvTitle = Utils.findRequiredViewAsType(source, R.id.illegalAddCar_tvTitle, "field 'illegalAddCar_tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.illegalAddCar_rlBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IllegalAddCarActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illegalAddCar_rlProvinceSelected = null;
    target.illegalAddCar_tvProvince = null;
    target.illegalAddCar_etCarNo = null;
    target.illegalAddCar_etFrameNo = null;
    target.illegalAddCar_etEngineNum = null;
    target.illegalAddCar_rlProvinceChoose = null;
    target.illegalAddCar_recyclerView = null;
    target.illegalAddCar_btBinding = null;
    target.illegalAddCar_tvTitle = null;

    // Removing the listeners drops the references the views hold to target through the anonymous
    // listeners.
    provinceSelectedView.setOnClickListener(null);
    provinceSelectedView = null;
    bindingView.setOnClickListener(null);
    bindingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
