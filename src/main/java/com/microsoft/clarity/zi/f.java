package com.microsoft.clarity.zi;

import java.io.File;

/** Files. */
public class f {
    /** A new file name in the folder, with the given suffix; null when the folder can't be made. */
    public static File c(String folder, String suffix) {
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, System.currentTimeMillis() + suffix);
    }
}
