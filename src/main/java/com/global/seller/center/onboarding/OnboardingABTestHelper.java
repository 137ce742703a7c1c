/*
 * Holds the A/B test settings for each country and records the exposure of the document-page test
 * variant.
 */
package com.global.seller.center.onboarding;

import tracking.AppTracker;

public class OnboardingABTestHelper {

    /**
     * Each country entry pairs a component name with a module id, and all six entries share the
     * same module id.
     */
    public enum ABTestEnum {
        SG("LAZADA_SG", "16451658802441"),
        TH("LAZADA_TH", "16451658802441"),
        MY("LAZADA_MY", "16451658802441"),
        VN("LAZADA_VN", "16451658802441"),
        PH("LAZADA_PH", "16451658802441"),
        ID("LAZADA_ID", "16451658802441");

        public String component;
        public String module;

        ABTestEnum(String component, String module) {
            this.component = component;
            this.module = module;
        }
    }

    /**
     * This always returns true after logging the exposure, so callers can use it inline as a
     * condition.
     */
    public static boolean markAbTestExposure() {
        AppTracker.trackExposure("Page_add_document","Page_add_document_abtest_1");
        return true;
    }

}
