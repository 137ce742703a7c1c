/*
 * The result of saving a campaign: title, content, an icon name, a summary of the saved campaign
 * and a list of action buttons. It is a Parcelable, so it can be handed between Android
 * components. Each class writes its fields to the Parcel and reads them back in its Parcel
 * constructor in exactly the same order; any mismatch shifts every later field. The nested Summary
 * and Button are Parcelables too, and each CREATOR lets the platform rebuild its type.
 */
package com.global.seller.center.business.ads.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AdsSaveResult implements Parcelable {
    public static final String ICON_SUCCESS = "success";
    public String icon;
    public String content;
    public Summary summary;
    public String title;
    public ArrayList<Button> buttons;

    /**
     * A no-arg constructor for building the object directly, alongside the Parcel constructor.
     */
    public AdsSaveResult() {
    }

    public static class Summary implements Parcelable {
        public String adEntityName;
        public String dailyBudget;
        public boolean firstCampaign;
        public String name;
        public String period;
        public int promoProductCount;

        public Summary() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.adEntityName);
            dest.writeString(this.dailyBudget);
            // firstCampaign is written as a single byte, 1 or 0, and read back as true for any
            // nonzero byte.
            dest.writeByte(this.firstCampaign ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeString(this.period);
            dest.writeInt(this.promoProductCount);
        }

        /**
         * Reads fields in the order writeToParcel wrote them: three strings, a byte, two strings,
         * then an int.
         */
        public Summary(Parcel in) {
            this.adEntityName = in.readString();
            this.dailyBudget = in.readString();
            this.firstCampaign = in.readByte() != 0;
            this.name = in.readString();
            this.period = in.readString();
            this.promoProductCount = in.readInt();
        }

        /**
         * The static field must have exactly this name. The platform uses it to rebuild Summary
         * from a Parcel and to create typed arrays.
         */
        public static final Creator<Summary> CREATOR = new Creator<Summary>() {
            @Override
            public Summary createFromParcel(Parcel source) {
                return new Summary(source);
            }

            @Override
            public Summary[] newArray(int size) {
                return new Summary[size];
            }
        };
    }

    public static class Button implements Parcelable {
        public static final String TYPE_DEFAULT = "default";
        public static final String TYPE_PRIMARY = "primary";
        public String appLink;
        public String text;
        public String type;

        public Button() {
        }

        /**
         * The type match ignores case, so "Default" also counts. A null type matches neither type.
         */
        public boolean isDefault(){
            return TYPE_DEFAULT.equalsIgnoreCase(type);
        }

        public boolean isPrimary(){
            return TYPE_PRIMARY.equalsIgnoreCase(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appLink);
            dest.writeString(this.text);
            dest.writeString(this.type);
        }

        public Button(Parcel in) {
            this.appLink = in.readString();
            this.text = in.readString();
            this.type = in.readString();
        }

        public static final Creator<Button> CREATOR = new Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel source) {
                return new Button(source);
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.content);
        // Summary is written with its class name, so reading it needs a class loader that can find
        // that class. A null summary round-trips as null.
        dest.writeParcelable(this.summary, flags);
        dest.writeString(this.title);
        // Writes a count and then each Button through its writeToParcel. A null list is written as
        // a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.buttons);
    }

    public AdsSaveResult(Parcel in) {
        this.icon = in.readString();
        this.content = in.readString();
        // Passing Summary's class loader lets the Parcel resolve the class name written by
        // writeParcelable.
        this.summary = in.readParcelable(Summary.class.getClassLoader());
        this.title = in.readString();
        // Rebuilds the buttons with Button.CREATOR, which matches how writeTypedList stored them.
        this.buttons = in.createTypedArrayList(Button.CREATOR);
    }

    public static final Creator<AdsSaveResult> CREATOR = new Creator<AdsSaveResult>() {
        @Override
        public AdsSaveResult createFromParcel(Parcel source) {
            return new AdsSaveResult(source);
        }

        @Override
        public AdsSaveResult[] newArray(int size) {
            return new AdsSaveResult[size];
        }
    };
}
