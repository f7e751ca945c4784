// Stand-in for AMap's Marker: plain data for one marker the code added to an AMap; destroy()/remove() take it off the map.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.Collection;

public final class Marker {
    private static int count;

    // transient: reply entities (ChargingPile, getDeportInfo, InRangeRoadList) hold a Marker, and Gson, mapping them,
    // must neither read nor write the map's state (the icon's Bitmap is closed to reflection on the JDK the tests run on)
    private final transient Collection<Marker> owner;
    private final transient String id;
    private transient LatLng position;
    private transient BitmapDescriptor icon;
    private transient String title;
    private transient String snippet;
    private transient Object object;
    private transient float rotateAngle;
    private transient boolean clickable = true;
    private transient boolean visible = true;
    private transient boolean infoWindowShown;
    private transient Animation animation;

    /** Made by AMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.owner = owner;
        this.id = "Marker" + (++count);
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the animation only counts as started when one was set. */
    public boolean startAnimation() {
        return animation != null;
    }

    public void remove() {
        owner.remove(this);
    }

    public void destroy() {
        remove();
    }
}
