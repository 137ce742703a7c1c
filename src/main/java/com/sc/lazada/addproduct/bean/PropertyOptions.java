package com.sc.lazada.addproduct.bean;

import java.io.Serializable;

/**
 * One option of a product property, kept per SKU property in a draft (ProductDraftInfo, SkuData, RenderInfo). Missing from the first commit; written with the members the built code uses
 * (the editor screens use them).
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
