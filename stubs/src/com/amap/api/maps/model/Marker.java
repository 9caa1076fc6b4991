// Stands in for the AMap SDK (com.amap.api.maps.model.Marker): a marker placed on an AMap.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> shown;

    /** Places the marker into the map's list of shown markers. */
    public Marker(MarkerOptions options, List<Marker> shown) {
        this.options = options;
        this.shown = shown;
        shown.add(this);
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void remove() {
        shown.remove(this);
    }
}
