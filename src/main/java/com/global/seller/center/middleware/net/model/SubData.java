/*
 * Generic wrapper holding one value in its public data field.
 */
package com.global.seller.center.middleware.net.model;

import androidx.annotation.Keep;

@Keep
public class SubData<T> {

    public T data;
}
