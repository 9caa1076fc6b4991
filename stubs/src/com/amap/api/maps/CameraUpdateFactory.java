// Stands in for the AMap SDK (com.amap.api.maps.CameraUpdateFactory).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate changeLatLng(LatLng target) {
        return (camera, view) -> new CameraPosition(target, camera.zoom);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return (camera, view) -> new CameraPosition(camera.target, zoom);
    }

    /** Centres the box and takes the largest zoom (3-20) at which it fits the view less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return (camera, view) -> {
            double[] sw = MapView.world(bounds.southwest), ne = MapView.world(bounds.northeast);
            double fit = Math.min(Math.max(view.getWidth() - 2 * padding, 1) / (ne[0] - sw[0]),
                    Math.max(view.getHeight() - 2 * padding, 1) / (sw[1] - ne[1])) / MapView.TILE;
            float zoom = (float) Math.max(3, Math.min(20, Math.log(fit) / Math.log(2)));
            return new CameraPosition(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2), zoom);
        };
    }
}
