/*
 * Does the same as CommonInfoObserver, but reads the context from the fragment on each change
 * instead of holding one, so no toast is shown while the fragment has no context.
 */
package com.global.seller.center.globalui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.ri.a;

public class FragmentCommonInfoObserver implements Observer<a> {

    public final Fragment fragment;

    public FragmentCommonInfoObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(a commonInfo) {
        Context context = fragment.getContext();
        // getContext returns null while the fragment is not attached; the message is dropped in
        // that case.
        if (context != null) {
            ToastHelper.showToast(context, commonInfo.a(context));
        }
    }
}
