package com.global.seller.center.globalui.tabs;

/**
 * A pager adapter that gives each tab a KWTabModel.
 */
public interface KWTabModelAdapter {
    KWTabModel getTabModel(int position);
}
