package com.microsoft.clarity.gq;

import com.google.protobuf.nano.MessageNano;

/**
 * The protobuf (nano) messages' bytes.
 */
public class f {

    public static byte[] toByteArray(MessageNano message) {
        return MessageNano.toByteArray(message);
    }
}
