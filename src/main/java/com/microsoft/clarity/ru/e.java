package com.microsoft.clarity.ru;

/**
 * Live event posted on the live event bus (a) when the stream pusher's state changes: a the state's
 * name, handed to the anchor's live page as "livestatus".
 */
public class e {
    public final Object a;

    public e(Object state) {
        this.a = state;
    }
}
