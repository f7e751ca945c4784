/*
 * Drives the ImageView's image matrix as the base matrix, which fits the drawable centered inside
 * the padded view, followed by a supplementary matrix that holds the user's zoom and pan. Touches
 * feed a platform GestureDetector for taps and the nested ScaleDragDetector, which calls onScale
 * and onDrag here. Every change goes through applyMatrix, which first shifts the supplementary
 * matrix to keep the image centered or edge-to-edge and then sets the combined matrix on the view.
 * A size change re-runs update, but a new drawable needs an explicit update call.
 */
package cn.galberex.view.imagePreview.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Lets an ImageView be pinch-zoomed, dragged and double-tapped; the image is fitted to the view
 * on every update and the zoom stays between 1x and MAX_SCALE.
 */
public class PhotoViewAttacher implements OnGestureListener, View.OnTouchListener {
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan on top of the base fit; its x scale is the zoom that getScale reports.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final GestureDetector mScaleDragDetector;
    private final android.view.GestureDetector mTapDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mImageView.setOnTouchListener(this);
        mImageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Only a change of width or height refits; update also resets any zoom, so a pure move
            // keeps it.
            if (r - l != or - ol || b - t != ob - ot) {
                update();
            }
        });
        Context context = imageView.getContext();
        mScaleDragDetector = new ScaleDragDetector(context);
        mScaleDragDetector.setOnGestureListener(this);
        mTapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Reports the tap as fractions of the displayed image: with the image spanning
                    // x 100 to 700, a tap at 400 gives 0.5.
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 放大到2倍，已放大时还原
                if (getScale() > 1f) {
                    // Clearing the zoom and pan leaves only the base fit, so the image returns to
                    // its fitted, centered position.
                    mSuppMatrix.reset();
                    applyMatrix();
                } else {
                    // From 1x this reaches 2x around the tap point: target is min(3, 1*2) = 2, and
                    // the matrix is scaled by 2/1.
                    onScale(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
        // Before the first layout the view has no size, so the base stays identity until the
        // layout listener calls update again.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * 图片改变后重新按视图大小居中适配
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        // Leaves the base as identity when there is no drawable, no room or no intrinsic size,
        // since there is then no valid rectangle to map.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        // Decided once per gesture, at touch down: while zoomed in, the parent may not intercept,
        // so a drag pans the image instead of paging.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // 放大时不让外层ViewPager翻页
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        mTapDetector.onTouchEvent(ev);
        mScaleDragDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // The pan is added after the zoom; applyMatrix then pulls it back if it would uncover an
        // edge.
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the resulting zoom, not the factor: at 2.5x a factor of 1.5 asks for 3.75, which
        // becomes 3, so the matrix is scaled by 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        mSuppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Reads only the x scale, which equals the zoom while the matrix holds just scaling and
        // translation, as here.
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * 限制平移：图片比视图小时居中，比视图大时边缘不留空
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            // The correction goes into the supplementary matrix, so it carries into later gestures
            // instead of affecting only this frame.
            mSuppMatrix.postTranslate(fix(rect.left, rect.right, mImageView.getWidth()), fix(rect.top, rect.bottom, mImageView.getHeight()));
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    private static float fix(float start, float end, int viewSize) {
        if (end - start <= viewSize) {
            // Fits on this axis, so it is centered: a view of 1000 with the image at 100 to 700
            // shifts by 400/2 - 100 = 100.
            return (viewSize - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    /**
     * Two-finger scale and one-finger drag, reported to an OnGestureListener.
     */
    private static class ScaleDragDetector implements GestureDetector {
        private final ScaleGestureDetector mScaleDetector;
        private OnGestureListener mListener;
        private float mLastX, mLastY;

        ScaleDragDetector(Context context) {
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The factor is relative to the previous scale event, which is what onScale
                    // multiplies into the current zoom.
                    mListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            mScaleDetector.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Switches tracking to a finger that stays down (the other of the first two),
                    // so the next one-finger move does not jump.
                    int index = ev.getActionIndex() == 0 ? 1 : 0;
                    mLastX = ev.getX(index);
                    mLastY = ev.getY(index);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Drags only with one finger and no scale in progress; the last position still
                    // updates, so a drag resuming after a pinch starts from here.
                    if (!isScaling() && ev.getPointerCount() == 1) {
                        mListener.onDrag(ev.getX() - mLastX, ev.getY() - mLastY);
                    }
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    break;
            }
            return true;
        }

        @Override
        public boolean isScaling() {
            return mScaleDetector.isInProgress();
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            mListener = listener;
        }
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
