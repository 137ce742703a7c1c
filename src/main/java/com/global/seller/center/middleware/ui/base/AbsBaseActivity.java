package com.global.seller.center.middleware.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The middleware's base screen: the UI kit's base screen (locale, page tracking, loading, toasts)
 * and fragments opened by name into the screen's container (gotoFragment / popBackStackFragment).
 */
public class AbsBaseActivity extends com.global.seller.center.globalui.base.AbsBaseActivity {
    private static final Map<String, Class<? extends Fragment>> FRAGMENTS = new HashMap<>();

    /** The screen's handler, made by the screens that post to it. */
    public Handler mHandler;
    /** The fragment gotoFragment opened last, and its name. */
    public Fragment mCurrentFragment;
    public String mCurrentFragmentId;

    /** Names a fragment so that gotoFragment can open it. */
    public static void registerFragment(String name, Class<? extends Fragment> fragment) {
        FRAGMENTS.put(name, fragment);
    }

    /** The activity that system services are asked from (this screen itself). */
    public android.app.Activity getPrimaryBaseActivity() {
        return this;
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
        mCurrentFragment = fragment;
        mCurrentFragmentId = name;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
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

    /** The key of this screen's festival skin; none unless the screen has one. */
    public com.microsoft.clarity.vi.a getGroupCodeInfo() {
        return null;
    }
}
