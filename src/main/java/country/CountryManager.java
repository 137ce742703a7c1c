package country;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The signed-in seller's country by its upper-case English name ("MYANMAR"). */
public class CountryManager {

    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("MM", "MYANMAR");
        NAMES.put("LK", "SRILANKA");
        NAMES.put("BD", "BANGLADESH");
        NAMES.put("NP", "NEPAL");
        NAMES.put("PK", "PAKISTAN");
    }

    public static String getCountry() {
        String code = CountryProvider.getCountryCode();
        if (code == null) {
            return null;
        }
        code = code.toUpperCase(Locale.ENGLISH);
        return NAMES.containsKey(code) ? NAMES.get(code) : new Locale("", code).getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
    }
}
