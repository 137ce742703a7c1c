package com.global.seller.center.foundation.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The main process's answer to a plugin's request. Binder interface; Stub answers callers in the same process. */
public interface IMainToPluginListener extends IInterface {
    void onSuccess() throws RemoteException;

    void onError(String code, String message) throws RemoteException;

    abstract class Stub extends Binder implements IMainToPluginListener {
        public static final String DESCRIPTOR = "com.global.seller.center.foundation.session.IMainToPluginListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMainToPluginListener asInterface(IBinder binder) {
            return binder == null ? null : (IMainToPluginListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
