package com.global.seller.center.chameleon.orange;

import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateFetchStatus;

/**
 * The template a domain's configuration names for an element, and which configuration named it.
 */
public class CMLQueryOrangeTemplateResult {

    public final CMLTemplate template;

    public final CMLTemplateFetchStatus fetchStatus;

    public CMLQueryOrangeTemplateResult(CMLTemplate template, CMLTemplateFetchStatus fetchStatus) {
        this.template = template;
        this.fetchStatus = fetchStatus;
    }
}
