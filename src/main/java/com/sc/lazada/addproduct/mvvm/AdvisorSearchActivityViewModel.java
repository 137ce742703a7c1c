/*
 * Builds the search screen's tab list once at construction by wrapping each name returned by d.a()
 * in a TabModel. getTabs returns that same list instance every time.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.microsoft.clarity.o00.d;
import com.sc.lazada.addproduct.data.model.TabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能选品搜索页面
 *
 */
public class AdvisorSearchActivityViewModel extends BaseAdvisorTabViewModel {

    public final List<TabModel> tabs;

    public AdvisorSearchActivityViewModel(@NonNull Application application) {
        super(application);
        List<String> names = d.a();
        // Sized to the number of names so that adding one TabModel per name needs no regrowth.
        tabs = new ArrayList<>(names.size());
        for (String s : names) {
            tabs.add(new TabModel(s));
        }
    }

    @Override
    public List<TabModel> getTabs() {
        return tabs;
    }
}
