/*
 * LiveData observer that shows a toast with the value returned by the changed object's a(context),
 * using the context supplied at construction.
 */
package com.global.seller.center.globalui.base;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.ri.a;

public class CommonInfoObserver implements Observer<a> {

    public final Context context;

    public CommonInfoObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onChanged(a info) {
        // A null emission throws here, because a is called on the value directly.
        ToastHelper.showToast(context, info.a(context));
    }
}
