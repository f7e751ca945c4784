// Stand-in for AMap search's RouteSearch: a driving route is the straight line between the query's two points,
// one DriveStep whose polyline is those two points, its haversine length as the distance and a duration at a
// plain 30 km/h city speed. The result reaches the listener on the main looper with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    private static final double CITY_SPEED_METRES_PER_SECOND = 30d / 3.6d;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        /**
         * The mode, passed-by points, avoid polygons and avoid road are stored but never read in
         * this stub, whereas the real AMap route search uses them to shape the driving path.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint from = query.getFromAndTo().getFrom();
                LatLonPoint to = query.getFromAndTo().getTo();
                float distance = (float) PlaceList.distance(from, to);
                float duration = (float) (distance / CITY_SPEED_METRES_PER_SECOND);
                DriveStep step = new DriveStep("沿直线行驶" + Math.round(distance) + "米到达终点",
                        new ArrayList<>(Arrays.asList(from, to)), distance, duration);
                List<DrivePath> paths = new ArrayList<>();
                paths.add(new DrivePath(new ArrayList<>(Arrays.asList(step)), distance, Math.round(duration)));
                if (listener != null) {
                    listener.onDriveRouteSearched(new DriveRouteResult(query, paths), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
