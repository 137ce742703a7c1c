package com.global.seller.center.business.freeshipping.dto;

import java.io.Serializable;

/**
 * A region a promotion can apply to; selected marks the ones it applies to.
 */
public class FreeShippingRegionDto implements Serializable {
    public String regionCode;
    public boolean selected;
}
