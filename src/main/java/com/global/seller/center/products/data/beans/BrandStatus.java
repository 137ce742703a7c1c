/*
 * Int values for a brand's status. Applied states run from 1 to 5, and negative values mean not
 * applied (-1) or not selected (-2).
 */
package com.global.seller.center.products.data.beans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The brand status
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BrandStatus {
    int NOT_APPLY = -1;
    int PENDING = 1;
    int REJECTED = 2;
    int APPROVED = 3;
    int EXPIRED = 4;
    int DRAFT = 5;
    int NOT_SELECT = -2;
}
