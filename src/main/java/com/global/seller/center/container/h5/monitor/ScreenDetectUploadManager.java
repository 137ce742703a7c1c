/*
 * Decides whether to upload a screenshot taken during white-screen detection, and performs the
 * upload. A process-wide instance holds two swappable parts: a SampleStrategy that decides per
 * call whether to upload, and a PhotoUploader that does the upload. The defaults read Orange
 * config. Sampling buckets devices by the hash of their utdid and caps uploads per day with
 * counters kept in SharedPreferences. The default uploader sends the bitmap to an Mtop API as JPEG
 * Base64. When the response carries a photo url, it sends a UT event that links that url to the
 * page url and the detection result.
 */
package com.global.seller.center.container.h5.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.log.LogUtil;
import com.ta.utdid2.device.UTDevice;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import appcontext.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * description      白屏检测上报photo
 */
public class ScreenDetectUploadManager {

    /**
     * Both fields are public and mutable, and the setters replace them on the one shared instance,
     * so a replacement applies to every later uploadIfSampled call.
     */
    public PhotoUploader uploader;
    public SampleStrategy sampleStrategy;

    public ScreenDetectUploadManager(){
        uploader = new DefaultPhotoUploader();
        sampleStrategy = new DefaultSampleStrategy();
    }

    /**
     * The holder class is initialized on the first getInstance call, so the shared manager and its
     * default parts are created only then.
     */
    public static final class SingletonHolder{
        public static final ScreenDetectUploadManager INSTANCE = new ScreenDetectUploadManager();
    }

    public static ScreenDetectUploadManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void uploadIfSampled(Bitmap bitmap, UploadInfo info){
        // A null bitmap returns before sampling, so it never uses up the daily upload count in
        // DefaultSampleStrategy.
        if (bitmap == null){
            return;
        }
        if (sampleStrategy.isSampled()){
            uploader.uploadPhoto(bitmap, info);
        }
    }

    public void setUploader(@NonNull PhotoUploader uploader) {
        this.uploader = uploader;
    }

    public void setSampleStrategy(@NonNull SampleStrategy sampleStrategy) {
        this.sampleStrategy = sampleStrategy;
    }


    public static class UploadInfo{
        public String originalUrl; //原始URL
        public String screenType; //检测结果

        public static UploadInfo create(String url, String screenType){
            UploadInfo UploadInfo = new UploadInfo();
            UploadInfo.originalUrl = url;
            UploadInfo.screenType = screenType;
            return UploadInfo;
        }
    }

    public interface PhotoUploader{
        void uploadPhoto(Bitmap bitmap, UploadInfo data);
    }

    public static class DefaultPhotoUploader implements PhotoUploader{

        /**
         * Compresses to JPEG at quality 80 and Base64-encodes the bytes with NO_WRAP. This gives
         * one line with no line breaks, which goes into the JSON "data" field as a plain string.
         */
        public final String encodeBitmap(Bitmap bitmap){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //压缩方法，JPEG格式，压缩质量为80，压缩数据输出到baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] bytes = baos.toByteArray();
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }

