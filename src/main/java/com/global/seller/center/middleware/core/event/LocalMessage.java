/*
 * Wraps an in-app event as an int type code plus an optional payload, which is a JSONObject, a
 * String or a List. Each typed constructor fills just one payload and leaves the others null,
 * though the setters can fill several. The object crosses Parcel boundaries through CREATOR, which
 * rebuilds it with the Parcel constructor in the order writeToParcel uses.
 */
package com.global.seller.center.middleware.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class LocalMessage implements Parcelable{

    /**
     * Receivers match on the int value only, so a new type should take a number above 40, the
     * current highest.
     */
    public final static int QAP_PACKAGE_DOWNLOADED = 1;
    public final static int IM_SEND_PRODUCTS = 2;
    public final static int IM_SEND_ORDERS = 3;
    public final static int WORKBENCH_TODO_FINISH = 4;
    public final static int IM_SETTING_ME_SAVING = 5;
    public final static int IM_QUICK_REPLY_CHANGE = 6;
    public final static int QAP_MODIFY_CONTAINER_LOADING = 7;
    public final static int IM_SEND_VOUCHERS = 8;
    public final static int WORKBENCH_TORIAL_FINISH = 9;
    public final static int WORKBENCH_TODO_COMPLETE = 10;
    public final static int LOGIN_SECURE_PARAMS = 11;
    public final static int WORKBENCH_LOAD_CUSTOM_UI = 12; //更新workbench中的自定义模块
    public final static int WORKBENCH_LOAD_CUSTOM_UI_ERROR = 13; //更新自定义模块失败
    public final static int WORKBENCH_LOAD_CUSTOM_UI_CACHE = 14;
    public final static int PLUGIN_SESSION_REFRESH = 15;
    /**
     * Declared among the teens but numbered 40, while its failure counterpart below is 16; values
     * do not follow declaration order, so check all of them when picking a number.
     */
    public final static int IM_STAR_CONVERSATION =40; //IM星标消息
    public final static int IM_STAR_CONVERSATION_FAIL= 16; //IM星标消息
    public final static int MSG_GROWTH_SIGN_UP = 17;
    public final static int GET_HOME_PROTOCOL_DATA_SUCCESS = 18; //GET_HOME_PROTOCOL_DATA success
    public final static int GET_HOME_PROTOCOL_CACHE_DATA_SUCCESS = 19; //GET_HOME_PROTOCOL_DATA success
    public final static int GET_HOME_PROTOCOL_DATA_FAILED = 20; //GET_HOME_PROTOCOL_DATA failed
    public static final int MSG_SHARE = 21;
    public static final int MSG_GET_SEARCH_FIELD_IN_ORDER_PAGE = 22;
    public static final int MSG_GET_CUR_TAB_ORDER_STATUS = 23; //获取当前的订单Tab
    public static final int MSG_GET_CUR_SEARCH_ORDER_API = 24; //获取当前订单搜索时请求的API
    public static final int MSG_CLICK_ORDER_ITEM = 25;
    /**
     * Numbered 39 although placed between 25 and 26.
     */
    public final static int EVENT_CLEAR_CACHE = 39;
    public final static int EVENT_SPU_CHECKBOX_WIDGET_SWITCH = 26;
    public final static int MSG_DO_ONBOARDING_TASK = 27;
    public final static int MSG_UPDATE_USER_AGREEMENT = 28;
    public final static int MSG_UPDATE_USER_INFO = 29;
    public final static int MSG_SELECT_COUNTRY = 30;
    public final static int MSG_HIDE_HOME_WIDGET = 31;
    public final static int MSG_SWITCH_HOME_FRAGMENT = 32;
    public final static int MSG_REFRESH_HOMEPAGE = 33;
    public final static int MSG_CLOSE_CURRENT_ACTIVITY = 34;
    public final static int MSG_QA_DETAIL_HAVE_FOCUS = 35;
    public final static int MSG_QA_DETAIL_REMOVE_FOCUS = 36;
    public final static int MSG_QA_REFRESH_LIST = 37;
    public final static int MSG_MODIFY_FREESHIPPING_ATTR = 38; //当前免邮T标签变更
    private JSONObject jsonValue;
    /**
     * Raw List whose elements pass through Parcel.writeList, so each must be a kind Parcel can
     * write, such as String, Parcelable or Serializable, or writing throws.
     */
    private List listValue;
    private String stringValue;
    private int type;

    public LocalMessage(int type){
        this.type = type;
    }

    /**
     * Example: new LocalMessage(MSG_SHARE, json) gives type 21 with jsonValue set, while
     * stringValue and listValue stay null.
     */
    public LocalMessage(int type, JSONObject jsonValue) {
        this.type = type;
        this.jsonValue = jsonValue;
    }

    public LocalMessage(int type, String stringValue) {
        this.type = type;
        this.stringValue = stringValue;
    }

    public LocalMessage(int type, List listValue) {
        this.type = type;
        this.listValue = listValue;
    }


    /**
     * Fields must be read in the same order writeToParcel writes them: int, Serializable, String,
     * List.
     */
    public LocalMessage(Parcel in) {
        type = in.readInt();
        // fastjson's JSONObject is Serializable, so it round-trips this way, and a null written by
        // writeToParcel comes back as null.
        jsonValue = (JSONObject) in.readSerializable();
        stringValue = in.readString();
        // Element classes are resolved with this class's loader, and a null list written by
        // writeList reads back as null.
        listValue = in.readArrayList(LocalMessage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three payload slots are written even when null, which keeps the layout fixed
        // whichever constructor built the message.
        dest.writeInt(type);
        dest.writeSerializable(jsonValue);
        dest.writeString(stringValue);
        dest.writeList(listValue);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Required by Parcelable: Android looks up this static field to rebuild messages and arrays of
     * them.
     */
    public static final Creator<LocalMessage> CREATOR = new Creator<LocalMessage>() {
        @Override
        public LocalMessage createFromParcel(Parcel in) {
            return new LocalMessage(in);
        }

        @Override
        public LocalMessage[] newArray(int size) {
            return new LocalMessage[size];
        }
    };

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
