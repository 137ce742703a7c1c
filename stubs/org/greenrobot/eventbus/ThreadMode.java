package org.greenrobot.eventbus;

/**
 * Stand-in for greenrobot's thread modes: where a subscriber method runs.
 */
public enum ThreadMode {
    POSTING, MAIN
}
