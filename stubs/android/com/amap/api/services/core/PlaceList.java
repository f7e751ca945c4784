// Part of the AMap search stand-in (no such class in the real SDK): reads the made-up place list
// amap/places.tsv from the classpath (stubs/android-res) and measures distances. Columns, tab-separated:
// name, type, province, city, district, township, street, number, adCode, cityCode, latitude, longitude.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {
    private static List<Place> places;

    private PlaceList() {
    }

    public static final class Place {
        public String id;
        public String name;
        public String type;
        public String province;
        public String city;
        public String district;
        public String township;
        public String street;
        public String number;
        public String adCode;
        public String cityCode;
        public double latitude;
        public double longitude;

        /** True when the city asked for (name, city code or ad code; empty = any) is this place's. */
        public boolean inCity(String asked) {
            if (asked == null || asked.trim().isEmpty()) {
                return true;
            }
            String a = asked.trim();
            return a.equals(cityCode) || a.equals(adCode) || city.contains(a) || a.contains(city);
        }

        public String formatAddress() {
            return province + city + district + township + street + number;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceList.class.getResourceAsStream("/amap/places.tsv")) {
                if (in == null) {
                    throw new IllegalStateException("amap/places.tsv is not on the classpath");
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\t", -1);
                    Place p = new Place();
                    p.id = "P" + (list.size() + 1);
                    p.name = f[0];
                    p.type = f[1];
                    p.province = f[2];
                    p.city = f[3];
                    p.district = f[4];
                    p.township = f[5];
                    p.street = f[6];
                    p.number = f[7];
                    p.adCode = f[8];
                    p.cityCode = f[9];
                    p.latitude = Double.parseDouble(f[10]);
                    p.longitude = Double.parseDouble(f[11]);
                    list.add(p);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The place nearest to point, or null when the list is empty. */
    public static Place nearest(LatLonPoint point) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(point, new LatLonPoint(p.latitude, p.longitude));
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000d * Math.asin(Math.min(1d, Math.sqrt(h)));
    }
}
