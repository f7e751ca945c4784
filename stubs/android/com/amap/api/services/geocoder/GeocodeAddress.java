// Stand-in for AMap search's GeocodeAddress: a place found by name, with its point and address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final LatLonPoint latLonPoint;
    private final String formatAddress;
    private final String adcode;

    public GeocodeAddress(LatLonPoint latLonPoint, String formatAddress, String adcode) {
        this.latLonPoint = latLonPoint;
        this.formatAddress = formatAddress;
        this.adcode = adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
