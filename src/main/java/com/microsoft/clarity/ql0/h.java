package com.microsoft.clarity.ql0;

import java.util.Locale;

/** The key under which the mock tool keeps an API in its sets of mocked and fuzzed APIs. */
public class h {

    public static String a(String api) {
        return api == null ? "" : api.trim().toLowerCase(Locale.ROOT);
    }
}
