/*
 * Describes one attachment from one of four sources (a local file, inline base64 data, a web URL
 * or a cloud file) and converts it to and from a compact URI-like string and an Android Parcel.
 * parseFromUriString chooses the source by the string's prefix and pulls out fields with getParam.
 * toUriString writes the same keys back with Uri.encode. Width, height and size travel only
 * through the Parcel, never through the string form, and the Parcel reader and writer must keep
 * the same field order.
 */
package com.global.seller.center.image.upload;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

/**
 * 附件信息
 */
public class IsvAttachmentMeta implements Parcelable {
    private long fileId;
    private long spaceId;
    private String localPath;
    /**
     * The type decides which other fields matter: localPath and mimeType for LOCAL, base64ImgData
     * and mimeType for BIN, url for WEBHTTP, and fileId, spaceId, cloudFileType and shortLink for
     * ECLOUD.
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

    private static String getParam(String str, String str2) {
        int indexOf = str.indexOf(str2 + "=");
        int length = 1;
        if (indexOf < 0) {
            indexOf = str.indexOf(str2 + "%3d");
            length = 3;
        }
        if (indexOf >= 0) {
            int indexOf2 = str.indexOf("&", indexOf);
            int indexOf3 = str.indexOf("?", indexOf);
            // The search starts at the key, so indexOf3 is either -1 or past indexOf. Each clause
            // therefore tests that a "?" was found, and the second also needs it before the "&".
            if ((indexOf2 < 0 && indexOf3 > 0) || (indexOf3 < indexOf2 && indexOf3 > indexOf)) {
                indexOf2 = indexOf3;
            }
            try {
                // Any exception here yields null, the same result as a missing key.
                return Uri.decode(str.substring(str2.length() + indexOf + length, indexOf2 > 0 ? indexOf2 : str.length()));
            } catch (Exception unused) {
            }
        }
        return null;
    }

    /**
     * Returns null for a null string, an unknown prefix, or any parse failure such as a
     * non-numeric fileid, spaceid or type. Missing cloud ids become 0, and a missing type leaves
     * cloudFileType at 0.
     */
    public static IsvAttachmentMeta parseFromUriString(String str) {
        if (str == null) {
            return null;
        }
        IsvAttachmentMeta isvAttachmentMeta = new IsvAttachmentMeta();
        try {
            AttachmentType attachmentType2;
            if (str.startsWith("cloud")) {
                attachmentType2 = AttachmentType.ECLOUD;
                String param = getParam(str, "fileid");
                String param2 = getParam(str, "spaceid");
                isvAttachmentMeta.setFileId(Long.parseLong(param != null ? param : "0"));
                isvAttachmentMeta.setSpaceId(Long.parseLong(param2 != null ? param2 : "0"));
                String param3 = getParam(str, "type");
                if (!TextUtils.isEmpty(param3)) {
                    isvAttachmentMeta.setCloudFileType(Integer.parseInt(param3));
                }
                isvAttachmentMeta.setShortLink(getParam(str, "shortlink"));
            } else if (str.startsWith("file")) {
                attachmentType2 = AttachmentType.LOCAL;
                isvAttachmentMeta.setLocalPath(getParam(str, "localpath"));
                String param4 = getParam(str, "mimetype");
                if (param4 != null) {
                    // "image/jpg" is normalized to "image/jpeg". Only local files get this step;
                    // stream data keeps its MIME type as given.
                    if ("image/jpg".equals(param4)) {
                        param4 = "image/jpeg";
                    }
                }
                isvAttachmentMeta.setMimeType(param4);
            } else if (str.startsWith("stream")) {
                attachmentType2 = AttachmentType.BIN;
                isvAttachmentMeta.setBase64ImgData(getParam(str, "data"));
                isvAttachmentMeta.setMimeType(getParam(str, "mimetype"));
            } else if (!str.startsWith("web")) {
                return null;
            } else {
                attachmentType2 = AttachmentType.WEBHTTP;
                isvAttachmentMeta.setUrl(getParam(str, "url"));
            }
            isvAttachmentMeta.setAttachmentType(attachmentType2);
            return isvAttachmentMeta;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later field. An unknown type number gives a null attachmentType.
     */
    public static final Creator<IsvAttachmentMeta> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<IsvAttachmentMeta>() {
        @Override
        public IsvAttachmentMeta[] newArray(int i) {
            return new IsvAttachmentMeta[i];
        }

        @Override
        public IsvAttachmentMeta createFromParcel(Parcel parcel, ClassLoader classLoader) {
            IsvAttachmentMeta isvAttachmentMeta = new IsvAttachmentMeta();
            isvAttachmentMeta.setFileId(parcel.readLong());
            isvAttachmentMeta.setSpaceId(parcel.readLong());
            isvAttachmentMeta.setLocalPath(parcel.readString());
            isvAttachmentMeta.setAttachmentType(AttachmentType.typeOf(parcel.readInt()));
            isvAttachmentMeta.setBase64ImgData(parcel.readString());
            isvAttachmentMeta.setUrl(parcel.readString());
            isvAttachmentMeta.setMimeType(parcel.readString());
            isvAttachmentMeta.setCloudFileType(parcel.readInt());
            isvAttachmentMeta.setShortLink(parcel.readString());
            isvAttachmentMeta.setWidth(parcel.readInt());
            isvAttachmentMeta.setHeight(parcel.readInt());
            isvAttachmentMeta.setSize(parcel.readLong());
            return isvAttachmentMeta;
        }
    });

    @Override
    public int describeContents() {
        return 0;
    }

    public AttachmentType getAttachmentType() {
        return this.attachmentType;
    }

    public String getBase64ImgData() {
        return this.base64ImgData;
    }

    public int getCloudFileType() {
        return this.cloudFileType;
    }

    public long getFileId() {
        return this.fileId;
    }

    public int getHeight() {
        return this.height;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getShortLink() {
        return this.shortLink;
    }

    public long getSize() {
        return this.size;
    }

    public long getSpaceId() {
        return this.spaceId;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAttachmentType(AttachmentType attachmentType2) {
        this.attachmentType = attachmentType2;
    }

    public void setBase64ImgData(String str) {
        this.base64ImgData = str;
    }

    public void setCloudFileType(int i) {
        this.cloudFileType = i;
    }

    public void setFileId(long j) {
        this.fileId = j;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setLocalPath(String str) {
        this.localPath = str;
    }

    /**
     * Changes no state: it returns localPath URI-encoded, or "" if encoding throws.
     */
    public String setLocalPathEncode() {
        try {
            return Uri.encode(this.localPath);
        } catch (Exception unused) {
            return "";
        }
    }

    public void setMimeType(String str) {
        this.mimeType = str;
    }

    public void setShortLink(String str) {
        this.shortLink = str;
    }

    public void setSize(long j) {
        this.size = j;
    }

    public void setSpaceId(long j) {
        this.spaceId = j;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setWidth(int i) {
        this.width = i;
    }

    /**
     * Each constant carries a fixed number, and the Parcel stores that number. The declaration
     * order differs from these numbers, so ordinal() could not stand in for them.
     */
    public enum AttachmentType {
        LOCAL(0),
        BIN(2),
        WEBHTTP(3),
        ECLOUD(1);

        private int value;

        private AttachmentType(int i) {
            this.value = i;
        }

        /**
         * Searches the constants one by one and returns null when no constant has value i.
         */
        public static AttachmentType typeOf(int i) {
            for (AttachmentType attachmentType : values()) {
                if (attachmentType.value == i) {
                    return attachmentType;
                }
            }
            return null;
        }
    }

    public String toUriString() {
        String str = null;
        try {
            switch (this.attachmentType) {
                case LOCAL:
                    str = "file://localpath=" + Uri.encode(this.localPath);
                    String str2 = this.mimeType;
                    if (str2 != null) {
                        str = str + "&mimetype=" + Uri.encode(str2);
                    }
                    break;
                case BIN:
                    str = "stream://data=" + Uri.encode(this.base64ImgData);
                    String str3 = this.mimeType;
                    if (str3 != null) {
                        str = str + "&mimetype=" + Uri.encode(str3);
                    }
                    break;
                case WEBHTTP:
                    str = "web://url=" + Uri.encode(this.url);
                    break;
                case ECLOUD:
                    String str4 = "cloud://fileid=" + Uri.encode(String.valueOf(this.fileId)) + "&spaceid=" + Uri.encode(String.valueOf(this.spaceId)) + "&type=" + Uri.encode(String.valueOf(this.cloudFileType));
                    // shortlink is written only for cloud type 2 when set. The parser accepts it
                    // for any type.
                    if (this.cloudFileType == 2 && this.shortLink != null) {
                        str = str4 + "&shortlink=" + Uri.encode(String.valueOf(this.shortLink));
                    } else {
                        str = str4;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception unused) {
        }
        return str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.fileId);
        parcel.writeLong(this.spaceId);
        parcel.writeString(this.localPath);
        parcel.writeInt(this.attachmentType.value);
        parcel.writeString(this.base64ImgData);
        parcel.writeString(this.url);
        parcel.writeString(this.mimeType);
        parcel.writeInt(this.cloudFileType);
        parcel.writeString(this.shortLink);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.size);
    }
}
