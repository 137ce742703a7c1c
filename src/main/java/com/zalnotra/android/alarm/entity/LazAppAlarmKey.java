/*
 * Value holder for an alarm's scene, type and code, whose string form is the bizType_errorCode key
 * that the UT checker matches against.
 */
package com.zalnotra.android.alarm.entity;

import androidx.annotation.NonNull;

public class LazAppAlarmKey {
    public String bizScene; // alarm scene
    public String bizType;  // 业务类型
    public String errorCode;// 错误code

    public LazAppAlarmKey(){

    }

    public LazAppAlarmKey(String scene, String type, String errorCode){
        this.bizScene = scene;
        this.bizType = type;
        this.errorCode = errorCode;
    }

    public static String getKey(String type, String errorCode){
        // Plain concatenation: (cart, E1) gives cart_E1, and a null part is written as the text
        // null.
        return type+"_"+errorCode;
    }

    @NonNull
    @Override
    public String toString() {
        // bizScene plays no part in the key.
        return getKey(bizType, errorCode);
    }
}
