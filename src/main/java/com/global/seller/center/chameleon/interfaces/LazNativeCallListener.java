/*
 * Callback contract: runs a native action on raw arguments and returns any result.
 */
package com.global.seller.center.chameleon.interfaces;

/**
 * 执行原生动作的回调
 */
public interface LazNativeCallListener {

    Object executeAction(Object[] args);
}
