/*
 * Extends the base voucher with listing details (ids, currency, share data and an on/off status)
 * and widens copying and parceling to include them. Its own fields are written after the base
 * fields. The Parcel constructor reads them back in the same order, after calling the base
 * constructor.
 */
package com.global.seller.center.home.voucher.mode;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 优惠券
 */

@Keep
public class Voucher extends BaseVoucher {
    /**
     * 优惠券Id,int64
     */
    public long promotionId;

    /**
     * 货币
     */
    public String currency;

    /**
     * 优惠劵产品代码
     */
    public String productCode;

    /**
     * 发卷的卖家ID
     */
    public long sellerId;

    /**
     * 分享链接
     */
    public String shareUrl;

    /**
     * 口号
     */
    public String slogan;

    /**
     * 在pdp的开关
     */
    public boolean showOnPDP;

    /**
     * 优惠卷状态：1：开启，其他：失效
     */
    public int status;

    /**
     * true：可切换状态 false：不可切换状态
     */
    public boolean changeStatusAble;

    /**
     * true：可分享 false：不可分享
     */
    public boolean shareAble;

    /**
     * Base fields are always copied; the extra fields are copied only when the source is also a
     * Voucher, and otherwise keep their current values.
     */
    @Override
    public void copyFrom(BaseVoucher other) {
        super.copyFrom(other);
        if (other instanceof Voucher) {
            Voucher otherVoucher = (Voucher) other;
            this.promotionId = otherVoucher.promotionId;
            this.currency = otherVoucher.currency;
            this.productCode = otherVoucher.productCode;
            this.sellerId = otherVoucher.sellerId;
            this.shareUrl = otherVoucher.shareUrl;
            this.slogan = otherVoucher.slogan;
            this.showOnPDP = otherVoucher.showOnPDP;
            this.status = otherVoucher.status;
            this.changeStatusAble = otherVoucher.changeStatusAble;
            this.shareAble = otherVoucher.shareAble;
        }
    }

    /**
     * Only status 1 counts as active; every other value, including 0, makes the voucher
     * deactivated.
     */
    public boolean isActivated() {
        return status == 1;
    }

    public boolean isDeactivated() {
        return !isActivated();
    }

    /**
     * Base fields go first so that super(in) in the Parcel constructor consumes them before these
     * are read. The order here must match the reads exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.promotionId);
        dest.writeString(this.currency);
        dest.writeString(this.productCode);
        dest.writeLong(this.sellerId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.slogan);
        dest.writeByte((byte) (this.showOnPDP ? 1 : 0));
        dest.writeInt(this.status);
        dest.writeByte((byte) (this.changeStatusAble ? 1 : 0));
        dest.writeByte((byte) (this.shareAble ? 1 : 0));
    }

    public Voucher() {}

    public Voucher(Parcel in) {
        super(in);
        this.promotionId = in.readLong();
        this.currency = in.readString();
        this.productCode = in.readString();
        this.sellerId = in.readLong();
        this.shareUrl = in.readString();
        this.slogan = in.readString();
        this.showOnPDP = in.readByte() != 0;
        this.status = in.readInt();
        this.changeStatusAble = in.readByte() != 0;
        this.shareAble = in.readByte() != 0;
    }

    /**
     * A separate creator, so that unparceling through Voucher builds a Voucher and reads the extra
     * fields.
     */
    public static final Parcelable.Creator<Voucher> CREATOR = new Parcelable.Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel source) {
            return new Voucher(source);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };
}
