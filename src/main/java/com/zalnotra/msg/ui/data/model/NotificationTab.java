/*
 * One tab in the notification list with a label code, icon, display name and unread count,
 * parcelable by writing these four fields in order.
 */
package com.zalnotra.msg.ui.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
public class NotificationTab implements Parcelable {
    @LabelCode
    public String labelCode;
    public String labelIcon;
    public String labelName;
    public int unreadNumber;

    /**
     * True only when labelCode equals LabelCode.ALL exactly; a null code gives false because the
     * constant is the receiver of equals.
     */
    public boolean isAll(){
        return LabelCode.ALL.equals(labelCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public NotificationTab() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.labelCode);
        dest.writeString(this.labelIcon);
        dest.writeString(this.labelName);
        dest.writeInt(this.unreadNumber);
    }

    /**
     * Reads the three strings and then the int in the same order writeToParcel writes them.
     */
    public NotificationTab(Parcel in) {
        this.labelCode = in.readString();
        this.labelIcon = in.readString();
        this.labelName = in.readString();
        this.unreadNumber = in.readInt();
    }

    public static final Parcelable.Creator<NotificationTab> CREATOR = new Parcelable.Creator<NotificationTab>() {
        @Override
        public NotificationTab createFromParcel(Parcel source) {
            return new NotificationTab(source);
        }

        @Override
        public NotificationTab[] newArray(int size) {
            return new NotificationTab[size];
        }
    };
}
