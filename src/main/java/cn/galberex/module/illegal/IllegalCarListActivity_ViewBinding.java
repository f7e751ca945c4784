/*
 * Connects IllegalCarListActivity's annotated fields and click handlers to views in its layout,
 * and undoes this in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument form looks up each required view by id, assigns the three view fields, and wraps
 * the back and add-car views in debouncing click listeners that call onBackClick and
 * onAddCarClick. The two clickable views are kept in fields so unbind can detach their listeners.
 */
package cn.galberex.module.illegal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class IllegalCarListActivity_ViewBinding implements Unbinder {
  private IllegalCarListActivity target;

  private View view7f080477;

  private View view7f080476;

  public IllegalCarListActivity_ViewBinding(IllegalCarListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public IllegalCarListActivity_ViewBinding(final IllegalCarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.illegalCarList_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegalCarList_nestRefreshLayout, "field 'illegalCarList_nestRefreshLayout'", NestRefreshLayout.class);
    target.illegalCarList_recyclerView = Utils.findRequiredViewAsType(source, R.id.illegalCarList_recyclerView, "field 'illegalCarList_recyclerView'", RecyclerView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.illegalCarList_rlBack, "method 'onBackClick'");
    view7f080477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalCarList_rlAddCar, "method 'onAddCarClick'");
    view7f080476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCarClick();
      }
    });
  }

  @Override
  public void unbind() {
    IllegalCarListActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illegalCarList_nestRefreshLayout = null;
    target.illegalCarList_recyclerView = null;
    target.public_llWrongNetwork = null;

    // Detaching the listeners drops their references to target, so the activity is no longer
    // reachable through these views.
    view7f080477.setOnClickListener(null);
    view7f080477 = null;
    view7f080476.setOnClickListener(null);
    view7f080476 = null;
  }
}
