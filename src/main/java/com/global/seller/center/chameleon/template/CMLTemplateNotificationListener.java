package com.global.seller.center.chameleon.template;

/**
 * Hears the end of a template download.
 */
public interface CMLTemplateNotificationListener {

    void onNotify(CMLTemplateNotification notification);
}
