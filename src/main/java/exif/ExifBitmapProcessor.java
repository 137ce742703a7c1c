package exif;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.taobao.phenix.bitmap.BitmapProcessor;

import java.io.IOException;

/** Turns a local photo upright as its EXIF orientation says; other images pass unchanged. */
public class ExifBitmapProcessor implements BitmapProcessor {

    @Override
    public Bitmap process(String key, BitmapSupplier supplier, Bitmap bitmap) {
        int degrees;
        try {
            String path = key != null && key.startsWith("file://") ? key.substring(7) : key;
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: return bitmap;
            }
        } catch (IOException | RuntimeException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public String getId() {
        return "exif";
    }
}
