package com.global.seller.center.globalui.base;

/**
 * A screen that names the page it shows, for lookups keyed by page.
 */
public interface ISpecificPageName {
    String obtainSpecificPage();
}
