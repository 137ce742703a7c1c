package com.microsoft.clarity.lj0;

import java.util.HashMap;
import java.util.Map;

/** The monitor values a mini-app page adds: its dimensions (a) and measures (b). */
public class f {
    public final Map<String, String> a = new HashMap<>();
    public final Map<String, String> b = new HashMap<>();
}
