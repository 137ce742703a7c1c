package com.sc.lazada.addproduct.advisor;

/**
 * Lets a tab page ask whether a data change was recorded for it before its page existed.
 */
public interface PendingUpdateTabHost {

    /**
     * @param observerKey key of the tab
     * @return true if pending update
     */
    boolean needUpdateProductData(String observerKey);

}
