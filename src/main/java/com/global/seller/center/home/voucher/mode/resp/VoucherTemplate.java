/*
 * A voucher detail with one-step creation fields: a type taken from the two OneStepType strings, a
 * type description and a validity description. writeToParcel and the Parcel constructor append
 * these three strings after every VoucherDetail field, in one order. copyFrom is inherited without
 * an override, so it copies only the parent fields and leaves these three unchanged.
 */
package com.global.seller.center.home.voucher.mode.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Keep
public class VoucherTemplate extends VoucherDetail {

    /**
     * The constants are declared inside the annotation, which makes them implicitly public static
     * final. They are referenced as OneStepType.RECOMMENDED and OneStepType.MOST_CREATED.
     */
    @Keep
    @StringDef({
            OneStepType.RECOMMENDED,
            OneStepType.MOST_CREATED
    })
    @Retention(RetentionPolicy.SOURCE)
    @Target({
            ElementType.METHOD,
            ElementType.PARAMETER,
            ElementType.FIELD,
            ElementType.LOCAL_VARIABLE
    })
    public @interface OneStepType {
        String RECOMMENDED = "recommended";
        String MOST_CREATED = "mostCreated";
    }

    /**
     * 一键创建类型，取值如下：
     * recommended：推荐新建；
     * mostCreated：通常新建；
     */
    public String oneStepType;
    public String oneStepTypeDesc;
    public String validtyDesc;

    public VoucherTemplate() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.oneStepType);
        dest.writeString(this.oneStepTypeDesc);
        dest.writeString(this.validtyDesc);
    }

    /**
     * The parent's fields, including skuIds and both budgets, are read before the three template
     * strings, matching writeToParcel.
     */
    public VoucherTemplate(Parcel in) {
        super(in);
        this.oneStepType = in.readString();
        this.oneStepTypeDesc = in.readString();
        this.validtyDesc = in.readString();
    }

    /**
     * Unparcels through the Parcel constructor above.
     */
    public static final Parcelable.Creator<VoucherTemplate> CREATOR = new Parcelable.Creator<VoucherTemplate>() {
        @Override
        public VoucherTemplate createFromParcel(Parcel source) {
            return new VoucherTemplate(source);
        }

        @Override
        public VoucherTemplate[] newArray(int size) {
            return new VoucherTemplate[size];
        }
    };
}
