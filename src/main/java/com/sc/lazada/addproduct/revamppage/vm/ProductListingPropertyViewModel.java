/*
 * Holds the state of SKU property selection and talks to its screen through action-coded pairs
 * sent with postPair and setPairNow. Selected options live in propOptionMap, keyed by member
 * label; each putPropertyOptions stores them, marks thumbnails, emits their joined text and, once
 * every required label is present, emits a PlSkuVariationEntity. Image work spans two calls:
 * requestImagePick, openCamera and launchPhotoEditor queue the property key and emit an action,
 * and onImagePicked, onCameraResult and onEditorResult take keys back in FIFO order, so results
 * must come back in request order. Each image ends in editImage, which uploads it and reports
 * start and success under that key.
 */
package com.sc.lazada.addproduct.revamppage.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.filebroker.FileBrokerSDK;
import com.global.seller.center.filebroker.entity.FileBrokerUploadResult;
import com.global.seller.center.foundation.dynamic.base.api.IDynamicService;
import com.global.seller.center.foundation.dynamic.base.api.OnLaunchListener;
import com.global.seller.center.image.api.IImageService;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oj.h;
import com.microsoft.clarity.ph.d;
import com.microsoft.clarity.ph.e;
import com.microsoft.clarity.z00.a;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.ProductPropertyInfo;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.SkuItem;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.PlSkuVariationEntity;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSkuProperty;
import com.sc.lazada.addproduct.mvvm.SimpleViewModel;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class ProductListingPropertyViewModel extends SimpleViewModel {
    public final String logTag = getClass().getName();

    // 关键变量
    public ProductListingSkuProperty skuProperty;
    /**
     * Handle of the latest upload; each uploadImage call overwrites it, and onCleared disposes it.
     */
    public Disposable uploadDisposable;
    // 属性选项map
    public ArrayMap<String, List<PlPropertyOptions>> propOptionMap = new ArrayMap<>();

    // 拍照操作相关
    public Queue<Pair<String, File>> pendingPhotoQueue = new LinkedList<>();
    /**
     * Labels waiting for a gallery result, added by requestImagePick and taken by onImagePicked.
     */
    public Queue<String> pendingImageKeys = new LinkedList<>();
    /**
     * Labels waiting for photo-editor output, added in launchPhotoEditor's success callback and
     * taken by onEditorResult.
     */
    public Queue<String> pendingEditKeys = new LinkedList<>();

    // 通道数据类型
    public static final int ACTION_PROPERTY_RESET = 1;
    /**
     * Action codes sent as the first value of each pair; the screen tells events apart by them, so
     * the numbers must stay distinct.
     */
    public static final int ACTION_SELECT_MEMBER = 2;
    public static final int ACTION_OPTIONS_TEXT = 3;
    public static final int ACTION_SKU_VARIATION = 4;
    public static final int ACTION_PHOTO_EDITOR = 5;
    public static final int ACTION_CAMERA_CAPTURE = 6;
    public static final int ACTION_UPLOAD_START = 7;
    public static final int ACTION_UPLOAD_SUCCESS= 8;
    public static final int ACTION_PICK_IMAGE = 9;
    public static final int ACTION_PICK_RESULT = 10;
    public static final int ACTION_SKU_ITEM = 11;
    public static final int ACTION_CLEAR_ALL = 12;

    public ProductListingPropertyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The second argument is the property key, because editImage calls uploadImage(localPath,
     * key).
     */
    private void uploadImage(String path, String editOutputPath) {
        Context context = getApplication();
        IImageService imageService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IImageService.class);
        // 压缩
        d result = imageService.compress(e.a(path));

        // The compressed file's a_6 path is posted with the key under ACTION_UPLOAD_START before
        // the upload begins, and only that compressed file is uploaded, tagged with business
        // sku_property.
        postPair(ACTION_UPLOAD_START, new Pair<>(editOutputPath, result.a_6));
        // 上传图片
        AppLogger.info(logTag, "sdk property uploadFileBroker");
        String[] paths = new String[]{result.a_6};
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("business", "sku_property");
        uploadDisposable = FileBrokerSDK.upload(a.class, extraParams, new FileBrokerSDK.Callback() {
            @Override
            public void onSuccess(String business, FileBrokerUploadResult fileBrokerUploadResult) {
                // A success callback with no result or an empty url only shows a toast and logs;
                // no ACTION_UPLOAD_SUCCESS is posted, so that key never gets a url.
                if (fileBrokerUploadResult != null && !TextUtils.isEmpty(fileBrokerUploadResult.url)) {
                    AppLogger.info(logTag, "sdk property uploadFileBroker success:" + fileBrokerUploadResult.url);
                    String targetUrl = fileBrokerUploadResult.url;
                    // The url is posted under the same key as the start event, so the screen can
                    // match the two.
                    postPair(ACTION_UPLOAD_SUCCESS, new Pair<>(editOutputPath, targetUrl));
                } else {
                    AppLogger.error(logTag, "sdk property uploadFileBroker:success data is null");
                    ToastHelper.showToast(context,
                        "The data returned from image upload is null");
                }
            }

            @Override
            public void onFail(String business, Throwable throwable) {
                // Failure and timeout only toast and log; nothing is posted for that key.
                ToastHelper.showToast(context, "Error uploading picture");
                AppLogger.error( logTag,
                    "sdk property uploadFileBroker error:" + JSON.toJSONString(throwable));
            }

            @Override
            public void onTimeout(String business, Throwable throwable) {
                ToastHelper.showToast(context, "Upload picture timeout");
                AppLogger.error(logTag,
                    "sdk property uploadFileBroker timeout:" + JSON.toJSONString(throwable));
            }
        }, paths);

    }

    /**
     * Sets hasThumbnail on every option in the list when a member labelled key has hasImage. The
     * options are changed in place, so the list putPropertyOptions already stored in propOptionMap
     * is flagged as well.
     */
    public final void markThumbnails(@NonNull String key, @NonNull List<PlPropertyOptions> options) {
        if (skuProperty == null) return;
        if (skuProperty.member == null) return;
        for (ProductPropertyMember member : skuProperty.member) {
            if (!TextUtils.equals(member.label, key)) continue;
            if (!member.hasImage) continue;
            for (PlPropertyOptions option : options) {
                option.hasThumbnail = true;
            }
        }
    }

    /**
     * 通知属性变更
     */
    public void dispatchSkuVariation() {
        // Nothing is emitted until every required label has options. The entity holds the
        // propOptionMap object itself rather than a copy, so later selections show up in an entity
        // already sent; subPropMemberList is null when no subProps are loaded.
        if (!isRequiredPropsFilled()) return;
        PlSkuVariationEntity entity = new PlSkuVariationEntity();
        entity.propMemberList = getSelectedPropMembers();
        entity.subPropMemberList = getRequiredSubProps();
        entity.propOitionMap = propOptionMap;
        setPairNow(ACTION_SKU_VARIATION, entity);
    }

    /**
     * 加载属性列表
     */
    public void loadProperties(ProductPropertyInfo propInfo) {
        // Each member's value is parsed as a JSON array of options, stamped with the member's name
        // and stored under its label through the full putPropertyOptions chain, so one variation
        // event may be emitted per member. Members with no label are skipped.
        if (propInfo == null) return;
        if (propInfo.member == null || propInfo.member.isEmpty()) return;
        for (PropertyMember member : propInfo.member) {
            if (member == null || TextUtils.isEmpty(member.label)) continue;
            String label = member.label;
            String value = member.value;
            try{
                List<PlPropertyOptions> options = JSON.parseArray(value, PlPropertyOptions.class);
                if (options != null && !options.isEmpty()) {
                    for (PlPropertyOptions opt : options) {
                        if (opt == null) continue;
                        opt.name = member.name;
                    }
                }
                putPropertyOptions(label, options);
            }catch (Exception ignored) {}
        }
    }


    /**
     * 重置所有属性
     */
    public void reset() {
        // Clears the selections and all three pending queues; a running upload keeps going,
        // because uploadDisposable is disposed only in onCleared.
        skuProperty = null;
        propOptionMap.clear();
        pendingPhotoQueue.clear();
        pendingImageKeys.clear();
        pendingEditKeys.clear();
    }

    /**
     * Pairs the editor's output_image_path with the oldest key in pendingEditKeys; a null intent
     * returns before any key is taken.
     */
    public void onEditorResult(Intent data) {
        if (data == null) return;
        String editOutPutResult = data.getStringExtra("output_image_path");
        editImage(pendingEditKeys.poll(), editOutPutResult);
    }

    public ArrayMap<String, List<PlPropertyOptions>> getPropOptionMap() {
        return propOptionMap;
    }

    /**
     * Returns the first member whose label equals targetLabel, or null when none matches or no
     * property is loaded.
     */
    public final ProductPropertyMember findMemberByLabel(String targetLabel) {
        if (skuProperty == null) return null;
        if (skuProperty.member == null) return null;
        for (ProductPropertyMember member : skuProperty.member) {
            if (TextUtils.equals(member.label, targetLabel)) {
                return member;
            }
        }
        return null;
    }

    @Override
    public void onCleared() {
        // Disposes the latest upload before the ViewModel is cleared.
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Returns null when no property or no subProps are loaded; otherwise returns the required
     * sub-properties in order, which can be an empty list.
     */
    public final ArrayList<ProductPropertyMember> getRequiredSubProps() {
        if (skuProperty == null) return null;
        if (skuProperty.subProps == null) return null;
        ArrayList<ProductPropertyMember> result = new ArrayList<>();
        for (ProductPropertyMember subProp : skuProperty.subProps) {
            if (subProp.required) result.add(subProp);
        }
        return result;
    }

    /**
     * Maps each selected label back to its member in ArrayMap index order; labels with no matching
     * member are dropped, and an empty map gives an empty list.
     */
    public final ArrayList<ProductPropertyMember> getSelectedPropMembers() {
        ArrayList<ProductPropertyMember> result = new ArrayList<>();
        if (propOptionMap.isEmpty()) return result;
        for (int i = 0; i < propOptionMap.size(); i++) {
            String label = propOptionMap.keyAt(i);
            ProductPropertyMember member = findMemberByLabel(label);
            if (member != null) result.add(member);
        }
        return result;
    }

    /**
     * 必填属性是否填充完毕
     */
    public final boolean isRequiredPropsFilled() {
        // With no property loaded nothing is required, so the result is true. A required member
        // counts as filled once its label is a key in propOptionMap, even if its list is empty:
        // with Color and Size required and only Color selected, the result is false. Members with
        // an empty label are ignored.
        if (skuProperty == null) return true;
        if (skuProperty.member == null) return true;
        for (ProductPropertyMember member : skuProperty.member) {
            if (member.required && !TextUtils.isEmpty(member.label) &&
                !propOptionMap.containsKey(member.label)) return false;
        }
        return true;
    }

    public void requestImagePick(String label) {
        // The label is queued before the action is emitted, so onImagePicked can pair the result
        // with it.
        pendingImageKeys.add(label);
        setPairNow(ACTION_PICK_IMAGE, label);
    }

    public void onImagePicked(Intent data) {
        if (data == null) return;
        // The key is taken before the paths are checked, so an empty pick still uses it up and the
        // next result pairs with the next request; only the first path is used.
        String targetKey = pendingImageKeys.poll();
        List<String> paths = data.getStringArrayListExtra("k_photo_list");
        if (paths == null || paths.isEmpty()) return;
        String first = paths.get(0);
        editImage(targetKey, first);
    }

    public void openCamera(String propLabel) {
        Context context = getApplication();
        // Stops with a toast when h.q() is false or the device has no camera; in both cases
        // nothing is queued.
        if(!h.q()) {
            ToastHelper.showToast(context, R.string.no_sdcard_forbid_op);
            return;
        }
        if (!hasSystemFeature3(context, PackageManager.FEATURE_CAMERA)) {
            ToastHelper.showToast(context, R.string.no_carmera_forbid_op);
            return;
        }

        // A .jpg file in the external cache is made for the capture, queued with the label and
        // emitted under ACTION_CAMERA_CAPTURE.
        File tmpFile = com.microsoft.clarity.zi.f.c(context.getExternalCacheDir().getAbsolutePath(),
            ".jpg");
        Pair<String, File> photoData = new Pair<>(propLabel, tmpFile);
        pendingPhotoQueue.offer(photoData);
        setPairNow(ACTION_CAMERA_CAPTURE, tmpFile);
    }

    /**
     * The intent is not read: the image is the file queued by openCamera, taken from the oldest
     * queued pair.
     */
    public void onCameraResult(@SuppressWarnings("unuse") Intent data) {
        Pair<String, File> imageData = pendingPhotoQueue.poll();
        if (imageData == null) return;
        File targetFile = imageData.second;
        String propName = imageData.first;
        if (propName == null || targetFile == null) return;
        editImage(propName, targetFile.getAbsolutePath());
    }

    /**
     * 属性选择回调
     * @param data intent.data
     */
    public void onPropertySelected(Intent data) {
        // data must not be null. The picker returns the label and a serialized option list under
        // result; if either is missing, the selections stay unchanged.
        String label = data.getStringExtra("label");
        @SuppressWarnings("unchecked")
        List<PlPropertyOptions> optionList = (List<PlPropertyOptions>) data
            .getSerializableExtra("result");
        if (TextUtils.isEmpty(label) || optionList == null) return;
        putPropertyOptions(label, optionList);
    }

    /**
     * The map is updated first so that dispatchSkuVariation's required check sees the new label,
     * and thumbnails are marked before the text is emitted. A later call with the same label
     * replaces its options.
     */
    public void putPropertyOptions(String label, List<PlPropertyOptions> options) {
        if (TextUtils.isEmpty(label) || options == null) return;
        propOptionMap.put(label, options);
        markThumbnails(label, options);
        notifyOptionsText(label, options);
        dispatchSkuVariation();
    }


    // region === 图片编辑处理 ===
    public void editImage(String key, String localPath) {
        // uploadImage gets localPath as path and key as editOutputPath, inside a task named
        // dealImg handed to pk.d.e().j.
        com.microsoft.clarity.pk.d.e().j(() -> uploadImage(localPath, key), "dealImg", false);
    }
    // endregion


    public void notifyCategoryChanged() {
        // Emits ACTION_CLEAR_ALL with an empty payload; no state here is cleared, since reset does
        // that.
        setPairNow(ACTION_CLEAR_ALL, "");
    }

    public void notifySelectMember(ProductPropertyMember member) {
        setPairNow(ACTION_SELECT_MEMBER, member);
    }

    public void notifySkuItem(SkuItem item) {
        if (item == null) return;
        setPairNow(ACTION_SKU_ITEM, item);
    }

    /**
     * Joins the option texts with commas and adds subLabel in brackets when subName is set, so Red
     * with subLabel Dark followed by Blue gives Red(Dark),Blue. The trailing comma is cut off, and
     * an empty list emits nothing.
     */
    public void notifyOptionsText(String key, List<PlPropertyOptions> options) {
        StringBuilder optionContent = new StringBuilder();
        for (PlPropertyOptions option : options) {
            String opt;
            if (!TextUtils.isEmpty(option.subName)) {
                opt = option.text + "(" + option.subLabel + ")";
            } else {
                opt = option.text;
            }
            optionContent.append(opt).append(",");
        }
        if (optionContent.length() > 0) {//去除最后","号
            String contentStr = optionContent.substring(0, optionContent.length() - 1);
            setPairNow(ACTION_OPTIONS_TEXT, new Pair<>(key, contentStr));
        }
    }

    /**
     * Emits text for each member that has a label and a resultProperty list, then dispatches once
     * if any did. These lists are not stored in propOptionMap, so the dispatch still depends on
     * what the map already holds.
     */
    public void syncResultProperties() {
        // 更新属性已选结果到view
        if (skuProperty == null) return;
        if (skuProperty.member == null) return;
        boolean needDispatch = false;
        for (ProductPropertyMember member : skuProperty.member) {
            String label = member.label;
            ArrayList<PlPropertyOptions> optionsList = member.resultProperty;
            if (label == null || optionsList == null) continue;
            needDispatch = true;
            notifyOptionsText(label, optionsList);
        }

        if (needDispatch) {// 分发有选择结果的动作
            dispatchSkuVariation();
        }
    }

    /**
     * Loads the photoeditor module first; on success the key is queued in pendingEditKeys and the
     * route and bundle are emitted under ACTION_PHOTO_EDITOR.
     */
    public void launchPhotoEditor(final Activity activity, final String imagePath, final String key) {

        IDynamicService dynamicService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IDynamicService.class);
        dynamicService.launch(activity, "photoeditor", new OnLaunchListener() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                File inputFile = new File(imagePath);
                // The editor gets the image as a file uri, is forced to crop and writes its output
                // to the activity's external cache directory.
                bundle.putString("input_image_uri", Uri.fromFile(inputFile).toString());
                bundle.putBoolean("force_crop_image", true);
                bundle.putString("output_image_path", activity.getExternalCacheDir().getPath());
                String destinationPath = com.microsoft.clarity.cj.EnvironmentHelper.getRouteUrlPrefix() + "/photoeditor";
                Pair<String, Bundle> result = new Pair<>(destinationPath, bundle);
                pendingEditKeys.add(key);
                setPairNow(ACTION_PHOTO_EDITOR, result);
            }

            @Override
            public void onFailure() {
                // If the module cannot be launched, the unedited image is uploaded under the same
                // key.
                editImage(key, imagePath);
            }
        });

    }

    /**
     * Asks the context's PackageManager whether the device has the given feature.
     */
    public final boolean hasSystemFeature3(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }
}
