/*
 * Extends the action response with an ended flag and a list of packages, both carried after the
 * inherited fields.
 */
package com.sc.lazada.order.protocol.resp;

import android.os.Parcel;

import com.sc.lazada.order.protocol.Package;

import java.util.ArrayList;

public class RTSActionResponse extends ActionResponse {
    public boolean ended;
    public ArrayList<Package> packages;

    public RTSActionResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // ended is stored as one byte, 1 for true and 0 for false, and the constructor reads any
        // non-zero byte as true.
        dest.writeByte((byte) (ended ? 1 : 0));
        // Reading this back requires Package.CREATOR, and a null list comes back as null.
        dest.writeTypedList(packages);
    }

    public static final Creator<RTSActionResponse> CREATOR = new Creator<RTSActionResponse>() {
        @Override
        public RTSActionResponse createFromParcel(Parcel in) {
            return new RTSActionResponse(in);
        }

        @Override
        public RTSActionResponse[] newArray(int size) {
            return new RTSActionResponse[size];
        }
    };

    public RTSActionResponse(Parcel in) {
        super(in);
        ended = in.readByte() != 0;
        packages = in.createTypedArrayList(Package.CREATOR);
    }
}
