/*
 * Lets the user pick a product category by drilling down a category tree, and returns the chosen
 * category to the caller as the "resultCategory" extra with RESULT_OK. getCategoryList fetches
 * each level and caches it in mCategoryDataList by category id. A row of tabs records the path
 * taken, and tapping a tab returns to that level. A debounced search box filters the current
 * level's cached list, and each level's search text and shown list are saved in
 * mCategoryTabsStatus when the user leaves it and restored on return. Recently used and
 * recommended categories load separately, and a tap on either also finishes with the result.
 */
package com.sc.lazada.addproduct;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.middleware.kit.impl.SoftKeyBoardListener;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import io.reactivex.Observable;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.StringHelper;
import com.sc.lazada.addproduct.adapter.CategoryListAdapter;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.view.CategoryLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registered as the search box's editor action listener, so the keyboard's search key filters at
 * once instead of waiting for the debounce.
 */
public class PlProductCategoryActivity extends AbsBaseActivity implements TextView.OnEditorActionListener {
    public static final String API_QUERY_CATEGORY = "mtop.oblaren.merchant.product.publish.category.async";
    public static final String API_QUERY_CATEGORY_RECOMMAND = "mtop.oblaren.merchant.product.publish.async";

    private static final String TAG = "ProductCategoryActivity";

    public static final String EXTRA_CATEGORY_INPUT = "category_input";
    /**
     * Sent as optType with API_QUERY_CATEGORY to fetch one level's children; the history type
     * below uses the same API, while the suggest type goes to API_QUERY_CATEGORY_RECOMMAND.
     */
    private static final String OPT_TYPE_QUERY_CATEGORY = "queryCategoryCascade";
    private static final String OPT_TYPE_QUERY_HISTORY = "queryCategoryHistory";
    private static final String OPT_TYPE_QUERY_SUGGEST = "categorySuggestAsyncOpt";
    /**
     * record category Id -> data List
     */
    private HashMap<String, ArrayList<Category>> mCategoryDataList = new HashMap<>();
    /**
     * cache category Id -> search bar keyword and shown list
     */
    private HashMap<String, com.microsoft.clarity.s00.c<Category>> mCategoryTabsStatus = new HashMap<>();


    /**
     * Holds one tab view per level of the current path, each tagged with that level's category id
     * as a String; the first is the root, tagged "1".
     */
    private LinearLayout tabCategory;
    private ListView listView;
    private EditText searchEdt;
    /**
     * Id of the level shown in the list and the key used by both caches; null until a
     * getCategoryList response or a row tap sets it.
     */
    private String mCurCategoryId;
    /**
     * Main-thread handler that runs the debounced filterCategoryTask.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyword taken from EXTRA_CATEGORY_INPUT and sent with the recommendation request; null when
     * the extra is absent.
     */
    private String mKeyWord;
    private CategoryLayout mVwRecommend;
    private CategoryLayout mVwRecent;
    /**
     * Copies of the latest lists bound to the recommend and recent views, refilled by
     * updateCategoryView.
     */
    private List<Category> mSuggestCategory = new ArrayList<>();
    private List<Category> mRecentCategory = new ArrayList<>();

