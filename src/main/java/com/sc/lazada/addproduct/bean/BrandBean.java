/*
 * Serializable holder for a product brand: a numeric value, display text, a create-option flag and
 * an id.
 */
package com.sc.lazada.addproduct.bean;

import java.io.Serializable;

public class BrandBean implements Serializable {
    private static final long serialVersionUID = 4282195542179834626L;

    public static final long NO_BRAND = 39704;

    public long value;
    public String text;
    public boolean createOption;

    public long id;
}
