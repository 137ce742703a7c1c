package com.taobao.pexode.mimetype;

/** Stand-in for Pexode's image types: b WebP, c WebP with alpha (both decoded by Android since API 18). */
public class a_2 {
    public static final a_2 b = new a_2("image/webp", true);
    public static final a_2 c = new a_2("image/webp", true);

    public final String mimeType;
    public final boolean decodable;

    public a_2(String mimeType, boolean decodable) {
        this.mimeType = mimeType;
        this.decodable = decodable;
    }
}
