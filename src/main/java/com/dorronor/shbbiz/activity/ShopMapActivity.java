/*
 * Shows a shop's location on an AMap map with a riding route to it from the device's position,
 * plus a bottom sheet that hands navigation off to an external map app. onCreate reads the
 * destination from string extras into map_lat and map_lng, then init sets up the map, the
 * destination marker and the RouteSearch. The first location fix stores currentLocation and starts
 * one asynchronous ride search. Its result arrives in onRideRouteSearched, which draws it as an
 * overlay with a time and distance label. The lifecycle overrides forward each event to mapView.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.overlay.RideRouteOverlay;
import com.dorronor.shbbiz.utils.AMapUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

public class ShopMapActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
    public static final String TAG = ShopMapActivity.class.getSimpleName();

    String shopName;
    /**
     * Destination coordinates as received in the intent extras; map_lat and map_lng hold their
     * parsed values, which the marker, the route search and both navigation buttons use.
     */
    String lat;
    String lng;
    private MapView mapView;
    private AMap aMap;
    double map_lat;
    double map_lng;
    private ImageView mBackIv;
    private TextView mTitleTv;
    private RouteSearch mRouteSearch;
    /**
     * Null until the first location fix; the listener in init both sets it and uses that null
     * check so the route search starts only once.
     */
    private LatLonPoint currentLocation;
    private MarkerOptions markerOption;
    private Marker marker2;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopmap);

        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras, with
        // lat and lng stored as strings rather than doubles.
        lat = intent.getExtras().getString("lat");
        lng = intent.getExtras().getString("lng");
        map_lat = Utils.parseDouble(lat);
        map_lng = Utils.parseDouble(lng);
        mapView = findViewById(R.id.map);
        // Receives savedInstanceState so the map can restore what onSaveInstanceState stored
        // through mapView.onSaveInstanceState.
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        mBackIv = findViewById(com.heshi.waimaibiz.R.id.title_back);
        mTitleTv = findViewById(com.heshi.waimaibiz.R.id.title_name);
        mTitleTv.setText(R.string.查看路线);
        mBackIv.setOnClickListener(this);

        init();
        // The route button opens the navigation bottom sheet through its own lambda rather than
        // through onClick.
        findViewById(R.id.iv_go).setOnClickListener(v -> {
            showDialog();
        });
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check limits the map setup to a single pass, while the RouteSearch below is
        // created on every call.
        if (aMap == null) {
            aMap = mapView.getMap();

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // The interval sets how often location updates reach the listener registered below.
            myLocationStyle.interval(20000);
            myLocationStyle.myLocationType(1);
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationEnabled(true);
            aMap.setOnMyLocationChangeListener(location -> {
                Log.e(TAG, "onMyLocationChange: " + location.toString());
                // The listener keeps firing as new positions arrive, so only the first fix is
                // stored and starts a route search; later fixes are logged and ignored.
                if (currentLocation == null) {
                    currentLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    searchRoute(currentLocation, new LatLonPoint(map_lat, map_lng));
                }
            });
            // 设置定位风格
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setZoomControlsEnabled(false);//控制地图上默认的放大缩小按钮是否显示
            // The marker is placed before any route exists, so the destination is visible even if
            // the search never returns a path.
            addMarkersToMap();// 往地图上添加marker
        }
        // searchRoute depends on this field and on this listener registration, since results
        // arrive only through onRideRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {
        LatLng latLng = new LatLng(map_lat, map_lng);
        aMap.addMarker(new MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromResource(R.mipmap.icon_myposition))
                .draggable(true));

        // moveCamera applies at once, without animation; centering first and then zooming to level
        // 15 frames the destination until zoomToSpan reframes the view around the route.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * Only mBackIv registers this activity as its listener, so any call here comes from the back
     * arrow and closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Index 0 is checked by the first sheet button and index 1 by the second, so the order here
     * must match the two handlers.
     */
    public static String[] mapPaks = new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"};

    public void showDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_navigation_dialog, null);
        TextView tvGaode = dialogView.findViewById(R.id.tv_gaode);
        TextView tvBaidu = dialogView.findViewById(R.id.tv_baidu);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancle);
        // Passes only the destination, as strings built by concatenation (for example 31.23
        // becomes "31.23"), with an empty last argument; a failure to launch is printed and the
        // sheet still closes.
        tvGaode.setOnClickListener(v -> {
            if (AMapUtil.isInstallByRead(mapPaks[0])) {
                try {
                    AMapUtil.getGaoDeMapUri(this, "" + map_lat, "" + map_lng, "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
            dialog.dismiss();
        });
        tvBaidu.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (AMapUtil.isInstallByRead(mapPaks[1])) {
                    try {

                        // Both origin and destination are converted with AMapUtil.gaoDeToBaidu,
                        // and index 0 then index 1 of each result are passed on; the origin comes
                        // from currentLocation, which is set only after the first location fix.
                        double[] b_from = AMapUtil.gaoDeToBaidu(currentLocation.getLatitude(), currentLocation.getLongitude());
                        double[] b_to = AMapUtil.gaoDeToBaidu(map_lat, map_lng);
                        AMapUtil.getBaiduMapUri(ShopMapActivity.this,
                                "" + b_from[0],
                                "" + b_from[1],
                                "" + b_to[0],
                                "" + b_to[1],
                                "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ShopMapActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }


    /**
     * 开始搜索路径规划方案
     */
    private void searchRoute(LatLonPoint start, LatLonPoint end) {

        // Only ride queries are ever issued, which is why the bus, drive and walk callbacks below
        // have empty bodies.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);

        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        // 1000 means the search succeeded
        if (errorCode == 1000) {
            // A null result or path list, an empty path list, and any other error code each end in
            // the same no_result toast.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {

                    // Only the first path is drawn, even when the search returns several.
                    final RidePath ridePath = result.getPaths().get(0);

                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(this, aMap,
                            ridePath, result.getStartPos(),
                            result.getTargetPos());
                    // The overlay is built fresh for this result; addToMap draws it and zoomToSpan
                    // moves the camera to fit the route, replacing the zoom-15 view set in
                    // addMarkersToMap.
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();

                    // Distance and duration are truncated to whole numbers, so for example 1534.8
                    // becomes 1534 before getFriendlyLength formats it; the label reads the time
                    // followed by the length in brackets.
                    int dis = (int) ridePath.getDistance();
                    int dur = (int) ridePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(this, dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    ((TextView) findViewById(R.id.tv_route)).setText(des);

                } else if (result != null && result.getPaths().isEmpty()) {
                    ToastUtil.show(ShopMapActivity.this, R.string.no_result);
                }

            } else {
                ToastUtil.show(ShopMapActivity.this, R.string.no_result);
            }
        } else {
            ToastUtil.show(ShopMapActivity.this, R.string.no_result);
        }

    }
}
