/*
 * Adds debug-only tracking of touches and draws to a FragmentActivity; it runs only when
 * EnvironmentHelper.isDebuggable() is true during onCreate. registerDebugCallbacks builds
 * debugItems with one item for the activity, then adds one more for each fragment view that gets
 * created. Each ACTION_MOVE calls b() on every item, and each draw of the window's decor view
 * calls c() on every item. Instances of c are created when the activity is created and when each
 * fragment is created and resumed, but they are not kept.
 */
package com.global.seller.center.middleware.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.microsoft.clarity.jl.a;
import com.microsoft.clarity.jl.c;

import java.util.ArrayList;
import java.util.List;

public class DebugBaseActivity extends FragmentActivity {

    /**
     * Stays null unless registerDebugCallbacks has run. Within this class the loops below are
     * reached only through paths guarded by isDebuggable().
     */
    public List<a> debugItems;

    public static final String FPT_OPT_TAG = "fptOpt";

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
            // Only move events count, not down or up.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                notifyTouched();
            }
        }
        // Notifying happens before delivery, and the event and its result pass through unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public final void recordDrawn() {
        for (int i = 0; i < debugItems.size(); i++) {
            debugItems.get(i).c();
        }
    }

    public final void notifyTouched() {
        for (int i = 0; i < debugItems.size(); i++) {
            debugItems.get(i).b();
        }
    }

    public void registerDebugCallbacks() {
        debugItems = new ArrayList<>();
        debugItems.add(new a(this, null, this.getClass().getSimpleName()));
        // The no-argument Handler posts to the thread running onCreate. The draw listener is
        // attached one second later, so draws in the first second are not recorded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                    @Override
                    public void onDraw() {
                        notifyDrawn(DebugBaseActivity.this);
                    }
                });
            }
        }, 1000);

        FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                new c(f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                // Runs every time a fragment's view is created, so a fragment whose view is
                // rebuilt gains one more item each time.
                getDebugItems(DebugBaseActivity.this).add(new a(DebugBaseActivity.this, f, f.getClass().getSimpleName()));
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentResumed(fm, f);
                new c(f.getClass().getSimpleName());
            }
        };
        // true makes the callbacks cover child fragments too.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
            registerDebugCallbacks();
            new c(this.getClass().getSimpleName());
        }
    }

    /**
     * Static accessors that the anonymous callbacks use. getDebugItems returns the live list
     * itself, so items added through it are seen by later loops.
     */
    public static void notifyDrawn(DebugBaseActivity debugBaseActivity) {
        debugBaseActivity.recordDrawn();
    }

    public static List getDebugItems(DebugBaseActivity activity) {
        return activity.debugItems;
    }
}
