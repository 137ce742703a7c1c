/*
 * Lets the user pick a brand by searching for it. Each edit of the search field sends a brand-name
 * query to the Mtop brands API, and only the newest request's reply refills the list adapter.
 * Tapping a row posts a SellerProfileEvent carrying that option on the default EventBus and then
 * closes the activity. latestRequestId is the shared state that ties each reply back to the query
 * that is still current.
 */
package com.global.seller.center.home.functioncard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.R;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.microsoft.clarity.km.SellerProfileEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BrandChooseActivity extends AbsBaseActivity {

    public EditText searchInput;
    public RecyclerView brandList;
    public BrandListAdapter adapter;
    /**
     * Counter raised once per search; each reply compares its captured id with it so older replies
     * are discarded.
     */
    private int latestRequestId;


    public static final String MTOP_BRANDS_API = "mtop.oblaren.merchant.onboard.mission.todo.brands";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_brand_choose);

        searchInput = findViewById(R.id.choose_brand_input);

        brandList = findViewById(R.id.choose_brand_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        brandList.setLayoutManager(linearLayoutManager);
        adapter = new BrandListAdapter();
        brandList.setAdapter(adapter);
        // Only attaches the text watcher; no request is sent until the user edits the field, so
        // the list starts empty.
        initData();

        adapter.setListener(option -> selectBrand(option));



    }

    // Posts the chosen brand as an event and closes the screen
    private void selectBrand(UIEntity.Option option) {
        SellerProfileEvent chooseEvent = new SellerProfileEvent(15);
        // Subscribers get the chosen option through the event's brand field.
        chooseEvent.brand = option;
        EventBus.getDefault().post(chooseEvent);
        finish();
    }


    public final void initData() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the trimmed text, or an empty string when the field or its text is null;
                // an empty query is still sent.
                String searchPlace =
                        (searchInput!=null&&searchInput.getText()!=null&&searchInput.getText().toString()!=null)
                                ? searchInput.getText().toString().trim():"";

                searchBrands(searchPlace);
            }
        });
    }


    public void searchBrands(String searchPlace) {
        Map<String, String> params = new HashMap<>();
        params.put("brandName", searchPlace);
        // Example: typing "a" then "ab" quickly sends ids 1 and 2; if the reply for 1 arrives
        // after 2 was issued, 1 != 2 and it is dropped.
        final int requestId = ++latestRequestId;
        NetUtil.requestMtop(MTOP_BRANDS_API, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String v, JSONObject data) {
                // A reply without a data field leaves the current list unchanged.
                if (requestId != latestRequestId || data == null || data.isNull("data")) {
                    return;
                }
                // The data field is read as a JSON string and parsed by fastjson into options; a
                // null result becomes an empty list, which clears the shown brands.
                List<UIEntity.Option> brands = JSON.parseArray(data.optString("data"), UIEntity.Option.class);
                if (brands == null) {
                    brands = new ArrayList<>();
                }
                adapter.updateData(brands);
            }

            // Errors leave whatever list is already shown.
            @Override
            public void onResponseError(String api, String errorCode, JSONObject errorMsg) {

            }
        });
    }
}
