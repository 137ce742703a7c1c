package com.microsoft.clarity.i4;

import com.alibaba.mobileim.fundamental.widget.image.load.IImageEffect;

/** An image effect a load feature applies to what it loads. */
public interface a extends IImageEffect {
}
