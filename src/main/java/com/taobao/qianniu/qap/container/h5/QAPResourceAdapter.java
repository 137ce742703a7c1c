/*
 * Serves a QAP app's H5 resources from local package files to both the platform WebView and the UC
 * WebView, with an in-memory ResourceCache in front. getResource and getUCResource follow the same
 * path. A cache hit by URL becomes a new response. On a miss, QAPPackageManager's file is read
 * whole and its MIME type is guessed from the URL extension. The bytes are then cached under the
 * URL and returned with UTF-8 encoding and a wildcard Access-Control-Allow-Origin header. A null
 * return means nothing local was served. The string cache methods and refresh do nothing.
 */
package com.taobao.qianniu.qap.container.h5;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.microsoft.clarity.vd0.h;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.adapter.IQAPWebResourceAdapter;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.packages.QAPPackageManager;
import com.uc.webview.export.WebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class QAPResourceAdapter implements IQAPWebResourceAdapter {

    public static final String TAG = "QAPResourceAdapter";
    /**
     * 16 * 1024 * 1024 = 16,777,216 is the limit ResourceCache is constructed with. One cache per
     * adapter instance is shared by both the platform and UC paths.
     */
    public ResourceCache cache = new ResourceCache(16 * 1024 * 1024);
    public static final String UTF8 = "UTF-8";

    public final WebResourceResponse getCachedResponse(String url){
        ResourceCache.CachedResource cachedResource = cache.get(url);
        if(cachedResource!=null){
            QAPLogger.info(TAG, "hit cache:" + url);
            WebResourceResponse response = new WebResourceResponse(cachedResource.getMimeType(), cachedResource.getEncoding(), cachedResource.getData());
            // A fresh double-brace HashMap is built per response, and its wildcard origin lets any
            // page origin read the resource cross-origin.
            response.setResponseHeaders(new HashMap<String, String>() {
                {
                    put("Access-Control-Allow-Origin", "*");
                }
            });
            return response;
        }
        return null;
    }

    /**
     * Same lookup as getCachedResponse, but the response is built as the UC WebView's response
     * type.
     */
    public final com.uc.webview.export.WebResourceResponse getCachedUCResponse(String url){
        ResourceCache.CachedResource cachedResource = cache.get(url);
        if(cachedResource!=null){
            QAPLogger.info(TAG, "hit cache:" + url);
            com.uc.webview.export.WebResourceResponse response = new com.uc.webview.export.WebResourceResponse(cachedResource.getMimeType(), cachedResource.getEncoding(), cachedResource.getData());
            response.setResponseHeaders(new HashMap<String, String>() {
                {
                    put("Access-Control-Allow-Origin", "*");
                }
            });
            return response;
        }
        return null;
    }

    @Override
    public WebResourceResponse getResource(QAPApp app, String url) {
        WebResourceResponse cacheResponse = getCachedResponse(url);
        if(cacheResponse!=null){
            return cacheResponse;
        }
        // With a null app only the cache is consulted, so any uncached URL is a miss.
        if (app!=null){
            File resource = QAPPackageManager.getInstance().getLocalH5ResourceWithDefault(app, Uri.parse(url));
            if(resource!=null){
                FileInputStream fis=null;
                try {
                    fis = new FileInputStream(resource);
                    // readBytes can return an empty array after a short read, and that empty array
                    // is still cached and served.
                    byte[] bytes = readBytes(fis);
                    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    // Example: a URL ending in .png yields extension png and type image/png. A URL
                    // ending in "/" yields an empty extension, no type, and the text/html
                    // fallback.
                    mimeType = TextUtils.isEmpty(mimeType)?"text/html":mimeType;
                    // The encoding is always UTF-8, whatever the file type.
                    ResourceCache.CachedResource cachedResource = new ResourceCache.CachedResource(bytes, mimeType, UTF8);
                    // Cached before returning, so the next request for the identical URL string,
                    // query included, is served from the cache.
                    cache.put(url,cachedResource);
                    QAPLogger.info(TAG, "read from local:" + url);
                    WebResourceResponse response = new WebResourceResponse(mimeType,
                            UTF8,
                            new ByteArrayInputStream(bytes));
                    response.setResponseHeaders(new HashMap<String, String>() {
                        {
                            put("Access-Control-Allow-Origin", "*");
                        }
                    });
                    return response;
                } catch (FileNotFoundException e) {
                    QAPLogger.error(TAG,e.getMessage(),e);
                }catch (IOException ex){
                    ex.printStackTrace();
                }finally {
                    // Runs on every path, and fis is still null here if opening the file failed.
                    h.a(fis);
                }
            }
        }
        QAPLogger.info(TAG, "miss resource:" + url);
        return null;
    }

    // An incomplete read yields an empty array
    public final byte[] readBytes(InputStream inputStream) throws IOException {
        // The buffer is sized from available() and filled by a single read. For example, if
        // available() is 4096 and the read returns 4096, the bytes come back; if the read returns
        // 1024, the result is empty. A zero-length file gives an empty array.
        int length = inputStream.available();
        byte[] bytes = new byte[length];
        int total = inputStream.read(bytes);
        if (total!=length){
            return new byte[0];
        }
        return bytes;
    }


    @Override
    public com.uc.webview.export.WebResourceResponse getUCResource(QAPApp app, WebView webView, String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // Font URLs ending exactly in woff or ttf are refused before the cache is checked, so they
        // are never served or cached here.
        if(TextUtils.equals(extension,"woff")){
            return null;
        }
        if(TextUtils.equals(extension,"ttf")){
            return null;
        }
        com.uc.webview.export.WebResourceResponse cacheResponse = getCachedUCResponse(url);
        if(cacheResponse!=null){
            return cacheResponse;
        }
        if (app!=null){
            File resource = QAPPackageManager.getInstance().getLocalH5ResourceWithDefault(app, Uri.parse(url));
            if(resource!=null){
                FileInputStream fis=null;
                try {
                    fis = new FileInputStream(resource);
                    byte[] bytes = readBytes(fis);
                    String extension2 = MimeTypeMap.getFileExtensionFromUrl(url);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension2);
                    mimeType = TextUtils.isEmpty(mimeType)?"text/html":mimeType;
                    ResourceCache.CachedResource cachedResource = new ResourceCache.CachedResource(bytes, mimeType, UTF8);
                    cache.put(url,cachedResource);
                    QAPLogger.info(TAG, "read from local:" + url);
                    com.uc.webview.export.WebResourceResponse response = new com.uc.webview.export.WebResourceResponse(mimeType,
                            UTF8,
                            new ByteArrayInputStream(bytes));
                    response.setResponseHeaders(new HashMap<String, String>() {
                        {
                            put("Access-Control-Allow-Origin", "*");
                        }
                    });
                    return response;
                } catch (FileNotFoundException e) {
                    QAPLogger.error(TAG,e.getMessage(),e);
                }catch (IOException ex){
                    ex.printStackTrace();
                }finally {
                    h.a(fis);
                }
            }
        }
        QAPLogger.info(TAG, "miss resource:" + url);
        return null;
    }

    /**
     * No string cache is kept: getCache always returns null, and putCache and refresh ignore their
     * input.
     */
    @Override
    public String getCache(String url) {
        return null;
    }

    @Override
    public void putCache(String url, String data, long timestamp) {

    }

    @Override
    public void refresh() {
    }

    @Override
    public String getResourceVersion(QAPApp qapApp) {
        // Returns the app's version name, or null for a null app.
        if(qapApp!=null){
            return qapApp.getVersionName();
        }
        return null;
    }
}
