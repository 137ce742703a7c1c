package com.global.seller.center.business.message;

/**
 * The message module's resource aliases: each field is the R field of the same name.
 */
public final class MessageResources {
    public static final class IdRes {
        public static final int container = R.id.container;
    }
    public static final class LayoutRes {
        public static final int activity_conversation_list = R.layout.activity_conversation_list;
    }
}
