/*
 * Turns a list of search results into map markers and takes them off again. The constructor only
 * stores the map, the places and the keyword. addToMap creates one marker per place and records
 * it, and removeFromMap deletes exactly the recorded markers. zoomToSpan fits the camera to the
 * places whether or not any markers exist. The keyword is read once for each marker to pick its
 * icon.
 */
package cn.galberex.module.near.Overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import cn.galberex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results of the nearby screen as markers, one per place, with the icon of the
 * searched category (the same icons NearActivity gives back to a marker it un-highlights).
 */
public class myPoiOverlay {
    private AMap mAMap;
    private List<PoiItem> mPois;
    private String keyWord;
    /**
     * Markers made by addToMap, kept so removeFromMap can delete them; calling addToMap twice
     * records both sets.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<>();

    public myPoiOverlay(AMap amap, List<PoiItem> pois, String keyWord) {
        mAMap = amap;
        mPois = pois;
        this.keyWord = keyWord;
    }

    public void addToMap() {
        for (PoiItem poi : mPois) {
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .position(toLatLng(poi.getLatLonPoint()))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet())
                    .icon(getBitmapDescriptor()));
            // The place is attached to its marker so a click handler can read the full PoiItem
            // back from the marker.
            marker.setObject(poi);
            mPoiMarks.add(marker);
        }
    }

    public void removeFromMap() {
        for (Marker mark : mPoiMarks) {
            mark.remove();
        }
        // Emptied after removal so a later removeFromMap does not touch markers already gone and a
        // new addToMap starts fresh.
        mPoiMarks.clear();
    }

    /**
     * Moves the camera so that every place of the result is in view.
     */
    public void zoomToSpan() {
        if (mPois == null || mPois.size() == 0 || mAMap == null) {
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (PoiItem poi : mPois) {
            b.include(toLatLng(poi.getLatLonPoint()));
        }
        // The 5 is the padding in pixels around the bounds; with a single place the bounds shrink
        // to that one point.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 5));
    }

    private BitmapDescriptor getBitmapDescriptor() {
        // Exact match on the category keyword: parking lot, gas station, car repair, charging
        // pile, traffic administration or quick claims. For example "加油站" gives the gas-station
        // icon, and any other keyword gives a null descriptor.
        switch (keyWord) {
            case "停车场":
                return BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_park_point);
            case "加油站":
                return BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_gas_station);
            case "汽车维修":
                return BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_repair_point);
            case "充电桩":
                return BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_charging_pile);
            case "交通管理机构":
                return BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_serve_point);
            case "快速理赔":
                return BitmapDescriptorFactory.fromResource(R.drawable.jtb_icn_quick2);
            default:
                return null;
        }
    }

    /**
     * Converts the search service's point type into the map's coordinate type, latitude first.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
