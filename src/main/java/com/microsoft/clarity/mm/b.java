package com.microsoft.clarity.mm;

import com.taobao.orange.OrangeConfig;

/**
 * The example pictures the onboarding forms show beside a document to upload, from the Orange
 * namespace "onboarding" (none when it gives none).
 */
public class b {
    /** The example of a brand's authorization letter. */
    public static String b() {
        return OrangeConfig.getInstance().getConfig("onboarding", "authorization_letter_example", "");
    }

    /** The example of a business registration document. */
    public static String c() {
        return OrangeConfig.getInstance().getConfig("onboarding", "business_document_example", "");
    }
}
