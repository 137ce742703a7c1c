package com.global.seller.center.middleware.core.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private final List<String> outcome = new ArrayList<>();

    /** A screen asks for the camera, as the app's screens do, and the request opens PermissionActivity. */
    private PermissionActivity ask() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        com.microsoft.clarity.si.a.b(screen, Manifest.permission.CAMERA)
                .g("The camera takes the product photos")
                .i(() -> outcome.add("granted"))
                .h(() -> outcome.add("denied"))
                .d();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }

    @Test
    public void allowedPermissionRunsTheGrantedAction() {
        PermissionActivity activity = ask();
        activity.onRequestPermissionsResult(PermissionActivity.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted"), outcome);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionRefusedForGoodOffersTheSettingsAndReportsTheRefusal() {
        PermissionActivity activity = ask();
        activity.onRequestPermissionsResult(PermissionActivity.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("denied"), outcome);
        assertTrue(activity.isFinishing());
    }
}
