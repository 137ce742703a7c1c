/*
 * Hosts two rich-text editors for one product field: an English description and a local-language
 * text. Only one editor is visible and edited at a time, chosen by the tab layout. The toolbar,
 * image insertion and generated-text insertion all act on whichever editor isLocalTabSelected
 * points to. Images go through a pick-or-capture step, then preparation and upload on a background
 * scheduler, and the returned URL is inserted as an image. Generated text arrives either from an
 * automatic request on the presenter or from the separate generate page, and view tags on each
 * editor record whether that text was kept and later edited. Back and Done both return the two
 * editors' HTML, plus a useGpt code, to the caller.
 */
package com.sc.lazada.addproduct.bean.revamp.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.alibaba.motu.crashreporter.LogUtil;
import com.global.seller.center.image.api.PhotoPicker;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.d10.b;
import io.reactivex.Observable;
import com.microsoft.clarity.ef.d;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.gn0.a;
import com.microsoft.clarity.l00.d2;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.CameraUtils;
import com.sc.lazada.addproduct.GravityLeftTitleBar;
import com.sc.lazada.addproduct.PageConfig;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.revamp.dto.GPTSuggestKeywordsItemDto;
import com.sc.lazada.addproduct.bean.revamp.dto.GptGenerateResultInfo;
import com.sc.lazada.addproduct.bean.revamp.presenter.GPTGeneratePresenter;
import com.sc.lazada.addproduct.richeditor.RichEditor;
import com.sc.lazada.addproduct.view.widget.GPTGuideCardView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The activity is its own click, tab, grey-check and generation callback, so every result funnels
 * into the methods below rather than into separate listener objects.
 */
