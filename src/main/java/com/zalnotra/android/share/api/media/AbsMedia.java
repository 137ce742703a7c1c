/*
 * Describes one piece of content to share, holding a title, a description and a free-form extra
 * map, with each subclass reporting its kind through getMediaType. The nested enum maps each media
 * kind to an integer code and back.
 */
package com.zalnotra.android.share.api.media;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享载体
 */
public abstract class AbsMedia {

    /**
     * Starts as an empty map, but setExtra can replace it with null, which is why the methods
     * below check for null.
     */
    protected Map<String, Object> mExtra = new HashMap<>();
    public String mTitle;
    public String mDescription;

    /**
     * 获取分享媒体类型
     */
    public abstract SHARE_MEDIA_TYPE getMediaType();

    /**
     * Recreates the map if setExtra(null) cleared it. A repeated key overwrites the earlier value.
     */
    public void addExtra(String key, Object value) {
        if (mExtra == null) {
            mExtra = new HashMap<>();
        }
        this.mExtra.put(key, value);
    }

    /**
     * Returns null when the map is null, so toString then prints "mExtra{null}". An empty map
     * gives "mExtra{}".
     */
    private String extraToString() {
        if (mExtra != null) {
            StringBuffer sb = new StringBuffer("");
            for (Object key : mExtra.keySet()) {
                sb.append("\nkey=" + key + ", value =" + mExtra.get(key));
            }
            return sb.toString();
        }
        return null;
    }

    @Override
    public String toString() {
        return super.toString() + " mTitle[" + mTitle + "], "
                + " subject[" + mDescription + "], "
                + " mExtra" + "{" + extraToString() + "}" + ", ";
    }


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public Map<String, Object> getExtra() {
        return mExtra;
    }

    public void setExtra(Map<String, Object> extra) {
        this.mExtra = extra;
    }

    public enum SHARE_MEDIA_TYPE {
        SHARE_TYPE_TEXT(1), SHARE_TYPE_WEB(2), SHARE_TYPE_IMAGE(3);
        private int mValue;

        SHARE_MEDIA_TYPE(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Scans every constant in turn. A code with no matching constant, such as 4, returns null
         * rather than throwing, so callers must handle null.
         */
        public static SHARE_MEDIA_TYPE getTypeOfValue(int value) {
            SHARE_MEDIA_TYPE[] typeList = SHARE_MEDIA_TYPE.values();
            for (SHARE_MEDIA_TYPE type : typeList) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }


        }
}
