/*
 * Turns orientation sensor readings into a compass angle and rotates an AMap marker to match.
 * Callers register and unregister the listener around their own lifecycle and set the marker;
 * onSensorChanged throttles, adds the screen rotation, folds into -180..180 and skips small
 * changes before storing the angle and turning the marker.
 */
package cn.galberex.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * 方向传感器：按手机朝向旋转定位图标
 */
public class SensorEventHelper implements SensorEventListener {
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private Context mContext;
    private Marker mMarker;
    private float mAngle;
    /**
     * Time of the last applied update; only accepted readings reset it, so rejected small changes
     * do not delay the next check.
     */
    private long lastTime = 0;

    public SensorEventHelper(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor may be absent, leaving mSensor null so registration is skipped.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this, mSensor);
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getCurrentMarker() {
        return mMarker;
    }

    public float getAngle() {
        return mAngle;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 100毫秒内只处理一次
        if (System.currentTimeMillis() - lastTime < 100) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Example: heading 350 with the screen at 90 gives 440 % 360 = 80; heading 300 at
            // rotation 0 stays 300 and is folded below to -60.
            float x = (event.values[0] + getScreenRotationOnPhone()) % 360.0f;
            if (x > 180.0f) {
                x -= 360.0f;
            } else if (x < -180.0f) {
                x += 360.0f;
            }
            // Changes under 3 degrees are ignored to keep the marker steady.
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }
            // NaN fails the 3-degree test, reaches here and is stored as 0.
            mAngle = Float.isNaN(x) ? 0 : x;
            if (mMarker != null) {
                // The marker turns by 360 minus the angle, so angle 80 gives 280.
                mMarker.setRotateAngle(360 - mAngle);
            }
            lastTime = System.currentTimeMillis();
        }
    }

    /**
     * 屏幕旋转的角度
     */
    private int getScreenRotationOnPhone() {
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                // ROTATION_270 is returned as -90; after the modulo and folding above this gives
                // the same angle as adding 270.
                return -90;
            default:
                return 0;
        }
    }
}
