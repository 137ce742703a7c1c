package com.taobao.tao.messagekit.base.model;

/**
 * Stand-in for the message kit's connection model: what arrived on a channel.
 */
public class BaseConnection {

    /** Data received: its id, the channel type (1 ACCS), its tag and the data. */
    public static class Received<T> {
        public final String dataId;
        public final int type;
        public final String tag;
        public final T data;

        public Received(String dataId, int type, String tag, T data) {
            this.dataId = dataId;
            this.type = type;
            this.tag = tag;
            this.data = data;
        }
    }
}
