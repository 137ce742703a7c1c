/*
 * Runs a photo editor. It takes an image URI and an output path from the launching intent and
 * shows the image in one of two views: a crop view for crop and rotate, and a GPU-rendered view
 * for brightness, contrast, saturation and style filters. It hands back the filtered bitmap after
 * saving it to disk. Each confirmed edit is pushed as a snapshot into an EditHistory. Undo and
 * redo move the history head, and restoreState then rebuilds the slider values, the filter objects
 * and the shown bitmap from the new head. initTitleBar must run before any snapshot is pushed,
 * because pushSnapshot and restoreState enable or disable the undo and redo views it looks up.
 */
package com.global.seller.center.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ucrop.model.ImageState;
import com.global.seller.center.middleware.ucrop.view.TransformImageView;
import com.global.seller.center.middleware.ucrop.view.UCropView;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.photo.editor.EditHistory.EditSnapshot;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.vm.e;
import com.microsoft.clarity.yd0.TextAction;
import com.seu.magicfilter.filter.helper.MagicFilterType;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Implements PhotoEditModel.PhotoEditCallback so that background removal reports its outcome
 * through afterRemoveBg.
 */
public class PlPhotoEditorActivity extends AbsBaseActivity implements PhotoEditModel.PhotoEditCallback {
    // 工具功能
    public static final int OP_CROP = 100;
    /**
     * These ids are matched against OperationItem.id and currentOperation. Only crop, rotate and
     * brightness get a tab, so findOperationView returns null for OP_CONTRAST and OP_SATURATION.
     */
    public static final int OP_BRIGHTNESS = 101;
    public static final int OP_CONTRAST = 102;
    public static final int OP_SATURATION = 103;
    public static final int OP_ROTATE = 104;
    public static final String LOG_TAG = "PhotoEditorActivity";

    /**
     * The slider midpoint. In applyOperationValue a progress of 500 maps to 0 degrees, 1000 to 180
     * degrees and 0 to -180 degrees.
     */
    public static final int PROGRESS_CENTER = 500;
    public static final int PROGRESS_DEFAULT = 500;
    /**
     * The order of insertion in the instance initializer below sets the left-to-right order of the
     * tabs built by buildOperationTabs.
     */
    public ArrayList<OperationItem> operationItems = new ArrayList<>(4);

    {
        operationItems.add(new OperationItem(OP_CROP, R2.string.photo_editor_operation_adjust, R2.drawable.photo_edit_crop));
        operationItems.add(new OperationItem(OP_ROTATE, R2.string.photo_editor_operation_brightness, R2.drawable.photo_edit_scroll));
        operationItems.add(new OperationItem(OP_BRIGHTNESS, R2.string.photo_editor_operation_brightness, R2.drawable.photo_edit_light));
    }

    /**
     * When forceCrop is set, the editor opens straight on the crop operation with the bottom bar
     * hidden. The first confirmed crop is not pushed into history, so undo cannot go back before
     * it.
     */
    public boolean forceCrop = false;     // 强制裁切
    /**
     * The target aspect ratio given to the crop view in setupCropView.
     */
    public float outputRatio = 1F;       // 输出的比例
    /**
     * When false, confirming a crop saves and returns at once, and cancelling an operation
     * finishes the activity without sending a result.
     */
    public boolean outputBrightness = true;
    /**
     * Set once a crop has been applied and returned to the caller as output_image_has_crop.
     */
    public boolean outputHasCrop = false;    // output文件是否裁剪过
    public String inputImageUri;    // 输入地址
    public String inputImageUrl;    // 输入地址，网络地址
    public String inputImagePath;  //输入地址，本地地址
    public String outputImagePath;  // 输出地址，本地数据输出
    public LazadaTitleBar titleBar;
    public com.microsoft.clarity.yd0.a doneAction;

    /**
     * True only until the crop view's first onLoadComplete. That first load captures
     * originalBitmap and reveals the panels hidden for forceCrop.
     */
    public boolean initialLoad = true;
    public LinearLayout operationPanel;
    public FrameLayout bottomContainer;

    /**
     * 当前选中的操作Tab
     */
    public int currentOperation;

    public GPUImageView gpuImageView;
    /**
     * Kept from whichever load finishes first: the GPU view listener or the crop view. It is shown
     * when the history becomes empty and when undoing to an uncropped snapshot.
     */
    public Bitmap originalBitmap;      // 图片原本文件（回退使用）
    public RecyclerView filterRecycler;
    public FilterAdapter filterAdapter;

    /**
     * The style filter chosen in the filter list. It is appended last by applyFilterChain, after
     * the three adjustment filters.
     */
    public GPUImageFilter currentFilter = new GPUImageFilter();
    public MagicFilterType filterType = MagicFilterType.NONE;
    /**
     * Replaced by a fresh group on every applyFilterChain call.
     */
    public GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

    /**
     * These stay null until a slider is first moved or updateFilters runs. applyFilterChain skips
     * any that are still null.
     */
    public GPUImageSaturationFilter saturationFilter;
    public GPUImageBrightnessFilter brightnessFilter;
    public GPUImageContrastFilter contrastFilter;

    /**
     * Stored in slider progress units, not degrees or filter strengths. All four start at 500, the
     * slider midpoint.
     */
    public float rotateValue = PROGRESS_DEFAULT;
    public float brightnessValue = PROGRESS_DEFAULT;
    public float contrastValue = PROGRESS_DEFAULT;
    public float saturationValue = PROGRESS_DEFAULT;

