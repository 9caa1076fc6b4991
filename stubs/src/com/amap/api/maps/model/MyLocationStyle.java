// Stands in for the AMap SDK (com.amap.api.maps.model.MyLocationStyle): how the map follows the
// device's location. Type 1 centres the camera on the first fix; the interval paces the fixes.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public long interval = 2000;
    public int type = 1;
    public boolean show = true;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }
}
