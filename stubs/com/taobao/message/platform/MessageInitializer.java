package com.taobao.message.platform;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the message SDK's start-up: an account's IM data is ready once the account signed
 * in to the chat (init) and until it signs out (release); the chat reminder polls only then.
 */
public class MessageInitializer {
    private static final Set<String> READY = new HashSet<>();

    public static synchronized void init(String identifier) {
        READY.add(identifier);
    }

    public static synchronized void release(String identifier) {
        READY.remove(identifier);
    }

    public static synchronized boolean checkMessageDataInit(String identifier) {
        return READY.contains(identifier);
    }
}
