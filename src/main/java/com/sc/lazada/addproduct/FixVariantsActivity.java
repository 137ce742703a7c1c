/*
 * Shows the SKUs of a product's variants in a FixVariantsAdapter list and saves them through
 * FixVariantsViewModel. start serializes the variants and SKUs with fastjson into the key-value
 * store; onCreate reads them back, observes the view model's SKU list and error code, and then
 * hands both lists to initData. The error code drives the message text and whether save is
 * enabled. A successful save finishes the screen.
 */
package com.sc.lazada.addproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.oblaren.sellercenter.R;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.SkuData;
import com.sc.lazada.addproduct.mvvm.FixVariantsViewModel;
import com.sc.lazada.addproduct.view.FixVariantsAdapter;

import java.util.List;

import storage.StoreProvider;

public class FixVariantsActivity extends ProductBaseActivity implements View.OnClickListener {

    public FixVariantsViewModel viewModel;
    public FixVariantsAdapter adapter;
    public RecyclerView recyclerView;
    public View saveButton;
    public TextView errorMessage;

    /**
     * Upper limit read from the intent (2 when absent) and shown in the too-many-variants message.
     */
    public int maxVariants;

    /**
     * The lists go through the key-value store under keys ending in the elapsed realtime; the
     * intent carries only the keys. onCreate reads the entries, and they are deleted once the screen
     * finishes, so a screen recreated after a configuration change reads them again.
     */
    public static void start(Context context, List<PropertyMember> variants, List<SkuData> skus, int maxVariants, boolean supplyMode) {
        Intent intent = new Intent(context, FixVariantsActivity.class);
        String variantKey = "tmp_fix_variation_" + SystemClock.elapsedRealtime();
        String skuKey = "tmp_fix_variation_sku_" + SystemClock.elapsedRealtime();
        StoreProvider.getStore()
                .putString(variantKey, JSON.toJSONString(variants));
        StoreProvider.getStore()
                .putString(skuKey, JSON.toJSONString(skus));
        intent.putExtra("variantKey", variantKey);
        intent.putExtra("supplyMode", supplyMode);
        intent.putExtra("skuKey", skuKey);
        intent.putExtra("maxVariants", maxVariants);
        // Only an Activity context can receive a result for REQ_CODE_FIX_VARIATION_UPDATE; any
        // other context starts the screen without one.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, AbsAddProductActivity.REQ_CODE_FIX_VARIATION_UPDATE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // save() reports success; on false the screen stays open.
            if (viewModel.save()) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_variants);
        setStatusBarTranslucent();
        errorMessage = findViewById(R.id.tv_fix_variant_error_message);
        recyclerView = findViewById(R.id.recycler_view);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);
        adapter = new FixVariantsAdapter();
        recyclerView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this).get(FixVariantsViewModel.class);
        Intent intent = getIntent();
        maxVariants = intent.getIntExtra("maxVariants", 2);
        String variantKey = intent.getStringExtra("variantKey");
        String variantJson = StoreProvider.getStore().getString(variantKey, null);
        List<PropertyMember> variants = null;
        // Missing or malformed JSON leaves the list null; the exception is only logged.
        try {
            variants = JSON.parseArray(variantJson, PropertyMember.class);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String skuKey = intent.getStringExtra("skuKey");
        String skusJson = StoreProvider.getStore().getString(skuKey, null);
        List<SkuData> skus = null;
        try {
            skus = JSON.parseArray(skusJson, SkuData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without both lists the screen closes before any observer or view model data is set up.
        if (variants == null || skus == null) {
            finish();
            return;
        }
        viewModel.getSkuList().observe(this, new Observer<List<SkuData>>() {
            @Override
            public void onChanged(List<SkuData> skuData) {
                adapter.setData(skuData);
            }
        });
        viewModel.getErrorCode().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // -2: too many variants, -3: duplicate SKUs, 0: no error
                if (integer == -2 || integer == -3) {
                    errorMessage.setVisibility(View.VISIBLE);
                    if (integer == -2) {
                        errorMessage.setText(getString(R.string.global_products_variant_data_missing_error_variants_over_size, maxVariants));
                    } else {
                        errorMessage.setText(R.string.global_products_variant_data_missing_error_duplicate_sku_tips);
                    }
                } else {
                    errorMessage.setVisibility(View.GONE);
                }
                // Save is enabled only for code 0; any other code, including one with no message,
                // disables it.
                saveButton.setEnabled(integer == 0);
            }
        });
        // supplyMode is false when the extra is absent.
        viewModel.initData(variants, skus, intent.getBooleanExtra("supplyMode", false));
    }

    @Override
    public void onDestroy() {
        if (isFinishing()) {
            // The keys come from the same intent that onCreate read, so exactly those two entries
            // are removed.
            StoreProvider.getStore().remove(getIntent().getStringExtra("variantKey"));
            StoreProvider.getStore().remove(getIntent().getStringExtra("skuKey"));
        }
        super.onDestroy();
    }
}
