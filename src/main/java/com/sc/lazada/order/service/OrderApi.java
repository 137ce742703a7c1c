/*
 * Holds the mtop API names that the POST annotations in OrderService refer to, for the
 * ready-to-ship steps, printing and order detail.
 */
package com.sc.lazada.order.service;

public interface OrderApi {
    String RTS_VALIDATE = "mtop.oblaren.seller.order.rts.validateForApp";
    String RTS_UPDATE = "mtop.oblaren.seller.order.invoice.updateForAPP";
    String RTS_CONFIRM = "mtop.oblaren.seller.order.rts.confirmForAPP";
    String ORDER_PRINT = "mtop.oblaren.seller.order.printForAPP";
    String ORDER_DETAIL = "mtop.lazada.lsms.order.detailinfo";
}
