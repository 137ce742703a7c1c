package com.microsoft.clarity.lk;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.storage.db.DBProvider;

/** The signed-in account's database: d() the instance, c() its provider. */
public class b {

    private static final b INSTANCE = new b();

    private DBProvider provider;
    private String account;

    public static b d() {
        return INSTANCE;
    }

    public synchronized DBProvider c() {
        String user = LoginModule.getInstance().getUserId();
        if (provider == null || !String.valueOf(user).equals(account)) {
            account = String.valueOf(user);
            provider = new DBProvider(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), account);
        }
        return provider;
    }
}
