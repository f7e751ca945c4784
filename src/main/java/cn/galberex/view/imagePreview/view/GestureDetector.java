/*
 * Declares a touch detector that takes motion events, reports whether a scale is in progress, and
 * accepts a listener.
 */
package cn.galberex.view.imagePreview.view;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
