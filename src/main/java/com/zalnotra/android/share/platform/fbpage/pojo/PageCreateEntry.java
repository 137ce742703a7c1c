/*
 * Mutable holder for the details of a page to create: a name, a category string, an about text,
 * picture and cover photo URLs, and a Bitmap. Neither constructor takes the Bitmap, so it is set
 * only through its setter.
 */
package com.zalnotra.android.share.platform.fbpage.pojo;

import android.graphics.Bitmap;

public class PageCreateEntry {

    private String name;
    /**
     * Kept as a plain String; nothing here checks it against a fixed set of values.
     */
    private String categoryEnum;
    private String about;
    private String picture;
    private String coverPhotoUrl;
    /**
     * Stays null until setBitmap is called, because neither constructor assigns it.
     */
    private Bitmap bitmap;

    /**
     * Leaves every field null, so callers fill the entry through the setters.
     */
    public PageCreateEntry(){

    }

    public PageCreateEntry(String name, String categoryEnum, String about, String picture, String coverPhotoUrl) {
        this.name = name;
        this.categoryEnum = categoryEnum;
        this.about = about;
        this.picture = picture;
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public String getAbout() {
        return about;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCategoryEnum() {
        return categoryEnum;
    }

    //封面
    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public String getName() {
        return name;
    }

    //头像
    public String getPicture() {
        return picture;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCategoryEnum(String categoryEnum) {
        this.categoryEnum = categoryEnum;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
