// Stand-in for AMap's CameraUpdate: a camera move, applied by AMap.moveCamera/animateCamera to the current position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, CameraPosition position, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a view of width x height pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        if (bounds != null) {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double cos = Math.cos(Math.toRadians(centre.latitude));
            double w = Math.max(1, width - 2 * padding);
            double h = Math.max(1, height - 2 * padding);
            // One pixel covers 360 / (256 * 2^zoom) degrees of longitude, and that times cos(lat) of latitude.
            double zx = ne.longitude > sw.longitude ? log2(360 * w / (256 * (ne.longitude - sw.longitude))) : Double.MAX_VALUE;
            double zy = ne.latitude > sw.latitude ? log2(360 * h * cos / (256 * (ne.latitude - sw.latitude))) : Double.MAX_VALUE;
            return new CameraPosition(centre, (float) Math.min(zx, zy), current.tilt, current.bearing);
        }
        return new CameraPosition(target, zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
