/*
 * Extends the globalui compat base activity so that both page-name hooks, alias from
 * IPageNameTransfer and obtainSpecificPage from ISpecificPageName, return getPageName(). It also
 * overrides the creation of the loading and progress dialogs.
 */
package com.global.seller.center.middleware.ui.base;

import android.app.Dialog;

import androidx.annotation.Nullable;

import com.global.seller.center.globalui.base.ISpecificPageName;
import com.global.seller.center.globalui.statelayout.LoadingDialog;
import com.microsoft.clarity.dm.a;
import com.taobao.monitor.procedure.IPageNameTransfer;

public class AbsBaseCompatActivity extends com.global.seller.center.globalui.base.AbsBaseCompatActivity
        implements IPageNameTransfer,
        ISpecificPageName {

    @Override
    public String alias() {
        return getPageName();
    }

    @Override
    public String obtainSpecificPage() {
        return getPageName();
    }

    @Nullable
    @Override
    public LoadingDialog createLoadingDialog() {
        // Each call builds a new instance bound to this activity.
        return new a(this);
    }

    @Nullable
    @Override
    public Dialog createProgressDialog() {
        return new com.microsoft.clarity.xd0.b(this);
    }
}
