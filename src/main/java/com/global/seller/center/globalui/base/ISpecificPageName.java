package com.global.seller.center.globalui.base;

/** A screen that names the page it stands for. */
public interface ISpecificPageName {
    String obtainSpecificPage();
}
