package com.global.seller.center.chameleon;

/**
 * Where a domain's configuration named a template from: the online (Orange) configuration, the
 * preset one shipped with the app, none, or an invalid request or unknown state.
 */
public enum CMLTemplateFetchStatus {
    INVALID,
    UNKNOWN,
    NONE,
    PRESET,
    ONLINE
}
