/*
 * Shows an image in a FixedCropImageView, lets the user crop it, saves the crop to the cache
 * directory and returns a JSON result to the caller through setResult. onCreate sets up the shared
 * ImageLoader if needed, binds the save and cancel views and reads the CropImageParams from the
 * intent. On the first window focus change, loadImage2 either decodes inline data or asks
 * ImageLoader for a file or remote URL, and every successful load ends in showBitmap. Saving runs
 * cropImage, then saveCroppedBitmap; cancelling and each failure path wrap a code/msg object in
 * {"fail":...}, while success wraps the saved path in {"success":...}, always under the "RESPONSE"
 * extra.
 */
package com.global.seller.center.foundation.plugin.ui.activity.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.plugin.module.CropImageParams;
import com.global.seller.center.middleware.core.utils.FileTools;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.threadmanager.extra.LocalExecutor;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.yd.h;
import com.microsoft.clarity.zi.c;
import com.microsoft.clarity.zi.i;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

/**
 * 图片裁剪处理类
 */
public class CropImageActivity extends AbsBaseActivity implements View.OnClickListener {
    public final static String KEY_DATA = "data";

    public final static String KEY_RESULT = "res";
    /**
     * These go into the "code" field built by buildResultJson; cancel reports -2, and every other
     * failure path reports -1.
     */
    public final static int CODE_FAILURE = -1;
    public final static int CODE_CANCEL = -2;

    /**
     * Matched against cropParams.type in loadImage2; any other type loads nothing and leaves the
     * view empty.
     */
    public final static String TYPE_DATA_URL = "dataurl";
    public final static String TYPE_FILE_URL = "fileurl";
    public final static String TYPE_REMOTE_URL = "remoteurl";

    public final static String FORMAT_JPG = "jpg";
    public final static String FORMAT_PNG = "png";
    public static final String FILE_SCHEME = "file://";
    public static final String TAG = "CropImageActivity";

    //图片最小宽度限制(传入裁剪图时会限定图片大小，低于限定大小时，提示更换图片)
    public static final String EXTRA_MIN_WIDTH = "minWidth";
    //图片最小高度限制(传入裁剪图时会限定图片大小，低于限定大小时，提示更换图片)
    public static final String EXTRA_MIN_HEIGHT = "minHeight";


    /**
     * cropView and cropParams are assigned in onCreate and must be set before configureCropView or
     * saveCroppedBitmap run.
     */
    public FixedCropImageView cropView;
    public CropImageParams cropParams = null;
    public boolean initialized = true;
    public DisplayImageOptions displayOptions = null;
    /**
     * Window focus can change many times, so this flag limits image loading to the first change.
     */
    public boolean imageRequested = false;


    /**
     * Wraps a bitmap for setBitmapFromHolder, which passes it on to showBitmap.
     */
    public class BitmapHolder {
        public Bitmap bitmap;

        public BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Reports {"fail":{"msg":"","code":-2}} with RESULT_CANCELED and closes the screen.
     */
    public void cancle(View view) {
        String result = buildResultJson(CODE_CANCEL, "");
        setFailResult(result);
        finish();
    }

    /**
     * The size check runs only when both extras are above 0, and their default of 0 turns it off.
     * Example: with a minimum of 800*800 and a 1000*600 crop, the height is too small, so a toast
     * shows both sizes and the screen stays open for another try.
     */
    public void cropImage(View view) {
        Bitmap img = null;
        try {
            img = cropView.getCropImage();
            int minWidth = getIntent().getIntExtra(EXTRA_MIN_WIDTH, 0);
            int minHeight = getIntent().getIntExtra(EXTRA_MIN_HEIGHT, 0);
            if (img != null && minWidth > 0 && minHeight > 0 && (img.getWidth() < minWidth || img.getHeight() < minHeight)) {
                com.microsoft.clarity.rl.TipHelper.showLongToast(EnvironmentHelper.getContext(), EnvironmentHelper.getContext().getString(R.string.crop_image_min_size, minWidth + "*" + minHeight, img.getWidth() + "*" + img.getHeight()));
                return;
            }
        } catch (Exception e) {
            AppLogger.logModule(LZDLogBase.Module.QAP, e.getMessage(), e.getMessage());
        }
        // An exception while cropping is only logged and leaves img null, so nothing is saved and
        // nothing is shown.
        if (img == null) {
            //如果文件为空，则界面无提示
            return;
        }
        saveCroppedBitmap(img);
    }

    /**
     * The temp file takes a millisecond prefix and a .jpg suffix, but cropParams.format decides
     * the encoding. Every path ends in finish, either at the early return or at the end.
     */
    public final void saveCroppedBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                File parentFile = getCacheDir();
                File createTempFile = File.createTempFile(System.currentTimeMillis() + "", ".jpg", parentFile);
                String fullFileName = createTempFile.getAbsolutePath();

