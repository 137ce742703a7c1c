/*
 * Lets the seller pick a brand for a product property and returns it to the calling screen.
 * onCreate fills the list with a fixed "no brand" entry, builds tappable chips from the recently
 * used brands saved under a per-country key, and starts a search on every text change. searchBrand
 * sends the query, and handleBrandResponse feeds the parsed brands to the adapter only if the
 * input still matches the query. A tap on a list item or a chip ends the activity with RESULT_OK,
 * carrying the chosen BrandBean as "result" and the incoming ProductPropertyMember as "tag"; list
 * taps also update the saved recent list.
 */
package com.sc.lazada.addproduct.revamppage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.google.android.flexbox.FlexboxLayout;
import com.microsoft.clarity.aj.i;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.adapter.BrandListAdapter;
import com.sc.lazada.addproduct.bean.BrandBean;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * propertyMember comes from the "data" extra and is echoed back unchanged as "tag", so the caller
 * can tell which property the returned brand belongs to.
 */
public class PlProductBrandActivity extends AbsBaseActivity {
    public static final String PUBLISH_API = "mtop.oblaren.merchant.product.publish.async";
    public static final String SEARCH_OPT_TYPE = "searchBrandAsyncOpt";
    public ProductPropertyMember propertyMember;
    public EditText searchEditText;
    public ListView brandListView;
    public BrandListAdapter brandAdapter;
    public FlexboxLayout recentItemLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AddProductResources.LayoutRes2.activity_pl_product_brand);
        propertyMember = (ProductPropertyMember) getIntent().getSerializableExtra("data");
        if (propertyMember == null) {
            finish();
        }
        setStatusBarTranslucent();
        brandListView = findViewById(AddProductResources.IdRes2.brand_list);
        searchEditText = findViewById(AddProductResources.IdRes2.et_search);
        // The adapter is created before any search runs, so the "no brand" entry added below is in
        // the list from the start.
        brandAdapter = new BrandListAdapter(PlProductBrandActivity.this);
        brandListView.setAdapter(brandAdapter);
        // 39704 is the id of the "no brand" entry
        BrandBean defaultItem = new BrandBean();
        defaultItem.createOption = false;
        defaultItem.id = 39704L;
        defaultItem.value = 39704L;
        defaultItem.text = getResources().getString(AddProductResources.StringRes2.lazada_light_publish_no_brand);
        brandAdapter.addItem(defaultItem);


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit fires a new request with no debounce; replies for older text are dropped
            // in searchBrand.
            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                searchBrand(key);
            }
        });
        brandListView.setOnItemClickListener((parent, view, position, id) -> {
            onBrandItemClick(parent, view, position, id);

        });

        recentItemLayout = findViewById(AddProductResources.IdRes2.layout_recent_item);
        // The saved value is a comma-separated list of "text_id" entries, kept under "addProduct"
        // plus the country code so each country has its own recent list.
        String brandPrefs = i.j("addProduct" + CountryLanguageHelper.getCountryCode(), "brand");
        if (!TextUtils.isEmpty(brandPrefs)) {
            findViewById(AddProductResources.IdRes2.brand_recent_divider).setVisibility(View.GONE);
            String[] brands = brandPrefs.split(",");
            if (brands == null || brands.length <= 0) {
                findViewById(AddProductResources.IdRes2.brand_recent_divider).setVisibility(View.GONE);
                ((View) recentItemLayout.getParent()).setVisibility(View.GONE);
            } else {
                ((View) recentItemLayout.getParent()).setVisibility(View.VISIBLE);
                for (String brand : brands) {
                    // Only entries that split into exactly two parts are used, so a brand name
                    // that contains "_" gives three or more parts and is skipped.
                    String[] parts = brand.split("_");
                    if (parts.length != 2) {
                        continue;
                    }
                    BrandBean bizBrand = new BrandBean();
                    bizBrand.text = parts[0];
                    try {
                        bizBrand.id = Long.parseLong(parts[1]);
                        // The "no brand" id is never shown as a recent chip, even if it was
                        // stored.
                        if (bizBrand.id == 39704L) {
                            continue;
                        }
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    View view = LayoutInflater.from(PlProductBrandActivity.this).inflate(AddProductResources.LayoutRes2.item_variation_selected_button, null);
                    TextView content = view.findViewById(AddProductResources.IdRes2.tv_content);
                    content.setText(bizBrand.text);
                    // The BrandBean is kept as the view's tag so the click listener can read the
                    // tapped brand back without capturing loop variables.
                    view.setTag(bizBrand);
                    recentItemLayout.addView(view);
                    view.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.putExtra("result", (BrandBean) v.getTag());
                        intent.putExtra("tag", propertyMember);
                        setResult(RESULT_OK, intent);
                        finish();
                    });
                }
            }
        }

    } ;


    private void onBrandItemClick(AdapterView<?> parent, View view, int position, long id) {
        // needUpdate starts false for "no brand", so picking it never changes the saved list.
        BrandBean brandBean = (BrandBean) brandAdapter.getItem(position);
        boolean needUpdate = brandBean.id != 39704L;
        // recent brands are stored as a comma-separated list of "text_id" entries
        String brand = i.j("addProduct" + CountryLanguageHelper.getCountryCode(), "brand");
        String[] brands = brand.split(",");

        if (brands != null && brands.length > 0) {
            // Scans the saved entries for the chosen id; a match means the brand is already in the
            // list, so it is not added again or moved to the front.
            for (String bz : brands) {
                String[] split = bz.split("_");
                if (split.length != 2) {
                    continue;
                }
                try {
                    long bId = Long.parseLong(split[1]);
                    if (brandBean.id == bId || brandBean.id == 39704L) {
                        needUpdate = false;
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        // The new entry goes in front, followed by at most the first four old entries, so the list
        // holds five at most. Example: with "A_1,B_2,C_3,D_4,E_5" saved, picking F with id 6 saves
        // "F_6,A_1,B_2,C_3,D_4".
        if (needUpdate) {
            StringBuilder insertBrand = new StringBuilder(brandBean.text + "_" + brandBean.id);
            int endIdx = 0;
            endIdx = brands.length > 4 ? 4 : brands.length;
            for (int index = 0; index < endIdx; index++) insertBrand.append(",").append(brands[index]);
            i.k("addProduct" + CountryLanguageHelper.getCountryCode(), "brand", insertBrand.toString());
        }

        Intent intent = new Intent();

        intent.putExtra("result", brandBean);
        intent.putExtra("tag", propertyMember);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Hides the soft keyboard whenever the screen is paused, so it does not stay open over the
     * next screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Sends the query as a JSON body {"query": text} with optType searchBrandAsyncOpt to the
     * publish API. A failure only reports an alarm and leaves the list as it is.
     */
    public final void searchBrand(String text) {
        Map<String, String> params = new HashMap<>(1);
        JSONObject bizData2 = new JSONObject();
        bizData2.put("query", text);
        params.put("jsonBody", bizData2.toJSONString());
        params.put("optType", SEARCH_OPT_TYPE);
        NetUtil.request(PUBLISH_API, params, true, new AbsMtopCacheResultListener() {

            @Override
            public void onResponseError(String errCode, String errMsg, org.json.JSONObject result) {
                AppMonitor.Alarm.commitFail("product_listing", "request_brand", errCode, errMsg);
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, org.json.JSONObject result) {
                // The captured text is compared with the current input, so a reply to an older
                // keystroke cannot overwrite results for newer text.
                if (text.equals(searchEditText.getText().toString())) {
                    handleBrandResponse(result);
                }
                AppMonitor.Alarm.commitSuccess("product_listing", "request_brand");
            }

            // A cached reply takes the same stale-query check and is shown the same way as a live
            // one.
            @Override
            public void onCache(org.json.JSONObject jsonObject) {
                if (text.equals(searchEditText.getText().toString())) {
                    handleBrandResponse(jsonObject);
                }
            }
        });
    }


    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            Window window = getWindow();
            if (window != null) {
                imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Each element of the "data" array is parsed into a BrandBean, and its id is set from value,
     * because taps and the recent list match brands by id. Entries flagged createOption are left
     * out. If "data" is missing, the adapter is not touched.
     */
    public final void handleBrandResponse(org.json.JSONObject jsonObject) {
        org.json.JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) {
            return;
        }
        ArrayList<BrandBean> dataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            BrandBean brandBean;
            String item = jsonArray.optString(i);
            brandBean = JSON.parseObject(item, BrandBean.class);
            brandBean.id = brandBean.value;
            if (!brandBean.createOption) {
                dataList.add(brandBean);
            }
        }
        brandAdapter.updateItemList(dataList);
    }
}
