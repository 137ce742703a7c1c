/*
 * Holds a page component's context, typed data, type, key and status, with setters that return
 * this so calls can be chained. parseJson, bindData and createView do nothing here and are meant
 * to be overridden; handleResult only notifies the registered data callback.
 */
package com.sc.lazada.component;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

public class BaseComponent<T> {
    public Context context;
    public T data;
    /**
     * Stays -1 until setStatus is called.
     */
    public int status = -1;
    public int type;
    public String key;
    public OnGetDataCallBack dataCallback;

    public BaseComponent(Context context) {
        this.context = context;
    }

    /**
     * The intent is ignored; the callback runs only if one has been set.
     */
    public void handleResult(Intent intent){
        if(dataCallback!=null){
            dataCallback.onGetData();
        }
    }
    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public String getKey(){
        return key;
    }

    public int getStatus(){
        return status;
    }


    public BaseComponent setData(Object object) {
        // The cast is unchecked, so a wrongly typed object fails only later, where the data is
        // used as T.
        this.data = (T)object;
        return this;
    }

    public BaseComponent setType(int type) {
        this.type = type;
        return this;
    }


    public BaseComponent parseJson(JSONObject component) {
        return this;
    }

    public void bindData(T t) {
    }

    public View createView() {
        return null;
    }

    public BaseComponent setKey(String key) {
        this.key = key;
        return this;
    }

    public void setDataCallback(OnGetDataCallBack dataCallback){
        this.dataCallback = dataCallback;
    }

    public void setStatus(int status){
        this.status = status;
    }
    /**
     * 数据回调
     */
    public interface OnGetDataCallBack {
        void onGetData();
    }
}
