package com.global.seller.center.middleware.kit.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/** Keeps a serializable object in the app's files folder, in a file named by its key. */
public class ObjectUtils {

    /** False when the object can't be written. */
    public static boolean saveObject(Context context, String key, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