public class PlRichEditorActivity extends AbsBaseActivity implements View.OnClickListener, CommonTabLayout.OnTabSelectListener,
        GPTGeneratePresenter.IInGreyCallback, GPTGeneratePresenter.IGptGenerateCallback {

    /**
     * Request codes passed to startActivityForResult-style calls and matched again in
     * onActivityResult; each must stay distinct.
     */
    public static final int REQUEST_CODE_CAMERA = 10001;
    public static final int REQUEST_CODE_PHOTO = 10002;
    public static final int REQUEST_CODE_GPT = 10003;

    /**
     * Compared with the "bizType" extra to pick the tip text, the title and the field type sent
     * for generation.
     */
    public static final String DESCRIPTION_TYPE = "description";
    public static final String HIGHLIGHTS_TYPE = "highlights";

    public GravityLeftTitleBar titleBar;
    public View actionContainer;

    public CommonTabLayout descriptionTabLayout;

    public ImageButton insertImageButton;
    public ImageButton insertNumbersButton;
    public ImageButton insertBulletsButton;
    public ImageButton boldButton;
    public ImageButton italicButton;
    public ImageButton underlineButton;
    public ImageButton alignLeftButton;
    public ImageButton alignCenterButton;
    public ImageButton alignRightButton;
    public TextView heading1View;
    public TextView heading2View;
    public TextView heading3View;
    public TextView heading4View;
    public TextView descriptionTipView;
    public RichEditor descriptionEditor;

    public RichEditor localEditor;

    public GPTGuideCardView gptGuideCard;

    public GPTGeneratePresenter gptPresenter;

    public String initialDescription;
    public String initialLocalText;

    public boolean isListEditor;

    public PopupWindow popupWindow;

    public LinearLayout popupContainer;
    public List<String> headingOptions;
    /**
     * Path returned by CameraUtils.capturePhoto before the camera starts, read back in
     * handleCameraResult because the camera result intent itself is not used.
     */
    public String cameraImagePath;
    /**
     * Starts as DESCRIPTION_TYPE but initFromIntent overwrites it with the raw extra, so it
     * becomes null when a non-null intent lacks "bizType".
     */
    public String bizType = DESCRIPTION_TYPE;

    /**
     * initViews must run before initFromIntent, because the latter writes into the editors, the
     * title bar and the image button that initViews looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_rich_editor_revamp);
        com.microsoft.clarity.gf.a.f(this);
        initViews();
        initFromIntent();
    }

    public final void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setBackActionListener(this::onBackClick);
        // The Done action does the same thing as Back: both go through onBackPressed, which saves
        // and finishes.
        com.microsoft.clarity.ef.a doneAction = new d(getString(R.string.product_listing_done));
        doneAction.setOnClickListener(this::onDoneClick);
        titleBar.addRightAction(doneAction);

        actionContainer = findViewById(R.id.action_container);
        descriptionTabLayout = findViewById(R.id.description_tab);
        String english = getString(R.string.product_listing_description_lan_english);
        // The second tab's title comes from this call, and position 1 in onTabSelect maps to the
        // local editor.
        String local = com.microsoft.clarity.oi.a.c();
        descriptionTabLayout.setTitles(new String[]{english, local});
        descriptionTabLayout.setOnTabSelectListener(this);
        insertImageButton = findViewById(R.id.action_insert_image);
        insertImageButton.setOnClickListener(this);
        insertNumbersButton = findViewById(R.id.action_insert_numbers);
        insertNumbersButton.setOnClickListener(this);
        insertBulletsButton = findViewById(R.id.action_insert_bullets);
        insertBulletsButton.setOnClickListener(this);
        boldButton = findViewById(R.id.action_bold);
        boldButton.setOnClickListener(this);
        italicButton = findViewById(R.id.action_italic);
        italicButton.setOnClickListener(this);
        underlineButton = findViewById(R.id.action_underline);
        underlineButton.setOnClickListener(this);
        alignLeftButton = findViewById(R.id.action_align_left);
        alignLeftButton.setOnClickListener(this);
        alignCenterButton = findViewById(R.id.action_align_center);
        alignCenterButton.setOnClickListener(this);
        alignRightButton = findViewById(R.id.action_align_right);
        alignRightButton.setOnClickListener(this);
        heading1View = findViewById(R.id.action_heading1);
        heading1View.setOnClickListener(this);
        heading2View = findViewById(R.id.action_heading2);
        heading2View.setOnClickListener(this);
        heading3View = findViewById(R.id.action_heading3);
        heading3View.setOnClickListener(this);
        heading4View = findViewById(R.id.action_heading4);
        heading4View.setOnClickListener(this);
        descriptionTipView = findViewById(R.id.description_tip);
        descriptionEditor = findViewById(R.id.editor);
        descriptionEditor.setEditorHeight(200);
        descriptionEditor.setEditorFontSize(16);
        descriptionEditor.setEditorFontColor(Color.BLACK);
        descriptionEditor.setBackgroundColor(Color.WHITE);
        descriptionEditor.setPadding(10, 10, 10, 10);
        // Both editors start with software layers and are moved to hardware layers by the delayed
        // runnable below.
        descriptionEditor.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        descriptionEditor.setOnTextChangeListener(this::onDescriptionTextChanged);
        localEditor = findViewById(R.id.editor_local);
        localEditor.setEditorHeight(200);
        localEditor.setEditorFontSize(16);
        localEditor.setEditorFontColor(Color.BLACK);
        localEditor.setBackgroundColor(Color.WHITE);
        localEditor.setPadding(10, 10, 10, 10);
        localEditor.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        localEditor.setOnTextChangeListener(this::onLocalTextChanged);
        gptGuideCard = findViewById(R.id.gpt_guide_card_in_editor);
        gptGuideCard.setClickGenerateListener(this::onGuideCardGenerateClick);

        // Switch both editors to hardware layers after one second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                descriptionEditor.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                localEditor.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }, 1000);

        com.microsoft.clarity.fj.b.a(this, PageConfig.getPageName());
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onDoneClick(View v) {
        onBackPressed();
    }

    /**
     * Reads the starting HTML for both editors, the list-editor mode, the field type and the
     * preset keywords, then starts the grey check that may trigger automatic generation.
     */
    public final void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            initialDescription = intent.getStringExtra("text");
            initialLocalText = intent.getStringExtra("localText");
            String type = intent.getStringExtra("type");
            // A "ListEditor" type, in any letter case, hides image insertion, so only text
            // formatting stays available.
            isListEditor = "ListEditor".equalsIgnoreCase(type);
            if (isListEditor) {
                insertImageButton.setVisibility(View.GONE);
            }
            bizType = intent.getStringExtra("bizType");
            // Unchecked cast of the serialized keyword map; it stays null when the extra is
            // absent, and later readers null-check it.
            preSupposeKeyWords = (Map<String, String>) intent.getSerializableExtra("PreSupposeKeyWord");
        }
        // An empty or null starting value shows a placeholder instead of loading HTML.
        if (!TextUtils.isEmpty(initialDescription)) {
            descriptionEditor.setHtml(initialDescription);
        } else {
            descriptionEditor.setPlaceholder(getString(R.string.lazada_addproduct_desc_type));
        }
        if (!TextUtils.isEmpty(initialLocalText)) {
            localEditor.setHtml(initialLocalText);
        } else {
            localEditor.setPlaceholder(getString(R.string.lazada_addproduct_desc_type));
        }
        // Only an exact "highlights" match changes the title; null or any other bizType gets the
        // two-paragraph description tip, joined by a blank line.
        if (TextUtils.equals(bizType, HIGHLIGHTS_TYPE)) {
            descriptionTipView.setText(getString(R.string.product_listing_gpt_highlights_tip));
            titleBar.setTitle(getString(R.string.product_listing_highlights_title));
        } else {
            descriptionTipView.setText(getString(R.string.product_listing_des_tip_description) + "\n" + "\n" + getString(R.string.product_listing_des_tip_description_sample));
        }
        descriptionTipView.setTextSize(com.microsoft.clarity.rl.d.a(4.0F));

        headingOptions = new ArrayList<>();
        headingOptions.add("Normal");
        headingOptions.add("H1");
        headingOptions.add("H2");
        headingOptions.add("H3");
        headingOptions.add("H4");
        gptPresenter = new GPTGeneratePresenter(this);
        // checkInGrey is only requested when the generator switch is on, so inGreyCallback, and
        // any automatic generation, never happens otherwise.
        if (gptPresenter.isGeneratorSwitchOn()) {
            gptPresenter.checkInGrey(this);
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled picker, camera or generate page
     * leaves the editors unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                handlePhotoResult(data);
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                handleCameraResult(data);
            } else if (requestCode == REQUEST_CODE_GPT) {
                handleGptResult(data);
            }
        }
    }

    /**
     * Reports the tracking event only when at least one editor has HTML, then always returns both
     * editors' HTML through the launching intent and finishes.
     */
    @Override
    public void onBackPressed() {
        int useGpt = 0;
        if (!TextUtils.isEmpty(descriptionEditor.getHtml()) || !TextUtils.isEmpty(localEditor.getHtml())) {
            Map<String, String> params = new HashMap<>();
            Object descriptionKeepGPT = descriptionEditor.getTag(R.id.pl_editor_keep_gpt_content);
            Object localKeepGPT = localEditor.getTag(R.id.pl_editor_keep_gpt_content);
            boolean descriptionKeep = descriptionKeepGPT != null && (boolean) descriptionKeepGPT;
            boolean localKeep = localKeepGPT != null && (boolean) localKeepGPT;

            Object descriptionEditAfterKeepGPT = descriptionEditor.getTag(R.id.pl_editor_edit_after_keep_gpt_content);
            Object localEditAfterKeepGPT = localEditor.getTag(R.id.pl_editor_edit_after_keep_gpt_content);
            boolean descriptionEditAfter = descriptionEditAfterKeepGPT != null && (boolean) descriptionEditAfterKeepGPT;
            boolean localEditAfter = localEditAfterKeepGPT != null && (boolean) localEditAfterKeepGPT;
            int isEdit = (descriptionEditAfter || localEditAfter) ? 1 : 0;
            // useGpt is 0 when neither editor kept generated text, 1 when some was kept, and 2
            // when it was kept and then edited. For example, descriptionKeep true and
            // localEditAfter true give isEdit 1, so useGpt is 2.
            useGpt = (descriptionKeep || localKeep) ? (isEdit == 1 ? 2 : 1) : 0;
            params.put("useGpt", useGpt + ""); // 0: no GPT content kept, 1: GPT content kept, 2: GPT content kept and edited
            params.putAll(gptPresenter.buildSpmParams(d2.w0));
            trackEvent(1, "page_product_rich_editor_save_rich_content", params);
        }
        // The launching intent is reused, so the caller gets back its original extras with "text",
        // "localText" and "useGpt" overwritten.
        Intent data = getIntent();
        data.putExtra("text", descriptionEditor.getHtml());
        data.putExtra("localText", localEditor.getHtml());
        data.putExtra("useGpt", useGpt);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Each formatting button forwards to the same command on the editor of the selected tab;
     * heading buttons pass levels 1 to 4.
     */
    @Override
    public void onClick(View v) {
        if (v == insertImageButton) {
            showImagePickerDialog();
        } else if (v == insertNumbersButton) {
            if (isLocalTabSelected) {
                localEditor.setNumbers();
            } else {
                descriptionEditor.setNumbers();
            }

        } else if (v == insertBulletsButton) {
            if (isLocalTabSelected) {
                localEditor.setBullets();
            } else {
                descriptionEditor.setBullets();
            }

        } else if (v == boldButton) {
            if (isLocalTabSelected) {
                localEditor.setBold();
            } else {
                descriptionEditor.setBold();
            }
        } else if (v == italicButton) {
            if (isLocalTabSelected) {
                localEditor.setItalic();
            } else {
                descriptionEditor.setItalic();
            }
        } else if (v == underlineButton) {
            if (isLocalTabSelected) {
                localEditor.setUnderline();
            } else {
                descriptionEditor.setUnderline();
            }
        } else if (v == alignLeftButton) {
            if (isLocalTabSelected) {
                localEditor.setAlignLeft();
            } else {
                descriptionEditor.setAlignLeft();
            }
        } else if (v == alignCenterButton) {
            if (isLocalTabSelected) {
                localEditor.setAlignCenter();
            } else {
                descriptionEditor.setAlignCenter();
            }
        } else if (v == alignRightButton) {
            if (isLocalTabSelected) {
                localEditor.setAlignRight();
            } else {
                descriptionEditor.setAlignRight();
            }
        } else if (v == heading1View) {
            if (isLocalTabSelected) {
                localEditor.setHeading(1);
            } else {
                descriptionEditor.setHeading(1);
            }
        } else if (v == heading2View) {
            if (isLocalTabSelected) {
                localEditor.setHeading(2);
            } else {
                descriptionEditor.setHeading(2);
            }
        } else if (v == heading3View) {
            if (isLocalTabSelected) {
                localEditor.setHeading(3);
            } else {
                descriptionEditor.setHeading(3);
            }
        } else if (v == heading4View) {
            if (isLocalTabSelected) {
                localEditor.setHeading(4);
            } else {
                descriptionEditor.setHeading(4);
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Only position 1 selects the local editor; any other position falls back to the
        // description editor.
        if (position == 1) {
            isLocalTabSelected = true;
        } else {
            isLocalTabSelected = false;
        }
        // Only the local editor's visibility is toggled here.
        localEditor.setVisibility(isLocalTabSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Called before inserting an uploaded image so the insertion lands in the editor of the
     * current tab.
     */
    public final void focusActiveEditor() {
        if (isLocalTabSelected) {
            localEditor.focusEditor();
        } else {
            descriptionEditor.focusEditor();
        }
    }

    /**
     * Converts HTML to plain text and treats a result that is null or only whitespace as empty.
     * When it is empty, it also clears both GPT tags on descriptionEditor.
     */
    public final boolean isHtmlEmpty(String html) {
        CharSequence text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null,
                (opening, tag, output, xmlReader) -> {
                    // When a style tag closes, drop everything collected so far, including the stylesheet text
                    if (tag.equalsIgnoreCase("style") && !opening) {
                        output.replace(0, output.length(), "");
                    }
                });
        Log.d("test111", "handleContentDisplay: " + text);
        // For example, "<style>pre{}</style>" renders to nothing once the handler has cleared the
        // output, so it counts as empty.
        if (text == null || text.toString().trim().isEmpty()) {
            descriptionEditor.setTag(R.id.pl_editor_keep_gpt_content, false);
            descriptionEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, false);
            return true;
        }
        return false;
    }

    // Marks kept GPT content as edited once the text changes afterwards
    private void onDescriptionTextChanged(String text) {
        // Empty text, or HTML that renders as nothing, resets both tags, so a cleared editor no
        // longer counts as keeping generated content.
        if (TextUtils.isEmpty(text)) {
            descriptionEditor.setTag(R.id.pl_editor_keep_gpt_content, false);
            descriptionEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, false);
            return;
        }
        if (isHtmlEmpty(text)) {
            descriptionEditor.setTag(R.id.pl_editor_keep_gpt_content, false);
            descriptionEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, false);
            return;
        }
        // Without the keep tag, which only applyGptText sets, edits are never counted as edits of
        // generated text.
        Object keepGPTContent = descriptionEditor.getTag(R.id.pl_editor_keep_gpt_content);
        boolean keep = keepGPTContent != null && (boolean) keepGPTContent;
        if (!keep) {
            descriptionEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, false);
            return;
        }
        Object keepAfterEdit = descriptionEditor.getTag(R.id.pl_editor_edit_after_keep_gpt_content);
        boolean edit = keepAfterEdit != null && (boolean) keepAfterEdit;
        if (edit) {
            return;
        }
        // The edit flag is set once and left alone on later changes until the text is emptied.
        keep = true;
        descriptionEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, keep);
    }

    /**
     * Same tag logic as onDescriptionTextChanged, applied to the local editor's tags.
     */
    private void onLocalTextChanged(String text) {
        if (TextUtils.isEmpty(text)) {
            localEditor.setTag(R.id.pl_editor_keep_gpt_content, false);
            localEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, false);
            return;
        }
        if (isHtmlEmpty(text)) {
            localEditor.setTag(R.id.pl_editor_keep_gpt_content, false);
            localEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, false);
            return;
        }
        Object keepGPTContent = localEditor.getTag(R.id.pl_editor_keep_gpt_content);
        boolean keep = keepGPTContent != null && (boolean) keepGPTContent;
        if (!keep) {
            localEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, false);
            return;
        }
        Object keepAfterEdit = localEditor.getTag(R.id.pl_editor_edit_after_keep_gpt_content);
        boolean edit = keepAfterEdit != null && (boolean) keepAfterEdit;
        if (edit) {
            return;
        }
        keep = true;
        localEditor.setTag(R.id.pl_editor_edit_after_keep_gpt_content, keep);
    }

    /**
     * Starts false, so formatting, images and generated text go to the description editor until
     * tab 1 is chosen.
     */
    public boolean isLocalTabSelected;

    /**
     * Opens the generate page with no earlier result and with the preset keywords from the intent.
     */
    private void onGuideCardGenerateClick(View v) {
        startGptActivity(null, preSupposeKeyWords, d2.v0);
        trackEvent(1, "page_product_rich_editor_click_gpt_guide_card_button",
                gptPresenter.buildSpmParams(d2.v0));
    }

    /**
     * Centred dialog at 90% of the screen width; for example, a 1080-pixel-wide screen gives a
     * width of 972.
     */
    public final void showImagePickerDialog() {
        Dialog dialog = new Dialog(this, com.sc.lazada.addproduct.R.style.AlertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_product_image, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (0.9 * DisplayMetricsUtil.getScreenWidth());
        window.setAttributes(layoutParams);
        TextView cameraTextView = (TextView) view.findViewById(R.id.tv_camera);
        TextView photoTextView = (TextView) view.findViewById(R.id.tv_photo);
        cameraTextView.setOnClickListener(v -> onCameraOptionClick(dialog, v));
        photoTextView.setOnClickListener(v -> onPhotoOptionClick(dialog, v));
        dialog.show();
    }

    /**
     * Must run before showHeadingPopup, which relies on popupWindow and popupContainer being set
     * here.
     */
    public final void initPopupWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_rich_editor_popup, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupContainer = popView.findViewById(R.id.llyt_container);
    }

    /**
     * Rebuilds the rows on every call; the row whose text equals target is coloured differently
     * from the others.
     */
    public final void showHeadingPopup(View anchorView, List<String> options, String target) {
        popupContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            View view = inflater.inflate(R.layout.layout_rich_editor_popup_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setText(option);
            if (option.equals(target)) {
                textView.setTextColor(Color.parseColor("#416EF4"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
            view.setOnClickListener(v -> onPopupItemClick(v));
            popupContainer.addView(view);
        }
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * A row click only dismisses the popup.
     */
    private void onPopupItemClick(View v) {
        popupWindow.dismiss();
    }

    private void onCameraOptionClick(Dialog dialog, View v) {
        cameraImagePath = CameraUtils.capturePhoto(this, REQUEST_CODE_CAMERA);
        dialog.dismiss();
    }

    /**
     * The picker is limited to a single non-GIF image without its own camera option; the result
     * returns under REQUEST_CODE_PHOTO.
     */
    private void onPhotoOptionClick(Dialog dialog, View v) {
        PhotoPicker.from()
                .pickMode(1)
                .needCamera(false)
                .maxCount(1)
                .setExcludeGif(true)
                .startForResult(this, REQUEST_CODE_PHOTO);
        dialog.dismiss();
    }

    public final void handlePhotoResult(Intent data) {
        if (data == null) {
            return;
        }
        // Only the first path in the returned list is used.
        List<String> photos = data.getStringArrayListExtra("k_photo_list");
        if (photos == null || photos.isEmpty()) {
            return;
        }
        prepareImage(photos.get(0));
    }

    public final void handleCameraResult(Intent data) {
        // The stored path is used only if it is non-empty and the file exists after capture.
        if (!TextUtils.isEmpty(cameraImagePath) && new File(cameraImagePath).exists()) {
            prepareImage(cameraImagePath);
        }
    }

    @SuppressLint("CheckResult")
    public final void prepareImage(String path) {
        // Preparation runs on the io scheduler, and the result is observed on the scheduler from
        // a.c(); a failure is only logged.
        Observable.create(new com.microsoft.clarity.d10.a(path))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(a.c())
                .subscribe(this::onImageReady, PlRichEditorActivity::logError);
    }

    /**
     * An empty path from preparation is silently dropped, with no toast.
     */
    private void onImageReady(String path) throws Exception {
        if (!TextUtils.isEmpty(path)) {
            uploadImage(path);
        }
    }

    @SuppressLint("CheckResult")
    public final void uploadImage(String path) {
        showProgress();
        // If upload emits nothing within 10000 ms, a TimeoutException reaches onImageUploadError.
        Observable.create(new b(path))
                .timeout(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(a.c())
                .subscribe(this::onUploadSuccess, this::onImageUploadError);
    }

    public static void logError(Throwable it) throws Exception {
        LogUtil.d(it.getMessage());
    }

    /**
     * A non-empty URL is inserted with the alt text "Image" into the selected tab's editor; an
     * empty URL counts as a failure.
     */
    private void onUploadSuccess(String url) throws Exception {
        hideProgress();
        if (!TextUtils.isEmpty(url)) {
            focusActiveEditor();
            if (isLocalTabSelected) {
                localEditor.insertImage(url, "Image");
            } else {
                descriptionEditor.insertImage(url, "Image");
            }
        } else {
            ToastHelper.showToast(getApplication(), "Image upload failed!");
        }
    }

    private void onImageUploadError(Throwable error) throws Exception {
        hideProgress();
        // Timeouts get a fixed message, while any other error shows its own message, which may be
        // null.
        String prompt = error instanceof TimeoutException ? "Image upload timeout!" : error.getMessage();
        ToastHelper.showToast(getApplication(), prompt);
    }

    @Override
    public String getUTPageName() {
        return "Page_Product_Rich_Editor";
    }

    @Override
    public String getUTSpm() {
        return d2.k0 + ".0.0";
    }

    @Override
    public Map<String, String> getPageAppearArgs() {
        // The page-appear arguments carry only bizType, which may be null.
        Map<String, String> map = new HashMap<>();
        map.put("type", bizType);
        return map;
    }

    /**
     * Does nothing unless the user is in grey and the guide card should be shown. Automatic
     * generation only starts when the description arrived empty.
     */
    @Override
    public void inGreyCallback(boolean isInGrey, boolean isShowGuideCard, String toast) {
        if (!isInGrey) {
            return;
        }
        if (isShowGuideCard) {
            trackEvent(0, "in_gpt_grey", null);
            gptGuideCard.setVisibility(View.VISIBLE);
            trackEvent(0, "page_product_rich_editor_gpt_guide_card_expose",
                    gptPresenter.buildSpmParams(d2.u0));
            if (TextUtils.isEmpty(initialDescription)) {
                // The preset keyword map is turned into one DTO per entry; a null map gives an
                // empty list.
                List<GPTSuggestKeywordsItemDto> keywords = new ArrayList<>();
                if (preSupposeKeyWords != null) {
                    Set<String> keySet = preSupposeKeyWords.keySet();
                    for (String key : keySet) {
                        GPTSuggestKeywordsItemDto item = new GPTSuggestKeywordsItemDto();
                        item.name = key;
                        item.value = preSupposeKeyWords.get(key);
                        keywords.add(item);
                    }
                }
                // The request time recorded here is later subtracted in showGptSuggestDialog to
                // report generateTime.
                gptPresenter.recordRequestTime();
                gptPresenter.generateContent(getGptFieldType(), 1, 1, null, keywords, this);
                showLazLoading();
            }
        }
    }

    public Map<String, String> preSupposeKeyWords;

    @Override
    public void afterGenerate(boolean isSuccess, GptGenerateResultInfo resultInfo, String toast) {
        hideLazLoading();
        if (!isSuccess) {
            return;
        }
        if (resultInfo == null || TextUtils.isEmpty(resultInfo.gptText)) {
            return;
        }
        showGptResult(resultInfo);
    }

    private static final String KEY_LAST_PAGE_RESULT_INFO = "lastPageResultInfo";
    /**
     * Must match the extra name read in initFromIntent, so keywords pass unchanged between the two
     * pages.
     */
    private static final String KEY_PRE_SUPPOSE_KEY_WORD = "PreSupposeKeyWord";
    private static final String KEY_GPT_FILED_TYPE = "gpt_field_type";

    /**
     * Opens the generate page with the earlier result, which may be null, the keywords and the
     * field type. Its answer comes back under REQUEST_CODE_GPT to handleGptResult.
     */
    public final void startGptActivity(GptGenerateResultInfo resultInfo, Map<String, String> preSupposeKeyWords, String spm) {
        UTTrackUtil.updateNextPageProperties(spm, null);
        Dragon.navigation(this, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/product/gptgenerate")).thenExtra()
                .putSerializable(KEY_LAST_PAGE_RESULT_INFO, resultInfo)
                .putSerializable(KEY_PRE_SUPPOSE_KEY_WORD, (Serializable) preSupposeKeyWords)
                .putInt(KEY_GPT_FILED_TYPE, getGptFieldType()).startForResult(REQUEST_CODE_GPT);
    }

    /**
     * Highlights map to 1 and description to 2, while null or any other bizType also yields 1.
     */
    public int getGptFieldType() {
        if (TextUtils.equals(bizType, HIGHLIGHTS_TYPE)) {//product highlight
            return 1;
        }
        if (TextUtils.equals(bizType, DESCRIPTION_TYPE)) {//product description
            return 2;
        }
        return 1;
    }

    /**
     * Reads the result info under the same key startGptActivity used to send it, then writes it
     * into the selected editor.
     */
    public final void handleGptResult(Intent data) {
        if (data == null) {
            return;
        }
        GptGenerateResultInfo resultInfo = (GptGenerateResultInfo) data.getSerializableExtra(KEY_LAST_PAGE_RESULT_INFO);
        if (resultInfo == null) {
            return;
        }
        applyGptText(resultInfo);
    }

    /**
     * Skips the dialog when the activity is finishing or destroyed. runOnUiThread runs the dialog
     * code at once if already on the UI thread, otherwise it posts it.
     */
    public final void showGptResult(final GptGenerateResultInfo resultInfo) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        runOnUiThread(() -> showGptSuggestDialog(resultInfo));
    }

    private void showGptSuggestDialog(GptGenerateResultInfo resultInfo) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_gpt_suggestion, null);
        bindGptDialog(dialogView, bottomSheetDialog, resultInfo);
        bottomSheetDialog.setContentView(dialogView);
        // The sheet container's background is made transparent so the inflated layout supplies the
        // visible shape.
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        bottomSheetDialog.show();
        // Touches outside do not dismiss the sheet, so the quit, close, regenerate and keep
        // handlers are the expected ways out.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        Map<String, String> params = new HashMap<>();
        params.putAll(gptPresenter.buildSpmParams(d2.q0));
        // For example, a request recorded at 1000 ms and a dialog shown at 4500 ms report "3500".
        params.put("generateTime", (System.currentTimeMillis() - gptPresenter.getLastRequestTime()) + "");
        trackEvent(0, "page_product_rich_editor_gpt_suggest_dialog_expose",
                params);
    }

    /**
     * Fills the suggestion text and token limits, then wires four buttons: quit and close only
     * dismiss, regenerate reopens the generate page, and keep applies the text.
     */
    public final void bindGptDialog(View dialogView, BottomSheetDialog bottomSheetDialog, GptGenerateResultInfo resultInfo) {
        View quitBt = dialogView.findViewById(R.id.gpt_action_dialog_quit);
        View closeBt = dialogView.findViewById(R.id.gpt_action_dialog_close);
        TextView gptSuggestionTxt = dialogView.findViewById(R.id.gpt_suggestion_content);
        GPTGuideCardView gptSuggestionGua = dialogView.findViewById(R.id.gpt_suggestion_guide_card);
        gptSuggestionGua.setShowLimit(resultInfo.maxTokenCount, resultInfo.usedTokenCount);
        gptSuggestionTxt.setTextIsSelectable(false);
        View regenerateSuggestionBt = dialogView.findViewById(R.id.gpt_action_regenerate);
        View keepSuggestionBt = dialogView.findViewById(R.id.gpt_action_dialog_keep_bt);
        quitBt.setOnClickListener(v -> onGptQuitClick(bottomSheetDialog, v));
        closeBt.setOnClickListener(v -> onGptCloseClick(bottomSheetDialog, v));
        gptSuggestionTxt.setText(resultInfo.gptText);
        regenerateSuggestionBt.setOnClickListener(v -> onGptRegenerateClick(resultInfo, bottomSheetDialog, v));
        keepSuggestionBt.setOnClickListener(v -> onGptKeepClick(resultInfo, bottomSheetDialog, v));
    }

    private void onGptQuitClick(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
        trackEvent(1, "page_product_rich_editor_close_gpt_suggest_dialog",
                gptPresenter.buildSpmParams(d2.r0));
    }

    private void onGptCloseClick(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
        trackEvent(1, "page_product_rich_editor_close_gpt_suggest_dialog",
                gptPresenter.buildSpmParams(d2.r0));
    }

    /**
     * The keywords travel inside resultInfo, so the separate keyword extra is null in this path.
     */
    private void onGptRegenerateClick(GptGenerateResultInfo resultInfo, BottomSheetDialog bottomSheetDialog, View view) {
        resultInfo.gptCurrentKeyWords = preSupposeKeyWords;
        startGptActivity(resultInfo, null, d2.s0);
        bottomSheetDialog.dismiss();
        trackEvent(1, "page_product_rich_editor_click_gpt_dialog_regenerate",
                gptPresenter.buildSpmParams(d2.s0));
    }

    private void onGptKeepClick(GptGenerateResultInfo resultInfo, BottomSheetDialog bottomSheetDialog, View view) {
        applyGptText(resultInfo);
        bottomSheetDialog.dismiss();
        trackEvent(1, "page_product_rich_editor_click_gpt_dialog_keep",
                gptPresenter.buildSpmParams(d2.t0));
    }

    /**
     * Wraps the text in a pre block styled to wrap lines, writes it into the selected editor, and
     * marks that editor as keeping generated content. The edit flag is left untouched.
     */
    public final void applyGptText(GptGenerateResultInfo resultInfo) {
        if (resultInfo == null || TextUtils.isEmpty(resultInfo.gptText)) {
            return;
        }
        String text = String.format("<!DOCTYPE html><html><head><style>\n" +
                "    pre {\n" +
                "        white-space: pre-wrap;\n" +
                "    }\n" +
                "</style></head>" +
                "<body><pre>%s</pre></body>" +
                "</html>", resultInfo.gptText);
        if (isLocalTabSelected) {
            localEditor.setHtml(text);
            localEditor.setTag(R.id.pl_editor_keep_gpt_content, true);
        } else {
            descriptionEditor.setHtml(text);
            descriptionEditor.setTag(R.id.pl_editor_keep_gpt_content, true);
        }
    }

    // eventType 0: exposure event, 1: click event
    public void trackEvent(int eventType, String trackPoint, Map<String, String> params) {
        // bizType goes in first, so a "type" key inside params replaces it. An eventType other
        // than 0 or 1 sends nothing.
        Map<String, String> map = new HashMap<>();
        map.put("type", bizType);
        if (params != null) {
            map.putAll(params);
        }
        if (eventType == 0) {
            UTTrackUtil.commitExposureEvent("Page_Product_Rich_Editor", trackPoint, map);
        } else if (eventType == 1) {
            UTTrackUtil.commitClickEvent("Page_Product_Rich_Editor", trackPoint, map);
        }
    }
}
