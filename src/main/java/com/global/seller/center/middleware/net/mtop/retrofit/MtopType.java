/*
 * Closed set of three constants, comparable with == and usable in switch.
 */
package com.global.seller.center.middleware.net.mtop.retrofit;

public enum MtopType {
    AUTO_LOGIN,
    BUSINESS,
    BUILDER;
}
