/*
 * Builds a full-screen map with a summary bar on top in code, reads the two points from the intent
 * and starts an asynchronous driving search. The search service calls back onDriveRouteSearched,
 * which draws the first path through DrivingRouteOverlay, fits the camera to it and writes the
 * summary. The MapView needs every lifecycle event forwarded, which the overridden lifecycle
 * methods do.
 */
package cn.galberex.module.parkingFacilities.map;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.parkingFacilities.map.overlay.DrivingRouteOverlay;
import cn.galberex.utils.Utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

/**
 * 驾车路线：the extras sLantitude/sLongitude (start) and eLantitude/eLongitude (end), as strings,
 * give the two points; the driving route between them is searched and drawn on the map, with its
 * length and time above it. Used by the nearby, parking and charging-station screens.
 */
public class SingleRouteCalculateActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    private MapView mapView;
    private AMap aMap;
    private TextView tvSummary;
    /**
     * Held so a later search result can remove the previous route before the new one is drawn.
     */
    private DrivingRouteOverlay drivingRouteOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mapView = new MapView(this);
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvSummary = new TextView(this);
        tvSummary.setBackgroundColor(Color.WHITE);
        tvSummary.setGravity(Gravity.CENTER);
        tvSummary.setPadding(20, 20, 20, 20);
        tvSummary.setText("路线规划中，请稍候…");
        root.addView(tvSummary, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);
        // MapView needs its own onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        LatLonPoint start;
        LatLonPoint end;
        // A missing bundle, a missing key (parseDouble of null) or a non-number all end in the
        // catch. The screen then stays open with an empty bar and no search is sent.
        try {
            Bundle bundle = getIntent().getExtras();
            // The extras are strings, latitude before longitude, for both points.
            start = new LatLonPoint(Double.parseDouble(bundle.getString("sLantitude")), Double.parseDouble(bundle.getString("sLongitude")));
            end = new LatLonPoint(Double.parseDouble(bundle.getString("eLantitude")), Double.parseDouble(bundle.getString("eLongitude")));
        } catch (Exception e) {
            tvSummary.setText("");
            Utils.show(this, "起点或终点有误！");
            return;
        }
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The answer arrives later through the listener registered above; the nulls and the empty
        // string leave out through points, avoid areas and the avoided road.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(start, end), 4, null, null, ""));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // A failure code, or an answer without paths, clears the placeholder text and shows a
        // toast instead of a route.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths() == null || result.getPaths().size() == 0) {
            tvSummary.setText("");
            Utils.show(this, "对不起，没有搜索到相关数据！");
            return;
        }
        // Only the first path is drawn, even when several are returned.
        DrivePath drivePath = result.getPaths().get(0);
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        drivingRouteOverlay = new DrivingRouteOverlay(this, aMap, drivePath, result.getStartPos(), result.getTargetPos(), null);
        // Step markers are switched off, so only the line and the start and end markers appear.
        drivingRouteOverlay.setNodeIconVisibility(false);
        drivingRouteOverlay.addToMap();
        drivingRouteOverlay.zoomToSpan(this);
        // Distance in metres becomes kilometres with one decimal, and seconds become whole
        // minutes, at least 1. For example, 12345 m and 89 s give 12.3 km and 1 minute; 20 s would
        // round to 0 and is shown as 1.
        tvSummary.setText(String.format("全程%.1f公里，约%d分钟", drivePath.getDistance() / 1000f, Math.max(1, Math.round(drivePath.getDuration() / 60f))));
    }

    /**
     * Left empty because this screen only asks for driving routes.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded here and in the next three overrides so the map view resumes, pauses, saves
        // state and is destroyed along with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setNeedAlarm(false);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