                // A null return from saveBitmap counts as failure and closes the screen with code
                // -1.
                File file = FileTools.saveBitmap(fullFileName, bitmap, cropParams.format,
                        cropParams.quality);
                if (file == null) {
                    setFailResult(buildResultJson(CODE_FAILURE, ""));
                    finish();
                    return;
                }

                //截完图回传的数据
                JSONObject resultJson = new JSONObject();
                JSONObject dataResJson = new JSONObject();
                // If saveBitmap returns null, a failure is reported above instead.
                if (file != null) {
                    dataResJson.put("data", file.getAbsolutePath());
                }

                // dataResJson goes in as text, so "res" holds a JSON string such as
                // "{\"data\":\"/cache/123.jpg\"}" rather than a nested object.
                resultJson.put(KEY_RESULT, dataResJson.toString());
                resultJson.put("Crop_Image_needfilldata", "true");
                setSuccessResult(resultJson.toString());
            } catch (IOException e) {
                AppLogger.log(TAG, "finishAcitivity exception:" + e.getMessage());
                String result = buildResultJson(CODE_FAILURE, e.getMessage());
                setFailResult(result);
            }
        } else {
            String result = buildResultJson(CODE_FAILURE, "");
            setFailResult(result);
        }
        finish();
    }

    /**
     * Used when loading fails, both from the OutOfMemoryError branch and from ImageLoader
     * failures.
     */
    public final void finishWithError(String msg) {
        String result = buildResultJson(CODE_FAILURE, msg);
        setFailResult(result);
        finish();
    }

    /**
     * ImageLoader calls these back, and they forward through the static report methods to
     * showBitmap or finishWithError.
     */
    public class ImageLoadListener extends SimpleImageLoadingListener {

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null image is ignored by showBitmap, so the screen stays open with nothing to
            // crop.
            reportLoadedBitmap(CropImageActivity.this, loadedImage);
            if (loadedImage != null) {
                i.b(TAG, "{width:" + loadedImage.getWidth() + ", height:" + loadedImage.getHeight() + "}");
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            AppLogger.log(TAG, "type:" + failReason.getType().toString() + failReason.toString());
            reportLoadError(CropImageActivity.this, failReason.getType().toString());
        }
    }

    /**
     * For dataurl, the string's bytes pass through c.b and are then decoded; if decoding gives
     * null, showBitmap does nothing. A dataurl with null data matches neither later branch, so
     * nothing loads.
     */
    public final void loadImage2(CropImageParams param) {
        if (param == null) {
            return;
        }
        //Bitmap读取.
        if (param.type.equals(TYPE_DATA_URL)
                && param.data != null) {
            byte[] bytes = param.data.getBytes();
            byte[] decode = c.b(bytes);
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                showBitmap(bitmap);
                return;
            } catch (OutOfMemoryError e) {
                AppLogger.log("upload-", e.getMessage());
                finishWithError(e.getMessage());
                return;
            }
        }

        //使用ImageLoader进行图片读取
        if (param.type.equals(TYPE_FILE_URL)) {
            ImageLoader.getInstance().loadImage(
                    FILE_SCHEME + param.data,
                    displayOptions,
                    new ImageLoadListener());
            return;
        }

        if (param.type.equals(TYPE_REMOTE_URL)) {
            ImageLoader.getInstance().loadImage(
                    param.data,
                    displayOptions,
                    new ImageLoadListener());
        }
    }

    public static void reportLoadedBitmap(final CropImageActivity activity, final Bitmap bitmap) {
        activity.showBitmap(bitmap);
    }

    public static void reportLoadError(final CropImageActivity activity, final String error) {
        activity.finishWithError(error);
    }

    /**
     * Example: (-1, "timeout") gives {"msg":"timeout","code":-1}. On a JSONException it returns
     * "", which setFailResult turns into {}.
     */
    public final String buildResultJson(int errCode, String description) {
        org.json.JSONObject resultJson = new org.json.JSONObject();
        try {
            resultJson.put("msg", description);
            resultJson.put("code", errCode);
        } catch (JSONException e) {
            return "";
        }
        return resultJson.toString();
    }

    /**
     * This is a substring match anywhere in the path, with jpg checked first, so "/jpg_dir/x.png"
     * gives JPEG; a path with neither also gives JPEG.
     */
    public final Bitmap.CompressFormat getCompressFormat(String filePath) {
        if (filePath.contains(FORMAT_JPG)) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (filePath.contains(FORMAT_PNG)) {
            return Bitmap.CompressFormat.PNG;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    public final void configureCropView() {

        cropView.setMaxSize(cropParams.maxWidth, cropParams.maxHeight);

        //view 窗口大小
        Point point = h.g(this);
        cropView.setNeedInitCrop(cropParams.needInitCrop);
        CropImageParams cropParam = cropParams;

        //默认裁剪框是否80%大小
        final double defWidthRate = 0.8, defHeightRate = 0.8;
        // A negative clip size means 0.8 of the matching coordinate of the point from h.g.
        // Example: x=1080 with clipWidth -1 gives 864, while 0 or any positive value is used as
        // given.
        cropView.setInitSize(
                cropParam.clipWidth < 0 ? (int) (point.x * defWidthRate) : cropParam.clipWidth,
                cropParam.clipHeight < 0 ? (int) (point.y * defHeightRate) : cropParam.clipHeight);
        // Maps the parameter's ratio mode onto the view's FixedTYPE; any other value leaves the
        // view's fixed type unchanged.
        switch (cropParams.mFixedRatio) {
            case fixedRatio:
                cropView.setFixedType(CropImageViewParams.FixedTYPE.FIXEDRATIO);
                break;
            case fixedSize:
                cropView.setFixedType(CropImageViewParams.FixedTYPE.FIXEDSIZE);
                break;
            case nonfixed:
                cropView.setFixedType(CropImageViewParams.FixedTYPE.NONE);
                break;
            default:
                break;
        }

    }

    /**
     * The view is reconfigured from cropParams each time a bitmap arrives, before the bitmap is
     * set; a null bitmap changes nothing.
     */
    public final void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            configureCropView();
            cropView.setImageBitmap(bitmap);
        }
    }

    /**
     * result is inserted as raw text, so it must already be JSON; a blank one gives {"fail":{}}.
     */
    public void setFailResult(String result) {
        Intent intent = new Intent();
        String backwardResJSON = String.format("{\"fail\":%s}", StringHelper.isBlank(result) ? "{}" : result);
        intent.putExtra("RESPONSE", backwardResJSON);
        setResult(Activity.RESULT_CANCELED, intent);
    }

    public final void bindClickListener(int actionId) {
        View btnTextView = findViewById(actionId);
        if (btnTextView != null) {
            btnTextView.setOnClickListener(this);
        }
    }

    /**
     * The params are sent back under the same extra key they were read from in onCreate.
     */
    public void setSuccessResult(String result) {
        Intent intent = new Intent();
        String backwardResJSON = String.format("{\"success\":%s}", result);
        intent.putExtra("com.taobao.qianniu.biz.protocol.ProtocolManager.ser", cropParams);
        intent.putExtra("RESPONSE", backwardResJSON);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onClick(View v) {
        // Both the button and the image form of save and of cancel lead to the same handler.
        int viewId = v.getId();
        if (viewId == R.id.btn_save_image || viewId == R.id.img_save_image) {
            cropImage(v);
        } else if (viewId == R.id.btn_cancle || viewId == R.id.img_cancle) {
            cancle(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this before any content is added, so it comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_crop_image);
        ImageLoader imageLoaderInstance = ImageLoader.getInstance();
        // The singleton is set up only once; it uses the shared LocalExecutor for both task pools,
        // disk caching by default, MD5 file names and LIFO order.
        if (!imageLoaderInstance.isInited()) {
            ImageLoaderConfiguration.Builder builder;

            builder = new ImageLoaderConfiguration.Builder(
                    EnvironmentHelper.getContext()).taskExecutor(LocalExecutor.getExecutor()).taskExecutorForCachedImages(LocalExecutor.getExecutor()).defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisk(true).build()).
                    diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO);

            imageLoaderInstance.init(builder.build());
        }

        bindClickListener(R.id.btn_save_image);
        bindClickListener(R.id.img_save_image);
        bindClickListener(R.id.btn_cancle);
        bindClickListener(R.id.img_cancle);

        cropView = (FixedCropImageView) findViewById(R.id.CropImageView);

        // These options are used only on this screen: no memory or disk cache, EXIF orientation is
        // applied, and a placeholder shows while loading or for an empty URI.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
                .considerExifParams(true).cacheOnDisk(false)
                .showImageOnLoading(R.drawable.jdy_widget_default_pic)
                .showImageForEmptyUri(R.drawable.jdy_widget_default_pic).build();

        cropParams = (CropImageParams) getIntent().getSerializableExtra("com.taobao.qianniu.biz.protocol.ProtocolManager.ser");
        // Finishing here sets no explicit result, so the caller gets Activity's default
        // RESULT_CANCELED with no data.
        if (!cropParams.needClip) {
            finish();
        }

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is set after the call, so a load that fails and finishes the screen still
        // counts as requested.
        if (!imageRequested) {
            loadImage2(cropParams);
            imageRequested = true;
        }
    }

    public void setBitmapFromHolder(BitmapHolder bitmapHolder) {
        showBitmap(bitmapHolder.bitmap);
    }

}
