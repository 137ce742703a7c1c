package com.sc.lazada.bean;

import java.io.Serializable;

/**
 * A store category shown by the smart category navigation.
 */
public class CategoryBean implements Serializable {
    public String name;
    public String imageUrl;
}
