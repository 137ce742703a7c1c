package contextwrap;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Gives contexts the app's language.
 */
public class ContextWrapHelper {

    /** A context whose resources are in the given locale. */
    public static ContextWrapper wrap(Context base, Locale locale) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new ContextWrapper(base.createConfigurationContext(configuration));
    }

    /** Sets the locale of the context's own resources. */
    public static void setLocale(Context context, Locale locale) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
