package cn.galberex.view.imagePreview.view;

/**
 * Callback for drag offsets, for fling velocities from a start point, and for scale factors about
 * a focus point.
 */
public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
