package com.global.seller.center.chameleon.dialog;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.CMLTemplateLocator;
import com.global.seller.center.chameleon.CMLTemplateRequester;

/**
 * A Chameleon dialog: the template it shows ({name, version, url}, or the domain's element), the
 * data bound to it, and the style and tracking of the base.
 */
public class CMLDialogConfig extends CMLDialogConfigBase {

    public JSONObject templateJSON;

    public String elementName;

    public JSONObject bizJSON;

    public CMLDialogConfig(String identifier) {
        super(identifier);
    }

    public CMLDialogConfig setTemplateJSON(JSONObject templateJSON) {
        this.templateJSON = templateJSON;
        return this;
    }

    public CMLDialogConfig setElementName(String elementName) {
        this.elementName = elementName;
        return this;
    }

    public CMLDialogConfig setBizJSON(JSONObject bizJSON) {
        this.bizJSON = bizJSON;
        return this;
    }

    public JSONObject getBizJSON() {
        return bizJSON;
    }

    public CMLTemplateRequester obtainCMLTemplateRequester(String domainName) {
        return new CMLTemplateRequester(new CMLTemplateLocator(domainName, elementName), templateJSON);
    }
}
