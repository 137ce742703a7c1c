package netconfig;

/**
 * The timeouts (ms) and retries of an mtop call, as text, the way the remote config gives them.
 */
public class MtopTimeouts {

    public static String connectTimeout() {
        return System.getProperty("mtop.connectTimeout", "10000");
    }

    public static String socketTimeout() {
        return System.getProperty("mtop.socketTimeout", "15000");
    }

    public static String retryTimes() {
        return System.getProperty("mtop.retryTimes", "1");
    }
}
