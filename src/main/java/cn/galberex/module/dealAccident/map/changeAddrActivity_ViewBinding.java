/*
 * Wires changeAddrActivity's view fields and its relocate click handler. The constructor fills
 * each field from the given root view and sets a click listener that calls onChangeLocClick.
 * unbind clears the fields and the listener and may run only once.
 */
package cn.galberex.module.dealAccident.map;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.amap.api.maps.MapView;

public class changeAddrActivity_ViewBinding implements Unbinder {
  private changeAddrActivity target;

  private View mapViewChangeLocView;

  public changeAddrActivity_ViewBinding(changeAddrActivity target) {
    // The window's decor view is used as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public changeAddrActivity_ViewBinding(final changeAddrActivity target, View source) {
    this.target = target;

    target.RLNavBack = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
    target.RLNavSure = Utils.findRequiredViewAsType(source, R.id.RL_nav_sure, "field 'RLNavSure'", RelativeLayout.class);
    target.MapViewChangeAddr = Utils.findRequiredViewAsType(source, R.id.MapView_change_addr, "field 'MapViewChangeAddr'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.MapView_change_loc, "method 'onChangeLocClick'");
    mapViewChangeLocView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap recentres once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLocClick();
      }
    });
  }

  @Override
  public void unbind() {
    changeAddrActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RLNavBack = null;
    target.RLNav = null;
    target.RLNavSure = null;
    target.MapViewChangeAddr = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    mapViewChangeLocView.setOnClickListener(null);
    mapViewChangeLocView = null;
  }
}
