/*
 * Runs a full-screen camera preview on a SurfaceView and lets the user fill a fixed row of photo
 * slots, then returns the saved file paths to the caller. onCreate builds the views, reads the
 * intent extras, builds the slots with example images and checks permissions. The camera is opened
 * in onResume or after a permission grant, and the surface callback starts, restarts and releases
 * it. A capture goes through flash selection, optional autofocus and takePicture; the saved JPEG
 * path fills the first empty slot and the preview restarts. The camera, cameraReady, scaleMode,
 * flashMode and the images list handed to the adapter are shared state across these paths, and the
 * done button returns the adapter's paths under "k_photo_list".
 */
package com.sc.lazada.addproduct.takepic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.dynamic.base.api.IDynamicService;
import com.global.seller.center.foundation.dynamic.base.api.OnLaunchListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.o10.a;
import com.microsoft.clarity.o10.g;
import com.sc.lazada.addproduct.ImagePreviewFragment;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.bean.ImageBean;
import com.taobao.phenix.intf.Phenix;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own button clicks and also serves as the slot list's click and delete listener and
 * the preview fragment's callback, so those events all land in this class.
 */
public class CustomCameraActivity extends AbsBaseActivity implements View.OnClickListener, AbsListAdapter.OnClickItemListener<ImageBean>, ImagePreviewFragment.ImagePreviewCallback, AbsListAdapter.OnDeleteItemListener<ImageBean> {

    /**
     * Used both to add the preview fragment and to find it again in closePreviewFragment, so the
     * two must stay equal.
     */
    public final static String previewFragmentTag = "tag_image_preview";
    /**
     * Passed to the editor navigation and matched in onActivityResult to pick out the edited-photo
     * result.
     */
    public final static int editRequestCode = 4;

    /**
     * Slot count used when the intent carries no "input_product_img_num" extra.
     */
    public final static int defaultImageNum = 8;
    /**
     * Fallback example images used when the category has none; the first entries fill the first
     * slots in loadExamples.
     */
    public final static List<String> exampleUrls = new ArrayList<>();
    static {
        exampleUrls.add("https://gw.alicdn.com/imgextra/i1/O1CN01WI0k4O1P9WxF72PW3_!!6000000001798-2-tps-675-675.png");
        exampleUrls.add("https://gw.alicdn.com/imgextra/i1/O1CN019gprVS1b5CbGqDRFJ_!!6000000003413-2-tps-675-675.png");
        exampleUrls.add("https://gw.alicdn.com/imgextra/i2/O1CN01RUQ6331soP9temTNc_!!6000000005813-2-tps-675-675.png");
        exampleUrls.add("https://gw.alicdn.com/imgextra/i2/O1CN01p2gFzW22zWw8N6dbB_!!6000000007191-2-tps-675-675.png");
    }
    /**
     * Image shown in slots that have no example of their own.
     */
    public final String placeholderUrl = "https://gw.alicdn.com/imgextra/i1/O1CN01NxLR3d1zCZksPkU7H_!!6000000006678-2-tps-174-174.png";

    public TextView previewCountText;
    public ImageView scaleButton;
    public ImageView takeButton;
    public ImageView flashButton;
    public TextView doneText;
    public SurfaceView surfaceView;
    public Camera camera;
    public RecyclerView previewList;
    public PreviewListAdapter previewAdapter;
    public ViewGroup exampleLayout;
    public TextView exampleTitle;
    public ImageView exampleImage;

