// Stand-in for AMap search's PoiSearch: answers from the place list in amap/places.tsv (see PlaceList).
// A place matches when its name or type contains the keyword, its type contains the category (if given), it lies
// in the query's city (name, city code or ad code; if given) and inside the search bound (if set). With a bound,
// nearest first (when the bound asks for distance order) and each item carries its distance. Pages count from 0.
// The result reaches the listener on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Nothing in this stub calls onPoiItemSearched, whereas the real AMap SDK calls it with
         * the answer to a search for one place by its ID.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = search(q, b);
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query q, SearchBound b) {
        String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
        String category = q.getCategory() == null ? "" : q.getCategory().trim();
        final Map<PlaceList.Place, Double> found = new LinkedHashMap<>();
        Map<String, SuggestionCity> otherCities = new LinkedHashMap<>();
        for (PlaceList.Place p : PlaceList.all()) {
            if (!(p.name.contains(keyword) || p.type.contains(keyword)) || !p.type.contains(category)) {
                continue;
            }
            if (!p.inCity(q.getCity())) {
                otherCities.put(p.city, new SuggestionCity(p.city, p.cityCode, p.adCode));
                continue;
            }
            double distance = -1;
            if (b != null) {
                distance = PlaceList.distance(b.getCenter(), new LatLonPoint(p.latitude, p.longitude));
                if (distance > b.getRange()) {
                    continue;
                }
            }
            found.put(p, distance);
        }
        List<PlaceList.Place> places = new ArrayList<>(found.keySet());
        if (b != null && b.isDistanceSort()) {
            Collections.sort(places, new Comparator<PlaceList.Place>() {
                @Override
                public int compare(PlaceList.Place x, PlaceList.Place y) {
                    return Double.compare(found.get(x), found.get(y));
                }
            });
        }
        int size = Math.max(1, q.getPageSize());
        int from = Math.max(0, q.getPageNum()) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < places.size() && i < from + size; i++) {
            PlaceList.Place p = places.get(i);
            page.add(new PoiItem(p, (int) Math.round(found.get(p))));
        }
        List<SuggestionCity> suggestions = places.isEmpty()
                ? new ArrayList<>(otherCities.values()) : new ArrayList<SuggestionCity>();
        return new PoiResult(q, page, (places.size() + size - 1) / size, suggestions);
    }
}
