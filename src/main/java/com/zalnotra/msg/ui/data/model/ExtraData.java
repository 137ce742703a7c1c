package com.zalnotra.msg.ui.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One labelled line of a card (an order's or a product's): name and value.
 */
public class ExtraData implements Parcelable {
    public String name;
    public String value;

    public ExtraData() {
    }

    public ExtraData(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExtraData> CREATOR = new Parcelable.Creator<ExtraData>() {
        @Override
        public ExtraData createFromParcel(Parcel source) {
            return new ExtraData(source);
        }

        @Override
        public ExtraData[] newArray(int size) {
            return new ExtraData[size];
        }
    };
}
