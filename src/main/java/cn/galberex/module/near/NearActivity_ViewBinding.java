/*
 * Assigns NearActivity's nine annotated view fields from its layout and clears them again on
 * unbind; ButterKnife.bind in onCreate uses it.
 */
package cn.galberex.module.near;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.amap.api.maps.MapView;

public class NearActivity_ViewBinding implements Unbinder {
  private NearActivity target;

  public NearActivity_ViewBinding(NearActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NearActivity_ViewBinding(NearActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.near_tvTitle = Utils.findRequiredViewAsType(source, R.id.near_tvTitle, "field 'near_tvTitle'", TextView.class);
    target.RL_nav_back = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RL_nav_back'", RelativeLayout.class);
    target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
    target.MapView_near = Utils.findRequiredViewAsType(source, R.id.MapView_near, "field 'MapView_near'", MapView.class);
    target.nearbyLongNavi = Utils.findRequiredViewAsType(source, R.id.nearby_long_navi, "field 'nearbyLongNavi'", RelativeLayout.class);
    target.nearbyLongName = Utils.findRequiredViewAsType(source, R.id.nearby_long_name, "field 'nearbyLongName'", TextView.class);
    target.nearbyLongDistance = Utils.findRequiredViewAsType(source, R.id.nearby_long_distance, "field 'nearbyLongDistance'", TextView.class);
    target.nearbyLongAddr = Utils.findRequiredViewAsType(source, R.id.nearby_long_addr, "field 'nearbyLongAddr'", TextView.class);
    target.nearbyBottomLocation = Utils.findRequiredViewAsType(source, R.id.nearby_bottom_location, "field 'nearbyBottomLocation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NearActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so a bound activity is
    // never unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.near_tvTitle = null;
    target.RL_nav_back = null;
    target.RLNav = null;
    target.MapView_near = null;
    target.nearbyLongNavi = null;
    target.nearbyLongName = null;
    target.nearbyLongDistance = null;
    target.nearbyLongAddr = null;
    target.nearbyBottomLocation = null;
  }
}
