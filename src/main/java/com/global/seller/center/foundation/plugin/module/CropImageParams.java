package com.global.seller.center.foundation.plugin.module;

import java.io.Serializable;

/** What the plug-in crop screen crops: the image (type and data) and the crop box's rules. */
public class CropImageParams implements Serializable {
    public enum FixedRatio { fixedRatio, fixedSize, nonfixed }

    public boolean needClip;
    public String type;
    public String data;
    public int clipWidth = -1;
    public int clipHeight = -1;
    public int maxWidth;
    public int maxHeight;
    public boolean needInitCrop = true;
    public FixedRatio mFixedRatio = FixedRatio.nonfixed;
    public String format = "jpg";
    public int quality = 90;
}
