/*
 * Lets the user edit one image given by URI: crop and rotate it in a UCropView, adjust brightness,
 * contrast and saturation, and pick a preset filter, all previewed in a GPUImageView. When done,
 * it writes the filtered bitmap to the output path and returns it in the activity result. onCreate
 * reads the intent extras, then runs initTitleBar, initView and initData in that order, because
 * each later step uses views or values the earlier ones set. The seek bar panel edits one
 * operation at a time and only previews until confirmed. Confirming a panel, or choosing a preset,
 * pushes an EditSnapshot of every current value onto EditHistory. Undo and redo restore values
 * from those snapshots, and also the image when the crop state changed.
 */
package com.global.seller.center.photo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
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

public class PhotoEditorActivity extends AbsBaseActivity {

    public static final String TAG = "PhotoEditorActivity";

    /**
     * Operation ids. Each one is the key an OperationItem carries and the switch value in
     * selectOperation, confirmOperation and showOperationSeekBar, so the ids must stay distinct.
     */
    public static final int OP_ADJUST = 100;
    public static final int OP_BRIGHTNESS = 101;
    public static final int OP_CONTRAST = 102;
    public static final int OP_SATURATION = 103;

    /**
     * Seek bar progress meaning no change; every slider value starts here, and restoreState resets
     * to it when the history is empty. CENTER_PROGRESS is the midpoint of the rotation mapping: a
     * progress of 500 is 0 degrees and 1000 would be 180 degrees.
     */
    public static final int DEFAULT_PROGRESS = 500;
    public static final int CENTER_PROGRESS = 500;
    /**
     * First decoded bitmap, kept as the uncropped original. Whichever of cacheSourceBitmap or
     * onLoadComplete runs first sets it. It is shown again when undo returns to an uncropped or
     * empty state.
     */
    public Bitmap sourceBitmap;
    public View undoRedoContainer;
    public LinearLayout operationList;
    public FrameLayout bottomContainer;
    /**
     * True once a crop has been confirmed, or forced by cancelOperation. It goes back to the
     * caller as output_image_has_crop, and under forceCrop it decides whether confirming a crop
     * records history.
     */
    public boolean hasCropped = false;
    public ArrayList<OperationItem> operationItems;
    public float brightnessValue = DEFAULT_PROGRESS;
    public com.microsoft.clarity.yd0.a doneAction;
    public LazadaTitleBar titleBar;
    public RelativeLayout rootLayout;
    public View redoButton;
    public View undoButton;

    /**
     * True until the crop view's first onLoadComplete. Only that first load caches the source
     * bitmap and reveals the forced crop panel.
     */
    public boolean cropReady = true;
    /**
     * Operation the panel is editing. selectOperation sets it; every seek bar callback and
     * confirmOperation read it.
     */
    public int currentOperation;
    public LinearLayout operationPanel;
    public RangeSeekBar seekBar;
    public float contrastValue = DEFAULT_PROGRESS;
    public float saturationValue = DEFAULT_PROGRESS;

    public String inputImageUri;
    public String outputImagePath;
    public UCropView cropView;

    public RecyclerView filterRecycler;
    /**
     * Crop aspect ratio: 1 unless the intent supplies key_output_iamge_ratio.
     */
    public float targetAspectRatio;
    /**
     * When false the editor works as a crop-only step. Confirming the crop exports at once, and
     * cancelling the panel finishes the activity with no result set.
     */
    public boolean outputBrightness = true;
    /**
     * When true the editor opens straight into the crop panel with the bottom bar hidden. An empty
     * history then counts as cropped in refreshOperationSelection and in the flags passed to
     * recordState.
     */
    public boolean forceCrop = false;

    /**
     * Builds the four operations in the order their rows appear in the bottom list. The aspect
     * ratio defaults to square until onCreate reads the intent.
     */
    public PhotoEditorActivity() {
        operationItems = new ArrayList<>(4);
        operationItems.add(new OperationItem(OP_ADJUST, R2.string.photo_editor_operation_adjust, R2.drawable.photo_editor_bottom_operations_selector_adjust));
        operationItems.add(new OperationItem(OP_BRIGHTNESS, R2.string.photo_editor_operation_brightness, R2.drawable.photo_editor_bottom_operations_selector_brightness));
        operationItems.add(new OperationItem(OP_CONTRAST, R2.string.photo_editor_operation_contrast, R2.drawable.photo_editor_bottom_operations_selector_contrast));
        operationItems.add(new OperationItem(OP_SATURATION, R2.string.photo_editor_operation_saturation, R2.drawable.photo_editor_bottom_operations_selector_saturation));

        targetAspectRatio = 1f;
    }

