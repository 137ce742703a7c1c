package com.microsoft.clarity.o00;

import com.sc.lazada.addproduct.data.model.AdvisorType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The product advisor's problem types, in the order of its tabs.
 */
public class d {
    public static List<String> a() {
        return new ArrayList<>(Arrays.asList(AdvisorType.SHORT_NAME, AdvisorType.WRONG_CATEGORY,
                AdvisorType.SHORT_DESCRIPTION, AdvisorType.MISSING_WHITE_IMAGE, AdvisorType.MISSING_LONG_IMAGE,
                AdvisorType.MISSING_VIDEO));
    }
}
