/*
 * Shows an image in a crop view and returns the cropped file path to the caller as JSON. onCreate
 * sets up the image loader and reads CropImageParams from the intent. The first window focus then
 * loads the source once, from Base64 data, a local file or a remote URL. showBitmap applies the
 * crop settings before handing the bitmap to the view. Save checks minimum size, writes the crop
 * to a cache file and finishes with {"success":...}. Cancel or a failure finishes with
 * {"fail":...} in the RESPONSE extra.
 */
package com.global.seller.center.image.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.AppContextHolder;

import toast.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.oblaren.sellercenter.R;
import com.global.seller.center.image.Utils;
import com.global.seller.center.image.api.CropImageParams;
import com.global.seller.center.middleware.core.utils.FileTools;
import com.global.seller.center.middleware.kit.utils.StringUtils2;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.log.LogUtil;
import com.global.seller.center.middleware.threadmanager.extra.LocalExecutor;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;

import util.Base64Decoder;
import util.Logger;

public class CropImageActivity extends AbsBaseActivity implements View.OnClickListener {
    public FixedCropImageView cropImageView;
    public CropImageParams params = null;
    public boolean initialFlag = true;
    public DisplayImageOptions displayOptions = null;
    /**
     * Guards loadSource so it runs on the first focus change only.
     */
    public boolean hasLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        initImageLoader();
        initViews();
    }

    private void initViews() {
        bindClickListener(R.id.btn_save_image);
        bindClickListener(R.id.img_save_image);
        bindClickListener(R.id.btn_cancle);
        bindClickListener(R.id.img_cancle);
        cropImageView = (FixedCropImageView) findViewById(R.id.CropImageView);
        // Memory and disk caching are off for this screen, EXIF orientation is honoured so rotated
        // photos appear upright, and a placeholder shows while loading or for an empty URI.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false).considerExifParams(true).cacheOnDisk(false).showImageOnLoading(R.drawable.jdy_widget_default_pic).showImageForEmptyUri(R.drawable.jdy_widget_default_pic).build();
        Serializable obj = getIntent().getSerializableExtra("com.taobao.qianniu.biz.protocol.ProtocolManager.ser");
        // The extra must be present: params is dereferenced on the next line and again in every
        // later load and save step.
        params = (CropImageParams) obj;
        if (!params.needClip) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
            finish();
        }
    }

    /**
     * 绑定点击事件
     *
     * @param resId
     */
    public final void bindClickListener(int resId) {
        // Ids missing from the layout are skipped, so it may hold either the text or the icon
        // variant of each button.
        View btn = findViewById(resId);
        if (btn != null) {
            btn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Text and icon variants of each button lead to the same action.
        switch (id) {
            case R.id.btn_save_image:
            case R.id.img_save_image:
                cropImage(view);
                break;
            case R.id.btn_cancle:
            case R.id.img_cancle:
                cancle(view);
                break;
        }
    }

    /**
     * Serves both file and remote loads: success shows the bitmap, failure ends the screen with
     * code -1 and the failure type as message.
     */
    public class ImageLoadListener extends SimpleImageLoadingListener {

        @Override
        public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
            showBitmap(bitmap);
            if (bitmap != null) {
                Logger.log("CropImageActivity", "{width:" + bitmap.getWidth() + ", " +
                        "" + "height:" + bitmap.getHeight() + "}");
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            LogUtil.logError("CropImageActivity", "type:" + failReason.getType().toString() + "" + failReason.toString());
            finishWithError(failReason.getType().toString());
        }
    }

    public final void finishWithError(String errorInfo) {
        // The caller gets RESULT_CANCELED with msg set to errorInfo and code -1.
        String json = buildFailJson(-1, errorInfo);
        setFailResult(json);
        finish();
    }

    public final void loadSource(final CropImageParams params) {
        if (params == null) {
            return;
        }
        // For "dataurl" with null data, control falls to the checks below, where nothing matches,
        // so no image is shown. If decoding returns null, the screen stays empty; running out of
        // memory ends the screen with an error.
        if (params.type.equals("dataurl")) {
            if (params.data != null) {
                // The string is Base64 text; its decoded bytes are handed straight to
                // BitmapFactory.
                byte[] data = Base64Decoder.decode(params.data.getBytes());
                Bitmap moduleBitmap = null;
                try {
                    moduleBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    showBitmap(moduleBitmap);
                } catch (OutOfMemoryError e) {
                    LogUtil.logError("upload-", e.getMessage());
                    finishWithError(e.getMessage());
                }
                return;
            }
        }

        if (params.type.equals("fileurl")) {
            String fileUrl = "file://" + params.data;
            ImageLoader.getInstance().loadImage(fileUrl, displayOptions, new ImageLoadListener());
        } else if (params.type.equals("remoteurl")) {
            //加载网络图片
            ImageLoader.getInstance().loadImage(params.data, displayOptions, new ImageLoadListener());
        }
    }

    public void cancle(View view) {
        // Code -2 marks a user cancel, unlike the -1 used for errors.
        String json = buildFailJson(-2, "");
        setFailResult(json);
        AppMonitor.Alarm.commitSuccess("Page_ImagePicker","ImagePickerEditCancel");
        finish();
    }

    public void cropImage(View view) {
        //裁剪图片
        Bitmap data = null;
        try {
            data = cropImageView.getCropImage();
            // The minimums come from intent extras, not from params, and the check runs only when
            // both are positive. Example: with 800 and 800, a 600x900 crop shows the toast and the
            // screen stays open.
            int minWidth = getIntent().getIntExtra("minWidth", 0);
            int minHeight = getIntent().getIntExtra("minHeight", 0);
            if (data != null && minWidth > 0 && minHeight > 0) {
                if ((data.getWidth() < minWidth) || (data.getHeight() < minHeight)) {
                    ToastUtils.show(AppContextHolder.getContext(),
                            AppContextHolder.getContext().getString(R.string.crop_image_min_size, minWidth + "*" + minHeight, data.getWidth() + "*" + data.getHeight()));
                    return;
                }
            }
        } catch (Exception e) {
            // If getCropImage throws, data stays null and the click does nothing beyond logging.
            LogUtil.logModuleError(LZDLogBase.Module.QAP, e.getMessage(), e.getMessage());
        }
        if (data == null) {
            return;
        }
        saveCroppedBitmap(data);
    }

    public final String buildFailJson(int errorCode, String msg) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("msg", msg);
            json.put("code", errorCode);
        } catch (JSONException e) {
            // An empty string here is turned into {} by setFailResult.
            return "";
        }
        return json.toString();
    }

    public final Bitmap.CompressFormat getCompressFormat(String format) {
        // Matching is by substring and jpg is tested first; anything else, including "jpeg", falls
        // back to JPEG.
        if (format.contains("jpg")) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (format.contains("png")) {
            return Bitmap.CompressFormat.PNG;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    public final void saveCroppedBitmap(Bitmap b) {
        if (b != null) {
            File file;
            try {
                File tmpDir = getCacheDir();
                // createTempFile adds a unique suffix to the millisecond prefix, so two saves in
                // the same millisecond still get separate files. The name always ends in .jpg,
                // whatever params.format is.
                String filePath = File.createTempFile("" + System.currentTimeMillis(), ".jpg", tmpDir).getAbsolutePath();
                file = FileTools.saveBitmap(filePath, b, params.format, params.quality);
                if (file == null) {
                    setFailResult(buildFailJson(-1, ""));
                    finish();
                    return;
                }

                JSONObject result = new JSONObject();

                JSONObject jb = new JSONObject();
                if (file != null)
                    jb.put("data", file.getAbsolutePath());

                // res holds jb as a JSON string rather than an object, so a reader must parse it a
                // second time to reach data.
                result.put("res", jb.toString());
                result.put("Crop_Image_needfilldata", "true");
                setSuccessResult(result.toString());
            } catch (IOException e) {
                // The error is still reported and the screen still finishes at the end of the
                // method.
                LogUtil.logError("CropImageActivity", "finishAcitivity exception:" + e.getMessage());
                String json = buildFailJson(-1, e.getMessage());
                setFailResult(json);
            }
        } else {
            String json = buildFailJson(-1, "");
            setFailResult(json);
        }
        finish();
    }

    /**
     * Another way a bitmap reaches the view; it takes the same showBitmap path as loaded images.
     */
    public void onEventMainThread(ImageEvent event) {
        final Bitmap bitmap = event.bitmap;
        showBitmap(bitmap);
    }

    public final void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // The crop settings are applied first, so the view already has its limits and fixed
            // type when the bitmap arrives.
            applyCropParams();
            cropImageView.setImageBitmap(bitmap);
        }
    }

    // 应用参数
    public final void applyCropParams() {
        cropImageView.setMaxSize(params.maxWidth, params.maxHeight);
        Point point = Utils.getDisplaySize(CropImageActivity.this);
        cropImageView.setNeedInitCrop(params.needInitCrop);
        // A negative clip size falls back to 80% of the screen; on a 1080-pixel-wide display the
        // width becomes (int)(1080 * 0.8) = 864.
        cropImageView.setInitSize(params.clipWidth < 0 ? (int) (point.x * 0.8) : params.clipWidth, params.clipHeight < 0 ? (int) (point.y * 0.8) : params.clipHeight);
        // Only these three values change the view; any other leaves its fixed type as it was.
        switch (params.mFixedRatio) {
            case fixedRatio:
                cropImageView.setFixedType(CropImageViewParams.FixedTYPE.FIXEDRATIO);
                break;
            case fixedSize:
                cropImageView.setFixedType(CropImageViewParams.FixedTYPE.FIXEDSIZE);
                break;
            case nonfixed:
                cropImageView.setFixedType(CropImageViewParams.FixedTYPE.NONE);
                break;
            default:
                break;
        }
    }

    public class ImageEvent {
        public Bitmap bitmap = null;

        public ImageEvent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!this.hasLoaded) {
            // The load runs here rather than in onCreate, and hasLoaded stops later focus changes
            // from loading the image again.
            loadSource(params);
            this.hasLoaded = true;
        }
    }

    public void setFailResult(String resultData) {
        Intent intent = new Intent();
        // Empty data becomes {}, giving {"fail":{}}; otherwise the given JSON is nested as is.
        String result = String.format("{\"fail\":%s}", StringUtils2.isEmpty(resultData) ? "{}" : resultData);
        intent.putExtra("RESPONSE", result);
        setResult(RESULT_CANCELED, intent);
    }

    public void setSuccessResult(String resultData) {
        Intent intent = new Intent();
        String result = String.format("{\"success\":%s}", resultData);
        // The received params go back under the same key they arrived under, next to the success
        // JSON.
        intent.putExtra("com.taobao.qianniu.biz.protocol.ProtocolManager.ser", params);
        intent.putExtra("RESPONSE", result);
        setResult(RESULT_OK, intent);
        AppMonitor.Alarm.commitSuccess("Page_ImagePicker","ImagePickerEditSuccess");
    }

    private void initImageLoader() {
        // Only the first caller in the process configures the shared loader. Its default options
        // cache on disk, though this screen's displayOptions turn caching off. LIFO order serves
        // the newest request first.
        if (!ImageLoader.getInstance().isInited()) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(AppContextHolder.getContext())
                    .taskExecutor(LocalExecutor.getExecutor())
                    .taskExecutorForCachedImages(LocalExecutor.getExecutor())
                    .defaultDisplayImageOptions(options)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .build();
            ImageLoader.getInstance().init(config);
        }
    }
}
