/*
 * Source-only IntDef for action codes: 0 is deactivated and 1 is joined. History.getActionName
 * treats every value except 1 as deactivated.
 */
package com.global.seller.center.business.cashback.data.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * action type
 */
@IntDef(flag = false, value = {
        Action.ACTION_DEACTIVATED, Action.ACTION_JOIN,
})

@Retention(RetentionPolicy.SOURCE)
public @interface Action {
    int ACTION_DEACTIVATED = 0;
    int ACTION_JOIN = 1;
}
