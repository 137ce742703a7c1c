package com.taobao.qianniu.qap.plugin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the QAP runtime's page request: which plugin page to open, with its parameters. It
 * travels in the page record to the activity that hosts the page.
 */
public class QAPAppPageIntent implements Parcelable {
    public final int type;
    public String spaceId;
    public String appId;
    public String appKey;
    public String pageValue;
    public JSONObject pageParams;
    public String activityClass;
    public Bundle argumentsBundle;

    public QAPAppPageIntent(int type) {
        this.type = type;
    }

    protected QAPAppPageIntent(Parcel in) {
        type = in.readInt();
        spaceId = in.readString();
        appId = in.readString();
        appKey = in.readString();
        pageValue = in.readString();
        String params = in.readString();
        pageParams = params == null ? null : JSON.parseObject(params);
        activityClass = in.readString();
        argumentsBundle = in.readBundle(getClass().getClassLoader());
    }

    public static final Creator<QAPAppPageIntent> CREATOR = new Creator<QAPAppPageIntent>() {
        @Override
        public QAPAppPageIntent createFromParcel(Parcel in) {
            return new QAPAppPageIntent(in);
        }

        @Override
        public QAPAppPageIntent[] newArray(int size) {
            return new QAPAppPageIntent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(spaceId);
        dest.writeString(appId);
        dest.writeString(appKey);
        dest.writeString(pageValue);
        dest.writeString(pageParams == null ? null : pageParams.toJSONString());
        dest.writeString(activityClass);
        dest.writeBundle(argumentsBundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public String getPageValue() {
        return pageValue;
    }

    public void setPageParams(JSONObject pageParams) {
        this.pageParams = pageParams;
    }

    public JSONObject getPageParams() {
        return pageParams;
    }

    public String getActivityClass() {
        return activityClass;
    }

    public Bundle getArgumentsBundle() {
        return argumentsBundle;
    }
}
