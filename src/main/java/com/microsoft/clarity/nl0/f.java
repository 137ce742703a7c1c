package com.microsoft.clarity.nl0;

/** The mock tool's state: this device's id on the mock platform, the test case in use and whether traffic is sent up. */
public class f {

    private static String deviceId = "";
    private static String testCase = "";
    private static boolean upload;
    private static boolean resourceUpload;

    public static void y(String id) {
        deviceId = id == null ? "" : id;
    }

    public static String d() {
        return deviceId;
    }

    public static void x(String caseId) {
        testCase = caseId == null ? "" : caseId;
    }

    public static String c() {
        return testCase;
    }

    public static void L(boolean enabled) {
        upload = enabled;
    }

    /** Whether traffic is sent up to the mock platform. */
    public static boolean e() {
        return upload;
    }

    /** Whether the page's resources (images, scripts) are sent up too ("true" or "false"). */
    public static void z(String enabled) {
        resourceUpload = "true".equals(enabled);
    }
}
