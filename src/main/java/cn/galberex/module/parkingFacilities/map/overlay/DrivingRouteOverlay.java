/*
 * Draws a driving path on an AMap and removes it again. The constructor converts the endpoints and
 * stores the path. setNodeIconVisibility must be called before addToMap, which reads the flag
 * while it builds markers. Every marker and polyline added is recorded, so removeFromMap can take
 * the whole route off, while zoomToSpan works from the path itself rather than from the drawn
 * objects.
 */
package cn.galberex.module.parkingFacilities.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import cn.galberex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on the map: start and end markers, a marker at the start of each step when node
 * icons are on, and one polyline from the start through every step to the end.
 */
public class DrivingRouteOverlay {
    private AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * May be null; each entry gets a plain marker titled "途经点" (through point).
     */
    private List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;
    /**
     * Traffic colouring needs the traffic states of the path; without them the line has one colour.
     */
    private boolean isColorfulline = true;
    /**
     * Everything addToMap put on the map, recorded so removeFromMap can delete it; a second
     * addToMap without removal draws a second copy.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<Polyline> polylines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        mAMap = amap;
        drivePath = path;
        startPoint = toLatLng(start);
        endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean iscolorfulline) {
        isColorfulline = iscolorfulline;
    }

    public void addToMap() {
        // A single polyline in a fixed blue, width 18.
        PolylineOptions options = new PolylineOptions().width(18).color(Color.parseColor("#537edc"));
        // The given start is added before the first step's points and the end after the last
        // step's, so the line reaches both markers even if the steps begin or end elsewhere.
        options.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            // The node marker sits at the first point of each non-empty step and carries the
            // step's instruction as its title.
            if (nodeIconVisible && points.size() > 0) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(points.get(0)))
                        .title(step.getInstruction())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.zht_icn_place_small))));
            }
            for (LatLonPoint point : points) {
                options.add(toLatLng(point));
            }
        }
        options.add(endPoint);
        polylines.add(mAMap.addPolyline(options));
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点")));
            }
        }
        // Start and end markers are added last, after the line and the through points.
        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_dw))));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end))));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // The lists are emptied so the next addToMap starts without references to removed objects.
        markers.clear();
        for (Polyline line : polylines) {
            line.remove();
        }
        polylines.clear();
    }

    /**
     * Moves the camera so that start, end and every point of the route are in view.
     */
    public void zoomToSpan(Context context) {
        // Start and end are included first, so the bounds are valid even if every step has an
        // empty polyline.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(startPoint);
        b.include(endPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                b.include(toLatLng(point));
            }
        }
        // 50 pixels of padding keep the start and end markers away from the screen edge.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 50));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
