/*
 * Collects a feedback entry made of text, a star rating and up to five pictures, and posts it to a
 * submit endpoint. onCreate builds the views, then reads launch extras, then requests the upload
 * config that later gates picture upload. Text edits and rating changes both rerun
 * updateSubmitState, which enables submit only when both are valid. On submit the pictures are
 * compressed and passed to uploadToOss with that config. The returned URLs go with the rate, text
 * and referer into submitToServer, whose callbacks return to the UI thread to hide progress and
 * either finish or show an error.
 */
package com.sc.lazada.me.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.globalui.feedback.RatingGuide;
import com.global.seller.center.image.api.IImageService;
import com.global.seller.center.image.api.PhotoPicker;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.AliyunOssFileNetManager;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.ph.d;
import com.microsoft.clarity.ph.e;
import com.sc.lazada.R;
import com.microsoft.clarity.tj.i;
import com.sc.lazada.me.feedback.model.FeedbackConfig;
import com.sc.lazada.me.feedback.model.FeedbackUploadManager;
import com.sc.lazada.me.widget.CustomRatingBar;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class NewFeedbackActivity extends AbsBaseActivity implements FeedbackPhotoGridAdapter.Callback {
    private static final String TAG = "NewFeedbackActivity";
    /**
     * Intent extra key for one local picture path that is preselected when the screen opens.
     */
    public static final String INIT_PIC_EXTRA = "init_pic";

    /**
     * Request codes matched in onActivityResult: 1 brings back the picker's full selection, 2
     * brings back one path removed during preview.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_UNSELECT_PHOTO = 2;
    /**
     * Inclusive text length bounds checked by updateSubmitState; the upper bound also turns the
     * counter red when exceeded.
     */
    private static final int MIN_CONTENT_LENGTH = 10;
    private static final int MAX_CONTENT_LENGTH = 300;
    /**
     * The same limit is passed to the picker and the grid adapter, and is shown as the denominator
     * of the image counter.
     */
    private static final int MAX_PICTURE_COUNT = 5;
    /**
     * -1 means no rating has been chosen yet; updateSubmitState keeps submit disabled while it
     * holds.
     */
    private int rateStar = -1;
    private EditText contentEditText;
    private TextView countView;
    private TextView imageCountView;
    private Button submitButton;
    private FeedbackPhotoGridAdapter photoAdapter;
    private CustomRatingBar ratingBar;
    /**
     * Red asterisk put in front of the content and rating titles to mark both as required.
     */
    private String requiredMarkHtml = "<font color='#FF0000'>*</font>";
    /**
     * Shared with the grid adapter at construction; a picker result replaces the whole list, so
     * the adapter must then be handed the new instance.
     */
    private ArrayList<String> selectedPictures = new ArrayList<>();
    /**
     * Stays null until fetchUploadConfig succeeds; while null, uploadToOss returns no URLs and
     * submitToServer sends no domainId.
     */
    private FeedbackConfig feedbackConfig;
    /**
     * Sent as the url field of the submission; a non-empty refererUrl intent extra overrides it.
     */
    private String refererUrl = "seller-app-feedback";

    @Override
    public String getUTPageName() {
        return "Page_Feedback";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.b30.a.m;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_feedback);
        setStatusBarTranslucent();
        // initView must run before initData, because initData calls updateImageCount and
        // ratingBar.setStar on views that initView binds.
        initView();
        initData();
        fetchUploadConfig();
    }

    private void initData(){
        String initPic = getIntent().getStringExtra(INIT_PIC_EXTRA);
        if (!TextUtils.isEmpty(initPic)) {
            selectedPictures.add(initPic);
            updateImageCount();
        }

        String refererUrlRaw = getIntent().getStringExtra("refererUrl");
        if (!TextUtils.isEmpty(refererUrlRaw)) {
            refererUrl = refererUrlRaw;
        }

        // rate_star_num is zero-based: an extra of 2 sets three stars, and the default -1 leaves
        // the bar untouched.
        int rate = getIntent().getIntExtra("rate_star_num", -1);
        if (rate >= 0) {
            ratingBar.setStar(rate + 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the confirmation dialog decides whether the screen closes.
        showBackConfirmDialog();
    }

    private void initView(){
        LazadaTitleBar titleBar = (LazadaTitleBar) findViewById(R.id.title_bar);
        // The title bar's back action goes through onBackPressed so it shows the same confirmation
        // dialog.
        titleBar.setBackActionListener(v -> onBackPressed());
        TextView textContent = (TextView) findViewById(R.id.tv_content);
        String contentTitle = textContent.getText().toString();
        // Html.fromHtml renders the red asterisk before the layout's own title text.
        textContent.setText(Html.fromHtml(requiredMarkHtml + contentTitle));
        contentEditText = (EditText) findViewById(R.id.et_content);
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                updateContentCount(s.length());
                updateSubmitState();
            }
        });
        countView = (TextView) findViewById(R.id.tv_count);
        // Seeds the counter with 0/300 before any text is typed.
        updateContentCount(0);
        imageCountView = (TextView) findViewById(R.id.tv_img_count);
        updateImageCount();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.grid_picture);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter calls back into appendPicture and previewPicture through the Callback
        // interface this activity implements.
        photoAdapter = new FeedbackPhotoGridAdapter(this, this, selectedPictures, MAX_PICTURE_COUNT);
        recyclerView.setAdapter(photoAdapter);

        TextView ratingTitle = (TextView) findViewById(R.id.tv_rating);
        String rating = ratingTitle.getText().toString();
        ratingTitle.setText(Html.fromHtml(requiredMarkHtml + rating));
        ratingBar = (CustomRatingBar) findViewById(R.id.rb_feedback);
        ratingBar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                // Fractional ratings are truncated, so 3.5 becomes 3; any value other than -1
                // counts as rated.
                rateStar = (int) rating;
                updateSubmitState();
            }
        });
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(view -> {
            submit();
        });
        // The first call leaves the button disabled, because the text is empty and rateStar is
        // still -1.
        updateSubmitState();
    }

    /**
     * With a rating set, 9 characters leave submit disabled, 10 to 300 enable it, and 301 disables
     * it again.
     */
    private void updateSubmitState() {
        Editable inputStr = contentEditText.getText();
        int inputLength = 0;
        if (inputStr != null) {
            inputLength = contentEditText.getText().toString().length();
        }
        boolean isInputValid = inputLength >= MIN_CONTENT_LENGTH && inputLength <= MAX_CONTENT_LENGTH;
        boolean isRateValid = rateStar != -1;
        boolean isSubmitEnable = isInputValid && isRateValid;
        submitButton.setEnabled(isSubmitEnable);
        submitButton.setBackground(isSubmitEnable ? getResources().getDrawable(R.drawable.globalui_btn_bg_blue) : getResources().getDrawable(R.drawable.globalui_btn_bg_disable));
    }

    private void updateContentCount(int wordCount) {
        countView.setText(wordCount + "/" + MAX_CONTENT_LENGTH);
        // Only lengths above 300 turn red; typing is not blocked here, so the counter can read,
        // for example, 305/300.
        countView.setTextColor(wordCount > MAX_CONTENT_LENGTH ? getResources().getColor(R.color.qn_ff0000) : getResources().getColor(R.color.qn_8e969c));
    }

    private void updateImageCount() {
        imageCountView.setText("(" + selectedPictures.size() + "/" + MAX_PICTURE_COUNT + ")");
    }

    @Override
    public void appendPicture() {
        // The current selection is passed so the picker opens with those pictures checked; its
        // result arrives under REQUEST_PICK_PHOTO.
        PhotoPicker.from().pickMode(1).rowCount(3).maxCount(MAX_PICTURE_COUNT).setSelected(selectedPictures).startForResult(NewFeedbackActivity.this, REQUEST_PICK_PHOTO);
    }

    @Override
    public void previewPicture(String path) {
        // Opens a preview whose result comes back under REQUEST_UNSELECT_PHOTO, carrying the
        // removed path in k_unselected_path.
        ARouter.getInstance().navigation(IImageService.class).preview(NewFeedbackActivity.this, REQUEST_UNSELECT_PHOTO, path, true, false, false);
    }

    private void showBackConfirmDialog() {
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setContent(getString(R.string.laz_feedback_back_msg));
        // The confirm button carries the back_cancel text and only dismisses; the cancel button
        // carries back_confirm and, in onCancel, closes the screen.
        builder.setConfirmButton(getString(R.string.laz_feedback_back_cancel), null);
        builder.setCancelButton(getString(R.string.laz_feedback_back_confirm), null);
        DialogImp dialogImp = builder.build(this);
        dialogImp.getConfirmButton().setTextColor(getResources().getColor(R.color.oblaren_seller_theme_color));
        TextView cancel = dialogImp.getCancelButton();
        cancel.setTextColor(getResources().getColor(R.color.oblaren_seller_theme_color));
        cancel.setTypeface(Typeface.DEFAULT_BOLD);
        dialogImp.setListener(new DialogImp.DialogImpListener() {
            @Override
            public void onCancel(DialogImp dialog) {
                dialog.dismiss();
                NewFeedbackActivity.this.finish();
            }

            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
            }
        });
        dialogImp.show();
    }

    @Override
    public void finish() {
        super.finish();
        // The soft keyboard attached to the text field's window is hidden after the finish
        // request.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
        }
    }

    private void submit() {
        // When i.c returns false, a long toast with the lazada_app_nonet string is shown and no
        // progress or upload starts.
        if (!i.c(NewFeedbackActivity.this)) {
            com.microsoft.clarity.rl.TipHelper.showLongToast(NewFeedbackActivity.this, getString(R.string.lazada_app_nonet));
            return;
        }
        showProgress();
        // The compress, upload and submit work is handed to ThreadUtils.execute under the name
        // uploadFeedback; the progress indicator stays up until submitToServer's callbacks hide
        // it.
        ThreadUtils.execute(this::uploadAndSubmit, "uploadFeedback");
    }

    private void uploadAndSubmit(){
        List<String> list = new ArrayList<>();
        for (String pic : selectedPictures) {
            // Each picked path is compressed through the image service; results that are null or
            // have an empty a_6 are dropped, so this list can be shorter than the selection.
            d resultModel = ARouter.getInstance().navigation(IImageService.class).compress(e.a(pic));
            if (resultModel != null && !TextUtils.isEmpty(resultModel.a_6)) {
                list.add(resultModel.a_6);
            }
        }
        // The text is read at this point, after compression, so it reflects the field's content
        // when upload begins.
        String answerText = contentEditText.getText().toString();
        List<String> uploadPicList;

        // With no config an empty list comes back, and the submission then carries no images.
        uploadPicList = uploadToOss(list);
        submitToServer(rateStar, answerText, uploadPicList, feedbackConfig, refererUrl);

    }

    private List<String> uploadToOss(List<String> pictures) {
        final List<String> uploadList = new ArrayList<>(pictures.size());
        // A missing config means no upload is attempted; the empty list is returned at once.
        if (feedbackConfig == null) {
            return uploadList;
        }
        // Local paths are passed to the uploader as one comma-separated string
        StringBuilder builder = new StringBuilder();
        for (String picture : pictures) {
            // Three paths a, b and c become "a,b,c," with a trailing comma.
            builder.append(picture).append(",");
        }
        FeedbackUploadManager.doFeedbackUpload(feedbackConfig.getAccessId(), feedbackConfig.getKeyPrefix(), feedbackConfig.getHost(),
                "", feedbackConfig.getPolicy(), feedbackConfig.getSignature(), builder.toString(), new AliyunOssFileNetManager.SsuUploadCallback() {
                    @Override
                    public void callback(List<com.microsoft.clarity.tj.d> failures) {
                        // A null or empty result list shows a toast and adds no URLs.
                        if (failures == null || failures.size() <= 0) {
                            com.microsoft.clarity.rl.TipHelper.showToast(NewFeedbackActivity.this, "upload return list is empty");
                            return;
                        }
                        // URLs are added only when the result count equals the input count; a
                        // partial result adds none.
                        if (failures.size() != pictures.size()) {
                            com.microsoft.clarity.rl.TipHelper.showToast(NewFeedbackActivity.this, "some img upload failed,please try again");
                            return;
                        }
                        for (int i = 0; i < failures.size(); i++) {
                            com.microsoft.clarity.tj.d result = failures.get(i);
                            // Each URL is host + "/" + keyPrefix + the result's b value, so host
                            // H, prefix P/ and b x give H/P/x.
                            String url = feedbackConfig.getHost() + "/" + feedbackConfig.getKeyPrefix() + result.b;
                            uploadList.add(url);
                        }
                    }
                });
        // The callback adds into this same list instance that is returned here.
        return uploadList;
    }

    private void fetchUploadConfig() {
        HashMap<String, String> body = new HashMap<>();

        // The request body is empty; an error response is ignored and leaves feedbackConfig null.
        NetUtil.request("mtop.oblaren.autofeedback.feedback.portal.oss.getConfig", body, new DegradeMtopListener() {
            @Override
            public void onResponseError(String ret, String errorMsg, JSONObject object) {

            }

            @Override
            public void onResponseSuccess(String ret, String data, JSONObject object) {
                // A response without a result object, or one fastjson maps to null, leaves the
                // previous config in place.
                JSONObject result = object.optJSONObject("result");
                if (result == null) {
                    return;
                }
                FeedbackConfig uploadConfig = JSON.parseObject(result.toString(), FeedbackConfig.class);
                if (uploadConfig == null) {
                    return;
                }
                feedbackConfig = uploadConfig;
            }
        });
    }

    private Map<String, String> uploadLocalImages(List<String> localUrls) {
        // Maps each local path to its returned remote URL; paths whose upload failed or returned
        // no model are absent from the map.
        final Map<String, String> urlString = new HashMap<>(localUrls.size());

        // One count per path, released in both the success and the error callback.
        final CountDownLatch downLatch = new CountDownLatch(localUrls.size());

        for (final String localPath : localUrls) {
            try {
                File file = new File(localPath);
                // The whole file is read into a buffer sized by file.length(), cast to int.
                byte[] bytes = new byte[(int) file.length()];
                FileInputStream stream = new FileInputStream(file);
                stream.read(bytes);
                Map<String, String> params = new HashMap<>();
                byte[] buffer = com.microsoft.clarity.zi.c.f(bytes);

                // The bytes returned by com.microsoft.clarity.zi.c.f are sent as a String under
                // the data key.
                params.put("data", new String(buffer));
                NetUtil.requestUpload("mtop.lazada.mobile.ulysses.app.feedback.imageupload", params, new DegradeMtopListener() {
                    @Override
                    public void onResponseSuccess(String ret, String data , JSONObject object) {
                        String imgUrl;
                        if (object != null && object.has("model")) {
                            imgUrl = object.optString("model");
                            if (!TextUtils.isEmpty(imgUrl)) {
                                urlString.put(localPath, imgUrl);
                            }
                        }
                        downLatch.countDown();
                    }
                    @Override
                    public void onResponseError(String ret, String data , JSONObject object) {
                        downLatch.countDown();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Wait up to 30 seconds for all upload responses
        try {
            // await returns false on timeout; that result is ignored and whatever URLs have
            // arrived by then are returned.
            downLatch.await(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlString;
    }

    private void submitToServer(final int rate, final String answerText, List<String> imageUrlList, FeedbackConfig config, String refererUrl){
        com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
        try{
            // A non-empty list is round-tripped through fastjson into a JSON array; otherwise
            // imageUrlList holds the string "[]" rather than an array.
            if (imageUrlList != null && !imageUrlList.isEmpty()) {
                query.put("imageUrlList", JSON.parseArray(JSON.toJSONString(imageUrlList)));
            } else {
                query.put("imageUrlList", "[]");
            }
            query.put("rate", rate);
            query.put("answerText", answerText);
            if (config != null) {
                // domainId is added only when an upload config exists.
                query.put("domainId", "16");
            }
            query.put("url", refererUrl);
            query.put("platform", "asc_app");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> bodyMap = new HashMap<>();
        // The whole query object is serialised into a single form field named query.
        bodyMap.put("query", query.toJSONString());
        NetUtil.requestPost("mtop.oblaren.autofeedback.feedback.portal.submit", bodyMap, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String action, String s, JSONObject dataJson) {
                AppLogger.log(TAG, "onResponseSuccess: " + dataJson.toString());
                NewFeedbackActivity.this.runOnUiThread(() -> {
                    hideProgress();
                    // A rating of 4 or higher first tries RatingGuide; if it shows, the success
                    // toast, RESULT_OK and finish are all skipped.
                    if (rate >= 4) {
                        boolean result = RatingGuide.showIfNeeded(NewFeedbackActivity.this, true);
                        if (result) {
                            return;
                        }
                    }
                    com.microsoft.clarity.rl.TipHelper.showLongToast(NewFeedbackActivity.this, R.string.laz_feedback_succ);
                    setResult(RESULT_OK);
                    NewFeedbackActivity.this.finish();
                });
            }

            @Override
            public void onResponseError(String action, String msg, JSONObject data) {
                AppLogger.log(TAG, "onResponseError: retCode = " + action + ", retMsg = " + msg + ", dataJson = " + data.toString());
                NewFeedbackActivity.this.runOnUiThread(() -> {
                    // UI work is skipped if the activity is already finishing; unlike success,
                    // this path leaves the screen open.
                    if (isFinishing()) {
                        return;
                    }
                    hideProgress();
                    com.microsoft.clarity.rl.TipHelper.showToast(NewFeedbackActivity.this, getString(R.string.lazada_feedback_fail));
                    setResult(RESULT_CANCELED);
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, change nothing.
        if (resultCode != RESULT_OK || data == null){
            return;
        }
        if (requestCode == REQUEST_PICK_PHOTO) {
            // The picker returns the full new selection, which replaces the list and is pushed to
            // the adapter.
            selectedPictures = data.getStringArrayListExtra("k_photo_list");
            photoAdapter.setData(selectedPictures);
            updateImageCount();
        } else if (requestCode == REQUEST_UNSELECT_PHOTO) {
            String unselectedPath = data.getStringExtra("k_unselected_path");
            // Removes the first matching path; a path not in the list leaves it unchanged.
            selectedPictures.remove(unselectedPath);
            photoAdapter.setData(selectedPictures);
            updateImageCount();
        }
    }
}
