package com.global.seller.center.chameleon.template;

import com.global.seller.center.chameleon.CMLTemplateStatus;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

/**
 * What a template look-up found: its status, the engine's copy at hand and how long it took.
 */
public class CMLTemplateFetchResult {

    public final CMLTemplateStatus status;

    public final DXTemplateItem item;

    public long nanoSeconds;

    public CMLTemplateFetchResult(CMLTemplateStatus status, DXTemplateItem item) {
        this.status = status;
        this.item = item;
    }

    @Override
    public String toString() {
        return status + " " + item;
    }
}
