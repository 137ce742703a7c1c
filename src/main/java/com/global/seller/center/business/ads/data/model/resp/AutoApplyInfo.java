/*
 * Holds a seller's application details and serves three uses. getExtra turns the non-null identity
 * fields into request entries. isFullCompleted checks that the fields required for the seller kind
 * and the current country are filled. toWelcomeInfo builds four form items carrying labels, keys,
 * current values and validation regexes. Both checks read the country from CountryLanguageHelper
 * and treat "bd" and "lk" specially; the instance travels between Android components as a
 * Parcelable.
 */
package com.global.seller.center.business.ads.data.model.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.business.ads.view.model.InfoItem;
import com.global.seller.center.business.ads.view.model.WelcomeInfo;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.sc.lazada.R;

import java.util.Map;

public class AutoApplyInfo implements Parcelable {

    public String email;
    public String cnic;
    public String nic;
    public String tin;
    public String bin;
    public String ntnNumber;
    public String mobileNumber;
    /**
     * Only the parcel code reads or writes this field; the country checks below use
     * CountryLanguageHelper instead.
     */
    public String country;
    /** 默认为false*/
    public boolean individual;
    public String legalEntityName;
    public String legalName;
    public String billingAddress;
    public String partnerName;
    public String tcVersion;

    public AutoApplyInfo() {
    }

    /**
     * A field is added whenever it is non-null, so an empty string is still sent, whereas
     * isFullCompleted treats an empty string as missing. country, individual, partnerName and
     * tcVersion are left out; AutoPrefillApplyReq sends the last three as keys of its own.
     */
    @NonNull
    public Map<String, String> getExtra() {
        Map<String, String> extra = new ArrayMap<>();
        if (email != null) {
            extra.put("email", email);
        }
        if (cnic != null) {
            extra.put("cnic", cnic);
        }
        if (nic != null) {
            extra.put("nic", nic);
        }
        if (tin != null) {
            extra.put("tin", tin);
        }
        if (bin != null) {
            extra.put("bin", bin);
        }
        if (ntnNumber != null) {
            extra.put("ntnNumber", ntnNumber);
        }
        if (mobileNumber != null) {
            extra.put("mobileNumber", mobileNumber);
        }
        if (legalEntityName != null) {
            extra.put("legalEntityName", legalEntityName);
        }
        if (legalName != null) {
            extra.put("legalName", legalName);
        }
        if (billingAddress != null) {
            extra.put("billingAddress", billingAddress);
        }
        return extra;
    }

