/*
 * Describes one attachment as an Android Parcelable and converts it to and from a short URI-like
 * string. The attachmentType decides which fields matter: cloud ids, type and link for ECLOUD, a
 * local path and MIME type for LOCAL, base64 data and MIME type for BIN, and a URL for WEBHTTP.
 * parseFromUriString picks the type from the string's leading scheme and pulls each value out with
 * getParam, while toUriString rebuilds the string with every value passed through Uri.encode.
 * writeToParcel and CREATOR must handle the twelve fields in the same order.
 */
package com.global.seller.center.foundation.plugin.module;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

public class IsvAttachmentMeta implements Parcelable {
    private long fileId;
    private long spaceId;
    private String localPath;
    /**
     * Values for cloudFileType; toUriString appends a shortlink only when the type equals
     * CLOUD_FILE_TYPE_SHARE.
     */
    public static final int CLOUD_FILE_TYPE_PERSON = 0;
    public static final int CLOUD_FILE_TYPE_SYSTEM = 1;
    public static final int CLOUD_FILE_TYPE_SHARE = 2;

    /**
     * Selects the branch toUriString takes; in a parcel it is stored as the enum's int code.
     */
    private AttachmentType attachmentType;
    private String base64ImgData;
    private String url;
    private String mimeType;
    private int cloudFileType;
    private String shortLink;
    private int width;
    private int height;
    private long size;

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setAttachmentType(AttachmentType attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setBase64ImgData(String base64ImgData) {
        this.base64ImgData = base64ImgData;
    }

    public void setCloudFileType(int cloudFileType) {
        this.cloudFileType = cloudFileType;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public enum AttachmentType {
        /**
         * Each constant carries its own code, and the codes are not in declaration order, so
         * ordinal() cannot stand in for value when reading or writing parcels.
         */
        LOCAL(0), BIN(2), WEBHTTP(3), ECLOUD(1);

        private int value;

        AttachmentType(int t) {
            this.value = t;
        }

        /**
         * Linear search over all constants; an unknown code such as 7 returns null, so such a
         * parcel yields a null attachmentType.
         */
        public static AttachmentType typeOf(int value) {
            for (AttachmentType type : AttachmentType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so reordering either side shifts every later value. The loader argument is not used.
     */
    public static final Creator<IsvAttachmentMeta> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<IsvAttachmentMeta>() {

        @Override
        public IsvAttachmentMeta createFromParcel(Parcel source, ClassLoader loader) {
            IsvAttachmentMeta attach = new IsvAttachmentMeta();
            attach.fileId = source.readLong();
            attach.spaceId = source.readLong();
            attach.localPath = source.readString();
            // Turns the stored code back into a constant, so code 1 becomes ECLOUD.
            attach.attachmentType = AttachmentType.typeOf(source.readInt());
            attach.base64ImgData = source.readString();
            attach.url = source.readString();
            attach.mimeType = source.readString();
            attach.cloudFileType = source.readInt();
            attach.shortLink = source.readString();
            attach.width = source.readInt();
            attach.height = source.readInt();
            attach.size = source.readLong();
            return attach;
        }

        @Override
        public IsvAttachmentMeta[] newArray(int size) {
            return new IsvAttachmentMeta[size];
        }
    });

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fileId);
        dest.writeLong(spaceId);
        dest.writeString(localPath);
        // Writes the enum's code rather than its name or ordinal, matching typeOf on the reading
        // side.
        dest.writeInt(attachmentType.value);
        dest.writeString(base64ImgData);
        dest.writeString(url);
        dest.writeString(mimeType);
        dest.writeInt(cloudFileType);
        dest.writeString(shortLink);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
    }

    public AttachmentType getAttachmentType() {
        return attachmentType;
    }

    public String getBase64ImgData() {
        return base64ImgData;
    }

    public int getCloudFileType() {
        return cloudFileType;
    }

    public long getFileId() {
        return fileId;
    }

    public int getHeight() {
        return height;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getShortLink() {
        return shortLink;
    }

    public long getSize() {
        return size;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Changes no field: it returns localPath percent-encoded by Uri.encode, or "" when encoding
     * throws.
     */
    public String setLocalPathEncode() {
        try {
            return Uri.encode(localPath);
        } catch (Exception e) {
            return "";
        }
    }

    private static String getParam(String url, String param) {
        int idx = url.indexOf(param + "=");
        int sepLen = 1;
        if (idx < 0) {
            idx = url.indexOf(param + "%3d");
            sepLen = 3;
        }
        if (idx >= 0) {
            int idxs = url.indexOf("&", idx);
            int idxt = url.indexOf("?", idx);
            // Uses the '?' position instead when no '&' follows but a '?' does, or when the '?'
            // comes before the '&'.
            if ((idxs < 0 && idxt > 0) || (idxt < idxs && idxt > idx)) {
                idxs = idxt;
            }
            try {
                // A terminator index of 0 or less means none was found, so the value runs to the
                // end of the string; any exception here yields null.
                return Uri.decode(url.substring(idx + param.length() + sepLen, idxs > 0 ? idxs : url.length()));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The scheme is matched only by startsWith on "cloud", "file", "stream" or "web"; any other
     * prefix returns null. Every exception, such as a non-numeric fileid, is caught so callers get
     * null rather than a half-filled object.
     */
    public static IsvAttachmentMeta parseFromUriString(String uri) {
        if (uri == null)
            return null;

        AttachmentType audj;
        IsvAttachmentMeta md = new IsvAttachmentMeta();
        try {
            if (uri.startsWith("cloud")) {
                audj = AttachmentType.ECLOUD;
                String fileid = getParam(uri, "fileid");
                String spaceid = getParam(uri, "spaceid");
                // A missing id becomes 0, while a present but non-numeric one throws
                // NumberFormatException, which the catch below turns into null.
                md.setFileId(Long.parseLong(fileid == null ? "0" : fileid));
                md.setSpaceId(Long.parseLong(spaceid == null ? "0" : spaceid));
                String cloudFileType = getParam(uri, "type");
                // When type is missing or empty, cloudFileType keeps its default 0, which is
                // CLOUD_FILE_TYPE_PERSON.
                if (!TextUtils.isEmpty(cloudFileType)) {
                    md.setCloudFileType(Integer.parseInt(cloudFileType));
                }
                md.setShortLink(getParam(uri, "shortlink"));
            } else if (uri.startsWith("file")) {
                audj = AttachmentType.LOCAL;
                md.setLocalPath(getParam(uri, "localpath"));
                String mineType = getParam(uri, "mimetype");
                // Rewrites "image/jpg" to "image/jpeg"; any other value, including null, is stored
                // unchanged.
                if (mineType != null && "image/jpg".equals(mineType)) {
                    mineType = "image/jpeg";
                }
                md.setMimeType(mineType);
            } else if (uri.startsWith("stream")) {
                audj = AttachmentType.BIN;
                md.setBase64ImgData(getParam(uri, "data"));

                md.setMimeType(getParam(uri, "mimetype"));
            } else if (uri.startsWith("web")) {
                audj = AttachmentType.WEBHTTP;
                md.setUrl(getParam(uri, "url"));
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The type is set only after a branch has finished without an exception.
        md.setAttachmentType(audj);
        return md;
    }

    public String toUriString() {
        String value = null;
        try {
            switch (attachmentType) {
                case ECLOUD:
                    value = "cloud://" + "fileid=" + Uri.encode(String.valueOf(fileId)) + "&spaceid="
                            + Uri.encode(String.valueOf(spaceId)) + "&type=" + Uri.encode(String.valueOf(cloudFileType));
                    // A shortlink is written only for shared files with a non-null link, although
                    // parseFromUriString reads shortlink for any cloud type.
                    if (cloudFileType == CLOUD_FILE_TYPE_SHARE && shortLink != null) {
                        value = value + "&shortlink=" + Uri.encode(String.valueOf(shortLink));
                    }
                    break;
                case LOCAL:
                    value = "file://" + "localpath=" + Uri.encode(localPath);
                    // The mimetype pair is left out when mimeType is null, so parsing the result
                    // leaves mimeType null.
                    if (mimeType == null)
                        break;
                    value = value + "&" + "mimetype=" + Uri.encode(mimeType);
                    break;
                case BIN:
                    value = "stream://" + "data=" + Uri.encode(base64ImgData);
                    if (mimeType == null)
                        break;
                    value = value + "&" + "mimetype=" + Uri.encode(mimeType);
                    break;
                case WEBHTTP:
                    value = "web://" + "url=" + Uri.encode(url);
                    break;
            }
        } catch (Exception e) {

        }
        return value;
    }

}
