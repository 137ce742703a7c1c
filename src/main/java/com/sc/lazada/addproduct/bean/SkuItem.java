package com.sc.lazada.addproduct.bean;

import java.io.Serializable;

/**
 * A value entry of a product property (ProductPropertyInfo.value). Missing from the first commit; written with the members the built code uses
 * (the editor screens use them).
 */
public class SkuItem implements Serializable {
    public long skuId;
    public String price;
    public SpecialPrice special_price;
    public int quantity;
    public java.util.List<String> images;
    public java.util.List<PropertyOptions> props;

}
