package com.global.seller.center.home.advisor.data;

import java.io.Serializable;

/**
 * A product row of the advisor product ranking; isEmpty and isError mark the placeholder rows.
 */
public class AdvisorProductDataItem implements Serializable {
    public String productId;
    public String categoryId;
    public String brandId;
    public String productName;
    public String productImg;
    public String productUrl;
    public String value;
    public boolean boosted;
    public boolean isEmpty;
    public boolean isError;
}
