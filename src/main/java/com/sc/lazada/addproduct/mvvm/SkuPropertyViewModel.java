/*
 * Holds the variation properties of a product and the image pipeline for their option thumbnails,
 * and reports every change to observers as a code-tagged pair on the inherited LiveData. Property
 * data comes in through setPropertyInfo, parseMemberOptions, handleOptionsResult or restoreDraft.
 * Option lists are keyed by member label in propertyOptionMap, and each setPropertyOptions call
 * emits that label's summary text; once every required label has options, it also emits a rebuilt
 * SkuVariationEntity. Images from the gallery, camera or photo editor all end in cropImage and
 * then uploadImage, which compresses and uploads the file and posts start, success or failure
 * events. Activity results here carry no label, so each launch queues its label in a FIFO queue
 * and the matching result handler polls the oldest one; results must therefore arrive in launch
 * order.
 */
package com.sc.lazada.addproduct.mvvm;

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
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.ProductDraftInfo;
import com.sc.lazada.addproduct.bean.ProductPropertyInfo;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import com.sc.lazada.addproduct.bean.RenderInfo;
import com.sc.lazada.addproduct.bean.SkuItem;
import com.sc.lazada.addproduct.bean.SkuVariationEntity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class SkuPropertyViewModel extends SimpleViewModel {

    //关键节点定义
    public static final int EVENT_PROPERTY_SET = 1 ;
    /**
     * Each code travels as the first element of a pair on pairLiveData, so observers of the one
     * LiveData can tell events apart; the payload type differs per code, e.g.
     * EVENT_OPTIONS_CHANGED carries an android.util.Pair of label and summary text inside the
     * outer androidx Pair.
     */
    public static final int EVENT_MEMBER_SELECTED = 2;
    public static final int EVENT_OPTIONS_CHANGED = 3 ;
    public static final int EVENT_VARIATION_UPDATED = 4 ;
    public static final int EVENT_EDITOR_LAUNCHED = 5 ;
    public static final int EVENT_CAMERA_LAUNCHED = 6 ;
    public static final int EVENT_UPLOAD_STARTED = 7 ;
    public static final int EVENT_UPLOAD_SUCCEEDED = 8 ;
    public static final int EVENT_GALLERY_PICKED = 9 ;
    public static final int EVENT_RESERVED = 10 ;
    public static final int EVENT_SKU_ITEM_SELECTED = 11 ;
    public static final int EVENT_PROPERTY_EMPTIED = 12 ;
    public static final int EVENT_UPLOAD_FAILED = 13 ;


    /**
     * Holds the handle of the most recent upload only; each uploadImage call overwrites it, and
     * onCleared disposes whatever it holds last.
     */
    public Disposable disposable;
    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    public final String logTag = this.getClass().getName();

    //规格组数据容器
    public ArrayMap<String,List<PropertyOptions>> propertyOptionMap = new ArrayMap<>();

    //拍照、图库、裁切使用的内部数据
    public Queue<Pair<String,File>> cameraFileQueue = new LinkedList<>(); // label , file
    /**
     * The value added by addGalleryPath comes back in onGalleryResult as the label for the upload.
     */
    public Queue<String> galleryPathQueue = new LinkedList<>();
    /**
     * Labels waiting for a photo-editor result, added just before EVENT_EDITOR_LAUNCHED and polled
     * in onCropResult.
     */
    public Queue<String> cropOutputQueue = new LinkedList<>();

    //规格扩展属性数据容器
    public ProductPropertyInfo propertyInfo ;

    public SkuPropertyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Drops property data and pending labels but leaves the last LiveData value and any running
     * upload alone, so a newly attached observer still receives the previous pair.
     */
    public void reset(){
        propertyInfo = null;
        propertyOptionMap.clear();
        cameraFileQueue.clear();
        galleryPathQueue.clear();
        cropOutputQueue.clear();
    }

    /**
     * Input without a member list is ignored and keeps the previous state. Old options are cleared
     * before the event, so the following updateVariations sees an empty map and emits only if no
     * required member has a non-empty label.
     */
    public void setPropertyInfo(ProductPropertyInfo propertyInfo) {
        if(propertyInfo !=null && propertyInfo.member !=null){
            this.propertyInfo = propertyInfo;
            propertyOptionMap.clear();//清空旧数据
            setPairNow(EVENT_PROPERTY_SET,this.propertyInfo);
            updateVariations();
        }
    }

    ///////////SKU相关数据解析/////////////

    public void parseMemberOptions(ProductPropertyInfo productPropertyInfo){
        // Each member's value is parsed as a JSON array of options, every non-null option is
        // stamped with the member's name, and the list is stored under the member's label; null
        // members and members without a label are skipped.
        if(productPropertyInfo == null || productPropertyInfo.member == null || productPropertyInfo.member.isEmpty()){
            return;
        }

        for (PropertyMember propertyMember : productPropertyInfo.member) {
            if(propertyMember ==null|| TextUtils.isEmpty(propertyMember.label)){
                continue;
            }
            String label = propertyMember.label;
            String optionsValue = propertyMember.value;
            try{
                // A parse error is swallowed per member, so one bad value still lets the rest be
                // parsed; a null result is then dropped by setPropertyOptions, while an empty list
                // is still stored.
                List<PropertyOptions> options = JSON.parseArray(optionsValue,PropertyOptions.class);
                if(options != null && !options.isEmpty()){
                    for (PropertyOptions option : options) {
                        if(option ==null){
                            continue;
                        }
                        option.name = propertyMember.name;// 如尺码 、颜色
                    }
                }
                // Called once per member, so each member can trigger its own EVENT_OPTIONS_CHANGED
                // and EVENT_VARIATION_UPDATED.
                setPropertyOptions(label,options);
            }catch (Exception e){
                //ignore
            }
        }
    }

    /**
     * Replaces any list stored under the same label. Thumbnails are flagged before
     * updateVariations, so the map handed out in the entity already carries the flags.
     */
    public void setPropertyOptions(String label,List<PropertyOptions> options){
        if(TextUtils.isEmpty(label) || options == null){
            return;
        }
        propertyOptionMap.put(label,options);
        markThumbnails(label, options);
        updateOptionsLabel(label, options);
        updateVariations();
    }

    /**
     * Emits nothing until isRequiredSatisfied holds. The entity holds propertyOptionMap itself,
     * not a copy, so later changes to the map show through any entity already delivered.
     */
    public void updateVariations() {
        if(isRequiredSatisfied()){
            SkuVariationEntity skuVariationEntity = new SkuVariationEntity();
            skuVariationEntity.propMemberList = buildPropMemberList();
            skuVariationEntity.subPropMemberList = getRequiredSubProps();
            skuVariationEntity.propOitionMap = propertyOptionMap;
            setPairNow(EVENT_VARIATION_UPDATED,skuVariationEntity);
        }
    }

    /**
     * Flags every option of the label when a member with that label has hasImage; it only ever
     * sets the flag and never clears it, and the options list and its elements must be non-null.
     */
    public final void markThumbnails(@NonNull String label, @NonNull List<PropertyOptions> options) {
        if(propertyInfo !=null && propertyInfo.member !=null){
            for (PropertyMember propertyMember : propertyInfo.member) {
                if(TextUtils.equals(propertyMember.label,label)){
                    if(propertyMember.hasImage){
                        for (PropertyOptions option : options) {
                            option.hasThumbnail = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a comma-separated summary and emits it with the label; e.g. Red with subName set and
     * subLabel M, then Blue with no subName, gives "Red(M),Blue". An empty list emits nothing.
     */
    public void updateOptionsLabel(String label, List<PropertyOptions> options) {
        StringBuilder optionsLabel = new StringBuilder();
        for (PropertyOptions option : options) {
            String optionLabel = option.text;
            // The test is on subName, but the text placed in brackets is subLabel.
            boolean hasImage = !TextUtils.isEmpty(option.subName);//是否存在二级规格，如颜色与尺码
            if (hasImage) { //颜色(尺寸)
                optionLabel  = optionLabel + "(" + option.subLabel + ")";
            }
            optionsLabel .append(optionLabel ).append(",");
        }
        if (optionsLabel .length() > 0) {
            // Drops the trailing comma left by the loop.
            String optionsText = optionsLabel .substring(0, optionsLabel .length() - 1);//去掉 “,”
            setPairNow(EVENT_OPTIONS_CHANGED,
                    new Pair<>(label,optionsText));

        }
    }
    /**
     * Re-emits summaries from each member's resultProperty without putting those lists into
     * propertyOptionMap, so the variation rebuild that follows uses whatever the map already
     * holds; it does nothing without propertyInfo.
     */
    public void loadResultProperties() {
        if (propertyInfo == null) {
            return;
        }
        ArrayList<PropertyMember> propertyMembers = propertyInfo.member;

        if (propertyMembers != null) {
            boolean isVariationsUpdated = false;
            for (PropertyMember propertyMember : propertyMembers) {
                String label = propertyMember.label;
                ArrayList<PropertyOptions> resultProperty = propertyMember.resultProperty;
                if (label != null && resultProperty != null) {
                    updateOptionsLabel(label, resultProperty);

                    isVariationsUpdated = true;
                }
            }
            if (isVariationsUpdated) { //生成sku
                updateVariations();
            }
        }
    }


    //////////图库相关代码////////////
    public void addGalleryPath(String path){
        galleryPathQueue.add(path);
        setPairNow(EVENT_GALLERY_PICKED,path);
    }
    /**
     * A null intent leaves the queued value in place. Otherwise the oldest value is removed even
     * when no photo comes back, and only the first entry of "k_photo_list" is uploaded under it.
     */
    public void onGalleryResult(Intent data) {
        if (data == null) {
            return;
        }
        String label = galleryPathQueue.poll();
        List<String> photoList = data.getStringArrayListExtra("k_photo_list");
        if (photoList != null && !photoList.isEmpty()) {

            String photoPath = photoList.get(0); // 单选
            cropImage(label,photoPath);
        }
    }

    /**
     * Opens the "photoeditor" module through IDynamicService from ARouter. On success it emits
     * EVENT_EDITOR_LAUNCHED with the editor route and a Bundle that forces a crop of path into the
     * external cache directory; on failure, or when there is no cache directory, it uploads the
     * original path directly.
     */
    public void launchPhotoEditor(Activity activity,String path, String label){
        IDynamicService dynamicService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IDynamicService.class);

        dynamicService.launch(activity, "photoeditor", new OnLaunchListener() {
            @Override
            public void onSuccess() { //设置裁切
                Uri inputUri = Uri.fromFile(new File(path));
                final Bundle data = new Bundle();
                data.putString("input_image_uri", inputUri.toString());
                data.putBoolean("force_crop_image", true);
                File cacheDir = activity.getExternalCacheDir();
                if (cacheDir == null) {
                    cropImage(label,path);
                    return;
                }
                data.putString("output_image_path", cacheDir.getPath());

                String dataPath = com.microsoft.clarity.cj.EnvironmentHelper.getRouteUrlPrefix();
                String photoEditorDir = dataPath + "/photoeditor";

                Pair<String,Bundle> editorBundle = new Pair<>(photoEditorDir, data);

                // Queued before the event so onCropResult can match its result to this label; the
                // fallback branches never queue one.
                cropOutputQueue.add(label); // 裁切后的图片结果回调时获取label

                setPairNow(EVENT_EDITOR_LAUNCHED,editorBundle);
            }

            @Override
            public void onFailure() {
                cropImage(label,path);

            }
        });
    }

    //直接上传图片
    public void cropImage(String label ,String path){
        // No cropping happens here: uploadImage is wrapped in a lambda and passed to d.e().j under
        // the tag "dealImg", with the arguments flipped to path first, then label.
        com.microsoft.clarity.pk.d.e().j(()-> uploadImage(path,label), "dealImg", false);
    }


    //////////////////////////////////////////////////////////////////////

    ////////////相机相关代码开始
    public void openCamera(String label){ //拍摄图片
        // The checks run in order: h.q(), the camera feature, then the external cache directory.
        // The first two show a toast when they fail, the third returns silently, and no failing
        // case queues anything.
        Context context = getApplication();

        if (!h.q()) { //检测符合拍照条件
            ToastHelper.showToast(context, AddProductResources.StringRes2.no_sdcard_forbid_op);
            return;
        } else if (!hasSystemFeature2(context, PackageManager.FEATURE_CAMERA)) {
            ToastHelper.showToast(context, AddProductResources.StringRes2.no_carmera_forbid_op);
            return;
        } else if (context.getExternalCacheDir() == null) {
            return;
        }

        // The label and the File returned by f.c for the cache path and ".jpg" are queued
        // together, because onCameraResult reads both from the queue and not from the intent.
        File cameraOutputFile = com.microsoft.clarity.zi.f.c(context.getExternalCacheDir().getAbsolutePath(), ".jpg");
        Pair<String,File> pair = new Pair<>(label,cameraOutputFile);
        cameraFileQueue.offer(pair);
        // Emitted after queueing so the pair is waiting when the camera result comes back.
        setPairNow(EVENT_CAMERA_LAUNCHED,cameraOutputFile);
    }

    public final boolean hasSystemFeature2(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    /**
     * The intent is not read; the oldest queued (label, file) pair decides what is uploaded, and
     * an empty queue makes this a no-op.
     */
    public void onCameraResult(Intent data){
        Pair<String,File> pair = cameraFileQueue.poll();
        if(pair ==null){
            return;
        }
        File cameraOutputFile = pair.second;
        String label = pair.first;
        if(label !=null && cameraOutputFile !=null){
            cropImage(label,cameraOutputFile.getAbsolutePath());
        }
    }

    ////////////相机相关代码结束

    //图库、相机、编辑图片最终都会走此方法
    private void uploadImage(String srcImgPath, String label) {
        // Compresses the source through IImageService and reports EVENT_UPLOAD_STARTED with the
        // label and the a_6 string of the compress result. It then uploads that same string as the
        // only path, with the "sku_property" business header.
        final Context context = getApplication();
        IImageService imageService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IImageService.class);
        d result = imageService.compress(e.a(srcImgPath));
        // postPair is used here and in the callbacks because postValue, unlike setValue, may be
        // called from any thread.
        postPair(EVENT_UPLOAD_STARTED,new Pair<>(label,result.a_6));
        AppLogger.info(logTag, "sdk property uploadFileBroker");
        String[] paths = new String[]{result.a_6};
        final Map<String, String> header = new HashMap<>();
        header.put("business", "sku_property");
        disposable = FileBrokerSDK.upload(a.class, header, new FileBrokerSDK.Callback() {
            @Override
            public void onSuccess(String s, FileBrokerUploadResult data) {
                // A success without a URL only logs and toasts; no success or failure event is
                // posted, so observers are left with the earlier EVENT_UPLOAD_STARTED for this
                // label.
                if (data != null && !TextUtils.isEmpty(data.url)) {
                    AppLogger.info(logTag, "sdk property uploadFileBroker success:" + data.url);
                    String imgUrl = data.url;
                    postPair(EVENT_UPLOAD_SUCCEEDED,new Pair<>(label,imgUrl));
                } else {
                    AppLogger.error(logTag, "sdk property uploadFileBroker:" + "success data is null");
                    ToastHelper.showToast(context, "The data returned from image upload is null");
                }
            }

            @Override
            public void onFail(String s, Throwable error) {
                ToastHelper.showToast(context, "Error uploading picture");
                // Failure and timeout both post EVENT_UPLOAD_FAILED with the label and the
                // callback's string, so observers see them the same way.
                postPair(EVENT_UPLOAD_FAILED,new Pair<>(label,s));
                AppLogger.error(logTag, "sdk property uploadFileBroker error:" + JSON.toJSONString(error));
            }

            @Override
            public void onTimeout(String s, Throwable error) {
                ToastHelper.showToast(context, "Upload picture timeout");
                postPair(EVENT_UPLOAD_FAILED,new Pair<>(label,s));
                AppLogger.error(logTag, "sdk property uploadFileBroker timeout:" + JSON.toJSONString(error));
            }
        }, paths);

    }


    /**
     * Forwards the member to observers unchanged; no state is kept.
     */
    public void selectMember(PropertyMember propertyMember){
        setPairNow(EVENT_MEMBER_SELECTED,propertyMember);
    }


    /**
     * A null intent returns before polling, which leaves the label queued for the next result.
     * Otherwise the oldest label is paired with "output_image_path", which is null if the extra is
     * absent, and uploaded.
     */
    public void onCropResult(Intent data) {
        if (data == null) {
            return;
        }
        String outputPath = data.getStringExtra("output_image_path");
        String label = cropOutputQueue.poll();
        cropImage(label,outputPath);
    }

    @Override
    public void onCleared() {
        // Disposes only the latest upload's handle, since earlier uploads keep none.
        if(disposable!=null){
            disposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Returns the live map, not a copy, so changes made by a caller emit no events.
     */
    public ArrayMap<String, List<PropertyOptions>> getPropertyOptionMap() {
        return propertyOptionMap;
    }


    /**
     * Reads the "label" string and the serializable "result" list from a non-null intent and
     * stores the list unchecked as PropertyOptions; an empty label or a missing list changes
     * nothing.
     */
    public void handleOptionsResult(Intent data) {
        String selectedLabel = data.getStringExtra("label");
        List resultOptions = (List) data.getSerializableExtra("result");

        if (!TextUtils.isEmpty(selectedLabel) && resultOptions != null) {
            setPropertyOptions(selectedLabel,resultOptions);
        }
    }

    /**
     * True when there is no propertyInfo or no member list. Otherwise it is false as soon as one
     * required member with a non-empty label has no entry in propertyOptionMap; e.g. required
     * Color and Size with only Color stored gives false. A required member without a label never
     * blocks.
     */
    public final boolean isRequiredSatisfied() {
        if(null == propertyInfo) {
            return true;
        }
        ArrayList<PropertyMember> propertyMembers = propertyInfo.member;
        if(propertyMembers != null) {
            for (PropertyMember propertyMember : propertyMembers) {
                if (!propertyMember.required) {
                    continue;
                }
                String label = propertyMember.label;
                if (!TextUtils.isEmpty(label) && !propertyOptionMap.containsKey(label)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Null when propertyInfo or subProps is null; otherwise a new list, possibly empty, of only
     * the required sub-properties in their original order.
     */
    public final ArrayList<PropertyMember> getRequiredSubProps() {
        if (propertyInfo == null || propertyInfo.subProps == null){
            return null;
        }
        ArrayList<PropertyMember> resultList = new ArrayList<>();
        for (PropertyMember propertyMember : propertyInfo.subProps) {
            if (propertyMember.required) {
                resultList.add(propertyMember);
            }
        }
        return resultList;
    }

    /**
     * Maps each label in propertyOptionMap to its member through findMember and drops labels with
     * no member. The order follows the ArrayMap's indexes, which go by key hash rather than
     * insertion order.
     */
    public final ArrayList<PropertyMember> buildPropMemberList() {
        ArrayList<PropertyMember> propertyMembers = new ArrayList<>();
        if (!propertyOptionMap.isEmpty()) {
            for (int i = 0; i < propertyOptionMap.size(); i++) {
                String label = propertyOptionMap.keyAt(i);
                PropertyMember member = findMember(label);
                if (member != null) {
                    propertyMembers.add(member);
                }
            }
        }
        return propertyMembers;
    }

    /**
     * Returns the first member whose label equals the argument, with two nulls counting as equal,
     * or null when none matches.
     */
    public final PropertyMember findMember(String label) {
        if(propertyInfo != null && propertyInfo.member != null) {
            for (PropertyMember propertyMember : propertyInfo.member) {
                if(TextUtils.equals(propertyMember.label,label)){
                    return propertyMember;
                }
            }
        }
        return null;
    }

    /**
     * Emits EVENT_PROPERTY_EMPTIED with an empty payload and changes no state.
     */
    public void notifyPropertyEmpty() {
        setPairNow(EVENT_PROPERTY_EMPTIED,"");
    }

    /**
     * A null item is dropped without an event.
     */
    public void selectSkuItem(SkuItem skuItem) {
        if(skuItem !=null){
            setPairNow(EVENT_SKU_ITEM_SELECTED,skuItem);
        }
    }

    /**
     * Sets propertyInfo straight from the draft, even to null, without the member check, events or
     * variation rebuild of setPropertyInfo. Options are replaced only when the draft has some,
     * otherwise the old map stays, and the queues are left alone.
     */
    public void restoreDraft(ProductDraftInfo draft){
        if(draft !=null && draft.renderInfo !=null){
            propertyInfo = draft.renderInfo.skuPropertyInfo;
            if(draft.getSkuPropertyOptions() !=null){
                propertyOptionMap.clear();
                propertyOptionMap.putAll(draft.getSkuPropertyOptions());
            }
        }
    }


}
