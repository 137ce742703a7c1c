/*
 * Models one advisor tab whose key is an AdvisorType value, with a display name and a product
 * count. The key decides whether the tab can be clicked, which extra fields it shows, whether it
 * supports batch title updates, and which string resources name and describe it. createTabTip
 * bundles the name and description resources into a Tip. apply copies another tab's fields into
 * this one, and the Parcelable code keeps the order number, name, key.
 */
package com.sc.lazada.addproduct.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sc.lazada.addproduct.adapter.model.Tip;
import com.sc.lazada.addproduct.AddProductResources;

public class TabModel implements Parcelable {
    public int number;
    public String name;
    public String key;

    public TabModel() {
    }

    public TabModel(String key) {
        this.key = key;
    }

    /**
     * Reads number, name and key in the same order writeToParcel writes them.
     */
    public TabModel(Parcel parcel) {
        number = parcel.readInt();
        name = parcel.readString();
        key = parcel.readString();
    }

    /**
     * The short name, missing white image and missing long image tabs can't be clicked; every
     * other key, including null or an unknown key, can.
     */
    public boolean isClickable() {
        if (AdvisorType.SHORT_NAME.equals(key) || AdvisorType.MISSING_WHITE_IMAGE.equals(key)
                || AdvisorType.MISSING_LONG_IMAGE.equals(key)) {
            return false;
        }
        return true;
    }

    /**
     * Only the short-description tab shows each product's description.
     */
    public boolean showDescription() {
        return AdvisorType.SHORT_DESCRIPTION.equals(key);
    }

    /**
     * Only the short-name tab allows several titles to be updated at once.
     */
    public boolean batchUpdatable() {
        return AdvisorType.SHORT_NAME.equals(this.key);
    }

    /**
     * Only the wrong-category tab shows each product's category.
     */
    public boolean showCategory() {
        return AdvisorType.WRONG_CATEGORY.equals(key);
    }

    /**
     * Overwrites all three fields from tabModel so an existing instance can be refreshed in place;
     * a null argument throws.
     */
    public void apply(TabModel tabModel) {
        this.number = tabModel.number;
        this.name = tabModel.name;
        this.key = tabModel.key;
    }

    /**
     * Uses the name and description resources, not the tab label from getTabNameResId; a null or
     * unknown key leaves both ids at 0.
     */
    public Tip createTabTip() {
        Tip tip = new Tip();
        tip.setNameResId(getNameResId());
        tip.setDescriptionResId(getDescResId());
        return tip;
    }

    /**
     * Gives the short label for the tab itself, or 0 for a null or unrecognised key.
     */
    public int getTabNameResId() {
        if (key == null) {
            return 0;
        }
        switch (key) {
            case AdvisorType.SHORT_NAME:
                return AddProductResources.StringRes2.add_product_advisor_tab_name_short_name;
            case AdvisorType.WRONG_CATEGORY:
                return AddProductResources.StringRes2.add_product_advisor_tab_name_wrong_category;
            case AdvisorType.SHORT_DESCRIPTION:
                return AddProductResources.StringRes2.add_product_advisor_tab_name_short_description;
            case AdvisorType.MISSING_WHITE_IMAGE:
                return AddProductResources.StringRes2.add_product_advisor_tab_name_missing_white_image;
            case AdvisorType.MISSING_LONG_IMAGE:
                return AddProductResources.StringRes2.add_product_advisor_tab_name_missing_long_image;
            case AdvisorType.MISSING_VIDEO:
                return AddProductResources.StringRes2.add_product_advisor_tab_name_missing_video;
        }

        return 0;
    }

    /**
     * Gives the issue name shown in the tab tip, with the same key mapping and the same 0 fallback
     * as getTabNameResId.
     */
    public int getNameResId() {
        if (key == null) {
            return 0;
        }
        switch (key) {
            case AdvisorType.SHORT_NAME:
                return AddProductResources.StringRes2.add_product_advisor_name_short_name;
            case AdvisorType.WRONG_CATEGORY:
                return AddProductResources.StringRes2.add_product_advisor_name_wrong_category;
            case AdvisorType.SHORT_DESCRIPTION:
                return AddProductResources.StringRes2.add_product_advisor_name_short_description;
            case AdvisorType.MISSING_WHITE_IMAGE:
                return AddProductResources.StringRes2.add_product_advisor_name_missing_white_image;
            case AdvisorType.MISSING_LONG_IMAGE:
                return AddProductResources.StringRes2.add_product_advisor_name_missing_long_image;
            case AdvisorType.MISSING_VIDEO:
                return AddProductResources.StringRes2.add_product_advisor_name_missing_video;
        }

        return 0;
    }

    /**
     * Gives the issue explanation for the tab tip, or 0 when no case matches.
     */
    public int getDescResId() {
        if (key == null) {
            return 0;
        }
        switch (key) {
            case AdvisorType.SHORT_NAME:
                return AddProductResources.StringRes2.add_product_advisor_desc_short_name;
            case AdvisorType.WRONG_CATEGORY:
                return AddProductResources.StringRes2.add_product_advisor_desc_wrong_category;
            case AdvisorType.SHORT_DESCRIPTION:
                return AddProductResources.StringRes2.add_product_advisor_desc_short_description;
            case AdvisorType.MISSING_WHITE_IMAGE:
                return AddProductResources.StringRes2.add_product_advisor_desc_missing_white_image;
            case AdvisorType.MISSING_LONG_IMAGE:
                return AddProductResources.StringRes2.add_product_advisor_desc_missing_long_image;
            case AdvisorType.MISSING_VIDEO:
                return AddProductResources.StringRes2.add_product_advisor_desc_missing_video;
        }

        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeString(name);
        dest.writeString(key);
    }

    public static final Creator<TabModel> CREATOR = new Creator<TabModel>() {
        @Override
        public TabModel createFromParcel(Parcel source) {
            return new TabModel(source);
        }

        @Override
        public TabModel[] newArray(int size) {
            return new TabModel[size];
        }
    };
}
