/*
 * Implemented by the host activity so tab fragments can report product changes, either generally
 * or tagged with their own tab key.
 */
package com.sc.lazada.addproduct.advisor;

public interface TabProductDataObservable {
    void notifyAllTabProductDataChange(String key);
    void notifyDataChange();
}
