// Stand-in for AMap search's GeocodeSearch: answers from the place list in amap/places.tsv (see PlaceList).
// Reverse geocoding gives the address of the nearest place; geocoding finds the places whose name (or street
// address) contains the asked name, or is contained in it, in the asked city. Results reach the listener on the
// main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The lookup runs on the main looper itself, unlike AMap, which searches off the main
        // thread and only reports back on it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The query's radius and coordinate type are ignored, so the nearest place at any
                // distance answers, unlike AMap, which looks only within the radius.
                PlaceList.Place place = PlaceList.nearest(query.getPoint());
                RegeocodeAddress address = place == null ? null : new RegeocodeAddress(place);
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
                List<GeocodeAddress> found = new ArrayList<>();
                for (PlaceList.Place p : PlaceList.all()) {
                    String street = p.street + p.number;
                    boolean named = !name.isEmpty() && (p.name.contains(name) || name.contains(p.name)
                            || street.contains(name) || name.contains(street));
                    if (named && p.inCity(query.getCity())) {
                        found.add(new GeocodeAddress(new LatLonPoint(p.latitude, p.longitude), p.formatAddress(), p.adCode));
                    }
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
