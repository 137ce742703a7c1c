package com.zalnotra.android.lottie.diskcache;

import android.text.TextUtils;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.lottie.ILazLottieDiskCache;
import com.zalnotra.android.lottie.util.LazLottieUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The default disk cache: one file a URL (named by the URL's hash) in the given folder, or in
 * "lottie" under the app's cache folder; the oldest files go once the folder passes its size.
 */
public class LazLottieDiskCacheImpl implements ILazLottieDiskCache {

    private static final long DEFAULT_MAX_SIZE = 20L * 1024 * 1024;

    private File directory;
    private long maxSize;

    @Override
    public void build(String directory, long maxSize) {
        this.directory = TextUtils.isEmpty(directory) && LazGlobal.sApplication != null
                ? new File(LazGlobal.sApplication.getCacheDir(), "lottie") : new File(directory);
        this.maxSize = maxSize > 0 ? maxSize : DEFAULT_MAX_SIZE;
        this.directory.mkdirs();
    }

    private File fileOf(String url) {
        return new File(directory, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    @Override
    public synchronized byte[] get(String url) {
        if (directory == null || url == null || !fileOf(url).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(fileOf(url))) {
            return LazLottieUtil.convertInputStream2Bytes(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public synchronized void put(String url, byte[] data) {
        if (directory == null || url == null || data == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(fileOf(url))) {
            out.write(data);
        } catch (Exception e) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; total > maxSize && i < files.length - 1; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
