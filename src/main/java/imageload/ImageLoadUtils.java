package imageload;

import android.widget.ImageView;

/** Loads an image (a URL, a file path or a content URI) into an image view. */
public class ImageLoadUtils {

    public static void loadImage(ImageView imageView, String path) {
        com.microsoft.clarity.nl.b.e(imageView, path);
    }
}
