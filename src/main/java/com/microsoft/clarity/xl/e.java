package com.microsoft.clarity.xl;

import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductListView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;

import java.util.List;

/**
 * The common part of a select-item listener's select all, which an implementation runs before its
 * own: the list view itself has already marked the rows, so there is nothing more to do here.
 */
public class e {
    public static void a(CommonSelectProductListView.SelectItemListener listener,
                         List<CommonSelectProductItemData> items, boolean selected) {
    }
}
