package com.global.seller.center.middleware.core.utils.task;

/** The app's background tasks: the same pool as ThreadUtils (execute(runnable, name)). */
public class LazGlobalTask extends com.global.seller.center.middleware.core.utils.thread.ThreadUtils {
}
