package com.taobao.qianniu.qap.stack;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.QAPAppPageIntent;
import com.taobao.qianniu.qap.plugin.packages.QAPAppPage;

import java.io.File;

/**
 * One page on a plugin's page stack: the plugin, its page, the request that opened it, the token
 * that names it on the stack and the fragment class it is shown in.
 */
public class QAPAppPageRecord implements Parcelable {
    private final QAPApp app;
    private final QAPAppPage page;
    private final QAPAppPageIntent pageIntent;
    private String token;
    private String pageClassName;
    private int callerRequestId = -1;

    public QAPAppPageRecord(QAPApp app, QAPAppPage page, QAPAppPageIntent pageIntent) {
        this.app = app;
        this.page = page;
        this.pageIntent = pageIntent;
    }

    protected QAPAppPageRecord(Parcel in) {
        String folder = in.readString();
        String json = in.readString();
        app = folder == null ? null : new QAPApp(new File(folder), JSON.parseObject(json));
        page = in.readParcelable(QAPAppPage.class.getClassLoader());
        pageIntent = in.readParcelable(QAPAppPageIntent.class.getClassLoader());
        token = in.readString();
        pageClassName = in.readString();
        callerRequestId = in.readInt();
    }

    public static final Creator<QAPAppPageRecord> CREATOR = new Creator<QAPAppPageRecord>() {
        @Override
        public QAPAppPageRecord createFromParcel(Parcel in) {
            return new QAPAppPageRecord(in);
        }

        @Override
        public QAPAppPageRecord[] newArray(int size) {
            return new QAPAppPageRecord[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(app == null ? null : app.getFolder().getPath());
        dest.writeString(app == null ? null : app.getJson().toJSONString());
        dest.writeParcelable(page, flags);
        dest.writeParcelable(pageIntent, flags);
        dest.writeString(token);
        dest.writeString(pageClassName);
        dest.writeInt(callerRequestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public QAPApp getQAPApp() {
        return app;
    }

    public QAPAppPage getQAPAppPage() {
        return page;
    }

    public QAPAppPageIntent getQAPAppPageIntent() {
        return pageIntent;
    }

    /** The page's name on the stack: its page value. */
    public String getName() {
        return pageIntent.getPageValue();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPageClassName() {
        return pageClassName;
    }

    public void setPageClassName(String pageClassName) {
        this.pageClassName = pageClassName;
    }

    public int getCallerRequestId() {
        return callerRequestId;
    }

    public void setCallerRequestId(int callerRequestId) {
        this.callerRequestId = callerRequestId;
    }
}
