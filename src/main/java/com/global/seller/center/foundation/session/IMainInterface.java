package com.global.seller.center.foundation.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** What the main process offers plugin processes. Binder interface; Stub answers callers in the same process. */
public interface IMainInterface extends IInterface {
    void registerListener(ILoginListener listener) throws RemoteException;

    String getSession() throws RemoteException;

    void doAutoLogin(IMainToPluginListener listener) throws RemoteException;

    void updateQAUnreadCount(int count) throws RemoteException;

    void sendTodoParams(String typeId) throws RemoteException;

    void postString(int what, String value) throws RemoteException;

    abstract class Stub extends Binder implements IMainInterface {
        public static final String DESCRIPTOR = "com.global.seller.center.foundation.session.IMainInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMainInterface asInterface(IBinder binder) {
            return binder == null ? null : (IMainInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
