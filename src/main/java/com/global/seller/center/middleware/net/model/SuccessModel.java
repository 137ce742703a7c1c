/*
 * Holds one public boolean success field, kept by @Keep.
 */
package com.global.seller.center.middleware.net.model;

import androidx.annotation.Keep;

@Keep
public class SuccessModel {

    public boolean success;
}
