/*
 * Describes one tab by a title string resource and an integer key, with TAB_AVAILABLE and
 * TAB_JOINED as the two keys. It is Parcelable, so it can be put into a Bundle or Intent.
 */
package com.global.seller.center.business.cashback.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TabModel implements Parcelable {

    public static final int TAB_AVAILABLE = 0;
    public static final int TAB_JOINED = 1;


    @StringRes
    public final int titleRes;
    public final int key;

    public TabModel(@StringRes int labelRes, int key) {
        this.titleRes = labelRes;
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isAvailable(){
        return key == TAB_AVAILABLE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields in this same order, so both must change
        // together.
        dest.writeInt(titleRes);
        dest.writeInt(key);
    }

    public TabModel(Parcel in) {
        titleRes = in.readInt();
        key = in.readInt();
    }

    public static final Parcelable.Creator<TabModel> CREATOR = new Parcelable.Creator<TabModel>() {
        @Override
        public TabModel createFromParcel(Parcel source) {
            return new TabModel(source);
        }

        @Override
        public TabModel[] newArray(int size) {
            return new TabModel[size];
        }
    };

    /**
     * Source retention lets lint check key arguments without keeping the annotation at runtime.
     */
    @IntDef({TAB_AVAILABLE, TAB_JOINED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabKey {
    }
}
