/*
 * Lets the user search products, page through them and pick some to boost, then submits the chosen
 * ids through BoostModel. The limit comes from the leftValue intent extra. Each selection count
 * reported by SelectProductView updates the counter and is rechecked against that limit, and
 * submission is refused while the count is above it. Searches from the button, the keyboard action
 * or pull-down restart at page 1, while pull-up asks for the next page. BoostModel answers through
 * obtainProductList and afterBoost on this activity.
 */
package com.global.seller.center.home.nsmd;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.global.seller.center.home.nsmd.dto.BoostProductItemDto;
import com.global.seller.center.home.nsmd.model.BoostModel;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RewardBoostSelectProductActivity extends AbsBaseActivity implements TextView.OnEditorActionListener, View.OnClickListener, BoostModel.BoostListener,
        CoPullToRefreshView.OnRefreshListener, SelectProductView.SelectNumListener {

    private EditText inputProductNameTv;

    private ImageView searchBt;

    private TextView selectedNumTv;

    private TextView maxNumTv;

    private SelectProductView selectProductView;

    /**
     * Next page to request; fresh searches reset it to 1, and it advances only when a page arrives
     * with items.
     */
    private int currentPage = 1;

    private int pageSize = 20;

    private TextView boostBt;

    private BoostModel boostModel;

    private View emptyView;

    /**
     * Largest number of products that may be selected, read from the "leftValue" extra; it is 0
     * when the extra is absent, so any selection then exceeds it.
     */
    private int leftValue = 0;

    private int selectedNum = 0;

    /**
     * Set by judgetHasSelectMaxNum; true only while selectedNum is strictly above leftValue.
     */
    private boolean hasSelectMaxNum = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_boost_select_product);
        initView();
        initData();
    }

    private void initView() {
        inputProductNameTv = findViewById(R.id.boost_select_product_search_edit);
        searchBt = findViewById(R.id.boost_select_product_search_bt);
        selectedNumTv = findViewById(R.id.boost_select_product_selected_num);
        maxNumTv = findViewById(R.id.boost_select_product_maximum_num);
        selectProductView = findViewById(R.id.boost_select_product_view);
        selectProductView.setSelectedLineVisible(false);
        selectProductView.setBizType(10);

        selectProductView.setOriginal("boostProductPage");
        inputProductNameTv.setOnEditorActionListener(this);
        searchBt.setOnClickListener(this);
        selectProductView.setRefreshListener(this);
        selectProductView.setSelectNumListener(this);
        boostBt = findViewById(R.id.boost_select_product_submit_bt);
        boostBt.setOnClickListener(this);
        emptyView = findViewById(R.id.boost_select_product_empty_view);
    }

    private void initData() {
        // The limit is read before the first check so that the check compares against it.
        leftValue = getIntent().getIntExtra("leftValue", 0);
        boostModel = new BoostModel();
        searchProductList(false);
        maxNumTv.setText(leftValue + "");
        judgetHasSelectMaxNum();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchProductList(false);
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still runs
        // after the search starts.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == searchBt) {
            searchProductList(false);
        } else if (v == boostBt) {
            handleBoost();
        }
    }

    public void searchProductList(boolean isLoadMore) {
        if (!isLoadMore) {
            currentPage = 1;
        }
        String key = inputProductNameTv.getText().toString();
        // The first two arguments are passed empty, the typed text (possibly empty) is the search
        // key, and isLoadMore is passed on to the model.
        boostModel.obtainBoostProducts("", "", key, currentPage, pageSize, this, isLoadMore);
    }

    @Override
    public void obtainProductList(boolean success, List<BoostProductItemDto> products, String error, boolean hasNextPage) {
        selectProductView.setCompleteRefresh("");
        if (success && products != null && !products.isEmpty()) {
            // Advanced only for a non-empty page. After page 1 returns items, currentPage is 2, so
            // the next pull-up requests page 2; an empty or failed page leaves it unchanged.
            currentPage++;
            List<ProductItemData> items = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                // Each DTO is itself a ProductItemData, so the same object is reused and its boost
                // fields are copied into the fields the selection view displays, with the SKU id
                // line and stock hidden.
                ProductItemData item = products.get(i);
                item.skuName = products.get(i).title;
                item.skuImg = products.get(i).mainImageUrl;
                item.id = products.get(i).productId;
                item.hideSkuIdLine = true;
                item.hideStock = true;
                item.currentPrice = products.get(i).intervalPrice;
                item.itemCategoryName = products.get(i).categoryName;
                items.add(item);
            }
            showEmptyView(false);
            selectProductView.setData(items, hasNextPage);
        } else {
            // Success and failure are treated alike: when no items come back, the empty view is
            // shown only if hasNextPage is false, and otherwise the view is left as it is.
            if (success) {
                if (!hasNextPage) {
                    showEmptyView(true);
                }
            } else {
                if (!hasNextPage) {
                    showEmptyView(true);
                }
            }
        }
    }

    private void showEmptyView(boolean isShow) {
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPullDown() {
        searchProductList(false);
    }

    @Override
    public void onPullUp() {
        searchProductList(true);
    }

    @Override
    public void obtainSelectNum(int selectNum) {
        // The stored count, not the size of the selected list, is what the limit check and
        // handleBoost rely on.
        selectedNumTv.setText(selectNum + "");
        selectedNum = selectNum;
        judgetHasSelectMaxNum();
    }

    private void handleBoost() {
        List<ProductItemData> itemData = selectProductView.obtainSelectedItems();
        // An empty selection is toasted and stops here, before the limit check.
        if (itemData == null || itemData.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.nsmd_reward_boost_select_product_empty));
            return;
        }
        // Rechecked here, so an over-limit selection is refused and toasted again at submit time.
        judgetHasSelectMaxNum();
        if (hasSelectMaxNum) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < itemData.size(); i++) {
            ids.add(itemData.get(i).id);
        }
        boostModel.boostProducts(ids, this);
    }

    private void judgetHasSelectMaxNum() {
        // The strict comparison lets the selection reach exactly leftValue: with leftValue 5, five
        // products pass, while a sixth sets the flag and shows the max toast with 5 filled in.
        hasSelectMaxNum = selectedNum > leftValue;
        if (hasSelectMaxNum) {
            ToastHelper.showToast(this, String.format(getString(R.string.nsmd_reward_boost_select_product_max), leftValue + ""));
        }
    }

    @Override
    public void afterBoost(boolean success, String err) {
        // On success the toast and the tracking event fire before finish closes the screen; on
        // failure the screen stays open with its selection and toasts the error message.
        if (success) {
            ToastHelper.showToast(this, getString(R.string.nsmd_reward_list_auto_boost_success));
            UTTrackUtil.commitClickEvent("NSMD_PAGE", "applied_boost");
            finish();
        } else {
            ToastHelper.showToast(this, err);
        }
    }
}
