// Stand-in for AMap location's AMapLocationClient: startLocation delivers an AMapLocation to the listener on the
// main looper, once when the option says onceLocation, else every interval ms until stopLocation/onDestroy.
//
// Where the device is comes from the system property "amap.location", comma-separated:
//   latitude,longitude,cityCode,adCode,province,city,district,street,streetNum,poiName,accuracy
// Fields after longitude may be left off (text fields then are empty, accuracy is 30 m). Default:
//   26.0853,119.2965,0591,350102,福建省,福州市,鼓楼区,八一七北路,88号,东街口,30
// getAddress() is province + city + district + street + streetNum; with setNeedAddress(false) all address parts
// are empty. getErrorCode() is 0.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String DEFAULT_LOCATION = "26.0853,119.2965,0591,350102,福建省,福州市,鼓楼区,八一七北路,88号,东街口,30";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation(option.isNeedAddress()));
            }
        }
    };

    /**
     * The context is ignored here; the real client needs it to reach location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation currentLocation(boolean needAddress) {
        String[] f = System.getProperty("amap.location", DEFAULT_LOCATION).split(",", -1);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(f[0].trim()));
        location.setLongitude(Double.parseDouble(f[1].trim()));
        location.setAccuracy(f.length > 10 && !f[10].trim().isEmpty() ? Float.parseFloat(f[10].trim()) : 30f);
        location.setTime(System.currentTimeMillis());
        if (needAddress) {
            location.setCityCode(field(f, 2));
            location.setAdCode(field(f, 3));
            location.setProvince(field(f, 4));
            location.setCity(field(f, 5));
            location.setDistrict(field(f, 6));
            location.setStreet(field(f, 7));
            location.setStreetNum(field(f, 8));
            location.setPoiName(field(f, 9));
            location.setAddress(field(f, 4) + field(f, 5) + field(f, 6) + field(f, 7) + field(f, 8));
        }
        return location;
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i].trim() : "";
    }
}
