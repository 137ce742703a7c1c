/*
 * Lists a campaign's products for the seller to pick, saves the picked ones as a draft and then
 * opens the draft page. On start it reads the campaign extras and asks once, through a
 * DraftRedirectListener, whether draft or matching products already exist, jumping straight to the
 * draft page if they do. List results come back to searchProducts, which feeds the
 * SelectProductView and advances currentPage for paging. A search from the keyboard, the search
 * button, a pull down or a resume restarts at page 1, and a pull up loads the next page.
 */
package com.global.seller.center.home.campaign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.dto.ProductItemRequestData;
import com.global.seller.center.home.campaign.dto.SelectProductData;
import com.global.seller.center.home.campaign.model.CampaignDraftModel;
import com.global.seller.center.home.campaign.model.SelectProductModel;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class CampaignSelectProductActivity extends AbsBaseActivity implements View.OnClickListener,
        SelectProductModel.SelectProductModelListener,
        TextView.OnEditorActionListener,
        CoPullToRefreshView.OnRefreshListener {

    private TextView addProductBt;
    private SelectProductView selectProductView;
    private SelectProductModel model;
    private CampaignDraftModel draftModel;
    private EditText inputProductName;
    private ImageView productSearchBt;
    private String sceneId;
    /**
     * Next page to request; reset to 1 for a fresh load and set from the server's page after each
     * successful result.
     */
    private int currentPage = 1;
    /**
     * Page size sent with each list request.
     */
    private String pageNum = "20";
    private CampaignMainInfoData mainInfoData;
    private int bizType = 0;
    /**
     * Source page from the intent; it decides whether an existing draft redirects (see
     * DraftRedirectListener).
     */
    private String originalPage;
    /**
     * Passed through unchanged to the draft page, whether reached by saving or by redirect.
     */
    private boolean isNewJoinFlow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_campaign_select_product);
        initView();
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the foreground; on first start this
        // follows the refresh already made by initData.
        refreshData(false);
    }


    private void initData() {
        sceneId = getIntent().getStringExtra(CampaignConstants.KEY_CAMPAIGN_ID);
        bizType = getIntent().getIntExtra(CampaignConstants.KEY_BIZ_TYPE, 0);
        originalPage = getIntent().getStringExtra(CampaignConstants.KEY_SOURCE);
        mainInfoData = (CampaignMainInfoData) getIntent().getSerializableExtra(CampaignConstants.KEY_MAIN_INFO);
        isNewJoinFlow = getIntent().getBooleanExtra(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, false);
        model = new SelectProductModel();
        // List results from searchProductList arrive in this activity's searchProducts.
        model.setListener(this);
        draftModel = new CampaignDraftModel();
        // The view learns the bizType and source before any data is loaded into it.
        resetViewByBiz();
        queryHaveDraftOrNot();
        refreshData(false);
    }

    private void queryHaveDraftOrNot() {
        // Results of this check go to a separate DraftRedirectListener, whose only job is to
        // decide whether to jump to the draft page.
        DraftRedirectListener listener = new DraftRedirectListener();
        listener.setOriginalPage(originalPage);
        if (CampaignConstants.isRdhBizType(bizType)) {
            // CampaignConstants.isRdhBizType types check products with status "101" (page 1, size 20). Others ask for one
            // draft item, which is enough to know a draft exists.
            model.obtainRDHProducts(sceneId,"101",1, 20, listener, false);
        } else {
            if (CampaignConstants.isDraftBizType(bizType)) {
                // currentPage is still its initial 1 here, because initData runs before any list
                // result has arrived; a page size of 1 is enough to tell whether a draft exists.
                draftModel.obtainDraftProducts(sceneId, currentPage, 1, listener, false);
            } else {
                // default
                draftModel.obtainDraftProducts(sceneId, currentPage, 1, listener, false);
            }
        }

    }
    private void initView() {
        selectProductView = findViewById(R.id.campaign_select_product_view);
        selectProductView.setType(1);
        addProductBt = findViewById(R.id.campaign_select_product_submit_bt);
        addProductBt.setOnClickListener((v) -> {
            handleAddProduct();
        });
        inputProductName = findViewById(R.id.campaign_select_product_search_edit);
        inputProductName.setOnEditorActionListener(this);
        productSearchBt = findViewById(R.id.campaign_select_product_search_bt);
        productSearchBt.setOnClickListener(this);
        selectProductView.setRefreshListener(this);
        selectProductView.setSelectNumListener((num) -> {

        });
    }

    @Override
    public String getUTPageName() {
        return "Page_campaignAddProduct";
    }

    private void handleAddProduct() {
        // With nothing selected the tap does nothing, and no request or message is made.
        List<ProductItemData> list = selectProductView.obtainSelectedItems();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Both lists are built from the same selection in the same order, so the request entries
        // and SKUs line up by index.
        List<ProductItemRequestData> request = handleRequestProduct(list);
        List<String> skus = handleSkus(list);
        model.saveDraft(sceneId, request, skus, (isSucceed, msg)->{
            if (isSucceed) {
                // After a successful save the draft page replaces this one.
                Dragon.navigation(getApplicationContext(), NavUri.get()
                        .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_join_draft"))
                        .thenExtra()
                        .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                        .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                        .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                        .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, isNewJoinFlow)
                        .start();
                finish();
            } else {
                // On failure the seller stays here with the selection intact and sees the server's
                // message.
                ToastHelper.showToast(this, msg);
            }
        });
    }

    /**
     * Collects each selected item's sellerSku, keeping the selection order.
     */
    private List<String> handleSkus(List<ProductItemData> list) {
        List<String> skus = new ArrayList<>();
        for(int i = 0; i < list.size(); i++) {
            skus.add(list.get(i).sellerSku);
        }
        return skus;
    }

    /**
     * Copies only recommendProduct and skuId from each selected item into the save request.
     */
    private List<ProductItemRequestData> handleRequestProduct(List<ProductItemData> list) {
        List<ProductItemRequestData> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ProductItemRequestData requestData = new ProductItemRequestData();
            requestData.recommendProduct = list.get(i).recommendProduct;
            requestData.skuId = list.get(i).skuId;
            result.add(requestData);
        }
        return result;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            refreshData(false);
        }
        // Returning false leaves the keyboard's own handling of the search action in place.
        return false;
    }

    @Override
    public void onPullDown() {
        refreshData(false);
    }

    @Override
    public void onPullUp() {
        refreshData(true);
    }

    public void refreshData(boolean isLoadMore) {
        // Any request that is not a load-more starts again at page 1, so a new search never
        // continues an older paging run.
        if (!isLoadMore) {
            currentPage = 1;
        }
        // The current search text goes with every page request, so a pull up keeps the same
        // filter.
        String productName = inputProductName.getText().toString();
        model.searchProductList(sceneId, productName, currentPage, pageNum, isLoadMore);
    }

    @Override
    public void onClick(View v) {
        if (v == productSearchBt) {
            refreshData(false);
        }
    }

    private void resetViewByBiz() {
        selectProductView.setBizType(bizType);
        selectProductView.setOriginal(CampaignConstants.SOURCE_SELECT_PRODUCT);
    }

    @Override
    public void searchProducts(boolean isSucceed, SelectProductData result,
                               String statusInfo, boolean isLoadMore) {
        // Ends the pull-to-refresh state whether the request succeeded or not.
        selectProductView.setCompleteRefresh("");
        if (!isLoadMore) {
            // Select-all is cleared only for a fresh list, not when a page is appended.
            selectProductView.setSelectAll(false);
        }
        if (!isSucceed || result == null) {
            // On failure currentPage is left as it was, so the next pull up asks for the same page
            // again.
            ToastHelper.showToast(this, statusInfo);
        } else {
            // The next pull up asks for the page after the one returned, e.g. a result with
            // currentPage 2 sets 3.
            currentPage = result.currentPage + 1;
            selectProductView.setData(result.listData, isLoadMore);
            // The select-all box is reset only when a load-more actually appended rows.
            if (result.listData != null && !result.listData.isEmpty() && isLoadMore) {
                selectProductView.setSelectAllBoxOnly(false);
            }
        }
    }

    /**
     * Inner class, so it reads the activity's mainInfoData, sceneId, bizType and isNewJoinFlow
     * when building the redirect.
     */
    public class DraftRedirectListener implements SelectProductModel.SelectProductModelListener {
        /**
         * Replaced by the intent's source value, which may be null; TextUtils.equals compares null
         * without failing.
         */
        public String originalPage = "";

        @Override
        public void searchProducts(boolean isSucceed, SelectProductData result,
                                   String statusInfo, boolean isLoadMore) {
            // Failed or empty results do nothing, leaving the seller on the product list.
            if (isSucceed && result != null && result.listData != null && !result.listData.isEmpty()) {
                // When the original page is CampaignConstants.VALUE_SOURCE, an existing draft does not redirect.
                if (TextUtils.equals(originalPage, CampaignConstants.VALUE_SOURCE)) {
                    return;
                }
                // drafts exist: open the draft page
                Dragon.navigation(getApplicationContext(), NavUri.get()
                        .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/campaign_join_draft"))
                        .thenExtra()
                        .putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfoData)
                        .putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                        .putInt(CampaignConstants.KEY_BIZ_TYPE, bizType)
                        .putBoolean(CampaignConstants.KEY_IS_NEW_JOIN_FLOW, isNewJoinFlow)
                        .start();
                finish();
            }
        }

        public void setOriginalPage(String originalPage) {
            this.originalPage = originalPage;
        }

    }
}
