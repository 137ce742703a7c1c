package com.global.seller.center.middleware.core.utils;

import java.io.File;

/** File helpers of the app. */
public class FileTools {

    /** Deletes the app's cache files off the main thread, then runs done on the main thread. */
    public static void clearCache(final Runnable done) {
        final android.content.Context context = com.microsoft.clarity.cj.EnvironmentHelper.getContext();
        new Thread(() -> {
            delete(context.getCacheDir());
            delete(context.getExternalCacheDir());
            if (done != null) {
                com.microsoft.clarity.cj.EnvironmentHelper.post(done);
            }
        }).start();
    }

    /** Writes the bitmap to the path as "png" or else JPEG at the quality; null when it can't be written. */
    public static File saveBitmap(String path, android.graphics.Bitmap bitmap, String format, int quality) {
        File file = new File(path);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress("png".equals(format) ? android.graphics.Bitmap.CompressFormat.PNG
                    : android.graphics.Bitmap.CompressFormat.JPEG, quality, out);
            return file;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Saves the image as a JPEG under the given name in the app's pictures folder (its cache when there is none). */
    public static File saveBitmap(String name, android.graphics.Bitmap bitmap) {
        android.content.Context context = com.microsoft.clarity.cj.EnvironmentHelper.getContext();
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : context.getCacheDir(), name);
        return saveBitmap(file.getPath(), bitmap, "jpg", 100);
    }

    /** As saveBitmap(name, bitmap), under the name the drawing screen calls. */
    public static File c(String name, android.graphics.Bitmap bitmap) {
        return saveBitmap(name, bitmap);
    }

    /** True for a file that compressing would spoil or can't read: a GIF or no image at all. */
    public static boolean shouldSkipCompress(String path) {
        return !isImageFile(path) || "image/gif".equals(mimeTypeOf(path));
    }

    /** True when the file's extension names an image type. */
    public static boolean isImageFile(String path) {
        String mimeType = mimeTypeOf(path);
        return mimeType != null && mimeType.startsWith("image/");
    }

    /** Marks the file as just used, so cache clean-ups that go by age keep it. */
    public static void onFileOpened(String path) {
        new File(path).setLastModified(System.currentTimeMillis());
    }

    /** A view intent for the file (its type given or taken from its extension); null when there is no such file. */
    public static android.content.Intent getOpenFileIntent(String path, String mimeType) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        String type = android.text.TextUtils.isEmpty(mimeType) ? mimeTypeOf(path) : mimeType;
        return new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.fromFile(file), type == null ? "*/*" : type)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static String mimeTypeOf(String path) {
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(android.net.Uri.fromFile(new File(path)).toString());
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT));
    }

    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
                file.delete();
            }
        }
    }
}
