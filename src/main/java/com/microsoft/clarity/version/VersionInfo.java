package com.microsoft.clarity.version;

/** The versions of the QAP runtime a Weex page is told: its files and its services. */
public class VersionInfo {
    public static final String FILE_VERSION = "1.0.0";
    public static final String SERVICE_VERSION = "1.0.0";

    public static String getFileVersion() {
        return FILE_VERSION;
    }

    public static String getServiceVersion() {
        return SERVICE_VERSION;
    }
}
