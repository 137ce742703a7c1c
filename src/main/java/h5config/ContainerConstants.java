package h5config;

/**
 * Names the web container uses in URLs and monitor reports.
 */
public class ContainerConstants {
    /** The URL parameter that carries an mtop request to fetch before the page asks for it. */
    public static final String PREFETCH_PARAM = "wvPrefetch";
    public static final String MONITOR_MODULE = "H5Container";
    public static final String MONITOR_POINT = "prefetch";
    public static final String MONITOR_ARG = "parse";
}
