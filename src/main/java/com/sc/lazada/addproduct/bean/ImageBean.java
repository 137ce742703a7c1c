/*
 * List entry for uploaded media: it carries local and uploaded paths for a photo, or a video with
 * its cover, plus a type that says whether it is media or an add button. Each constructor fills
 * only the fields for its case and leaves the rest null or false.
 */
package com.sc.lazada.addproduct.bean;

import android.text.TextUtils;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * 来存放在上传的图片的数据实体
 */
public class ImageBean extends BaseListData {
    private static final long serialVersionUID = 4282195542179834629L;

    public String localPath;
    public String urlPath;
    public String videoLocalPath;
    public String videoId;
    public String videoCoverLocalPath;
    public String videoCoverUrl;

    public boolean mainPhoto;
    public int type;

    /*
    添加占位图示例
     */
    public boolean hasExample;
    public String url;
    public String placeholderUrl;

    public static final int TYPE_IMAGE = 1;//图片
    public static final int TYPE_VIDEO = 2;//视频
    public static final int TYPE_ADD_IMAGE_BTN = 3;//添加图片按钮
    public static final int TYPE_ADD_VIDEO_BTN = 4;//添加视频按钮

    /**
     * Sets only the type; every path stays null, so hasPhotoValue returns false.
     */
    public ImageBean(int type)
    {
        this.type = type;
    }

    public ImageBean(int type, String localPath)
    {
        this.type = type;
        this.localPath = localPath;
    }

    public ImageBean(int type, String localPath, boolean mainPhoto)
    {
        this.type = type;
        this.localPath = localPath;
        this.mainPhoto = mainPhoto;
    }

    public ImageBean(int type, String localPath, String urlPath, boolean mainPhoto)
    {
        this.type = type;
        this.urlPath = urlPath;
        this.mainPhoto = mainPhoto;
        this.localPath = localPath;
    }

    /**
     * Video form: fills the cover and video fields and leaves localPath and urlPath null.
     */
    public ImageBean(int type, String videoCoverLocalPath, String videoId, String videoLocalPath, String videoCoverUrl)
    {
        this.type = type;
        this.videoCoverLocalPath = videoCoverLocalPath;
        this.videoId = videoId;
        this.videoLocalPath = videoLocalPath;
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * True when either the local or the uploaded path is non-empty; the video fields are not
     * checked.
     */
    public boolean hasPhotoValue(){
        return !TextUtils.isEmpty(localPath) || !TextUtils.isEmpty(urlPath);
    }
}
