/*
 * Describes one page of a plugin app: its value (an address), its launch mode, title bar style,
 * orientation and config. getType lazily classifies the value as React Native, QAP or web, by
 * scheme prefix or by address hints, and caches the result. getNakedValue caches the value with
 * its query stripped, and setValue clears that cache. The page is a Parcelable and converts to and
 * from the stored QAPPageEntity through the nested Mapper. equals and hashCode use spaceId, appId
 * and value only.
 */
package com.taobao.qianniu.qap.plugin.packages;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.data.EntityMapper;
import com.taobao.qianniu.qap.data.entitiy.QAPPageEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QAPAppPage implements Parcelable {

    /**
     * Results of getType. The field starts at -1, which getType treats as not yet resolved.
     */
    public static final int TYPE_WEB = 0;
    public static final int TYPE_RN = 1;
    public static final int TYPE_QAP = 2;

    // 根据解析的逻辑，开头必须为 rn://
    public static final String RN_SCHEMA = "rn://";
    // 根据解析的逻辑，开头必须为 qap://
    public static final String QAP_SCHEMA = "qap://";

    @Retention(RetentionPolicy.SOURCE)
    public @interface LAUNCH_MODE {

    }

    /**
     * Only these two launch modes survive Mapper.fromEntity; any other stored string becomes
     * standard.
     */
    public static final String LAUNCH_MODE_STANDARD = "standard";
    public static final String LAUNCH_MODE_SINGLE_TASK = "singleTask";

    /**
     * A title bar value equal to "none", ignoring case, makes showTitlebar return false.
     */
    public static final String TITLEBAE_HIDE = "none";
    public static final String TITLEBAR_TYPE_SEARCH = "search";

    private String spaceId;
    private String appId;
    private boolean isDefault = false;
    private String value;
    /**
     * 启动模式. LAUNCH_MODE
     */
    private String launchMode = LAUNCH_MODE_STANDARD;

    /**
     * 裸 value
     */
    private String nakeValue;
    //页面类型，可以是Web 等
    private int type = -1;
    private String config;
    private boolean landscape;
    private String titlebar;

    /**
     * Not written to the parcel or to the entity, so it is lost on either round trip.
     */
    private String capabilityStr;

    public static final Creator<QAPAppPage> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<QAPAppPage>() {
        @Override
        public QAPAppPage createFromParcel(Parcel in, ClassLoader loader) {
            return new QAPAppPage(in, loader);
        }

        @Override
        public QAPAppPage[] newArray(int size) {
            return new QAPAppPage[size];
        }
    });

    /**
     * 解析类型，区分 rn，weex 和 web
     */
    private void parsePageTypeAndValue() {
        // An empty value is only logged; classification below still runs and ends up as web.
        if (TextUtils.isEmpty(this.value)) {
            QAPLogger.debug(String.valueOf(this.appId), QAPAppPage.this.toString());
        }

        if (this.value != null && this.value.startsWith(RN_SCHEMA)) {
            type = TYPE_RN;
        } else if (this.value != null && this.value.startsWith(QAP_SCHEMA)) {
            type = TYPE_QAP;
        } else {
            boolean enableWeex = false;
            try {
                // A value counts as QAP when its path ends in ".js" or ".wx", when wh_weex is
                // present with a value other than "false" or "0", or when a _wx_tpl query key
                // exists. A null value or a null path throws, which the catch turns into a web
                // page.
                Uri uri = Uri.parse(this.value);
                if (uri.getPath().endsWith(".js") || uri.getPath().endsWith(".wx")) {
                    enableWeex = true;
                }
                if (!enableWeex) {
                    enableWeex = uri.getBooleanQueryParameter("wh_weex", false);
                }
                if (!enableWeex) {
                    enableWeex = uri.getQueryParameterNames().contains("_wx_tpl");
                }
                if (enableWeex){
                    QAPLogger.debug(appId, "已经识别 (_is_qap_|_wx_tpl|wh_weex) : " + value);
                }

            } catch (Exception e) {
                QAPLogger.debug(appId, "Try to parse page value as a uri failed ! " + e.getMessage());
            }

            // Anything not detected as QAP, including a parse failure, defaults to web.
            if (enableWeex) {
                type = TYPE_QAP;
            } else {
                type = TYPE_WEB;
            }
        }
        QAPLogger.info(appId, "QAPAppPage type: " + type);
    }

    public QAPAppPage() {
    }

    /**
     * Reads in the order writeToParcel writes. Since type is carried, a type already resolved on
     * the sending side is not parsed again. nakeValue is left null and rebuilt on demand.
     */
    public QAPAppPage(Parcel in, ClassLoader loader) {
        this.spaceId = in.readString();
        this.appId = in.readString();
        this.isDefault = in.readByte() != 0;
        this.launchMode = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
        this.config = in.readString();
        this.landscape = in.readByte() != 0;
        this.titlebar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof QAPAppPage)) {
            return false;
        }

        QAPAppPage result = (QAPAppPage) o;
        if (!this.spaceId.equals(result.spaceId)) {
            return false;
        }
        if (!this.appId.equals(result.appId)) {
            return false;
        }
        return this.value.equals(result.value);
    }

    public String getAppId() {
        return this.appId;
    }

    public String getCapabilityStr() {
        return capabilityStr;
    }

    public String getConfig() {
        return config;
    }

    public String getLaunchMode() {
        return this.launchMode;
    }

    /**
     * 把 value 中参数裁剪掉，返回url地址不带参数。
     */
    public String getNakedValue() {

        // Computed once and cached until setValue. Example: "/a/b.html?x=1" has '?' at 9, giving
        // "/a/b.html". A '?' at index 0 is not cut, so "?x=1" is kept whole, and an empty or null
        // value is cached as is.
        if (this.nakeValue == null) {
            if (!TextUtils.isEmpty(this.value)) {
                int locatedName = this.value.indexOf("?");
                if (locatedName > 0) {
                    this.nakeValue = this.value.substring(0, locatedName);
                } else {
                    this.nakeValue = this.value;
                }
            } else {
                this.nakeValue = this.value;
            }
        }

        return nakeValue;
    }

    public String getSpaceId() {
        return this.spaceId;
    }

    public String getTitlebar() {
        return titlebar;
    }

    /**
     * 获取页面类型
     *
     * @return 页面类型
     */
    public synchronized int getType() {
        // Synchronized so concurrent first calls resolve the type once; later calls return the
        // cached value.
        if (this.type == -1) {
            parsePageTypeAndValue();
        }

        return type;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // spaceId, appId and value must all be non-null, or this throws.
        int result = this.spaceId.hashCode();
        result = 31 * result + this.appId.hashCode();
        return 31 * result + this.value.hashCode();
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    public boolean isLandscape() {
        return this.landscape;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCapabilityStr(String capabilityStr) {
        this.capabilityStr = capabilityStr;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setDefault(boolean aDefault) {
        this.isDefault = aDefault;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setLaunchMode(String launchMode) {
        this.launchMode = launchMode;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setTitlebar(String titlebar) {
        this.titlebar = titlebar;
    }

    public void setValue(String value) {
        // An empty value is logged with a stack trace but still stored. Only the naked-value cache
        // is cleared; a type already resolved by getType is kept.
        if (TextUtils.isEmpty(value)) {
            QAPLogger.error("value empty", new RuntimeException());
        }
        this.value = value;
        this.nakeValue = null;
    }

    public boolean showTitlebar() {
        // A null title bar shows the bar.
        return !TITLEBAE_HIDE.equalsIgnoreCase(this.titlebar);
    }

    @Override
    public String toString() {
        return "QAPAppPage{" +
                "spaceId='" + spaceId + '\'' +
                ", appId='" + appId + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", launchMode='" + launchMode + '\'' +
                ", value='" + value + '\'' +
                ", config='" + config + '\'' +
                ", landscape='" + landscape + '\'' +
                ", titlebar='" + titlebar + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.spaceId);
        dest.writeString(this.appId);
        dest.writeByte((byte) (this.isDefault ? 1: 0));
        dest.writeString(this.launchMode);
        dest.writeInt(this.type);
        dest.writeString(this.value);
        dest.writeString(this.config);
        dest.writeByte((byte) (this.landscape ? 1: 0));
        dest.writeString(this.titlebar);
    }

    public static class Mapper implements EntityMapper<QAPPageEntity, QAPAppPage> {

        /**
         * Builds a page from the three identifying fields only; the other fields keep their
         * defaults, and type is resolved later by getType.
         */
        public QAPAppPage fromPageValue(String spaceId, String appId, String value) {
            QAPAppPage object = new QAPAppPage();
            object.setSpaceId(spaceId);
            object.setAppId(appId);
            object.setValue(value);
            return object;
        }

        @Override
        public QAPAppPage fromEntity(QAPPageEntity entity) {
            QAPAppPage object = null;
            if (entity != null) {
                object = new QAPAppPage();
                object.setSpaceId(entity.getSpaceId());
                object.setAppId(entity.getPluginId());
                // A missing launch mode becomes standard. Anything other than exactly "singleTask"
                // is also forced to standard.
                if (TextUtils.isEmpty(entity.getLaunchMode())) {
                    object.setLaunchMode(LAUNCH_MODE_STANDARD);
                } else {
                    object.setLaunchMode(LAUNCH_MODE_SINGLE_TASK.equals(entity.getLaunchMode()) ?
                            LAUNCH_MODE_SINGLE_TASK : LAUNCH_MODE_STANDARD);
                }
                object.setDefault(entity.getDefaultPage() == 1);
                object.setValue(entity.getPageValue());
                object.setConfig(entity.getConfig());
                object.setLandscape(entity.getLandscape() == 1);
                object.setTitlebar(entity.getTitlebar());
            }

            return object;
        }

        /**
         * Copies the page fields stored in the entity; type, capabilityStr and the naked value are
         * not stored.
         */
        @Override
        public QAPPageEntity toEntity(QAPAppPage object) {
            QAPPageEntity entity = null;
            if (object != null) {
                entity = new QAPPageEntity();
                entity.setSpaceId(object.getSpaceId());
                entity.setPluginId(object.getAppId());
                entity.setLaunchMode(object.getLaunchMode());
                entity.setDefaultPage(object.isDefault() ? 1 : 0);
                entity.setPageValue(object.getValue());
                entity.setConfig(object.getConfig());
                entity.setLandscape(object.isLandscape() ? 1 : 0);
                entity.setTitlebar(object.getTitlebar());
            }

            return entity;
        }

    }

}
