package com.global.seller.center.foundation.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Told when the main process's login data (a marshalled LoginModule) changes. Binder interface; Stub answers callers in the same process. */
public interface ILoginListener extends IInterface {
    void onUpdateLoginData(byte[] loginData) throws RemoteException;

    abstract class Stub extends Binder implements ILoginListener {
        public static final String DESCRIPTOR = "com.global.seller.center.foundation.session.ILoginListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILoginListener asInterface(IBinder binder) {
            return binder == null ? null : (ILoginListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
