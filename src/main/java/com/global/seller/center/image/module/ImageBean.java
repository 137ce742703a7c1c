/*
 * Holds one cell of an image or video list. The type field tells whether the cell is an image, a
 * video or one of the two add buttons, and the constructors fill either the photo fields or the
 * video fields. hasPhotoValue decides whether a cell counts as holding a photo.
 */
package com.global.seller.center.image.module;

import android.text.TextUtils;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

public class ImageBean extends BaseListData {

    /**
     * Values for type; the add-button types are built with no paths.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_ADD_IMAGE_BTN = 3;
    public static final int TYPE_ADD_VIDEO_BTN = 4;

    private static final long serialVersionUID = 4282195542179834629L;

    public int type;
    public String localPath;
    public String urlPath;
    public boolean mainPhoto;
    public String videoLocalPath;
    public String videoCoverLocalPath;
    public String videoId;
    public String videoCoverUrl;
    public String url;

    /**
     * Image that PreviewListAdapter shows when localPath is empty.
     */
    public String placeholderUrl;
    public boolean hasExample;

    public ImageBean(int type) {
        this.type = type;
    }

    public ImageBean(int type, String localPath) {
        this.type = type;
        this.localPath = localPath;
    }

    public ImageBean(int type, String localPath, boolean mainPhoto) {
        this.type = type;
        this.localPath = localPath;
        this.mainPhoto = mainPhoto;
    }

    public ImageBean(int type, String localPath, String urlPath, boolean mainPhoto) {
        this.type = type;
        this.urlPath = urlPath;
        this.mainPhoto = mainPhoto;
        this.localPath = localPath;
    }

    /**
     * Video cell: sets only the video fields, so localPath and urlPath stay null and hasPhotoValue
     * returns false.
     */
    public ImageBean(int type, String videoCoverLocalPath, String videoId, String videoLocalPath, String videoCoverUrl) {
        this.type = type;
        this.videoCoverLocalPath = videoCoverLocalPath;
        this.videoId = videoId;
        this.videoLocalPath = videoLocalPath;
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * True when either path is non-empty; a cell with only urlPath set counts, while one whose two
     * paths are null or "" does not.
     */
    public boolean hasPhotoValue() {
        return !TextUtils.isEmpty(localPath) || !TextUtils.isEmpty(urlPath);
    }
}
