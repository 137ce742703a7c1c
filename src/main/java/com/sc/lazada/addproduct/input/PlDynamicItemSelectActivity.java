/*
 * Shows a searchable single-choice list for one product property and returns the tapped option to
 * the caller. onCreate reads the property from the "data" extra, parses its dataSource JSON text
 * into option objects and fills the list. A text watcher narrows the list by prefix match as the
 * user types, and swaps in an empty-result panel when nothing matches. Tapping a row sets
 * RESULT_OK with the chosen option and the property, then closes the screen.
 */
package com.sc.lazada.addproduct.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.microsoft.clarity.rl.TipHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.adapter.PlSingleSelectListAdapter;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;

import org.json.JSONArray;

public class PlDynamicItemSelectActivity extends AbsBaseActivity{

    public ListView listView;
    public EditText searchEditText;
    public PlSingleSelectListAdapter adapter;
    public TitleBar titleBar;
    /**
     * Every option parsed from the property's dataSource; the search filter reads it but never
     * changes it.
     */
    public ArrayList<PlPropertyOptions> options;
    /**
     * Options currently shown; onCreate seeds it with all of options, and each edit of the search
     * text clears and refills it.
     */
    public ArrayList<PlPropertyOptions> filteredOptions;
    /**
     * Set once from the "data" extra; it supplies the title and the option JSON and is sent back
     * with the result.
     */
    public ProductPropertyMember property;

    public PlDynamicItemSelectActivity()
    {
        // constructor.
        options = new ArrayList<>();
        filteredOptions = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(AddProductResources.LayoutRes.activity_dynamic_item_select);

        setStatusBarTranslucent();

        // Everything below reads property, so a missing extra closes the screen before any view
        // setup.
        property = (ProductPropertyMember)this.getIntent().getSerializableExtra("data");
        if(property == null)
        {
            this.finish();
            return;
        }

        // Runs only after the null check because the title comes from property.label.
        initTitleBar();
        listView = findViewById(AddProductResources.IdRes.category_list);
        searchEditText = findViewById(AddProductResources.IdRes.et_search);

        // convert the string into a array ..
        try
        {
            // dataSource holds JSON array text; each element is read as a string and mapped onto
            // PlPropertyOptions, so options parsed before an error are kept.
            JSONArray jsonArray = new JSONArray(property.dataSource);
            for(int index = 0 ; index < jsonArray.length() ; index+=1)
            {
                String elementString = jsonArray.getString(index);
                PlPropertyOptions plPropertyOptions = JSON.parseObject(elementString,PlPropertyOptions.class);
                options.add(plPropertyOptions);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // No options, from an empty array or a parse failure on the first element, shows a toast
        // and closes.
        if(options.isEmpty())
        {
            TipHelper.showToast(this,"data is empty");
            this.finish();
        }


        // all the options are rendered initially.
        filteredOptions.addAll(options);
        adapter = new PlSingleSelectListAdapter(this);
        listView.setAdapter(adapter);
        adapter.updateItemList(filteredOptions);

        // return the tapped option together with the property
        listView.setOnItemClickListener((adapterView, view, i, l) -> {

            // Handle single selection logic here
            Intent intent = new Intent();
            // Position i indexes the adapter's current filtered list, not options.
            PlPropertyOptions selected = (PlPropertyOptions )adapter.getItem(i);
            intent.putExtra("result", selected);
            intent.putExtra("tag",property);
            // The option goes back under "result" and the property under "tag", so both reach the
            // caller together.
            setResult(RESULT_OK,intent);
            this.finish();
        });

        // have a search attached to the editText.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                    filteredOptions.clear();
                    String matchString = editable.toString();
                    for (int index = 0; index < options.size(); index += 1) {
                        // Case-insensitive prefix match; an empty query matches every option. For
                        // example "re" keeps "Red" but not "Dark red".
                        if (options.get(index).text.toLowerCase().startsWith(matchString.toLowerCase())) {
                            filteredOptions.add(options.get(index));
                        }
                    }
                    // No match swaps the list for the empty-result panel; any match swaps back.
                    if(filteredOptions.size() == 0)
                    {
                        showEmptyResult();
                    }
                    else
                    {
                        dismissEmptyResult();
                    }
                    adapter.updateItemList(filteredOptions);
            }
        });
    }

    /**
     * The list and empty_result_lyt are shown one at a time; showEmptyResult below does the
     * reverse.
     */
    public final void dismissEmptyResult()
    {
        listView.setVisibility(View.VISIBLE);
        findViewById(AddProductResources.IdRes.empty_result_lyt).setVisibility(View.GONE);
    }

    public final void showEmptyResult()
    {
        listView.setVisibility(View.GONE);
        findViewById(AddProductResources.IdRes.empty_result_lyt).setVisibility(View.VISIBLE);
    }

    public final void initTitleBar()
    {
        titleBar = findViewById(AddProductResources.IdRes.title_bar);
        titleBar.setTitle(property.label);
    }
}
