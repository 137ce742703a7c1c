package com.alibaba.mobileim.fundamental.widget.image.load;

import android.graphics.Bitmap;

/** An effect applied to a loaded image before it is shown (rounding, blur ...). */
public interface IImageEffect {
    Bitmap apply(Bitmap source);
}
