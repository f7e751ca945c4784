/*
 * Connects RoadStateFragment's view fields to the views inside a given layout and later detaches
 * them. The constructor looks up each of the thirteen views by id and assigns it straight to the
 * fragment's package-visible field. unbind nulls the same fields so the fragment no longer holds
 * the views once its layout is gone. The constructor must run before the fragment reads any of
 * these fields, and unbind may be called only once.
 */
package cn.galberex.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.amap.api.maps.TextureMapView;

public class RoadStateFragment_ViewBinding implements Unbinder {
  private RoadStateFragment target;

  public RoadStateFragment_ViewBinding(RoadStateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type. A
    // layout change that drops or retypes one of these views therefore fails here, at binding,
    // rather than at first use.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.TextureMapView, "field 'textureMapView'", TextureMapView.class);
    target.roadName = Utils.findRequiredViewAsType(source, R.id.road_name, "field 'roadName'", TextView.class);
    target.roadSpeedValue = Utils.findRequiredViewAsType(source, R.id.road_speed_value, "field 'roadSpeedValue'", TextView.class);
    target.roadStateNote = Utils.findRequiredViewAsType(source, R.id.road_state_note, "field 'roadStateNote'", TextView.class);
    target.roadStateColor = Utils.findRequiredViewAsType(source, R.id.road_state_color, "field 'roadStateColor'", RelativeLayout.class);
    target.roadInfoCase = Utils.findRequiredViewAsType(source, R.id.road_info_case, "field 'roadInfoCase'", LinearLayout.class);
    target.roadCollection = Utils.findRequiredViewAsType(source, R.id.road_collection, "field 'roadCollection'", RelativeLayout.class);
    target.roadCollectionCase = Utils.findRequiredViewAsType(source, R.id.road_collection_case, "field 'roadCollectionCase'", LinearLayout.class);
    target.roadLine = Utils.findRequiredViewAsType(source, R.id.road_line, "field 'roadLine'", RelativeLayout.class);
    target.roadReleaseTime = Utils.findRequiredViewAsType(source, R.id.road_Release_time, "field 'roadReleaseTime'", TextView.class);
    target.roadReleaseTimeCase = Utils.findRequiredViewAsType(source, R.id.road_Release_time_case, "field 'roadReleaseTimeCase'", LinearLayout.class);
    target.roadYyHorn = Utils.findRequiredViewAsType(source, R.id.road_yy_horn, "field 'roadYyHorn'", RelativeLayout.class);
    target.roadInfoPanelCase = Utils.findRequiredViewAsType(source, R.id.road_info_panel_case, "field 'roadInfoPanelCase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RoadStateFragment target = this.target;
    // Clearing this.target before the fields makes a second unbind call fail at once instead of
    // running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureMapView = null;
    target.roadName = null;
    target.roadSpeedValue = null;
    target.roadStateNote = null;
    target.roadStateColor = null;
    target.roadInfoCase = null;
    target.roadCollection = null;
    target.roadCollectionCase = null;
    target.roadLine = null;
    target.roadReleaseTime = null;
    target.roadReleaseTimeCase = null;
    target.roadYyHorn = null;
    target.roadInfoPanelCase = null;
  }
}
