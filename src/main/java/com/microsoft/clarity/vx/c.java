package com.microsoft.clarity.vx;

import android.app.Activity;
import android.app.PendingIntent;

import androidx.appcompat.app.AlertDialog;

import appcontext.AppContextHolder;

/**
 * Shows chat reminders over the screen on top: g(reminder) opens its dialog.
 */
public class c {

    private static final c INSTANCE = new c();

    public static c e() {
        return INSTANCE;
    }

    public void g(final a reminder) {
        Activity top = AppContextHolder.getTopActivity();
        if (top == null || top.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(top)
                .setMessage(reminder.content)
                .setNegativeButton(reminder.negativeText, null)
                .setPositiveButton(reminder.positiveText, (d, which) -> {
                    try {
                        reminder.positiveIntent.send();
                    } catch (PendingIntent.CanceledException ignored) {
                    }
                })
                .create();
        dialog.setOnShowListener(reminder.showListener);
        dialog.show();
    }
}
