// Stands in for the AMap SDK (com.amap.api.maps.model.BitmapDescriptor): the image of a marker.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
