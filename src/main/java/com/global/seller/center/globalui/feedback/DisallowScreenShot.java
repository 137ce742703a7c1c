package com.global.seller.center.globalui.feedback;

/**
 * 基础页面禁止截屏
 */
public interface DisallowScreenShot {
}
