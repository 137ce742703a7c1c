package com.global.seller.center.middleware.kit.utils;

import java.io.File;
import java.io.IOException;

/** New empty files with a unique name in a folder (a camera's output, a copy). */
public class TempFileUtils {

    /** The new file, or null when the folder can't take one. */
    public static File createTempFile(String dir, String suffix) {
        try {
            File folder = new File(dir);
            folder.mkdirs();
            return File.createTempFile(String.valueOf(System.currentTimeMillis()), suffix, folder);
        } catch (IOException e) {
            return null;
        }
    }
}
