// Stands in for the AMap SDK (com.amap.api.maps.UiSettings): the map's own controls.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControls = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
