// Stand-in for AMap search's PoiItem: one place of the search stand-in's list (snippet = street address).
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String typeDes = "";
    private String provinceName = "";
    private String cityName = "";
    private String adName = "";
    private String adCode = "";
    private String cityCode = "";
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    /** Made by the search stand-in from a place of amap/places.tsv; distance in metres, -1 if unknown. */
    public PoiItem(PlaceList.Place place, int distance) {
        this(place.id, new LatLonPoint(place.latitude, place.longitude), place.name, place.street + place.number);
        this.typeDes = place.type;
        this.provinceName = place.province;
        this.cityName = place.city;
        this.adName = place.district;
        this.adCode = place.adCode;
        this.cityCode = place.cityCode;
        this.distance = distance;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return title;
    }
}