    // 拍照比例 1:1 3:4
    public int scaleMode = 1;
    public SurfaceHolder surfaceHolder;
    /**
     * Ties the camera to the surface's lifecycle, so the preview only runs while the surface
     * exists.
     */
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // cameraReady is set after startPreview returns; the tap-to-focus and capture paths
            // check it before using the camera.
            startPreview(camera, surfaceHolder);
            cameraReady = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            if (null == camera) {
                return;
            }
            // The preview is stopped first so that startPreview can apply new parameters and a new
            // size to the camera.
            camera.stopPreview();
            startPreview(camera, surfaceHolder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // The camera is released here and opened again in onResume when the activity comes
            // back.
            releaseCamera();
            cameraReady = false;
        }
    };
    // 预览中?没有拍摄中
    public boolean previewing = true;
    /**
     * Guards focus and capture; it is true only between surfaceCreated and surfaceDestroyed.
     */
    public boolean cameraReady = false;
    /**
     * Camera index passed to Camera.open; switchCamera cycles it through the device's cameras.
     */
    public int cameraId = 0;
    /**
     * 0 is off, 1 is torch and 2 is auto, following the cycle in onClick; the take button also
     * picks a helper call from it.
     */
    public int flashMode = 0;
    public a cameraHelper;
    public int screenWidth;
    public int screenHeight;
    /**
     * Set from the chosen picture size in configureCamera and used to scale each capture, passed
     * height first as the width argument.
     */
    public int pictureHeight;
    public int pictureWidth;

    public OrientationChangeListener orientationListener;

    public Category category;
    public List<ImageBean> images;
    /**
     * After initData this holds only the number of remaining slots, not the overall limit.
     */
    public int maxImageCount = defaultImageNum;
    // 0 means still no photo
    public int currentImageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_take_camera_custom);
        initView();
        initData();
        checkPermissions();
        UTTrackUtil.commitCustomEvent("Page_Product_Listing_Camera", "Page_Product_Listing_Camera_Expose");
    }

    /**
     * Must run after initView, because it uses previewAdapter and previewCountText. Example: with
     * a limit of 8 and a current index of 3, maxImageCount becomes 5, so five slots are built.
     */
    public final void initData() {
        if (null != getIntent()) {
            category = (Category) getIntent().getSerializableExtra("input_product_category");
            maxImageCount = getIntent().getIntExtra("input_product_img_num", defaultImageNum);
            currentImageIndex = getIntent().getIntExtra("input_product_current_img", 0);
            if (currentImageIndex < maxImageCount) {
                // 只需要显示剩余可拍摄图片数量
                maxImageCount -= currentImageIndex;
            }
        }
        // The helper must be set here before any surface callback reaches configureCamera, which
        // calls it.
        cameraHelper = a.b();
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // 图片显示为预览区
        images = new ArrayList<ImageBean>();
        // Builds the slots before the count is shown, so the first count reflects the new slots.
        loadExamples();
        updatePhotoCount(previewAdapter.countPhotos());
    }

    /**
     * Only finds views and wires listeners; the camera is not opened here, and the surface
     * callback later drives the preview.
     */
    public final void initView() {
        surfaceView = findViewById(R.id.take_camera);
        takeButton = findViewById(R.id.take_button);
        flashButton = findViewById(R.id.custom_camera_flash);
        doneText = findViewById(R.id.custom_camera_done);
        previewList = findViewById(R.id.take_preview_list);
        previewCountText = findViewById(R.id.preview_img_num_tv);
        scaleButton = findViewById(R.id.camera_scale_bt);

        previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewAdapter = new PreviewListAdapter(this);
        previewList.setAdapter(previewAdapter);
        previewAdapter.setOnClickItemListener(this);
        previewAdapter.setDeleteItemListener(this);

        exampleLayout = findViewById(R.id.take_photo_example_layout);
        exampleTitle = findViewById(R.id.take_photo_example_title);
        exampleImage = findViewById(R.id.take_photo_example_img);

        takeButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        doneText.setOnClickListener(this);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        updateScaleIcon();

        orientationListener = new OrientationChangeListener(this);
        // Forwards orientation changes so the example overlay turns with the device while the
        // activity stays fixed.
        orientationListener.setOrientationListener(degree -> onOrientationChanged(degree));
        orientationListener.enable();
        // A tap only focuses and never captures; a successful focus is cancelled so the continuous
        // focus mode can resume, and any camera exception is swallowed.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (null == camera) {
                        return;
                    }
                    if (!cameraReady) {
                        ToastHelper.showToast(view.getContext(), "camera init failed");
                        return;
                    }
                    if (supportsAutoFocus()) {
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (success) {
                                    camera.cancelAutoFocus();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // 对焦失败时忽略
                }
            }
        });
    }

    private void onOrientationChanged(int degree) {
        rotateExampleView(degree);
    }

    /**
     * When the permissions are already granted nothing happens here, and onResume opens the camera
     * instead.
     */
    public final void checkPermissions() {
        if (!hasPermissions(com.microsoft.clarity.zi.g.d())) {
            requestCameraPermission(com.microsoft.clarity.zi.g.d());
        }
    }

    public final boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (!com.microsoft.clarity.si.a.g(this, permission)) {
                return false;
            }
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestCameraPermission(String[] permissions) {
        // Grant opens the camera and starts the preview; denial shows a message and closes the
        // screen.
        com.microsoft.clarity.si.a.b(this, permissions)
                .g("You need permission to take photo")
                .i(() -> {
                    initCamera();
                }).h(() -> {
            onPermissionDenied();
        }).d();
    }

    /**
     * Skips the work when onResume has already opened the camera, so the same camera is never
     * opened twice.
     */
    private void initCamera() {
        if (camera == null) {
            camera = openCamera(cameraId);
            if (surfaceHolder != null && camera != null) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    private void onPermissionDenied() {
        ToastHelper.showToast(this, getString(R.string.lazada_addproduct_permission_denied));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.commitCustomEvent("Page_Product_Camera", "Product_Camera_Expose");
        // Reopens the camera after surfaceDestroyed has released it; a null result is left for
        // startPreview to handle.
        if (null == camera) {
            camera = openCamera(cameraId);
            if (null != surfaceHolder && null != camera) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The camera is released before the orientation listener is disabled and before the super
        // call tears down the activity.
        releaseCamera();
        orientationListener.disable();
        super.onDestroy();
    }

    /**
     * Needs a non-null camera; every caller checks camera for null first. A null list of focus
     * modes counts as no autofocus.
     */
    public final boolean supportsAutoFocus() {
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        return (focusModes != null) && (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO));
    }

    /**
     * 释放摄像头
     */
    public final void releaseCamera() {
        if (camera != null) {
            // The preview callback is cleared before stopping, and the field is set to null so
            // later null checks open a fresh camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 开启预览
     */
    public final void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            configureCamera(camera);
            if (null == camera) {
                camera = this.camera = openCamera(cameraId);
            }
            if (null == camera) {
                if (!hasPermissions(com.microsoft.clarity.zi.g.d())) {
                    return;
                }
                ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getString(R.string.product_listing_photo_take_error));
                Map<String, String> map = new HashMap<>();
                map.put("errorMsg", "camera instance is null");
                UTTrackUtil.commitExposureEvent("Page_Product_Listing_Camera", "Page_Product_Listing_Camera_Preview_Failed", map);
                finish();
                return;
            }

            // The display, the helper call and the preview start must come in this order after
            // configureCamera has set the parameters.
            camera.setPreviewDisplay(holder);
            cameraHelper.n(this, cameraId, camera);
            camera.startPreview();

            previewing = true;
            UTTrackUtil.commitCustomEvent("Page_Product_Listing_Camera", "Page_Product_Listing_Camera_Preview_Success");
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = e.getMessage();
            Map<String, String> map = new HashMap<>();
            map.put("errorMsg", errorMessage);
            UTTrackUtil.commitExposureEvent("Page_Product_Listing_Camera", "Page_Product_Listing_Camera_Preview_Failed", map);
        }
    }

    /**
     * Picks continuous focus, or else auto focus, sets JPEG output and chooses the preview and
     * picture sizes for the current ratio. With scaleMode 1 the ratio is 1.0, and with scaleMode 0
     * it is 0.75. Assumes the camera reports a non-null list of focus modes.
     */
    public final void configureCamera(Camera cam) {
        if (null == cam) {
            return;
        }
        Camera.Parameters parameters = cam.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {// 连续对焦模式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        //设置照片格式
        parameters.setPictureFormat(ImageFormat.JPEG);
        float viewRatio = (scaleMode == 1) ? 1.0f : (3.0f / 4f);
        // The size is chosen from the supported list using the ratio and the screen width.
        Camera.Size previewSize = cameraHelper.d(parameters.getSupportedPreviewSizes(), viewRatio, screenWidth);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        Camera.Size pictureSize = cameraHelper.d(parameters.getSupportedPictureSizes(), viewRatio, screenWidth);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        cam.setParameters(parameters);
        // Stored for takePicture, which scales each capture to these values.
        pictureHeight = pictureSize.height;
        pictureWidth = pictureSize.width;
        // 根据比例修正layout的宽高
        RelativeLayout.LayoutParams svParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        // Width and height are swapped because the sensor reports sizes in landscape. Example: a
        // 1280x720 preview gives a view 720 wide and 1280 tall.
        svParams.width = previewSize.height;
        svParams.height = previewSize.width;
        surfaceView.setLayoutParams(svParams);
    }

    @Override
    public void clickItem(int i, ImageBean item) {
        showImagePreview(item, this);
    }

    /**
     * Prefers the local file over the remote URL; a bean with neither opens nothing. commitNow
     * makes the fragment findable by its tag at once.
     */
    public final void showImagePreview(ImageBean bean, ImagePreviewFragment.ImagePreviewCallback callback) {
        Fragment imagePreviewFragment = null;
        if (!TextUtils.isEmpty(bean.localPath)) {
            imagePreviewFragment = ImagePreviewFragment.newInstance(new ImagePreviewFragment.ImageItem(bean.localPath, bean.mainPhoto), callback, true);
        } else if (!TextUtils.isEmpty(bean.urlPath)) {
            imagePreviewFragment = ImagePreviewFragment.newInstance(new ImagePreviewFragment.ImageItem(bean.urlPath, bean.mainPhoto), callback, true);
        }
        if (null != imagePreviewFragment) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_view, imagePreviewFragment, previewFragmentTag)
                    .commitNow();
        }
    }

    /**
     * Returns true only if a preview fragment was found and removed, which lets onBackPressed
     * consume the back press.
     */
    public final boolean closePreviewFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (null != fm) {
            Fragment previewFragment = fm.findFragmentByTag(previewFragmentTag);
            if (null != previewFragment && previewFragment.isAdded()) {
                fm.beginTransaction().remove(previewFragment).commitNow();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // An open preview is closed first, so back only leaves the activity when no preview is
        // showing.
        if (closePreviewFragment()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onEditImage(ImagePreviewFragment.ImageItem imageItem) {
        // The item's path is the bean's local path or URL as chosen in showImagePreview; the
        // editor is only opened when a bean matches it.
        ImageBean bean = previewAdapter.findImageByPath(imageItem.path);
        if (null != bean) {
            UTTrackUtil.commitClickEvent("Page_lightAddProduct", "edit_photo_click");
            openPhotoEditor(bean.localPath);
        }
    }

    @Override
    public void onDeleteImage(ImagePreviewFragment.ImageItem imageItem) {

    }

    @Override
    public void onUpdateMainImage(ImagePreviewFragment.ImageItem imageItem) {

    }

    /**
     * Loads the "photoeditor" module first and navigates to it only after the load succeeds. When
     * the external cache dir is null nothing is launched; a load failure is ignored.
     */
    public void openPhotoEditor(String imagePath) {
        IDynamicService dynamicService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IDynamicService.class);
        dynamicService.launch(this, "photoeditor", new OnLaunchListener() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                // The editor receives a file URI, and onActivityResult turns it back into a path
                // to find the bean.
                Uri uri = Uri.fromFile(new File(imagePath));
                bundle.putString("input_image_uri", uri.toString());
                bundle.putBoolean("force_crop_image", false);
                File cropedPicDir = getApplication().getExternalCacheDir();
                if (cropedPicDir != null) {
                    bundle.putString("output_image_path", cropedPicDir.getPath());

                    String path = String.format("%s/%s", com.microsoft.clarity.cj.EnvironmentHelper.getRouteUrlPrefix(), "photoeditor");
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IDynamicService.class)
                            .navigateForResult(CustomCameraActivity.this, path, bundle, editRequestCode);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited photo takes the place of the one the editor was given.
        if (requestCode == editRequestCode && resultCode == RESULT_OK && null != data) {
            ImageBean bean = previewAdapter.findImageByPath(Uri.parse(data.getStringExtra("input_image_uri")).getPath());
            String outputPath = data.getStringExtra("output_image_path");
            if (null != bean && !TextUtils.isEmpty(outputPath)) {
                bean.localPath = outputPath;
                previewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks run in order: no camera, then all slots filled, then camera not ready. Autofocus is
     * tried when supported; if the camera throws, a capture is still attempted.
     */
    public final void focusAndTake() {
        if (null == camera) {
            return;
        }
        if (allPhotosTaken()) {
            ToastHelper.showToast(this, getString(R.string.product_listing_photo_num_max_tip));
            return;
        }
        try {
            if (!cameraReady) {
                ToastHelper.showToast(this, "camera init failed");
                return;
            }
            if (supportsAutoFocus()) {
                camera.autoFocus((success, camera) -> {
                    onAutoFocusResult(success, camera);
                });
            } else {
                takePicture();
            }
        } catch (Exception e) {
            takePicture();
        }
    }

    /**
     * The capture runs even when focus fails; a failure only shows a warning first.
     */
    private void onAutoFocusResult(boolean success, Camera camera) {
        if (success) {
            camera.cancelAutoFocus();
        } else {
            ToastHelper.showToast(this, getString(R.string.product_listing_error_take_photo));
        }
        takePicture();
    }

    /**
     * The index wraps around. Example: with two cameras, index 1 becomes 0. If the open fails,
     * startPreview receives null and handles it.
     */
    public void switchCamera() {
        releaseCamera();
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        camera = openCamera(cameraId);
        if (surfaceHolder != null) {
            startPreview(camera, surfaceHolder);
        }

    }

    /**
     * Only the JPEG callback is registered. In it the bytes are decoded, passed through
     * cameraHelper.o, scaled to pictureHeight by pictureWidth and saved through g.i under the
     * app's DCIM files dir with a millisecond timestamp name. The bitmaps are recycled only after
     * g.i is called, and the path then fills a slot before the preview restarts.
     */
    public final void takePicture() {
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] bytes, Camera camera) {
                    previewing = false;//正在拍摄
                    // 拍摄得到的照片
                    Bitmap tempBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // 根据屏幕方向做照片选择或纠正，再缩放图片
                    Bitmap bitmap = Bitmap.createScaledBitmap(cameraHelper.o(cameraId, tempBitmap), pictureHeight, pictureWidth, true);
                    if (null == bitmap) {
                        ToastHelper.showToast(CustomCameraActivity.this, "photo has some error, please take a new photo again");
                        return;
                    }
                    if (null == getExternalFilesDir(Environment.DIRECTORY_DCIM)) {
                        ToastHelper.showToast(CustomCameraActivity.this, "obtain external file dir error, please take a new photo again");
                        return;
                    }
                    // 照片放到指定目录
                    String savePath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpeg";
                    g.i(getApplicationContext(), bitmap, savePath, 100);

                    if (!tempBitmap.isRecycled()) {
                        tempBitmap.recycle();
                    }
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    addPhotoPath(savePath);

                    // 启动预览
                    UTTrackUtil.commitCustomEvent("Page_Product_Listing_Camera", "Page_Product_Listing_Camera_Take_Pic");
                    // Restarting the preview is needed because the camera's preview stops after a
                    // capture.
                    startPreview(camera, surfaceHolder);
                }
            });
        } catch (Exception e) {
            // Covers a null camera or a capture the camera rejects; no photo is added then.
            ToastHelper.showToast(this, getString(R.string.product_listing_error_take_photo_pic));
        }
    }

    /**
     * True when every slot has a photo, so an empty slot list also counts as full and blocks
     * capture.
     */
    public final boolean allPhotosTaken() {
        for (int i = 0; i < images.size(); i++) {
            ImageBean bean = images.get(i);
            if (!bean.hasPhotoValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills only the first empty slot; when all are full the path is dropped without changing the
     * view.
     */
    public void addPhotoPath(String photoPath) {
        int index = -1;
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }

        for (int i = 0; i < images.size(); i++) {
            ImageBean bean = images.get(i);
            if (!bean.hasPhotoValue()) {
                bean.localPath = photoPath;
                index = i;
                break;
            }
        }
        if (-1 == index) {
            return;
        }
        // Only the changed slot is redrawn, followed by the example overlay and the count.
        previewAdapter.notifyItemChanged(index);
        refreshExampleView();
        updatePhotoCount(previewAdapter.countPhotos());
    }

    /**
     * Example: with four example URLs, five slots and no earlier photos, slots 0 to 3 get examples
     * and slot 4 gets placeholderUrl. With a current index above 0, no slot gets an example.
     */
    public final void loadExamples() {
        List<String> paths = exampleUrls;
        if (null != category && null != category.exampleDiagram && !category.exampleDiagram.isEmpty()) {
            paths = category.exampleDiagram;
        } else {
            images.clear();
        }
        int size = paths.size();
        if (currentImageIndex > 0) {
            size = 0; // 已有图片时不显示例图
        }
        for (int i = 0; i < maxImageCount; i++) {
            // Each slot is built empty; a photo path is set later by addPhotoPath.
            ImageBean bean = new ImageBean(1);
            // 前size个拍摄元素加载例图url
            if (i <= size - 1) {
                bean.placeholderUrl = paths.get(i);
                bean.hasExample = true;
            } else {
                bean.placeholderUrl = placeholderUrl;
                bean.hasExample = false;
            }
            images.add(bean);
        }
        previewAdapter.setData(images);
        refreshExampleView();
    }

    /**
     * Shows the example of the first slot that has an example but no photo yet, which is the next
     * one to fill; otherwise it hides the overlay.
     */
    public final void refreshExampleView() {
        for (int i = 0; i < images.size(); i++) {
            ImageBean bean = images.get(i);
            if (!bean.hasPhotoValue() && bean.hasExample) {
                exampleLayout.setVisibility(View.VISIBLE);
                Phenix.instance().load(bean.placeholderUrl).into(exampleImage);
                return;
            }
        }
        exampleLayout.setVisibility(View.GONE);
    }

    /**
     * The last orientation is kept in the view's tag and starts at 0. Example: a change to 1
     * rotates from 0 to 90, and a later change back to 0 rotates from 90 to 0; from 2 it rotates
     * from -90 to 0.
     */
    public final void rotateExampleView(int degree) {
        if (exampleLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        int tag = 0;
        if (exampleLayout.getTag() != null && exampleLayout.getTag() instanceof Integer) {
            tag = (int) exampleLayout.getTag();
        }
        // 上次的方向保存在tag中，方向变化时才旋转例图
        if (degree != tag) {
            if (degree == 0) {
                if (tag == 1) {
                    animateRotation(90, 0);
                } else {
                    animateRotation(-90, 0);
                }
            } else if (degree == 1) {
                animateRotation(0, 90);
            } else if (degree == 2) {
                animateRotation(0, -90);
            }
            exampleLayout.setTag(degree);
        }
    }

    /**
     * Rotates about the view's centre for 150 ms, and fillAfter keeps the end angle after the
     * animation finishes.
     */
    public final void animateRotation(int from, int to) {
        Animation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        exampleLayout.setAnimation(animation);
        animation.setDuration(150);
        animation.setFillAfter(true);
        exampleLayout.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // The flash helper call is chosen from flashMode before focusing, so it applies to this
        // capture.
        if (v == takeButton) {
            switch (flashMode) {
                case 0:
                    cameraHelper.q(camera);
                    break;
                case 1:
                    cameraHelper.r(camera);
                    break;
                case 2:
                    cameraHelper.p(camera);
                    break;
            }
            focusAndTake();
        } else if (v == scaleButton) {
            // Cycles 1, then 0, then 1 again, so only the two ratios are used.
            scaleMode++;
            if (scaleMode == 2) {
                scaleMode = 0;
            }
            updateScaleIcon();
            if (null != camera) {
                camera.stopPreview();
            }
            // startPreview runs configureCamera again, so the new ratio resizes both the preview
            // and the surface.
            startPreview(camera, surfaceHolder);
        } else if (v == flashButton && null != camera) {
            Camera.Parameters parameters = camera.getParameters();
            // Each press moves to the next mode, from off to torch to auto and back to off, and
            // updates the icon.
            switch (flashMode) {
                case 0:
                    flashMode = 1;
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    flashButton.setImageResource(R.drawable.camera_flash_on);
                    break;
                case 1:
                    flashMode = 2;
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    camera.setParameters(parameters);
                    flashButton.setImageResource(R.drawable.camera_flash_auto);

                    break;
                case 2:
                    flashMode = 0;
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    flashButton.setImageResource(R.drawable.camera_flash_off);
                    break;
            }
        } else if (v == doneText) {
            // The caller receives the paths under "k_photo_list" together with RESULT_OK.
            ArrayList<String> paths = previewAdapter.getPhotoPaths();
            Intent intent = new Intent();
            intent.putStringArrayListExtra("k_photo_list", paths);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Mode 0 shows the 3:4 icon and any other mode shows the 1:1 icon.
     */
    public final void updateScaleIcon() {
        if (scaleMode == 0) {
            scaleButton.setImageResource(R.drawable.scale_bt_34);
        } else {
            scaleButton.setImageResource(R.drawable.scale_bt_11);
        }
    }

    @Override
    public boolean deleteItem(int i, ImageBean imageBean) {
        refreshExampleView();
        updatePhotoCount(previewAdapter.countPhotos());
        return true;
    }

    /**
     * Returns null when the open throws, so every caller checks for null.
     */
    public final Camera openCamera(int camSelection) {
        Camera camera = null;
        try {
            camera = Camera.open(camSelection);
        } catch (Exception e) {
            // 打开失败时返回null
        }
        return camera;
    }

    /**
     * A single "0" is prefixed to each number. Example: 3 photos of 5 gives "03" and "05".
     */
    public final void updatePhotoCount(int count) {
        String countCurrent = "0" + count;
        String countTotal = "0" + maxImageCount;
        previewCountText.setText(String.format(getString(R.string.product_listing_photo_num), countCurrent, countTotal));
    }

}
