/*
 * Result of an order action, holding the action performed and the next action, carried through an
 * Android Parcel as two strings.
 */
package com.sc.lazada.order.protocol.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionResponse implements Parcelable {
    public String action;
    public String nextAction;

    public ActionResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them. Subclasses write and read
        // their own fields after these, so this sequence fixes where their fields start.
        dest.writeString(action);
        dest.writeString(nextAction);
    }

    public static final Creator<ActionResponse> CREATOR = new Creator<ActionResponse>() {
        @Override
        public ActionResponse createFromParcel(Parcel in) {
            return new ActionResponse(in);
        }

        @Override
        public ActionResponse[] newArray(int size) {
            return new ActionResponse[size];
        }
    };

    public ActionResponse(Parcel in) {
        action = in.readString();
        nextAction = in.readString();
    }
}
