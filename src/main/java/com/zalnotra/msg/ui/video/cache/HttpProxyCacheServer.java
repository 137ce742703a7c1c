package com.zalnotra.msg.ui.video.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import videocache.CacheFileUtils;

/**
 * The chat player's video cache. A video whose listener registers is downloaded once into the cache
 * folder (as "name.download" until it is whole), telling its listeners the percentage held; a whole
 * video is then played from its file, else from its own URL.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final Set<String> downloading = new HashSet<>();

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
        cacheRoot.mkdirs();
    }

    public boolean isAlive() {
        return true;
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public synchronized void registerCacheListener(CacheListener listener, String url) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(url, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        File file = cacheFile(url);
        if (file.exists()) {
            listener.onCacheAvailable(file, url, 100);
        } else if (downloading.add(url)) {
            new Thread(() -> download(url, file), "video-cache").start();
        }
    }

    public synchronized void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    private void download(String url, File file) {
        File temp = new File(file.getPath() + CacheFileUtils.TEMP_POSTFIX);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[64 * 1024];
                long read = 0;
                int told = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    int percents = length > 0 ? (int) Math.min(99, read * 100 / length) : 0;
                    if (percents != told) {
                        told = percents;
                        notifyListeners(temp, url, percents);
                    }
                }
            }
            if (temp.renameTo(file)) {
                notifyListeners(file, url, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
        } finally {
            synchronized (this) {
                downloading.remove(url);
            }
        }
    }

    private void notifyListeners(File file, String url, int percents) {
        List<CacheListener> list;
        synchronized (this) {
            list = listeners.get(url);
        }
        if (list != null) {
            for (CacheListener listener : list) {
                listener.onCacheAvailable(file, url, percents);
            }
        }
    }

    private File cacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        String extension = path != null && path.lastIndexOf('.') > 0 ? path.substring(path.lastIndexOf('.')) : "";
        return new File(cacheRoot, Integer.toHexString(url.hashCode()) + extension);
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(new File(context.getCacheDir(), "video-cache"));
        }
    }
}
