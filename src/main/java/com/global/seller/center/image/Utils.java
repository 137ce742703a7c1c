/*
 * Helpers for the photo picker. copyUriToCache copies content behind a Uri into a mirrored path
 * under the app's external "photo_picker" directory, and copyUriAsync runs that copy as a
 * background task and reports the path to a listener. Screen-size helpers pick a Display API by
 * SDK level. The validators check an image's aspect ratio, dimensions and file size against a
 * PhotoPicker configuration. saveBitmapToCache writes a bitmap as JPEG into the external cache.
 */
package com.global.seller.center.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.global.seller.center.image.api.PhotoPicker;

import appcontext.AppContextHolder;

import tracking.AppTracker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import tasks.BackgroundTasks;

import logging.Logger;

public class Utils {
    /**
     * Receives the cached path from copyUriAsync; it is not called when the copy yields null.
     */
    public interface CopyFileListener {
        void success(String path);
    }

    /**
     * Copy files to buffer directory
     *
     * @param uri file uri
     * @return Buffered file url
     */
    public static String copyUriToCache(Uri uri) {
        String cacheUrl = null;
        InputStream inputStream = null;
        try {
            inputStream = AppContextHolder.getContext().getContentResolver().openInputStream(uri);
            // A Uri without a path cannot be mirrored. The event is logged and tracked, and the
            // Uri's own string is returned in place of a cache path.
            if (uri.getPath() == null) {
                Logger.d("uri not have path: ", uri.toString());

                Map<String, String> utPropertyMap = new HashMap<>();
                utPropertyMap.put("uri", uri.toString());
                AppTracker.trackEventWithArgs("Page_Photo_Picker", "Page_Photo_Picker_Uri_Error", utPropertyMap);

                return uri.toString();
            }

            // get bucket dir
            String[] splits = uri.getPath().split("/");
            // The directory part of the Uri path is everything before the last slash. For
            // "/images/a.jpg" it is "/images". A path with no slash gives lastIndexOf -1, clamped
            // to 0, so the result is "".
            String bucketDir = uri.getPath().substring(0, Math.max(0, uri.getPath().lastIndexOf("/")));

            String basePath = AppContextHolder.getContext().getExternalFilesDir("photo_picker").getPath();
            String bucketDirPath = basePath + bucketDir;
            // The Uri path is appended to the picker directory. "/images/a.jpg" maps to
            // "<photo_picker>/images/a.jpg".
            String targetPath = basePath + uri.getPath();
            // Returns null when the canonical target does not lie under the picker directory, for
            // example when ".." segments lead out of it.
            if (!isInsideDir(basePath, targetPath)) {
                Logger.d("uri path outside of cache dir: ", uri.toString());
                if (inputStream != null) {
                    inputStream.close();
                }
                return null;
            }
            cacheUrl = targetPath;

            // create bucket dir and file
            File dirFile = new File(bucketDirPath);
            dirFile.mkdirs();
            if (inputStream != null) {
                File file = new File(cacheUrl);
                // An existing file at the target is reused as is. Its path is returned and the
                // stream is not copied again.
                if (!file.exists()) {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    BufferedInputStream in = new BufferedInputStream(inputStream);
                    BufferedOutputStream out = new BufferedOutputStream(fileOutputStream);
                    int len;
                    byte[] buffer = new byte[1024 + 420];
                    // copy
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    out.close();

                    fileOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (cacheUrl != null) {
                new File(cacheUrl).delete();
                cacheUrl = null;
            }
        } finally {
            // Runs after every return inside the try as well, including the early ones, so the
            // opened stream gets closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cacheUrl;
    }

    private static boolean isInsideDir(String dirPath, String filePath) throws IOException {
        String base = new File(dirPath).getCanonicalPath();
        String target = new File(filePath).getCanonicalPath();
        // A separator is appended to the base, so a sibling like "photo_picker2/x" is not treated
        // as inside "photo_picker", and the base directory itself does not count as inside.
        return target.startsWith(base + File.separator);
    }

    public static void copyUriAsync(Uri uri, CopyFileListener fileListener) {
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                // The listener is called from inside the task itself, on whatever thread runs it.
                // It is skipped when the copy returns null, so failures produce no callback.
                String cacheUrl = copyUriToCache(uri);
                if (fileListener != null && cacheUrl != null) {
                    fileListener.success(cacheUrl);
                }
            }
        }, "");
    }

    /**
     * get screen size by pixel
     *
     * @param context {@link Context}
     * @return Point, x is width, y is height
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return new Point(display.getWidth(), display.getHeight());
    }

    /**
     * get screen size via Display#getSize
     *
     * @param context {@link Context}
     * @return Point, x is width, y is height
     */
    @TargetApi(13)
    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    public static Point getDisplaySize(Context context) {
        // HONEYCOMB_MR2 is API 13, the level declared by @TargetApi on getRealScreenSize; older
        // devices use the deprecated width and height getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return getRealScreenSize(context);
        }

        return getScreenSize(context);
    }

    /**
     * check photo ratio is valid
     *
     * @param configuration {@link PhotoPicker}
     * @param width         image width
     * @param height        image height
     * @return ratio valid
     */
    public static boolean isRatioValid(PhotoPicker configuration, int width, int height) {
        // Non-positive dimensions are rejected before any configuration is read.
        if (width <= 0 || height <= 0) return false;

        // not set ratio
        if (configuration.getRatio() == null || configuration.getRatio().length <= 0) {
            return true;
        }

        // Each entry is "a:b", and the image passes if any entry matches. A match needs a/b
        // exactly equal to height/width, so "2:1" accepts 100 wide by 200 high, since 2.0 equals
        // 200/100.
        for (String r : configuration.getRatio()) {
            boolean valid = false;
            try {
                String[] rs = r.split(":");
                double inverse = Double.parseDouble(rs[0]) / Double.parseDouble(rs[1]);
                if (Double.compare(inverse, (height * 1.0 / width)) == 0) {
                    valid = true;
                }
                if (valid) return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * check photo size is valid
     *
     * @param configuration {@link PhotoPicker}
     * @param width         image width
     * @param height        image height
     * @return size valid
     */
    public static boolean isSizeWithinLimits(PhotoPicker configuration, int width, int height) {
        if (width <= 0 || height <= 0) return false;

        boolean valid = true;
        // With no configuration, any positive width and height is accepted.
        if (configuration != null) {
            // The bounds are inclusive: a width equal to getMinWidth or getMaxWidth passes.
            if (width < configuration.getMinWidth() || width > configuration.getMaxWidth() ||
                    height < configuration.getMinHeight() || height > configuration.getMaxHeight()) {
                valid = false;
            }
        }

        return valid;
    }

    public static boolean isValidImageFile(String filePath) {
        File imageFile = new File(filePath);
        // at most 20 MB
        if (imageFile.exists() && imageFile.isFile() && imageFile.length() <= 20971520L) {
            return true;
        } else {
            return false;
        }
    }


    public static String saveBitmapToCache(Context context, Bitmap bitmap, String saveFileName) throws IOException {
        // Any existing file with the same name in the external cache is replaced. Returns "" when
        // opening or writing the file fails.
        File file = new File(context.getExternalCacheDir(), saveFileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // JPEG at quality 80. When compress reports failure, the finally block still
                // closes the stream and "" is returned.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)) {
                    return "";
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
