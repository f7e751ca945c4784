// Stand-in for AMap's Projection: the visible region worked out from the camera and the map view's size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Linear about the target and ignoring tilt and bearing, unlike the real Mercator projection.
     */
    public VisibleRegion getVisibleRegion() {
        // One pixel covers 360 / (256 * 2^zoom) degrees of longitude, and that times cos(lat) of latitude.
        double lngPerPx = 360d / (256d * Math.pow(2, camera.zoom));
        double latPerPx = lngPerPx * Math.cos(Math.toRadians(camera.target.latitude));
        double halfW = width / 2d * lngPerPx;
        double halfH = height / 2d * latPerPx;
        LatLng t = camera.target;
        LatLng nearLeft = new LatLng(t.latitude - halfH, t.longitude - halfW);
        LatLng nearRight = new LatLng(t.latitude - halfH, t.longitude + halfW);
        LatLng farLeft = new LatLng(t.latitude + halfH, t.longitude - halfW);
        LatLng farRight = new LatLng(t.latitude + halfH, t.longitude + halfW);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
