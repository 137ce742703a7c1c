package com.alibaba.mobileim.fundamental.widget.image.load;

/** An effect a load applies to its image (LoadOptions.effects, BaseImageLoadFeature.setImageEffect). */
public interface IImageEffect {
}
