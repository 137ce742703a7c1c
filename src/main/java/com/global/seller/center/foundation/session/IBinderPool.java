package com.global.seller.center.foundation.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Hands out the main process's binders. Binder interface; Stub answers callers in the same process. */
public interface IBinderPool extends IInterface {
    IBinder getMainBinder() throws RemoteException;

    abstract class Stub extends Binder implements IBinderPool {
        public static final String DESCRIPTOR = "com.global.seller.center.foundation.session.IBinderPool";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBinderPool asInterface(IBinder binder) {
            return binder == null ? null : (IBinderPool) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
