/*
 * Adds a map of tabs keyed by TabModel.key to the advisor view model, plus the abstract getTabs
 * that subclasses fill. The map is created on the first putTab. Putting a second tab with the same
 * key replaces the first, and removing before any put returns null.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.sc.lazada.addproduct.data.model.TabModel;

import java.util.List;

public abstract class BaseAdvisorTabViewModel extends BaseAdvisorViewModel {
    public ArrayMap<String, TabModel> tabMap;

    public void putTab(TabModel tabModel) {
        if (tabMap == null) {
            tabMap = new ArrayMap<>();
        }
        tabMap.put(tabModel.key, tabModel);
    }

    public TabModel removeTab(TabModel tabModel) {
        return removeTabByKey(tabModel.key);
    }

    public TabModel removeTabByKey(String key) {
        if (tabMap == null) {
            return null;
        }
        return tabMap.remove(key);
    }

    public BaseAdvisorTabViewModel(@NonNull Application application) {
        super(application);
    }

    public abstract List<TabModel> getTabs();
}
