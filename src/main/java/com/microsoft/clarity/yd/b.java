package com.microsoft.clarity.yd;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File helpers of the plugin bridge: d(path) is the file's content in Base64, "" when it can't be read. */
public class b {
    public static String d(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
