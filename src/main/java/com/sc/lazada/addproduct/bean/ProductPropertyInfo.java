/*
 * Serializable group of product properties: SKU values, member and sub-property lists, and a group
 * name.
 */
package com.sc.lazada.addproduct.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductPropertyInfo implements Serializable {
    private static final long serialVersionUID = 4282195542179834619L;
    public ArrayList<SkuItem> value;
    public ArrayList<PropertyMember> member;
    public ArrayList<PropertyMember> subProps;
    public String group;
}
