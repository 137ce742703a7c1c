/*
 * Lets the user pick products for one store-page module and save them. The intent's type, matched
 * against the simple class names of c, f and b, picks the preview view and the product limit.
 * selectedItems backs both the RecyclerView adapter and the preview. Products come from the
 * presenter in auto mode or from ItemSelectDialog in manual mode, and both paths go through
 * addProductItems. The title-bar save posts the list only when it holds exactly productLimit
 * items, then returns it as the activity result.
 */
package com.sc.lazada.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.g20.b;
import com.microsoft.clarity.g20.c;
import com.microsoft.clarity.g20.f;
import com.microsoft.clarity.yd0.TextAction;
import com.sc.lazada.adapter.BaseListAdapter;
import com.sc.lazada.adapter.ProductListAdapter;
import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.bean.ProductItem;
import com.sc.lazada.presenter.ItemPresenter;
import com.sc.lazada.storebuilder.R;
import com.sc.lazada.widget.ItemSelectDialog;
import com.sc.lazada.widget.ProductHighLightView;
import com.sc.lazada.widget.ThreeColumnProductsView;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductSelectedActivity extends AbsBaseActivity implements ItemPresenter.OnGetProductCallback {
    public FrameLayout container;
    public ProductHighLightView highlightView;
    public ThreeColumnProductsView threeColumnView;
    public View justForYouView;
    public TextView selectButton;
    public RelativeLayout autoLayout;
    public RelativeLayout manualLayout;
    public RecyclerView recyclerView;
    public ProductListAdapter adapter;
    /**
     * Every mode switch clears this list and addProductItems fills it. Its size decides whether
     * save proceeds.
     */
    public List<ItemBean> selectedItems = new ArrayList<>();
    public CoTitleBar titleBar;
    public TextView selectionTitle;
    public TextView autoDescText;
    public ItemPresenter presenter;
    public String type;
    /**
     * Set to 4 or 3 in onCreate. For the b type it keeps its default 0. It serves both as the auto
     * request limit and as the exact size that save requires.
     */
    public int productLimit;
    public String widgetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_highlight_selected);
        setStatusBarTranslucent();
        type = getIntent().getStringExtra("type");
        widgetId = getIntent().getStringExtra("widgetId");
        // Without a type no preview can be chosen, so the activity closes. The return keeps the
        // rest of setup from running after finish.
        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }
        container = findViewById(R.id.container);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar = findViewById(R.id.title_bar);
        selectButton = findViewById(R.id.btn_select);
        autoLayout = findViewById(R.id.layout_auto);
        manualLayout = findViewById(R.id.layout_manual);
        selectionTitle = findViewById(R.id.tv_selection_title);
        autoDescText = findViewById(R.id.tv_selection_auto_desc);
        selectionTitle.setText(getResources().getString(R.string.lazada_store_builder_product_selection));
        autoDescText.setText(getResources().getString(R.string.lazada_store_builder_product_selection_desc));
        selectButton.setText(getResources().getString(R.string.lazada_store_builder_product_selection));
        // Child 1 of each mode layout is that mode's selection marker. Manual starts selected, so
        // the screen opens in manual mode.
        manualLayout.getChildAt(1).setSelected(true);
        presenter = new ItemPresenter();
        presenter.setOnGetProductCallback(this);

        if (type.equals(c.class.getSimpleName())) {
            highlightView = new ProductHighLightView(this);
            highlightView.setStatus(ProductHighLightView.STATUS.EDIT_MODE);
            container.addView(highlightView);
            productLimit = 4;
        } else if (type.equals(f.class.getSimpleName())) {
            threeColumnView = new ThreeColumnProductsView(this);
            threeColumnView.setStatus(ThreeColumnProductsView.STATUS.EDIT_MODE);
            container.addView(threeColumnView);
            productLimit = 3;
        } else if (type.equals(b.class.getSimpleName())) {
            justForYouView = LayoutInflater.from(this).inflate(R.layout.layout_just_for_you, null);
            justForYouView.findViewById(R.id.btn_edit).setVisibility(View.GONE);
            justForYouView.findViewById(R.id.tv_just_for_you).setVisibility(View.GONE);
            container.addView(justForYouView);
        }

        // The adapter must exist before setupClickListeners, which attaches the delete listener to
        // it.
        adapter = new ProductListAdapter(this, selectedItems, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        setupSaveAction();
        setupClickListeners();


    }

    public final void setupClickListeners() {
        autoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the mode that is already active does nothing, so the current picks are
                // not wiped.
                if (autoLayout.getChildAt(1).isSelected()) return;
                autoLayout.getChildAt(1).setSelected(true);
                manualLayout.getChildAt(1).setSelected(false);
                // Auto mode turns off manual picking: the select button stops taking clicks and
                // gets the other background colour.
                selectButton.setClickable(false);
                selectButton.setBackgroundColor(getResources().getColor(R.color.qn_e5e5e5));
                // The preview and the shared list are emptied before the request, so old picks
                // don't mix with the returned ones.
                if (highlightView != null) {
                    highlightView.initData(null);
                } else if (threeColumnView != null) {
                    threeColumnView.initData(null);
                }
                selectedItems.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "2");
                params.put("limit", String.valueOf(productLimit));
                // With a limit of 4 this sends type "2" and limit "4". The reply arrives in
                // onGetProductSuccess.
                presenter.getProducts(params, false);

            }
        });

        manualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to manual clears the same state as auto but sends no request. Items
                // then come only through the select button.
                if (manualLayout.getChildAt(1).isSelected()) return;
                manualLayout.getChildAt(1).setSelected(true);
                autoLayout.getChildAt(1).setSelected(false);
                selectButton.setClickable(true);
                selectButton.setBackgroundColor(getResources().getColor(R.color.qn_ff7e0a));
                if (highlightView != null) {
                    highlightView.initData(null);
                } else if (threeColumnView != null) {
                    threeColumnView.initData(null);
                }
                selectedItems.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemDeleteListener(new BaseListAdapter.OnItemDeleteListener() {
            @Override
            public void onDelete(int position, Object item) {
                // Only the two slot views mirror a delete, at the same position. The b type has no
                // slot view to update.
                if (type.equals(c.class.getSimpleName())) {
                    highlightView.removeData(position);
                } else if (type.equals(f.class.getSimpleName())) {
                    threeColumnView.removeData(position);
                }
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemSelectDialog dialog = new ItemSelectDialog(ProductSelectedActivity.this, ItemSelectDialog.SelectType.PRODUCT);
                // Passes the number of free slots. For example, a limit of 3 with one item chosen
                // gives 2.
                dialog.removeItem(productLimit - selectedItems.size());
                dialog.setSubmitListener(new ItemSelectDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(List products) {
                        addProductItems(products);
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onGetProductSuccess(ProductItem items) {
        // A reply that lands after the user switched to manual is dropped, so it can't fill the
        // list behind the manual picks.
        if (manualLayout.getChildAt(1).isSelected()) return;
        addProductItems(items.getData());
    }

    @Override
    public void onGetProductFail() {

    }


    /**
     * setup save action in title bar
     */
    public final void setupSaveAction() {
        if (type.equals(c.class.getSimpleName())) {
            titleBar.setTitle(getString(R.string.lazada_store_builder_highlights));
        } else if (type.equals(f.class.getSimpleName())) {
            titleBar.setTitle(getString(R.string.lazada_store_builder_three_columns));
        }
        TextAction save = new TextAction(getString(R.string.lazada_light_publish_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save runs only at exactly productLimit items, such as 4 for the c type. With
                // fewer items the tap is ignored and no message is shown.
                if (selectedItems.size() != productLimit) return;
                showProgress();
                HashMap<String, String> params = new HashMap<>();
                params.put("clientType", "wireless");
                params.put("pageId", com.microsoft.clarity.d40.d.c().a().pageId);
                params.put("widgetId", widgetId);
                params.put("sellerId", LoginModule.getInstance().getRealSellerId());
                JSONObject data = new JSONObject();
                try {
                    // manualFlag is sent as the string "true" or "false", read from the manual
                    // marker.
                    data.put("manualFlag", String.valueOf(manualLayout.getChildAt(1).isSelected()));
                    data.put("displayTitle", "true");
                    data.put("moduleTitle", "");
                    data.put("hideBottom", true);
                    JSONArray products = new JSONArray();
                    // The two types send SKUs in different shapes. The c type puts objects keyed
                    // "sku" in a top-level productsList. The f type puts objects keyed "skuId" in
                    // productFilter.productsList.
                    if (type.equals(c.class.getSimpleName())) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("sku", selectedItems.get(i).getSkuId());
                            products.put(jsonObject);
                        }
                        data.put("productsList", products);
                    } else if (type.equals(f.class.getSimpleName())) {
                        JSONObject productFilter = new JSONObject();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("skuId", selectedItems.get(i).getSkuId());
                            products.put(jsonObject);
                        }
                        productFilter.put("productsList", products);
                        data.put("productFilter", productFilter);
                    }

                } catch (JSONException e) {
                    // A JSON failure is only printed. The request still goes out with whatever
                    // fields were added before it.
                    e.printStackTrace();
                }
                params.put("moduleData", data.toString());
                NetUtil.request("mtop.lazada.shop.dec.module.save", params, false, new AbsMtopListener() {
                    @Override
                    public void onResponseError(String api, String message, JSONObject response) {
                        // Both outcomes hide the progress shown before the request. On error the
                        // server message is shown and the screen stays open for another try.
                        hideProgress();
                        com.microsoft.clarity.rl.TipHelper.showToast(ProductSelectedActivity.this, message);
                    }

                    @Override
                    public void onResponseSuccess(String api, String message, JSONObject response) {
                        hideProgress();
                        com.microsoft.clarity.rl.TipHelper.showToast(ProductSelectedActivity.this, getResources().getString(R.string.lazada_store_builder_save_success));
                        Intent i = new Intent();
                        // The chosen list goes back to the caller under RESULT_DATA with
                        // RESULT_OK, and then the screen closes.
                        i.putExtra("RESULT_DATA", (Serializable) selectedItems);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                });

            }
        });

        titleBar.addRightAction(save);

    }

    /**
     * Merges incoming products into selectedItems by slot. Each item first gets mUiIndex equal to
     * its position in itemList. The preview's getEmptyContent flags are then walked in order: each
     * slot whose flag is false takes the next unused item, inserted at that slot's index, and
     * leftover items are dropped. For example, flags [false,false,true] with an empty list and
     * items A, B place A at 0 and B at 1, and slot 2 is skipped. For the b type neither view
     * exists, so nothing is added.
     */
    public final void addProductItems(List<ItemBean> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).mUiIndex = i;
        }

        if (highlightView != null) {
            boolean[] emptyContents = highlightView.getEmptyContent();
            Iterator it = itemList.iterator();
            for (int i = 0; i < emptyContents.length; i++) {
                if (!emptyContents[i] && it.hasNext()) {
                    selectedItems.add(i, (ItemBean) it.next());
                }
            }
            if (adapter != null) adapter.notifyDataSetChanged();
            highlightView.initData(selectedItems);
        } else if (threeColumnView != null) {
            boolean[] emptyContents = threeColumnView.getEmptyContent();
            Iterator it = itemList.iterator();
            for (int i = 0; i < emptyContents.length; i++) {
                if (!emptyContents[i] && it.hasNext()) {
                    selectedItems.add(i, (ItemBean) it.next());
                }
            }
            if (adapter != null) adapter.notifyDataSetChanged();
            threeColumnView.initData(selectedItems);
        }

    }
}
