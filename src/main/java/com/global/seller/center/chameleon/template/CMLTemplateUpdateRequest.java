package com.global.seller.center.chameleon.template;

import com.global.seller.center.chameleon.CMLTemplate;

import d10.c_2;

/**
 * A template the engine asks to update.
 */
public class CMLTemplateUpdateRequest {

    public final CMLTemplate template;

    public CMLTemplateUpdateRequest(CMLTemplate template) {
        this.template = template;
    }

    public static CMLTemplateUpdateRequest from(c_2 item) {
        return new CMLTemplateUpdateRequest(item == null ? null : CMLTemplate.fromDXTemplateItem(item.a));
    }
}
