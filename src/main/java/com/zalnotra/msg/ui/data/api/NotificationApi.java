/*
 * Gathers the endpoint name strings for the seller message inbox: label tabs, inbox list, message
 * detail and read receipt.
 */
package com.zalnotra.msg.ui.data.api;

public interface NotificationApi {
    String TABS = "mtop.oblaren.seller.message.label.list";
    String NOTIFICATIONS = "mtop.oblaren.seller.message.inbox.list";
    String DETAIL = "mtop.oblaren.seller.message.detail.get";

    String READ = "mtop.oblaren.seller.message.receipt.read";
}
