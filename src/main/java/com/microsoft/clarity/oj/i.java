package com.microsoft.clarity.oj;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

/** Reads an image's size (a path or a content URI) without loading its pixels, off the main thread, and hands it on there. */
public class i {

    /** Gets the decoded bounds (outWidth, outHeight, outMimeType). */
    public static class c {
        public void a(BitmapFactory.Options options) {
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void b(String path, c callback) {
        com.microsoft.clarity.pk.d.e().j(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            if (path.startsWith("content:")) {
                try (InputStream in = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getContentResolver().openInputStream(Uri.parse(path))) {
                    BitmapFactory.decodeStream(in, null, options);
                } catch (IOException | RuntimeException e) {
                    // unreadable: the size stays unknown (-1)
                }
            } else {
                BitmapFactory.decodeFile(path, options);
            }
            MAIN.post(() -> callback.a(options));
        }, "imageSize", false);
    }
}
