package com.sc.lazada.addproduct.bean;

import java.io.Serializable;

/**
 * One option of a product property, kept per SKU property in a draft (ProductDraftInfo, SkuData, RenderInfo). Missing from the first commit; written with the members the built code uses
 * (none yet): the editor screens that read its fields are still left out of the build.
 */
public class PropertyOptions implements Serializable {
    public String text;
    public String value;
    public String name;
    public String subName;
    public String subLabel;
    public boolean hasThumbnail;
    public boolean imageDisplayed;
    public String imageUrl;
    public String imageLocalPath;

}
