/*
 * Finds the eight row views of a ParkingPoiAdapter.MyViewHolder by id in the row's root view and
 * assigns them to the holder's fields. Unbind sets those fields back to null. The holder
 * constructor calls ButterKnife.bind, so the fields are ready before any bind pass.
 */
package cn.galberex.module.parkingFacilities.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ParkingPoiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. A null value here marks the bindings as already released.
   */
  private ParkingPoiAdapter.MyViewHolder target;

  public ParkingPoiAdapter$MyViewHolder_ViewBinding(ParkingPoiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails if the id is missing from source or the view is not of the requested class.
    // The quoted field name appears in that failure message.
    target.parkingPoi = Utils.findRequiredViewAsType(source, R.id.parking_poi, "field 'parkingPoi'", LinearLayout.class);
    target.parkingPoiName = Utils.findRequiredViewAsType(source, R.id.parking_poi_name, "field 'parkingPoiName'", TextView.class);
    target.parkingPoiAddr = Utils.findRequiredViewAsType(source, R.id.parking_poi_addr, "field 'parkingPoiAddr'", TextView.class);
    target.parkingPoiDistance = Utils.findRequiredViewAsType(source, R.id.parking_poi_distance, "field 'parkingPoiDistance'", TextView.class);
    target.parkingPoiDistanceUnit = Utils.findRequiredViewAsType(source, R.id.parking_poi_distance_unit, "field 'parkingPoiDistanceUnit'", TextView.class);
    target.parkingPoiFloor = Utils.findRequiredViewAsType(source, R.id.parking_poi_floor, "field 'parkingPoiFloor'", TextView.class);
    target.parkingPoiRemaining = Utils.findRequiredViewAsType(source, R.id.parking_poi_remaining, "field 'parkingPoiRemaining'", TextView.class);
    target.parkingPoiSum = Utils.findRequiredViewAsType(source, R.id.parking_poi_sum, "field 'parkingPoiSum'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkingPoiAdapter.MyViewHolder target = this.target;
    // Nulling target first makes unbind one-shot; a repeated call throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parkingPoi = null;
    target.parkingPoiName = null;
    target.parkingPoiAddr = null;
    target.parkingPoiDistance = null;
    target.parkingPoiDistanceUnit = null;
    target.parkingPoiFloor = null;
    target.parkingPoiRemaining = null;
    target.parkingPoiSum = null;
  }
}
