package com.global.seller.center.middleware.kit.env;

import android.app.Activity;
import android.app.AlertDialog;

import appcontext.AppContextHolder;

/**
 * The server environment the app talks to: 0 online, 1 pre-release, 2 daily (test), read from the
 * system property "app.env" (online when unset), with the app's key, channel id and web domain (settings).
 */
public class EnvConfig {

    private static final EnvConfig INSTANCE = new EnvConfig();
    private static final String[] NAMES = {"online", "pre", "daily"};

    public static EnvConfig getInstance() {
        return INSTANCE;
    }

    /** The current environment, with its key, channel and domain. */
    public static EnvConfig getCurrent() {
        return INSTANCE;
    }

    public static EnvConfig getCurrentEnv() {
        return INSTANCE;
    }

    public static int getEnv() {
        int env = Integer.getInteger("app.env", 0);
        return env < 0 || env > 2 ? 0 : env;
    }

    public static String getEnvName() {
        return NAMES[getEnv()];
    }

    public static boolean isOnline() {
        return getEnv() == 0;
    }

    public static boolean isPreEnv() {
        return getEnv() == 1;
    }

    /** The pre-release (staging) environment. */
    public static boolean isStage() {
        return isPreEnv();
    }

    public static boolean isDaily() {
        return getEnv() == 2;
    }

    public static boolean isDailyEnv() {
        return isDaily();
    }

    /** The seller site's address, from -Dseller.domain. */
    public static String getLazadaDomain() {
        return System.getProperty("seller.domain", "https://localhost");
    }

    /** The app key the gateway knows the app by, from -Dapp.key. */
    public static String getAppKey() {
        return System.getProperty("app.key", "");
    }

    public static String getTtid() {
        return "seller@android_" + getVersionName();
    }

    public static String getVersionName() {
        return AppContextHolder.getContext() == null ? "" : AppContextHolder.getVersionName();
    }

    /** Told the chosen environment after the switch dialog sets it. */
    public interface OnEnvSwitchListener {
        void onSwitched(int environmentType);
    }

    /** A dialog listing the environments; the chosen one becomes the current one ("app.env"). */
    public static void showSwitchDialog(Activity activity, OnEnvSwitchListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Switch Environment")
                .setSingleChoiceItems(NAMES, getEnv(), (dialog, which) -> {
                    System.setProperty("app.env", String.valueOf(which));
                    dialog.dismiss();
                    listener.onSwitched(which);
                })
                .show();
    }
}
