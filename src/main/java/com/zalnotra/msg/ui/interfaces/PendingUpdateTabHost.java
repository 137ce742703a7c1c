/*
 * Declares per-tab checks for whether a tab's data needs refreshing, and a way to clear its
 * pending refresh.
 */
package com.zalnotra.msg.ui.interfaces;

public interface PendingUpdateTabHost {

    public boolean needUpdateData(String tab);

    public void removePendingUpdate(String tab);
}
