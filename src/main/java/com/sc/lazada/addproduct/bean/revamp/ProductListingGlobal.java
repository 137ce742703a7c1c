package com.sc.lazada.addproduct.bean.revamp;

import java.io.Serializable;

/**
 * The "global" block of a listing: the product id it belongs to, sent back with each save.
 */
public class ProductListingGlobal implements Serializable {
    public String id;
}
