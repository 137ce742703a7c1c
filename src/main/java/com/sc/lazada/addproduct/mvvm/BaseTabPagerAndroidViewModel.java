/*
 * Tip-aware pager view model that also remembers which TabModel it shows. setTab stores the tab
 * and, unless skipTabTip is true, installs the tab's own tip so rebuilt lists start with it.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sc.lazada.addproduct.data.model.TabModel;

public class BaseTabPagerAndroidViewModel extends BaseTipPagerAndroidViewModel {
    public TabModel tab;
    public boolean skipTabTip;

    public BaseTabPagerAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTab(TabModel tab, boolean skipTabTip) {
        this.tab = tab;
        this.skipTabTip = skipTabTip;
        // tab.createTabTip() is called only when the tip is not skipped, so tab must be non-null
        // in that case.
        if (!skipTabTip)
            this.setTip(tab.createTabTip());
    }
}
