/*
 * Marks a value as handled so observer wrappers can skip redelivering it.
 */
package com.global.seller.center.middleware.core.livedata;

/**
 * 去除重复通告的Event。
 */
public interface Consumable {

    boolean isConsumed();

    void setConsumed();
}
