/*
 * Serializable holder for one seller-profile field as the profile-group query returns it. It has
 * nested Serializable shapes for option, address and file properties. Every field is a string, and
 * the boolean helpers interpret the flag strings.
 */
package com.sc.lazada.me.ui.revamp.dto;

import android.text.TextUtils;

import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.microsoft.clarity.yd.a;

import java.io.Serializable;
import java.util.List;

public class ProfileData implements Serializable {

    public String groupId;
    public String fieldType;
    public String name;
    public String mandatory;
    public String readonly;
    public String value;
    public String props;
    public String uiLabel;
    public String uiType;
    public String underVerification;
    public String groupName;
    public String sellerType;
    public String underVerificationTips;
    public String custom;

    public static class SellerInfoTypeProp implements Serializable {
        public String sellerShortCode;
        public String verified;
    }

    public static class PropObj implements Serializable {
        public List<UIEntity.Option> options;
    }

    public static class AddressTypeProp implements Serializable {
        public String level;
        public List<AddressTypePropOption> options;
    }

    public static class AddressTypePropOption implements Serializable {
        public String value;
        public String text;
    }

    public static class FileTypeProp implements Serializable {
        public String uploadId;
        public String ext;
        public String originalName;
        public String uniqueName;
        public String fileUrl;
        public String mime;
    }

    /**
     * Uses an exact, case-sensitive match on "1"; a null or any other sellerType gives false.
     */
    public boolean isIndividualSeller() {
        return TextUtils.equals(this.sellerType, "1");
    }

    /**
     * The three flag checks share a.b, so mandatory, readonly and underVerification are all read
     * by the same rule.
     */
    public boolean isMandatory() {
        return a.b(this.mandatory);
    }

    public boolean isReadOnly() {
        return a.b(readonly);
    }

    public boolean isUnderVerification() {
        return a.b(underVerification);
    }
}
