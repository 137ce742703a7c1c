package com.taobao.message.platform;

/**
 * Stand-in for the message SDK's start-up: the IM data of an account is never initialised in this
 * build, so the chat reminder does not poll it.
 */
public class MessageInitializer {

    public static boolean checkMessageDataInit(String identifier) {
        return false;
    }
}
