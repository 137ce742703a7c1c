package mtopsdk.common.util;

/** Stand-in for the mtop SDK's string helpers. */
public class StringUtils {

    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
