// Stands in for the AMap SDK (com.amap.api.maps.CameraUpdate): a change of the map's camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public interface CameraUpdate {
    /** The camera after this change, from the camera before it and the map view showing it. */
    CameraPosition apply(CameraPosition camera, MapView view);
}
