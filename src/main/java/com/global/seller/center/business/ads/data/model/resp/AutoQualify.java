/*
 * Parcelable eligibility and media data: four boolean flags, a policy link, a tcVersion and three
 * media links. They are written to and read from a Parcel in one fixed order, which is the only
 * logic the class has.
 */
package com.global.seller.center.business.ads.data.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoQualify implements Parcelable {

    public boolean adActive;
    public boolean marketPlace;
    public boolean meetEligibility;
    public String policyLink;
    public boolean sellerActive;
    //show video link and tc version
    public String appVideoLink;
    public String appVideoImageLink;
    public String tcVersion;
    public String appImageLink;

    public AutoQualify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as single bytes, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.adActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.marketPlace ? (byte) 1 : (byte) 0);
        dest.writeByte(this.meetEligibility ? (byte) 1 : (byte) 0);
        dest.writeString(this.policyLink);
        dest.writeByte(this.sellerActive ? (byte) 1 : (byte) 0);
        dest.writeString(this.appVideoLink);
        dest.writeString(this.appVideoImageLink);
        // appImageLink is written before tcVersion, the reverse of their declaration order. The
        // Parcel constructor reads them in this same order, so both methods must change together.
        dest.writeString(this.appImageLink);
        dest.writeString(this.tcVersion);
    }

    /**
     * Must read exactly the sequence writeToParcel produced, because Parcel values carry no names.
     */
    public AutoQualify(Parcel in) {
        this.adActive = in.readByte() != 0;
        this.marketPlace = in.readByte() != 0;
        this.meetEligibility = in.readByte() != 0;
        this.policyLink = in.readString();
        this.sellerActive = in.readByte() != 0;
        this.appVideoLink = in.readString();
        this.appVideoImageLink = in.readString();
        this.appImageLink = in.readString();
        this.tcVersion = in.readString();
    }

    public static final Parcelable.Creator<AutoQualify> CREATOR = new Parcelable.Creator<AutoQualify>() {
        @Override
        public AutoQualify createFromParcel(Parcel source) {
            return new AutoQualify(source);
        }

        @Override
        public AutoQualify[] newArray(int size) {
            return new AutoQualify[size];
        }
    };
}
