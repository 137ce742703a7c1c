package com.global.seller.center.chameleon.template;

import com.global.seller.center.chameleon.CMLTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of a template download: the templates now at hand, those that failed and those to update.
 */
public class CMLTemplateNotification {

    public List<CMLTemplate> finishedTemplateList = new ArrayList<>();

    public List<CMLTemplate> failedTemplateList = new ArrayList<>();

    public List<CMLTemplateUpdateRequest> updateRequestList = new ArrayList<>();

    @Override
    public String toString() {
        return "finished " + finishedTemplateList + ", failed " + failedTemplateList;
    }
}
