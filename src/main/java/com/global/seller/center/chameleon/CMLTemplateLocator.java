package com.global.seller.center.chameleon;

import android.text.TextUtils;

/**
 * Where a template is asked for: its domain (a Chameleon instance's name) and the element (the
 * key under which the domain's configuration names the template).
 */
public class CMLTemplateLocator {

    public final String domainName;

    public final String elementName;

    public CMLTemplateLocator(String domainName, String elementName) {
        this.domainName = domainName;
        this.elementName = elementName;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(domainName) && !TextUtils.isEmpty(elementName);
    }

    @Override
    public String toString() {
        return domainName + "/" + elementName;
    }
}
