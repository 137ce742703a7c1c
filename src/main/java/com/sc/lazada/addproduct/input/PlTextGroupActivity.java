/*
 * Lets the user pick several options of one property, type a value for each, and returns them with
 * the property label. initData parses the "options" JSON into the list and builds tappable chips
 * from a comma-separated "text_value" string fetched under "addProduct" plus the country code and
 * the property name. Tapping a list row or chip adds an input row to selectedLayout, and tapping a
 * selected list row removes it. The three option lists share the same objects, whose selected flag
 * drives duplicate checks and toggling. Saving prepends new picks to that string, requires the
 * input rows to be filled, copies them into each option's alias and finishes with RESULT_OK.
 */
package com.sc.lazada.addproduct.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.google.android.flexbox.FlexboxLayout;
import com.microsoft.clarity.aj.i;
import com.microsoft.clarity.ef.b;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.adapter.PlSingleVariationListAdapter;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;

public class PlTextGroupActivity extends AbsBaseActivity{

    public String label;
    public String name;
    public String subname;
    /**
     * Every option parsed from the "options" extra, in order; the filter reads it but never
     * changes it.
     */
    public ArrayList<PlPropertyOptions> allOptions = new ArrayList<>();
    /**
     * What the list shows; every adapter update is handed this list, so click positions index into
     * it.
     */
    public ArrayList<PlPropertyOptions> visibleOptions = new ArrayList<>();
    /**
     * Options picked so far, in pick order; each has selected set and one row in selectedLayout.
     */
    public ArrayList<PlPropertyOptions> selectedOptions = new ArrayList<>();
    public EditText searchEditText;
    public ListView listView;
    public PlSingleVariationListAdapter adapter;
    /**
     * Holds one row per selected option, tagged with that option, with a text field for its value.
     */
    public LinearLayout selectedLayout;
    public TitleBar titleBar;
    public b saveAction;
    public FlexboxLayout recentItemsLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(AddProductResources.LayoutRes.activity_text_group);

