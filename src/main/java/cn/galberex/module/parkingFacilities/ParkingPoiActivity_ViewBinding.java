/*
 * Resolves the activity's back button, list view and empty-state layout by id into its fields, and
 * sets them back to null on unbind. A second unbind throws because target is already cleared.
 */
package cn.galberex.module.parkingFacilities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ParkingPoiActivity_ViewBinding implements Unbinder {
  private ParkingPoiActivity target;

  /**
   * Searches from the window's decor view, so setContentView must have run before this binding is
   * created.
   */
  public ParkingPoiActivity_ViewBinding(ParkingPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkingPoiActivity_ViewBinding(ParkingPoiActivity target, View source) {
    this.target = target;

    target.RLNavBack = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    target.parkingPoiRecyclerView = Utils.findRequiredViewAsType(source, R.id.parking_poi_recyclerView, "field 'parkingPoiRecyclerView'", RecyclerView.class);
    target.parkingPoiNo = Utils.findRequiredViewAsType(source, R.id.parking_poi_no, "field 'parkingPoiNo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ParkingPoiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RLNavBack = null;
    target.parkingPoiRecyclerView = null;
    target.parkingPoiNo = null;
  }
}
