/*
 * Serializable bundle of product text and media fields: title, descriptions, highlights, category
 * properties, main image URLs, video and two flags.
 */
package com.sc.lazada.addproduct.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NativeData implements Serializable {
    private static final long serialVersionUID = 4282195542179834624L;
    public String title;
    public String description;
    public String hightLight;
    public ArrayList<CatCategory> catPropertys;
    public List<String> mainImageUrls;
    public boolean mainImage;
    public boolean supportDescEdit;
    public String enDescription;//英文版本的描述
    public String video;
    public String shortDescription;

    /**
     * Resets every field, with lists set to null rather than emptied and flags set to false, so
     * the object can be refilled.
     */
    public void clear() {
        this.title = null;
        this.description = null;
        this.hightLight = null;
        this.catPropertys = null;
        this.mainImageUrls = null;
        this.mainImage = false;
        this.supportDescEdit = false;
        this.enDescription = null;
        this.video = null;
        this.shortDescription = null;
    }
}
