package com.global.seller.center.foundation.plugin.ui.activity.cropimage;

/** The crop box's rules. */
public class CropImageViewParams {
    /** FIXEDRATIO keeps the box's ratio, FIXEDSIZE its size, NONE neither. */
    public enum FixedTYPE { FIXEDRATIO, FIXEDSIZE, NONE }
}
