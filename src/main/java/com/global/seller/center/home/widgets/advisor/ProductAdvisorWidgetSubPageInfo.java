/*
 * Holds the issue rows for one pager page. The list is kept as given and may be empty, which
 * yields a blank page.
 */
package com.global.seller.center.home.widgets.advisor;

import java.io.Serializable;
import java.util.List;

public class ProductAdvisorWidgetSubPageInfo implements Serializable {
    public List<ProductAdvisorWidgetItemData> itemDataList;

    public ProductAdvisorWidgetSubPageInfo(List<ProductAdvisorWidgetItemData> itemDataList) {
        this.itemDataList = itemDataList;
    }

}
