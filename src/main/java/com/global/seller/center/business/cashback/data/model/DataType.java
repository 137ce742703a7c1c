/*
 * Source-only IntDef listing two data kinds, ongoing (0) and history (1); it is checked only by
 * lint, not at runtime.
 */
package com.global.seller.center.business.cashback.data.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * data type
 */
@IntDef(flag = false, value = {
        DataType.ONGOING, DataType.HISTORY,
})

@Retention(RetentionPolicy.SOURCE)
public @interface DataType {
    int ONGOING = 0;
    int HISTORY = 1;
}
