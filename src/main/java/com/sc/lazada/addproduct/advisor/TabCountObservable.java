/*
 * Receives a count for a tab identified by a string key.
 */
package com.sc.lazada.addproduct.advisor;

public interface TabCountObservable {

    void notifyTabCountUpdate(String tabModel, int count);

}
