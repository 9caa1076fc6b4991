package com.dorronor.shbbiz.overlay;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a riding path on the map as one line from the start through every step's points to the
 * target, and fits the camera to it.
 */
public class RideRouteOverlay {
    private final AMap aMap;
    private final float density;
    private final int color;
    private final List<LatLng> points = new ArrayList<>();
    private Polyline line;

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint target) {
        this.aMap = aMap;
        density = context.getResources().getDisplayMetrics().density;
        color = ContextCompat.getColor(context, R.color.blu_theme);
        points.add(latLng(start));
        for (RideStep step : path.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) points.add(latLng(p));
        }
        points.add(latLng(target));
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /** Takes this overlay's line off the map, if it is on it. */
    public void removeFromMap() {
        if (line != null) line.remove();
        line = null;
    }

    public void addToMap() {
        PolylineOptions options = new PolylineOptions().color(color).width(6 * density);
        for (LatLng p : points) options.add(p);
        line = aMap.addPolyline(options);
    }

    /** Moves the camera so that the whole route shows, 50dp in from the map's edges. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng p : points) bounds.include(p);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), (int) (50 * density)));
    }
}
