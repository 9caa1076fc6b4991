// Stands in for the AMap SDK (com.amap.api.services.route.RouteSearch), the route-planning
// service. A riding path runs straight between the two points: its length is the great-circle
// distance (haversine), its duration that length at a riding speed of 15 km/h. The answer, code
// 1000 (success), reaches the listener later on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    static final double EARTH_RADIUS_M = 6371000;
    static final double RIDE_SPEED_MPS = 15 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler main;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
        main = new Handler(context.getMainLooper());
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails: every query, even one whose two points are equal, gets one path with a single
     * two-point step, while the real service can answer an error code.
     */
    public void calculateRideRouteAsyn(RideRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom(), to = query.getFromAndTo().getTo();
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        float distance = (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
        RidePath path = new RidePath(distance, Math.round(distance / RIDE_SPEED_MPS),
                Collections.singletonList(new RideStep(Arrays.asList(from, to))));
        RideRouteResult result = new RideRouteResult(Collections.singletonList(path), from, to);
        main.post(() -> {
            if (listener != null) listener.onRideRouteSearched(result, 1000);
        });
    }
}
