/*
 * Generic wrapper that pairs a result of type T with an error message string.
 */
package com.sc.lazada.order.protocol;

public class ResultData<T> {
    public T result;
    public String errorMsg;
}
