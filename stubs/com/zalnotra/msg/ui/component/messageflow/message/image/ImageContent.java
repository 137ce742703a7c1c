// Stand-in for the IM SDK's image message content: where the picture is (uploaded key, big image,
// local file, web link) and its size.
package com.zalnotra.msg.ui.component.messageflow.message.image;

import java.io.Serializable;

public class ImageContent implements Serializable {
    public String ossUrl;
    public String imageBigUrl;
    public String localUrl;
    public String webImgUrl;
    public int width;
    public int height;
}
