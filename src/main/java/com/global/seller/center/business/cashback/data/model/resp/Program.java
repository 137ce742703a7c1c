/*
 * Parcelable model of one campaign returned by the server. Campaign settings sit in
 * CampaignConfig, and the seller's state sits in Seller, which Gson maps from the JSON key
 * sellerDTO. Each class writes its fields to a Parcel, and its Parcel constructor reads them back
 * in exactly the same order, so both lists must change together. getJoinType treats a missing
 * seller or join type as JoinNow, and isJoined is true only for Registered. Status and Level are
 * source-only annotations that restrict the campaign status ints and level strings.
 */
package com.global.seller.center.business.cashback.data.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.annotation.StringRes;

import com.global.seller.center.business.cashback.data.model.BizType;
import com.global.seller.center.business.cashback.data.model.JoinedType;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.google.gson.annotations.SerializedName;
import com.sc.lazada.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Program implements Parcelable, TypeData {
    public static final String LEVEL_DAILY = "Daily";
    public static final String LEVEL_MEGA = "Mega";
    /**
     * is the  remote config
     */
    public CampaignConfig campaignConfig;
    /**
     * is the  sellerDto
     */
    @SerializedName("sellerDTO")
    public Seller seller;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class of each nested object, so a null campaignConfig
        // or seller reads back as null. This order must match Program(Parcel).
        dest.writeParcelable(this.campaignConfig, flags);
        dest.writeParcelable(this.seller, flags);
    }

    /**
     * Builds an instance without a Parcel; both nested objects start null until filled.
     */
    public Program() {
    }

    public Program(Parcel in) {
        // Reads in the same order as writeToParcel. Each class loader lets the nested class be
        // found while unparcelling.
        this.campaignConfig = in.readParcelable(CampaignConfig.class.getClassLoader());
        this.seller = in.readParcelable(Seller.class.getClassLoader());
    }

    /**
     * Required by Parcelable: rebuilds a Program through the Parcel constructor and makes typed
     * arrays.
     */
    public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    @Override
    public int getDataType() {
        // Same view-type code as History.getDataType.
        return 1;
    }

    @NonNull
    public JoinedType getJoinType() {
        // Never returns null. For example, a null seller gives JoinNow, and a seller whose
        // joinedType is Registered gives Registered.
        return seller == null || seller.joinedType == null ? JoinedType.JoinNow : seller.joinedType;
    }

    public boolean isJoined() {
        // Decided only from getJoinType; the seller's joined boolean is not consulted here.
        return  getJoinType() == JoinedType.Registered;
    }

    /**
     * Allowed values of CampaignConfig.status: upcoming 0, live 1, expired 2.
     */
    @IntDef(flag = false, value = {
            STATUS_UPCOMING, STATUS_LIVE, STATUS_EXPIRED,

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    public static final int STATUS_UPCOMING = 0;
    public static final int STATUS_LIVE = 1;
    public static final int STATUS_EXPIRED = 2;

    /**
     * Allowed values of CampaignConfig.campaignLevel, the constants LEVEL_MEGA and LEVEL_DAILY.
     */
    @StringDef(value = {LEVEL_MEGA, LEVEL_DAILY,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Level {
    }

    /**
     * Campaign settings as sent by the server. The code here only stores and parcels the times and
     * countdowns, without converting them.
     */
    public static class CampaignConfig implements Parcelable {
        /**
         * activity id
         */
        public long activityId;
        /**
         * activity type, 32 = Shared Free Shipping , 33 = Firework , 34 = coin cashback
         */
        public int bizType;
        /**
         * activity image
         */
        public String campaignImage;
        /**
         * activity level: Daily, Mega
         */
        @Level
        public String campaignLevel;
        /**
         * activity name
         */
        public String campaignName;
        /**
         * cash back percentage
         */
        public int cashbackPercent;
        /**
         * number of joins
         */
        public int joinedCount;
        /**
         * Countdown of campaign end time
         */
        public long leftEndTime;
        /**
         * Countdown of campaign registration end time
         */
        public long leftRegisterEndTime;
        /**
         * Countdown of campaign start time
         */
        public long leftStartTime;
        /**
         * Activity end time
         */
        public long liveEnd;
        /**
         * Activity start time
         */
        public long liveStart;
        /**
         * Minimum order amount
         */
        public int minOrderValue;
        /**
         * registration end time
         */
        public long registerEndTime;
        /**
         * registration start time
         */
        public long registerStartTime;
        /**
         * Activity scene ID
         */
        public long sceneId;
        /**
         * Cash back amount covered by the seller
         */
        public int sellerSubsidy;
        /**
         * Campaign status.(0:upcoming,1:live,2:expired)
         */
        @Status
        public int status;
        /**
         * terms and Conditions
         */
        public String termsAndConditions;
        /**
         * total number
         */
        public int totalCount;

        @StringRes
        public int getProgramType() {
            // Maps bizType to a display-name string resource. ALL (-1) or any unlisted type
            // returns 0, which is not a valid resource id, so callers must check for it before
            // looking the text up.
            switch (bizType) {
                case BizType.FIREWORK:
                    return R.string.cashback_name_type_firework;
                case BizType.COIN:
                    return R.string.cashback_name_type_coin;
                case BizType.SHARED_FREE_SHIPPING:
                    return R.string.cashback_name_type_shared_free_shipping;
            }
            return 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This field order is the parcel layout. CampaignConfig(Parcel) reads the same twenty
            // fields in the same order with matching int, long and string calls, and any mismatch
            // shifts every later field.
            dest.writeLong(this.activityId);
            dest.writeInt(this.bizType);
            dest.writeString(this.campaignImage);
            dest.writeString(this.campaignLevel);
            dest.writeString(this.campaignName);
            dest.writeInt(this.cashbackPercent);
            dest.writeInt(this.joinedCount);
            dest.writeLong(this.leftEndTime);
            dest.writeLong(this.leftRegisterEndTime);
            dest.writeLong(this.leftStartTime);
            dest.writeLong(this.liveEnd);
            dest.writeLong(this.liveStart);
            dest.writeInt(this.minOrderValue);
            dest.writeLong(this.registerEndTime);
            dest.writeLong(this.registerStartTime);
            dest.writeLong(this.sceneId);
            dest.writeInt(this.sellerSubsidy);
            dest.writeInt(this.status);
            dest.writeString(this.termsAndConditions);
            dest.writeInt(this.totalCount);
        }

        public CampaignConfig() {
        }

        /**
         * Reads back in writeToParcel's order. A string written as null comes back as null.
         */
        public CampaignConfig(Parcel in) {
            this.activityId = in.readLong();
            this.bizType = in.readInt();
            this.campaignImage = in.readString();
            this.campaignLevel = in.readString();
            this.campaignName = in.readString();
            this.cashbackPercent = in.readInt();
            this.joinedCount = in.readInt();
            this.leftEndTime = in.readLong();
            this.leftRegisterEndTime = in.readLong();
            this.leftStartTime = in.readLong();
            this.liveEnd = in.readLong();
            this.liveStart = in.readLong();
            this.minOrderValue = in.readInt();
            this.registerEndTime = in.readLong();
            this.registerStartTime = in.readLong();
            this.sceneId = in.readLong();
            this.sellerSubsidy = in.readInt();
            this.status = in.readInt();
            this.termsAndConditions = in.readString();
            this.totalCount = in.readInt();
        }

        /**
         * Required by Parcelable: rebuilds a CampaignConfig through the Parcel constructor and
         * makes typed arrays.
         */
        public static final Creator<CampaignConfig> CREATOR = new Creator<CampaignConfig>() {
            @Override
            public CampaignConfig createFromParcel(Parcel source) {
                return new CampaignConfig(source);
            }

            @Override
            public CampaignConfig[] newArray(int size) {
                return new CampaignConfig[size];
            }
        };
    }

    /**
     * Seller's standing in one campaign. Program.getJoinType reads joinedType from here.
     */
    public static class Seller implements Parcelable {
        /**
         * Whether the seller is qualified.
         */
        public boolean eligible;
        /**
         * Whether the seller has joined the campaign.
         */
        public boolean joined;
        /**
         * Seller activity joining time
         */
        public long joinedTime;
        /**
         * <br> not_started          = -2;</br>
         * <br> join_now             = -1;</br>
         * <br> join_again           = 0;</br>
         * <br> registered           = 1;</br>
         * <br> disqualified         = 2;</br>
         * <br> registration_closed  = 3;</br>
         * <br> expired              = 4;</br>
         */
        public JoinedType joinedType;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(this.eligible ? (byte) 1 : (byte) 0);
            dest.writeByte(this.joined ? (byte) 1 : (byte) 0);
            dest.writeLong(this.joinedTime);
            // The enum is stored by constant name, not by its type number; for example, Registered
            // is written as "Registered". A null joinedType is written as an empty string, so the
            // reader can restore it as null.
            dest.writeString(joinedType == null ? "" : joinedType.name());
        }

        public Seller() {
        }

        public Seller(Parcel in) {
            // Any nonzero byte reads back as true.
            this.eligible = in.readByte() != 0;
            this.joined = in.readByte() != 0;
            this.joinedTime = in.readLong();
            final String type = in.readString();
            // An empty or null string leaves joinedType null, which getJoinType treats as JoinNow.
            // Otherwise valueOf maps the name back, for example "Registered" to Registered.
            if (type != null && type.length() > 0) {
                this.joinedType = JoinedType.valueOf(type);
            }
        }

        /**
         * Required by Parcelable: rebuilds a Seller through the Parcel constructor and makes typed
         * arrays.
         */
        public static final Parcelable.Creator<Seller> CREATOR = new Parcelable.Creator<Seller>() {
            @Override
            public Seller createFromParcel(Parcel source) {
                return new Seller(source);
            }

            @Override
            public Seller[] newArray(int size) {
                return new Seller[size];
            }
        };
    }

}
