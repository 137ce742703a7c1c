/*
 * Lays out cached content as cacheDir/type/name/hash, where the hash is the URL-safe Base64 of the
 * URL's SHA-1. Temporary work files are named by appending a session number and a tag to that
 * path. resolveContentPath prefers a cache directory that already holds the content as a
 * directory, and otherwise uses the first one. The maintenance job walks the same three levels and
 * deletes temporary entries from other sessions, keeping final content and this session's files.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.zalnotra.android.videoproduction.tixel.io.FileSupport;
import io.reactivex.Completable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DefaultCacheStorage implements CacheStorage {
    /**
     * The same character builds temporary names and splits them in isContentOrCacheFileName, so
     * both sides must keep it.
     */
    private static final char DELIMITER = '.';

    private final File[] cacheDirs;
    private final int session;
    private final MessageDigest digest;

    public DefaultCacheStorage(@NonNull File[] cacheDirs) {
        // The default session is the current process id, so temporaries left by an earlier process
        // count as another session's.
        this(cacheDirs, android.os.Process.myPid());
    }

    public DefaultCacheStorage(@NonNull File[] cacheDirs, int session) {
        this.cacheDirs = cacheDirs;
        this.session = session;
        try {
            this.digest = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    private static String toBase64String(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    @Override
    public File getTemporaryContentPath(File path, String tag) {
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException();
        }

        // An empty tag is rejected. For example, path .../2/abc/H with session 77 and tag download
        // gives .../2/abc/H.77.download, a sibling of the content path.
        return new File(path.getAbsolutePath() + DELIMITER + session + DELIMITER + tag);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public File resolveContentPath(@NonNull String type, @NonNull String name, @NonNull String url) {
        // SHA-1 gives 20 bytes, which encode as 28 URL-safe Base64 characters. The final name
        // therefore contains no '.' or '/', and the maintenance sweep keeps it.
        byte[] digest = this.digest.digest(url.getBytes(StandardCharsets.US_ASCII));
        String suffix = type + File.separator + name + File.separatorChar + toBase64String(digest);

        for (File cacheDir : cacheDirs) {
            File file = new File(cacheDir, suffix);
            // Only an existing directory counts as a hit, and a plain file at the suffix is
            // skipped. With no hit the first cache dir is used, which throws if cacheDirs is
            // empty.
            if (file.isDirectory()) {
                return file;
            }
        }

        return new File(cacheDirs[0], suffix);
    }

    private void removeStaleTemporaryFiles() {
        // One splitter is reused for every entry, and isContentOrCacheFileName resets it with
        // setString each time.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(DELIMITER);

        for (File cacheDir : cacheDirs) {
            File[] typeGroupDirs = cacheDir.listFiles();
            // listFiles returns null for non-directories and unreadable paths, so every level
            // skips them.
            if (typeGroupDirs == null) {
                continue;
            }

            for (File typeGroupDir : typeGroupDirs) {
                final File[] truckDirs = typeGroupDir.listFiles();
                if (truckDirs == null) {
                    continue;
                }

                for (File truckDir : truckDirs) {
                    final File[] truckEntries = truckDir.listFiles();
                    if (truckEntries == null) {
                        continue;
                    }

                    for (File truckEntry : truckEntries) {
                        if (isContentOrCacheFileName(splitter, truckEntry)) {
                            continue;
                        }

                        try {
                            // Deletion failures are ignored so one bad entry does not stop the
                            // sweep.
                            FileSupport.deleteRecursive(truckEntry);
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true to keep the file. Names with fewer than three dot-separated fields, or with a
     * non-numeric second field, are kept. Otherwise the file is kept only if that field equals this
     * session, e.g. "a.77.b" is kept in session 77 and removed in session 12.
     */
    private boolean isContentOrCacheFileName(TextUtils.SimpleStringSplitter splitter, File file) {
        splitter.setString(file.getName());

        if (!splitter.hasNext()) {
            return true;
        }

        splitter.next();

        if (!splitter.hasNext()) {
            return true;
        }

        String mSessionString = splitter.next();

        if (!splitter.hasNext()) {
            return true;
        }

        try {
            int mSession = Integer.parseInt(mSessionString);
            return (mSession == session);
        } catch (Throwable t) {
            return true;
        }
    }

    @Override
    public Completable createMaintenanceJob() {
        // The sweep is deferred: it runs on each subscription, on whatever scheduler the caller
        // subscribes on.
        return Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                removeStaleTemporaryFiles();
            }
        });
    }
}
