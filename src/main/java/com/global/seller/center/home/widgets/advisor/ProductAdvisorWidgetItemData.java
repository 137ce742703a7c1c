/*
 * Holds one issue row: the count, shown as text, and its localized title. showIssues creates one
 * for each count that is not -1.
 */
package com.global.seller.center.home.widgets.advisor;

import java.io.Serializable;

public class ProductAdvisorWidgetItemData implements Serializable {

    public int num;
    public String advisorTitle;

    public ProductAdvisorWidgetItemData() {
    }

    public ProductAdvisorWidgetItemData(int num, String advisorTitle) {
        this.num = num;
        this.advisorTitle = advisorTitle;
    }

}
