/*
 * Holds the editable fields of a voucher, turns them into a flat string map of request parameters,
 * and carries them across Android Parcels. The three time strings are parsed lazily into epoch
 * milliseconds, each on first use, and shown as cached Date objects; all parsing shares one
 * SimpleDateFormat. The setters update those cached values in place, and getParams formats the
 * times back from the cached values rather than from the raw strings. copyFrom, writeToParcel and
 * the Parcel constructor carry the lazy flags and parsed values along with the plain fields, so a
 * copy does not parse again.
 */
package com.global.seller.center.home.voucher.mode;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@Keep
public class BaseVoucher implements Parcelable {
    /**
     * Pattern used both to parse the three time strings and to format them back in getParams. It
     * carries no zone, so values are read and written in the device's default time zone.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 优惠券名称
     */
    @NonNull
    public String name = "";

    /**
     * 优惠券编码
     */
    public String voucherCode;

    /**
     * 优惠券类型
     */
    public String voucherType;

    /**
     * 优惠范围
     */
    public String applyTo;

    /**
     * 通用渠道
     */
    public int channelType;

    /**
     * 优惠类型，2：百分比
     */
    public int discountType;

    /**
     * 折扣值
     */
    public int discountValue;

    /**
     * 限制客购买
     */
    public int limitPerCustomer;

    /**
     * 最低消费
     */
    public int minOrderAmount;

    /**
     * 最高优惠折扣
     */
    public Integer maxDiscountAmount;

    /**
     * 使用卷上限
     */
    public int usageLimit;

    /**
     * 原始发券的日期时间，yyyy-MM-dd HH:mm:ss
     */
    public String teasingStartTime;

    /**
     * 有效开始日期时间，yyyy-MM-dd HH:mm:ss
     */
    public String validFromTime;

    /**
     * 有效截止日期时间，yyyy-MM-dd HH:mm:ss
     */
    public String validToTime;

    /*-----------------lazy----------------------*/
    private transient boolean mTeasingStartTimeInit = false;
    /**
     * Each flag records that its string has already been parsed. It is set before parsing, so a
     * null or unparsable string is tried only once and its value stays at the default.
     */
    private transient boolean mValidFromTimeInit = false;
    private transient boolean mValidToTimeInit = false;
    /**
     * The teasing start is a nullable Long, so "no value" stays distinct from epoch 0. The two
     * valid times are primitive longs and read 0 when their string is missing or unparsable.
     */
    private transient Long mTeasingStartTimeLong;
    private transient long mValidFromTimeLong;
    private transient long mValidToTimeLong;
    /**
     * Dates are built on demand from the longs and then reused. The setters change them with
     * setTime, so a Date already handed out follows later changes.
     */
    private transient Date mTeasingStartDate;
    private transient Date mValidFromDate;
    private transient Date mValidToDate;
    /**
     * One formatter serves all parsing and getParams; it is created on first need with the default
     * locale.
     */
    private transient DateFormat mDateFormat;

