package com.global.seller.center.products.data.beans;

/**
 * Result data with a message
 */
public class Data<T> {
    /**
     * Either field may be null. Nothing here sets or checks them.
     */
    public T data;
    public String message;
}
