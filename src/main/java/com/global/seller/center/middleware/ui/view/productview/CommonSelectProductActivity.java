/*
 * Hosts a reusable product-picker screen whose data source is chosen at runtime. onCreate binds
 * the views in initView. initData then builds the model class named in the intent by reflection,
 * registers this activity as its listener and requests the first page. Searches, pull-down, retry
 * and successful deletes restart from the default page, while pull-up moves currentPage forward.
 * The model answers through obtainProductList, which fills the list or switches to the empty or
 * error layout on the UI thread. Submit passes the selected items to the model, and afterAction
 * closes the screen on success.
 */
package com.global.seller.center.middleware.ui.view.productview;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.global.seller.center.middleware.ui.view.productview.model.ICommonSelectProductModel;
import com.global.seller.center.middleware.ui.view.productview.model.ISelectProductListener;
import com.sc.lazada.R;
import com.microsoft.clarity.rl.TipHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 用于实现公共选择商品的 Activity 界面
 * 通过 Intent 传入 ICommonSelectProductModel 实现类名，用于拉取商品列表、提交及删除商品
 */
public class CommonSelectProductActivity extends AbsBaseActivity implements View.OnClickListener, ISelectProductListener,
        CoPullToRefreshView.OnRefreshListener, CommonSelectProductListView.SelectNumListener, TextView.OnEditorActionListener,
        CommonSelectProductListView.DeleteProductItemListener {
    /**
     * Intent extra holding the fully qualified class name of the model. Without it, initData
     * returns before applying any of the flags below.
     */
    public static final String INTENT_PARAM_MODEL = "data_model";
    /**
     * Intent extra naming a class that is handed to the list view through setCustomItemView.
     */
    public static final String INTENT_PARAM_CUSTOM_ITEM = "custom_item";
    public static final String INTENT_PARAM_SHOW_ITEM_ACTION = "show_item_action";
    /**
     * The two refresh flags default to true when absent; the hide and show flags default to false.
     */
    public static final String INTENT_PARAM_PULL_UP_REFRESH = "could_pull_up_refresh";
    public static final String INTENT_PARAM_PULL_DOWN_REFRESH = "could_pull_down_refresh";
    public static final String INTENT_PARAM_HIDE_SELECT_LINE = "hide_select_line";
    public static final String INTENT_PARAM_HIDE_SEARCH_BAR = "hide_search_line";
    public static final String INTENT_PARAM_HIDE_ITEM_SELECT_BOX = "hide_item_select_box";
    protected ICommonSelectProductModel model;
    protected CommonSelectProductListView selectProductView;
    private EditText searchInputTv;
    private ImageView searchBt;
    private ViewGroup searchLine;
    private TextView actionBt;
    private ViewGroup errorViewLayout;
    private FrameLayout layoutAboveList;
    /**
     * 拉取商品时请求 search_product 的默认页码（因为不同业务方可能需要不同的页码默认值）
     */
    private int defaultPageNo = 1;
    /**
     * 拉取商品时请求 search_product 的默认每页数据量（因为不同业务方可能需要不同的页码默认值）
     */
    private int defaultPageSize = 20;
    /**
     * Page most recently requested. It is reset to defaultPageNo on refresh and increased on
     * load-more. It is replaced by the page number the model reports and stepped back after a
     * failed load-more.
     */
    private int currentPage = 1;
    /**
     * Sent with every request; only setDefaultPageSize changes it.
     */
    private int pageSize = 20;
    /**
     * 请求商品时额外的请求参数
     */
    private Map<String, String> extraRequestParam;

    /**
     * 无数据时显示的界面 布局
     */
    private LinearLayout noDataView;

    /**
     * 请求商品错误时显示的界面
     */
    private LinearLayout responseErrorView;

    /**
     * 用于重试拉取商品的按钮
     */
    private Button retry;

    /**
     * 用于设定自定义的失败状态布局(仅在非默认样式下)
     */
    private View customErrorView;

    /**
     * 用于设定自定义的空数据的布局(仅在非默认样式下)
     */
    private View customEmptyView;

    /**
     * 用于处理自定义 布局的额外操作 init 时候（如 添加监听等）
     */
    public void handleExtraView() {
        // Shows a selected count of zero until obtainSelectNum reports a real count. It runs at
        // the end of initView, before initData.
        selectProductView.setSelectLineActionText(String.format(getString(R.string.common_select_product_view_selected_num), "0"));
    }

    /**
     * 用于处理 初始化时的从 Intent 获取到的 ICommonSelectProductModel 实现对象
     */
    public void initData() {
        String instanceName = getIntent().getStringExtra(INTENT_PARAM_MODEL);
        String customItemInstance = getIntent().getStringExtra(INTENT_PARAM_CUSTOM_ITEM);
        // With no model name, no request is made and none of the intent flags below are applied.
        if (instanceName == null) {
            return;
        }
        try {
            // The class needs an accessible no-argument constructor. A missing class or a failed
            // instantiation is only logged, which leaves model null so doSearchProductList returns
            // without requesting.
            Class modelClass = Class.forName(instanceName);
            model = (ICommonSelectProductModel) modelClass.newInstance();
            if (model == null) {
                return;
            }
            // Registered before the first request so results can come back through
            // obtainProductList and afterAction.
            model.setSelectProductListener(this);
            // The first request reads the search box and starts at defaultPageNo. It is sent
            // before the refresh and visibility flags below are applied.
            doSearchProductList(false);//初始拉取商品列表
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        // A custom item class that cannot be found is only logged, and setCustomItemView is not
        // called.
        if (!TextUtils.isEmpty(customItemInstance)) {
            //自定义product 创建view
            try {
                Class itemClass = Class.forName(customItemInstance);
                selectProductView.setCustomItemView(itemClass);
            } catch (ClassNotFoundException classNotFoundException) {
                classNotFoundException.printStackTrace();
            }
        }

        boolean canPullUpRefresh = getIntent().getBooleanExtra(INTENT_PARAM_PULL_UP_REFRESH, true);
        boolean canPullDownRefresh = getIntent().getBooleanExtra(INTENT_PARAM_PULL_DOWN_REFRESH, true);
        selectProductView.setPullDownRefreshEnable(canPullDownRefresh);
        selectProductView.setPullUpRefreshEnable(canPullUpRefresh);

        //扩展属性处理
        boolean hideSelectLine = getIntent().getBooleanExtra(INTENT_PARAM_HIDE_SELECT_LINE, false);
        boolean hideItemSelectBox = getIntent().getBooleanExtra(INTENT_PARAM_HIDE_ITEM_SELECT_BOX, false);
        boolean showItemAction = getIntent().getBooleanExtra(INTENT_PARAM_SHOW_ITEM_ACTION, false);
        boolean hideSearchBar = getIntent().getBooleanExtra(INTENT_PARAM_HIDE_SEARCH_BAR, false);
        // The hide flags are inverted before being passed to the views, while showItemAction is
        // passed as given.
        selectProductView.setSelectedLineVisible(!hideSelectLine);
        selectProductView.setItemActionVisible(showItemAction);
        selectProductView.setItemSelectBoxVisible(!hideItemSelectBox);
        searchLine.setVisibility(hideSearchBar ? View.GONE : View.VISIBLE);
    }

    /**
     * 用于需要在初始化以及其他情况下（如 下拉刷新）拉取 search_product 列表时，处理其他事情；
     * 该方法在 doSearchProductList 拉取商品之前调用。
     * doSearchProductList() 调用前的其他操作
     */
    public void doSomeThingBeforeRequest() {

    }

    /**
     * 初始化或 用户 下拉刷新时 拉取 search_page 数据
     * 其他参数，可通过 handleExtraRequestData(String key, String value) 设定
     *
     * @param isLoadMore whether to load the next page
     *                   拉取商品列表
     */
    public void doSearchProductList(boolean isLoadMore) {
        // Without a model, neither the hook nor the page counter is touched.
        if (model == null) {
            //数据异常，无法处理
            return;
        }
        // The hook runs before the page counter changes, so it still sees the page of the previous
        // request.
        this.doSomeThingBeforeRequest();

        // With defaultPageNo 1, the first load requests page 1, two pull-ups request pages 2 and
        // 3, and any refresh goes back to page 1.
        if (isLoadMore) {
            currentPage += 1;
        } else {
            currentPage = defaultPageNo;
        }
        // Every request uses the current search text, including load-more. Editing the box without
        // searching therefore changes what the next page filters on.
        String orderLikeString = searchInputTv.getText().toString();
        // extraRequestParam is passed as is, and stays null if handleExtraRequestData was never
        // called.
        model.requestProductList(orderLikeString, currentPage, pageSize, isLoadMore, extraRequestParam);
    }

    /**
     * 用于处理 model 回调的商品列表
     */
    @Override
    public void obtainProductList(boolean successFlag, final int currentPageNum, final List<CommonSelectProductItemData> itemList, final String errorMessage, final boolean hasMore) {
        // All view work is posted with runOnUiThread, so this callback can be called from a
        // background thread.
        this.runOnUiThread(() -> {
            // The pre-processing hook runs on every response, success or failure, and may receive
            // a null list.
            extraPreOperationForData(itemList);
            // The refresh indicator is ended for both outcomes before the layout is chosen.
            selectProductView.setCompleteRefresh("");
            if (successFlag) {
                //该处基于良好的返回数据处理，1、当数据为空时显示空布局；2、当数据不为空时隐藏空布局
                if (!hasMore && (itemList == null || itemList.isEmpty())) {
                    //当列表为空 且无更多数据时显示 空界面
                    setEmptyOrErrorView(true, false);
                } else {
                    //隐藏 空界面
                    setEmptyOrErrorView(false, false);
                    // A page number of -1 keeps the activity's own counter; any other value
                    // replaces it.
                    if (-1 != currentPageNum) {
                        currentPage = currentPageNum;
                    }
                    extraOperationForData(itemList);
                    //显示数据
                    selectProductView.setData(itemList, hasMore);
                }
            } else {
                // A failure while more data is expected keeps the current list, steps the page
                // counter back and reports the message. Otherwise the error layout replaces the list.
                if (!hasMore) {
                    //请求错误，且无更多数据时显示 错误界面
                    setEmptyOrErrorView(true, true);
                } else {
                    // This undoes the increment made in doSearchProductList, so the next pull-up
                    // asks for the same page again. For example, a failed page 3 sets currentPage
                    // back to 2. It never goes below defaultPageNo.
                    if (currentPage > defaultPageNo) {
                        currentPage -= 1;
                    }
                    TipHelper.showToast(CommonSelectProductActivity.this, errorMessage);
                }
            }
        });

    }

    /**
     *  对 itemList 数据的二次操作
     */
    public void extraOperationForData(List<CommonSelectProductItemData> itemList){

    }

    /**
     * 对回调的列表数据的预处理，在刷新列表状态之前调用
     *
     * @param removeCurrentView 回调的商品列表
     */
    public void extraPreOperationForData(List<CommonSelectProductItemData> removeCurrentView) {

    }

    /**
     * 操作成功后回调，默认 finish activity
     */
    @Override
    public void afterAction(boolean successFlagNum, String errorMessage) {
        // Any success closes the activity; a failure only shows the model's message.
        if (successFlagNum) {
            finish();
        } else {
            TipHelper.showToast(this, errorMessage);
        }
    }

    /**
     * 提交时，默认不做特殊操作，将已选中的商品列表交给 model 提交
     */
    public void doActionSubmit() {
        //用于拿到当前选择的 商品 列表。
        List<CommonSelectProductItemData> items = selectProductView.obtainSelectedItems();
        // The parameter map is always empty here; this method only forwards the current selection.
        HashMap<String, String> requestParam = new HashMap<>();
        if (model == null) {
            return;
        }
        model.doSubmitAction(requestParam, items);
    }

    /**
     * 当上拉加载时
     */
    @Override
    public void onPullUp() {
        // Pull-up is the only path that requests the next page instead of restarting.
        this.doSearchProductList(true);
    }

    /**
     * 当下拉刷新时
     */
    @Override
    public void onPullDown() {
        this.doSearchProductList(false);
    }

    /**
     * @param view the view is clicked
     *             点击事件，注意判空
     */
    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity. If the layout has no retry view, retry is null and
        // that branch never matches.
        if (view == searchBt) {
            //点击搜索查询
            doSearchProductList(false);
        } else if (view == actionBt) {
            //点击下一步操作
            doActionSubmit();
        } else if (view == retry) {
            //重试下载数据
            doSearchProductList(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData writes to selectProductView and
        // searchLine and reads searchInputTv through the first request.
        super.onCreate(savedInstanceState);
        this.setStatusBarTranslucent();
        this.setContentView(R.layout.activity_select_product);
        this.initView();
        this.initData();
    }

    /**
     * 一些初始化操作
     */
    private void initView() {
        searchInputTv = findViewById(R.id.select_product_search_input);
        layoutAboveList = findViewById(R.id.select_product_layout_above_list);
        searchInputTv.setOnEditorActionListener(this);
        searchLine = findViewById(R.id.select_product_search_line);
        searchBt = findViewById(R.id.select_product_search_bt);
        searchBt.setOnClickListener(this);
        selectProductView = findViewById(R.id.common_select_product_list_view);
        actionBt = findViewById(R.id.select_product_submit_bt);
        errorViewLayout = findViewById(R.id.select_product_list_error_view_layout);
        selectProductView.setRefreshListener(this);
        // The default empty and error views are looked up here, so setEmptyOrErrorView depends on
        // this step.
        this.initDefaultErrorView();
        selectProductView.setSelectListener(this);
        actionBt.setOnClickListener(this);
        selectProductView.setDeleteProductItemListener(this);
        // Called last, so an override sees every view and listener already bound.
        this.handleExtraView();

    }

    /**
     * param  key  extra request params Key
     * param  val  extra request params Value
     */
    public void handleExtraRequestData(String key, String val) {
        // The map is created on first use. A repeated key overwrites the earlier value. The same
        // map is passed to the model on every later request.
        if (extraRequestParam == null) {
            extraRequestParam = new HashMap<String, String>();
        }
        extraRequestParam.put(key, val);
    }

    /**
     * 初始化默认情况空界面和失败界面
     */
    private void initDefaultErrorView() {
        responseErrorView = findViewById(R.id.response_error_view);
        noDataView = findViewById(R.id.no_data_view);
        retry = findViewById(R.id.error_retry_view);
        if (retry != null) {
            retry.setOnClickListener(this);
        }
    }

    /**
     * 设置是否显示空或错误界面
     *
     * @param isShowErrorOrEmptyView 是否显示列表外层的布局
     * @param isNetWorkError         其中的布局，正常空、错误布局；非正常空、错误布局(需外层可视)
     */
    public void setEmptyOrErrorView(boolean isShowErrorOrEmptyView, boolean isNetWorkError) {
        // The outer container is set first. Both built-in layouts are hidden on every call, and
        // only one is shown again afterwards.
        errorViewLayout.setVisibility(isShowErrorOrEmptyView ? View.VISIBLE : View.GONE);
        //先全部 GONE，然后通过具体情况处理是否需要 visible
        responseErrorView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        // When the container is hidden, the built-in layouts stay hidden and no handler runs.
        if (!isShowErrorOrEmptyView) {
            return;
        }

        //显示数据无法显示的 layout
        if (isNetWorkError) {
            handleErrorView();
        } else {
            handleEmptyView();
        }
    }

    /**
     * 处理空 界面额外处理（如 显示用户可见的提示页面； 如 商品列表为空）
     */
    public void handleEmptyView() {
        // Custom layouts are used only when both an empty view and an error view were supplied.
        // With just one of them, the built-in noDataView is shown.
        if (customEmptyView != null && customErrorView != null) {
            //对于定制化外观的布局，当具有自定义处理, 优先抛出空布局，隐藏错误布局
            customErrorView.setVisibility(View.GONE);
            customEmptyView.setVisibility(View.VISIBLE);
        } else if (noDataView != null) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理异常 界面额外处理（如 商品列表请求失败）
     */
    public void handleErrorView() {
        // Same rule as handleEmptyView: both custom views must be set, or else the built-in
        // responseErrorView is used.
        if (customEmptyView != null && customErrorView != null) {
            customEmptyView.setVisibility(View.GONE);
            customErrorView.setVisibility(View.VISIBLE);
        } else if (responseErrorView != null) {
            responseErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 用于获取当前的 编辑框 输入的字符串
     *
     * @return string nullable
     */
    public String getKeyword() {
        // Returns null when the field has no Editable, instead of an empty string.
        Editable editable = searchInputTv.getText();
        return editable != null ? editable.toString() : null;
    }

    /**
     * 用于一些特殊的需求 初始化修改默认拉取商品列表的 currentPage （因为不同业务方可能需要不同的页码默认值）
     */
    public void setDefaultCurrentPage(int defaultCurrentPage) {
        // Also resets the counter, so the next pull-up continues from here. For example, with 0, a
        // refresh requests page 0 and the next pull-up requests page 1.
        this.defaultPageNo = defaultCurrentPage;
        this.currentPage = defaultCurrentPage;
    }

    /**
     * 用于一些特殊的需求 初始化修改默认拉取商品列表的 pageSize （因为不同业务方可能需要不同的页码默认值）
     */
    public void setDefaultPageSize(int defaultPageSize) {
        // Applies to every later request, including load-more.
        this.defaultPageSize = defaultPageSize;
        this.pageSize = defaultPageSize;
    }

    /**
     * @param emptyView none empty view
     *                  设置自定义空布局
     */
    public void setUseCustomEmptyView(View emptyView) {
        customEmptyView = emptyView;
        // The view is placed inside the container shown and hidden by setEmptyOrErrorView.
        // handleEmptyView uses it only once a custom error view is also set.
        errorViewLayout.addView(emptyView);
    }

    /**
     * @param errorView none error view
     *                  设置自定义错误布局
     */
    public void setUseCustomErrorView(View errorView) {
        customErrorView = errorView;
        // Added to the same container as the custom empty view. handleErrorView uses it only once
        // both custom views exist.
        errorViewLayout.addView(errorView);
    }

    /**
     * 添加视图到列表上方
     *
     * @param view the view to add
     */
    public void addViewAboveList(View view) {
        layoutAboveList.addView(view);
        // The container becomes visible with the first added view and stays visible.
        layoutAboveList.setVisibility(View.VISIBLE);
    }

    /**
     * @param itemPos 已选择的商品数量
     *                选择商品数量更新
     */
    @Override
    public void obtainSelectNum(int itemPos) {
        // The count is turned into a string before being put into the same text used by
        // handleExtraView.
        selectProductView.setSelectLineActionText(String.format(getString(R.string.common_select_product_view_selected_num), "" + itemPos));
    }

    @Override
    public void afterDeleteItem(boolean isSuccess, CommonSelectProductItemData item, String errorMsg) {
        if (isSuccess) {
            // A successful delete reloads from the default page instead of removing the item from
            // the list locally.
            doSearchProductList(false);
        } else {
            TipHelper.showToast(this, errorMsg);
        }
    }

    @Override
    public boolean deleteItem(int itemPos, CommonSelectProductItemData item) {
        // Returns the model's answer to the list view unchanged.
        return model.doDeleteItem(item);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action starts a new search. Returning false also leaves the
        // event to the editor's default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            doSearchProductList(false);
        }
        return false;
    }

    /**
     * param title  the text to display
     *              设置操作按钮文字
     */
    public void setActionBtText(String title) {
        // Only changes the label; clicks still go to doActionSubmit.
        actionBt.setText(title);
    }

    /**
     * param cId  the color
     *            设置已选行操作文字颜色
     */
    public void setSelectLineActionTvColor(int cId) {
        // cId is passed through unchanged to the list view.
        selectProductView.setSelectActionTvTextColor(cId);
    }

}
