package com.microsoft.clarity.qj0;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The runtime's own scripts (the mini-app framework's workers), read from the app's assets. */
public class c {

    /** The script's text, or null when the app ships no such script. */
    public static String b(Context context, String name, String orgUrl) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
