package compressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.global.seller.center.middleware.core.utils.FileTools;

import java.io.File;

import appcontext.AppContextHolder;
import compress.CompressResult;

/**
 * Scales an image down to fit maxWidth x maxHeight (a value of 0 or less leaves that side free)
 * and writes it as a JPEG of the given quality into the cache; null when the image can't be read.
 */
public class ImageCompressor {

    public static CompressResult compress(String path, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        float scale = 1f;
        if (maxWidth > 0 && bounds.outWidth > maxWidth) {
            scale = (float) maxWidth / bounds.outWidth;
        }
        if (maxHeight > 0 && bounds.outHeight * scale > maxHeight) {
            scale = (float) maxHeight / bounds.outHeight;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        File dir = new File(AppContextHolder.getContext().getCacheDir(), "compressed");
        dir.mkdirs();
        File file = FileTools.saveBitmap(new File(dir, System.nanoTime() + ".jpg").getPath(), bitmap, "jpg",
                quality > 0 && quality <= 100 ? quality : 100);
        if (file == null) {
            return null;
        }
        CompressResult result = new CompressResult();
        result.path = file.getPath();
        result.a_6 = result.path;
        result.width = width;
        result.height = height;
        result.size = file.length();
        return result;
    }
}
