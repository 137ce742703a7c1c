package com.zalnotra.android.videoproduction.tixel.io;

import java.io.File;
import java.io.IOException;

/** Files of the content cache. */
public class FileSupport {
    /** Deletes the file, or the folder with all it holds; nothing there is no error. */
    public static void deleteRecursive(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        if (!file.delete() && file.exists()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
