package com.taobao.android.dinamicx;

import com.microsoft.clarity.n80.DXTemplateInfo;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

/**
 * Stand-in for the DinamicX engine router as the chat's message cards name it: the router (l) that
 * also takes template descriptors (DXTemplateItem: name a, version b, URL c).
 */
public class o0_2 extends l {

    public o0_2(DXEngineConfig config) {
        super(config);
    }

    /**
     * The local copy of a template, or null when there is none.
     */
    public DXTemplateItem f(DXTemplateItem item) {
        DXTemplateInfo template = new DXTemplateInfo();
        template.name = item.a;
        template.version = item.b;
        template.url = item.c;
        DXTemplateInfo found = f(template);
        if (found == null) {
            return null;
        }
        DXTemplateItem local = new DXTemplateItem();
        local.a = found.name;
        local.b = found.version;
        local.c = found.url;
        return local;
    }
}
