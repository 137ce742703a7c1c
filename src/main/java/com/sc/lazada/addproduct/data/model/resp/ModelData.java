/*
 * Generic response envelope carrying a payload of type T, a success flag and an error message.
 */
package com.sc.lazada.addproduct.data.model.resp;

public class ModelData<T> {

    public String errorMsg;
    public T data;
    public boolean success;
}