    /**
     * On a null string or a ParseException, mTeasingStartTimeLong stays null, and
     * getTeasingStartDate then uses epoch 0.
     */
    private void initTeasingStartTimeLongIfNeed() {
        if (mTeasingStartTimeInit) {
            return;
        }
        mTeasingStartTimeInit = true;
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        }
        try {
            if (this.teasingStartTime != null) {
                Date startTime = mDateFormat.parse(this.teasingStartTime);
                if (startTime != null) {
                    mTeasingStartTimeLong = startTime.getTime();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern for validFromTime. A failure leaves mValidFromTimeLong at 0, which
     * getValidFromDate turns into the epoch and setValidToTimeLong treats as no lower bound.
     */
    private void initValidFromTimeLongIfNeed() {
        if (mValidFromTimeInit) {
            return;
        }
        mValidFromTimeInit = true;
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        }
        try {
            if (this.validFromTime != null) {
                Date startTime = mDateFormat.parse(this.validFromTime);
                if (startTime != null) {
                    mValidFromTimeLong = startTime.getTime();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern for validToTime; a missing or unparsable string leaves
     * mValidToTimeLong at 0.
     */
    private void initValidToTimeLongIfNeed() {
        if (mValidToTimeInit) {
            return;
        }
        mValidToTimeInit = true;
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        }
        try {
            if (this.validToTime != null) {
                Date startTime = mDateFormat.parse(this.validToTime);
                if (startTime != null) {
                    mValidToTimeLong = startTime.getTime();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the plain fields together with the lazy flags and parsed values, so this object
     * reuses the other's parse results and does not parse again. Cached Dates are cleared rather
     * than shared, because the setters mutate them in place and a shared Date would let one
     * voucher's setter move the other's dates. mDateFormat is not copied and is created on demand.
     */
    public void copyFrom(BaseVoucher other) {
        this.name = other.name;
        this.voucherCode = other.voucherCode;
        this.voucherType = other.voucherType;
        this.applyTo = other.applyTo;
        this.channelType = other.channelType;
        this.discountType = other.discountType;
        this.discountValue = other.discountValue;
        this.limitPerCustomer = other.limitPerCustomer;
        this.minOrderAmount = other.minOrderAmount;
        this.maxDiscountAmount = other.maxDiscountAmount;
        this.usageLimit = other.usageLimit;
        this.teasingStartTime = other.teasingStartTime;
        this.validFromTime = other.validFromTime;
        this.validToTime = other.validToTime;
        this.mTeasingStartTimeInit = other.mTeasingStartTimeInit;
        this.mValidFromTimeInit = other.mValidFromTimeInit;
        this.mValidToTimeInit = other.mValidToTimeInit;
        this.mTeasingStartTimeLong = other.mTeasingStartTimeLong;
        this.mValidFromTimeLong = other.mValidFromTimeLong;
        this.mValidToTimeLong = other.mValidToTimeLong;
        this.mTeasingStartDate = null;
        this.mValidFromDate = null;
        this.mValidToDate = null;
    }

    /**
     * Null strings and a null maxDiscountAmount are left out, and numbers are sent as decimal
     * strings. Times are formatted from the parsed values, so edits made through the setters are
     * what gets sent. Example: a null validFromTime leaves the long at 0, so validFromTime is sent
     * as the epoch in the local zone.
     */
    @NonNull
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("name", name);
        if (voucherCode != null) {
            params.put("voucherCode", voucherCode);
        }
        if (voucherType != null) {
            params.put("voucherType", voucherType);
        }
        if (applyTo != null) {
            params.put("applyTo", applyTo);
        }
        params.put("channelType", String.valueOf(channelType));
        params.put("discountType", String.valueOf(discountType));
        params.put("discountValue", String.valueOf(discountValue));
        params.put("limitPerCustomer", String.valueOf(limitPerCustomer));
        params.put("minOrderAmount", String.valueOf(minOrderAmount));
        if (maxDiscountAmount != null) {
            params.put("maxDiscountAmount", String.valueOf(maxDiscountAmount));
        }
        params.put("usageLimit", String.valueOf(usageLimit));
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        }
        // This check reads the cached field without triggering the parse. teasingStartTime is
        // therefore included only after a teasing getter or setter has filled it.
        if (mTeasingStartTimeLong != null) {
            params.put("teasingStartTime", mDateFormat.format(getTeasingStartDate()));
        }
        // These getters parse on first call, so validFromTime and validToTime are always put in
        // the map.
        params.put("validFromTime", mDateFormat.format(getValidFromDate()));
        params.put("validToTime", mDateFormat.format(getValidToDate()));
        return params;
    }

    /**
     * Returns the same Date instance on every call, and epoch 0 when no teasing time was parsed or
     * set.
     */
    public Date getTeasingStartDate() {
        initTeasingStartTimeLongIfNeed();
        if (mTeasingStartDate == null) {
            mTeasingStartDate = new Date(mTeasingStartTimeLong == null ? 0 : mTeasingStartTimeLong);
        }
        return mTeasingStartDate;
    }

    /**
     * Unlike the valid-time getters, this one returns null when the string was missing or
     * unparsable.
     */
    public Long getTeasingStartTimeLong() {
        initTeasingStartTimeLongIfNeed();
        return mTeasingStartTimeLong;
    }

    public Date getValidFromDate() {
        initValidFromTimeLongIfNeed();
        if (mValidFromDate == null) {
            mValidFromDate = new Date(mValidFromTimeLong);
        }
        return mValidFromDate;
    }

    public long getValidFromTimeLong() {
        initValidFromTimeLongIfNeed();
        return mValidFromTimeLong;
    }

    public Date getValidToDate() {
        initValidToTimeLongIfNeed();
        if (mValidToDate == null) {
            mValidToDate = new Date(mValidToTimeLong);
        }
        return mValidToDate;
    }

    public long getValidToTimeLong() {
        initValidToTimeLongIfNeed();
        return mValidToTimeLong;
    }

    public boolean isApplyToSku() {
        return "sku".equals(applyTo);
    }

    public boolean isCollectable() {
        return "collectable".equals(voucherType);
    }

    public boolean isPercentage() {
        return discountType == 2;
    }

    /**
     * Parsing first keeps a later lazy init from overwriting the value set here. Passing null
     * clears the value and moves a cached Date back to epoch 0; passing an equal value changes
     * nothing.
     */
    public void setTeasingStartTimeLong(Long teasingStartTimeLong) {
        initTeasingStartTimeLongIfNeed();
        if (teasingStartTimeLong == null) {
            this.mTeasingStartTimeLong = null;
            if (this.mTeasingStartDate != null) {
                this.mTeasingStartDate.setTime(0);
            }
        } else if (this.mTeasingStartTimeLong == null || !this.mTeasingStartTimeLong.equals(teasingStartTimeLong)) {
            this.mTeasingStartTimeLong = teasingStartTimeLong;
            if (this.mTeasingStartDate != null) {
                this.mTeasingStartDate.setTime(this.mTeasingStartTimeLong);
            }
        }
    }

    /**
     * Parsing first keeps the lazy init from replacing this value later; a cached Date is moved
     * only when the value actually changes.
     */
    public void setValidFromTimeLong(long validFromTime) {
        initValidFromTimeLongIfNeed();
        if (this.mValidFromTimeLong != validFromTime) {
            this.mValidFromTimeLong = validFromTime;
            if (this.mValidFromDate != null) {
                this.mValidFromDate.setTime(this.mValidFromTimeLong);
            }
        }
    }

    /**
     * A valid-to time earlier than a known valid-from time is stored as 0. For example, from 1000
     * and to 500 stores 0, while a from value of 0 accepts any to value. The check compares
     * against mValidFromTimeLong as currently held.
     */
    public void setValidToTimeLong(long validToTime) {
        initValidToTimeLongIfNeed();
        if (mValidFromTimeLong > 0 && validToTime < mValidFromTimeLong) {
            validToTime = 0;
        }
        if (this.mValidToTimeLong != validToTime) {
            this.mValidToTimeLong = validToTime;
            if (this.mValidToDate != null) {
                this.mValidToDate.setTime(this.mValidToTimeLong);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly, and Voucher appends its own
     * fields after these. writeValue is used for the nullable Integer and Long so that null
     * survives the round trip. Dates and the formatter are not written; they are rebuilt on
     * demand.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(voucherCode);
        dest.writeString(voucherType);
        dest.writeString(applyTo);
        dest.writeInt(channelType);
        dest.writeInt(discountType);
        dest.writeInt(discountValue);
        dest.writeInt(limitPerCustomer);
        dest.writeInt(minOrderAmount);
        dest.writeValue(maxDiscountAmount);
        dest.writeInt(usageLimit);
        dest.writeString(teasingStartTime);
        dest.writeString(validFromTime);
        dest.writeString(validToTime);
        dest.writeByte((byte) (mTeasingStartTimeInit ? 1 : 0));
        dest.writeValue(mTeasingStartTimeLong);
        dest.writeByte((byte) (mValidFromTimeInit ? 1 : 0));
        dest.writeLong(mValidFromTimeLong);
        dest.writeByte((byte) (mValidToTimeInit ? 1 : 0));
        dest.writeLong(mValidToTimeLong);
    }

    public BaseVoucher() {}

    /**
     * Reads fields in exactly the order writeToParcel wrote them, including the lazy flags and
     * parsed times.
     */
    public BaseVoucher(Parcel in) {
        this.name = in.readString();
        this.voucherCode = in.readString();
        this.voucherType = in.readString();
        this.applyTo = in.readString();
        this.channelType = in.readInt();
        this.discountType = in.readInt();
        this.discountValue = in.readInt();
        this.limitPerCustomer = in.readInt();
        this.minOrderAmount = in.readInt();
        this.maxDiscountAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.usageLimit = in.readInt();
        this.teasingStartTime = in.readString();
        this.validFromTime = in.readString();
        this.validToTime = in.readString();
        this.mTeasingStartTimeInit = in.readByte() != 0;
        this.mTeasingStartTimeLong = (Long) in.readValue(Long.class.getClassLoader());
        this.mValidFromTimeInit = in.readByte() != 0;
        this.mValidFromTimeLong = in.readLong();
        this.mValidToTimeInit = in.readByte() != 0;
        this.mValidToTimeLong = in.readLong();
    }

    /**
     * This creator rebuilds a plain BaseVoucher; Voucher declares its own so that its extra fields
     * are read back as well.
     */
    public static final Parcelable.Creator<BaseVoucher> CREATOR = new Parcelable.Creator<BaseVoucher>() {
        @Override
        public BaseVoucher createFromParcel(Parcel source) {
            return new BaseVoucher(source);
        }

        @Override
        public BaseVoucher[] newArray(int size) {
            return new BaseVoucher[size];
        }
    };
}
