/*
 * Lets a seller reject one return order item by giving a comment of 1 to 500 characters, 1 to 5
 * photos and a reason picked in OrderRejectReasonListActivity. onCreate must call setupViews
 * before initView, because initView attaches a watcher to commentEdit, which setupViews finds.
 * Every change to the comment, the photos or the reason goes through updateSubmitState, which
 * enables the title-bar submit action only when all three are valid. Submitting opens a confirm
 * dialog and, for pictures, a possible second dialog. The photos are then uploaded on a background
 * thread, and the mtop submit request is sent only after every upload has reported success. On
 * success the activity finishes with RESULT_OK.
 */
package com.sc.lazada.order.reverse.detail.reject;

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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.filebroker.FileBrokerSDK;
import com.global.seller.center.filebroker.entity.FileBrokerUploadResult;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.kit.impl.SoftKeyBoardListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.nc.h;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.p30.a;
import com.microsoft.clarity.tj.l;
import com.microsoft.clarity.v30.j;
import com.microsoft.clarity.w30.b;
import com.microsoft.clarity.yd0.TextAction;
import com.microsoft.clarity.zi.i;
import com.sc.lazada.order.detail.protocol.Item;
import com.sc.lazada.order.reverse.detail.despute.ProvideEvidencePhotoGridAdapter;
import com.sc.lazada.order.widgets.OrderDialogImp;
import com.taobao.qui.component.titlebar.CoTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderRejectActivity extends AbsBaseActivity implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener, ProvideEvidencePhotoGridAdapter.Callback {

    /**
     * Extra holding the item as a JSON string, parsed with fastjson into item.
     */
    public static final String EXTRA_ORDER_ITEM_DATA = "order_item_data";

    /**
     * Extra sent unchanged as actionType in the submit request.
     */
    public static final String EXTRA_ACTION_TYPE = "key_order_item_action_type";

    /**
     * Extra text used as the title of both confirmation dialogs.
     */
    public static final String EXTRA_ACTION_TEXT = "key_order_item_action_text";

    public static final String EXTRA_REVERSE_ID = "key_order_reverse_id";

    public static final String EXTRA_REVERSE_TITLE = "key_order_reverse_title";

    public static final String EXTRA_SELECT_REASON_ID = "order_item_reject_select_reason_id";

    /**
     * Extra holding the reason list as a string, forwarded unchanged to the reason-picker
     * activity.
     */
    public static final String EXTRA_SELECT_REASON_INFO = "order_item_reject_select_reason_info";

    public static final int MAX_PICTURE_COUNT = 5;

    /**
     * Comment limit: the counter turns red above it and submit is disabled, but typing past it is
     * not blocked.
     */
    public static final int MAX_COMMENT_LENGTH = 500;

    public static final int PICK_MODE = 1;

    public static final int REQUEST_PICK_PHOTO = 1;

    public static final int REQUEST_PREVIEW_PHOTO = 2;

    public static final int REQUEST_SELECT_REASON = 3;

    public TextAction submitAction;

    public Item item;

    public ScrollView scrollView;

    public h keyboardHelper;

    public EditText commentEdit;

    public TextView countText;

    public ProvideEvidencePhotoGridAdapter pictureAdapter;

    /**
     * Local paths of the selected photos. The picker result replaces this list, and a preview
     * result removes one entry from it.
     */
    public ArrayList<String> pictures = new ArrayList<>();

    /**
     * Handle for the running upload, disposed in onDestroy.
     */
    public Disposable uploadDisposable;
    public String reverseId;
    public String actionType;
    public String actionText;
    /**
     * Set only from the reason picker's result, and required before submit is enabled.
     */
    public String reasonId;
    public String reasonText;


    @Override
    public void finish() {
        // The keyboard is hidden using commentEdit's window token, so finish must not run before
        // setupViews has assigned commentEdit.
        super.finish();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_order_reject_main);
        setupViews();
        initView();
        initData();
    }


    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, b.n,null);
    }


    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_return_order_reject");
    }


    /**
     * Reads the intent extras and binds the item to its container view. The reason row opens the
     * picker with the current reasonId, and the result comes back as REQUEST_SELECT_REASON.
     */
    public final void initData() {
        Intent intent = getIntent();
        String strItem = intent.getStringExtra(EXTRA_ORDER_ITEM_DATA);
        reverseId = intent.getStringExtra(EXTRA_REVERSE_ID);
        try {
            item = JSON.parseObject(strItem, Item.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A parse failure for item is only printed, leaving item null for the later binding and
        // submit.
        actionType = getIntent().getStringExtra(EXTRA_ACTION_TYPE);
        actionText = getIntent().getStringExtra(EXTRA_ACTION_TEXT);
        String reasonInfo = intent.getStringExtra(EXTRA_SELECT_REASON_INFO);
        View divider = findViewById(R.id.order_reject_item_container);
        j.c(divider, item,false);
        View reasonLayout = findViewById(R.id.order_reason_container);
        reasonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderRejectActivity.this, OrderRejectReasonListActivity.class);
                intent.putExtra("key_order_reason_list", reasonInfo);
                intent.putExtra("key_order_reject_reason_id", reasonId);
                startActivityForResult(intent, REQUEST_SELECT_REASON);
            }
        });
    }

    public final void initView() {
        countText = (TextView) findViewById(R.id.txt_count);
        // Updates the count text, for example "12/500", on every edit and colours it red once the
        // length passes MAX_COMMENT_LENGTH. It then re-checks whether submit may be enabled.
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                int currCount = s.length();
                countText.setText(currCount + "/" + MAX_COMMENT_LENGTH);
                if (currCount > MAX_COMMENT_LENGTH) {
                    countText.setTextColor(getResources().getColor(R.color.qn_ff0000));
                } else {
                    countText.setTextColor(getResources().getColor(R.color.qn_8e969c));
                }
                updateSubmitState();
            }
        });
        RecyclerView providePhotoGrid = (RecyclerView) findViewById(R.id.grid_picture);
        // The photo grid has four columns, and its adapter is capped at MAX_PICTURE_COUNT photos
        // with this activity as the callback for adding and previewing.
        providePhotoGrid.setLayoutManager(new GridLayoutManager(this, 4));
        pictureAdapter = new ProvideEvidencePhotoGridAdapter(this, this, null, MAX_PICTURE_COUNT);
        providePhotoGrid.setAdapter(pictureAdapter);
    }

    /**
     * Sets up the title bar, keyboard listener, comment field and submit action. The submit action
     * starts disabled in the dim colour until updateSubmitState enables it.
     */
    public final void setupViews() {
        setStatusBarTranslucent();
        CoTitleBar titleBar = (CoTitleBar) findViewById(R.id.title_bar);
        String reverseTitle = getIntent().getStringExtra(EXTRA_REVERSE_TITLE);
        if (!TextUtils.isEmpty(reverseTitle)) {
            titleBar.setTitle(reverseTitle);
        }

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        keyboardHelper = new h(scrollView);
        SoftKeyBoardListener.setListener(this, this);
        commentEdit = (EditText) findViewById(R.id.et_content);
        // While the comment can scroll, the parent ScrollView is told not to intercept the
        // gesture, so the drag scrolls the text. On ACTION_UP interception is allowed again, and
        // returning false leaves normal EditText handling in place.
        commentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == commentEdit) {
                    if (canScrollComment(commentEdit)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Submit first shows a confirm dialog showing the item. Only its confirm button goes on to
        // checkNetworkAndSubmit, and its cancel button just dismisses it.
        submitAction = new TextAction(getString(R.string.lazada_global_submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDialogImp.DialogImpListener listener = new OrderDialogImp.DialogImpListener() {
                    @Override
                    public void onCancel(OrderDialogImp dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(OrderDialogImp dialog) {
                        checkNetworkAndSubmit();
                    }
                };
                OrderDialogImp.Builder builder = new OrderDialogImp.Builder();
                builder.setTitle(actionText);
                builder.setContent(getString(R.string.lazada_order_reject_toast));
                builder.setCancel(getResources().getString(R.string.lazada_global_cancel), listener);
                builder.setConfirm(getResources().getString(R.string.lazada_global_confirm), listener);
                OrderDialogImp dialog = builder.build(OrderRejectActivity.this);
                j.c(dialog.getContentView(),item,true);
                dialog.show();
            }
        });
        titleBar.addRightAction(submitAction);
        submitAction.setEnabled(false);
        submitAction.setColor(getResources().getColor(R.color.qn_80ffffff));
    }


    /**
     * Keyboard height changes are passed to keyboardHelper, which was built around the ScrollView
     * in setupViews.
     */
    @Override
    public void keyBoardShow(int height) {
        i.c("keyBoardShow height=" + height);
        keyboardHelper.c(height);
        keyboardHelper.d();
    }

    @Override
    public void keyBoardHide(int height) {
        i.c("keyBoardHide height=" + height);
        keyboardHelper.b();
    }


    /**
     * The scroll range is the text layout height minus the field's inner height. For example, a
     * 600 layout in a 300 field with 20 top and 20 bottom padding gives 600 - 260 = 340, and at
     * scrollY 0 it returns true because 0 < 339. For short text, such as a 100 layout, the range
     * is -160, both tests fail and it returns false.
     */
    public final boolean canScrollComment(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        } else {
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data leave the state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO: {
                    // Replaces the list with the picker's full selection, which already includes
                    // earlier picks because setSelected passed them to the picker. The result may
                    // be null, and updateSubmitState then keeps submit disabled.
                    pictures = data.getStringArrayListExtra("k_photo_list");
                    pictureAdapter.setData(pictures);
                    updateSubmitState();
                    break;
                }
                case REQUEST_SELECT_REASON: {
                    reasonId = data.getStringExtra("key_order_reject_reason_id");
                    reasonText = data.getStringExtra("key_order_reject_reason_text");
                    showReason(reasonId, reasonText);
                    updateSubmitState();
                    break;
                }
                case REQUEST_PREVIEW_PHOTO: {
                    // The preview returns the single path the user deselected, and removing it
                    // keeps pictures and the grid in step.
                    String unSelectedPath = data.getStringExtra("k_unselected_path");
                    pictures.remove(unSelectedPath);
                    pictureAdapter.setData(pictures);
                    updateSubmitState();
                    break;
                }
            }
        }
    }

    @Override
    public void appendPicture() {
        // Opens the picker in three rows, capped at five photos, with the current photos
        // preselected.
        PhotoPicker.from(this)
                .pickMode(PICK_MODE)
                .rowCount(3)
                .maxCount(MAX_PICTURE_COUNT)
                .setSelected(pictures)
                .startForResult(REQUEST_PICK_PHOTO);
    }

    @Override
    public void previewPicture(String url) {
        startActivityForResult(PhotoPreviewActivity.createIntent(this, url, true, false, false), REQUEST_PREVIEW_PHOTO);
    }

    /**
     * Submit is enabled only when the comment has 1 to 500 characters, at least one photo is
     * selected and a reason is chosen. For example, 501 characters disables it whatever else is
     * set.
     */
    public final void updateSubmitState() {
        boolean enable = false;
        boolean commentValid = commentEdit.getText().length() >= 1 && commentEdit.getText().length() <= MAX_COMMENT_LENGTH;
        if (commentValid) {
            enable = pictures != null && pictures.size() > 0 && !TextUtils.isEmpty(reasonId);
        }
        submitAction.setEnabled(enable);
        submitAction.setColor(enable ?
                getResources().getColor(R.color.qn_ffffff)
                : getResources().getColor(R.color.qn_80ffffff));
    }

    public final void checkNetworkAndSubmit() {
        // When photos are selected and the i.d check returns false, a second dialog asks before
        // uploading, and only its confirm button continues. Otherwise the upload starts directly.
        if (pictures != null && pictures.size() > 0 && !com.microsoft.clarity.tj.i.d(this)) {
            DialogImp.DialogImpListener listener = new DialogImp.DialogImpListener() {
                @Override
                public void onConfirm(DialogImp dialog) {
                    dialog.dismiss();
                    uploadPicturesAndSubmit();
                }

                @Override
                public void onCancel(DialogImp dialog) {
                }
            };
            new DialogImp.Builder()
                    .setContent(getString(R.string.lazada_me_uploadnowifitips))
                    .setTitle(actionText)
                    .setCancelButton(getString(R.string.lazada_global_cancel), listener)
                    .setConfirmButton(getString(R.string.lazada_global_confirm), listener)
                    .build(this).show();
        } else {
            uploadPicturesAndSubmit();
        }
    }

    /**
     * Joins the photo paths into one comma-separated string, each path prefixed with a fixed
     * marker. For example, two paths give "marker?p1,marker?p2". The string goes to l.c on a
     * background thread, and each callback reports one upload.
     */
    public final void uploadPicturesAndSubmit() {
        showProgress();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pictures.size(); i++) {
            sb.append("http://jdylocal?").append(pictures.get(i));
            if (i < pictures.size() - 1) {
                sb.append(",");
            }
        }
        String urls = sb.toString();
        // The count is captured before the thread starts, so later changes to pictures do not
        // change how many uploads are awaited.
        final int pictureCount = pictures.size();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                if (StringHelper.isNotEmpty(urls)) {
                    final JSONArray jsonArray = new JSONArray();
                    // Counts success callbacks across uploads. Only the callback that raises it to
                    // pictureCount builds and sends the request, so with three photos the first
                    // two return early.
                    final AtomicInteger uploadedCount = new AtomicInteger(0);
                    uploadDisposable = l.c(a.class, "order_reject", urls
                            , true, new FileBrokerSDK.Callback() {
                                @Override
                                public void onTimeout(String traceId, Throwable error) {
                                    hideProgress();
                                    com.microsoft.clarity.xd0.c.o(OrderRejectActivity.this, "time out");
                                }

                                @Override
                                public void onSuccess(String traceId, FileBrokerUploadResult result) {
                                    // A success without a URL still counts toward pictureCount,
                                    // but adds nothing to imageUrls.
                                    if (result != null) {
                                        if (!TextUtils.isEmpty(result.url)) {
                                            jsonArray.put(result.url);
                                        }
                                    }
                                    if (uploadedCount.incrementAndGet() < pictureCount) {
                                        return;
                                    }
                                    // The request sends the item's single reverseOrderItemId as a
                                    // one-element JSON array, along with the uploaded URLs,
                                    // reverse id, action type, reason and comment text.
                                    map.put("imageUrls", jsonArray.toString());
                                    map.put("reverseOrderId", reverseId);
                                    JSONArray idArray = new JSONArray();
                                    idArray.put(item.reverseOrderItemId);
                                    map.put("reverseOrderItemIds", idArray.toString());
                                    map.put("actionType", actionType);
                                    map.put("reasonId", reasonId);
                                    map.put("comment", commentEdit.getText().toString());

                                    NetUtil.o("mtop.lazada.lsms.reverse.order.submit", map, new AbsMtopListener() {
                                        @Override
                                        public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                                            Log.d("order-upload-", "onResponseSuccess: " + data.toString());
                                            hideProgress();
                                            com.microsoft.clarity.xd0.c.c(OrderRejectActivity.this, R.string.lazada_global_toast_success, true);
                                            // RESULT_OK tells the caller the rejection went
                                            // through before the activity closes.
                                            setResult(RESULT_OK);
                                            finish();
                                        }


                                        @Override
                                        public void onResponseError(String retCode, String retMsg, JSONObject data) {
                                            hideProgress();
                                            com.microsoft.clarity.xd0.c.n(OrderRejectActivity.this, R.string.opt_failed_try_later);
                                            // On error the activity stays open with its inputs, so
                                            // the user can submit again.
                                            setResult(RESULT_CANCELED);
                                        }
                                    });
                                }

                                @Override
                                public void onFail(String traceId, Throwable error) {
                                    hideProgress();
                                    com.microsoft.clarity.xd0.c.n(OrderRejectActivity.this, R.string.lazada_feedback_fail);
                                }
                            });
                }
            }
        }, "uploadFeedback");
    }


    /**
     * Shows the chosen reason text below the reason row and stores its id for updateSubmitState
     * and the submit request.
     */
    public final void showReason(String reasonId, String reasonText) {
        TextView reasonValue = (TextView) findViewById(R.id.order_reason_value);
        reasonValue.setText(reasonText);
        reasonValue.setVisibility(View.VISIBLE);
        this.reasonId = reasonId;
    }

    @Override
    public void setStatusBarTranslucent() {
        super.setStatusBarTranslucent();
        // After the base translucent setup, the layout is extended under the status bar with
        // stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
