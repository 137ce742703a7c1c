/*
 * View-type constants for ads list rows; Product returns TYPE_PRODUCT.
 */
package com.global.seller.center.business.ads.data.model;

/**
 * Desc: 类型
 */
public interface TypeDatas {

    int TYPE_AD_INFO = 1;
    int TYPE_TOPBAR = 2;
    int TYPE_PRODUCT = 3;
    int TYPE_FOOTER = 4;
}