    /**
     * Keeps only the first bitmap reported. Later calls leave it unchanged, so the original
     * survives every image set on the view later.
     */
    private void cacheSourceBitmap(Bitmap bitmap) {
        if (sourceBitmap == null) {
            sourceBitmap = bitmap;
        }
    }

    /**
     * Logs a click on touch-down only. It returns false so the crop view still receives and
     * handles the whole gesture.
     */
    public static boolean onCropTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            UTTrackUtil.commitClickEvent("Page_Photo_Editor", "photo_crop_click");
        }
        return false;
    }

    /**
     * Switches the bottom bar to presets: the dots and selected states mark the filter tab. The
     * operation list is hidden only if it has already been built.
     */
    private void showFilterPanel(View operationTab, View filterTab, View v) {
        findViewById(R2.id.img_dot1).setVisibility(View.VISIBLE);
        findViewById(R2.id.img_dot2).setVisibility(View.INVISIBLE);
        operationTab.setSelected(false);
        filterTab.setSelected(true);
        filterRecycler.setVisibility(View.VISIBLE);
        View v1 = operationList;
        if (v1 != null) {
            v1.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the operation list and hides the preset strip. ensureOperationList builds the list on
     * first use, so operationList is non-null after that call.
     */
    private void showOperationPanel(View filterTab, View operationTab, View v) {
        findViewById(R2.id.img_dot1).setVisibility(View.INVISIBLE);
        findViewById(R2.id.img_dot2).setVisibility(View.VISIBLE);
        filterTab.setSelected(false);
        operationTab.setSelected(true);
        filterRecycler.setVisibility(View.GONE);
        ensureOperationList();
        operationList.setVisibility(View.VISIBLE);
        UTTrackUtil.commitClickEvent("Page_Photo_Editor", "photo_operation_click");

    }

    public FilterAdapter filterAdapter;

    /**
     * Renders the preview image with the current filter group applied and saves it. The returned
     * intent carries the input URI, the saved path and the crop flag.
     */
    private void exportImage() {

        final String filePath = saveBitmapToFile(gpuImageView.getGPUImage().getBitmapWithFilterApplied());
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("input_image_uri", inputImageUri);
        resultIntent.putExtra("output_image_path", filePath);
        resultIntent.putExtra("output_image_has_crop", hasCropped);

        // commitFilter schedules this method through another runner, so the result and finish are
        // posted back with runOnUiThread.
        runOnUiThread(() -> finishWithResult(resultIntent));
    }

    private void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        hideProgress();
        finish();
    }

    /**
     * Last confirmed rotation as seek bar progress, not degrees; 500 means no rotation, and
     * confirmOperation copies the slider's value here.
     */
    public float rotateValue = CENTER_PROGRESS;

    /**
     * Rotates by a delta rather than to an absolute angle, then refits the image so it still
     * covers the crop bounds after turning.
     */
    private void rotateCropView(float degrees) {
        cropView.getCropImageView().postRotate(degrees);
        cropView.getCropImageView().setImageToWrapCropBounds();
    }

    /**
     * Stack of confirmed snapshots with a cursor. restoreState treats a null current() as the
     * unedited image.
     */
    public EditHistory history = new EditHistory();
    /**
     * The three adjustment filters stay null until updateOperationValue creates one lazily or
     * applyFilterValues replaces all three. rebuildFilterChain skips any that are null.
     */
    public GPUImageBrightnessFilter brightnessFilter;
    public GPUImageContrastFilter contrastFilter;
    public GPUImageSaturationFilter saturationFilter;
    /**
     * Preset filter; a plain GPUImageFilter stands for no preset. It is stored by reference in
     * snapshots and restored from them.
     */
    public GPUImageFilter currentFilter = new GPUImageFilter();
    public MagicFilterType currentFilterType = MagicFilterType.NONE;

    /**
     * rebuildFilterChain replaces this group with a new one each time rather than adding to it.
     */
    public GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

    /**
     * Runs after showImageForEdit has set a new image, so the new image gets the current chain
     * again and is redrawn.
     */
    private void refreshFilterPreview() {
        rebuildFilterChain();
        gpuImageView.postInvalidate();
    }

    /**
     * Returns RESULT_CANCELED with the input URI and crop flag but no output path. Both the title
     * bar back action and the system back button use it.
     */
    public final void cancelEdit() {

        Intent intent = new Intent();
        intent.putExtra("input_image_uri", inputImageUri);
        intent.putExtra("output_image_has_crop", hasCropped);

        setResult(RESULT_CANCELED, intent);
        finish();

    }

    /**
     * Returns a new bitmap sized to the matrix-transformed bounds of the input, with bilinear
     * filtering on because the last argument is true.
     */
    @Nullable
    public Bitmap transformBitmap(Bitmap currentBitmap, Matrix transformMatrix) {
        return Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(),
                currentBitmap.getHeight(), transformMatrix, true);
    }

    /**
     * Reproduces a snapshot's crop on real pixels. The crop view bitmap is transformed by the
     * snapshot's matrix so its pixels line up with currentImageRect, and the crop rect is then cut
     * out relative to that rect's top-left corner. Returns null if memory runs out.
     */
    public Bitmap cropBitmap(EditHistory.EditSnapshot state) {

        ImageState imageState = state.imageState;

        RectF currentImageRect = new RectF(imageState.getCurrentImageRect());

        RectF cropRect = new RectF(imageState.getCropRect());

        AppLogger.debug(TAG, "cropRect: " + cropRect);


        Bitmap croppedBitmap = null;
        try {
            Bitmap originBitmap = cropView.getCropImageView().getViewBitmap();

            Bitmap transformBitmap = transformBitmap(originBitmap, state.matrix);

            // The offsets are relative to the transformed image. For example, with the image
            // rect's left at 40 and the crop rect's left at 100, the cut starts 60 pixels in.
            int cropx = Math.round(cropRect.left - currentImageRect.left);
            int cropy = Math.round(cropRect.top - currentImageRect.top);
            int cropWidth = Math.round(cropRect.width());
            int cropHeight = Math.round(cropRect.height());

            // Clamps the right and bottom edges to the transformed bitmap. For example, x 60 with
            // width 1000 on a 1040-wide bitmap becomes width 980.
            if (cropx + cropWidth > transformBitmap.getWidth()) {
                cropWidth = transformBitmap.getWidth() - cropx;
            }

            if (cropy + cropHeight > transformBitmap.getHeight()) {
                cropHeight = transformBitmap.getHeight() - cropy;
            }

            croppedBitmap = Bitmap.createBitmap(transformBitmap,
                    cropx, cropy,
                    cropWidth, cropHeight);
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the method prints the trace and returns the null croppedBitmap.
            System.gc();
            e.printStackTrace();
        }
        return croppedBitmap;
    }

    /**
     * Captures the head snapshot before moving the cursor. restoreState can then compare the old
     * and new heads and redraw the image only when the crop changed.
     */
    public final void undo() {
        EditHistory.EditSnapshot state = history.current();
        history.undo();
        restoreState(state, false);
    }

    /**
     * Same order as undo. The true flag makes restoreState leave the image alone when stepping
     * forward onto an uncropped snapshot whose image state differs.
     */
    public final void redo() {
        EditHistory.EditSnapshot state = history.current();
        history.redo();
        restoreState(state, true);
    }

    /**
     * Finds the list row whose tag is the OperationItem with that id. Returns null before the list
     * is built or when no row matches.
     */
    public final View findOperationView(int operationId) {
        if(operationList == null) {
            return null;
        }
        int childCount = operationList.getChildCount();
        for (int i = 0; i < childCount; i ++) {
            View v = operationList.getChildAt(i);
            if(v.getTag() instanceof OperationItem) {
                if(((OperationItem) v.getTag()).operationId == operationId) {
                    return v;
                }
            }
        }
        return null;
    }


    /**
     * The matrix is copied with new Matrix, so later transforms of the crop view do not reach the
     * snapshot. The filter object is kept as the same reference.
     */
    public final EditHistory.EditSnapshot captureState(boolean cropped) {
        EditHistory.EditSnapshot state = new EditHistory.EditSnapshot();
        state.brightnessValue = brightnessValue;
        state.contrastValue = contrastValue;
        state.matrix = new Matrix(cropView.getCropImageView().getImageMatrix());
        state.filter = currentFilter;
        state.saturationValue = saturationValue;
        state.imageState = new ImageState(cropView.getCropImageView().getImageState());
        state.rotateValue = rotateValue;
        state.cropped = cropped;
        state.filterType = currentFilterType;
        return state;
    }

    /**
     * Builds the operation row once, 100dp high, inside the bottom container. Each row is tagged
     * with its OperationItem, which findOperationView and refreshOperationSelection depend on.
     */
    public final void ensureOperationList() {
        if(operationList != null) {
            return;
        }

        operationList = new LinearLayout(this);
        operationList.setOrientation(LinearLayout.HORIZONTAL);
        int height = DisplayMetricsUtil.dpToPx(100);
        bottomContainer.addView(operationList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LayoutInflater inflater = LayoutInflater.from(PhotoEditorActivity.this);
        for (OperationItem item : operationItems) {
            View rootView = inflater.inflate(R2.layout.photo_editor_operation_item_layout, operationList, false);
            rootView.setTag(item);
            operationList.addView(rootView);
            ((TextView)rootView.findViewById(R2.id.photo_editor_operation_title)).setText(item.titleRes);
            rootView.findViewById(R2.id.photo_editor_operation_icon).setBackgroundResource(item.iconRes);
            // Each row opens the seek bar panel for its own operation id.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectOperation(item.operationId);
                }
            });
        }
    }

    /**
     * Needs the content view set first, since it finds the title bar and buttons. Undo and redo
     * start disabled because the history is empty; recordState and restoreState update them
     * afterwards.
     */
    public final void initTitleBar() {
        setStatusBarTranslucent();
        titleBar = findViewById(R2.id.title_bar);

        // The done action runs commitFilter, which exports the current preview.
        TextAction doneButton = new TextAction(R2.string.photo_editor_done, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitFilter();
            }
        });
        doneAction = doneButton;
        titleBar.addRightAction(doneButton);

        undoButton = findViewById(R2.id.title_editor_undo);
        redoButton = findViewById(R2.id.title_editor_redo);
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);

        undoButton.setOnClickListener(PhotoEditorActivity.this::onUndoClick);
        redoButton.setOnClickListener(PhotoEditorActivity.this::onRedoClick);

        titleBar.setBackActionListener(PhotoEditorActivity.this::onBackClick);
    }

    /**
     * Configures the crop image view and its load listener. restoreState calls this again after
     * resetCropImageView, before giving it the source bitmap.
     */
    public final void setupCropView() {
        cropView.getCropImageView().setTargetAspectRatio(targetAspectRatio);
        cropView.getCropImageView().setImageToWrapCropBounds();
        // Gesture rotation is off, so rotation happens only through the seek bar and rotateCropBy.
        cropView.getCropImageView().setRotateEnabled(false);
        cropView.getCropImageView().setOnTouchListener((v, event) -> onCropTouch(v, event));
        cropView.getCropImageView().setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
                hideProgress();
                // Only the first load caches the view bitmap as the source and, under forceCrop,
                // reveals the crop panel and bottom bar that initView and initData hid. Every
                // later load just shows the bottom bar.
                if (cropReady) {
                    if (sourceBitmap == null) {
                        sourceBitmap = cropView.getCropImageView().getViewBitmap();
                    }
                    if (forceCrop) {
                        operationPanel.setVisibility(View.VISIBLE);
                        bottomContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(View.VISIBLE);
                }
                cropReady = false;
                // Reapplies the head snapshot's matrix, so a reload keeps the last recorded
                // transform.
                EditHistory.EditSnapshot state = history.current();
                if (state != null) {
                    cropView.getCropImageView().setImageMatrix(state.matrix);
                }
            }

            @Override
            public void onLoadFailure(@NonNull Exception e) {
                AppLogger.error("uCropView, load Image failed! ", e);
            }

            @Override
            public void onRotate(float currentAngle) {
                AppLogger.debug(TAG, "onRotate: " + currentAngle + ", rect: " + cropView.getCropImageView().getImageMatrix());
            }

            @Override
            public void onScale(float currentScale) {
                AppLogger.debug(TAG, "onScale: " + currentScale + ", rect: " + cropView.getCropImageView().getImageMatrix());
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {

                com.microsoft.clarity.hl.a.a(this, bitmap);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.microsoft.clarity.jp.a.i(PhotoEditorActivity.this);

        com.microsoft.clarity.jp.a.i(com.microsoft.clarity.cj.EnvironmentHelper.getContext());
    }

    /**
     * Counts the chosen preset when it has a non-empty name, shows progress and schedules
     * exportImage. finishWithResult hides the progress again.
     */
    public final void commitFilter() {
        AppLogger.debug(TAG, "NAME:" + currentFilterType.name());
        if (null != currentFilterType && !TextUtils.isEmpty(currentFilterType.name()))
            AppMonitor.Counter.commit("Page_lightAddProduct", "photoFilter", currentFilterType.name(), 1.0);
        showProgress();
        com.microsoft.clarity.pk.d.e().j(() -> exportImage(), "", false);
    }

    /**
     * Crop and rotate use the crop view. The three colour adjustments hide it and preview on the
     * GPU view instead. Any other id only updates currentOperation.
     */
    public final void selectOperation(int op) {

        AppLogger.info("click op: " + op);
        currentOperation = op;

        switch (currentOperation) {
            case OP_ADJUST: {
                cropView.setVisibility(View.VISIBLE);
                gpuImageView.setVisibility(View.GONE);
                showOperationSeekBar();
                break;
            }
            case OP_BRIGHTNESS: {
                cropView.setVisibility(View.GONE);
                gpuImageView.setVisibility(View.VISIBLE);
                showOperationSeekBar();
                break;
            }
            case OP_CONTRAST: {
                cropView.setVisibility(View.GONE);
                gpuImageView.setVisibility(View.VISIBLE);
                showOperationSeekBar();
                break;
            }
            case OP_SATURATION:
                cropView.setVisibility(View.GONE);
                gpuImageView.setVisibility(View.VISIBLE);
                showOperationSeekBar();
                break;
            default:
                break;

        }
    }


    /**
     * Leaves the panel without reading the seek bar. Live previews are discarded by remaking the
     * filters from the stored values. In crop-only mode it finishes with no result set.
     */
    public final void cancelOperation() {
        if(!outputBrightness) {
            finish();
            return;
        }
        cropView.setVisibility(View.GONE);
        gpuImageView.setVisibility(View.VISIBLE);
        operationPanel.setVisibility(View.GONE);
        undoRedoContainer.setVisibility(View.VISIBLE);
        titleBar.showAction(doneAction);

        // Under forceCrop the first cancel still applies the current crop, without recording it,
        // so the image leaving the forced crop step is cropped.
        if(forceCrop && !hasCropped) {
            EditHistory.EditSnapshot snapshot = captureState(true);
            restoreCropFromState(snapshot);
            hasCropped = true;
        }

        refreshOperationSelection();
        // applyFilterValues replaces the filters that updateOperationValue changed live with ones
        // built from the stored values, then the chain is rebuilt around them.
        applyFilterValues();
        rebuildFilterChain();
    }

    /**
     * Stores the seek bar's left value for the current operation, records a snapshot and reapplies
     * the filters.
     */
    public final void confirmOperation() {
        UTTrackUtil.commitCustomEvent("Page_Photo_Editor", "photo_operation_expose");
        cropView.setVisibility(View.GONE);
        gpuImageView.setVisibility(View.VISIBLE);
        operationPanel.setVisibility(View.GONE);
        undoRedoContainer.setVisibility(View.VISIBLE);
        titleBar.showAction(doneAction);

        switch (currentOperation) {
            case OP_ADJUST: {
                // History is recorded except for the forced first crop, which leaves history empty
                // and relies on forceCrop to stand in for the cropped flag. A snapshot is then
                // taken after hasCropped is set, and the image is cut to it.
                rotateValue = seekBar.getRangeSeekBarState()[0].a;
                if(!forceCrop || hasCropped) {
                    recordState(true);
                }
                hasCropped = true;
                EditHistory.EditSnapshot snapshot = captureState(true);
                restoreCropFromState(snapshot);
                // In crop-only mode confirming the crop is the last step and exports at once.
                if (outputBrightness) {
                    refreshOperationSelection();
                } else {
                    commitFilter();
                }
                // Returns early so the filter recording below does not push a second snapshot for
                // the crop.
                return;
            }
            case OP_BRIGHTNESS:
                brightnessValue = seekBar.getRangeSeekBarState()[0].a;
                break;
            case OP_CONTRAST: {
                contrastValue = seekBar.getRangeSeekBarState()[0].a;
                break;
            }
            case OP_SATURATION:
                saturationValue = seekBar.getRangeSeekBarState()[0].a;
                break;
        }

        // A filter snapshot keeps the cropped flag of the image it is applied to: the head
        // snapshot's, or forceCrop when the history is empty.
        recordState(history.current() == null ? forceCrop : history.current().cropped);
        applyFilterValues();
        rebuildFilterChain();
        refreshOperationSelection();
    }

    /**
     * Live preview for a seek bar move. Nothing is recorded and no stored value changes until
     * confirmOperation.
     */
    public final void updateOperationValue(int progress) {

        TextView valueTextView = operationPanel.findViewById(R2.id.photo_editor_operation_value);

        if (currentOperation == OP_ADJUST) {

            // Progress offset from the center maps to a rotation angle
            int toAdjustValue = Math.round((progress - DEFAULT_PROGRESS) / (float) CENTER_PROGRESS * 180);

            valueTextView.setText(String.valueOf(toAdjustValue));

            // The crop view rotates by deltas, so the current angle is subtracted. Moving from 30
            // to 90 degrees rotates by 60.
            float diffAngle = toAdjustValue - cropView.getCropImageView().getCurrentAngle();

            rotateCropBy(diffAngle);
            return;

        } else if (currentOperation == OP_BRIGHTNESS) {

            // The filter is created on first use so there is an object to update. The label and
            // the filter value come from separate e methods applied to the same progress.
            if (brightnessFilter == null) {
                brightnessFilter = new GPUImageBrightnessFilter(0.0f);
            }
            valueTextView.setText(String.valueOf(e.a((float) progress)));
            brightnessFilter.setBrightness(e.b((float) progress));

        } else if (currentOperation == OP_CONTRAST) {

            if (contrastFilter == null) {
                contrastFilter = new GPUImageContrastFilter(2.0f);
            }

            valueTextView.setText(String.valueOf(e.c((float) progress)));

            contrastFilter.setContrast(e.d((float) progress));

        } else if (currentOperation == OP_SATURATION) {
            if (saturationFilter == null) {
                saturationFilter = new GPUImageSaturationFilter(1.0f);
            }

            valueTextView.setText(String.valueOf(e.e((float) progress)));

            saturationFilter.setSaturation(e.f((float) progress));
        }

        // Only the colour adjustments reach this line; rotation returned earlier because it does
        // not touch the GPU chain.
        rebuildFilterChain();
    }

    /**
     * Cuts the snapshot's crop from the crop view bitmap and shows the result on the GPU view.
     */
    public final void restoreCropFromState(EditHistory.EditSnapshot state) {
        showImageForEdit(cropBitmap(state));
    }

    /**
     * Called after the history cursor has moved; oldState is the head from before the move. Values
     * come from the new head, or reset to defaults when there is none. Undo and redo enablement is
     * refreshed first.
     */
    public final void restoreState(EditHistory.EditSnapshot oldState, boolean redo) {
        undoButton.setEnabled(history.canUndo());
        redoButton.setEnabled(history.canRedo());

        EditHistory.EditSnapshot state = history.current();
        // Empty history: every value goes back to default and no preset is selected. Without
        // forceCrop the source image is shown again.
        if (state == null) {
            brightnessValue = DEFAULT_PROGRESS;
            contrastValue = DEFAULT_PROGRESS;
            saturationValue = DEFAULT_PROGRESS;
            rotateValue = DEFAULT_PROGRESS;
            filterAdapter.setSelectedFilter(MagicFilterType.NONE);
            currentFilterType = MagicFilterType.NONE;
            currentFilter = new GPUImageFilter();
            // Under forceCrop the current image is kept. The forced crop was never recorded, so
            // there is no snapshot to return to.
            if(!forceCrop ) {
                applyFilterValues();
                refreshOperationSelection();
                showImageForEdit(sourceBitmap);
                return;
            }

        } else {
            brightnessValue = state.brightnessValue;
            contrastValue = state.contrastValue;
            saturationValue = state.saturationValue;
            rotateValue = state.rotateValue;
            currentFilter = state.filter;
            currentFilterType = state.filterType;
            filterAdapter.setSelectedFilter(state.filterType);
        }

        // A cropped head with a previous head is always cut again. Otherwise the image changes
        // only when the new head's image state differs from the old head's, and a null oldState
        // never changes it.
        if (state == null || !state.cropped || oldState == null ) {

            if (state == null) {
                refreshOperationSelection();
                applyFilterValues();
                rebuildFilterChain();
                return;
            }

            ImageState imageState = state.imageState;
            if (imageState != null && oldState != null && !imageState.equals(oldState.imageState)) {
                if(state.cropped) {
                    restoreCropFromState(state);
                } else if (!redo) {
                    showImageForEdit(sourceBitmap);
                    cropView.resetCropImageView();
                    setupCropView();
                    cropView.getCropImageView().setImageBitmap(sourceBitmap);
                }
            } else {
                refreshOperationSelection();
                applyFilterValues();
                rebuildFilterChain();
                return;
            }
        } else if (state.cropped){
            restoreCropFromState(state);
        }
        refreshOperationSelection();
        applyFilterValues();
        rebuildFilterChain();
    }

    /**
     * Marks a row selected when the label value shown for it would not be 0. The crop row follows
     * the head's cropped flag, or forceCrop when there is no head.
     */
    public final void refreshOperationSelection() {
        if(operationList == null) {
            return;
        }
        View view;
        view = findOperationView(OP_SATURATION);
        if(null != view) {
            view.setSelected(e.e(saturationValue) != 0);
        }
        view = findOperationView(OP_CONTRAST);
        if(null != view) {
            view.setSelected(e.c(contrastValue) != 0);
        }
        view = findOperationView(OP_BRIGHTNESS);
        if(null != view) {
            view.setSelected(e.a(brightnessValue) != 0);
        }
        view = findOperationView(OP_ADJUST);
        if(null != view) {
            view.setSelected(history.current() == null ? forceCrop : history.current().cropped);
        }
    }

    /**
     * Loads the input URI into both views. The crop view also receives the output path as a file
     * URI. A failure is only printed, leaving the views without an image. Under forceCrop the crop
     * operation is selected but its panel stays hidden until onLoadComplete.
     */
    public final void initData() {
        // The listener is set before setImage, so the first decoded bitmap can be cached.
        gpuImageView.getGPUImage().setOnLoadImageListener(bmp -> cacheSourceBitmap(bmp));
        try {
            gpuImageView.setImage(Uri.parse(inputImageUri));

            setupCropView();
            cropView.getCropImageView().setImageUri(Uri.parse(inputImageUri), Uri.fromFile(new File(outputImagePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(forceCrop) {
            showProgress();
            selectOperation(OP_ADJUST);
            if(operationPanel != null) {
                operationPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run after onCreate has read the extras, because it uses forceCrop and passes
     * inputImageUri to the preset adapter.
     */
    public final void initView() {
        rootLayout = findViewById(R2.id.lyt_photo_editor_root);
        undoRedoContainer = findViewById(R2.id.photo_editor_undo_redo_container);
        bottomContainer = findViewById(R2.id.lyt_bottom_container);
        if(forceCrop) {
            bottomContainer.setVisibility(View.GONE);
        }

        gpuImageView = findViewById(R2.id.magic_image_view);
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        cropView = findViewById(R2.id.clip_image_view);

        cropView.getCropImageView().setRotateEnabled(false);

        filterRecycler = findViewById(R2.id.editor_filter_recycler);

        filterRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        filterAdapter = new FilterAdapter(this, FilterPresets.DEFAULT, inputImageUri);
        filterAdapter.setFilterChangeListener(new FilterAdapter.onFilterChangeListener() {
            @Override
            public void onFilterChanged(MagicFilterType filterType) {
                UTTrackUtil.commitClickEvent("Page_Photo_Editor", "photo_filter_click");
                // Every preset change is a history step that keeps the shown image's cropped flag.
                currentFilter = com.microsoft.clarity.m40.a.b(filterType);
                currentFilterType = filterType;
                recordState(history.current() == null ? forceCrop : history.current().cropped);
                rebuildFilterChain();
            }
        });
        filterRecycler.setAdapter(filterAdapter);

        View imgEditorFilter = findViewById(R2.id.img_editor_filter);
        View imgEditorOperation = findViewById(R2.id.img_editor_operation);

        findViewById(R2.id.img_editor_filter_container).setOnClickListener((v) -> showFilterPanel(imgEditorOperation, imgEditorFilter, v));
        // performClick opens the preset tab first; the operation tab's listener is attached right
        // after.
        findViewById(R2.id.img_editor_filter_container).performClick();
        findViewById(R2.id.img_editor_operation_container).setOnClickListener((v) -> showOperationPanel(imgEditorFilter, imgEditorOperation, v));
    }

    /**
     * Order is contrast, saturation, brightness, then the preset, each working on the previous
     * output. Filters that are null are skipped. Building a new group each time keeps one filter
     * from being added twice.
     */
    public final void rebuildFilterChain() {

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
     * Pushes a snapshot of the current values and refreshes undo and redo enablement. Callers pass
     * the cropped flag the image has after this step.
     */
    public final EditHistory.EditSnapshot recordState(boolean cropped) {
        EditHistory.EditSnapshot state = captureState(cropped);
        history.push(state);
        undoButton.setEnabled(history.canUndo());
        redoButton.setEnabled(history.canRedo());
        return state;
    }

    /**
     * Rebuilds all three adjustment filters from the stored progress values, so none is null
     * afterwards and rebuildFilterChain includes all three. The setters overwrite the constructor
     * arguments.
     */
    public final void applyFilterValues() {

        brightnessFilter = new GPUImageBrightnessFilter(0.0f);
        brightnessFilter.setBrightness(e.b(brightnessValue));

        contrastFilter = new GPUImageContrastFilter(2.0f);
        contrastFilter.setContrast(e.d(contrastValue));

        saturationFilter = new GPUImageSaturationFilter(1.0f);
        saturationFilter.setSaturation(e.f(saturationValue));
    }

    public GPUImageView gpuImageView;

    /**
     * Extras override the defaults only when the intent has any. Missing URI and path extras stay
     * null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.n40.a.b(com.microsoft.clarity.cj.EnvironmentHelper.getContext());
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            forceCrop = intent.getBooleanExtra("force_crop_image", false);
            inputImageUri = intent.getStringExtra("input_image_uri");
            outputImagePath = intent.getStringExtra("output_image_path");
            targetAspectRatio = intent.getFloatExtra("key_output_iamge_ratio", 1f);
            outputBrightness = intent.getBooleanExtra("key_output_iamge_brightness", true);
        }
        setContentView(R2.layout.lyt_photo_eidtor);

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
        // The preset rows are bound again each time the page returns.
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches to the GPU view, reinitialises it and sets the bitmap. The filter chain is
     * reapplied 100 ms later through refreshFilterPreview.
     */
    public final void showImageForEdit(Bitmap viewBitmap) {
        cropView.setVisibility(View.GONE);
        gpuImageView.setVisibility(View.VISIBLE);
        gpuImageView.reInit();
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        gpuImageView.setImage(viewBitmap);

        AppLogger.debug(TAG, "setfilter on crop");
        gpuImageView.postDelayed(() -> refreshFilterPreview(), 100);
    }

    /**
     * Hides undo, redo and done while a panel is open and inflates the panel once into the root
     * layout. It titles the panel from the matching OperationItem and sets the seek bar to the
     * stored value of the current operation. The seek bar listener is attached once, on first
     * open.
     */
    public final void showOperationSeekBar() {
        undoRedoContainer.setVisibility(View.GONE);
        titleBar.hideAction(doneAction);
        if (operationPanel == null) {
            operationPanel = (LinearLayout) LayoutInflater.from(this).inflate(R2.layout.lyt_photo_eidtor_bottom_op_panel, rootLayout, false);
            rootLayout.addView(operationPanel);
        }
        operationPanel.setVisibility(View.VISIBLE);
        TextView operationName = operationPanel.findViewById(R2.id.photo_editor_operation_title);
        for (OperationItem item : operationItems) {
            if (item.operationId == currentOperation) {
                operationName.setText(getString(item.titleRes) + ":");
            }
        }

        if (seekBar == null) {
            seekBar = operationPanel.findViewById(R2.id.photo_editor_operation_seek_bar);
            seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    AppLogger.debug(TAG, "seekbar range: " + leftValue + ", " + rightValue);
                    // Each move drives a live preview; rounding turns the float left value into
                    // integer progress.
                    updateOperationValue(Math.round(leftValue));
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
        float seekBarValue = 0;
        switch (currentOperation) {
            case OP_ADJUST:
                seekBarValue = rotateValue;
                break;
            case OP_BRIGHTNESS:
                seekBarValue = brightnessValue;
                break;
            case OP_CONTRAST:
                seekBarValue = contrastValue;
                break;
            case OP_SATURATION:
                seekBarValue = saturationValue;
                break;
            default:
                seekBarValue = DEFAULT_PROGRESS;
                break;
        }
        seekBar.setProgress(Math.round(seekBarValue));
        operationPanel.findViewById(R2.id.img_editor_operation_cancel_container).setOnClickListener((v) -> onCancelClick(v));
        operationPanel.findViewById(R2.id.img_editor_operation_confirm_container).setOnClickListener((v) -> onConfirmClick(v));
        UTTrackUtil.commitCustomEvent("Page_Photo_Editor", "photo_crop_expose");

    }

    /**
     * Writes the value to the label and moves the seek bar. For rotation the angle is mapped back
     * to progress, so 90 degrees gives 90/180*500+500 = 750. Other operations pass the value
     * straight through.
     */
    public final void updateSeekBarValue(int value) {
        if (operationPanel == null) {
            return;
        }
        TextView valueTextView = operationPanel.findViewById(R2.id.photo_editor_operation_value);
        valueTextView.setText(String.valueOf(value));

        int toSeekBarValue = value;
        if (currentOperation == OP_ADJUST) {
            // Rotation angle back to seek bar progress around the center
            toSeekBarValue = Math.round((((value) / (float) 180) * CENTER_PROGRESS) + CENTER_PROGRESS);
        }
        seekBar.setProgress(toSeekBarValue);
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

    private void onCancelClick(View v) {
        cancelOperation();
    }

    private void onConfirmClick(View v) {
        confirmOperation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        cancelEdit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Model for one bottom-list row: id, title string and icon drawable. Equality and hash use all
     * three ints.
     */
    public class OperationItem {
        public int operationId;
        public int titleRes;
        public int iconRes;

        public OperationItem(int operationId, int title, int icon) {
            this.operationId = operationId;
            this.titleRes = title;
            this.iconRes = icon;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            OperationItem that = (OperationItem) o;
            if (operationId != that.operationId)
                return false;
            if (titleRes != that.titleRes)
                return false;
            return iconRes == that.iconRes;
        }

        @Override
        public int hashCode() {
            int result = operationId;
            result = 31 * result + titleRes;
            result = 31 * result + iconRes;
            return result;
        }
    }

    /**
     * Posts the rotation to the crop view's message queue, so it runs after the current seek bar
     * callback returns.
     */
    public final void rotateCropBy(float diffAngle) {
        cropView.post(() -> rotateCropView(diffAngle));
    }

    /**
     * Saves through the helper to outputImagePath with a .jpg suffix. exportImage returns whatever
     * path string the helper gives back.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        return com.microsoft.clarity.oj.e.h(bitmap, outputImagePath, ".jpg", -1, 80);
    }
}
