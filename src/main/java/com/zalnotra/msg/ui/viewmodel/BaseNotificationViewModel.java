/*
 * Holds the shared repository and a map of notification tabs keyed by labelCode, which addTab
 * creates on first use. Adding a tab whose labelCode is already present replaces the earlier
 * entry. Clearing or removing before any add does nothing, and the remove methods then return
 * null.
 */
package com.zalnotra.msg.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.globalui.viewmodel.LoadingRxAndroidViewModel;
import com.zalnotra.msg.ui.data.model.NotificationTab;
import com.microsoft.clarity.fx.a;

public class BaseNotificationViewModel extends LoadingRxAndroidViewModel {
    public final a repository = a.a();

    public ArrayMap<String, NotificationTab> tabsByLabel;

    public BaseNotificationViewModel(@NonNull Application application) {
        super(application);
    }

    public void addTab(NotificationTab tab) {
        if (tabsByLabel == null) {
            tabsByLabel = new ArrayMap<>();
        }
        tabsByLabel.put(tab.labelCode, tab);
    }

    public void clearTabs() {
        if (tabsByLabel != null) {
            tabsByLabel.clear();
        }
    }

    public NotificationTab removeTabByLabel(String labelCode) {
        if (tabsByLabel == null) {
            return null;
        }
        return tabsByLabel.remove(labelCode);
    }

    public NotificationTab removeTab(NotificationTab tab) {
        // A null tab returns null without touching the map.
        if (tab == null) {
            return null;
        }
        return removeTabByLabel(tab.labelCode);
    }
}
