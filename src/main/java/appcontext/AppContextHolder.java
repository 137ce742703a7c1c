package appcontext;

import android.content.Context;

/**
 * Holds the application context that App sets when it starts.
 */
public class AppContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
