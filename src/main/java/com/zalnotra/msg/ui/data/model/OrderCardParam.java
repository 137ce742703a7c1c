/*
 * Template parameters for an order card message: order number, display name and a list of
 * ExtraData rows, parceled after the inherited TemplateParam fields.
 */
package com.zalnotra.msg.ui.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderCardParam extends TemplateParam {
    public ArrayList<ExtraData> extraData;
    public String name;
    public long orderNumber;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // orderNumber is written first though declared last; the constructor reads in this same
        // order: parent fields, orderNumber, extraData, name.
        dest.writeLong(this.orderNumber);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.extraData);
        dest.writeString(this.name);
    }

    public OrderCardParam() {
    }

    public OrderCardParam(Parcel in) {
        super(in);
        this.orderNumber = in.readLong();
        this.extraData = in.createTypedArrayList(ExtraData.CREATOR);
        this.name = in.readString();
    }

    public static final Parcelable.Creator<OrderCardParam> CREATOR = new Parcelable.Creator<OrderCardParam>() {
        @Override
        public OrderCardParam createFromParcel(Parcel source) {
            return new OrderCardParam(source);
        }

        @Override
        public OrderCardParam[] newArray(int size) {
            return new OrderCardParam[size];
        }
    };
}
