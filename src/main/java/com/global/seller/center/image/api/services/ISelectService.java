package com.global.seller.center.image.api.services;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.image.api.IImageCallBack;

/** One of the image service's parts, handed out by IImageService. */
public interface ISelectService {
    /** Lets the user take or pick photos as the options ask; the callback gets them as attachments. */
    void select(JSONObject options, IImageCallBack callback);
}
