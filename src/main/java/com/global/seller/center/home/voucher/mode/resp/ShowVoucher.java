/*
 * A list-item voucher that adds three description strings to the inherited edit and status fields.
 * It implements TypeData by reporting the constant 0. Copying and parceling first delegate to
 * ShowStatusVoucher and then handle applyToDesc, channelTypeDesc and discountTypeDesc in that
 * fixed order.
 */
package com.global.seller.center.home.voucher.mode.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.home.voucher.mode.BaseVoucher;

@Keep
public class ShowVoucher extends ShowStatusVoucher implements TypeData, Parcelable {
    /**
     * 适用范围描述
     */
    public String applyToDesc;

    /**
     * 可领取/需领取券码
     */
    public String channelTypeDesc;

    /**
     * 折扣类型描述
     */
    public String discountTypeDesc;

    @Override
    public int getDataType() {
        // Returns 0 for every instance, whatever its status or descriptions.
        return 0;
    }

    @Override
    public void copyFrom(BaseVoucher v) {
        super.copyFrom(v);
        // The descriptions are copied only from another ShowVoucher. A parent-type source updates
        // just the inherited fields.
        if (v instanceof ShowVoucher) {
            ShowVoucher vs = (ShowVoucher) v;
            this.applyToDesc = vs.applyToDesc;
            this.channelTypeDesc = vs.channelTypeDesc;
            this.discountTypeDesc = vs.discountTypeDesc;
        }
    }

    public ShowVoucher() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These strings are appended after all parent fields. The order must match the reads in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.applyToDesc);
        dest.writeString(this.channelTypeDesc);
        dest.writeString(this.discountTypeDesc);
    }

    /**
     * Reads back in the same sequence that writeToParcel wrote.
     */
    public ShowVoucher(Parcel in) {
        super(in);
        this.applyToDesc = in.readString();
        this.channelTypeDesc = in.readString();
        this.discountTypeDesc = in.readString();
    }

    /**
     * Unparcels through the Parcel constructor above.
     */
    public static final Parcelable.Creator<ShowVoucher> CREATOR = new Parcelable.Creator<ShowVoucher>() {
        @Override
        public ShowVoucher createFromParcel(Parcel source) {
            return new ShowVoucher(source);
        }

        @Override
        public ShowVoucher[] newArray(int size) {
            return new ShowVoucher[size];
        }
    };
}
