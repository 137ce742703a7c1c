package logging;

import android.util.Log;

/** The image loader's log: messages below the minimum level (android.util.Log's levels) are dropped. */
public class ImageLog {
    public static int minLevel = Log.INFO;

    public static void setMinLevel(int level) {
        minLevel = level;
    }
}
