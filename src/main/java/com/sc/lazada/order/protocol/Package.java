/*
 * Carries one shipment package (order ids, item ids, tracking, invoice, shipping provider, seller
 * SKUs and warehouse) and lets Android pass it through a Parcel. A Parcel holds no field names, so
 * writeToParcel and the Parcel constructor must visit the fields in exactly the same sequence.
 * CREATOR is what Android uses to rebuild instances.
 */
package com.sc.lazada.order.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class Package implements Parcelable {

    public Long orderId;
    public String packageId;
    public String orderNr;

    public long[] items;
    public int totalItems;
    public String trackingNumber;
    public String invoiceNumber;
    public String shipmentProviderName;
    public long shipmentProvider;
    public String firstMileName;
    public String firstMileType;
    public String[] sellerSkuList;
    public String warehouseCode;

    public static final Creator<Package> CREATOR = new Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // orderId is a nullable Long, so a flag byte comes first: a null writes only 0, and any
        // other value writes 1 followed by the long.
        if (orderId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(orderId);
        }
        // orderNr is written before packageId, which differs from the declaration order. The
        // constructor reads them in this same order, so changing only one side would swap the two
        // values.
        dest.writeString(orderNr);
        dest.writeString(packageId);
        dest.writeLongArray(items);
        dest.writeInt(totalItems);
        dest.writeString(trackingNumber);
        dest.writeString(invoiceNumber);
        dest.writeString(shipmentProviderName);
        dest.writeLong(shipmentProvider);
        dest.writeString(firstMileName);
        dest.writeString(firstMileType);
        dest.writeStringArray(sellerSkuList);
        dest.writeString(warehouseCode);
    }

    public Package(Parcel in) {
        if (in.readByte() == 0) {
            orderId = null;
        } else {
            orderId = in.readLong();
        }
        orderNr = in.readString();
        packageId = in.readString();
        items = in.createLongArray();
        totalItems = in.readInt();
        trackingNumber = in.readString();
        invoiceNumber = in.readString();
        shipmentProviderName = in.readString();
        shipmentProvider = in.readLong();
        firstMileName = in.readString();
        firstMileType = in.readString();
        sellerSkuList = in.createStringArray();
        warehouseCode = in.readString();
    }

    public Package() {
    }
}
