/*
 * Lets the user edit a product's warranty type, period and policy, which arrive as members of a
 * serialized ProductListingOther under the extra "input_product_warranty_data" and go back under
 * the same key. onCreate must run initView before initData, because the bind steps write into the
 * views and the adapter that initView creates. Each member is routed by name to a bind method that
 * reveals its section and pre-fills it. The type list reports picks through clickItem, and the
 * period comes back from PlDynamicItemSelectActivity through onActivityResult. The done action
 * writes the picks back into the members as JSON, demands a period unless the type is the
 * no-warranty option, and finishes with RESULT_OK.
 */
package com.sc.lazada.addproduct.revamppage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.microsoft.clarity.ef.a;
import com.microsoft.clarity.ef.d;
import com.microsoft.clarity.rl.TipHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingOther;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.input.PlDynamicItemSelectActivity;
import com.sc.lazada.addproduct.revamppage.adapter.WarrantyListAdapter;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.List;

public class WarrantyModifyActivity extends AbsBaseActivity implements AbsListAdapter.OnClickItemListener<PlPropertyOptions> {
    public static final String KEY_WARRANTY_TYPE = "warrantyType";
    public static final String KEY_WARRANTY_PERIOD = "warrantyPeriod";
    public static final String KEY_WARRANTY_POLICY = "warrantyPolicy";
    /**
     * Ties the period picker launched by openItemSelector to its result in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 6;

    public ViewGroup warrantyTypeLayout;
    public ViewGroup warrantyPeriodLayout;
    public ViewGroup warrantyPolicyLayout;

    public TextView warrantyTypeTitle;
    public TextView warrantyPeriodTitle;
    public TextView warrantyPolicyTitle;

    public RecyclerView warrantyTypeList;
    public TextView warrantyDurationText;
    public EditText warrantyPolicyInput;

    public GravityCenterTitleBar titleBar;

    public ProductListingOther productListing;
    public WarrantyListAdapter warrantyAdapter;

    /**
     * Set by clickItem; while null, submit leaves the stored warranty type member as it arrived.
     */
    public PlPropertyOptions selectedType;
    /**
     * Set by applySelectedPeriod and cleared when the no-warranty type is picked; while null,
     * submit leaves the stored period member as it arrived.
     */
    public PlPropertyOptions selectedPeriod;
    // Option value of the "No Warranty" type
    public String noWarrantyValue = "4498";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(AddProductResources.LayoutRes2.activity_warranty_modify);
        initView();
        initData();
    }

    public final void initView(){
        titleBar = findViewById(AddProductResources.IdRes2.title_bar);
        // The title bar's right action carries the done label and runs submitWarranty when tapped.
        a doneAction = new d(getString(AddProductResources.StringRes2.product_listing_done));
        doneAction.setOnClickListener(v -> submitWarranty());

        titleBar.addRightAction(doneAction);

        warrantyTypeList = findViewById(AddProductResources.IdRes2.warranty_type_list);
        warrantyDurationText = findViewById(AddProductResources.IdRes2.warranty_duration_tv);
        warrantyPolicyInput = findViewById(AddProductResources.IdRes2.warranty_policy_tv);

        warrantyTypeLayout = findViewById(AddProductResources.IdRes2.warranty_type_layout);
        warrantyPeriodLayout = findViewById(AddProductResources.IdRes2.warranty_period_layout);
        warrantyPolicyLayout = findViewById(AddProductResources.IdRes2.warranty_policy_layout);

        warrantyTypeTitle = findViewById(AddProductResources.IdRes2.warranty_type_title);
        warrantyPeriodTitle = findViewById(AddProductResources.IdRes2.warranty_period_title);
        warrantyPolicyTitle = findViewById(AddProductResources.IdRes2.warranty_policy_title);


        warrantyTypeList.setLayoutManager(new LinearLayoutManager(this));
        // The click listener is not attached here but in bindType, once the list has data.
        warrantyAdapter = new WarrantyListAdapter(this);
        warrantyTypeList.setAdapter(warrantyAdapter);
    }

    public final void initData(){
        if (getIntent() != null) {
            // The cast expects a ProductListingOther under this key; a missing extra gives null,
            // which bindMembers ignores.
            productListing = (ProductListingOther) getIntent().getSerializableExtra("input_product_warranty_data");
            bindMembers(productListing);
        }
    }

    public void bindMembers(ProductListingOther other){
        if (other != null && other.member != null && !other.member.isEmpty()){
            // Members are handled in list order and null entries are skipped; names other than the
            // three keys are ignored.
            for (int i = 0; i < other.member.size(); i++) {
                ProductPropertyMember member = other.member.get(i);
                if (member == null) continue;

                if (TextUtils.equals(member.name, KEY_WARRANTY_TYPE)){
                    bindType(member);
                }else if (TextUtils.equals(member.name, KEY_WARRANTY_PERIOD)){
                    bindPeriod(member);
                }else if (TextUtils.equals(member.name, KEY_WARRANTY_POLICY)){
                    bindPolicy(member);
                }
            }
        }
    }

    public final void bindType(ProductPropertyMember member){
        // A hidden or unlabeled type member hides the whole type section and selects nothing, so
        // selectedType stays null.
        if (!member.visible || TextUtils.isEmpty(member.label)){
            warrantyTypeLayout.setVisibility(View.GONE);
            return;
        }

        warrantyTypeLayout.setVisibility(View.VISIBLE);
        warrantyTypeTitle.setText(member.label);

        // Without a data source the title shows but the list stays empty and no listener is
        // attached.
        if (TextUtils.isEmpty(member.dataSource)) return;

        List<PlPropertyOptions> data = JSON.parseArray(member.dataSource, PlPropertyOptions.class);

        warrantyAdapter.setData(data);
        // The listener must be in place before selectPosition below, because selectPosition marks
        // a row and calls back clickItem only when a listener is set; that callback is what first
        // sets selectedType.
        warrantyAdapter.setOnClickItemListener(this);

        // A stored value selects its matching option; with no stored value the first option is
        // preselected, so opening the page already picks a type.
        if (!TextUtils.isEmpty(member.value)){
            int selectedIndex = findSelectedIndex(member);
            warrantyAdapter.selectPosition(selectedIndex);
        }else{
            warrantyAdapter.selectPosition(0);
        }
    }

    @Override
    public void clickItem(int position, PlPropertyOptions obj) {
        // Runs both for taps and for the preselection made in bindType.
        if (obj == null) return;

        selectedType = obj;

        // The no-warranty option is recognised by its value or by its display text; period and
        // policy are then disabled and cleared, and the period pick is dropped so submit does not
        // write it.
        if (TextUtils.equals("4498", obj.value) || TextUtils.equals("No Warranty", obj.text)){
            warrantyDurationText.setEnabled(false);
            warrantyPolicyInput.setEnabled(false);

            warrantyDurationText.setText("");
            warrantyPolicyInput.setText("");

            selectedPeriod = null;
        }else{
            warrantyDurationText.setEnabled(true);
            warrantyPolicyInput.setEnabled(true);
        }
    }

    public final void bindPeriod(ProductPropertyMember member){
        // Unlike bindType, a hidden or unlabeled period member returns without touching
        // visibility.
        if (!member.visible || TextUtils.isEmpty(member.label)){
            return;
        }

        warrantyPeriodLayout.setVisibility(View.VISIBLE);

        warrantyPeriodTitle.setText(member.label);
        // Tapping the duration text opens the picker for this member; the choice arrives in
        // onActivityResult.
        warrantyDurationText.setOnClickListener(view -> openItemSelector(member, view));

        // The stored period is one JSON option object; a value that fails to parse is ignored and
        // the field stays blank.
        if (!TextUtils.isEmpty(member.value)){
            try {
                PlPropertyOptions option = JSON.parseObject(member.value, PlPropertyOptions.class);
                if (option == null) return;
                // The section was made visible above, so applySelectedPeriod also shows the
                // option's text.
                applySelectedPeriod(option);
            }catch (Exception e){
            }
        }
    }

    public final void bindPolicy(ProductPropertyMember member){
        if (!member.visible || TextUtils.isEmpty(member.label)){
            return;
        }

        warrantyPolicyLayout.setVisibility(View.VISIBLE);

        warrantyPolicyTitle.setText(member.label);

        // The stored policy is a JSON array of per-language entries.
        if (TextUtils.isEmpty(member.value)) return;
        try {
            List<ProductListingSpuProperty.PropertyLanguageValue> languageValues = JSON.parseArray(member.value, ProductListingSpuProperty.PropertyLanguageValue.class);
            if (languageValues == null || languageValues.isEmpty()) return;
            // Shows the first entry with a non-empty value, whichever language it belongs to; for
            // entry values "" and "1 year" the input shows "1 year". A parse error leaves the
            // input empty.
            for (int i = 0; i < languageValues.size(); i++) {
                if (!TextUtils.isEmpty(languageValues.get(i).value)){
                    warrantyPolicyInput.setText(languageValues.get(i).value);
                    break;
                }
            }
        }catch (Exception e){
        }

    }

    /**
     * Returns the index of the data-source option whose value equals the stored selection, or 0
     * when the member is null, the value cannot be parsed, no options come back or none match.
     * Example: a stored value [{"value":"7"}] against options with values "3" and "7" returns 1.
     */
    public final int findSelectedIndex(ProductPropertyMember member){
        if (member == null) return 0;
        PlPropertyOptions sv = null;

        try{
            // A value containing "[" is read as an array whose first element is the selection;
            // anything else is read as a single object.
            if (member.value.contains("[")){
                List<PlPropertyOptions> arrays = JSON.parseArray(member.value, PlPropertyOptions.class);
                if (!arrays.isEmpty()){
                    sv = arrays.get(0);
                }
            }else {
                sv = JSON.parseObject(member.value, PlPropertyOptions.class);
            }
        }catch (Exception e){
        }

        if (sv == null) return 0;

        List<PlPropertyOptions> plv = member.obtainDataRevertByDataSource(PlPropertyOptions.class);
        if (plv == null) return 0;

        for (int i = 0; i < plv.size(); i++) {
            if (TextUtils.equals(plv.get(i).value, sv.value)) return i;
        }

        return 0;
    }

    public final void submitWarranty() {
        // Picks from this page replace the stored JSON only when present, so an untouched field
        // keeps the value it arrived with.
        ProductPropertyMember warrantyTypeProperty = productListing.obtainMemberByName(KEY_WARRANTY_TYPE);
        if (warrantyTypeProperty != null && selectedType != null) {
            warrantyTypeProperty.value = JSON.toJSONString(selectedType);
        }

        ProductPropertyMember warrantyPeriodProperty = productListing.obtainMemberByName(KEY_WARRANTY_PERIOD);
        if (warrantyPeriodProperty != null && selectedPeriod != null) {
            warrantyPeriodProperty.value = JSON.toJSONString(selectedPeriod);
        }

        // The no-warranty check is made on the raw stored string and then on the parsed option's
        // value; for any other type a missing period value shows a toast and returns, leaving the
        // page open. If the stored type cannot be parsed, the exception is swallowed and submit
        // goes on without the period check.
        if (warrantyTypeProperty != null && !TextUtils.equals(warrantyTypeProperty.value, noWarrantyValue)){
            try {
                PlPropertyOptions type = JSON.parseObject(warrantyTypeProperty.value, PlPropertyOptions.class);
                if (type != null && !TextUtils.equals(type.value, noWarrantyValue)) {
                    if (warrantyPeriodProperty.value == null){
                        TipHelper.showToast(this, getString(AddProductResources.StringRes2.product_listing_warranty_need_period));
                        return;
                    }
                }
            }catch (Exception e){

            }
        }

        ProductPropertyMember warrantyPolicyProperty = productListing.obtainMemberByName(KEY_WARRANTY_POLICY);
        // The typed policy is applied only to entries whose isEnglish is true; entries in other
        // languages keep their values.
        String warrantyPolicyText = warrantyPolicyInput.getText().toString();

        // Non-empty text overwrites the English entries; a policy member whose stored value is
        // empty is left as it is, whatever was typed.
        if (warrantyPolicyProperty != null && !TextUtils.isEmpty(warrantyPolicyText) && !TextUtils.isEmpty(warrantyPolicyProperty.value)) {
            List<ProductListingSpuProperty.PropertyLanguageValue> languageValues = JSON.parseArray(warrantyPolicyProperty.value, ProductListingSpuProperty.PropertyLanguageValue.class);
            if (languageValues != null && !languageValues.isEmpty()) {
                for (int i = 0; i < languageValues.size(); i++) {
                    if (languageValues.get(i).isEnglish()){
                        languageValues.get(i).value = warrantyPolicyText;
                    }
                }

                warrantyPolicyProperty.value = JSON.toJSONString(languageValues);
            }
        }else if (warrantyPolicyProperty != null && TextUtils.isEmpty(warrantyPolicyText) && !TextUtils.isEmpty(warrantyPolicyProperty.value)){
            List<ProductListingSpuProperty.PropertyLanguageValue> languageValues = JSON.parseArray(warrantyPolicyProperty.value, ProductListingSpuProperty.PropertyLanguageValue.class);
            if (languageValues != null && !languageValues.isEmpty()){
                for (int i = 0; i < languageValues.size(); i++) {
                    if (languageValues.get(i).isEnglish()){
                        languageValues.get(i).value = null;
                    }
                }

                warrantyPolicyProperty.value = JSON.toJSONString(languageValues);
            }
        }

        // The launching intent is reused as the result, and the edited productListing is put back
        // under the key it was read from.
        Intent intent = getIntent();
        intent.putExtra("input_product_warranty_data", productListing);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a cancelled picker leave the period unchanged; the picker returns
        // its choice under "result".
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            PlPropertyOptions option = (PlPropertyOptions) data.getSerializableExtra("result");
            applySelectedPeriod(option);
        }
    }

    /**
     * Stores the option as the pending period; its text is shown only while the period section is
     * visible, and a null option changes nothing.
     */
    public final void applySelectedPeriod(PlPropertyOptions option) {
        if (option == null) {
            return;
        }

        selectedPeriod = option;
        if (warrantyPeriodLayout.getVisibility() == View.VISIBLE) {
            warrantyDurationText.setText(option.text);
        }
    }

    /**
     * Sends the whole period member to the picker under "data".
     */
    private void openItemSelector(ProductPropertyMember member, View view){
        Intent intent = new Intent(this, PlDynamicItemSelectActivity.class);
        intent.putExtra("data", member);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }
}
