/*
 * Adds an edit permission and a display status, both strings, to Voucher, and exposes them through
 * boolean checks. editType is compared with three fixed strings to decide whether a voucher can be
 * fully edited, partly edited or not edited at all. The expired, not-started and ongoing checks
 * compare showStatus with the status constants and also require the parent's isActivated().
 * copyFrom, writeToParcel and the Parcel constructor each handle the parent first and then the
 * same three fields, in the same order.
 */
package com.global.seller.center.home.voucher.mode.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.StringDef;

import com.global.seller.center.home.voucher.mode.BaseVoucher;
import com.global.seller.center.home.voucher.mode.Voucher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Keep
@SuppressWarnings("unused")
class ShowStatusVoucher extends Voucher {
    /**
     * 编辑类型：全部编辑
     */
    @Keep
    private static final String EDIT_TYPE_ALL = "beforeValidityPeriod";

    /**
     * 编辑类型：部分编辑
     */
    @Keep
    private static final String EDIT_TYPE_PART = "duringValidityPeriod";

    /**
     * 编辑类型: 不可编辑
     */
    @Keep
    private static final String EDIT_TYPE_NO = "afterValidityPeriod";

    /**
     * SOURCE retention gives lint-only checking. editType can still hold any string that the data
     * supplies.
     */
    @StringDef({
            EDIT_TYPE_ALL,
            EDIT_TYPE_PART,
            EDIT_TYPE_NO
    })
    @Retention(RetentionPolicy.SOURCE)
    @Target({
            ElementType.METHOD,
            ElementType.PARAMETER,
            ElementType.FIELD,
            ElementType.LOCAL_VARIABLE
    })
    public @interface EditType {
    }

    /**
     * voucher状态：即将开始
     */
    @Keep
    public static final String STATUS_NOT_STARTED = "notstarted";

    /**
     * voucher状态：进行中
     */
    @Keep
    public static final String STATUS_ONGOING = "ongoing";

    /**
     * voucher状态：已结束
     */
    @Keep
    public static final String STATUS_EXPIRED = "expired";

    /**
     * voucher状态：已停用
     */
    @Keep
    public static final String STATUS_DEACTIVATED = "deactivated";

    @StringDef({
            STATUS_DEACTIVATED,
            STATUS_ONGOING,
            STATUS_EXPIRED,
            STATUS_NOT_STARTED
    })
    @Retention(RetentionPolicy.SOURCE)
    @Target({
            ElementType.METHOD,
            ElementType.PARAMETER,
            ElementType.FIELD,
            ElementType.LOCAL_VARIABLE
    })
    public @interface ShowStatus {
    }

    /**
     * 详情页：是否可编辑
     */
    public String editType;

    /**
     * voucher显示状态，参考 {@link ShowStatus}
     */
    public String showStatus;

    /**
     * 状态描述
     */
    public String showStatusDesc;

    @Override
    public void copyFrom(BaseVoucher v) {
        super.copyFrom(v);
        // The extra fields are copied only from another ShowStatusVoucher. Any other BaseVoucher
        // leaves this object's editType, showStatus and showStatusDesc unchanged.
        if (v instanceof ShowStatusVoucher) {
            ShowStatusVoucher vs = (ShowStatusVoucher) v;
            this.editType = vs.editType;
            this.showStatus = vs.showStatus;
            this.showStatusDesc = vs.showStatusDesc;
        }
    }

    public boolean isCanEditAll() {
        // The constant is the receiver of equals, so a null editType yields false instead of
        // throwing.
        return EDIT_TYPE_ALL.equals(editType);
    }

    public boolean isCanEditPart() {
        return EDIT_TYPE_PART.equals(editType);
    }

    public ShowStatusVoucher() {
    }

    public boolean isCanEdit() {
        // Any editType other than the two editable strings yields false. That includes
        // EDIT_TYPE_NO, null or an unknown value.
        return isCanEditPart() || isCanEditAll();
    }

    public boolean isExpired() {
        // A voucher that is not activated reports false here even when showStatus says expired.
        // The same gate applies to isNotStarted and isOngoing.
        return isActivated() && STATUS_EXPIRED.equals(showStatus);
    }

    public boolean isNotStarted() {
        return isActivated() && ShowStatusVoucher.STATUS_NOT_STARTED.equals(showStatus);
    }

    public boolean isOngoing() {
        return isActivated() && ShowStatusVoucher.STATUS_ONGOING.equals(showStatus);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must stay in the same order as the reads in the Parcel constructor: parent
        // fields first, then editType, showStatus and showStatusDesc.
        super.writeToParcel(dest, flags);
        dest.writeString(this.editType);
        dest.writeString(this.showStatus);
        dest.writeString(this.showStatusDesc);
    }

    /**
     * Reads the parent's fields first through super(in), so the three strings are taken from
     * exactly where writeToParcel put them.
     */
    public ShowStatusVoucher(Parcel in) {
        super(in);
        this.editType = in.readString();
        this.showStatus = in.readString();
        this.showStatusDesc = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor, so any new field must be added to both
     * writeToParcel and that constructor.
     */
    public static final Parcelable.Creator<ShowStatusVoucher> CREATOR = new Parcelable.Creator<ShowStatusVoucher>() {
        @Override
        public ShowStatusVoucher createFromParcel(Parcel source) {
            return new ShowStatusVoucher(source);
        }

        @Override
        public ShowStatusVoucher[] newArray(int size) {
            return new ShowStatusVoucher[size];
        }
    };
}
