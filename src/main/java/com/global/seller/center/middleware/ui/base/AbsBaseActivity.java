package com.global.seller.center.middleware.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the app's screens: the locale the screen shows, a loading indicator over the content
 * (showLazLoading / hideLazLoading) and fragments opened by name into the screen's container
 * (gotoFragment / popBackStackFragment).
 */
public class AbsBaseActivity extends com.global.seller.center.globalui.base.AbsBaseActivity {
    private static final Map<String, Class<? extends Fragment>> FRAGMENTS = new HashMap<>();
    private android.app.Dialog lazLoading;

    /** Names a fragment so that gotoFragment can open it. */
    public static void registerFragment(String name, Class<? extends Fragment> fragment) {
        FRAGMENTS.put(name, fragment);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Locale locale = getLocale();
        if (locale != null) {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    /** The locale this screen shows; null keeps the app's. */
    public Locale getLocale() {
        return null;
    }

    /** Whether the screen's requests follow the app's country. */
    public boolean shouldSwitchMtopCountry() {
        return true;
    }

    public void setStatusBarTranslucent() {
        Window window = getWindow();
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public void showLazLoading() {
        if (isFinishing()) {
            return;
        }
        if (lazLoading == null) {
            lazLoading = new android.app.Dialog(this);
            lazLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            CircularProgressIndicator indicator = new CircularProgressIndicator(this);
            indicator.setIndeterminate(true);
            lazLoading.setContentView(indicator);
            lazLoading.setCancelable(false);
        }
        lazLoading.show();
    }

    public void hideLazLoading() {
        if (lazLoading != null && lazLoading.isShowing()) {
            lazLoading.dismiss();
        }
    }

    public void showProgress() {
        showLazLoading();
    }

    public void hideProgress() {
        hideLazLoading();
    }

    /** The spm this page reports with its page properties; null when it has none. */
    public String getUTSpm() {
        return null;
    }

    /** The view that gotoFragment puts fragments into. */
    public int getContainerViewId() {
        return android.R.id.content;
    }

    /** Opens the fragment registered under name, with params as its arguments. */
    public void gotoFragment(String name, HashMap<String, Object> params, boolean addToBackStack) {
        Class<? extends Fragment> type = FRAGMENTS.get(name);
        if (type == null) {
            throw new IllegalArgumentException("no fragment named " + name);
        }
        Bundle arguments = new Bundle();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    arguments.putString(entry.getKey(), (String) value);
                } else if (value instanceof Parcelable) {
                    arguments.putParcelable(entry.getKey(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    arguments.putSerializable(entry.getKey(), (Serializable) value);
                }
            }
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), type.getName());
        fragment.setArguments(arguments);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(getContainerViewId(), fragment, name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Opens the named fragment in place of the current one, not kept for going back. */
    public void gotoFragmentNoBack(String name) {
        gotoFragment(name, null, false);
    }

    public void gotoFragmentNoBack(String name, HashMap<String, Object> params) {
        gotoFragment(name, params, false);
    }

    /** Goes back one fragment; with the first one left, closes the screen. */
    public void popBackStackFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        hideLazLoading();
        super.onDestroy();
    }
}
