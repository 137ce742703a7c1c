/*
 * Shared base for welcome screens. It returns a fixed page name and reads an AutoQualify from the
 * arguments under key_qualify. When none is stored, it falls back to a default with adActive true
 * and marketPlace false. putQualify writes under the same key for callers that build those
 * arguments.
 */
package com.global.seller.center.business.ads.view.fragment;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.global.seller.center.business.ads.data.model.resp.AutoQualify;
import com.global.seller.center.middleware.ui.base.ViewBindingFragment;
import com.microsoft.clarity.g9.a;
import com.microsoft.clarity.zi.d;

public abstract class BaseWelcomeFragment<T extends ViewBinding> extends ViewBindingFragment<T> {
    public static final String QUALIFY_KEY = "key_qualify";
    /**
     * Never null once initData has run.
     */
    public AutoQualify qualify;

    @Override
    public String getUTPageName() {
        return "Page_Ads_Welcome";
    }

    @Override
    public String getUTSpm() {
        return a.h;
    }

    @Override
    public void initData(Bundle arguments, Bundle savedInstanceState) {
        this.qualify = arguments.getParcelable(QUALIFY_KEY);
        if (this.qualify == null) {
            this.qualify = new AutoQualify();
            qualify.adActive = true;
            qualify.marketPlace = false;
            qualify.policyLink = d.b();
        }
    }

    public static void putQualify(Bundle arguments, AutoQualify qualify) {
        arguments.putParcelable(QUALIFY_KEY, qualify);
    }
}
