/*
 * Binds PullParkingActivity's layout into its annotated fields and connects seven clickable views
 * to its handlers: the two colour options, the dismiss view, the colour-menu opener, back,
 * province select and query. A view that is both a field and a click target is found once and then
 * cast, so the field and the listener share one instance. The constructor fails fast on any
 * missing or mistyped view. unbind nulls every field, detaches each listener it set, and throws if
 * it is called twice.
 */
package cn.galberex.module.pullParking;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class PullParkingActivity_ViewBinding implements Unbinder {
  private PullParkingActivity target;

  /**
   * These seven fields each hold one clicked view so that unbind can remove its listener. Apart
   * from target, they are the only references the binding keeps.
   */
  private View view2131232530;

  private View view2131232531;

  private View view2131232525;

  private View view2131232524;

  private View view2131232523;

  private View view2131232521;

  private View view2131232528;

  public PullParkingActivity_ViewBinding(PullParkingActivity target) {
    // Binds against the window's decor view, so it must run after setContentView; onCreate meets
    // this by calling ButterKnife.bind after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public PullParkingActivity_ViewBinding(final PullParkingActivity target, View source) {
    this.target = target;

    View view;
    target.pullParking_tvProvince = Utils.findRequiredViewAsType(source, R.id.pullParking_tvProvince, "field 'pullParking_tvProvince'", TextView.class);
    target.pullParking_etCarNo = Utils.findRequiredViewAsType(source, R.id.pullParking_etCarNo, "field 'pullParking_etCarNo'", EditText.class);
    target.pullParking_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.pullParking_rlProvinceChoose, "field 'pullParking_rlProvinceChoose'", RelativeLayout.class);
    target.pullParking_recyclerView = Utils.findRequiredViewAsType(source, R.id.pullParking_recyclerView, "field 'pullParking_recyclerView'", RecyclerView.class);
    target.pullParking_rlSelectCarNoColor = Utils.findRequiredViewAsType(source, R.id.pullParking_rlSelectCarNoColor, "field 'pullParking_rlSelectCarNoColor'", RelativeLayout.class);
    // The description names both the field and the method, so a failure message shows which uses
    // expected this id.
    view = Utils.findRequiredView(source, R.id.pullParking_rlSelectColorFirst, "field 'pullParking_rlSelectColorFirst' and method 'onSelectColorFirstClick'");
    target.pullParking_rlSelectColorFirst = Utils.castView(view, R.id.pullParking_rlSelectColorFirst, "field 'pullParking_rlSelectColorFirst'", RelativeLayout.class);
    view2131232530 = view;
    // onSelectColorFirstClick takes no argument, so the clicked view p0 is dropped. Handlers
    // declared with a View parameter receive it instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorFirstClick();
      }
    });
    target.pullParking_tvSelectColorFirst = Utils.findRequiredViewAsType(source, R.id.pullParking_tvSelectColorFirst, "field 'pullParking_tvSelectColorFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pullParking_rlSelectColorSecond, "field 'pullParking_rlSelectColorSecond' and method 'onSelectColorSecondClick'");
    target.pullParking_rlSelectColorSecond = Utils.castView(view, R.id.pullParking_rlSelectColorSecond, "field 'pullParking_rlSelectColorSecond'", RelativeLayout.class);
    view2131232531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorSecondClick();
      }
    });
    target.pullParking_tvSelectColorSecond = Utils.findRequiredViewAsType(source, R.id.pullParking_tvSelectColorSecond, "field 'pullParking_tvSelectColorSecond'", TextView.class);
    target.pullParking_tcCarNoColor = Utils.findRequiredViewAsType(source, R.id.pullParking_tcCarNoColor, "field 'pullParking_tcCarNoColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pullParking_rlDismiss, "field 'pullParking_rlDismiss' and method 'onDismissClick'");
    target.pullParking_rlDismiss = Utils.castView(view, R.id.pullParking_rlDismiss, "field 'pullParking_rlDismiss'", RelativeLayout.class);
    view2131232525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
    // This view has no field in the activity, so only the view itself is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.pullParking_rlChooseTypeBlock, "method 'onChooseTypeBlockClick'");
    view2131232524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseTypeBlockClick();
      }
    });
    // Back, province select and query pass the clicked view on, and their handlers use it to hide
    // the keyboard.
    view = Utils.findRequiredView(source, R.id.pullParking_rlBack, "method 'onBackClick'");
    view2131232523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pullParking_llProvinceSelect, "method 'onProvinceSelectClick'");
    view2131232521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProvinceSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pullParking_rlQuery, "method 'onQueryClick'");
    view2131232528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PullParkingActivity target = this.target;
    // target is nulled before the fields are, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullParking_tvProvince = null;
    target.pullParking_etCarNo = null;
    target.pullParking_rlProvinceChoose = null;
    target.pullParking_recyclerView = null;
    target.pullParking_rlSelectCarNoColor = null;
    target.pullParking_rlSelectColorFirst = null;
    target.pullParking_tvSelectColorFirst = null;
    target.pullParking_rlSelectColorSecond = null;
    target.pullParking_tvSelectColorSecond = null;
    target.pullParking_tcCarNoColor = null;
    target.pullParking_rlDismiss = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // already nulled above.
    view2131232530.setOnClickListener(null);
    view2131232530 = null;
    view2131232531.setOnClickListener(null);
    view2131232531 = null;
    view2131232525.setOnClickListener(null);
    view2131232525 = null;
    view2131232524.setOnClickListener(null);
    view2131232524 = null;
    view2131232523.setOnClickListener(null);
    view2131232523 = null;
    view2131232521.setOnClickListener(null);
    view2131232521 = null;
    view2131232528.setOnClickListener(null);
    view2131232528 = null;
  }
}
