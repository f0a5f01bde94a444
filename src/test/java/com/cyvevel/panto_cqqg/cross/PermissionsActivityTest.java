/*
 * Robolectric tests for PermissionsActivity's result codes when it is asked for the two storage
 * permissions. start() launches it the way callers do and replays the recorded intent with
 * setup(). refuse() checks the requested permissions, feeds a denial of both into
 * onRequestPermissionsResult and returns the dialog that follows. Three outcomes are checked:
 * already granted finishes with PERMISSIONS_GRANTED, refused and then the negative button finishes
 * with PERMISSIONS_DENIED, and refused and then the positive button opens the app's details
 * settings, finishing with PERMISSIONS_GRANTED once the permissions are granted and the activity
 * resumes.
 */
package com.cyvevel.panto_cqqg.cross;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.cyvevel.panto_cqqg.activity.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that need storage or location (about/update, clock-in, web pages) start
 * PermissionsActivity and close themselves when it returns 1.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * One denial for each entry of STORAGE, in the same order.
     */
    private static final int[] REFUSED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    /** Starts it the way the callers do, from a host screen, with request code 0. */
    private ActivityController<PermissionsActivity> start() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsActivity.startActivityForResult(host, 0, STORAGE);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        // setup() runs the activity through create, start and resume, so any permission check or
        // request has already happened when this returns.
        return Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
    }

    private AlertDialog refuse(PermissionsActivity activity) {
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Clears earlier starts so the settings intent checked later is the first one queued.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(0, STORAGE, REFUSED);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void grantedPermissionsReturnZeroAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        PermissionsActivity activity = start().get();
        assertTrue(activity.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedThenQuitReturnsOne() {
        PermissionsActivity activity = start().get();
        refuse(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs work the click posted before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedThenGrantedInSettingsReturnsZero() {
        ActivityController<PermissionsActivity> controller = start();
        PermissionsActivity activity = controller.get();
        refuse(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Resuming after the settings screen makes the activity check again; with the permissions
        // now granted it finishes.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(activity).getResultCode());
    }
}
