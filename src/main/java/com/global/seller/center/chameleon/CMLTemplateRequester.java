package com.global.seller.center.chameleon;

import com.alibaba.fastjson.JSONObject;

/**
 * A request for a template: its locator, the template the caller names itself ({name, version,
 * url}, which wins over the configuration), and the template found for it last.
 */
public class CMLTemplateRequester {

    private final CMLTemplateLocator locator;

    private final JSONObject specificTemplateData;

    private CMLTemplate potentialTemplate;

    public CMLTemplateRequester(CMLTemplateLocator locator) {
        this(locator, null);
    }

    public CMLTemplateRequester(CMLTemplateLocator locator, JSONObject specificTemplateData) {
        this.locator = locator;
        this.specificTemplateData = specificTemplateData;
    }

    public CMLTemplateLocator getLocator() {
        return locator;
    }

    public JSONObject getSpecificTemplateData() {
        return specificTemplateData;
    }

    public boolean isValid() {
        return locator != null && locator.isValid();
    }

    public CMLTemplate getPotentialTemplate() {
        return potentialTemplate;
    }

    public void setPotentialTemplate(CMLTemplate potentialTemplate) {
        this.potentialTemplate = potentialTemplate;
    }

    /** Whether a template found before is used again instead of a new look-up. */
    public boolean isCachePotentialTemplate() {
        return potentialTemplate != null;
    }

    @Override
    public String toString() {
        return "CMLTemplateRequester{" + locator + ", " + specificTemplateData + "}";
    }
}