    /**
     * Holds the snapshots behind undo and redo. Its current() is the head that the rest of the
     * activity treats as the committed state.
     */
    public EditHistory editHistory = new EditHistory();
    public PhotoEditModel photoEditModel;
    public RelativeLayout rootLayout;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        com.microsoft.clarity.jp.a.i(this);
        com.microsoft.clarity.jp.a.i(com.microsoft.clarity.cj.EnvironmentHelper.getContext());

    }

    //==================================== 生命周期====================================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.n40.a.b(com.microsoft.clarity.cj.EnvironmentHelper.getContext());
        Intent intent = getIntent();
        // Extras are read only when the intent carries some. Otherwise inputImageUri and
        // outputImagePath stay null, and the Uri.parse and File calls in initData throw, which the
        // catch there logs.
        if (intent != null && intent.getExtras() != null) {
            this.forceCrop = intent.getBooleanExtra("force_crop_image", false);
            this.inputImageUri = intent.getStringExtra("input_image_uri");
            this.outputImagePath = intent.getStringExtra("output_image_path");
            // The ratio defaults to 1 (square output) and the brightness flag defaults to true
            // when the extras are absent.
            this.outputRatio = intent.getFloatExtra("key_output_iamge_ratio", 1F);
            this.outputBrightness = intent.getBooleanExtra("key_output_iamge_brightness", true);
            this.inputImageUrl = intent.getStringExtra("input_image_url");
            this.inputImagePath = intent.getStringExtra("input_image_path");
        }
        setContentView(R2.layout.lyt_photo_eidtor);

        // This order matters. The title bar creates the undo and redo views, initView builds the
        // views and tabs, and initData starts the image loads that depend on both.
        initTitleBar();
        initView();
        initData();
    }

    @Override
    public void onPause() {
        UTTrackUtil.pageDisappear(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        UTTrackUtil.pageAppear(this, "Page_Photo_Editor");
        super.onResume();
        // Rebinds every filter list item on each resume.
        if (this.filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //====================================初始化====================================

    public final void initTitleBar() {
        setStatusBarTranslucent();
        titleBar = findViewById(R2.id.title_bar);
        // The done action starts saveEditedImage, which writes the filtered bitmap and returns
        // RESULT_OK.
        doneAction = new TextAction(R2.string.photo_editor_done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEditedImage();
            }
        });
        doneAction.setColor(Color.WHITE);
        titleBar.addRightAction(doneAction);
        // -1 is the ARGB int 0xFFFFFFFF, the same value as Color.WHITE.
        titleBar.setActionTextColor(-1);
        undoView = findViewById(R2.id.title_editor_undo);
        redoView = findViewById(R2.id.title_editor_redo);
        // Both buttons start disabled. pushSnapshot and restoreState enable them from canUndo and
        // canRedo.
        undoView.setEnabled(false);
        redoView.setEnabled(false);
        undoView.setOnClickListener(v -> onUndoClick(v));
        redoView.setOnClickListener(v -> onRedoClick(v));
        titleBar.setBackActionListener(v -> onBackClick(v));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key is handled exactly like the title bar back action, returning
        // RESULT_CANCELED.
        cancelEdit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public UCropView cropView;

    public final void initView() {
        this.rootLayout = (RelativeLayout) this.findViewById(R2.id.lyt_photo_editor_root);
        this.undoRedoContainer = findViewById(R2.id.photo_editor_undo_redo_container);
        this.bottomContainer = (FrameLayout) findViewById(R2.id.lyt_bottom_container);
        // The bottom bar stays hidden until the crop view's first onLoadComplete makes it visible
        // again.
        if (forceCrop) { // 强制裁剪，则直接进入裁切页
            this.bottomContainer.setVisibility(View.GONE);
        }
        this.gpuImageView = (GPUImageView) findViewById(R2.id.magic_image_view);
        this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        this.cropView = (UCropView) findViewById(R2.id.clip_image_view);
        // Gesture rotation is turned off, so rotation only changes through the slider via
        // rotatePreview.
        this.cropView.getCropImageView().setRotateEnabled(false);
        this.removeBgButton = findViewById(R2.id.img_editor_remove_bg_bt);
        this.removeBgIcon = findViewById(R2.id.img_remove_bg);
        this.removeBgText = (TextView) findViewById(R2.id.remove_text);
        this.operationTabContainer = (LinearLayout) findViewById(R2.id.lyt_bottom_bar_tab);
        // bottomTabBar is the same container as operationTabContainer. findOperationView and
        // updateOperationSelection search it for the tabs.
        this.bottomTabBar = this.operationTabContainer;
        removeBgButton.setOnClickListener(v -> onRemoveBgClick(v));
        this.filterRecycler = (RecyclerView) findViewById(R2.id.editor_filter_recycler);
        filterRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(this, BitmapCache.previewBitmap, inputImageUri);
        filterAdapter.setFilterChangeListener(new FilterAdapter.onFilterChangeListener() {
            @Override
            public void onFilterChanged(MagicFilterType filterType) {
                UTTrackUtil.commitClickEvent("Page_Photo_Editor", "photo_filter_click");
                // The chosen type is turned into a filter object here. That object is what the
                // snapshot and the chain will hold.
                currentFilter = com.microsoft.clarity.m40.a.b(filterType);
                PlPhotoEditorActivity.this.filterType = filterType;
                // The snapshot keeps the shown image's cropped flag and is pushed before the chain
                // is rebuilt with the new style filter.
                pushSnapshot(editHistory.current() == null ? forceCrop : editHistory.current().cropped);
                applyFilterChain();
            }
        });
        filterRecycler.setAdapter(filterAdapter);
        findViewById(R2.id.img_editor_filter);
        findViewById(R2.id.img_editor_operation);

        this.buildOperationTabs();
    }

    public final void initData() {
        // The listener is set before setImage so the first decoded bitmap reaches
        // onOriginalLoaded.
        gpuImageView.getGPUImage().setOnLoadImageListener(new GPUImage.OnLoadImageListener() {
            @Override
            public void onLoadImage(Bitmap bitmap) {
                onOriginalLoaded(bitmap);
            }
        });
        // Both views load the same URI. The crop view's output URI points at outputImagePath. Any
        // failure here is only printed, and the forceCrop setup below still runs.
        try {
            gpuImageView.setImage(Uri.parse(inputImageUri));
            setupCropView();
            cropView.getCropImageView().setImageUri(Uri.parse(inputImageUri), Uri.fromFile(new File(outputImagePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With forceCrop, the crop operation is selected at once so the panel is inflated. The
        // panel is then hidden until onLoadComplete shows it after the image arrives.
        if (this.forceCrop) {
            showProgress();
            selectOperation(OP_CROP);
            if (operationPanel != null) {
                operationPanel.setVisibility(View.GONE);
            }
        }

        photoEditModel = new PhotoEditModel();
    }


    //====================================image====================================
    public final void setupCropView() {
        // 未裁剪之前，按输出比例剪切
        // 设置剪切
        cropView.getCropImageView().setTargetAspectRatio(outputRatio);
        // This setup also runs again after resetCropImageView in restoreState, which re-attaches
        // the touch and transform listeners to the reset view.
        cropView.getCropImageView().setImageToWrapCropBounds();
        cropView.getCropImageView().setRotateEnabled(false);
        // 设置剪切区域的监听事件
        cropView.getCropImageView().setOnTouchListener((v, event) -> onCropTouch(v, event));
        // 设置剪切的监听
        cropView.getCropImageView().setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
                hideLazLoading();
                // Only the first load takes originalBitmap from the crop view, and only when the
                // GPU load listener has not already set it.
                if (initialLoad) {
                    if (originalBitmap == null) {
                        originalBitmap = cropView.getCropImageView().getViewBitmap();
                    }
                    if (forceCrop) {
                        operationPanel.setVisibility(View.VISIBLE);
                        bottomContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later loads, such as the background-removed image from loadImage, just
                    // reveal the bottom bar.
                    bottomContainer.setVisibility(View.VISIBLE);
                }
                initialLoad = false;
                // After any reload, the head snapshot's matrix is reapplied so the crop view shows
                // the last recorded transform.
                EditSnapshot snapshot = editHistory.current();
                if (snapshot != null) { // 恢复头部快照
                    cropView.getCropImageView().setImageMatrix(snapshot.matrix);
                }
            }

            @Override
            public void onLoadFailure(@NonNull Exception e) {
                hideLazLoading();
                AppLogger.error("uCropView, load Image failed! ", e);
            }

            @Override
            public void onRotate(float currentAngle) {
                AppLogger.debug(LOG_TAG, "onRotate: " + currentAngle + ", rect: " + cropView.getCropImageView().getImageMatrix());
            }

            @Override
            public void onScale(float currentScale) {
                AppLogger.debug(LOG_TAG, "onScale: " + currentScale + ", rect: " + cropView.getCropImageView().getImageMatrix());
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmapLoadable) {
                com.microsoft.clarity.hl.a.a(this, bitmapLoadable);
            }
        });

    }

    /**
     * Returns false so the crop view still handles the touch itself. Only ACTION_DOWN is counted
     * as a crop click.
     */
    public static boolean onCropTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            UTTrackUtil.commitClickEvent("Page_Photo_Editor", "photo_crop_click");
        }
        return false;
    }

    public LinearLayout operationTabContainer;

    /**
     * Counts the chosen filter's name, shows progress, and hands returnEditedResult to
     * com.microsoft.clarity.pk.d.e().j. The result itself is set on the UI thread inside
     * returnEditedResult.
     */
    public final void saveEditedImage() {
        AppLogger.debug(LOG_TAG, "NAME:" + filterType.name());
        if (filterType != null && !TextUtils.isEmpty(filterType.name())) {
            AppMonitor.Counter.commit("Page_lightAddProduct", "photoFilter", filterType.name(), 1);
        }
        showProgress();
        com.microsoft.clarity.pk.d.e().j(() -> returnEditedResult(), "", false);
    }

    private void returnEditedResult() {
        // Renders the GPU view's current image through the current filter group. After a crop,
        // that image is the cropped bitmap placed by showCroppedSnapshot.
        String outputFile = saveBitmap(gpuImageView.getGPUImage().getBitmapWithFilterApplied());
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("input_image_uri", inputImageUri);
        resultIntent.putExtra("output_image_path", outputFile);
        resultIntent.putExtra("output_image_has_crop", outputHasCrop);
        // setResult, hideProgress and finish are posted to the UI thread because
        // returnEditedResult is not called from there directly.
        runOnUiThread(() -> {
            setResult(RESULT_OK, resultIntent);
            hideProgress();
            finish();
        });
    }

    public String saveBitmap(Bitmap bitmap) {
        return com.microsoft.clarity.oj.e.h(bitmap, outputImagePath, ".jpg", -1, 80);
    }

    /**
     * Crop and rotate show the crop view, while the adjustments show the GPU view. Crop opens the
     * panel without the slider, and every other operation opens it with the slider.
     */
    public final void selectOperation(int operation) {
        AppLogger.info("click op: " + operation);
        currentOperation = operation;
        switch (operation) {
            case OP_CROP:
                cropView.setVisibility(View.VISIBLE);
                gpuImageView.setVisibility(View.GONE);

                showOperationPanel(false);
                UTTrackUtil.commitCustomEvent("Page_Product_Listing", "Product_Listing_Click_Img_Crop");
                break;
            case OP_ROTATE:
                cropView.setVisibility(View.VISIBLE);
                gpuImageView.setVisibility(View.GONE);
                showOperationPanel(true);
                UTTrackUtil.commitCustomEvent("Page_Product_Listing", "Product_Listing_Click_Img_Rotate");
                break;
            case OP_BRIGHTNESS:
            case OP_CONTRAST:
            case OP_SATURATION:
                cropView.setVisibility(View.GONE);
                gpuImageView.setVisibility(View.VISIBLE);
                showOperationPanel(true);
                UTTrackUtil.commitCustomEvent("Page_Product_Listing", "Product_Listing_Click_Img_Brightness");
                break;
        }
    }

    /**
     * Returns the input URI and crop flag but no output path, so the caller keeps the original
     * image.
     */
    public final void cancelEdit() {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("input_image_uri", inputImageUri);
        resultIntent.putExtra("output_image_has_crop", outputHasCrop);
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    private void onBackClick(View v) {
        cancelEdit();
    }

    private void onUndoClick(View v) {
        undo();
    }

    private void onRedoClick(View v) {
        redo();
    }

    /**
     * The head is captured before moving. restoreState can then compare the image state of the
     * snapshot being left with that of the new head.
     */
    public final void undo() {
        EditSnapshot snapshot = this.editHistory.current();
        this.editHistory.undo();
        this.restoreState(snapshot, false);
    }

    /**
     * Mirrors undo. The pre-move head becomes targetSnapshot, and redo=true stops restoreState
     * from resetting to the original bitmap.
     */
    public final void redo() {
        EditSnapshot snapshot = this.editHistory.current();
        this.editHistory.redo();
        this.restoreState(snapshot, true);
    }

    public View undoRedoContainer;

    /**
     * Each tab is tagged with its OperationItem. findOperationView finds tabs by the tag's id, so
     * a tab without the tag is never matched.
     */
    public final void buildOperationTabs() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final OperationItem item : operationItems) {
            View itemView = inflater.inflate(R2.layout.pl_photo_editor_operation_item_layout, operationTabContainer, false);
            itemView.setTag(item);
            operationTabContainer.addView(itemView);
            View iconView = itemView.findViewById(R2.id.photo_editor_operation_icon);
            iconView.setBackgroundResource(item.iconRes);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOperation(item.id);
                }
            });
        }
    }

    /**
     * Reloads both views from the new URL and shows loading until a load listener hides it. The
     * timestamp makes each crop output file name distinct. Exceptions propagate to the callers,
     * which show them as a toast.
     */
    public final void loadImage(String imageUrl) throws Exception {
        showLazLoading();

        gpuImageView.setImage(Uri.parse(imageUrl));
        cropView.getCropImageView()
                .setImageUri(Uri.parse(imageUrl)
                        , Uri.fromFile(new File(outputImagePath + "/download_cache/remove_bg_" + System.currentTimeMillis() + ".jpg")));
    }


    // ==================================== 抠图背景图片 ====================================
    public String removedBgPath;
    /**
     * Selected means the background-removed image is the one on screen. removedBgPath caches its
     * URL so later clicks skip the network request.
     */
    public View removeBgButton;

    public View removeBgIcon;

    public TextView removeBgText;

    /**
     * Does nothing while already selected. The first click asks the model to process
     * inputImageUrl, and later clicks reload the cached URL.
     */
    private void onRemoveBgClick(View v) {
        UTTrackUtil.commitClickEvent("Page_Product_Listing", "Product_Listing_Click_Remove_Bg");
        if (!removeBgButton.isSelected()) {
            if (TextUtils.isEmpty(removedBgPath)) {
                showLazLoading();
                photoEditModel.removeBackground(inputImageUrl, this);
            } else {
                try {
                    loadImage(removedBgPath);
                    setRemoveBgSelected(true);
                } catch (Exception e) {
                    com.microsoft.clarity.gf.ToastHelper.showToast(this, e.getMessage());
                    hideLazLoading();
                }
            }
        }
    }

    /**
     * Swaps the icon and text colour so the selected state reads as dark text on the selected
     * icon.
     */
    public final void setRemoveBgSelected(boolean selected) {
        removeBgButton.setSelected(selected);
        if (selected) {
            removeBgIcon.setBackgroundResource(R2.drawable.remove_bg_img_select);
            removeBgText.setTextColor(Color.parseColor("#222222"));
        } else {
            removeBgIcon.setBackgroundResource(R2.drawable.remove_bg_img);
            removeBgText.setTextColor(Color.WHITE);
        }
    }

    // ==================================== 抠图背景图片 异步处理 ====================================

    /**
     * 网络图片处理结果
     *
     * @param success 处理结果状态，true:成功，false：失败
     * @param url     成功状态，处理后的图片网址
     * @param error   失败状态，失败原因
     */
    @Override
    public void afterRemoveBg(final boolean success, final String url, final String error) {
        // All view work is posted with runOnUiThread, so this callback may be invoked from any
        // thread.
        runOnUiThread(() -> {
            if (success) {
                try {
                    loadImage(url);
                    // The URL is cached and the button marked selected only after loadImage
                    // returns without throwing.
                    removedBgPath = url;
                    setRemoveBgSelected(true);
                } catch (Exception e) {
                    com.microsoft.clarity.gf.ToastHelper.showToast(PlPhotoEditorActivity.this, e.getMessage());
                    hideLazLoading();
                }
            } else {
                com.microsoft.clarity.gf.ToastHelper.showToast(PlPhotoEditorActivity.this, error);
                hideLazLoading();
            }
        });
    }

    /**
     * targetSnapshot is the head before the undo or redo, and the history has already moved. For
     * an empty history the values reset to defaults. Without forceCrop it then shows
     * originalBitmap; with forceCrop it only rebuilds filters. The image itself is rebuilt only
     * when the new head is cropped with no target, or when both image states exist and differ.
     * Example: undoing from a rotated crop to an uncropped brightness snapshot with a different
     * ImageState shows originalBitmap and resets the crop view. The same step on redo leaves the
     * image alone.
     */
    public final void restoreState(EditSnapshot targetSnapshot, final boolean redo) {
        this.undoView.setEnabled(this.editHistory.canUndo());
        this.redoView.setEnabled(this.editHistory.canRedo());
        EditSnapshot firstSnapshot = this.editHistory.current();
        if (firstSnapshot == null) { // 没有快照，恢复默认值
            brightnessValue = PROGRESS_DEFAULT;
            contrastValue = PROGRESS_DEFAULT;
            saturationValue = PROGRESS_DEFAULT;
            rotateValue = PROGRESS_DEFAULT;
            filterAdapter.setSelectedFilter(MagicFilterType.NONE);
            currentFilter = new GPUImageFilter();
            filterType = MagicFilterType.NONE;
            if (!this.forceCrop) {
                updateFilters();
                updateOperationSelection();
                showBitmap(originalBitmap);
                return;
            }
        } else {
            brightnessValue = firstSnapshot.brightness;
            contrastValue = firstSnapshot.contrast;
            saturationValue = firstSnapshot.saturation;
            rotateValue = firstSnapshot.rotation;
            currentFilter = firstSnapshot.filter;
            filterType = firstSnapshot.filterType;
            filterAdapter.setSelectedFilter(firstSnapshot.filterType);
        }
        // restore image
        if (firstSnapshot == null || !firstSnapshot.cropped || targetSnapshot != null) {
            if (firstSnapshot == null) {
                updateOperationSelection();
                updateFilters();
                applyFilterChain();
                return;
            }
            ImageState imageState = firstSnapshot.imageState;
            if (imageState == null || targetSnapshot == null || imageState.equals(targetSnapshot.imageState)) {
                updateOperationSelection();
                updateFilters();
                applyFilterChain();
                return;
            }
        }

        // A cropped head is redrawn by cutting the crop view's bitmap with the head's matrix and
        // crop rectangle.
        if (firstSnapshot.cropped) {
            showCroppedSnapshot(firstSnapshot);
        } else {
            if (!redo) { // 重置操作
                showBitmap(originalBitmap);
                cropView.resetCropImageView();
                setupCropView(); // 设置crop界面
                cropView.getCropImageView().setImageBitmap(originalBitmap);
            }
        }
        updateOperationSelection();
        updateFilters();
        applyFilterChain();
    }

    /**
     * A tab is highlighted when its adjustment's value maps to a nonzero result, or for crop and
     * rotate when the head is cropped. Tabs that do not exist are skipped.
     */
    public final void updateOperationSelection() {
        if (bottomTabBar == null) {
            return;
        }
        View saturationTab = findOperationView(OP_SATURATION);
        if (saturationTab != null) {
            saturationTab.setSelected(e.e(saturationValue) != 0);
        }
        View contrastTab = findOperationView(OP_CONTRAST);
        if (contrastTab != null) {
            contrastTab.setSelected(e.c(contrastValue) != 0);
        }
        View brightnessTab = findOperationView(OP_BRIGHTNESS);
        if (brightnessTab != null) {
            brightnessTab.setSelected(e.a(brightnessValue) != 0);
        }
        View cropTab = findOperationView(OP_CROP);
        if (cropTab != null) {
            // With an empty history, the crop flag falls back to forceCrop, the same rule used
            // when pushing snapshots.
            cropTab.setSelected(editHistory.current() == null ? forceCrop : editHistory.current().cropped);
        }
        View rotateTab = findOperationView(OP_ROTATE);
        if (rotateTab != null) {
            rotateTab.setSelected(editHistory.current() == null ? forceCrop : editHistory.current().cropped);
        }

    }

    /**
     * Linear scan of the tab bar's children for the first tab whose OperationItem tag has this id.
     * Returns null if the bar is missing or no tab matches.
     */
    public final View findOperationView(int id) {
        if (bottomTabBar == null) {
            return null;
        }
        int count = bottomTabBar.getChildCount();
        for (int i = 0; i < count; ++i) {
            View itemView = bottomTabBar.getChildAt(i);
            if (itemView.getTag() instanceof OperationItem) {
                if (((OperationItem) itemView.getTag()).id == id) {
                    return itemView;
                }
            }
        }
        return null;
    }

    public View undoView;
    public View redoView;

    /**
     * Only the first decoded bitmap is kept as the undo baseline; later loads do not replace it.
     */
    private void onOriginalLoaded(Bitmap bitmap) {
        if (originalBitmap == null) {
            originalBitmap = bitmap;
        }
        hideLazLoading();
    }

    /**
     * Shows the bitmap that cropBitmap returns for this snapshot's matrix and crop rectangle.
     */
    public final void showCroppedSnapshot(EditSnapshot snapshot) {
        showBitmap(cropBitmap(snapshot));
    }

    public final void showBitmap(Bitmap bitmap) {
        cropView.setVisibility(View.GONE);
        gpuImageView.setVisibility(View.VISIBLE);
        // The GPU view is reinitialised before the new bitmap is set. The filter chain is applied
        // again 100 ms later through the view's message queue.
        gpuImageView.reInit();
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        gpuImageView.setImage(bitmap);
        AppLogger.debug(LOG_TAG, "setfilter on crop");
        gpuImageView.postDelayed(() -> refreshPreview(), 100);
    }

    private void refreshPreview() {
        applyFilterChain();
        gpuImageView.postInvalidate();
    }

    public LinearLayout bottomTabBar;

    public RangeSeekBar rangeSeekBar;

    /**
     * Hides undo, redo and done while an operation is open. confirmOperation and cancelOperation
     * restore them.
     */
    public final void showOperationPanel(boolean seekBar) {
        undoRedoContainer.setVisibility(View.GONE);
        titleBar.hideAction(doneAction);


        // The panel is inflated into the root layout once and reused. Its empty click listener
        // makes it consume taps so they do not reach the views beneath it.
        if (operationPanel == null) {
            operationPanel = (LinearLayout) LayoutInflater.from(this).inflate(R2.layout.lyt_photo_eidtor_bottom_op_panel, rootLayout, false);
            rootLayout.addView(operationPanel);
            operationPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO-OP 点击面板本身不会有任何响应
                }
            });
        }
        operationPanel.setVisibility(View.VISIBLE);
        // 设置标题文字
        TextView titleView = (TextView) operationPanel.findViewById(R2.id.photo_editor_operation_title);
        // The title comes from the tab matching currentOperation. When no tab matches, the
        // previous text stays.
        for (OperationItem item : operationItems) {
            if (item.id == currentOperation) {
                titleView.setText(getString(item.titleRes) + ":");
            }
        }


        // 初始化选项数值
        if (rangeSeekBar == null) {
            rangeSeekBar = (RangeSeekBar) operationPanel.findViewById(R2.id.photo_editor_operation_seek_bar);
            rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                    AppLogger.debug(LOG_TAG, "seekbar range: " + min + ", " + max);
                    // The slider's left value is rounded and applied live as a preview. Nothing is
                    // stored until confirmOperation.
                    applyOperationValue(Math.round(min));
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    UTTrackUtil.commitClickEvent("Page_Photo_Editor", "photo_rotate_click");
                }
            });
        }

        if (!seekBar) {
            rangeSeekBar.setVisibility(View.GONE);
        } else {
            rangeSeekBar.setVisibility(View.VISIBLE);
        }
        // Keeps the midpoint 500 when currentOperation matches none of the cases. Crop shares
        // rotateValue with rotate.
        float currentValue = 500f;
        switch (currentOperation) {
            case OP_ROTATE:
                currentValue = this.rotateValue;
                break;
            case OP_BRIGHTNESS:
                currentValue = this.brightnessValue;
                break;
            case OP_CONTRAST:
                currentValue = this.contrastValue;
                break;
            case OP_SATURATION:
                currentValue = saturationValue;
                break;
            case OP_CROP:
                currentValue = this.rotateValue;
                break;
        }
        rangeSeekBar.setProgress(Math.round(currentValue));

        View cancelView = operationPanel.findViewById(R2.id.img_editor_operation_cancel_container);
        // The cancel and confirm listeners are set on every call, replacing the earlier ones.
        cancelView.setOnClickListener(v -> onCancelOperation(v));
        View confirmView = operationPanel.findViewById(R2.id.img_editor_operation_confirm_container);
        confirmView.setOnClickListener(v -> onConfirmOperation(v));
    }


    /**
     * For crop and rotate, progress becomes degrees as (progress-500)/500*180. For example, 750
     * becomes 90 and 250 becomes -90. The crop view is then rotated by the difference from its
     * current angle, so at 30 degrees a target of 90 rotates by 60. For the adjustments, the
     * filter is created lazily, its label and strength are set from the progress, and the chain is
     * rebuilt.
     */
    public final void applyOperationValue(final int progress) {
        TextView valueView = operationPanel.findViewById(R2.id.photo_editor_operation_value);
        if (currentOperation == OP_CROP) { // 裁剪页面，旋转-180~+180度，默认0度
            int degrees = Math.round((progress - PROGRESS_CENTER) / 500F * 180F);
            valueView.setText(String.valueOf(degrees));
            rotatePreview(degrees - cropView.getCropImageView().getCurrentAngle());
            return;
        } else if (currentOperation == OP_ROTATE) {
            int degrees = Math.round((progress - PROGRESS_CENTER) / 500F * 180F);
            valueView.setText(String.valueOf(degrees));
            rotatePreview(degrees - cropView.getCropImageView().getCurrentAngle());
            return;
        } else if (currentOperation == OP_BRIGHTNESS) {
            if (brightnessFilter == null) {
                brightnessFilter = new GPUImageBrightnessFilter(0f);
            }
            valueView.setText(String.valueOf(e.a(progress)));
            brightnessFilter.setBrightness(e.b(progress));
        } else if (currentOperation == OP_CONTRAST) {
            if (contrastFilter == null) {
                contrastFilter = new GPUImageContrastFilter(2f);
            }
            valueView.setText(String.valueOf(e.c(progress)));
            contrastFilter.setContrast(e.d(progress));
        } else if (currentOperation == OP_SATURATION) {
            if (saturationFilter == null) {
                saturationFilter = new GPUImageSaturationFilter(1f);
            }
            valueView.setText(String.valueOf(e.e(progress)));
            saturationFilter.setSaturation(e.f(progress));
        }
        applyFilterChain();
    }

    /**
     * Crop values are in degrees and convert back to progress as degrees/180*500+500. For example,
     * 90 degrees gives 750, and -180 gives 0.
     */
    public final void updateOperationValue(final int progress) {
        if (operationPanel == null) {
            return;
        }
        TextView valueView = (TextView) operationPanel.findViewById(R2.id.photo_editor_operation_value);
        valueView.setText(String.valueOf(progress));

        int seekValue = progress;
        if (currentOperation == OP_CROP) {
            seekValue = Math.round(progress / 180F * 500F + PROGRESS_CENTER);
        }
        rangeSeekBar.setProgress(seekValue);
    }


    private void onCancelOperation(View v) {
        cancelOperation();
    }

    /**
     * The stored values are not updated here, so updateFilters rebuilds the filters from the last
     * confirmed values and drops the slider preview. Under forceCrop, cancelling before any crop
     * still applies a crop from the current crop view state and marks outputHasCrop.
     */
    public final void cancelOperation() {
        if (!outputBrightness) {
            this.finish();
            return;
        }
        cropView.setVisibility(View.GONE);
        gpuImageView.setVisibility(View.VISIBLE);
        operationPanel.setVisibility(View.GONE);
        undoRedoContainer.setVisibility(View.VISIBLE);
        titleBar.showAction(doneAction);
        if (this.forceCrop && !this.outputHasCrop) {
            EditSnapshot cropSnapshot = buildSnapshot(true);
            showCroppedSnapshot(cropSnapshot);
            this.outputHasCrop = true;
        }
        updateOperationSelection();
        updateFilters();
        applyFilterChain();
    }

    /**
     * The rotation is posted to the crop view's queue rather than run inside the slider callback.
     */
    public final void rotatePreview(final float angle) {
        cropView.post(() -> applyRotation(angle));
    }

    /**
     * After rotating, the image is fitted back to cover the crop bounds, so no empty area shows
     * inside the crop frame.
     */
    private void applyRotation(final float angle) {
        cropView.getCropImageView().postRotate(angle);
        cropView.getCropImageView().setImageToWrapCropBounds();
    }

    private void onConfirmOperation(View v) {
        confirmOperation();
    }

    /**
     * For crop and rotate: the slider value is stored, a cropped snapshot is pushed (except for
     * the first forced crop), and the crop is shown. When outputBrightness is false, the result is
     * saved at once. The adjustments store the slider value and push a snapshot that keeps the
     * head's crop flag.
     */
    public final void confirmOperation() {
        UTTrackUtil.commitCustomEvent("Page_Photo_Editor", "photo_operation_expose");
        cropView.setVisibility(View.GONE);
        gpuImageView.setVisibility(View.VISIBLE);
        operationPanel.setVisibility(View.GONE);
        undoRedoContainer.setVisibility(View.VISIBLE);
        titleBar.showAction(doneAction);

        switch (currentOperation) {
            case OP_CROP:
            case OP_ROTATE:
                // Index 0 is the left thumb, the same value onRangeChanged applies as min.
                rotateValue = rangeSeekBar.getRangeSeekBarState()[0].value;
                if (!forceCrop || this.outputHasCrop) {
                    pushSnapshot(true);
                }
                outputHasCrop = true;
                showCroppedSnapshot(buildSnapshot(true));
                if (outputBrightness) {
                    updateOperationSelection();
                } else {
                    saveEditedImage();
                }
                return;
            case OP_BRIGHTNESS: // 亮度
                brightnessValue = rangeSeekBar.getRangeSeekBarState()[0].value;
                break;
            case OP_CONTRAST: // 对比度
                contrastValue = rangeSeekBar.getRangeSeekBarState()[0].value;
                break;
            case OP_SATURATION: // 饱和度
                saturationValue = rangeSeekBar.getRangeSeekBarState()[0].value;
                break;
        }
        // 亮度/对比度/饱和度 操作好了保存当前快照
        pushSnapshot(editHistory.current() == null ? this.forceCrop : editHistory.current().cropped);
        updateFilters();
        applyFilterChain();
        updateOperationSelection();

    }

    /**
     * Pushes the current values and crop view state, then refreshes the enabled state of the undo
     * and redo buttons.
     */
    public final EditSnapshot pushSnapshot(boolean cropped) {
        EditSnapshot snapshot = buildSnapshot(cropped);
        editHistory.push(snapshot);
        undoView.setEnabled(editHistory.canUndo());
        redoView.setEnabled(editHistory.canRedo());
        return snapshot;
    }

    /**
     * 生成当前快照
     *
     * @return 当前快照
     */
    public final EditSnapshot buildSnapshot(boolean cropped) {
        // The matrix is copied with Matrix's copy constructor, so later crop view transforms do
        // not change it. The filter object is stored by reference.
        EditSnapshot snapshot = new EditSnapshot();
        snapshot.brightness = brightnessValue;
        snapshot.contrast = contrastValue;
        snapshot.matrix = new Matrix(cropView.getCropImageView().getImageMatrix());
        snapshot.filter = currentFilter;
        snapshot.saturation = saturationValue;
        snapshot.imageState = new ImageState(cropView.getCropImageView().getImageState());
        snapshot.rotation = rotateValue;
        snapshot.cropped = cropped;
        snapshot.filterType = filterType;
        return snapshot;
    }

    /**
     * Builds new filter objects from the stored values each time, replacing any filters that were
     * changed live by applyOperationValue.
     */
    public final void updateFilters() {
        brightnessFilter = new GPUImageBrightnessFilter(0f);
        brightnessFilter.setBrightness(e.b(brightnessValue));

        contrastFilter = new GPUImageContrastFilter(2f);
        contrastFilter.setContrast(e.d(contrastValue));

        saturationFilter = new GPUImageSaturationFilter(1f);
        saturationFilter.setSaturation(e.f(saturationValue));
    }

    /**
     * Order in the group: contrast, saturation, brightness, then the style filter. Null members
     * are skipped, so an empty group is set when all are null.
     */
    public final void applyFilterChain() {
        filterGroup = new GPUImageFilterGroup();
        if (contrastFilter != null) {
            filterGroup.addFilter(contrastFilter);
        }

        if (saturationFilter != null) {
            filterGroup.addFilter(saturationFilter);
        }

        if (brightnessFilter != null) {
            filterGroup.addFilter(brightnessFilter);
        }

        if (currentFilter != null) {
            filterGroup.addFilter(currentFilter);
        }

        gpuImageView.setFilter(filterGroup);
    }

    /**
     * Transforms the crop view's bitmap with the snapshot's matrix, then cuts out the crop
     * rectangle offset by the image rectangle's top-left corner. Example: an image left of 40 and
     * a crop left of 100 give x=60. With a bitmap 800 wide and a crop 780 wide, the width is
     * clipped to 800-60=740. Returns null after a toast when the view has no bitmap, or after an
     * OutOfMemoryError.
     */
    public Bitmap cropBitmap(EditSnapshot snapshot) {
        ImageState currentState = snapshot.imageState;

        RectF image_frame = new RectF(currentState.getCurrentImageRect());
        RectF crop_frame = new RectF(currentState.getCropRect());
        AppLogger.debug(LOG_TAG, "cropRect: " + crop_frame);
        Bitmap result;
        if (cropView.getCropImageView().getViewBitmap() == null) {
            com.microsoft.clarity.gf.ToastHelper.showToast(this, getString(R2.string.revamp_photo_editor_error));
            return null;
        }
        try {
            // 变换原图
            Bitmap bmp = transformBitmap(cropView.getCropImageView().getViewBitmap(), snapshot.matrix);
            int left = Math.round(crop_frame.left - image_frame.left);
            int top = Math.round(crop_frame.top - image_frame.top);
            int width = Math.round(crop_frame.width());
            int height = Math.round(crop_frame.height());
            if (left + width > bmp.getWidth()) {
                width = bmp.getWidth() - left;
            }
            if (top + height > bmp.getHeight()) {
                height = bmp.getHeight() - top;
            }
            // 剪切
            result = Bitmap.createBitmap(bmp, left, top, width, height);
        } catch (OutOfMemoryError e) {
            System.gc();
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过Matrix，生成Bitmap
     */
    public Bitmap transformBitmap(Bitmap bitmap, Matrix matrix) {
        // Passing true for filter smooths the pixels when the matrix scales or rotates.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * An inner class, so each item holds a reference to its activity. equals and hashCode use all
     * three ints. Example: id 100, title 7 and icon 3 hash to (100*31+7)*31+3 = 96320.
     */
    public class OperationItem {
        public int id;
        public int titleRes;
        public int iconRes;

        public OperationItem(int id, int titleRes, int iconRes) {
            this.id = id;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            OperationItem that = (OperationItem) o;
            return id == that.id && titleRes == that.titleRes && iconRes == that.iconRes;
        }

        @Override
        public int hashCode() {
            return (id * 31 + titleRes) * 31 + iconRes;
        }
    }

}
