package com.global.seller.center.middleware.kit.utils;

import java.io.File;
import java.io.IOException;

import appcontext.AppContextHolder;

/** Makes files in the app's external files folder. */
public class StorageUtils {

    /** A new empty file named by the time with the suffix in the folder dir; null when it can't be made. */
    public static File createFile(String dir, String suffix) {
        File folder = new File(AppContextHolder.getContext().getExternalFilesDir(null), dir);
        File file = new File(folder, System.currentTimeMillis() + suffix);
        try {
            return (folder.mkdirs() || folder.isDirectory()) && file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
