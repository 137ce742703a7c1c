/*
 * Shows one buyer Q&A conversation: a product header, the buyer's details and a list of questions.
 * The presenter loads them using the conversation id, status and keyword from the launching
 * Intent. Results come back through the callback interfaces this Activity implements: obtainDetail
 * fills the views, and doSaveAction updates the bookmark toggle. Local events of types 35 and 36
 * show or hide the action button. Question ids returned from a child screen are remembered, and
 * matching questions are filtered out of every later reload.
 */
package com.zalnotra.msg.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.view.CircleImageView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.global.seller.center.router.api.INavigatorService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalnotra.msg.ui.dto.GuideLineDto;
import com.zalnotra.msg.ui.dto.QnaDetailResponse;
import com.zalnotra.msg.ui.presenter.IQnaPresenter;
import com.zalnotra.msg.ui.presenter.QnaPresenter;
import com.zalnotra.msg.ui.view.adapter.GuideLineAdapter;
import com.zalnotra.msg.ui.view.adapter.QaDetailListAdapter;
import com.microsoft.clarity.ix.a;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.wx.l;
import com.microsoft.clarity.yx.b;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QADetailActivity extends AbsBaseActivity implements View.OnClickListener, ILocalEventCallback,
        IQnaGuideLineCallback, IQnaDetailCallback, IQnaSaveCallback {

    /**
     * Only a result with this request code and result code 153 triggers a reload in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_QUESTION = 0x88;
    /**
     * Alpha 51 of 255, about 20 percent, applied to black as the status-bar fallback below API 23.
     */
    public static final int DISABLED_ALPHA = 51;


    public String conversationId;
    public String status;
    public String keyword;
    public RecyclerView questionList;
    /**
     * The latest successful response. onClick reads its bookmarked flag, and doSaveAction updates
     * that flag.
     */
    public QnaDetailResponse detail;
    public IQnaPresenter presenter;
    public QaDetailListAdapter listAdapter;
    public RoundImageView itemImageView;
    public TextView productNameView;
    public ImageView saveView;
    public CircleImageView buyerAvatarView;
    public TextView buyerNameView;
    public TextView unreadCountView;
    public TextView actionView;
    public LazadaTitleBar titleBar;
    /**
     * Ids collected in onActivityResult. They build up for the Activity's lifetime, and each
     * reload drops questions with a matching id.
     */
    public List<String> removedQuestionIds;
    public ViewGroup headSpuLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(Color.TRANSPARENT);
        setLightStatusBars(true);
        setContentView(com.sc.lazada.R.layout.activity_qa_detail);
        com.microsoft.clarity.qi.a.b().h(this);
        // initView must run before initData, because the search initData starts ends in
        // obtainDetail, which writes to the views initView looks up.
        initView();
        initData();
    }

    /**
     * Below API 23 the status-bar icons cannot be made dark, so a transparent bar becomes black at
     * alpha 51 to keep the white icons readable. For example, Color.TRANSPARENT on API 22 gives
     * 0x33000000. Every other color, and every color on newer APIs, passes through unchanged.
     */
    public final int resolveStatusBarColor(int color) {
        if (color == Color.TRANSPARENT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return ColorUtils.setAlphaComponent(Color.BLACK, DISABLED_ALPHA);
        }

        return color;
    }

    /**
     * Passing true asks for dark status-bar icons, matching the transparent bar onCreate sets over
     * a light page.
     */
    public void setLightStatusBars(boolean lightStatusBars) {
        Window window = getWindow();
        WindowInsetsControllerCompat insetsControllerCompat =
                WindowCompat.getInsetsController(window, window.getDecorView());
        if (insetsControllerCompat != null) {
            insetsControllerCompat.setAppearanceLightStatusBars(lightStatusBars);
        }
    }

    public void applyStatusBarColor(int color) {
        Window window = getWindow();
        window.setStatusBarColor(resolveStatusBarColor(color));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.microsoft.clarity.qi.a.b().i(this);
    }

    @Override
    public void onEvent(LocalMessage message) {
        if (message == null) {
            return;
        }
        int type = message.getType();
        switch (type) {
            case 35:
                actionView.setVisibility(View.VISIBLE);
                break;
            case 36:
                actionView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public final void initData() {
        // Without a conversation id the page shows a toast and finishes before any presenter
        // exists. Status and keyword may be null and are passed on as they are.
        conversationId = getIntent().getStringExtra("conversation_id");
        if (TextUtils.isEmpty(conversationId)) {
            TipHelper.showToast(this, getString(com.sc.lazada.R.string.qa_detail_miss_conversion));
            finish();
            return;
        }

        status = getIntent().getStringExtra("status");
        keyword = getIntent().getStringExtra("keyword");
        presenter = new QnaPresenter();
        presenter.searchQaDetail(conversationId, status, keyword, this);
        removedQuestionIds = new ArrayList<>();
    }

    public final void initView() {
        titleBar = findViewById(com.sc.lazada.R.id.title_bar);
        titleBar.setPadding(0, 0, 0, 0);


        questionList = findViewById(com.sc.lazada.R.id.qa_detail_list);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new QaDetailListAdapter(this);
        questionList.setAdapter(listAdapter);
        listAdapter.setGuideLineCallback(this);
        itemImageView = findViewById(com.sc.lazada.R.id.qa_detail_message_item_img);
        productNameView = findViewById(com.sc.lazada.R.id.qa_detail_message_item_product_name);
        saveView = findViewById(com.sc.lazada.R.id.qa_detail_message_item_save_action);
        buyerAvatarView = findViewById(com.sc.lazada.R.id.qa_detail_buyer_head);
        buyerNameView = findViewById(com.sc.lazada.R.id.qa_detail_buyer_name);
        unreadCountView = findViewById(com.sc.lazada.R.id.qa_detail_unread_num);
        actionView = findViewById(com.sc.lazada.R.id.qa_detail_action);
        actionView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        headSpuLayout = findViewById(com.sc.lazada.R.id.qa_head_spu_layout);
    }

    @Override
    public void obtainDetail(boolean success, QnaDetailResponse data, String message) {
        if (!success) {
            return;
        }
        if (data == null) {
            return;
        }

        detail = data;
        bindItemHeader(data);
        removeHiddenQuestions(data);
        bindBuyerInfo(data);
        listAdapter.setData(data.questions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_QUESTION == requestCode && 153 == resultCode) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("question_id"))) {
                removedQuestionIds.add(data.getStringExtra("question_id"));
            }
            presenter.searchQaDetail(conversationId, status, keyword, this);
        }
    }

    /**
     * With unreplyQuestionCount 3, the counter shows qa_new formatted with 3. With 0 or less, the
     * counter is hidden.
     */
    public final void bindBuyerInfo(QnaDetailResponse data) {
        buyerNameView.setText(data.customerName);
        Phenix.instance().load(data.customerAvatar).into(buyerAvatarView);
        if (data.unreplyQuestionCount > 0) {
            unreadCountView.setText(String.format(getString(com.sc.lazada.R.string.qa_new),
                    data.unreplyQuestionCount));
        } else {
            unreadCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes questions in place from data.questions, stepping i back after each removal so the
     * element that moved into slot i is checked too. For example, with questions A, B, C and ids B
     * and C removed: B goes at i=1, C shifts to index 1, and i drops to 0. The loop then checks
     * index 1 again and removes C. Null entries are kept.
     */
    public final void removeHiddenQuestions(QnaDetailResponse data) {
            if (data == null || data.questions == null) {
                return;
            }
            if (removedQuestionIds.isEmpty()) {
                return;
            }

            for (int i = 0; i < data.questions.size(); i++) {
                if (data.questions.get(i) != null && removedQuestionIds.contains(data.questions.get(i).questionId)) {
                    data.questions.remove(i);
                    i--;
                }
            }
    }


    /**
     * The bookmark icon's selected state mirrors data.bookmarked, and the icon is hidden whenever
     * a.a returns true for the launch status.
     */
    public final void bindItemHeader(QnaDetailResponse data) {
        Phenix.instance().load(data.itemImage).into(itemImageView);
        productNameView.setText(data.itemName);
        saveView.setSelected(data.bookmarked);
        // The lambda captures this response, so after a reload the listener is replaced with one
        // holding the new itemUrl.
        headSpuLayout.setOnClickListener(v -> openItemUrl(data, v));
        saveView.setVisibility(a.a(status) ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens itemUrl through the INavigatorService that ARouter supplies.
     */
    private void openItemUrl(QnaDetailResponse data, View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class).navigate(this, data.itemUrl);
    }

    @Override
    public void onClick(View v) {
        if (v == saveView) {
            showLazLoading();
            boolean oldStatus = false;
            if (detail != null) {
                oldStatus = detail.bookmarked;
            }
            presenter.doSaveAction(conversationId, !oldStatus, this);
        } else if (v == actionView) {
            b.a("Page_Qna", "qna_replied", null, "");
            EventBus.getDefault().q(new com.microsoft.clarity.xx.a());
        }
    }

    @Override
    public void clickGuideLine() {
        if (l.a().d() == null || l.a().d().isEmpty()) {
            return;
        }

        showGuideLineDialog();
    }

    public final void showGuideLineDialog() {
        // A dialog cannot be shown on a finishing or destroyed Activity, so the sheet is skipped
        // then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        BottomSheetDialog dHeight = new BottomSheetDialog(this);
        View contentView = getLayoutInflater().inflate(com.sc.lazada.R.layout.view_guide_line, null);
        handleDialogView(contentView, dHeight);
        dHeight.setContentView(contentView);
        // This runs after setContentView, which places the content inside the design_bottom_sheet
        // view. Clearing that view's background lets the inflated layout's own background show.
        dHeight.getWindow().findViewById(com.sc.lazada.R.id.design_bottom_sheet)
                .setBackgroundColor(Color.TRANSPARENT);
        dHeight.show();
    }


    /**
     * Dismisses only a dialog that is non-null and still showing, so repeated taps on close do
     * nothing.
     */
    public static void dismissDialog(BottomSheetDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void handleDialogView(View contentView, BottomSheetDialog dialog) {
        contentView.findViewById(com.sc.lazada.R.id.guide_line_view_close).setOnClickListener((view) -> {
            dismissDialog(dialog, view);
        });

        RecyclerView dialogView = contentView.findViewById(com.sc.lazada.R.id.guide_line_view_list);

        dialogView.setLayoutManager(new LinearLayoutManager(this));
        AbsListAdapter<GuideLineDto> adapter = new GuideLineAdapter(this);
        dialogView.setAdapter(adapter);
        adapter.setData(l.a().d());
    }

    @Override
    public void doSaveAction(boolean success, boolean saved, String message) {
        hideLazLoading();
        if (!success) {
            TipHelper.showToast(this, message);
        } else {
            if (detail != null) {
                detail.bookmarked = saved;
            }
            saveView.setSelected(saved);
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_Qna_Detail";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.yx.a.k_3;
    }

    @Override
    public String getEventType() {
        return "qa_detail_page";
    }
}
