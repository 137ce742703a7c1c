// Stand-in for the WindVane web container SDK (android.taobao.windvane): the MIME type of a file extension
// (the constant's name is the extension in capitals).
package android.taobao.windvane.util;

public enum MimeTypeEnum {
    HTML("text/html"),
    HTM("text/html"),
    JS("application/javascript"),
    CSS("text/css"),
    JSON("application/json"),
    PNG("image/png"),
    JPG("image/jpeg"),
    JPEG("image/jpeg"),
    GIF("image/gif"),
    WEBP("image/webp"),
    SVG("image/svg+xml"),
    ICO("image/x-icon");

    private final String mimeType;

    MimeTypeEnum(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
