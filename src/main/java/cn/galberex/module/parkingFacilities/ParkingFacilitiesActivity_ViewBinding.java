/*
 * Fills sixteen view fields of ParkingFacilitiesActivity by finding each id under a source view,
 * and sets the same sixteen to null in unbind. The fields are a MapView, an EditText, several
 * TextViews, two LinearLayouts and several RelativeLayouts. Each lookup carries the field's name
 * and required type, so a missing view or a view of another type is reported against that field.
 */
package cn.galberex.module.parkingFacilities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.amap.api.maps.MapView;

public class ParkingFacilitiesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. Null afterward means the bindings are already
   * cleared.
   */
  private ParkingFacilitiesActivity target;

  @UiThread
  public ParkingFacilitiesActivity_ViewBinding(ParkingFacilitiesActivity target) {
    // Searches from the window's decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingFacilitiesActivity_ViewBinding(ParkingFacilitiesActivity target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    target.RLNavBack = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    target.nearTvTitle = Utils.findRequiredViewAsType(source, R.id.near_tvTitle, "field 'nearTvTitle'", TextView.class);
    target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
    // Bound as a field only. Nothing here calls any MapView lifecycle method.
    target.MapViewParking = Utils.findRequiredViewAsType(source, R.id.MapView_parking, "field 'MapViewParking'", MapView.class);
    target.etParkingSearch = Utils.findRequiredViewAsType(source, R.id.et_parking_search, "field 'etParkingSearch'", EditText.class);
    target.TVParkingName = Utils.findRequiredViewAsType(source, R.id.TV_parking_name, "field 'TVParkingName'", TextView.class);
    target.TVParkingDistance = Utils.findRequiredViewAsType(source, R.id.TV_parking_distance, "field 'TVParkingDistance'", TextView.class);
    target.TVParkingDistanceUnit = Utils.findRequiredViewAsType(source, R.id.TV_parking_distance_unit, "field 'TVParkingDistanceUnit'", TextView.class);
    target.TVParkingFloor = Utils.findRequiredViewAsType(source, R.id.TV_parking_floor, "field 'TVParkingFloor'", TextView.class);
    target.TVParkingAddr = Utils.findRequiredViewAsType(source, R.id.TV_parking_addr, "field 'TVParkingAddr'", TextView.class);
    target.TVParkingMolecular = Utils.findRequiredViewAsType(source, R.id.TV_parking_molecular, "field 'TVParkingMolecular'", TextView.class);
    target.TVParkingDenominator = Utils.findRequiredViewAsType(source, R.id.TV_parking_denominator, "field 'TVParkingDenominator'", TextView.class);
    target.LLParkingPathPlanning = Utils.findRequiredViewAsType(source, R.id.LL_parking_path_planning, "field 'LLParkingPathPlanning'", LinearLayout.class);
    target.LLParkingNavi = Utils.findRequiredViewAsType(source, R.id.LL_parking_navi, "field 'LLParkingNavi'", LinearLayout.class);
    target.RLParkingInfoCase = Utils.findRequiredViewAsType(source, R.id.RL_parking_info_case, "field 'RLParkingInfoCase'", RelativeLayout.class);
    target.nearNavParkingList = Utils.findRequiredViewAsType(source, R.id.near_nav_parkingList, "field 'nearNavParkingList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingFacilitiesActivity target = this.target;
    // unbind can run once per binding, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Setting each field to null drops the activity's references to its views, and the list
    // matches the sixteen fields set in the constructor.
    target.RLNavBack = null;
    target.nearTvTitle = null;
    target.RLNav = null;
    target.MapViewParking = null;
    target.etParkingSearch = null;
    target.TVParkingName = null;
    target.TVParkingDistance = null;
    target.TVParkingDistanceUnit = null;
    target.TVParkingFloor = null;
    target.TVParkingAddr = null;
    target.TVParkingMolecular = null;
    target.TVParkingDenominator = null;
    target.LLParkingPathPlanning = null;
    target.LLParkingNavi = null;
    target.RLParkingInfoCase = null;
    target.nearNavParkingList = null;
  }
}
