/*
 * Wires MyCarActivity to its layout. It finds the required refresh layout and recycler view and
 * stores them in the activity's fields. Clicks on the cancel and add-car rows go to onCancelClick
 * and onAddCarClick through debouncing listeners. The clicked views are kept so unbind can remove
 * their listeners and clear every reference. unbind throws if it is called again.
 */
package cn.galberex.module.mycar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View rlCancelView;

  private View rlAddCarView;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Uses the activity window's decor view as the root searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    target.myCar_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myCar_nestRefreshLayout, "field 'myCar_nestRefreshLayout'", NestRefreshLayout.class);
    target.myCar_recyclerView = Utils.findRequiredViewAsType(source, R.id.myCar_recyclerView, "field 'myCar_recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.myCar_rlCancel, "method 'onCancelClick'");
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myCar_rlAddCar, "method 'onAddCarClick'");
    rlAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCarClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCar_nestRefreshLayout = null;
    target.myCar_recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlAddCarView.setOnClickListener(null);
    rlAddCarView = null;
  }
}
