package com.global.seller.center.chameleon.template;

import com.global.seller.center.chameleon.CMLTemplate;
import com.taobao.android.dinamicx.n0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A template download: the engine to download with, the templates and who hears the end.
 */
public class CMLTemplateDownloadParam {

    public n0_2 dxEngine;

    public List<CMLTemplate> templateList = new ArrayList<>();

    public CMLTemplateNotificationListener listener;

    public boolean isValid() {
        return dxEngine != null && templateList != null && !templateList.isEmpty();
    }
}
