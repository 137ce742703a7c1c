/*
 * Runs an order search screen in two stages. While the user types, a debounced suggestion request
 * fills a list of label/value pairs. An explicit query (the Enter key, tapping a suggestion, or
 * picking a field in reverse-order mode) then loads full orders into the embedded
 * OrderSearchFragment. The intent supplies the selectable search fields and the order-list API
 * name, and the popup switches the selected field. Shared state is keyword, selectedField and
 * searchResults, with handler holding the pending searchRunnable. When the API name matches the
 * reverse-order entry, suggestions are skipped and typing alone never starts a request.
 */
package com.sc.lazada.order.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.EmptyView;
import com.global.seller.center.middleware.ui.view.popup.ListPopupWindow;
import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.u30.a;
import com.microsoft.clarity.vi.SkinListener;
import com.microsoft.clarity.w30.b;
import com.sc.lazada.order.IMtopApiChooser;
import com.sc.lazada.order.list.OrderListDataManager;
import com.sc.lazada.order.list.OrderListFragment;
import com.sc.lazada.order.protocol.OrderData;
import com.sc.lazada.order.widgets.RecycleViewDivider;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderSearchActivity extends AbsBaseActivity implements IMtopApiChooser {
    public static final String TAG = "OrderSearchActivity";

    public static final String MTOP_API_EXTRA = "mtop_api";
    /**
     * extra 搜索tab
     */
    public static final String KEY_CUR_TAB_EXTRA = "key_cur_tab";

    static {
        // Registered in a static block so the name exists before onCreate calls gotoFragmentNoBack
        // with it; the fragment created there is then read back from mCurrentFragment.
        registerFragment("order_search_page", OrderSearchFragment.class);
    }

    public static final String SEARCH_FIELD_EXTRA = "search_field";

    /**
     * Read from the intent; setup finishes the activity when this is null or empty, so the code
     * that follows assumes at least one entry.
     */
    private ArrayList<SearchFieldData> searchFields;

    private OrderSearchFragment searchFragment;

    private EditText searchEditText;

    private View iconClear;

    private TextView searchFieldText;
    private ListPopupWindow fieldPopupWindow;
    private TRecyclerView resultList;

    private OrderSearchListAdapter listAdapter;

    /**
     * Latest parsed suggestions; replaced when a doSearch response is parsed, and shown through
     * updateResultList.
     */
    private ArrayList<a> searchResults;

    /**
     * 搜索Runnable runAfterUserFinishedInput
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            doSearch();
        }
    };
    /**
     * Supplies the key for both suggestion and order requests; starts as the first field and is
     * replaced from the popup.
     */
    private SearchFieldData selectedField;
    /**
     * 查询的关键字 key
     */
    private String keyword;

    /**
     * Runnable执行时间间隔
     */
    private static final long DELAY_TIME = 1000;

    /**
     * Bound to the main looper, so the debounced searchRunnable and the delayed keyboard call run
     * on the UI thread where views may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private EmptyView emptyView;

    /**
     * Debounces typing: onTextChanged cancels the pending search and afterTextChanged reposts it.
     * Typing "1", "2", "3" half a second apart therefore runs doSearch once, 1000 ms after the
     * "3".
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 输入过程中不断移除待执行的搜索，输入停止后再搜索
            if (searchRunnable != null) {
                handler.removeCallbacks(searchRunnable);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // In reverse-order mode no suggestion is scheduled, so a query then starts only from
            // Enter or the field popup.
            if (isReverseOrderQuery()) {
                return;
            }
            handler.postDelayed(searchRunnable, DELAY_TIME);
        }
    };

    /**
     * Compares the intent's API name, ignoring case, with the entry stored under the reverse-order
     * key; the result turns suggestions off and picks the tab casing and parameter shape in
     * queryOrders.
     */
    private boolean isReverseOrderQuery() {
        return ((String) com.microsoft.clarity.bj.a.c().e().getOrderMtopApi()
                .get("MTOP_LAZADA_LSMS_REVERSE_ORDER_QUERY")).equalsIgnoreCase(mtopApi);
    }

    /**
     * Mtop的名称
     */
    private String mtopApi;

    /**
     * 切换tab的参数
     */
    private String curTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_order_search_main);
        setStatusBarTranslucent();
        initViews();
        initData();
        gotoFragmentNoBack("order_search_page");
        // Must follow gotoFragmentNoBack, because only after that call is mCurrentFragment the
        // search fragment; listeners installed earlier touch searchFragment only when they fire,
        // after onCreate returns.
        searchFragment = (OrderSearchFragment) mCurrentFragment;
        UTTrackUtil.pageDisappear(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Needs initViews to have run, since it wires listeners onto searchFieldText and
        // searchEditText before building the result list.
        searchFields = getIntent().getParcelableArrayListExtra(SEARCH_FIELD_EXTRA);
        mtopApi = getIntent().getStringExtra(MTOP_API_EXTRA);
        curTab = getIntent().getStringExtra(KEY_CUR_TAB_EXTRA);
        // With no fields the activity finishes, and none of the popup, key, watcher or list setup
        // below takes place.
        if (searchFields == null || searchFields.isEmpty()) {
            finish();
            return;
        }
        selectedField = searchFields.get(0);
        int size = searchFields.size();
        // titles mirrors searchFields by index, so a popup position maps straight back to its
        // field.
        final String[] titles = new String[size];
        for (int i = 0; i < size; i++) {
            titles[i] = searchFields.get(i).title;
        }

        searchFieldText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fieldPopupWindow != null) {
                    fieldPopupWindow.togglePopupWindow();
                }
            }
        });
        fieldPopupWindow = new ListPopupWindow(this, searchFieldText);
        fieldPopupWindow.setMenuBgRes(R.drawable.qui_popup_menu_left_down);
        for (int i = 0; i < size; i++) {
            final String title = titles[i];
            final int position = i;
            // Picking entry i shows its title and makes searchFields.get(i) the key. Outside
            // reverse mode it reruns suggestions for the current text; in reverse mode it takes
            // the text as the keyword and queries orders at once.
            fieldPopupWindow.addItem(title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "select pos text: " + titles[position]);
                    fieldPopupWindow.setSelectItem(title);
                    searchFieldText.setText(title);
                    selectedField = searchFields.get(position);

                    if (!isReverseOrderQuery()) {
                        doSearch();
                        return;
                    }
                    keyword = searchEditText.getText().toString();
                    queryOrders();
                }
            });
            // Re-marks the first title on every pass, so the first field is shown as selected once
            // the loop ends.
            fieldPopupWindow.setSelectItem(titles[0]);
            searchFieldText.setText(titles[0]);
        }

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release, so one Enter press issues one query. Returning true
                // consumes the release, and any pending suggestion search is cancelled before the
                // order query starts.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
                    keyword = searchEditText.getText().toString();
                    if (searchRunnable != null) {
                        handler.removeCallbacks(searchRunnable);
                    }
                    queryOrders();
                    return true;
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(textWatcher);
        setupRecyclerView();
    }

    /**
     * Suggestion request: sends tab "all", the field's name as key and the raw text as term. It
     * uses the API stored under the order-search entry, not the intent's API name. An empty box or
     * missing field returns without a request.
     */
    public void doSearch() {

        if (TextUtils.isEmpty(searchEditText.getText()) || selectedField == null) {
            return;
        }

        // Hides the fragment's order results so that the suggestion list or the empty view is what
        // remains.
        searchFragment.hideResultViews();

        HashMap<String, String> params = new HashMap<String, String>(3);
        params.put("tab", "all");
        params.put("key", selectedField.name);
        params.put("term", searchEditText.getText().toString());
        NetUtil.requestMtop((String) com.microsoft.clarity.bj.a.c().e().getOrderMtopApi().get("MTOP_LAZADA_LSMS_ORDER_SEARCH"), params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String v, JSONObject response) {
                Log.d(TAG, "onLoadSuccess: " + response);
                try {
                    // Each item's "label" goes into a and its "value" into b. A missing model or
                    // items, or a non-object item, throws and is swallowed here, and
                    // updateResultList then shows whatever searchResults holds at that point.
                    JSONObject model = response.optJSONObject("model");
                    JSONArray items = model.optJSONArray("items");
                    int length = items.length();
                    searchResults = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        JSONObject item = (JSONObject) items.get(i);
                        a result = new a();
                        result.a = item.optString("label");
                        result.b = item.optString("value");
                        searchResults.add(result);
                    }
                } catch (Exception e) {
                    //ignore
                }
                updateResultList();
            }

            @Override
            public void onResponseError(String api, String v, JSONObject response) {
                // Errors are only logged; the list and the empty view keep their current state.
                Log.d(TAG, "onLoadError");
            }
        });
    }

    @Override
    public int getContainerViewId() {
        return R.id.order_search_content;
    }

    /**
     * Null or empty results clear the adapter and show the type-1 empty view. Otherwise the empty
     * view and the fragment results are hidden and the suggestions are shown.
     */
    private void updateResultList() {
        if (searchResults == null || searchResults.isEmpty()) {
            listAdapter.setData(null);
            resultList.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }
        showEmptyView(false);
        searchFragment.hideResultViews();
        resultList.setVisibility(View.VISIBLE);
        listAdapter.setData(searchResults);
    }

    private void showSoftKeyboard(View v) {
        // Skipped once finishing, since this runs 500 ms after focus and may come after the user
        // has left.
        if (isFinishing()) {
            return;
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v,
                InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 点击空白处隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so a tap outside the
        // focused field both hides the keyboard and reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard whenever the activity finishes, which includes the cancel button and
        // the empty-fields case in initData.
        hideSoftInput(searchEditText);
    }

    private void hideSoftInput(View v) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Compares the touch with the view's window position. For a field at (100, 200) sized 300×50,
     * a touch is inside only when 100 < x < 400 and 200 < y < 250, so (50, 220) returns true.
     * Edges count as outside, and a null or non-EditText focus returns false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] l = {0, 0};
        v.getLocationInWindow(l);
        int left = l[0], top = l[1], bottom = top + v.getHeight(),
                right = left + v.getWidth();
        return !(ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds a "pagefragment" flag to the saved state alongside what the base class stores.
        outState.putBoolean("pagefragment", true);
    }

    /**
     * Stays true until the window first gains focus; the keyboard is shown automatically only for
     * that first gain.
     */
    boolean firstFocus = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (firstFocus) {
                // Delayed 500 ms so the keyboard request comes after focus settles; later focus
                // gains never reopen the keyboard.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftKeyboard(searchEditText);
                    }
                }, 500);
            }
            firstFocus = false;
        }
    }

    /**
     * The adapter starts empty, and the divider is drawn between rows but not after the last one.
     * Tapping a row switches from suggestions to an order query.
     */
    private void setupRecyclerView() {
        resultList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new OrderSearchListAdapter(this, null);
        resultList.setAdapter(listAdapter);
        RecycleViewDivider divider =
                new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,
                        getResources().getColor(R.color.text_light_gray));
        divider.setDrawLastDivider(false);
        resultList.addItemDecoration(divider);
        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<a>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, a data, int position) {
                // The value becomes the keyword, and the label is displayed, falling back to the
                // value when the label is empty. The watcher is detached during setText so no
                // suggestion search gets scheduled, and any pending one is cancelled. The cursor
                // ends up after the text.
                keyword = data.b;
                handler.removeCallbacks(searchRunnable);
                searchEditText.removeTextChangedListener(textWatcher);
                String t = TextUtils.isEmpty(data.a) ? keyword : data.a;
                searchEditText.setText(t);
                searchEditText.setSelection(t.length());
                searchEditText.addTextChangedListener(textWatcher);
                queryOrders();
            }
        });
    }

    private void initViews() {
        final View titleContainer = findViewById(R.id.order_search_title_container);
        // Chooses the title background from the skin callback: the festival drawable or the
        // default title bar.
        com.microsoft.clarity.vi.c.e().g(com.microsoft.clarity.vi.a.b, new SkinListener() {
            @Override
            public void onFestivalSkin() {
                titleContainer.setBackgroundResource(R.drawable.header_immersion_bg_festival);
            }

            @Override
            public void onDefaultSkin() {
                titleContainer.setBackgroundResource(R.drawable.bg_title_bar);
            }
        });
        // The returned value becomes the top padding and is added to the title height, so the
        // title content keeps its height while sitting below that inset.
        int statusBarHeight = com.microsoft.clarity.wd0.b.c(this);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.LayoutParams lp = titleContainer.getLayoutParams();
        lp.height += statusBarHeight;
        titleContainer.setLayoutParams(lp);
        searchFieldText = (TextView) findViewById(R.id.spinner_sort_search_field);
        findViewById(R.id.search_cancel_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEditText = (EditText) findViewById(R.id.order_search_editext);
        searchEditText.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        resultList = (TRecyclerView) findViewById(R.id.order_search_list);
        iconClear = findViewById(R.id.icon_clear);
        // Clearing the text fires the watcher, but the posted doSearch returns at once on empty
        // text. The fragment results are hidden and the initial type-0 empty view comes back.
        iconClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
                searchFragment.hideResultViews();
                setEmptyViewVisible(true, 0);
            }
        });

        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Keeps the clear icon visible only while the search field has focus.
                if (v != searchEditText) {
                    return;
                }
                if (v == searchEditText && hasFocus) {
                    iconClear.setVisibility(View.VISIBLE);
                } else {
                    iconClear.setVisibility(View.GONE);
                }
            }
        });
        //init status
        setEmptyViewVisible(true, 0);
    }

    /**
     * Order query for keyword and selectedField; returns without a request when either is missing.
     * The fragment's public fields are set before buildQueryParams reads them, and append is
     * false, so attachInfo is sent as null to the intent's API name.
     */
    public void queryOrders() {

        if (selectedField == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        resultList.setVisibility(View.GONE);
        showProgress();
        searchFragment.hideResultViews();
        searchFragment.fieldKey = selectedField.name;
        searchFragment.keywordValue = keyword;
        // Reverse mode sends tab "All" and the keyword as a plain value; otherwise it sends tab
        // "all" and the keyword wrapped in a JSON array.
        searchFragment.tabName = isReverseOrderQuery() ? "All" : "all";
        boolean isReverseQuery = isReverseOrderQuery();
        searchFragment.useArrayParam = !isReverseQuery;
        OrderListDataManager.getInstance().requestData(mtopApi, searchFragment.buildQueryParams(false), false,
                new OrderListDataManager.OnOrderListResultListener() {
                    @Override
                    public void onLoaded(OrderData data, boolean hasMore) {
                        // On success the suggestion list and empty view are hidden, and the
                        // fragment's list is cleared and then filled with the new orders.
                        hideProgress();
                        showEmptyView(false);
                        resultList.setVisibility(View.GONE);
                        searchFragment.showResultViews(true);
                        searchFragment.updateOrderData(data);
                    }

                    @Override
                    public void onError() {
                        // On failure only the progress and the fragment's loading state are ended;
                        // nothing hidden at the start of the query is shown again.
                        hideProgress();
                        searchFragment.finishLoading();
                    }
                }
        );
    }

    /**
     * Fills the current fragment when it is an OrderListFragment. Null data returns before
     * hideProgress, and an exception shows the retry-later toast before progress is hidden.
     */
    public void showSearchResult(OrderData data) {
        if (data == null) {
            return;
        }
        try {
            if (mCurrentFragment instanceof OrderListFragment) {
                ((OrderListFragment) mCurrentFragment).setOrderData(data);
                ((OrderListFragment) mCurrentFragment).updateOrderData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
        }
        hideProgress();
    }

    /**
     * Ends progress and shows the same retry-later toast used for failures in showSearchResult.
     */
    public void onLoadDataError() {
        hideProgress();
        com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public String getMtopApi() {
        // Returns the API name read from the intent, or null when that extra was absent.
        return mtopApi;
    }

    /**
     * Creates the empty view on first need, filling search_bar below the title container; hiding
     * it before it exists does nothing. Each call past that check gives resultList the opposite
     * visibility.
     */
    public void setEmptyViewVisible(boolean visible, int emptyType) {
        if (!visible && emptyView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.build();
            ViewGroup container = (RelativeLayout) findViewById(R.id.search_bar);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.order_search_title_container);
            container.addView(emptyView, params);
        }
        emptyView.setEmptyType(emptyType);
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        resultList.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void showEmptyView(boolean visible) {
        setEmptyViewVisible(visible, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page as "Page_order_search" on each resume; onPause then updates the page
        // properties.
        UTTrackUtil.pageAppear(this, "Page_order_search");
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, b.r, null);
    }
}
