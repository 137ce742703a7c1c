/*
 * Source-only IntDef listing duration values: not started (0), live (1) and all (2). It is checked
 * only by lint, not at runtime.
 */
package com.global.seller.center.business.cashback.data.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * durationType type
 */
@IntDef(flag = false, value = {
        DurationType.NOT_STARTED, DurationType.LIVE, DurationType.ALL

})

@Retention(RetentionPolicy.SOURCE)
public @interface DurationType {
    int NOT_STARTED = 0;
    int LIVE = 1;
    int ALL = 2;
}
