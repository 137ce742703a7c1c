/*
 * Typed message holding an int type plus a payload: a fastjson JSONObject, a String or a raw List,
 * chosen by the constructor, with the other payload fields left null. As a Parcelable, it is
 * written by writeToParcel and rebuilt by the Parcel constructor, both in the fixed order type,
 * JSON, string, list; the two must stay in step.
 */
package com.global.seller.center.dx.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Local Message
 *
 */

public class LocalMessage implements Parcelable {

    /**
     * Type codes 1 to 7 are plain int constants; nothing here checks that a message's type is one
     * of them.
     */
    public static final int MSG_GET_SEARCH_FIELD_IN_ORDER_PAGE = 1;


    public static final int MSG_GET_CUR_TAB_ORDER_STATUS = 2;

    /**
     * 获取当前搜索类型对应的请求接口
     */
    public static final int MSG_GET_CUR_SEARCH_ORDER_API = 3;

    /**
     * 当前点击的某一个item
     */
    public static final int MSG_CLICK_ORDER_ITEM = 4;

    /**
     * 开关
     */
    public static final int EVENT_SPU_CHECKBOX_WIDGET_SWITCH = 5;

    public static final int MSG_DO_ONBOARDING_TASK = 6;

    /**
     * update user agreement
     */
    public static final int MSG_UPDATE_USER_AGREEMENT = 7;

    /**
     * 消息类型
     */
    private int type;

    /**
     * json格式的消息
     */
    private JSONObject jsonValue;

    /**
     * 字符串格式的消息
     */
    private String stringValue;

    /**
     * 列表格式的消息
     */
    private List listValue;

    public LocalMessage(int type){
        this.type = type;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        // The JSONObject is written as a Serializable; a null payload is written as null and read
        // back as null.
        out.writeSerializable(jsonValue);
        out.writeString(stringValue);
        out.writeList(listValue);
    }

    /**
     * Builds objects through the Parcel constructor, so any subclass without its own CREATOR comes
     * back as a plain LocalMessage.
     */
    public static final Creator<LocalMessage> CREATOR = new Creator<LocalMessage>() {
        public LocalMessage createFromParcel(Parcel in) {
            return new LocalMessage(in);
        }

        public LocalMessage[] newArray(int size) {
            return new LocalMessage[size];
        }
    };

    public LocalMessage(int type, JSONObject value){
        this.type = type;
        this.jsonValue = value;
    }

    public LocalMessage(int type, String value){
        this.type = type;
        this.stringValue = value;
    }

    public LocalMessage(int type, List value){
        this.type = type;
        this.listValue = value;
    }

    public LocalMessage(Parcel in){
        type = in.readInt();
        jsonValue = (JSONObject) in.readSerializable();
        stringValue = in.readString();
        // List elements are rebuilt with this class's loader; a null list written by writeList
        // comes back as null.
        listValue = in.readArrayList(LocalMessage.class.getClassLoader());
    }

    public JSONObject getJsonValue() {
        return jsonValue;
    }

    public List getListValue() {
        return listValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public int getType() {
        return type;
    }

    public void setJsonValue(JSONObject jsonValue) {
        this.jsonValue = jsonValue;
    }

    public void setListValue(List listValue) {
        this.listValue = listValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setType(int type) {
        this.type = type;
    }
}
