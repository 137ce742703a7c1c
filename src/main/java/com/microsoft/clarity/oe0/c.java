package com.microsoft.clarity.oe0;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PowerMsg SDK's counter message: a_10 the counts by name (likes ...). Its type is
 * 102.
 */
public class c extends PowerMessage {
    public Map<String, Long> a_10 = new HashMap<>();

    public c() {
        a_9 = 102;
    }
}
