/*
 * Template parameters for a product card message: item id, display name and a list of ExtraData
 * rows, parceled after the inherited TemplateParam fields.
 */
package com.zalnotra.msg.ui.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductCardParam extends TemplateParam {
    public ArrayList<ExtraData> extraData;
    public String name;
    public long itemId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // itemId goes first though declared last; the constructor must read parent fields, itemId,
        // extraData and name in this order.
        dest.writeLong(this.itemId);
        // Each ExtraData is written without its class name, so reading relies on ExtraData.CREATOR
        // and cannot recover subclasses.
        dest.writeTypedList(this.extraData);
        dest.writeString(this.name);
    }

    public ProductCardParam() {
    }

    public ProductCardParam(Parcel in) {
        super(in);
        this.itemId = in.readLong();
        this.extraData = in.createTypedArrayList(ExtraData.CREATOR);
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ProductCardParam> CREATOR = new Parcelable.Creator<ProductCardParam>() {
        @Override
        public ProductCardParam createFromParcel(Parcel source) {
            return new ProductCardParam(source);
        }

        @Override
        public ProductCardParam[] newArray(int size) {
            return new ProductCardParam[size];
        }
    };
}
