package com.microsoft.clarity.ix;

import com.zalnotra.msg.ui.dto.MessageItemData;

/**
 * Q&A list statuses.
 */
public class a {
    /** Whether a list status is that of reported questions, which can't be bookmarked. */
    public static boolean a(String status) {
        return MessageItemData.STATUS_REPORTED.equals(status);
    }
}
