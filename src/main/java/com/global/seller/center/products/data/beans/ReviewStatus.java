/*
 * Source-only IntDef that limits review sub-status codes to six values, from LOCKED -4 up to
 * PASSED 1. Product maps these to strings and tests LOCKED in editable and PASSED in activateable.
 */
package com.global.seller.center.products.data.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 审核状态
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        ReviewStatus.REJECTED,
        ReviewStatus.PASSED,
        ReviewStatus.PENDING_QC,
        ReviewStatus.WAITING_AUDIT,
        ReviewStatus.LIVE_REJECTED,
        ReviewStatus.LOCKED
})
public @interface ReviewStatus {
    /**
     * 0 - 审核驳回
     */
    int REJECTED = 0;
    /**
     * 1 - 审核通过
     */
    int PASSED = 1;
    /**
     * -2 - 待质检
     */
    int PENDING_QC = -2;
    /**
     * -1 - 等待审核
     */
    int WAITING_AUDIT = -1;
    /**
     * -3 - 直播驳回
     */
    int LIVE_REJECTED = -3;
    /**
     * -4 - 锁定
     */
    int LOCKED = -4;
}
