package com.zalnotra.android.videoproduction.tixel.io;

import com.taobao.tixel.api.function.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks downloaded content archives. */
public class ZipSupport {
    /**
     * Unpacks archive into the folder unpackPath, then moves that folder to target. The filter
     * gives each entry's name in the folder, or null to leave the entry out.
     */
    public static void unzip(File archive, File unpackPath, File target, Function<String, String> filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(archive))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.isDirectory() ? null : filter.apply(entry.getName());
                if (name == null) {
                    continue;
                }
                File out = new File(unpackPath, name);
                out.getParentFile().mkdirs();
                copy(in, out);
            }
        }
        target.getParentFile().mkdirs();
        if (!unpackPath.renameTo(target)) {
            throw new IOException("cannot move " + unpackPath + " to " + target);
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
