// Stands in for the AMap SDK (com.amap.api.maps.MapView): shows its AMap without tiles: a plain
// ground with the lines, the markers' images and the device's position (Web Mercator projection
// around the camera). Locating runs while the view is resumed.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends View {
    /** Pixels of the whole world at zoom 0. */
    static final double TILE = 256;
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedState) {
        if (savedState != null && savedState.containsKey("amap_zoom")) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(savedState.getDouble("amap_lat"), savedState.getDouble("amap_lng"))));
            map.moveCamera(CameraUpdateFactory.zoomTo(savedState.getFloat("amap_zoom")));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble("amap_lat", camera.target.latitude);
        outState.putDouble("amap_lng", camera.target.longitude);
        outState.putFloat("amap_zoom", camera.zoom);
    }

    public void onResume() {
        map.locate(true);
    }

    public void onPause() {
        map.locate(false);
    }

    /**
     * Only stops locating, since the stub holds no map data to release; the real view's onDestroy
     * frees the map itself.
     */
    public void onDestroy() {
        map.locate(false);
    }

    /** A point's place on the world square of side 1 (x east, y south). */
    static double[] world(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    private float[] screen(LatLng p, CameraPosition camera) {
        double scale = TILE * Math.pow(2, camera.zoom);
        double[] w = world(p), c = world(camera.target);
        return new float[]{(float) ((w[0] - c[0]) * scale + getWidth() / 2.0), (float) ((w[1] - c[1]) * scale + getHeight() / 2.0)};
    }

    /**
     * Draws no zoom buttons, whatever UiSettings holds; the real view shows its zoom controls
     * unless they are turned off.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        CameraPosition camera = map.getCameraPosition();
        canvas.drawColor(0xfff2efe9);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                float[] a = screen(points.get(i - 1), camera), b = screen(points.get(i), camera);
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        for (Marker marker : map.getMapScreenMarkers()) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), marker.getIcon().resId);
            float[] at = screen(marker.getPosition(), camera);
            if (icon != null) canvas.drawBitmap(icon, at[0] - icon.getWidth() / 2f, at[1] - icon.getHeight(), null);
        }
        Location me = map.getMyLocation();
        if (me != null && map.getMyLocationStyle().show) {
            float[] at = screen(new LatLng(me.getLatitude(), me.getLongitude()), camera);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff3385ff);
            canvas.drawCircle(at[0], at[1], 12, paint);
        }
    }
}
