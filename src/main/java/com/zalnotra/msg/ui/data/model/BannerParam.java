/*
 * Template parameters for a banner message, adding one banner string to the two inherited fields
 * and carrying it through a Parcel.
 */
package com.zalnotra.msg.ui.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerParam extends TemplateParam {

    public String banner;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, so the Parcel constructor must call super(in) before reading
        // banner.
        super.writeToParcel(dest, flags);
        dest.writeString(banner);
    }

    public BannerParam() {
    }

    public BannerParam(Parcel in) {
        super(in);
        this.banner = in.readString();
    }

    public static final Parcelable.Creator<BannerParam> CREATOR = new Parcelable.Creator<BannerParam>() {
        @Override
        public BannerParam createFromParcel(Parcel source) {
            return new BannerParam(source);
        }

        @Override
        public BannerParam[] newArray(int size) {
            return new BannerParam[size];
        }
    };
}
