/*
 * Serializable SKU row with price, name, package sizes, stock and its chosen property options.
 */
package com.sc.lazada.addproduct.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuData implements Serializable {
    private static final long serialVersionUID = 4282195542179834628L;
    public String price;
    public String name;

    public String weight;
    public String length;
    public String width;
    public String height;
    //可售数量
    public String stock;

    /**
     * Both lists start empty rather than null, so callers can add to them at once.
     */
    public List<PropertyOptions> skuList = new ArrayList<>();

    public List<PropertyOptions> subProp = new ArrayList<>();
}
