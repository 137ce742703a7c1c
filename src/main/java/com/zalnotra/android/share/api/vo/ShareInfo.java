/*
 * Holds everything one share request carries: title, subject, operation text, a web page, an
 * image, extra media, an optional page panel and an action. The media type can be set directly, or
 * it is worked out on first read from whichever of web or image is filled. setUrl and
 * setWebThumbsUrl create the MediaWeb on demand, so callers can fill the URL and thumbnail in any
 * order. The free-form extra map and the media list are plain containers that callers add to or
 * replace wholesale.
 */
package com.zalnotra.android.share.api.vo;

import com.zalnotra.android.share.api.media.AbsMedia;
import com.zalnotra.android.share.api.media.MediaImage;
import com.zalnotra.android.share.api.media.MediaWeb;
import com.zalnotra.android.share.platform.fbpage.IFBPagePanel;
import com.zalnotra.android.share.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享内容
 */
public class ShareInfo {

    private String shareId;                 // 分享id
    public AbsMedia.SHARE_MEDIA_TYPE mediaType;    //媒体类型
    public String mTitle;                          // 分享标题
    public String mSubject;                        // 分享描述
    public String mOperationText;                  // 索引文字（用于产品运营定制，可空）
    public MediaWeb web;                           // 分享网页
    public MediaImage image;                       // 分享图片
    private List<AbsMedia> mediaList = new ArrayList<>();  // 其他分享内容list
    public IFBPagePanel fbPagePanel;
    public Action action;

    private Map<String, Object> mExtra = new HashMap<>(); // 业务扩展参数

    /**
     * Derives the type once and caches it in the field. A web object with a non-empty mUrl gives
     * WEB. Otherwise a non-null image gives IMAGE, and anything else gives TEXT. Because the
     * result is cached, a later setUrl does not change a type that was already read. Call
     * setMediaType to override it.
     */
    public AbsMedia.SHARE_MEDIA_TYPE getMediaType() {
        if (mediaType == null) {
            mediaType = web != null && !StringUtil.isNull(web.mUrl) ? AbsMedia.SHARE_MEDIA_TYPE.SHARE_TYPE_WEB
                    : (image != null ? AbsMedia.SHARE_MEDIA_TYPE.SHARE_TYPE_IMAGE : AbsMedia.SHARE_MEDIA_TYPE.SHARE_TYPE_TEXT);
        }
        return mediaType;

    }

    public void setMediaType(AbsMedia.SHARE_MEDIA_TYPE mediaType) {
        this.mediaType = mediaType;
    }

    public void setOperationText(String operationText) {
        this.mOperationText = operationText;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /**
     * Creates the MediaWeb on first use, so the URL can be set before or after the thumbnail.
     */
    public void setUrl(String url) {
        if (web == null) {
            web = new MediaWeb();
        }
        web.mUrl = url;
    }

    /**
     * Each call replaces any earlier thumbnail with a new MediaImage built from this URL.
     */
    public void setWebThumbsUrl(String url){
        if(web == null){
            web = new MediaWeb();
        }
        web.thumbs = new MediaImage(url);
    }

    @Override
    public String toString() {
        return super.toString() + " title[" + mTitle + "], "
                + " subject[" + mSubject + "], "
                + " url[" + web + "], "
                + " mediaList[" + mediaList + "], "
                + " extra[" + extraToString() + "], ";
    }

    /**
     * 添加扩展参数
     */
    public void addExtra(String key, Object value) {
        // Recreates the map if setExtra(null) cleared it. A repeated key overwrites the earlier
        // value.
        if (mExtra == null) {
            mExtra = new HashMap<>(0);
        }
        mExtra.put(key, value);
    }

    /**
     * 添加分享内容
     */
    public void addMedia(AbsMedia media) {
        mediaList.add(media);
    }

    public void addMedia(AbsMedia media, int index) {
        // Follows List.add(int, E): the index must be between 0 and the current size, or an
        // IndexOutOfBoundsException is thrown.
        mediaList.add(index, media);
    }

    /**
     * Wraps the entries in braces, one per line. A null map yields null, so toString prints
     * "extra[null]".
     */
    private String extraToString() {
        if (mExtra != null) {
            StringBuffer sb = new StringBuffer("{");
            for (Object key : mExtra.keySet()) {
                sb.append("\nkey=" + key + ", value =" + mExtra.get(key));
            }
            sb.append("\n}");
            return sb.toString();
        }
        return null;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }


    public Map<String, Object> getExtra() {
        return mExtra;
    }

    public void setExtra(Map<String, Object> extra) {
        this.mExtra = extra;
    }


    public MediaImage getImage() {
        return image;
    }

    public List<AbsMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<AbsMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public String getOperationText() {
        return mOperationText;
    }

    public String getShareId() {
        return shareId;
    }


    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Returns null when no web object has been created, for example when only an image was set.
     */
    public String getUrl() {
        return web != null ? web.mUrl : null;
    }

}
