package mtopsdk.mtop.util;

/** Stand-in for the mtop SDK's return-code classification. */
public class ErrorConstant {

    public static final String ERRCODE_SUCCESS = "SUCCESS";
    public static final String ERRCODE_API_NOT_FOUND = "FAIL_SYS_API_NOT_FOUNDED";
    public static final String ERRMSG_API_NOT_FOUND = "API not found";
    public static final String ERRCODE_SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";
    public static final String ERRCODE_NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
    public static final String ERRCODE_NO_NETWORK = "ANDROID_SYS_NO_NETWORK";

    public static boolean isNetworkError(String code) {
        return ERRCODE_NETWORK_ERROR.equals(code) || ERRCODE_NO_NETWORK.equals(code);
    }

    /** A failure of the SDK or the link (ANDROID_SYS_*), not an answer of the server. */
    public static boolean k(String code) {
        return code != null && code.startsWith("ANDROID_SYS_");
    }

    /** The session is invalid: the user must sign in again. */
    public static boolean m(String code) {
        return ERRCODE_SESSION_EXPIRED.equals(code) || "ERR_SID_INVALID".equals(code);
    }
}
