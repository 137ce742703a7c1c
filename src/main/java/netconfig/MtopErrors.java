package netconfig;

/**
 * The code and message of an mtop call that failed without a server answer.
 */
public class MtopErrors {
    public static final String DEFAULT_CODE = "-1";
    public static final String DEFAULT_MSG = "Network error";
    public static final String EXCEPTION_PREFIX = "exception: ";
}
