package com.taobao.android.dinamicx;

import com.microsoft.clarity.n80.e;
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
        e template = new e();
        template.a_6 = item.a;
        template.a_7 = item.b;
        template.b_4 = item.c;
        e found = f(template);
        if (found == null) {
            return null;
        }
        DXTemplateItem local = new DXTemplateItem();
        local.a = found.a_6;
        local.b = found.a_7;
        local.c = found.b_4;
        return local;
    }
}
