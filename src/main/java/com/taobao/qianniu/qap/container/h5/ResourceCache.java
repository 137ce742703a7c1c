package com.taobao.qianniu.qap.container.h5;

import android.util.LruCache;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** The plugin pages' resources read last, by URL, up to a number of bytes (the least used go first). */
public class ResourceCache extends LruCache<String, ResourceCache.CachedResource> {

    public ResourceCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String url, CachedResource resource) {
        return resource.bytes.length;
    }

    /** A resource's bytes, its MIME type and encoding. */
    public static class CachedResource {
        private final byte[] bytes;
        private final String mimeType;
        private final String encoding;

        public CachedResource(byte[] bytes, String mimeType, String encoding) {
            this.bytes = bytes;
            this.mimeType = mimeType;
            this.encoding = encoding;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getEncoding() {
            return encoding;
        }

        public InputStream getData() {
            return new ByteArrayInputStream(bytes);
        }
    }
}
