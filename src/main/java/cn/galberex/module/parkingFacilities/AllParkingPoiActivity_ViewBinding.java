/*
 * Finds the four views of AllParkingPoiActivity by id, assigns them to its fields, and sets them
 * back to null on unbind. Each lookup names the field it fills and the type it must have.
 */
package cn.galberex.module.parkingFacilities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class AllParkingPoiActivity_ViewBinding implements Unbinder {
  private AllParkingPoiActivity target;

  @UiThread
  public AllParkingPoiActivity_ViewBinding(AllParkingPoiActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllParkingPoiActivity_ViewBinding(AllParkingPoiActivity target, View source) {
    this.target = target;

    target.RLNavBack = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    target.parkingPoiRecyclerView = Utils.findRequiredViewAsType(source, R.id.parking_poi_recyclerView, "field 'parkingPoiRecyclerView'", RecyclerView.class);
    target.parkingPoiNo = Utils.findRequiredViewAsType(source, R.id.parking_poi_no, "field 'parkingPoiNo'", RelativeLayout.class);
    target.parkingPoiNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.parking_poi_nestRefreshLayout, "field 'parkingPoiNestRefreshLayout'", NestRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllParkingPoiActivity target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are set to null, so a repeat call fails at the check above.
    this.target = null;

    target.RLNavBack = null;
    target.parkingPoiRecyclerView = null;
    target.parkingPoiNo = null;
    target.parkingPoiNestRefreshLayout = null;
  }
}
