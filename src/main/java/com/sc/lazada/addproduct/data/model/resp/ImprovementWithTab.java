/*
 * Immutable pairing of an Improvement with its TabModel list, both stored as given at
 * construction.
 */
package com.sc.lazada.addproduct.data.model.resp;

import com.sc.lazada.addproduct.data.model.Improvement;
import com.sc.lazada.addproduct.data.model.TabModel;

import java.util.List;

public class ImprovementWithTab {

    public final Improvement improvement;
    public final List<TabModel> tabs;

    public ImprovementWithTab(Improvement improvement, List<TabModel> tabs) {
        this.improvement = improvement;
        this.tabs = tabs;
    }
}
