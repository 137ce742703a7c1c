/*
 * Collects a feedback text plus up to six photos and submits them. Typing updates a character
 * counter and enables the title-bar submit action only for lengths 10 to 2000. Photos come from a
 * picker and are pruned through a preview screen; both results return through onActivityResult
 * into the shared pictures list that feeds the grid adapter. Submitting with photos while
 * i.d(this) is false first shows a confirm dialog. uploadFeedback then uploads the photos on a
 * background thread and sends the returned values with the text, device id and source to the
 * feedback mtop API.
 */
package com.sc.lazada.me.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.net.AliyunOssFileNetManager;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.qj.b;
import com.microsoft.clarity.tj.i;
import com.microsoft.clarity.yd0.TextAction;
import com.taobao.qui.component.titlebar.CoTitleBar;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackActivity extends AbsBaseActivity implements FeedbackPhotoGridAdapter.Callback {

    /**
     * These request codes let onActivityResult tell a picker result from a preview result.
     */
    public static final int REQUEST_PICK_PHOTO = 1;
    public static final int REQUEST_PREVIEW_PHOTO = 2;
    /**
     * Both bounds are inclusive in afterTextChanged: 10 to 2000 characters enable submit.
     */
    public static final int MIN_CONTENT_LENGTH = 10;
    public static final int MAX_CONTENT_LENGTH = 2000;
    /**
     * The same cap goes to the picker and to the grid adapter.
     */
    public static final int MAX_PHOTO_COUNT = 6;

    /**
     * Replaced wholesale by each picker result and trimmed by preview; its order sets the upload
     * order.
     */
    public ArrayList<String> pictures = new ArrayList<>();
    public TextView countTextView;
    public EditText contentEditText;
    public FeedbackPhotoGridAdapter photoAdapter;
    public TextAction submitAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_feedback);
        // initTitleBar assigns contentEditText, which initView needs for its watcher, so swapping
        // these calls would fail with a null field.
        initTitleBar();
        initView();
    }

    @Override
    public void finish() {
        // The keyboard is hidden after super.finish using contentEditText, so finish relies on
        // onCreate having run.
        super.finish();
        // 关闭页面键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
        }
    }

    public final void initTitleBar() {
        setStatusBarTranslucent();
        CoTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        contentEditText = findViewById(R.id.et_content);

        // One listener serves both dialog buttons; only confirm submits, and cancel just closes
        // the dialog.
        DialogImp.DialogImpListener listener = new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialogImp) {
                dialogImp.dismiss();
                submit(FeedbackActivity.this);
            }

            @Override
            public void onCancel(DialogImp dialogImp) {
            }
        };
        // Built once and reused on every submit tap.
        final DialogImp dialog = new DialogImp.Builder()
                .setContent(getString(R.string.lazada_me_uploadnowifitips))
                .setCancelButton(getString(R.string.lazada_feedback_cancel), listener)
                .setConfirmButton(getString(R.string.lazada_feedback_confirm), listener)
                .build(this);

        submitAction = new TextAction(getString(R.string.lazada_feedback_submit_text),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 有图片且不在 WiFi 下时先弹窗确认
                        if (pictures != null && pictures.size() > 0) {
                            if (!i.d(FeedbackActivity.this)) {
                                dialog.show();
                                return;
                            }
                        }
                        submit(FeedbackActivity.this);
                    }
                });
        titleBar.addRightAction(submitAction);
        // Starts disabled and dimmed until the watcher sees a valid length.
        submitAction.setEnabled(false);
        submitAction.setColor(getResources().getColor(R.color.qn_80ffffff));
    }

    public final void initView() {
        countTextView = findViewById(R.id.txt_count);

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
                // For example, 9 characters leave submit disabled, 10 enable it, and 2001 turn the
                // counter red and disable it again.
                int length = s.length();
                countTextView.setText(length + "/" + MAX_CONTENT_LENGTH);
                countTextView.setTextColor(length > MAX_CONTENT_LENGTH ?
                        getResources().getColor(R.color.qn_ff0000) : getResources().getColor(R.color.qn_8e969c));
                boolean enable = length >= MIN_CONTENT_LENGTH && length <= MAX_CONTENT_LENGTH;
                submitAction.setEnabled(enable);
                submitAction.setColor(enable ? getResources().getColor(R.color.qn_ffffff) : getResources().getColor(R.color.qn_80ffffff));
            }
        });

        RecyclerView grid = findViewById(R.id.grid_picture);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter starts with no data; lists arrive later through setData.
        photoAdapter = new FeedbackPhotoGridAdapter(this, this, null, MAX_PHOTO_COUNT);
        grid.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the current selection stays as it was.
        if (resultCode != Activity.RESULT_OK) return;

        if (data != null) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    // The picker was opened with the current selection, so its result is the full
                    // new list and replaces the old one rather than appending.
                    pictures = data.getStringArrayListExtra("k_photo_list");
                    photoAdapter.setData(pictures);
                    break;
                case REQUEST_PREVIEW_PHOTO:
                    // Preview returns the one deselected path; remove drops its first match and
                    // leaves the list unchanged if the path is absent.
                    String unselected = data.getStringExtra("k_unselected_path");
                    pictures.remove(unselected);
                    photoAdapter.setData(pictures);
                    break;
            }
        }
    }

    public final void uploadFeedback() {
        // Every failure and success branch below hides this progress again.
        showProgress();

        StringBuilder sb = new StringBuilder();
        int size = pictures.size();
        for (int i = 0; i < size; i++) {
            sb.append("http://jdylocal?").append(pictures.get(i));
            if (i < size - 1) sb.append(",");
        }
        final String urls = sb.toString();

        // The upload and the request run off the UI thread, and the request's callbacks close the
        // progress.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> param = new HashMap<>();
                // With no photos the upload is skipped and only the text fields are sent.
                if (StringHelper.isNotEmpty(urls)) {
                    List<com.microsoft.clarity.tj.d> list = AliyunOssFileNetManager.uploadWithConfig(urls, "lsa-feedback-", true);
                    // A null or empty upload result aborts the whole submit: the failure message
                    // is shown and no feedback request is made.
                    if (list != null && list.size() > 0) {
                        JSONArray array = new JSONArray();
                        for (com.microsoft.clarity.tj.d ossFile : list) {
                            // Each uploaded file's a field goes into a JSON array that is sent as
                            // a string under "urls".
                            array.put(ossFile.a);
                        }
                        param.put("urls", array.toString());
                    } else {
                        hideProgress();
                        com.microsoft.clarity.xd0.c.n(FeedbackActivity.this, R.string.lazada_feedback_fail);
                        return;
                    }
                }

                param.put("utdId", UTDevice.getUtdid(com.microsoft.clarity.cj.EnvironmentHelper.getContext()));
                param.put("source", "Android");

                // The text is read on the worker thread at send time, not at tap time.
                EditText editText = getContentEditText(FeedbackActivity.this);
                String content = editText.getText().toString();
                param.put("content", content);
                NetUtil.request("mtop.lazada.lsms.feedback.upload", param, new AbsMtopListener() {
                    @Override
                    public void onResponseError(String retCode, String retMsg, JSONObject data) {
                        hideProgress();
                        com.microsoft.clarity.xd0.c.n(FeedbackActivity.this, R.string.lazada_feedback_fail);
                        // The page stays open after an error, so the user can submit again.
                        setResult(Activity.RESULT_CANCELED);
                    }

                    @Override
                    public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                        Log.d("upload-", "onResponseSuccess: " + data.toString());
                        hideProgress();
                        com.microsoft.clarity.xd0.c.n(FeedbackActivity.this, R.string.lazada_feedback_success);
                        // The OK result is set before finish, which also hides the keyboard.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, "uploadFeedback");



        // This runs right after the background task is scheduled, on every submit, before and
        // regardless of the upload's outcome.
        b.a("", contentEditText.getText().toString());
    }

    @Override
    public void appendPicture() {
        // The picker opens preselected with the current pictures and capped at six, and answers
        // with REQUEST_PICK_PHOTO.
        PhotoPicker.from(this)
                .pickMode(1)
                .rowCount(3)
                .maxCount(MAX_PHOTO_COUNT)
                .setSelected(pictures).startForResult(REQUEST_PICK_PHOTO);
    }

    @Override
    public void previewPicture(String path) {
        // Preview answers with REQUEST_PREVIEW_PHOTO, which removes the deselected path.
        Intent intent = PhotoPreviewActivity.createIntent(this, path, true, false, false);
        startActivityForResult(intent, REQUEST_PREVIEW_PHOTO);
    }

    /**
     * The dialog's confirm button and the submit action both enter the upload through this method.
     */
    public static void submit(FeedbackActivity activity) {
        activity.uploadFeedback();
    }

    public static ArrayList getPictures(FeedbackActivity activity) {
        return activity.pictures;
    }

    /**
     * The upload runnable reads the feedback text through this accessor.
     */
    public static EditText getContentEditText(FeedbackActivity activity) {
        return activity.contentEditText;
    }

    public static TextView getCountTextView(FeedbackActivity activity) {
        return activity.countTextView;
    }

    public static TextAction getSubmitAction(FeedbackActivity activity) {
        return activity.submitAction;
    }
}
