// Stand-in for the IM SDK's picture saver: writes a chat picture as a PNG into the device's
// Pictures folder.
package com.zalnotra.msg.ui.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveUtil {
    private static final ImageSaveUtil INSTANCE = new ImageSaveUtil();

    public interface ImageSaveListener {
        void onSuccess();

        void onError();
    }

    public static ImageSaveUtil getInstance() {
        return INSTANCE;
    }

    public void saveImage(Bitmap image, ImageSaveListener listener) {
        if (image == null) {
            listener.onError();
            return;
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, "chat_" + System.currentTimeMillis() + ".png");
        try {
            folder.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            listener.onSuccess();
        } catch (IOException e) {
            listener.onError();
        }
    }
}
