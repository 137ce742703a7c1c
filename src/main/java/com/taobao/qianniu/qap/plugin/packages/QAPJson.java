/*
 * Holds the parsed description of a QAP app: its version, appKey, JS SDK value, page list,
 * capabilities, iconfont map and the raw JSON text. It is filled through setters and passed
 * between components as a Parcelable. Only the version, appKey, jssdk, raw JSON and pages cross a
 * parcel.
 */
package com.taobao.qianniu.qap.plugin.packages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QAPJson implements Parcelable {

    private String version;
    private String appKey;
    private String jssdk;

    //Qap Page 信息
    private ArrayList<QAPAppPage> qapAppPages;
    /**
     * Not written to the parcel, so after unparceling this and the iconfont map are null.
     */
    private ArrayList<Capability> capabilities;
    //Iconfont
    private Map<String, String> mIconfontsMap;

    //完整json数据
    private String rawQapJson;

    public static final Creator<QAPJson> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<QAPJson>() {
        @Override
        public QAPJson createFromParcel(Parcel in, ClassLoader loader) {
            return new QAPJson(in, loader);
        }

        @Override
        public QAPJson[] newArray(int size) {
            return new QAPJson[size];
        }
    });

    public QAPJson() {
    }

    /**
     * Reads in the order writeToParcel writes. The pages list is rebuilt with the supplied
     * ClassLoader, which unparcels each QAPAppPage through its own CREATOR.
     */
    private QAPJson(Parcel in, ClassLoader loader) {
        this.version = in.readString();
        this.appKey = in.readString();
        this.jssdk = in.readString();
        this.rawQapJson = in.readString();
        this.qapAppPages = in.readArrayList(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppKey() {
        return appKey;
    }

    public ArrayList<Capability> getCapabilities() {
        return capabilities;
    }

    public Map<String, String> getIconfontsMap() {
        return mIconfontsMap;
    }

    public String getJssdk() {
        return jssdk;
    }

    public List<QAPAppPage> getQAPAppPages() {
        return qapAppPages;
    }

    public String getRawQAPJson() {
        return rawQapJson;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCapabilities(ArrayList<Capability> capabilities) {
        this.capabilities = capabilities;
    }

    public void setIconfontsMap(Map<String, String> iconfonts) {
        this.mIconfontsMap = iconfonts;
    }

    public void setJssdk(String jssdk) {
        this.jssdk = jssdk;
    }

    public void setQAPAppPages(ArrayList<QAPAppPage> pages) {
        this.qapAppPages = pages;
    }

    public void setRawQapJson(String rawQapJson) {
        this.rawQapJson = rawQapJson;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "QAPJson{" +
                ", version='" + version + '\'' +
                ", appKey='" + appKey + '\'' +
                ", qapAppPages=" + qapAppPages +
                ", iconfonts=" + mIconfontsMap +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.version);
        parcel.writeString(this.appKey);
        parcel.writeString(this.jssdk);
        parcel.writeString(this.rawQapJson);
        // writeList writes each page through its Parcelable implementation. A null list is read
        // back as null.
        parcel.writeList(this.qapAppPages);
    }
}
