/*
 * Source-only IntDef for campaign business types. ALL is -1, which ProgramReq's constructor turns
 * into a null bizType so that no bizType parameter is sent.
 */
package com.global.seller.center.business.cashback.data.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(flag = false, value = {
        BizType.ALL, BizType.FIREWORK, BizType.COIN, BizType.SHARED_FREE_SHIPPING,
})
@Retention(RetentionPolicy.SOURCE)
public @interface BizType {
    int ALL = -1;
    int FIREWORK = 33;
    int COIN = 34;
    int SHARED_FREE_SHIPPING = 32;
}
