/*
 * Lets the user pick options for a property from a searchable list built from the member's JSON
 * data source, shown in a RecyclerView under a strip of tags for the chosen options. loadOptions
 * creates the list and adapter, and bindListeners fills allOptions and the tags. The other
 * overrides dereference the adapter, so loadOptions must have run first. allOptions is the full
 * list and filteredOptions the current search result; after each change the adapter points at
 * allOptions when the search box is empty and at filteredOptions otherwise.
 */
package com.sc.lazada.addproduct.view.variation.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.ScreenUtils;
import com.global.seller.center.middleware.kit.utils.StringUtils2;
import com.sc.lazada.addproduct.bean.PropertyOptions;

import tagview.TagViewFactory;

import java.util.ArrayList;
import java.util.List;

public class VariationOptionSelectDialog extends VariantOptionSelectBaseDialog {

    public RecyclerView recyclerView;
    public VariationOptionAdapter adapter;
    /**
     * Reused across searches: onSearchTextChanged clears and refills this one instance, which is
     * also the list handed to the adapter.
     */
    public ArrayList<PropertyOptions> filteredOptions = new ArrayList<>();

    public VariationOptionSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean addOption(String option) {
        boolean result = super.addOption(option);
        // During a search the adapter keeps showing the filtered list, so a new option appears
        // only once the search is cleared.
        if (searchInput == null || searchInput.getText() == null || TextUtils.isEmpty(searchInput.getText().toString())) {
            adapter.setOptions(allOptions);
        }
        return result;
    }

    @Override
    public void showAddLayout() {
        recyclerView.setVisibility(View.VISIBLE);
        super.showAddLayout();
    }

    @Override
    public int getMaxCount() {
        // Returns mode unchanged when there are no options or custom values are allowed. Otherwise
        // a non-positive mode means every option, and a positive one is capped by the option
        // count: with 10 options, mode 3 gives 3 and mode 0 gives 10; with 2 options, mode 5 gives
        // 2.
        if(allOptions==null || allOptions.isEmpty() || isCustomizable()){
            return mode;
        }
        if (mode<=0){
            return allOptions.size();
        }else{
            return Math.min(mode, allOptions.size());
        }
    }

    @Override
    public void toggleOption(PropertyOptions option) {
        super.toggleOption(option);
        // Rebinds the adapter to whichever list is on screen so that the toggled row redraws its
        // state.
        if (searchInput == null || searchInput.getText() == null || TextUtils.isEmpty(searchInput.getText().toString())) {
            adapter.setOptions(allOptions);
        } else {
            adapter.setOptions(filteredOptions);
        }
    }

    @Override
    public void onSearchTextChanged(String query) {
        List<PropertyOptions> result = new ArrayList<>();
        for (PropertyOptions option : allOptions) {
            // Case-insensitive substring match: the query "re" keeps "Red" and "Green" but not
            // "Blue".
            if (StringUtils2.contains(option.text.toLowerCase(), query.toLowerCase())) {
                result.add(option);
            }
        }

        filteredOptions.clear();

        if(!result.isEmpty()){
            filteredOptions.addAll(result);
        }

        adapter.setOptions(filteredOptions);

        // No match hides the list and shows the empty state; any match makes the list visible
        // again through showAddLayout.
        if (filteredOptions.size() == 0) {
            showEmptyResult();
        } else {
            showAddLayout();
        }
    }

    @Override
    public void loadOptions() {
        recyclerView = findViewById(R.id.dialog_options_select_recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_variation_select));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new VariationOptionAdapter(getContext());
        adapter.setItemClickListener(new VariationOptionAdapter.OnRecyclerViewItemClickListener<PropertyOptions>() {
            @Override
            public void onItemClick(View view, PropertyOptions model) {
                // A row tap goes through toggleOption, the same path as tapping a selected tag.
                toggleOption(model);
            }
        });
        recyclerView.setAdapter(adapter);

    }

    private void onOptionViewClicked(PropertyOptions option, View v) {
        toggleOption(option);
    }

    @Override
    public void bindListeners() {
        JSONArray list = null;
        // A missing or empty data source, or a parse that yields null, leaves an empty array, so
        // the loop below adds nothing.
        if (!TextUtils.isEmpty(propertyMember.dataSource)) {
            list = JSON.parseArray(propertyMember.dataSource);
        }
        if (list == null) {
            list = new JSONArray();
        }
        if(selectedOptions==null){
            selectedOptions=new ArrayList<>();
        }

        //已选择的属性，因为没有并集的，所以只能先通过差集先去掉再添加
        List<PropertyOptions> originalSelected = new ArrayList<>(selectedOptions);
        // Flags the already chosen options as selected; these are the same objects held in
        // selectedOptions.
        for(PropertyOptions option:originalSelected){
            option.selected=true;
        }

        for (int i = 0; i < list.size(); i++) {
            PropertyOptions option = JSON.parseObject(list.getString(i), PropertyOptions.class);
            for(PropertyOptions setPropertyOption:selectedOptions){
                // A data source entry equal to a chosen option is marked selected, and that option
                // is dropped from originalSelected. Afterwards originalSelected holds only chosen
                // options that are absent from the data source: with data [A, B, C] and chosen [B,
                // D], allOptions ends as [A, B, C, D] with B and D selected.
                if(setPropertyOption.equals(option)){
                    originalSelected.remove(setPropertyOption);
                    option.selected=true;
                    break;
                }
            }
            allOptions.add(option);
        }
        for (PropertyOptions option : selectedOptions) {
            selectedFlexBox.addView(TagViewFactory.createTagView(getContext(), selectedFlexBox, option, v -> onOptionViewClicked(option, v)));
        }

        // Chosen options missing from the data source are appended after the parsed ones so that
        // they still show in the list.
        allOptions.addAll(originalSelected);
        adapter.setOptions(allOptions);
        optionsScrollView.setVisibility(selectedOptions.size() == 0 ? View.GONE : View.VISIBLE);
        // Search is offered only when the data source had entries.
        searchInput.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        showSelectionHint(getSelectionHint(selectedOptions.size(), getMaxCount()));
    }

    @Override
    public void addOptionView(PropertyOptions option) {
        super.addOptionView(option);
        // Keeps new options in the master list so that later searches and rebinds include them.
        allOptions.add(option);
    }

    @Override
    public void showEmptyResult() {
        recyclerView.setVisibility(View.GONE);
        super.showEmptyResult();
    }

    @Override
    public int getDialogHeight() {
        // Taller than the base sheet: 75% of the screen height, for example 1500 px on a 2000 px
        // screen.
        return (int) (ScreenUtils.getScreenHeight() * 0.75);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_options_select;
    }
}
