/*
 * Lists the string keys for each kind of product issue, such as a short name or a missing video.
 * The StringDef lets lint flag other strings passed where an AdvisorType is expected.
 */
package com.sc.lazada.addproduct.data.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        AdvisorType.WRONG_CATEGORY,
        AdvisorType.SHORT_NAME,
        AdvisorType.SHORT_DESCRIPTION,
        AdvisorType.MISSING_LONG_IMAGE,
        AdvisorType.MISSING_WHITE_IMAGE,
        AdvisorType.MISSING_VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface AdvisorType {
    // These literal values are what TabModel compares its key against, so they must match the keys
    // in the data.
    String WRONG_CATEGORY = "wrongCategory";
    String SHORT_DESCRIPTION = "shortDescription";
    String SHORT_NAME = "shortName";
    String MISSING_LONG_IMAGE = "missingLongImage";
    String MISSING_WHITE_IMAGE = "missingWhiteImage";
    String MISSING_VIDEO = "missingVideo";
}
