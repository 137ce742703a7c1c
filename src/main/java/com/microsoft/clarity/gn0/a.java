package com.microsoft.clarity.gn0;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The main-thread scheduler: work is posted to the main looper. */
public class a {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    public static Scheduler c() {
        return MAIN_THREAD;
    }
}
