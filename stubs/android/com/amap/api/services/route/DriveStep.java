// Stand-in for AMap search's DriveStep: one leg of a driving path with its polyline, distance and duration.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final String instruction;
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;

    public DriveStep(String instruction, List<LatLonPoint> polyline, float distance, float duration) {
        this.instruction = instruction;
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }
}
