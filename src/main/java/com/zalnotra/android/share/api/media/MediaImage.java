/*
 * Image content to share, built from exactly one source: a URL, a local file, a resource id, a
 * Bitmap or raw bytes. Setters let other sources, a download directory and a local Uri be filled
 * in later. The image counts as valid only once a local Uri is set, and a local file is usable
 * only when it exists.
 */
package com.zalnotra.android.share.api.media;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * 分享内容 - 图片
 */
public class MediaImage extends AbsMedia {

    private String mImageUrl;
    private File localImageFile;
    /**
     * Stays 0 unless the int constructor or setImageResource set it, so 0 means no resource.
     */
    private int imageResource;
    private Bitmap imageBitmap;
    private byte[] imageByte;
    private String downloadDir;
    private Uri localImageUri;
    /**
     * Each constructor fills only its own source, and the other fields keep their Java defaults
     * (null or 0).
     */
    public MediaImage(String url) {
        this.mImageUrl = url;
    }

    public MediaImage(File file) {
        this.localImageFile = file;
    }

    public MediaImage(int imageResource) {
        this.imageResource = imageResource;
    }

    public MediaImage(Bitmap bitmap) {
        this.imageBitmap = bitmap;
    }

    public MediaImage(byte[] bytes) {
        this.imageByte = bytes;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public byte[] getImageByte() {
        return imageByte;
    }

    public int getImageResource() {
        return imageResource;
    }

    @Override
    public SHARE_MEDIA_TYPE getMediaType() {
        return SHARE_MEDIA_TYPE.SHARE_TYPE_IMAGE;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public File getLocalImageFile() {
        return localImageFile;
    }

    /**
     * Looks only at localImageUri. An image built from a URL, file, bitmap or bytes reports false
     * until setLocalImageUri supplies a non-null Uri.
     */
    public boolean isValidImage() {
        return localImageUri != null;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setImageUrl(String imgUrl) {
        this.mImageUrl = imgUrl;
    }

    public void setLocalImageFile(File localImageFile) {
        this.localImageFile = localImageFile;
    }

    public Uri getLocalImageUri() {
        return localImageUri;
    }

    public void setLocalImageUri(Uri localImageUri) {
        this.localImageUri = localImageUri;
    }
    /**
     * True only when a file was set and it exists on disk at the time of the call. A null file or
     * a missing path gives false.
     */
    public boolean hasValidLocalFile(){
        return getLocalImageFile() != null && getLocalImageFile().exists();
    }
}
