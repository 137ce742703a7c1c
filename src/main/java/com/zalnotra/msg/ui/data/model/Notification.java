/*
 * One inbox message as a Parcelable item for a typed recycler adapter. getDataType picks the row
 * type from content.templateName, mapping Template strings to NotificationTypes numbers and
 * falling back to TEXT. The nested Content holds the template name and a TemplateParam whose
 * concrete subclass survives parceling. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.zalnotra.msg.ui.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.google.gson.annotations.JsonAdapter;
import com.microsoft.clarity.gx.a;

public class Notification implements Parcelable, TypeData, NotificationTypes {

    public String action;

    /**
     * With nullSafe false, Gson passes null JSON values straight to the named adapter instead of
     * handling them itself.
     */
    @JsonAdapter(value = a.class, nullSafe = false)
    public Content content;

    public long gmtCreate;

    public String icon;

    public long id;

    public String picture;

    public boolean read;

    public long sendTime;

    public String sendTimeFormatted;

    public String subTopicCode;

    public String subTopicName;

    public String title;

    public String topicCode;

    public String topicName;

    public String url;

    @Override
    public int getDataType() {
        // Missing content or a null or empty template name counts as plain text, which also keeps
        // the switch below from receiving a null string.
        if (content == null || TextUtils.isEmpty(content.templateName)) {
            return TEXT;
        }

        // Matching is exact and case-sensitive: "ProductCard" gives PRODUCT_CARD (3), while
        // "productCard" or any unknown name falls to default and gives TEXT (0).
        switch (content.templateName) {
            case Template.RICH_TEXT:
                return RICH_TEXT;
            case Template.BANNER:
                return BANNER;
            case Template.ORDER_CARD:
                return ORDER_CARD;
            case Template.PRODUCT_CARD:
                return PRODUCT_CARD;
            case Template.TEXT:
            default:
                return TEXT;

        }
    }

    public static class Content implements Parcelable {
        public String protocol;

        public String templateName;

        /**
         * Parceling keeps the concrete subclass, since writeParcelable records its class name and
         * readParcelable rebuilds it through that class's CREATOR.
         */
        public TemplateParam templateParams;

        public Content() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.protocol);
            dest.writeString(this.templateName);
            dest.writeParcelable(this.templateParams, flags);
        }

        public Content(Parcel in) {
            this.protocol = in.readString();
            this.templateName = in.readString();
            // This class loader is used to find the recorded subclass and its CREATOR.
            this.templateParams = in.readParcelable(TemplateParam.class.getClassLoader());
        }

        public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Notification() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        // Written together with its class name, so the constructor reads it back with
        // readParcelable in the same slot.
        dest.writeParcelable(this.content, flags);
        dest.writeLong(this.gmtCreate);
        dest.writeString(this.icon);
        dest.writeLong(this.id);
        dest.writeString(this.picture);
        // read is stored as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeLong(this.sendTime);
        dest.writeString(this.sendTimeFormatted);
        dest.writeString(this.subTopicCode);
        dest.writeString(this.subTopicName);
        dest.writeString(this.title);
        dest.writeString(this.topicCode);
        dest.writeString(this.topicName);
        dest.writeString(this.url);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must be added at the
     * same position in both.
     */
    public Notification(Parcel in) {
        this.action = in.readString();
        this.content = in.readParcelable(Content.class.getClassLoader());
        this.gmtCreate = in.readLong();
        this.icon = in.readString();
        this.id = in.readLong();
        this.picture = in.readString();
        this.read = in.readByte() != 0;
        this.sendTime = in.readLong();
        this.sendTimeFormatted = in.readString();
        this.subTopicCode = in.readString();
        this.subTopicName = in.readString();
        this.title = in.readString();
        this.topicCode = in.readString();
        this.topicName = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
