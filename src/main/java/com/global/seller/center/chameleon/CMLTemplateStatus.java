package com.global.seller.center.chameleon;

/**
 * Whether a template can be shown: not at all, not yet (to download), an older version is at hand,
 * or the version asked for is.
 */
public enum CMLTemplateStatus {
    INVALID,
    NOT_READY,
    DOWNGRADE_READY,
    FULLY_READY
}
