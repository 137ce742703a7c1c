/*
 * Single form field: string resource ids for its label, hint and error text, plus a key, the
 * entered value and an optional validation pattern. It can be passed between Android components as
 * a Parcelable, and the parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.global.seller.center.business.ads.view.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.StringRes;

public class InfoItem implements Parcelable {

    @StringRes public int name;
    @StringRes public int hint;
    @StringRes public int error;
    public String key;
    public String value;
    public String regex;

    public InfoItem() {
        // noop
    }

    public InfoItem(@StringRes int name, @StringRes int hint, @StringRes int error) {
        this.name = name;
        this.hint = hint;
        this.error = error;
    }

    public InfoItem(Parcel parcel) {
        name = parcel.readInt();
        hint = parcel.readInt();
        error = parcel.readInt();
        key = parcel.readString();
        value = parcel.readString();
        regex = parcel.readString();
    }

    public boolean check() {
        return check(value);
    }

    /**
     * Null or empty input always fails, and with no pattern any non-empty value passes. Otherwise
     * String.matches needs the whole value to match: for example, pattern \d+ accepts "42" but
     * rejects "42a".
     */
    public boolean check(String value) {
        if (TextUtils.isEmpty(value)) return false;
        if (TextUtils.isEmpty(regex)) return true;
        return value.matches(regex);
    }

    public static final Creator<InfoItem> CREATOR = new Creator<InfoItem>() {

        @Override
        public InfoItem createFromParcel(Parcel in) {
            return new InfoItem(in);
        }

        @Override
        public InfoItem[] newArray(int size) {
            return new InfoItem[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor; changing one without the other makes
        // fields read back into the wrong slots.
        dest.writeInt(name);
        dest.writeInt(hint);
        dest.writeInt(error);
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(regex);
    }

}
