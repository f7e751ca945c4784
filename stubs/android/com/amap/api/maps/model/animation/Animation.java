// Stand-in for AMap's marker Animation: keeps the duration it is given (nothing is drawn).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Here the interpolator is dropped, unlike AMap, which keeps it for the animation.
     */
    public void setInterpolator(Interpolator interpolator) {
    }
}
