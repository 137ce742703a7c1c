package com.microsoft.clarity.d40;

import com.sc.lazada.bean.ComponentTreeBean;

/**
 * Holds the store page being decorated, for the store builder screens that save its modules.
 */
public class d {

    private static final d INSTANCE = new d();

    private ComponentTreeBean.GlobalData globalData;

    public static d c() {
        return INSTANCE;
    }

    public ComponentTreeBean.GlobalData a() {
        return globalData;
    }

    public void g(ComponentTreeBean.GlobalData globalData) {
        this.globalData = globalData;
    }
}