        @Override
        public void uploadPhoto(Bitmap bitmap, UploadInfo data) {
            try {
                Mtop mtop = Mtop.instance(AppContextHolder.getContext());
                MtopRequest mtopRequest = new MtopRequest();
                mtopRequest.setApiName("mtop.lazada.mobile.ulysses.app.feedback.imageupload");
                mtopRequest.setVersion("1.0");
                mtopRequest.setNeedEcode(false);
                JSONObject object = new JSONObject();
                // The bitmap is encoded here, before the request is sent, so the request data no
                // longer depends on the bitmap when it is recycled further down.
                object.put("data", encodeBitmap(bitmap));
                mtopRequest.setData(object.toJSONString());

                MtopBusiness p = MtopBusiness.k0(mtop, mtopRequest);
                p.reqMethod(MethodEnum.POST);
                p.setConnectionTimeoutMilliSecond(-1);
                p.setSocketTimeoutMilliSecond(-1);
                p.z(3);
                p.G0(new IRemoteBaseListener() {
                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        // Only a response whose data JSON has a non-empty "model" string leads to
                        // a UT event. A missing response, missing data or an empty model ends the
                        // upload silently, as do both error callbacks.
                        if (mtopResponse != null){
                            org.json.JSONObject dataJsonObject = mtopResponse.getDataJsonObject();
                            if (dataJsonObject != null){
                                String url = dataJsonObject.optString("model", "");
                                if (!TextUtils.isEmpty(url)) {
                                    upload2UT(url, data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        // 上传失败时不做处理
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        // 上传失败时不做处理
                    }

                    // Sends one UT hit with event id 19999 that ties the returned photo url to the
                    // page url and the screenType code ("1" white, "3" snapshot failure, "4" parse
                    // failure, as passed in by WhiteScreenDetector).
                    private void upload2UT(String url, UploadInfo data){
                        HashMap<String, String> map = new HashMap<>();
                        map.put("photo_url", url);
                        map.put("original_url", data.originalUrl);
                        map.put("screen_type", data.screenType);
                        Map<String, String> params = new UTOriginalCustomHitBuilder("white_screen_photo_sample", 19999, null,"", "", map).build();
                        UTAnalytics.getInstance().getDefaultTracker().send(params);
                    }
                });
                p.X();
                p.n1(null);
                // The uploader recycles the bitmap once the request is issued, so the caller must
                // not draw or read it after calling uploadPhoto on this path.
                if (!bitmap.isRecycled()){
                    bitmap.recycle();
                }
            } catch (Exception e) {
                // 上传失败时忽略
            }
        }
    }

    public interface SampleStrategy{
        boolean isSampled();
    }

    public static class DefaultSampleStrategy implements SampleStrategy{
        @Override
        public boolean isSampled() {
            try {
                // Any value other than the exact string "false" lets the check continue. With the
                // default "false", nothing is ever sampled.
                String enable = OrangeConfig.getInstance().getConfig("container_config", "photo_upload_enable", "false");
                LogUtil.debug("DetectUploadManager", "upload turn on " + enable);
                if ("false".equals(enable)){
                    return false;
                }
                String utdid = UTDevice.getUtdid(AppContextHolder.getContext());
                // Masking the sign bit makes the hash non-negative, so mod is in 0..99 and stays
                // the same for a device. For example, with sample_upload_photo_mod at 30, devices
                // in buckets 0..29 (about 30%) qualify, 0 disables all devices and 100 includes
                // every device.
                int hashcode = utdid.hashCode() & 0x7fffffff; // 去掉符号位
                int mod = hashcode % 100;
                int percent = Integer.parseInt(OrangeConfig.getInstance().getConfig("container_config", "sample_upload_photo_mod", "0"));
                // 灰度比例值：0~100
                if (mod < percent){  //根据utdid取模，在百分比内都上传图片
                    SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("white_screen_sample_sp", Context.MODE_PRIVATE);
                    // A missing or non-numeric config value makes parseInt throw. The catch turns
                    // that into "not sampled".
                    int maxUploadCount = Integer.parseInt(OrangeConfig.getInstance().getConfig("container_config", "sample_upload_photo_count", "10"));
                    long currentTime = System.currentTimeMillis();
                    long lastUploadTime = sp.getLong("last_upload_time", 0);
                    // 超过一天则重置上传计数
                    if ((currentTime - lastUploadTime) > (1000 * 60 * 60 * 24)){
                        sp.edit()
                                .putInt("upload_count", 0)
                                .putLong("last_upload_time", System.currentTimeMillis())
                                .apply();
                    }
                    int uploadCount = sp.getInt("upload_count", 0);
                    // The count goes up only when an upload is allowed. With the default maximum
                    // of 10, the eleventh sampled call in a window returns false until the next
                    // reset.
                    if (uploadCount < maxUploadCount){
                        if ((currentTime - lastUploadTime) <  (1000 * 60 * 60 * 24)){
                            sp.edit().putInt("upload_count", ++uploadCount).apply();
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                // 采样判断失败时不上传
            }
            return false;
        }
    }
}
