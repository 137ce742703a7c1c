package com.global.seller.center.business.wallet.expandablerecycleradapter.model;

import java.util.List;

/**
 * A list item that holds child items, shown below it while it is expanded.
 */
public interface ExpandableListItem {

    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
