package com.microsoft.clarity.wc;

/** Phone prefix helper. */
public class h {
    /** The dial code without its leading "+". */
    public static String a(String dialCode) {
        if (dialCode == null) {
            return "";
        }
        return dialCode.startsWith("+") ? dialCode.substring(1) : dialCode;
    }
}
