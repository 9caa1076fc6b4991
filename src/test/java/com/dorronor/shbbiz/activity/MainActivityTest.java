/*
 * Signs in, starts MainActivity against the stub server and checks tab switching and the version
 * check that runs on start. The check's outcome depends on the version and the force flag that the
 * stub's order routes report.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's tabs and its version check. */
public class MainActivityTest extends AppTestBase {

    /**
     * Signing in before building gives the startup calls a token, and settle waits for the version
     * check's answer, so any update dialog is already shown when start returns.
     */
    private MainActivity start() {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    @Test
    public void tabsAreShownAndHidden() {
        MainActivity activity = start();
        assertSame(activity, MainActivity.instance);
        // Fragment 0 is the orders tab and fragment 1 the shop tab; switching hides a tab rather
        // than removing it, so the same instance can be checked again.
        Fragment orders = activity.getSupportFragmentManager().getFragments().get(0);
        activity.findViewById(R.id.tv_tab_shop).performClick();
        settle();
        assertTrue(orders.isHidden());
        assertTrue(activity.findViewById(R.id.tv_tab_shop).isSelected());
        activity.findViewById(R.id.tv_tab_order).performClick();
        settle();
        assertFalse(orders.isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1).isHidden());
    }

    @Test
    public void newerVersionOffersTheDownload() {
        server.orders.apkVersion = "1.2.0";
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The positive button opens the stub's download address in a view intent and closes the
        // dialog.
        assertEquals(server.orders.apkDownload, download.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBePutOff() {
        server.orders.apkVersion = "1.0.10";
        server.orders.apkForceUpdate = "1";
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A forced update hides the put-off button, and its positive button leaves the dialog
        // showing.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void manualCheckSaysWhenAlreadyNewest() {
        server.orders.apkVersion = "0.9.9";
        MainActivity activity = start();
        // This version shows no dialog on start; only the manual check that upData(true) starts
        // reports it, through a toast.
        assertNull(ShadowDialog.getLatestDialog());
        activity.upData(true);
        settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
