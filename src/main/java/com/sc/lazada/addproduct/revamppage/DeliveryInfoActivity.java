/*
 * Edits the delivery part of a product listing: four delivery switches, a dangerous goods choice
 * and package size and weight details. The ProductListingPackageProperty arrives as a serializable
 * intent extra. bindProperty turns each of its members into a row's visibility and a switch state,
 * and the switch listeners keep the four boolean fields in step afterwards. Pressing the title bar
 * action validates the package details, writes the flags and the selected dangerous goods back
 * into the same property, and returns it in the result intent. Listeners are registered in
 * initView before initData binds data, so the setChecked calls made while binding already run
 * through them.
 */
package com.sc.lazada.addproduct.revamppage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ef.a;
import com.microsoft.clarity.ef.d;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.j10.e;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingPackageProperty;
import com.sc.lazada.addproduct.revamppage.adapter.DangerousGoodsListAdapter;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.List;

public class DeliveryInfoActivity extends AbsBaseActivity implements View.OnClickListener {

    /**
     * Option value preselected in the dangerous goods list only when the stored property holds no
     * selection; see selectDefaultOptions.
     */
    public static final String defaultValue = "19955"; // 兜底默认值

    /**
     * 标题栏
     */
    public GravityCenterTitleBar titleBar;
    /**
     * 包裹重量信息
     */
    public TextView packageWeightInfo;
    /**
     * 包裹属性相关
     */
    public ProductListingPackageProperty packageProperty;
    public DangerousGoodsListAdapter dangerousGoodsAdapter;
    /**
     * 配送相关字段
     */
    public Switch shipBySellerSwitch;
    public Switch standardSwitch;
    public Switch expressSwitch;
    public Switch economySwitch;
    public RecyclerView dangerousGoodsList;
    public ViewGroup detailLayout;
    public ViewGroup dangerousGoodsLayout;
    public View shipBySellerRow;
    public View standardRow;
    public View expressRow;
    public View economyRow;
    /**
     * These four flags mirror the switches: bindProperty sets them from the property, the switch
     * listeners update them, and saveAndFinish writes them back.
     */
    public boolean shipBySellerSelected = false;
    public boolean standardSelected = false;
    public boolean expressSelected = false;
    public boolean economySelected = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(AddProductResources.LayoutRes.activity_delivery);
        initView();
        initData();
    }

    public final void initView() {
        titleBar = findViewById(AddProductResources.IdRes.title_bar);
        a saveAction = new d(getString(AddProductResources.StringRes.product_listing_done));
        // The title bar action is the only path that saves; leaving any other way returns no
        // result.
        saveAction.setOnClickListener(view -> saveAndFinish());
        titleBar.addRightAction(saveAction);

        packageWeightInfo = findViewById(AddProductResources.IdRes.package_weight_info_tv);
        // Routed through onClick, which opens the package info dialog.
        packageWeightInfo.setOnClickListener(this);

        shipBySellerSwitch = findViewById(AddProductResources.IdRes.ship_by_seller_switch);
        standardSwitch = findViewById(AddProductResources.IdRes.standard_switch);
        expressSwitch = findViewById(AddProductResources.IdRes.express_switch);
        economySwitch = findViewById(AddProductResources.IdRes.economy_switch);
        dangerousGoodsList = findViewById(AddProductResources.IdRes.dangerous_goods_list);
        detailLayout = findViewById(AddProductResources.IdRes.delivery_detail_layout);
        dangerousGoodsLayout = findViewById(AddProductResources.IdRes.dangerous_goods_layout);
        shipBySellerRow = findViewById(AddProductResources.IdRes.delivery_ship_by_seller);
        standardRow = findViewById(AddProductResources.IdRes.delivery_standard);
        expressRow = findViewById(AddProductResources.IdRes.delivery_express);
        economyRow = findViewById(AddProductResources.IdRes.delivery_economy);
        dangerousGoodsList.setLayoutManager(new LinearLayoutManager(this));
        dangerousGoodsAdapter = new DangerousGoodsListAdapter(this);
        dangerousGoodsAdapter.setOnClickItemListener(new AbsListAdapter.OnClickItemListener<PlPropertyOptions>() {
            @Override
            public void clickItem(int position, PlPropertyOptions item) {
                // The adapter decides how a tap changes the other options' selection.
                dangerousGoodsAdapter.updateExclusiveSelection(position, item);
            }
        });
        dangerousGoodsList.setAdapter(dangerousGoodsAdapter);

        shipBySellerSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            shipBySellerSelected = b;
            // Turning ship-by-seller on clears the other three switches, and each clear fires that
            // switch's listener, which sets its flag to false. Turning it off only shows the rows
            // again and leaves those switches off.
            if (shipBySellerSelected) {
                standardSwitch.setChecked(false);
                expressSwitch.setChecked(false);
                economySwitch.setChecked(false);
            }
            // The three rows follow this switch, hidden while ship-by-seller is on and shown when
            // it is off.
            standardRow.setVisibility(shipBySellerSelected ? View.GONE : View.VISIBLE);
            expressRow.setVisibility(shipBySellerSelected ? View.GONE : View.VISIBLE);
            economyRow.setVisibility(shipBySellerSelected ? View.GONE : View.VISIBLE);
        });
        standardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                standardSelected = isChecked;
            }
        });
        expressSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                expressSelected = isChecked;
            }
        });
        economySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                economySelected = isChecked;
            }
        });
    }

    public final void initData() {
        if (getIntent() != null) {
            packageProperty = (ProductListingPackageProperty) getIntent().getSerializableExtra("input_product_delivery_data");
            // bindProperty returns at once on null, so a missing extra leaves every row at its
            // layout default.
            bindProperty(packageProperty);
        }
    }

    /**
     * Processes members by name in a fixed order, dangerous goods first, then ship-by-seller, and
     * finally the three delivery options. Ship-by-seller must come before the others because its
     * flag hides their rows and forces their flags to false.
     */
    public final void bindProperty(ProductListingPackageProperty packageProperty) {
        if (packageProperty == null) {
            return;
        }

        ProductPropertyMember dangerousMember = packageProperty.obtainMemberByName("dangerousGoods");
        if (dangerousMember == null) {
            dangerousGoodsLayout.setVisibility(View.GONE);
        } else {
            dangerousGoodsLayout.setVisibility(View.VISIBLE);
            List<PlPropertyOptions> options = dangerousMember.obtainDataRevertByDataSource(PlPropertyOptions.class);
            List<PlPropertyOptions> selectOptions = dangerousMember.obtainValueRevertByValueString(PlPropertyOptions.class);
            // Marks options in place before the adapter gets the list, so the adapter starts with
            // the stored or default selection.
            selectDefaultOptions(options, selectOptions);
            dangerousGoodsAdapter.setData(options);
        }

        ProductPropertyMember shipBySellerMember = packageProperty.obtainMemberByName("deliverySof");
        if (shipBySellerMember == null) {
            shipBySellerRow.setVisibility(View.GONE);
        } else {
            shipBySellerRow.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(shipBySellerMember.value)) {
                shipBySellerSelected = false;
            } else {
                // A stored value counts as on only when it maps to an option whose text is exactly
                // "Yes"; an empty value or a value with no matching option counts as off.
                PlPropertyOptions shipBySellerOptions = shipBySellerMember.obtainPlPropertyRevertFromDataSourceByValue(shipBySellerMember.value);
                if (shipBySellerOptions != null) {
                    shipBySellerSelected = TextUtils.equals(shipBySellerOptions.text, "Yes");
                } else {
                    shipBySellerSelected = false;
                }
            }
            // CompoundButton fires its listener only on a real change. Setting true here runs the
            // listener above, which clears the other switches and hides their rows; setting false
            // on a switch that is already off does nothing.
            shipBySellerSwitch.setChecked(shipBySellerSelected);
        }

        ProductPropertyMember standardMember = packageProperty.obtainMemberByName("deliveryStandard");
        if (standardMember == null) {
            standardRow.setVisibility(View.GONE);
        } else {
            standardRow.setVisibility(shipBySellerSelected ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(standardMember.value)) {
                standardSelected = false;
            } else {
                PlPropertyOptions standardOptions = standardMember.obtainPlPropertyRevertFromDataSourceByValue(standardMember.value);
                if (standardOptions != null) {
                    // Forced to false while ship-by-seller is on, even when the stored option says
                    // "Yes", so the switch never reads on beneath a hidden row. The express and
                    // economy blocks below use the same rule.
                    standardSelected = !shipBySellerSelected && TextUtils.equals(standardOptions.text, "Yes");
                } else {
                    standardSelected = false;
                }
            }
            standardSwitch.setChecked(standardSelected);
        }

        ProductPropertyMember expressMember = packageProperty.obtainMemberByName("deliveryExpress");
        if (expressMember == null) {
            expressRow.setVisibility(View.GONE);
        } else {
            expressRow.setVisibility(shipBySellerSelected ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(expressMember.value)) {
                expressSelected = false;
            } else {
                PlPropertyOptions expressOptions = expressMember.obtainPlPropertyRevertFromDataSourceByValue(expressMember.value);
                if (expressOptions != null) {
                    expressSelected = !shipBySellerSelected && TextUtils.equals(expressOptions.text, "Yes");
                } else {
                    expressSelected = false;
                }
            }
            expressSwitch.setChecked(expressSelected);
        }

        ProductPropertyMember economyMember = packageProperty.obtainMemberByName("deliveryEconomy");
        if (economyMember == null) {
            economyRow.setVisibility(View.GONE);
        } else {
            economyRow.setVisibility(shipBySellerSelected ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(economyMember.value)) {
                economySelected = false;
            } else {
                PlPropertyOptions economyOptions = economyMember.obtainPlPropertyRevertFromDataSourceByValue(economyMember.value);
                if (economyOptions != null) {
                    economySelected = !shipBySellerSelected && TextUtils.equals(economyOptions.text, "Yes");
                } else {
                    economySelected = false;
                }
            }
            economySwitch.setChecked(economySelected);
        }

        // The whole delivery section is hidden only when all four rows are gone. With
        // ship-by-seller on, its own row stays visible, so the section remains shown.
        if (shipBySellerRow.getVisibility() == View.GONE && standardRow.getVisibility() == View.GONE
                && expressRow.getVisibility() == View.GONE && economyRow.getVisibility() == View.GONE) {
            detailLayout.setVisibility(View.GONE);
        }

        // Fills the package weight label from the stored entity after the switches are set.
        applyPackageEntity(packageProperty.obtainPackageEntity());
    }

    /**
     * Sets selected flags on options in place and never clears a flag that is already true. A null
     * or empty options list is left as is, and null entries on either side are skipped. With
     * options valued A, B and C and a stored selection of [B], only B's flag is set here. With no
     * stored selection, every option whose value equals defaultValue is set instead.
     */
    public final void selectDefaultOptions(List<PlPropertyOptions> options, List<PlPropertyOptions> selectOptions) {
        if (options == null || options.isEmpty()) {
            return;
        }

        if (selectOptions == null || selectOptions.isEmpty()) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i) == null) {
                    continue;
                }
                if (TextUtils.equals(defaultValue, options.get(i).value)) {
                    options.get(i).selected = true;
                }
            }
        } else {
            for (int i = 0; i < selectOptions.size(); i++) {
                if (selectOptions.get(i) == null) {
                    continue;
                }
                // Every option with a matching value is marked, so duplicate values in either list
                // simply mark the same options again.
                for (int j = 0; j < options.size(); j++) {
                    if (options.get(j) == null) {
                        continue;
                    }
                    if (TextUtils.equals(selectOptions.get(i).value, options.get(j).value)) {
                        options.get(j).selected = true;
                    }
                }
            }
        }
    }

    public final boolean checkPackageDetail() {
        // Validation is delegated to the property; on failure the user sees a toast and the screen
        // stays open.
        if (!packageProperty.hasCompletePackageDetailData()) {
            ToastHelper.showToast(this, getString(AddProductResources.StringRes.product_listing_error_dimension));
            return false;
        }
        return true;
    }

    public final void saveAndFinish() {
        if (!checkPackageDetail()) {
            return;
        }

        // The current flags are written back in one call; when ship-by-seller is on, the other
        // three are false because of the switch listener or binding.
        packageProperty.setDeliveryDetail(shipBySellerSelected, standardSelected, expressSelected, economySelected);
        List<PlPropertyOptions> selectedOptions = dangerousGoodsAdapter.getSelectedOptions();
        packageProperty.setDangerousGoods(selectedOptions);

        // The launching intent is reused as the result, so the caller gets its original extras
        // back with the updated property written over the same key.
        Intent intent = getIntent();
        intent.putExtra("input_product_delivery_data", packageProperty);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void showPackageInfoDialog() {
        UTTrackUtil.commitCustomEvent("Page_lightAddProduct", "package_info_expose");
        e dialog = new e(this, packageProperty.member);
        dialog.D(packageProperty.obtainPackageEntity());
        dialog.r(this::applyPackageEntity);
        dialog.show();
    }

    /**
     * Shared by bindProperty, for the initial value, and the package info dialog, which receives
     * this method as a reference. A null entity changes nothing.
     */
    public void applyPackageEntity(PackageEntity packageEntity) {
        if (packageEntity == null) {
            return;
        }

        // An empty description keeps the label's current text instead of blanking it, but the
        // entity is still stored on the property.
        if (!TextUtils.isEmpty(packageEntity.obtainDesContent())) {
            packageWeightInfo.setText(packageEntity.obtainDesContent());
        }
        packageProperty.setPackageDataByEntity(packageEntity);
    }

    @Override
    public void onClick(View v) {
        // Only the weight label has this activity as its click listener; other views reaching here
        // are ignored.
        if (v == packageWeightInfo) {
            showPackageInfoDialog();
        }
    }
}
