// Stands in for the AMap SDK (com.amap.api.maps.model.Polyline): a line drawn on an AMap.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> shown;

    /** Places the line into the map's list of shown lines. */
    public Polyline(PolylineOptions options, List<Polyline> shown) {
        this.options = options;
        this.shown = shown;
        shown.add(this);
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getColor() {
        return options.color;
    }

    public float getWidth() {
        return options.width;
    }

    public void remove() {
        shown.remove(this);
    }
}
