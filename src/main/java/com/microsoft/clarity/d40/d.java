package com.microsoft.clarity.d40;

import com.sc.lazada.bean.ComponentTreeBean;

/**
 * Holds the store page being decorated, for the store builder screens that save its modules,
 * publish and share it.
 */
public class d {

    private static final d INSTANCE = new d();

    private ComponentTreeBean.GlobalData globalData;
    private String shopUrl;
    private String shopName;
    private String shopLogo;

    public static d c() {
        return INSTANCE;
    }

    public ComponentTreeBean.GlobalData a() {
        return globalData;
    }

    /** The help page the store builder opens. */
    public String b() {
        return "store_builder_help";
    }

    public String d() {
        return shopUrl;
    }

    public String e() {
        return shopLogo;
    }

    public String f() {
        return shopName;
    }

    public void g(ComponentTreeBean.GlobalData globalData) {
        this.globalData = globalData;
    }

    public void h(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void i(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void j(String shopName) {
        this.shopName = shopName;
    }
}
