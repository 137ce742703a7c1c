package com.global.seller.center.image.api.services;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.image.api.IImageCallBack;

/** One of the image service's parts, handed out by IImageService. */
public interface IPreviewService {
    /** Shows the attachments that the params name ("uris", "index", "format"). */
    void preview(JSONObject params, IImageCallBack callBack);
}
