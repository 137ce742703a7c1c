package com.sc.lazada.addproduct.bean;

import java.io.Serializable;

/** One image of a listing as the publish API sends it: its url. */
public class PlImageBean implements Serializable {
    public String url;
}
