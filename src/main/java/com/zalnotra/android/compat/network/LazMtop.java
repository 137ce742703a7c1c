/*
 * Holds one lazily built network client shared across the app. initMtop creates it once with
 * double-checked locking on the volatile field. getMtopInstance, when nothing exists yet, asks the
 * registered init listener to force initialisation, then returns whatever the field holds.
 */
package com.zalnotra.android.compat.network;

import android.util.Log;

import com.zalnotra.android.ConfigEnv;
import com.zalnotra.android.common.LazGlobal;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;

public class LazMtop {

    private static volatile Mtop mtopInstance;
    private static LazMtopInitListener mLazMtopInitListener;

    public static Mtop getMtopInstance() {
        Log.i("init_task", "getMtopInstance--" + mtopInstance);
        // If no listener is registered, or the field is still unset after forceInitMtop, this
        // returns null.
        if (mtopInstance == null) {
            LazMtopInitListener listener = mLazMtopInitListener;
            if (listener != null) {
                listener.forceInitMtop();
            }
        }
        return mtopInstance;
    }

    public static void initMtop(EnvModeEnum mode) {
        Log.i("init_task", "initMtop--" + mtopInstance);
        if (mtopInstance == null) {
            // The lock is the LazMtopClient class object. The second null check stops two racing
            // callers from each building an instance, and a later call's mode is ignored once one
            // exists.
            synchronized (LazMtopClient.class) {
                if (mtopInstance == null) {
                    Mtop mtop = Mtop.instance("INNER", LazGlobal.sApplication, ConfigEnv.TTID);
                    mtop.K(mode);
                    mtopInstance = mtop;
                }
            }
        }
    }

    public static void registerMtopInitListener(LazMtopInitListener listener) {
        mLazMtopInitListener = listener;
    }

}
