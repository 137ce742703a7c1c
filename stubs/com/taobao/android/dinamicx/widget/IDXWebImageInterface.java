package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for DinamicX's image loader hook: the app makes the image views and loads their URLs.
 */
public interface IDXWebImageInterface {

    ImageView buildView(Context context);

    void setImage(ImageView imageView, String url, DXImageWidgetNode.c_2 request);
}
