package com.global.seller.center.onboarding;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.onboarding.beans.ResultBean;
import com.global.seller.center.onboarding.beans.TodoAction;
import com.global.seller.center.router.api.INavigatorService;
import com.global.seller.center.share.api.IShareService;
import com.global.seller.center.share.api.ProductInfo;

import tracking.AppTracker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import event.AddressEvent;

import api.AddressApi;

import service.ServiceLocator;

public class AddSuccessActivity extends AbsBaseActivity {

    /**
     * These fields are filled from the launching intent's extras in onCreate; each stays null when
     * its extra is missing or the intent itself is null.
     */
    public String todoType;
    public String url;
    public String imgUrl;
    public String title;
    public String itemId;
    public String bizData;
    public String auditStatus;
    /**
     * The view fields are bound in initViews. The response callback in loadPageData writes to
     * them, so initViews has to run before it.
     */
    public TextView titleView;
    public TextView descView;
    public TextView tipView;
    public LinearLayout contentLayout;
    public Button backButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_success);
        getWindow().setBackgroundDrawable(null);

        setStatusBarTranslucent();
        Intent intent = getIntent();
        if (intent != null) {
            todoType = intent.getStringExtra(OnboardingConstants.KEY_TODO_TYPE);
            itemId = intent.getStringExtra("itemId");
            url = intent.getStringExtra("Url");
            imgUrl = intent.getStringExtra("imgUrl");
            title = intent.getStringExtra("title");
            bizData = intent.getStringExtra("bizData");
            auditStatus = intent.getStringExtra("auditStatus");
        }

        // initViews comes first so that hasItemId already drives button visibility and the views
        // exist when the response arrives.
        initViews();
        loadPageData();

        // Two seconds after creation, postRefreshEvent sends an AddressEvent built with code 6 to
        // the default EventBus. new Handler() takes the current thread's looper, which is the main
        // thread here because onCreate runs on the UI thread.
        new Handler().postDelayed(AddSuccessActivity::postRefreshEvent,2000);

    }

    public static void postRefreshEvent(){
        AddressEvent event = new AddressEvent(6);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUTPageName() {
        if (OnboardingConstants.TODO_TYPE_ADDRESS.equals(todoType)) {
            return "Page_add_address_succ";
        } else if (OnboardingConstants.TODO_TYPE_PRODUCT.equals(todoType)) {
            return "Page_add_product_succ";
        } else if (OnboardingConstants.TODO_TYPE_DOCUMENT.equals(todoType)
                || OnboardingConstants.TODO_TYPE_BANK.equals(todoType)
                || OnboardingConstants.TODO_TYPE_DOCUMENT_BANK.equals(todoType)) {
            return "Page_add_document_succ";
        }
        return "";
    }

    @Override
    public String getUTSpm() {
        if (OnboardingConstants.TODO_TYPE_ADDRESS.equals(todoType)) {
            return OnboardingSpm.ADD_ADDRESS_SUCCESS;
        } else if (OnboardingConstants.TODO_TYPE_PRODUCT.equals(todoType)) {
            return OnboardingSpm.ADD_PRODUCT_SUCCESS;
        } else if (OnboardingConstants.TODO_TYPE_DOCUMENT.equals(todoType)
                || OnboardingConstants.TODO_TYPE_BANK.equals(todoType)
                || OnboardingConstants.TODO_TYPE_DOCUMENT_BANK.equals(todoType)) {
            return OnboardingSpm.ADD_DOCUMENT_SUCCESS;
        }
        return "";
    }

    public final boolean hasItemId(){
        // An empty string counts as no item, the same as null.
        return !TextUtils.isEmpty(itemId);
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        tipView = findViewById(R.id.tv_tip);
        descView = findViewById(R.id.tv_desc);
        contentLayout = findViewById(R.id.llyt_content);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(v -> onBackClick(v));

        View recommendLayout = findViewById(R.id.recommend_layout);
        Button uploadSuccessVoucherButton = findViewById(R.id.create_voucher);
        Button uploadSuccessShareButton = findViewById(R.id.share_product);

        // With an item id, the recommend area and the voucher and share buttons show; without one,
        // they are removed from layout with GONE rather than just hidden.
        recommendLayout.setVisibility(hasItemId()?View.VISIBLE:View.GONE);
        uploadSuccessVoucherButton.setVisibility(hasItemId()?View.VISIBLE:View.GONE);
        uploadSuccessShareButton.setVisibility(hasItemId()?View.VISIBLE:View.GONE);

        uploadSuccessVoucherButton.setOnClickListener(v -> onCreateVoucherClick(v));
        uploadSuccessShareButton.setOnClickListener(v -> onShareProductClick(v));
    }

    public final void loadPageData() {
        AddressApi.querySuccessResult(todoType, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String module, String api, JSONObject data) {
                // The "data" object is looked up twice. When it is absent, bean stays null and
                // nothing on the page changes.
                ResultBean bean = data.optJSONObject("data") == null ? null : JSON.parseObject(data.optJSONObject("data").toString(), ResultBean.class);
                if (bean != null) {
                    titleView.setText(bean.title);
                    // The tip row only shows when the server sends non-empty tips; otherwise it is
                    // collapsed.
                    if (!TextUtils.isEmpty(bean.tips)) {
                        tipView.setText(bean.tips);
                        tipView.setVisibility(View.VISIBLE);
                    } else {
                        tipView.setVisibility(View.GONE);
                    }
                    // For the product type with auditStatus equal to "-1", a local pending-QC
                    // string replaces the server description. Any other type or status shows
                    // bean.description.
                    if(TextUtils.equals(todoType,OnboardingConstants.TODO_TYPE_PRODUCT) &&TextUtils.equals(auditStatus, "-1")){
                        descView.setText(R.string.global_upload_pending_qc_description);
                    }else {
                        descView.setText(bean.description);
                    }

                    // Server buttons are added only when there is no item id, so they never appear
                    // next to the fixed voucher and share buttons.
                    if (!hasItemId()){
                        addActionButtons(bean.btns, contentLayout);
                    }
                }
            }

            // Errors are ignored, so the page keeps its layout defaults and only the intent-driven
            // buttons stay usable.
            @Override
            public void onResponseError(String module, String api, JSONObject data) {
            }
        });
    }

    /**
     * Each action becomes a 220×40 dp button with a 15 dp bottom margin and bold white 16 sp text,
     * added to the container in list order. A click on it goes to handleAction.
     */
    public final void addActionButtons(List<TodoAction> todoActionList, LinearLayout containerView) {
        for (int i = 0; i < todoActionList.size(); i++) {
            // The action is final so the anonymous click listener can capture its own element.
            final TodoAction todoAction = todoActionList.get(i);
            Button btnView = new Button(this);
            btnView.setBackgroundResource(R.drawable.btn_bg_blue);
            btnView.setText(todoAction.btnName);
            btnView.setTextColor(Color.parseColor("#FFFFFFFF"));
            btnView.setTextSize(16);
            btnView.setAllCaps(false);
            btnView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(220),ScreenUtil.dp2px( 40));
            params.bottomMargin = ScreenUtil.dp2px(15);
            btnView.setLayoutParams(params);
            btnView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleAction(todoAction);
                        }
                    });
            containerView.addView(btnView);
        }
    }

    public final void handleAction(TodoAction todoAction) {
        // A jumpUrl containing "shareProduct" shares the intent's url, title, image and bizData,
        // and the page stays open. Any other jumpUrl, including an empty one, goes to the
        // navigator and then closes the page.
        if (!TextUtils.isEmpty(todoAction.jumpUrl)
                && todoAction.jumpUrl.contains("shareProduct")
        ) {
            IShareService shareService = ServiceLocator.getInstance().getService(IShareService.class);
            if (shareService != null) {
                shareService.shareUrl(
                        this,
                        url,
                        3300,
                        title,
                        imgUrl,
                        bizData,
                        ""
                );
            }
        } else {
            INavigatorService navigatorService = ServiceLocator.getInstance()
                    .getService(INavigatorService.class);
            if (navigatorService != null) {
                navigatorService.navigate(this, todoAction.jumpUrl);
            }

            // finish runs even when no navigator service is found.
            finish();
        }
        AppTracker.trackClick(getUTPageName(), getUTPageName() + "_click_" + todoAction.name);
    }

    private void onBackClick(View view) {
        // The route opens the launcher's main page with CLEAR_TOP and NEW_TASK, then this page
        // finishes, so back returns to the main screen rather than the earlier onboarding steps.
        ServiceLocator.getInstance().build("/launcher/main")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(this);
        finish();
        AppTracker.trackClick(getUTPageName(), getUTPageName() + "_click_back");
    }

    private void onCreateVoucherClick(View view) {
        // The voucher payload is built from the same intent extras, and itemId becomes the product
        // id.
        ProductInfo productInfo = new ProductInfo();
        productInfo.productId = itemId;
        productInfo.productUrl = url;
        productInfo.productName = title;
        productInfo.imgUrl = imgUrl;
        productInfo.bizData = bizData;

        ServiceLocator.getInstance()
                .getService(IShareService.class)
                .shareVoucher(this, productInfo);

    }

    private void onShareProductClick(View view) {

        IShareService shareService = ServiceLocator.getInstance().getService(IShareService.class);
        if (shareService != null) {
            // This share uses a localized share title in place of the product title, unlike the
            // share path in handleAction.
            String shareTitle = getResources().getString(R.string.global_onboarding_voucher_share_title);
            shareService.shareUrl(
                    this,
                    url,
                    3300,
                    shareTitle,
                    imgUrl,
                    bizData,
                    ""
            );

        }
    }
}
