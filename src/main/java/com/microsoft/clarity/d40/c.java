package com.microsoft.clarity.d40;

import com.alibaba.fastjson.JSON;
import com.sc.lazada.bean.ComponentTreeBean;
import com.sc.lazada.storebuilder.ModelManager;
import com.sc.lazada.storebuilder.ViewManager;

/**
 * The store builder's page loader: asks ModelManager for the page and hands the parsed tree to
 * ViewManager.
 */
public class c {

    public ViewManager viewManager;
    public ModelManager modelManager = new ModelManager(this);

    public c(ViewManager viewManager) {
        this.viewManager = viewManager;
    }

    /** The page could not be had: the store cannot be decorated here. */
    public void a() {
        ((com.global.seller.center.middleware.ui.base.AbsBaseActivity) viewManager.getContext()).hideProgress();
        viewManager.showCannotOperateDialog();
    }

    /** Starts loading the page. */
    public void b() {
        modelManager.requestDecorationFlag();
    }

    /** The page tree arrived as JSON text. */
    public void c(String result) {
        viewManager.renderComponents(JSON.parseObject(result, ComponentTreeBean.class));
    }
}
