/*
 * Supplies DAO options for the content provider. a() builds a new f from a.a_5, a.b and a k bound
 * to the provider's context, with a set to 2. b ignores its argument and returns a fresh a().
 */
package com.global.seller.center.middleware.storage.db;

import android.util.Log;

import com.microsoft.clarity.be0.f;
import com.microsoft.clarity.be0.k;
import com.microsoft.clarity.lk.a;
import com.taobao.steelorm.dao.AbsContentProvider;

public class DBContentProvider extends AbsContentProvider {

    @Override
    public f a() {
        Log.d("db-", "getDaoOptions...");
        f daoOptions = new f();
        daoOptions.a_6 = a.a_5;
        daoOptions.b = a.b;
        daoOptions.a_5 = new k(getContext());
        daoOptions.a = 2;
        return daoOptions;
    }
    @Override
    public f b(String s) {
        return a();
    }
}