        // initView must run first because initData toggles listView's visibility; initData in turn
        // creates the adapter and saveAction that setupListeners and the pick handlers use.
        initView();
        initData();
        setupListeners();
    }

    public final void initView() {
        searchEditText = findViewById(AddProductResources.IdRes.et_search);
        listView = findViewById(AddProductResources.IdRes.select_list);
        selectedLayout = findViewById(AddProductResources.IdRes.layout_selected);
        recentItemsLayout = findViewById(AddProductResources.IdRes.layout_recent_item);
    }

    public final void initData() {
        String options = getIntent().getStringExtra("options");
        label = getIntent().getStringExtra("label");
        name = getIntent().getStringExtra("name");
        subname = getIntent().getStringExtra("subname");
        setupTitleBar(label);

        JSONArray jsonArray = JSON.parseArray(options);
        for (int i = 0; i < jsonArray.size(); i++) {
            String s = jsonArray.getString(i);
            PlPropertyOptions propertyOptions = JSON.parseObject(s, PlPropertyOptions.class);
            allOptions.add(propertyOptions);
        }

        adapter = new PlSingleVariationListAdapter(this);
        visibleOptions.addAll(allOptions);
        adapter.updateItemList(visibleOptions);
        if (visibleOptions.size() == 0) {
            showEmptyResult();
        } else {
            dismissEmptyResult();
        }
        // rendering the recent items now.
        String recentSelection= i.j("addProduct" + CountryLanguageHelper.getCountryCode(), name);
        if (!TextUtils.isEmpty(recentSelection)) {
            String[] split = recentSelection.split(",");
            // A string of only commas, such as ",,", splits into no pieces and hides the chips.
            if (split != null && split.length > 0) {
                recentItemsLayout.setVisibility(View.VISIBLE);

                for (String option : split) {
                    String[] item = option.split("_");
                    // A piece must split into exactly text and value: "Red_1" gives text Red and
                    // value 1, while "Dark_red_3" or "Red" is skipped.
                    if (item.length != 2) {
                        continue;
                    }
                    PlPropertyOptions propertyOptions = new PlPropertyOptions();
                    propertyOptions.name = name;
                    propertyOptions.text = item[0];
                    propertyOptions.value = item[1];
                    View view = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes.item_variation_selected_button, null);
                    TextView contentTextView = view.findViewById(AddProductResources.IdRes.tv_content);
                    contentTextView.setText(propertyOptions.text);
                    view.setTag(propertyOptions);
                    recentItemsLayout.addView(view);
                    view.setOnClickListener(v -> {
                        // a recent item was tapped
                        addSelectedOption(propertyOptions,v);
                    });
                }
            }
            else {
                recentItemsLayout.setVisibility(View.GONE);
            }

        }

    }

    private void addSelectedOption(PlPropertyOptions options, View view) {
        // A recent item stands for the matching list entry, when there is one.
        for (PlPropertyOptions candidate : allOptions) {
            // Both value and text must match; the list entry, not the chip's own object, then gets
            // the selected flag.
            if (TextUtils.equals(candidate.value, options.value) && TextUtils.equals(candidate.text, options.text)) {
                options = candidate;
                options.name = name;
                break;
            }
        }
        // A second tap on the same chip, or on a chip whose text is already picked, changes
        // nothing.
        for (PlPropertyOptions selectedOption : selectedOptions) {
            if (selectedOption.text.equals(options.text) && selectedOption.selected == true) {
                return;
            }
        }

        options.selected = true;
        selectedOptions.add(options);
        View view1 = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes.item_text_group, null);
        TextView contentTextView = view1.findViewById(AddProductResources.IdRes.item_content);
        contentTextView.setText(options.text);

        EditText editText = view1.findViewById(AddProductResources.IdRes.item_input);
        editText.requestFocus();
        view1.setTag(options);
        selectedLayout.addView(view1);
        // Moving the option to the front puts the new pick at the top; a chip with no matching
        // entry is simply inserted there.
        visibleOptions.remove(options);
        visibleOptions.add(0, options);
        adapter.updateItemList(visibleOptions);
        if (visibleOptions.size() == 0) {
            showEmptyResult();
        } else {
            dismissEmptyResult();
        }

        saveAction.h(true);
        selectedLayout.setVisibility(View.VISIBLE);
        // Once a chip is picked the chips stay hidden; nothing later shows them again.
        recentItemsLayout.setVisibility(View.GONE);
    }

    public final void setupListeners() {
        listView.setAdapter(adapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                visibleOptions.clear();
                String matchString = s.toString();
                for (int index = 0; index < allOptions.size(); index++) {
                    // Skips options without text; an empty query keeps all the others.
                    if (allOptions.get(index).text != null && matchString!=null && allOptions.get(index).text.toLowerCase().startsWith(matchString.toLowerCase())) {
                        visibleOptions.add(allOptions.get(index));
                    }
                }
                // selected options are always listed first
                for (int i = 0; i < selectedOptions.size(); i++) {
                    // Selected options stay listed even when they don't match: with Red selected,
                    // typing "bl" lists Red, then Blue.
                    visibleOptions.remove(selectedOptions.get(i));
                }
                visibleOptions.addAll(0, selectedOptions);
                adapter.updateItemList(visibleOptions);
                if (visibleOptions.size() == 0) {
                    showEmptyResult();
                } else {
                    dismissEmptyResult();
                }

            }
        });

        listView.setOnItemClickListener((adapterView, view, i, l) -> {toggleOption(adapterView, view, i, l);});
    }

    public final void dismissEmptyResult() {
        listView.setVisibility(View.VISIBLE);
        findViewById(AddProductResources.IdRes.empty_result_lyt).setVisibility(View.GONE);
    }

    public final void showEmptyResult() {
        listView.setVisibility(View.GONE);
        findViewById(AddProductResources.IdRes.empty_result_lyt).setVisibility(View.VISIBLE);
    }

    private void toggleOption(AdapterView<?> adapterView, View view, int i, long l) {
        // The option keeps its list position either way; only its selected flag and its row in
        // selectedLayout change.
        PlPropertyOptions options = visibleOptions.get(i);
        // add or delete?
        if (options.selected) {
            options.selected = false;
            selectedOptions.remove(options);
            for (int index = 0; index < selectedLayout.getChildCount(); index++) {
                View childAt = selectedLayout.getChildAt(index);
                // Rows without a tag are skipped, and matching is by value alone, so the first row
                // with that value is removed.
                if (childAt.getTag() == null) {
                    continue;
                }
                if (TextUtils.equals(options.value, ((PlPropertyOptions) childAt.getTag()).value)) {
                    selectedLayout.removeViewAt(index);
                    break;
                }
            }
        } else {
            options.selected = true;
            options.name = name;
            selectedOptions.add(options);
            View view1 = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes.item_text_group, null);
            TextView contentTextView = view1.findViewById(AddProductResources.IdRes.item_content);
            contentTextView.setText(options.text);
            EditText editText = view1.findViewById(AddProductResources.IdRes.item_input);
            editText.requestFocus();
            view1.setTag(options);
            selectedLayout.addView(view1);


        }
        adapter.updateItemList(visibleOptions);
        // The save action is told whether any option is still selected.
        if (selectedOptions.size() > 0) {
            selectedLayout.setVisibility(View.VISIBLE);
            saveAction.h(true);
        } else {
            selectedLayout.setVisibility(View.GONE);
            saveAction .h(false);
        }

    }


    public final void setupTitleBar(String name) {
        setStatusBarTranslucent();
        titleBar = findViewById(AddProductResources.IdRes.title_bar);
        titleBar.setPadding(0, 0, 0, 0);
        // Title is "Add " plus the label extra, for example "Add Color".
        titleBar.setTitle("Add " + name);

        saveAction = new b(getString(AddProductResources.StringRes.lazada_light_publish_save), (view) -> {
            onSaveClicked(view);
        });
        titleBar.addRightAction(saveAction);
        // Starts with false, as nothing is selected yet.
        saveAction.h(false);
    }

    private void onSaveClicked(View v) {
        // A save with nothing selected does nothing.
        if (selectedOptions.size() > 0) {
            submitSelection();
        }
    }

    public final void submitSelection() {
        String selected = i.j("addProduct" + CountryLanguageHelper.getCountryCode(), name);;
        // Each selection not yet in the history is prepended as "text_value", so the newest come
        // first. For example, history "Red_1" plus a new pick Blue/2 gives "Blue_2,Red_1".
        // Picks that would not split back into exactly text and value are not stored.
        for (int j = 0; j < selectedOptions.size(); j++) {
            String entry = selectedOptions.get(j).text + "_" + selectedOptions.get(j).value;
            if (entry.split("_", -1).length == 2 && !entry.contains(",")
                    && !("," + selected + ",").contains("," + entry + ",")) {
                selected = entry + "," + selected;
            }
        }
        // Drops a leading comma so the first piece is not empty; a trailing comma, as in "Blue_2,"
        // built from an empty string, is ignored by split.
        if (selected.startsWith(",")) {
            selected = selected.substring(1);
        }
        if (!TextUtils.isEmpty(selected)) {
            // keep at most five recent entries
            String[] split1 = selected.split(",");
            // Keeps only the first five pieces, which are the newest: seven pieces become pieces 0
            // to 4.
            if (split1.length > 5) {
                selected = split1[0];
                for (int i = 1; i < 5; i++) {
                    selected = selected+ "," + split1[i];
                }
            }
            // Passed with the same two keys the string was fetched with.
            i.k("addProduct" + CountryLanguageHelper.getCountryCode(), name, selected);
        }
        // Starts at child 1, so selectedLayout's first child is not checked as an input row.
        for (int i = 1; i < selectedLayout.getChildCount(); i++) {
            View childAt = selectedLayout.getChildAt(i);
            EditText editText = childAt.findViewById(AddProductResources.IdRes.item_input);
            // The first blank field takes focus and stops the save with a toast; the recent-pick
            // string above has already been passed on by then.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                 editText.requestFocus();
                ToastHelper.showToast(this, getString(AddProductResources.StringRes.lazada_addproduct_please_input_content));
                return;
            }
            PlPropertyOptions plPropertyOptions = (PlPropertyOptions) childAt.getTag();
            // Every selected option with the same value and text as the row's tag gets the field's
            // untrimmed text as its alias.
            for (PlPropertyOptions selectedOption : selectedOptions) {
                if (TextUtils.equals(selectedOption.value, plPropertyOptions.value) && TextUtils.equals(selectedOption.text, plPropertyOptions.text)) {
                    selectedOption.alias = editText.getText().toString();
                    selectedOption.aliasEditable = true;
                }
            }
        }
        Intent intent = new Intent();
        // The whole selectedOptions list goes back under "result", with the label under "label".
        intent.putExtra("result", selectedOptions);
        intent.putExtra("label", label);
        setResult(RESULT_OK, intent);
        finish();
    }


}
