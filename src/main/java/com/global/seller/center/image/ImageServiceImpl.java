/*
 * Exposes image capture, compression, file loading, upload, preview, selection, cropping, printing
 * and QA-count updates behind the IImageService interface, registered under the route
 * "/image/service". Each method checks its inputs where shown and hands the work to a helper, and
 * holds no fields of its own. Most helpers are created fresh on every call, so nothing carries
 * over between calls. The exception is qaCount, which goes through the shared ModuleUpdateQaCount
 * instance. init does nothing, so no setup call is needed before other methods.
 */
package com.global.seller.center.image;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.image.api.IImageCallBack;
import com.global.seller.center.image.api.IImageService;
import com.global.seller.center.image.api.services.ICropService;
import com.global.seller.center.image.api.services.IPreviewService;
import com.global.seller.center.image.api.services.ISelectService;
import com.global.seller.center.image.crop.CropServiceImpl;
import com.global.seller.center.image.picker.ImageSelector;
import com.global.seller.center.image.preview.ImagePreviewPresenter;
import com.global.seller.center.image.module.ModuleUpdateQaCount;
import com.global.seller.center.image.print.ModuleCommonPrint;

import compress.CompressResult;

import compressor.ImageCompressor;

import filedata.FileDataLoader;

import fileupload.FileUploader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/image/service")
public class ImageServiceImpl implements IImageService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void capture(Activity currentActivity) {
        // With a null activity the call returns without doing anything.
        if (null != currentActivity) {
            com.microsoft.clarity.sq.a launcher = new com.microsoft.clarity.sq.a(currentActivity);
            launcher.q(ImageCaptureActivity.class);
            launcher.i();
        }
    }

    @Override
    public CompressResult compress(JSONObject compressParams) {
        // A null params object yields null rather than a result.
        if (null != compressParams) {
            // Missing width, height or quality keys come back from fastjson's getIntValue as 0,
            // which is what the compressor then receives.
            int width = compressParams.getIntValue("width");
            int height = compressParams.getIntValue("height");
            int quality = compressParams.getIntValue("quality");
            String path = compressParams.getString("imagePath");
            if (path.startsWith("content://")) {
                Uri uri = Uri.parse(path);
                path = Utils.copyUriToCache(uri);
            }
            return ImageCompressor.compress(path, width, height, quality);
        }
        return null;
    }

    @Override
    public void getFileData(Activity currentActivity, JSONObject params, IImageCallBack callBack) {
        if (null != currentActivity) {
            FileDataLoader fileDataLoader = new FileDataLoader(currentActivity);
            fileDataLoader.loadFileData(params, callBack);
        }
    }

    @Override
    public void upload(Activity activity, JSONObject params, IImageCallBack callBack) {
        // A new uploader is built for each call, and the callback is passed straight through to
        // it.
        FileUploader fileUploader = new FileUploader(activity);
        fileUploader.upload(params, callBack);
    }

    @Override
    public void preview(Activity activity, int requestCode, String path, boolean showRemove, boolean showEdit, boolean showBoostSeller) {
        // The result comes back to the caller's onActivityResult under the supplied requestCode; a
        // null activity or path starts nothing.
        if(null != activity && null != path){
            activity.startActivityForResult(PhotoPreviewActivity.createIntent(activity, path, showRemove, showEdit, showBoostSeller), requestCode);
        }
    }

    @Override
    public void preview(Activity activity, int requestCode, List<String> paths, int position, boolean showRemove, boolean showEdit, boolean showBoostSeller) {
        // A null or empty list starts nothing, and a non-empty one is copied into a new ArrayList
        // before being put into the intent.
        if(null != activity && null != paths && paths.size()>0){
            activity.startActivityForResult(PhotoPreviewActivity.newIntent(activity, new ArrayList<String>(paths), position, showRemove, showEdit, showBoostSeller), requestCode);
        }
    }

    @Override
    public ISelectService getSelectService(Activity activity) {
        // A null activity gives a null service, so callers must check the result. Otherwise each
        // call returns a new ImageSelector bound to that activity.
        if (null == activity) {
            return null;
        }
        return new ImageSelector(activity);
    }

    @Override
    public IPreviewService getPreviewService(Activity activity) {
        if (null == activity) {
            return null;
        }
        return new ImagePreviewPresenter(activity);
    }

    @Override
    public ICropService getCropService(Activity activity) {
        if (null == activity) {
            return null;
        }
        return new CropServiceImpl(activity);
    }

    @Override
    public void print(Activity activity, String printContent, IImageCallBack imageCallBack) {
        // This overload prints an HTML string, while the JSONObject overload below goes through
        // printFromJson.
        new ModuleCommonPrint(activity).printHtml(printContent, imageCallBack );
    }

    @Override
    public void print(Activity activity, JSONObject jsonObject, IImageCallBack imageCallBack) {
        new ModuleCommonPrint(activity).printFromJson(jsonObject, imageCallBack);
    }

    @Override
    public void qaCount(int count) {
        // Unlike the other methods, this forwards to a single shared instance rather than a
        // per-call object.
        ModuleUpdateQaCount.getInstance().dispatchQaCount(count);
    }
}
