/*
 * Holds one product's performance detail: its ID, name, main image and a list of improvement
 * checks. Each check has a qualified flag and an issue type. getProblem and isOnlyVideoIssue read
 * only the unqualified checks. The nested Improvement maps an issue type to a pair of string
 * resource IDs for its name and description. The Consumable flag starts false, and only
 * setConsumed changes it.
 */
package com.sc.lazada.addproduct.data.model.resp;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.global.seller.center.middleware.core.livedata.Consumable;
import com.sc.lazada.addproduct.AddProductResources;

import java.util.ArrayList;
import java.util.List;

public class ProductPerformanceDetail implements Consumable {
    public long productId;
    public String productName;
    public String mainImageUrl;
    /**
     * Its items are the nested Improvement class below, not the package-level model class of the
     * same name.
     */
    public List<Improvement> productImprovementResList;

    /**
     * Returns the issue type of every unqualified item in list order, keeping duplicates and
     * nulls. A null or empty list gives an empty result.
     */
    public List<String> getProblem() {
        List<String> result = new ArrayList<>();
        if (productImprovementResList == null || productImprovementResList.isEmpty()) {
            return result;
        }
        for (Improvement it : productImprovementResList) {
            if (!it.qualified) {
                result.add(it.issueType);
            }
        }
        return result;
    }

    // 是否只有视频改进项的问题 true只有这一个问题 false其他情况
    public boolean isOnlyVideoIssue() {
        if (productImprovementResList == null || productImprovementResList.isEmpty()) {
            return false;
        }
        // Stays false when every item is qualified, so a fully qualified list returns false.
        boolean isVideoIssue = false;
        for (Improvement it : productImprovementResList) {
            if (!it.qualified) {
                // Any other unqualified issue type ends the scan with false at once.
                if (!"missingVideo".equals(it.issueType)) {
                    return false;
                }
                isVideoIssue = true;
            }
        }
        return isVideoIssue;
    }

    /**
     * Being transient, the flag is skipped by Gson, so a parsed object starts unconsumed.
     */
    private transient boolean mConsumed;

    @Override
    public boolean isConsumed() {
        return mConsumed;
    }

    @Override
    public void setConsumed() {
        mConsumed = true;
    }

    public static class Improvement {
        public boolean qualified;
        public String issueType;

        @Nullable
        public Pair<Integer, Integer> getNameAndDesc() {
            // Switching on a null String throws NullPointerException, so null is returned first.
            // Issue types outside the six cases also give null.
            if (issueType == null) {
                return null;
            }
            switch (issueType) {
                case "wrongCategory":
                    return Pair.create(AddProductResources.StringRes2.add_product_advisor_performance_name_issue_wrong_category,
                            AddProductResources.StringRes2.add_product_advisor_performance_desc_issue_wrong_category);
                case "shortName":
                    return Pair.create(AddProductResources.StringRes2.add_product_advisor_performance_name_issue_short_name,
                            AddProductResources.StringRes2.add_product_advisor_performance_desc_issue_short_name);
                case "missingVideo":
                    return Pair.create(AddProductResources.StringRes2.add_product_advisor_performance_name_issue_miss_video,
                            AddProductResources.StringRes2.add_product_advisor_performance_desc_issue_miss_video);
                case "missingWhiteImage":
                    return Pair.create(AddProductResources.StringRes2.add_product_advisor_performance_name_issue_miss_white_image,
                            AddProductResources.StringRes2.add_product_advisor_performance_desc_issue_miss_white_image);
                case "missingLongImage":
                    return Pair.create(AddProductResources.StringRes2.add_product_advisor_performance_name_issue_miss_long_image,
                            AddProductResources.StringRes2.add_product_advisor_performance_desc_issue_miss_long_image);
                case "shortDescription":
                    return Pair.create(AddProductResources.StringRes2.add_product_advisor_performance_name_issue_short_desc,
                            AddProductResources.StringRes2.add_product_advisor_performance_desc_issue_short_desc);
            }
            return null;
        }
    }
}
