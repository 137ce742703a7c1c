/*
 * Declares the image service contract published as a routing provider, so callers look it up
 * rather than construct it. It covers synchronous compression that returns a CompressResult,
 * callback-driven print, file-data and upload calls, capture, preview, and accessors for select,
 * preview and crop sub-services bound to an Activity.
 */
package com.global.seller.center.image.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.image.api.services.ICropService;
import com.global.seller.center.image.api.services.IPreviewService;
import com.global.seller.center.image.api.services.ISelectService;

import java.util.List;

import compress.CompressResult;

public interface IImageService extends IProvider {
    CompressResult compress(JSONObject params);

    void print(Activity context, JSONObject param, IImageCallBack callBack);

    void print(Activity context, String param, IImageCallBack callBack);

    void getFileData(Activity context, JSONObject param, IImageCallBack callBack);

    void upload(Activity context, JSONObject param, IImageCallBack callBack);

    void capture(Activity context);

    void qaCount(int param);

    void preview(Activity context, int index, String photoPath, boolean isPreview, boolean isNew, boolean isEdit);

    /**
     * Unlike the single-path overload, this one takes a list of paths plus a source code; index
     * presumably picks the starting entry.
     */
    void preview(Activity context, int index, List<String> photoPath, int source, boolean isPreview, boolean isNew, boolean isEdit);

    ISelectService getSelectService(Activity context);

    IPreviewService getPreviewService(Activity context);

    ICropService getCropService(Activity context);

}