    /**
     * Returns false at the first missing requirement. For example, an individual in "bd" with
     * email, legalName and billingAddress filled but an empty mobileNumber fails at the bd check.
     * The same data under any code other than "pk", "bd" or "lk" passes, since only those three
     * codes add an ID requirement.
     */
    public boolean isFullCompleted() {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        /*
         * Individual 需 legalName，并且达到国家自届要求;
         * Enterprise 需要 legalEntityName和，并且达到国家自己要求;
         * */
        if (individual) {
            if (TextUtils.isEmpty(legalName)) {
                return false;
            }
            // The code is compared with equals on its own value, so it must not be null, and it
            // must match in lower case.
            final String country = CountryLanguageHelper.getCountryCode();
            if (country.equals("pk") && TextUtils.isEmpty(cnic)) {
                return false;
            }
            if (country.equals("bd") && TextUtils.isEmpty(mobileNumber)) {
                return false;
            }
            if (country.equals("lk") && TextUtils.isEmpty(nic)) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(legalEntityName)) {
                return false;
            }
            final String country = CountryLanguageHelper.getCountryCode();
            if (country.equals("pk") && TextUtils.isEmpty(ntnNumber)) {
                return false;
            }
            if (country.equals("bd") && TextUtils.isEmpty(bin)) {
                return false;
            }
            if (country.equals("lk") && TextUtils.isEmpty(tin)) {
                return false;
            }
        }
        // Both seller kinds require the billing address, and it is checked last.
        return !TextUtils.isEmpty(billingAddress);
    }

    /**
     * Each item gets name, hint and error string resources, a key equal to the matching getExtra
     * key, the current value, and a regex for checking input. The country item follows the same
     * bd/lk split as isFullCompleted. Its default case, however, also covers every code other than
     * "bd" and "lk", not only "pk".
     */
    public WelcomeInfo toWelcomeInfo() {
        final String country = CountryLanguageHelper.getCountryCode();
        //fill infoItems
        InfoItem emailItem = new InfoItem(R.string.ads_email, R.string.ads_hint_input_email, R.string.ads_error_email);
        emailItem.key = "email";
        emailItem.value = this.email;
        emailItem.regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

        InfoItem legalItem = new InfoItem();
        // Accepts 2 to 100 characters drawn from ASCII letters, digits, whitespace and the listed
        // punctuation, so letters outside A-Z are rejected.
        legalItem.regex = "^[A-Za-z\\d-'_.,#&()\"\\\\/\\s]{2,100}$";
        // In either branch, exactly one case of the switch sets all of this item's fields.
        InfoItem countryItem = new InfoItem();
        if (individual) {
            legalItem.name = R.string.ads_legal_name;
            legalItem.hint = R.string.ads_hint_input_legal_name;
            legalItem.error = R.string.ads_error_legal_name;
            legalItem.key = "legalName";
            legalItem.value = this.legalName;
            switch (country) {
                case "bd":
                    countryItem.name = R.string.ads_mobile_number;
                    countryItem.hint = R.string.ads_hint_input_mobile;
                    countryItem.error = R.string.ads_error_mobile;
                    countryItem.key = "mobileNumber";
                    countryItem.value = this.mobileNumber;
                    // Accepts "880" followed by exactly ten digits, 13 digits in all.
                    countryItem.regex = "^880[0-9]{10}$";
                    break;
                case "lk":
                    countryItem.name = R.string.ads_nic;
                    countryItem.hint = R.string.ads_hint_input_nic;
                    countryItem.error = R.string.ads_error_nic;
                    countryItem.key = "nic";
                    countryItem.value = this.nic;
                    // Accepts 1 to 12 ASCII letters or digits.
                    countryItem.regex = "^[0-9a-zA-Z]{1,12}$";
                    break;
                // Reached for "pk" and for any country code other than "bd" and "lk". Example:
                // "12345-1234567-1" matches the 5, 7 and 1 digit groups.
                default:
                    countryItem.name = R.string.ads_cnic;
                    countryItem.hint = R.string.ads_hint_input_cnic;
                    countryItem.error = R.string.ads_error_cnic;
                    countryItem.key = "cnic";
                    countryItem.value = this.cnic;
                    countryItem.regex = "^[0-9]{5}-[0-9]{7}-[0-9]$";
                    break;
            }
        } else {
            legalItem.name = R.string.ads_legal_business_name;
            legalItem.hint = R.string.ads_hint_input_legal_business_name;
            legalItem.error = R.string.ads_error_legal_business_name;
            legalItem.key = "legalEntityName";
            legalItem.value = this.legalEntityName;
            switch (country) {
                case "bd":
                    countryItem.name = R.string.ads_bin;
                    countryItem.hint = R.string.ads_hint_input_bin;
                    countryItem.error = R.string.ads_error_bin;
                    countryItem.key = "bin";
                    countryItem.value = this.bin;
                    // Requires nine digits, a hyphen and four digits, for example
                    // "123456789-1234".
                    countryItem.regex = "^[0-9]{9}-[0-9]{4}$";
                    break;
                case "lk":
                    countryItem.name = R.string.ads_tin;
                    countryItem.hint = R.string.ads_hint_input_tin;
                    countryItem.error = R.string.ads_error_tin;
                    countryItem.key = "tin";
                    countryItem.value = this.tin;
                    // Accepts 1 to 15 digits and nothing else.
                    countryItem.regex = "^\\d{1,15}$";
                    break;
                default:
                    countryItem.name = R.string.ads_ntn;
                    countryItem.hint = R.string.ads_hint_input_ntn;
                    countryItem.error = R.string.ads_error_ntn;
                    countryItem.key = "ntnNumber";
                    countryItem.value = this.ntnNumber;
                    // Requires one letter or digit, six digits, a hyphen with an optional single
                    // space on each side, then one digit; both "1234567-8" and "A123456 - 7"
                    // match.
                    countryItem.regex = "^[A-Za-z\\d]\\d{6}\\s?-\\s?\\d$";
                    break;
            }
        }

        InfoItem addressItem = new InfoItem(R.string.ads_billing_address, R.string.ads_hint_input_billing_address, R.string.ads_error_billing_address);
        addressItem.key = "billingAddress";
        addressItem.value = this.billingAddress;
        // Uses the same character set as the legal name, but allows up to 10000 characters.
        addressItem.regex = "^[A-Za-z\\d-'_.,#&()\"\\\\/\\s]{2,10000}$";
        return new WelcomeInfo(emailItem, legalItem, countryItem, addressItem);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match AutoApplyInfo(Parcel) exactly, because Parcel reads are
     * positional. The individual flag is stored as one byte, 1 for true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.cnic);
        dest.writeString(this.nic);
        dest.writeString(this.tin);
        dest.writeString(this.bin);
        dest.writeString(this.ntnNumber);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.country);
        dest.writeByte(this.individual ? (byte) 1 : (byte) 0);
        dest.writeString(this.legalEntityName);
        dest.writeString(this.legalName);
        dest.writeString(this.billingAddress);
        dest.writeString(this.partnerName);
        dest.writeString(this.tcVersion);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A new field must be added at the
     * same position in both methods.
     */
    public AutoApplyInfo(Parcel in) {
        this.email = in.readString();
        this.cnic = in.readString();
        this.nic = in.readString();
        this.tin = in.readString();
        this.bin = in.readString();
        this.ntnNumber = in.readString();
        this.mobileNumber = in.readString();
        this.country = in.readString();
        this.individual = in.readByte() != 0;
        this.legalEntityName = in.readString();
        this.legalName = in.readString();
        this.billingAddress = in.readString();
        this.partnerName = in.readString();
        this.tcVersion = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor above.
     */
    public static final Parcelable.Creator<AutoApplyInfo> CREATOR = new Parcelable.Creator<AutoApplyInfo>() {
        @Override
        public AutoApplyInfo createFromParcel(Parcel source) {
            return new AutoApplyInfo(source);
        }

        @Override
        public AutoApplyInfo[] newArray(int size) {
            return new AutoApplyInfo[size];
        }
    };
}
