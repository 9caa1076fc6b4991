// Stands in for the AMap SDK (com.amap.api.maps.AMap): the map's content (markers, lines, camera)
// and the device's location, which it takes from Android's own LocationManager while the map is
// shown (between MapView.onResume and onPause) and my-location is enabled.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.9087, 116.3975), 10);
    private MyLocationStyle style = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean locating;
    private Location myLocation;
    private OnMyLocationChangeListener onMyLocationChange;
    private final LocationListener fixes = this::onFix;

    AMap(MapView view) {
        this.view = view;
        locationManager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines);
        view.invalidate();
        return line;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every marker added and not yet removed, wherever it lies; the real AMap returns
        // only the markers inside the part of the map shown on screen.
        return new ArrayList<>(markers);
    }

    /** The lines on the map. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view);
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
        restartLocating();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        restartLocating();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChange = listener;
    }

    /** The last fix, or null before the first. */
    public Location getMyLocation() {
        return myLocation;
    }

    MyLocationStyle getMyLocationStyle() {
        return style;
    }

    /** Starts or stops taking fixes; the map view calls it as it is shown and hidden. */
    void locate(boolean on) {
        locating = on;
        restartLocating();
    }

    @SuppressWarnings("MissingPermission")
    private void restartLocating() {
        locationManager.removeUpdates(fixes);
        if (!locating || !myLocationEnabled) return;
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, style.interval, 0, fixes, Looper.getMainLooper());
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
        }
        if (last != null && myLocation == null) {
            Location first = last;
            main.post(() -> onFix(first));
        }
    }

    private void onFix(Location location) {
        if (myLocation == null && style.type == 1) {
            camera = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom);
        }
        myLocation = location;
        view.invalidate();
        if (onMyLocationChange != null) onMyLocationChange.onMyLocationChange(location);
    }
}
