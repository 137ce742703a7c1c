package com.global.seller.center.home.widgets.voucher;

import java.io.Serializable;

/**
 * A product of a suggested product voucher: its picture.
 */
public class ProductEntity implements Serializable {

    public String mainImageUrl;
}
