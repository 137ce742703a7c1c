/*
 * Runs a screen where the user writes a comment of up to 500 characters and attaches up to five
 * photos as evidence for a reverse-order dispute, then uploads the photos and submits the dispute.
 * onCreate must call setupTitleBar first, because it creates contentEditText and submitAction,
 * which initView and updateSubmitState both use; initData then reads the intent extras. Grid taps
 * come back through appendPicture and previewPicture, whose results in onActivityResult rewrite
 * photoPaths, refresh the adapter and re-check the submit button. Submitting uploads every photo
 * through l.c, and only after all upload callbacks have arrived does it send the dispute request
 * with the uploaded URLs, ids, action type and comment.
 */
package com.sc.lazada.order.reverse.detail.despute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.filebroker.FileBrokerSDK;
import com.global.seller.center.filebroker.entity.FileBrokerUploadResult;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.middleware.core.utils.task.LazGlobalTask;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.p30.a;
import com.microsoft.clarity.tj.i;
import com.microsoft.clarity.tj.l;
import com.microsoft.clarity.w30.b;
import com.microsoft.clarity.yd0.TextAction;
import com.sc.lazada.order.detail.protocol.Item;
import com.taobao.qui.component.titlebar.CoTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProvideEvidenceActivity extends AbsBaseActivity implements ProvideEvidencePhotoGridAdapter.Callback {

    /**
     * 选择照片请求码
     */
    public static final int REQUEST_PICK_PHOTO = 1;

    /**
     * 预览图片请求码
     */
    public static final int REQUEST_PREVIEW_PHOTO = 2;

    /**
     * 最多可以上传5张图片
     */
    public static final int MAX_PHOTO_COUNT = 5;

    /**
     * 选择照片截面方式*
     */
    public static final int PICK_MODE_MULTI = 1;

    /**
     * Created in setupTitleBar and starts disabled; after that only updateSubmitState enables or
     * disables it.
     */
    public TextAction submitAction;

    public TextView countView;

    public static final int MAX_TEXT_LENGTH = 500;

    public EditText contentEditText;

    public ProvideEvidencePhotoGridAdapter photoAdapter;

    /**
     * Local paths of the selected photos. A picker result replaces the whole list, a preview
     * result removes one entry, and the list is also passed to the picker as the current
     * selection.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * Handle returned by the upload call; onDestroy disposes it, so an upload still running when
     * the screen is destroyed is cancelled.
     */
    public Disposable disposable;

    /**
     * Filled from the intent in initData and read when the dispute request is built.
     */
    public Item item;
    public String reverseId;
    public String actionType;
    public String actionText;

    public static final String KEY_ORDER_ITEM_DATA = "key_order_item_data";
    public static final String KEY_ORDER_REVERSE_ID = "key_order_reverse_id";
    public static final String KEY_ORDER_REVERSE_TITLE = "key_order_reverse_title";
    public static final String KEY_ORDER_ITEM_ACTION_TEXT = "key_order_item_action_text";
    public static final String KEY_ORDER_ITEM_ACTION_TYPE = "key_order_item_action_type";



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_order_provide_evidence);
        setupTitleBar();
        initView();
        initData();
    }

    /**
     * If parsing the item JSON throws, the method returns early, so item, actionType and
     * actionText all stay null.
     */
    public final void initData() {
        String jsonString = getIntent().getStringExtra(KEY_ORDER_ITEM_DATA);
        reverseId = getIntent().getStringExtra(KEY_ORDER_REVERSE_ID);
        try {
            item = JSON.parseObject(jsonString,Item.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        actionType = getIntent().getStringExtra(KEY_ORDER_ITEM_ACTION_TYPE);
        actionText = getIntent().getStringExtra(KEY_ORDER_ITEM_ACTION_TEXT);
    }

    public final void initView() {
        countView = findViewById(R.id.txt_count);
        // Assumes setupTitleBar has already assigned contentEditText; the watcher also calls
        // updateSubmitState, which needs submitAction.
        contentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                int textLength = s.length();
                // For example, 12 characters show "12/500"; at 501 the counter turns red and
                // updateSubmitState disables submit.
                countView.setText(textLength + "/" + MAX_TEXT_LENGTH);
                countView.setTextColor(textLength > MAX_TEXT_LENGTH ? getResources().getColor(R.color.qn_ff0000) : getResources().getColor(R.color.qn_8e969c));
                updateSubmitState();
            }
        });

        RecyclerView mRecyclerView = findViewById(R.id.grid_picture);
        // Four columns; the adapter starts with a null list, so at first only the add tile is
        // shown.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new ProvideEvidencePhotoGridAdapter(this, this, null, MAX_PHOTO_COUNT);
        mRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * 判断是否能滚动
     */
    public final boolean canScrollText(EditText editText) {
        // maxScroll is the layout height minus the view height plus the top and bottom compound
        // padding. For example, 400 − 300 + 20 gives 120, and with scrollY 0 the check 0 < 119
        // returns true. A zero maxScroll returns false at once, and a negative one with scrollY 0
        // also ends as false.
        int maxScroll = editText.getLayout().getHeight() - editText.getHeight() + editText.getCompoundPaddingTop() + editText.getCompoundPaddingBottom();
        int scrollY = editText.getScrollY();
        boolean canScroll;
        if (maxScroll == 0) {
            return false;
        }
        if (scrollY > 0 || scrollY < maxScroll - 1) {
            canScroll = true;
        } else {
            canScroll = false;
        }
        return canScroll;
    }

    public final void updateSubmitState() {
        int textLength = contentEditText.getText().length();
        // Submit needs 1 to 500 characters and at least one photo; a null photoPaths counts as no
        // photos.
        boolean enableSubmit = textLength >= 1 && textLength <= MAX_TEXT_LENGTH && photoPaths != null && photoPaths.size() > 0;
        submitAction.setEnabled(enableSubmit);
        submitAction.setColor(enableSubmit ? getResources().getColor(R.color.qn_ffffff):getResources().getColor(R.color.qn_80ffffff));
    }

    /**
     * 上传文件
     */
    public final void submitFeedback() {
        showProgress();
        //上传文件
        StringBuilder urlBuffer = new StringBuilder();
        for (int i = 0; i < photoPaths.size(); i++) {
            urlBuffer.append("http://jdylocal?").append(photoPaths.get(i));
            if (i < photoPaths.size() - 1) {
                urlBuffer.append(",");
            }
        }
        String urlList = urlBuffer.toString();
        final int photoCount = photoPaths.size();
        LazGlobalTask.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                if (StringHelper.isNotEmpty(urlList)) {
                    JSONArray array = new JSONArray();
                    // Counts upload success callbacks. A result with no URL is still counted but
                    // adds nothing to the array, so the array can hold fewer URLs than photoCount.
                    final AtomicInteger uploadedCount = new AtomicInteger(0);
                    disposable = l.c(a.class, "provide_evidence", urlList, true,
                            new FileBrokerSDK.Callback() {
                        @Override
                        public void onSuccess(String channel, FileBrokerUploadResult result) {
                            if (result != null) {
                                if (!TextUtils.isEmpty(result.url)) {
                                    array.put(result.url);
                                }
                            }
                            // With photoCount 3, the first two callbacks return here and the third
                            // builds and sends the request.
                            if (uploadedCount.incrementAndGet() < photoCount) {
                                return;
                            }
                            // The dispute request is built and sent from inside the upload success
                            // callback, so it only runs after every upload reports success.
                            params.put("imageUrls", array.toString());
                            params.put("reverseOrderId", reverseId);
                            JSONArray itemArray = new JSONArray();
                            itemArray.put(item.reverseOrderItemId);
                            params.put("reverseOrderItemId",String.valueOf(item.reverseOrderItemId));
                            params.put("actionType",actionType);
                            params.put("comment",contentEditText.getText().toString());
                            // On success it hides the progress, shows a toast, returns RESULT_OK
                            // and closes; on error it returns RESULT_CANCELED but keeps the screen
                            // open, so the comment and photos stay for another try.
                            NetUtil.sendRequest("mtop.lazada.lsms.reverse.order.dispute.submit", params, new AbsMtopListener() {
                                @Override
                                public void onResponseSuccess(String api, String retMsg, JSONObject responseData) {
                                    Log.d("upload-", "onResponseSuccess: " + responseData.toString());
                                    hideProgress();
                                    com.microsoft.clarity.xd0.c.c(ProvideEvidenceActivity.this, R.string.lazada_global_toast_success, true);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                @Override
                                public void onResponseError(String api, String retMsg, JSONObject errorData) {
                                    hideProgress();
                                    com.microsoft.clarity.xd0.c.n(ProvideEvidenceActivity.this,
                                            R.string.lazada_feedback_fail);
                                    setResult(RESULT_CANCELED);
                                }
                            });
                        }

                        @Override
                        public void onFail(String channel, Throwable throwable) {
                            // An upload failure or timeout hides the progress and shows a message,
                            // and no dispute request is sent.
                            hideProgress();
                            com.microsoft.clarity.xd0.c.n(ProvideEvidenceActivity.this,
                                    R.string.lazada_feedback_fail);
                        }

                        @Override
                        public void onTimeout(String channel, Throwable throwable) {
                            hideProgress();
                            com.microsoft.clarity.xd0.c.o(ProvideEvidenceActivity.this, "time out");
                        }
                    });
                }
            }
        }, "uploadFeedback");
    }

    /**
     * Besides the title, this creates contentEditText and submitAction, which is why onCreate runs
     * it before initView.
     */
    public final void setupTitleBar() {
        setStatusBarTranslucent();
        CoTitleBar titleBar = findViewById(R.id.title_bar);
        String title = getIntent().getStringExtra(KEY_ORDER_REVERSE_TITLE);
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        contentEditText = findViewById(R.id.et_content);
        contentEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the text can scroll, the parent is stopped from intercepting touches so a
                // drag scrolls the text, and it is released on ACTION_UP. Returning false lets the
                // EditText still handle the event.
                if (v == contentEditText && canScrollText(contentEditText)) {
                    // 事件交由edittext处理
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }

        });
        DialogImp.DialogImpListener dialogListener = new DialogImp.DialogImpListener() {

            @Override
            public void onConfirm(DialogImp dialogImp) {
                dialogImp.dismiss();
                submitFeedback();
            }

            @Override
            public void onCancel(DialogImp dialogImp) {}
        };
        // Built once and reused; confirm dismisses it and then submits, and cancel does nothing.
        final DialogImp dialog = new DialogImp.Builder()
                .setContent(getString(R.string.lazada_me_uploadnowifitips))
                .setCancelButton(getString(R.string.lazada_global_cancel), dialogListener)
                .setConfirmButton(getString(R.string.lazada_global_confirm), dialogListener)
                .build(this);
        submitAction = new TextAction(getString(R.string.lazada_global_submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With photos selected and i.d returning false, the user must confirm in the
                // dialog first; in every other case submission starts directly.
                if (photoPaths != null && photoPaths.size() > 0 && !i.d(ProvideEvidenceActivity.this)) {
                    dialog.show();
                } else {
                    //提交反馈
                    submitFeedback();
                }
            }
        });
        titleBar.addRightAction(submitAction);
        // Starts disabled with the half-transparent colour until updateSubmitState finds text and
        // a photo.
        submitAction.setEnabled(false);
        submitAction.setColor(getResources().getColor(R.color.qn_80ffffff));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK_PHOTO:
                // 刷新图片列表
                photoPaths = data.getStringArrayListExtra("k_photo_list");
                photoAdapter.setData(photoPaths);
                updateSubmitState();
                break;
            case REQUEST_PREVIEW_PHOTO: {
                // The preview returns the path the user deselected, and only that entry is
                // removed.
                String unselectedPath = data.getStringExtra("k_unselected_path");
                photoPaths.remove(unselectedPath);
                photoAdapter.setData(photoPaths);
                updateSubmitState();
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, b.p,null);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_return_order_evidence");
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard using the edit text's window token after the screen is closed.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void appendPicture() {
        // Multi-select picker with 3 per row, capped at MAX_PHOTO_COUNT and pre-selected with
        // photoPaths; its result comes back under REQUEST_PICK_PHOTO.
        PhotoPicker.from(this)
                .pickMode(PICK_MODE_MULTI)
                .rowCount(3)
                .maxCount(MAX_PHOTO_COUNT)
                .setSelected(photoPaths)
                .startForResult(REQUEST_PICK_PHOTO);
    }

    @Override
    public void previewPicture(String path) {
        // Opens the preview at the tapped path; the returned deselection arrives under
        // REQUEST_PREVIEW_PHOTO.
        Intent intent = PhotoPreviewActivity.createIntent(this, path, true, false, false);
        startActivityForResult(intent, REQUEST_PREVIEW_PHOTO);
    }
}
