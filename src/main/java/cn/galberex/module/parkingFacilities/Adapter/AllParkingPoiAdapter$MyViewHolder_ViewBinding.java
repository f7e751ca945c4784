/*
 * Looks up the eight row views of an AllParkingPoiAdapter.MyViewHolder inside the row's root view
 * and stores them in the holder's fields, then sets those fields back to null on unbind. The
 * holder's constructor starts this binding through ButterKnife.bind, so every field is filled
 * before onBindViewHolder reads it.
 */
package cn.galberex.module.parkingFacilities.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AllParkingPoiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, which is how a repeated unbind call is detected.
   */
  private AllParkingPoiAdapter.MyViewHolder target;

  public AllParkingPoiAdapter$MyViewHolder_ViewBinding(AllParkingPoiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view in source by id and casts it to the given class. If the view is
    // absent or has another type the call fails, and the quoted text names the field in that
    // error.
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
    AllParkingPoiAdapter.MyViewHolder target = this.target;
    // Target is cleared before the fields, so unbind works only once: a second call finds null and
    // throws.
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
