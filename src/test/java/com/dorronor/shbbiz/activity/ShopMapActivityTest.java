/*
 * Tests the route map opened from an order row's map icon. A fix is placed in the location manager
 * shadow before the screen is built from the intent the icon started. The tests then check the
 * drawn route, camera, marker and route text, and that a later fix changes none of them. The
 * navigation sheet is checked with no map app installed and then with one, and a third test
 * switches the static MAP setting to reach the other map screen, restoring it in finally.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.OrderMangerFragment;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.AMapUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ShopMapActivityTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow feeds both the last known fix and simulated later fixes to the code under test.
     */
    private final ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    /**
     * A GPS-provider location at the given point, stamped with the current time.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The intent the map icon of the first order to accept starts (its shop at 22.54,113.95). */
    private Intent tapFirstOrderMap() {
        signIn();
        // The controller is not kept; the fragment and started intent are reached through the
        // static MainActivity.instance.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        OrderMangerFragment tabs = (OrderMangerFragment) MainActivity.instance.getSupportFragmentManager().getFragments().get(0);
        ((RecyclerView) tabs.getmFragmentList().get(0).getView()).getChildAt(0).findViewById(R.id.iv_location).performClick();
        return shadowOf(MainActivity.instance).getNextStartedActivity();
    }

    /** Opens the map from the order row, with the device 0.01° south of the shop. */
    private ShopMapActivity openShopMap() {
        // Set before the screen is built, which the first-fix test relies on for its start point.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(22.53, 113.95));
        ShopMapActivity activity = Robolectric.buildActivity(ShopMapActivity.class, tapFirstOrderMap()).setup().get();
        settle();
        return activity;
    }

    @Test
    public void firstFixPlansRidingRouteDrawnWithTimeAndLength() {
        ShopMapActivity activity = openShopMap();
        AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // 0.01° of latitude is 1112 m; at 15 km/h that is 267 s.
        assertEquals("4分钟(1.1公里)", ((TextView) activity.findViewById(R.id.tv_route)).getText().toString());
        // The text above turns 267 s into 4 minutes and 1112 m into 1.1 km; the single polyline
        // runs from the fix at 22.53 to the shop at 22.54.
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(22.53, route.get(0).latitude, 1e-9);
        assertEquals(22.54, route.get(route.size() - 1).latitude, 1e-9);
        // The camera centres on the midpoint, (22.53 + 22.54) / 2 = 22.535.
        assertEquals(22.535, map.getCameraPosition().target.latitude, 1e-9);
        // The first screen marker sits on the shop.
        assertEquals(22.54, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);

        // Later fixes do not plan again.
        gps.simulateLocation(fix(22.5, 113.9));
        settle();
        // Still one polyline and the same text, though the new fix is 0.03° further south and
        // 0.05° west.
        assertEquals(1, map.getPolylines().size());
        assertEquals("4分钟(1.1公里)", ((TextView) activity.findViewById(R.id.tv_route)).getText().toString());
    }

    @Test
    public void navigationSheetStartsInstalledMapAppElseItsStorePage() {
        ShopMapActivity activity = openShopMap();
        // The sheet is opened with no map app installed, so its first entry cannot start one.
        activity.findViewById(R.id.iv_go).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_gaode).performClick();
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        // With the app missing, the toast shows, a market: URI for that app's package is started
        // and the sheet is dismissed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.autonavi.minimap"), started.getData());
        assertFalse(sheet.isShowing());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing a PackageInfo with only packageName set is enough for the package manager to
        // report it.
        shadowOf(app.getPackageManager()).installPackage(baidu);
        activity.findViewById(R.id.iv_go).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_baidu).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", started.getPackage());
        // The origin is the device fix passed through AMapUtil.gaoDeToBaidu, its two values joined
        // by a comma; mode matches the riding route.
        double[] from = AMapUtil.gaoDeToBaidu(22.53, 113.95);
        assertEquals(from[0] + "," + from[1], started.getData().getQueryParameter("origin"));
        assertEquals("riding", started.getData().getQueryParameter("mode"));
    }

    @Test
    public void googleMapSettingOpensTheTwinWhoseBackFinishes() {
        // MAP is static and shared; the finally puts Api.GAODE back so later tests do not see the
        // switched setting.
        MyApplication.MAP = Api.GOOGLE;
        try {
            Intent intent = tapFirstOrderMap();
            assertEquals(ShopMapActivityGMS.class.getName(), intent.getComponent().getClassName());
            ShopMapActivityGMS activity = Robolectric.buildActivity(ShopMapActivityGMS.class, intent).setup().get();
            // The title is read through the activity's titleName field.
            assertEquals("查看路线", activity.titleName.getText().toString());
            activity.findViewById(R.id.title_back).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            MyApplication.MAP = Api.GAODE;
        }
    }
}