    private CategoryListAdapter mCategoryListAdapter;
    /**
     * Rows currently in the list, either a level's full list or a filtered subset; the item click
     * handler indexes into it, so it must match what the adapter shows.
     */
    private ArrayList<Category> mCurrentShowList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_product_category);

        tabCategory = findViewById(R.id.tab_category);
        listView = findViewById(R.id.category_list);
        searchEdt = findViewById(R.id.category_search_edt);
        searchEdt.setOnEditorActionListener(this);
        mKeyWord = getIntent().getStringExtra(EXTRA_CATEGORY_INPUT);

        // The root tab is tagged "1", the same id the first getCategoryList call uses, so tapping
        // it returns to the top level.
        View view = LayoutInflater.from(this).inflate(R.layout.item_category_tab_layout, null);
        tabCategory.addView(view);
        view.setTag("1");
        view.setOnClickListener(v -> parseTabClick(v));

        mCategoryListAdapter = new CategoryListAdapter(this);
        listView.setAdapter(mCategoryListAdapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.product_category_header_layout, null);
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Position 0 is the header view, so list position n maps to mCurrentShowList index n -
            // 1; for example a tap at position 3 reads index 2.
            if (position == 0) return; //header
            UTTrackUtil.commitClickEvent("Page_lightAddProduct", "category_list_click");

            if (position - 1 >= mCurrentShowList.size()) {
                return;
            }

            Category category = mCurrentShowList.get(position - 1);
            // Saves the current level's search text and shown list before leaving it.
            saveTabStatus();

            // A leaf ends the selection; it is returned under "resultCategory", the same key the
            // recommend and recent callbacks use.
            if (category.leaf) {
                Intent intent = new Intent();
                intent.putExtra("resultCategory", category);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Drills into a non-leaf: every tab is reset to unselected, then all tabs after
                // the current level's tab are dropped before the new one is appended. For example,
                // with tabs tagged 1, 10, 25 while 10 is shown, opening 40 removes 25 and leaves
                // 1, 10, 40.
                int tabPosition = -1;

                for (int i = 0; i < tabCategory.getChildCount(); i++) {
                    if (tabCategory.getChildAt(i).getTag() != null) {
                        if (tabCategory.getChildAt(i).getTag().equals(mCurCategoryId)) {
                            tabPosition = i;
                        }
                        TextView textView = tabCategory.getChildAt(i).findViewById(R.id.tv_tab_category);
                        textView.setTextColor(getResources().getColor(R.color.oblaren_seller_theme_color));
                        textView.setSelected(false);
                    }
                }

                // If no tab matches the current id, nothing is removed and the new tab is simply
                // appended.
                if (tabPosition != -1) {
                    for (int x = tabCategory.getChildCount() - 1; x > tabPosition; x--) {
                        tabCategory.removeViewAt(x);
                    }
                }

                saveTabStatus();

                View tabView = LayoutInflater.from(this).inflate(R.layout.item_category_tab_layout, null);
                TextView textView = tabView.findViewById(R.id.tv_tab_category);
                textView.setText(category.name);
                textView.setSelected(true);
                textView.setTextColor(Color.WHITE);
                tabCategory.addView(tabView);
                // The new id becomes current here, before any request, so the getCategoryList
                // response for it passes the current-id check and fills the list.
                tabView.setTag(mCurCategoryId = String.valueOf(category.id));
                tabView.setOnClickListener(v -> parseTabClick(v));

                mCategoryListAdapter.cleanItemList();
                // A level fetched earlier is served from the cache; otherwise the list stays empty
                // until the response arrives.
                if (mCategoryDataList.get(mCurCategoryId) != null) {
                    mCategoryListAdapter.updateItemList(mCategoryDataList.get(mCurCategoryId));
                } else {
                    getCategoryList(String.valueOf(mCurCategoryId));
                }

                // Clearing the text schedules the debounced filter for the new level through the
                // TextWatcher.
                searchEdt.setText("");
            }
        });

        // Loads the root level; mCurCategoryId is still null, so this response is adopted as the
        // current level.
        getCategoryList("1");
        initSearchBar();
        initRecentAndRecommend();
    }



    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the screen is paused.
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void setStatusBarTranslucent() {
        // Lets content lay out under the status bar while painting it color_eef0f4; the
        // light-status-bar flag asks for dark icons on that light colour.
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color_eef0f4));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            Window window = getWindow();
            if (window != null) {
                imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
            }
        }
    }

    private void initRecentAndRecommend() {
        mVwRecommend = findViewById(R.id.vw_recommend);
        mVwRecommend.setTitle(getResources().getString(R.string.product_listing_recommendation));
        mVwRecommend.setCallback(productCategoryLeaf -> {
            UTTrackUtil.commitClickEvent("Page_lightAddProduct", "category_recommend_click");
            mVwRecent.resetViewStatus();
            Intent intent = new Intent();
            intent.putExtra("resultCategory", productCategoryLeaf);
            setResult(RESULT_OK, intent);
            finish();
        });

        mVwRecent = findViewById(R.id.vw_recent);
        mVwRecent.setTitle(getResources().getString(R.string.lazada_light_publish_recently_used));
        mVwRecent.setCallback(productCategoryLeaf -> {
            UTTrackUtil.commitClickEvent("Page_lightAddProduct", "category_recent_click");
            mVwRecommend.resetViewStatus();
            Intent intent = new Intent();
            intent.putExtra("resultCategory", productCategoryLeaf);
            setResult(RESULT_OK, intent);
            finish();
        });

        loadRecentCategories();
        loadRecommendCategory();
    }

    private void initSearchBar() {
        // Adds the keyboard height to the list's bottom padding when the keyboard shows and
        // subtracts it on hide, so the last rows can scroll above the keyboard. The padding only
        // returns to its start value if each hide reports the same height as its show.
        SoftKeyBoardListener.addListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(),
                        listView.getPaddingRight(), listView.getPaddingBottom() - height);
            }

            @Override
            public void keyBoardShow(int height) {
                listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(),
                        listView.getPaddingRight(), listView.getPaddingBottom() + height);
            }
        });

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing any pending run before posting debounces typing, so only the last
                // change within 200 ms triggers filterListContent.
                mHandler.removeCallbacks(filterCategoryTask);
                mHandler.postDelayed(filterCategoryTask, 200);
            }
        });
    }

    private void saveTabStatus() {
        // Overwrites any earlier entry for mCurCategoryId; parseTabClick and the item click call
        // this before they change level.
        com.microsoft.clarity.s00.c<Category> model = new com.microsoft.clarity.s00.c<>(searchEdt.getText().toString(),
                mCurrentShowList);
        mCategoryTabsStatus.put(mCurCategoryId, model);
    }

    private void parseTabClick(View v) {
        // Ignores views without a tag and taps on the level already shown.
        if (v.getTag() == null || v.getTag().equals(mCurCategoryId)) {
            return;
        }

        saveTabStatus();

        for (int i = 0; i < tabCategory.getChildCount(); i++) {
            if (tabCategory.getChildAt(i).getTag() != null) {
                View view = tabCategory.getChildAt(i);
                ((TextView) view.findViewById(R.id.tv_tab_category)).setTextColor(getResources().getColor(R.color.oblaren_seller_theme_color));
                ((TextView) view.findViewById(R.id.tv_tab_category)).setSelected(false);
            }
        }
        ((TextView) v.findViewById(R.id.tv_tab_category)).setSelected(true);
        ((TextView) v.findViewById(R.id.tv_tab_category)).setTextColor(getResources().getColor(R.color.white));

        mCurCategoryId = (String) v.getTag();

        // The adapter first gets the level's full cached list. restoreTabStatus then sets
        // mCurrentShowList and the search text from the saved entry, and that text change
        // schedules the debounced filter.
        mCategoryListAdapter.updateItemList(mCategoryDataList.get(mCurCategoryId));
        restoreTabStatus(mCurCategoryId);
    }

    private void restoreTabStatus(String cateId) {
        // Nothing is restored for an empty id or an id with no saved entry, so mCurrentShowList
        // and the search text stay as they were.
        if (TextUtils.isEmpty(cateId)) {
            return;
        }

        if (mCategoryTabsStatus.containsKey(cateId)) {
            mCurrentShowList = mCategoryTabsStatus.get(cateId).b();
            searchEdt.setText(mCategoryTabsStatus.get(cateId).a());
        }
    }

    private Runnable filterCategoryTask = new Runnable() {
        @Override
        public void run() {
            filterListContent(searchEdt.getText().toString());
        }
    };

    /**
     * Filters the current level's full cached list, not the shown subset, so deleting characters
     * widens the result again. Matching lowercases both sides; for example "Sho" keeps both
     * "Shoes" and "Phone Shop". An empty result hides the list and shows the empty-result layout.
     */
    private void filterListContent(String keyWord) {
        if (StringHelper.isEmpty(mCurCategoryId)) {
            // An empty current id is only logged, and execution continues to the cache lookup.
            AppLogger.log(TAG, "mCurCategoryId is empty");
        }
        ArrayList<Category> list = mCategoryDataList.get(mCurCategoryId);
        if (list == null || list.size() == 0) {
            // With no cached list for the level yet, both the list and the empty view are left
            // untouched.
            return;
        }

        ArrayList<Category> tmpList = new ArrayList<>();

        for (Category category : list) {
            if (category.name != null && keyWord != null &&
                    StringHelper.contains(category.name.toLowerCase(), keyWord.toLowerCase())) {
                tmpList.add(category);
            }
        }
        mCurrentShowList = tmpList;
        mCategoryListAdapter.updateItemList(mCurrentShowList);

        if (mCurrentShowList.isEmpty()) {
            showEmptyResult();
        } else {
            dismissEmptyResult();
        }
    }

    private void showEmptyResult() {
        listView.setVisibility(View.GONE);
        findViewById(R.id.empty_result_lyt).setVisibility(View.VISIBLE);
    }

    private void dismissEmptyResult() {
        listView.setVisibility(View.VISIBLE);
        findViewById(R.id.empty_result_lyt).setVisibility(View.GONE);
    }

    private void updateCategoryView(CategoryLayout categoryView, List<Category> mCategoryList) {
        // Picks the backing list by view identity; a null list clears the copy and is still passed
        // to bindData.
        if (categoryView == mVwRecent) {
            mRecentCategory.clear();
            if (mCategoryList != null) {
                mRecentCategory.addAll(mCategoryList);
            }
            mVwRecent.bindData(mCategoryList);

        } else if (categoryView == mVwRecommend) {

            mSuggestCategory.clear();
            if (mCategoryList != null) {
                mSuggestCategory.addAll(mCategoryList);
            }
            mVwRecommend.bindData(mCategoryList);
        }

    }

    @SuppressLint("CheckResult")
    public void getCategoryList(String queryId) {

        Map<String, String> map = new HashMap<>();
        map.put("id", queryId);
        map.put("optType", OPT_TYPE_QUERY_CATEGORY);
        map.put("_lang", PageConfig.getLanguage());
        Observable.create(new com.microsoft.clarity.dk.a<ArrayList<Category>>().d(new com.microsoft.clarity.e10.c())
                .i(API_QUERY_CATEGORY).h(map).g(true).f(true).a())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(list -> {
                    mCategoryDataList.put(queryId, list);
                    if (mCurCategoryId != null && !mCurCategoryId.equals(queryId)) {
                        AppMonitor.Alarm.commitSuccess("product_listing", "request_category");
                        return;
                    }
                    mCurCategoryId = queryId;
                    mCurrentShowList = list;
                    mCategoryListAdapter.updateItemList(list);
                    AppMonitor.Alarm.commitSuccess("product_listing", "request_category");

                }, throwable -> {
                    AppMonitor.Alarm.commitFail("product_listing", "request_category", "-1", throwable.getMessage());
                });
    }

    public void loadRecentCategories() {
        Map<String, String> param = new HashMap<>();
        param.put("optType", OPT_TYPE_QUERY_HISTORY);
        param.put("_lang", PageConfig.getLanguage());
        // onCache and onResponseSuccess both parse and bind, so a cached list may appear first and
        // then be replaced by the network one; errors are only reported and leave the view as it
        // was.
        NetUtil.request(API_QUERY_CATEGORY, param, true, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String errorCode, String errorMsg, JSONObject response) {
                AppMonitor.Alarm.commitFail("product_listing", "request_category_recent",
                        errorCode, errorMsg);
            }

            @Override
            public void onResponseSuccess(String method, String apiVersion, JSONObject response) {
                AppMonitor.Alarm.commitSuccess("product_listing", "request_category_recent");
                List<Category> list = com.microsoft.clarity.i10.c.b(response);
                updateCategoryView(mVwRecent, list);
            }

            @Override
            public void onCache(JSONObject response) {
                AppMonitor.Alarm.commitSuccess("product_listing", "request_category_recent");
                List<Category> list = com.microsoft.clarity.i10.c.b(response);
                updateCategoryView(mVwRecent, list);
            }
        });
    }

    public void loadRecommendCategory() {
        Map<String, String> param = new HashMap<>();
        // May be null when the screen was started without EXTRA_CATEGORY_INPUT.
        param.put("keyword", mKeyWord);
        param.put("optType", OPT_TYPE_QUERY_SUGGEST);
        param.put("_lang", PageConfig.getLanguage());
        NetUtil.request(API_QUERY_CATEGORY_RECOMMAND, param, true, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String errorCode, String errorMsg, JSONObject response) {
                AppMonitor.Alarm.commitFail("product_listing", "request_category_recommend",
                        errorCode, errorMsg);
            }

            @Override
            public void onResponseSuccess(String method, String apiVersion, JSONObject response) {
                AppMonitor.Alarm.commitSuccess("product_listing", "request_category_recommend");
                List<Category> list = com.microsoft.clarity.i10.c.c(response);
                updateCategoryView(mVwRecommend, list);
            }

            @Override
            public void onCache(JSONObject response) {
                AppMonitor.Alarm.commitSuccess("product_listing", "request_category_recommend");
                List<Category> list = com.microsoft.clarity.i10.c.c(response);
                updateCategoryView(mVwRecommend, list);
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterListContent(searchEdt.getText().toString());
        }
        return false;
    }
}
