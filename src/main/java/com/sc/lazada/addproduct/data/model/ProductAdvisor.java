/*
 * Describes one product flagged by the advisor: its id, title, image, link, scores, issue texts
 * and category, plus newTitle for a title the seller is entering. It is a TypeData row for the
 * delegate adapter and a Parcelable that can be passed between screens. The Parcel constructor and
 * writeToParcel must keep the same field order, and the nested Category is written inside it the
 * same way. getCategory and getDescription turn the category path and the issue list into single
 * display strings.
 */
package com.sc.lazada.addproduct.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductAdvisor implements TypeData, Parcelable {
    /**
     * A title length threshold for callers to use; nothing in this class checks it.
     */
    public static final int MIN_TITLE_LENGTH = 30;
    /**
     * Component names tell which part of the product an advisor entry concerns; the CompName
     * annotation limits compName to these values.
     */
    public static final String COMP_NAME_SHORT_DESCRIPTION = "shortDescription";
    public static final String COMP_NAME_TITLE = "title";
    public static final String COMP_NAME_MARKET_IMAGES = "marketImages";
    public static final String COMP_NAME_CATEGORY_PATH = "categoryPath";
    public static final String COMP_NAME_NEW_VIDEO = "newVideo";

    public int boostingTimeLeft;
    public String compName;
    public long createTimeStamp;
    public String[] descriptionIssues;
    public Category category;
    public int boostingScore;
    public int fullScore;
    public long id;
    public String image;
    public String pdpLink;
    public String title;
    /**
     * Starts as an empty string rather than null, but a parcel written with a null newTitle
     * restores it as null.
     */
    public String newTitle = "";

    public ProductAdvisor() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * only one place misreads every later field.
     */
    public ProductAdvisor(Parcel parcel) {
        boostingTimeLeft = parcel.readInt();
        compName = parcel.readString();
        createTimeStamp = parcel.readLong();
        descriptionIssues = parcel.createStringArray();
        // Passes Category's class loader so the nested Parcelable can be found when it is read
        // back.
        category = parcel.readParcelable(Category.class.getClassLoader());
        boostingScore = parcel.readInt();
        fullScore = parcel.readInt();
        id = parcel.readLong();
        image = parcel.readString();
        pdpLink = parcel.readString();
        title = parcel.readString();
        newTitle = parcel.readString();
    }

    /**
     * Joins the category name path with " / ", so Home and Kitchen give "Home / Kitchen"; a
     * missing category or an empty path gives an empty string.
     */
    public String getCategory() {
        String[] categoryNamePaths = getCategoryNamePaths();
        return (categoryNamePaths == null || categoryNamePaths.length == 0) ? "" :
                String.join(" / ", categoryNamePaths);
    }

    public String[] getCategoryNamePaths() {
        return category == null ? null : category.namePath;
    }

    /**
     * Joins the issue texts with " , ", so issues a and b give "a , b"; a null or empty array
     * gives an empty string.
     */
    public String getDescription() {
        return (descriptionIssues == null || descriptionIssues.length == 0) ? "" : String.join(
                " , ", descriptionIssues);
    }

    @Override
    public int getDataType() {
        // Every advisor row reports type 1 to the delegate adapter.
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(boostingTimeLeft);
        dest.writeString(compName);
        dest.writeLong(createTimeStamp);
        dest.writeStringArray(descriptionIssues);
        // Writes Category through its own writeToParcel; a null category is written as null and
        // read back as null.
        dest.writeParcelable(category, flags);
        dest.writeInt(boostingScore);
        dest.writeInt(fullScore);
        dest.writeLong(id);
        dest.writeString(image);
        dest.writeString(pdpLink);
        dest.writeString(title);
        dest.writeString(newTitle);
    }

    public static final Creator<ProductAdvisor> CREATOR = new Creator<ProductAdvisor>() {
        @Override
        public ProductAdvisor createFromParcel(Parcel source) {
            return new ProductAdvisor(source);
        }

        @Override
        public ProductAdvisor[] newArray(int size) {
            return new ProductAdvisor[size];
        }
    };

    @StringDef({COMP_NAME_CATEGORY_PATH, COMP_NAME_MARKET_IMAGES, COMP_NAME_SHORT_DESCRIPTION, COMP_NAME_TITLE, COMP_NAME_NEW_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompName {
    }

    /**
     * Holds the category id, its id path and its name path; only namePath is used for display
     * here.
     */
    public static class Category implements Parcelable {

        public long id;
        public long[] idPath;

        public String[] namePath;

        public Category() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLongArray(idPath);
            dest.writeStringArray(namePath);
        }

        /**
         * Reads id, idPath and namePath in the same order writeToParcel writes them.
         */
        public Category(Parcel parcel) {
            id = parcel.readLong();
            idPath = parcel.createLongArray();
            namePath = parcel.createStringArray();

        }

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel source) {
                return new Category(source);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }
}
