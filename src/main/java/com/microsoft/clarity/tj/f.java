package com.microsoft.clarity.tj;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Digests. */
public class f {

    /** The MD5 of the text, as 32 lower-case hex digits. */
    public static String f(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
