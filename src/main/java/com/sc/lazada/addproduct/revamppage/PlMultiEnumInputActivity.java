/*
 * An Android screen that lets the user pick one or several values for a product property from
 * options passed in the launching Intent, either as a serialized ProductPropertyMember under
 * "data" or as separate extras. onCreate runs initView, initData and bindListeners in that order:
 * views are looked up, the JSON option array is parsed and earlier picks are marked, then search
 * and list clicks are wired. The three option lists hold the same option objects, so setting
 * selected on an option changes it in every list. Typed text filters allOptions into
 * displayOptions for the adapter, and clicks move options into selectedOptions and add chips whose
 * view tags hold the option. submitSelection returns the picks as the activity result and, when
 * there is no "data" extra, keeps up to five recent "text_value" entries per property.
 */
package com.sc.lazada.addproduct.revamppage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.microsoft.clarity.r10.z;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.revamppage.adapter.PlSingleVariationListAdapter;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class PlMultiEnumInputActivity extends AbsBaseActivity {
    /**
     * onOptionClicked recognizes the add-new row by comparing a displayed option's text with this
     * value.
     */
    private static final String OPTION_ADD_NEW = "add_new_item";
    /**
     * Characters rejected by separatorFilter in text mode; comma and underscore are also the
     * delimiters of the stored recent-items string "text_value,text_value", so keeping them out of
     * typed text keeps that string splittable.
     */
    public static final List<Character> SEPARATORS = Arrays.asList(',', '_', '\n', '\t');

    /**
     * Matches strings starting with three or more Latin letters, whitespace, and one or more Latin letters enclosed in parentheses.
     */
    public static final String NAME_PATTERN = "^[a-zA-Z]{3,}\\s+\\([a-zA-Z]+\\)$";

    public TitleBar titleBar;
    public EditText searchEdit;
    public ListView selectList;
    public ImageView searchIcon;
    public FlexboxLayout selectedItemsLayout;
    public FlexboxLayout recentItemsLayout;
    /**
     * Every parsed option, plus the ones created through the add-new row.
     */
    public ArrayList<PlPropertyOptions> allOptions = new ArrayList<>();
    /**
     * The list handed to the adapter; rebuilt on each search and replaced by a single entry after
     * add-new.
     */
    public ArrayList<PlPropertyOptions> displayOptions = new ArrayList<>();
    /**
     * Current picks, sent back as the "result" extra.
     */
    public ArrayList<PlPropertyOptions> selectedOptions = new ArrayList<>();
    public b saveAction;
    public LinearLayout selectedLayout;
    public String uiType;
    public PlSingleVariationListAdapter variationAdapter;
    public boolean multiSelect;
    public String label;
    public String propertyName;
    /**
     * When true, a search text that matches no option exactly offers an add-new row.
     */
    public boolean customize;
    public ProductPropertyMember propertyMember;
    /**
     * Chooses the result shape in submitSelection and whether recent items are shown; true only
     * when the "data" extra was present.
     */
    public boolean hasPropertyMember = false;

    public static final InputFilter separatorFilter = (source, start, end, dest, dstart, dend) -> filterSeparators(source, start, end, dest, dstart, dend);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initData uses searchEdit, titleBar and saveAction from initView, and
        // bindListeners needs the adapter created in initData.
        super.onCreate(savedInstanceState);
        setContentView(AddProductResources.LayoutRes2.activity_multi_enum_input);
        setStatusBarTranslucent();
        initView();
        initData();
        bindListeners();
    }

    public final void initView() {
        titleBar = findViewById(AddProductResources.IdRes2.title_bar);
        titleBar.setPadding(0, 0, 0, 0);
        searchEdit = findViewById(AddProductResources.IdRes2.et_search);
        selectList = findViewById(AddProductResources.IdRes2.select_list);
        searchIcon = findViewById(AddProductResources.IdRes2.iv_search);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        selectedItemsLayout = findViewById(AddProductResources.IdRes2.layout_selected_item);
        selectedLayout = findViewById(AddProductResources.IdRes2.layout_selected);
        recentItemsLayout = findViewById(AddProductResources.IdRes2.layout_recent_item);
        // The save handler ignores taps while nothing is selected, so an empty result is never
        // sent from here.
        saveAction = new b(getString(AddProductResources.StringRes2.lazada_light_publish_save), v -> {
            if (selectedOptions.size() > 0) {
                submitSelection();
            }
        });
        titleBar.addRightAction(saveAction);
        saveAction.h(false);
    }


    @Override
    public void setStatusBarTranslucent() {
        z.a(this, getResources().getColor(AddProductResources.ColorRes2.color_eef0f4));
    }

    /**
     * Reads the option source either from the ProductPropertyMember or from the separate extras,
     * parses the options, picks number or text input, restores earlier picks and builds the
     * recent-items chips.
     */
    public final void initData() {
        String options;
        if (getIntent().getSerializableExtra("data") != null) {
            hasPropertyMember = true;
            propertyMember = (ProductPropertyMember) getIntent().getSerializableExtra("data");
            options = propertyMember.dataSource;
            label = propertyMember.label;
            propertyName = propertyMember.name;
            uiType = propertyMember.uiType;
            multiSelect = propertyMember.multiple;
            customize = propertyMember.customize;
        } else {
            hasPropertyMember = false;
            options = getIntent().getStringExtra("options");
            label = getIntent().getStringExtra("label");
            propertyName = getIntent().getStringExtra("name");
            uiType = getIntent().getStringExtra("type");
            multiSelect = getIntent().getBooleanExtra("multiSelect", false);
            customize = getIntent().getBooleanExtra("customize", false);
        }
        // Without options the screen has nothing to show, and the return stops parsing of an empty
        // string below.
        if (TextUtils.isEmpty(options)) {
            finish();
            return;
        }
        boolean isNumber = false;
        JSONArray array = JSON.parseArray(options);
        for (int i = 0; i < array.size(); i++) {
            PlPropertyOptions plOption = JSON.parseObject(array.getString(i), PlPropertyOptions.class);
            // Options carrying only a label get it as their text, because search, chips and
            // matching all read text.
            if (TextUtils.isEmpty(plOption.text)) {
                plOption.text = plOption.label;
            }
            allOptions.add(plOption);
        }

        // Number mode is used for a NumberPicker, or for a select whose label looks like "Size
        // (cm)"; in that mode recent entries whose text is not all digits are skipped below, and
        // only text mode gets the separator filter.
        if ("NumberPicker".equalsIgnoreCase(uiType) || ("select".equalsIgnoreCase(uiType) && matchesNameFormat(label))) {
            isNumber = true;
            searchEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            searchEdit.setFilters(new InputFilter[]{separatorFilter});
        }
        // In single-select mode a list tap submits at once, so the save action is taken off the
        // title bar.
        if (!multiSelect) {
            titleBar.removeAction(saveAction);
        }

        titleBar.setTitle(label);
        variationAdapter = new PlSingleVariationListAdapter(this);
        displayOptions.addAll(allOptions);

        // propertyMember is non-null exactly when hasPropertyMember is true. Each earlier result
        // gets a chip, and every option with the same value is marked selected, takes the earlier
        // name and joins selectedOptions, so two options sharing a value are both picked.
        if (propertyMember != null) {
            ArrayList<PlPropertyOptions> lastSelectOptions = propertyMember.resultProperty;
            if (lastSelectOptions != null) {
                for (PlPropertyOptions lastOption : lastSelectOptions) {
                    View itemView = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.item_variation_selected_button, null);
                    TextView textTv = itemView.findViewById(AddProductResources.IdRes2.tv_content);
                    textTv.setText(lastOption.text);
                    itemView.setTag(lastOption);
                    selectedItemsLayout.addView(itemView);

                    for (PlPropertyOptions option : allOptions) {
                        if (TextUtils.equals(option.value, lastOption.value)) {
                            option.selected = true;
                            option.name = lastOption.name;
                            selectedOptions.add(option);
                        }
                    }
                }
                if (selectedOptions.size() > 0) {
                    selectedLayout.setVisibility(View.VISIBLE);
                    saveAction.h(true);
                } else {
                    selectedLayout.setVisibility(View.GONE);
                    saveAction.h(false);
                }
            }
        }
        variationAdapter.updateItemList(displayOptions);

        // Recent entries are only shown when launched without "data". Example: "Red_12,Blue_-345"
        // gives Red with value "12" and Blue whose negative value is replaced by
        // hashValue("Blue"); an entry without exactly one underscore is skipped.
        String recentItems = i.j("addProduct" + CountryLanguageHelper.getCountryCode(), propertyName);
        if (!TextUtils.isEmpty(recentItems) && !hasPropertyMember) {
            String[] item = recentItems.split(",");
            if (item != null && item.length > 0) {
                recentItemsLayout.setVisibility(View.VISIBLE);

                for (String str : item) {
                    String[] str1 = str.split("_");
                    String text = str1[0].trim();
                    if (str1.length != 2 || (isNumber && !TextUtils.isDigitsOnly(text))) {
                        continue;
                    }
                    long value = Long.parseLong(str1[1]);

                    PlPropertyOptions plOption = new PlPropertyOptions();
                    plOption.name = propertyName;
                    plOption.text = text;
                    plOption.value = value < 0 ? hashValue(text) + "" : value + "";

                    View itemView = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.item_variation_selected_button, null);
                    TextView textTv = itemView.findViewById(AddProductResources.IdRes2.tv_content);
                    textTv.setText(plOption.text);
                    itemView.setTag(plOption);
                    recentItemsLayout.addView(itemView);

                    // Tapping a recent chip selects it like a list tap, through addSelectedOption.
                    itemView.setOnClickListener(v -> {
                        addSelectedOption(plOption, v);
                    });
                }
            } else {
                recentItemsLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void bindListeners() {
        selectList.setAdapter(variationAdapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter the display options based on the search text
                String searchText = s != null && s.toString() != null ? s.toString().trim() : "";
                List<PlPropertyOptions> matchedOptions = new ArrayList<>();
                for (PlPropertyOptions option : allOptions) {
                    String optionText = option.text.trim();
                    String optionValue = option.value;

                    if (optionText.toLowerCase().startsWith(searchText.toLowerCase()) &&
                            !hasMatchingOption(selectedOptions, optionText, optionValue)) {
                        matchedOptions.add(option);
                    }
                }
                displayOptions.clear();
                if (!matchedOptions.isEmpty()) {
                    displayOptions.addAll(matchedOptions);
                }
                if (customize && searchText.length() > 0 && !containsTextOption(selectedOptions, searchText) && !containsTextOption(matchedOptions, searchText)) {
                    PlPropertyOptions addNewOption = new PlPropertyOptions(OPTION_ADD_NEW);
                    displayOptions.add(0, addNewOption);
                }
                displayOptions.addAll(selectedOptions);
                variationAdapter.updateItemList(displayOptions);

                if (displayOptions.isEmpty()) {
                    showEmptyResult();
                } else {
                    dismissEmptyResult();
                }
            }

        });

        selectList.setOnItemClickListener((parent, view, position, id) -> {
            onOptionClicked(parent, view, position, id);
        });
    }

    /**
     * The add-new row does not select anything: it creates an option from the trimmed search text
     * with a hashed value, shows only that option and adds it to allOptions, so a second tap
     * selects it. Other taps either replace the selection and submit at once, or toggle the option
     * in multi-select mode.
     */
    private void onOptionClicked(AdapterView<?> parent, View view, int position, long id) {
        if (OPTION_ADD_NEW.equals(displayOptions.get(position).text)) {
            String text = searchEdit.getText().toString().trim();
            PlPropertyOptions addNewOption = new PlPropertyOptions();
            addNewOption.name = propertyName;
            addNewOption.text = text;
            addNewOption.value = hashValue(text) + "";

            displayOptions.clear();
            displayOptions.add(addNewOption);
            allOptions.add(addNewOption);
            variationAdapter.updateItemList(displayOptions);
        } else {
            PlPropertyOptions option = displayOptions.get(position);
            if (!multiSelect) {
                option.name = propertyName;
                selectedOptions.clear();
                selectedOptions.add(option);
                submitSelection();
            } else {
                if (option.selected) {
                    option.selected = false;
                    selectedOptions.remove(option);
                    // Only the first chip whose tagged option has the same value is removed.
                    for (int i = 0; i < selectedItemsLayout.getChildCount(); i++) {
                        View itemView = selectedItemsLayout.getChildAt(i);
                        if (itemView.getTag() != null) {
                            PlPropertyOptions itemOption = (PlPropertyOptions) itemView.getTag();
                            if (TextUtils.equals(itemOption.value, option.value)) {
                                // 移除对应的 View
                                selectedItemsLayout.removeViewAt(i);
                                break;
                            }
                        }
                    }
                } else {
                    option.selected = true;
                    option.name = propertyName;
                    selectedOptions.add(option);

                    View itemView = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.item_variation_selected_button, null);
                    TextView textTv = itemView.findViewById(AddProductResources.IdRes2.tv_content);
                    textTv.setText(option.text);
                    itemView.setTag(option);
                    selectedItemsLayout.addView(itemView);
                }

                // The adapter is refreshed so the changed selected flag shows on the same list.
                variationAdapter.updateItemList(displayOptions);
                if (selectedOptions.size() > 0) {
                    selectedLayout.setVisibility(View.VISIBLE);
                    saveAction.h(true);
                } else {
                    selectedLayout.setVisibility(View.GONE);
                    saveAction.h(false);
                }
            }
        }
    }

    /**
     * Generates a non-positive hash value from the given string.
     *
     * @param str the input string
     * @return the hash value, or -1 if the string is empty
     */
    public final long hashValue(String str) {
        // hashValue turns the text into a value that is never positive: "abc".hashCode() is 96354,
        // so the result is -96354; an already negative hash, including Integer.MIN_VALUE, is
        // returned as it is, and empty text gives -1.
        if (!TextUtils.isEmpty(str)) {
            int hashValue = str.hashCode();
            return hashValue > 0 ? -hashValue : hashValue;
        }
        return -1;
    }

    /**
     * Puts a recent-item chip's option into the selection, reusing a matching list option so flags
     * and later matching work on that shared object.
     */
    private void addSelectedOption(PlPropertyOptions option, View view) {
        // A recent item stands for the matching list entry, when there is one.
        for (PlPropertyOptions candidate : allOptions) {
            // The match needs both value and text equal; otherwise the freshly built recent option
            // is used on its own.
            if (TextUtils.equals(candidate.value, option.value) && TextUtils.equals(candidate.text, option.text)) {
                option = candidate;
                option.name = propertyName;
                break;
            }
        }
        // Single-select mode adds without clearing and submits at once.
        if (!multiSelect) {
            selectedOptions.add(option);
            submitSelection();
        } else {
            boolean isExit = false;
            for (PlPropertyOptions result : selectedOptions) {
                // A duplicate is detected by equal trimmed text among selected options, regardless
                // of value.
                if (result.text != null && option.text != null && result.text.trim().equals(option.text.trim()) && result.selected) {
                    isExit = true;
                    break;
                }
            }
            if (!isExit) {
                option.selected = true;
                selectedOptions.add(option);
                View itemView = LayoutInflater.from(this).inflate(AddProductResources.LayoutRes2.item_variation_selected_button, null);
                TextView textTv = itemView.findViewById(AddProductResources.IdRes2.tv_content);
                textTv.setText(option.text);
                itemView.setTag(option);
                selectedItemsLayout.addView(itemView);

                // Removing before inserting at the front keeps an entry equal to the option from
                // appearing twice in the list.
                displayOptions.remove(option);
                displayOptions.add(0, option);
                variationAdapter.updateItemList(displayOptions);


                saveAction.h(true);
                selectedLayout.setVisibility(View.VISIBLE);
                // The recent row is hidden once a recent chip has been added.
                recentItemsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks if a given string matches the defined name format.
     * <p>
     * The method checks if the input string starts with three or more Latin letters,
     * followed by whitespace, and then the characters "(xxx)" where "xxx" is any sequence
     * of Latin letters enclosed within parentheses.
     *
     * @param text the input string to be validated against the name format.
     * @return {@code true} if the string matches the defined format; {@code false} otherwise.
     */
    public static boolean matchesNameFormat(String text) {
        // The text is trimmed before matching, and null or empty gives false. Example: "Size (cm)"
        // matches, while "EU (cm)" does not because only two letters come before the space.
        if (!TextUtils.isEmpty(text)) {
            return Pattern.matches(NAME_PATTERN, text.trim());
        }
        return false;
    }

    /**
     * With a property member the picks are returned together with that member under "tag";
     * otherwise the recent list is updated first and label and name are returned.
     */
    public final void submitSelection() {
        if (hasPropertyMember) {
            Intent intent = new Intent();
            intent.putExtra("result", selectedOptions);
            intent.putExtra("tag", propertyMember);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String recentItems = i.j("addProduct" + CountryLanguageHelper.getCountryCode(), propertyName);
            for (int i = 0; i < selectedOptions.size(); i++) {
                PlPropertyOptions option = selectedOptions.get(i);
                if (option == null || TextUtils.isEmpty(option.text))
                    continue;
                // New entries are put in front, so the stored list runs from newest to oldest. An
                // entry is added only when the stored string does not already hold it as a whole entry.
                String item = option.text.trim() + "_" + option.value;
                // Wrapping both sides in commas compares whole entries only. Example: stored
                // "Red_1,Blue_2", picks Green value 3 then Red value 1 give
                // "Green_3,Red_1,Blue_2". Prepending onto an empty stored string leaves a trailing
                // comma, which split drops.
                if (!("," + recentItems + ",").contains("," + item + ",")) {
                    recentItems = item + "," + recentItems;
                }
            }

            if (recentItems.startsWith(",")) {
                recentItems = recentItems.substring(1);
            }

            if (!TextUtils.isEmpty(recentItems)) {
                String[] item = recentItems.split(",");
                // Only the first five entries, the newest ones, are kept; seven stored entries
                // become five.
                if (item.length > 5) {
                    String newItem = item[0];
                    for (int i = 1; i < 5; i++) {
                        newItem += "," + item[i];
                    }
                    recentItems = newItem;
                }
                // The shortened string goes to i.k under the same key pair that was passed to i.j.
                i.k("addProduct" + CountryLanguageHelper.getCountryCode(), propertyName, recentItems);
            }

            Intent intent = new Intent();
            intent.putExtra("result", selectedOptions);
            intent.putExtra("label", label);
            intent.putExtra("name", propertyName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Nothing happens when no view holds focus, since there is then no window token to pass.
     */
    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The list and the empty-result layout are toggled together so exactly one of them shows.
     */
    public final void showEmptyResult() {
        selectList.setVisibility(View.GONE);
        findViewById(AddProductResources.IdRes2.empty_result_lyt).setVisibility(View.VISIBLE);
    }

    public final void dismissEmptyResult() {
        selectList.setVisibility(View.VISIBLE);
        findViewById(AddProductResources.IdRes2.empty_result_lyt).setVisibility(View.GONE);
    }

    /**
     * Looks for the first option whose trimmed text equals the given text; when a value is given,
     * that option's value must also match.
     */
    public static boolean hasMatchingOption(List<PlPropertyOptions> options, String textToCheck, String optionValue) {
        // Returns on the first option with equal trimmed text, so later options with that text are
        // never checked. Example: [Red/1, Red/2] checked with ("Red", "2") gives false. A null
        // value means only the text must match, and text comparison is case-sensitive, unlike the
        // prefix search.
        if (TextUtils.isEmpty(textToCheck) || options.isEmpty()) {
            return false;
        }
        for (PlPropertyOptions option : options) {
            if (!TextUtils.isEmpty(option.text)) {
                if (TextUtils.equals(option.text.trim(), textToCheck.trim())) {
                    return optionValue == null || optionValue.equals(option.value);
                }
            }
        }
        return false;
    }

    /**
     * True when some option's trimmed text equals the trimmed given text exactly.
     */
    public static boolean containsTextOption(List<PlPropertyOptions> options, String textToCheck) {
        return hasMatchingOption(options, textToCheck, null);
    }

    /**
     * Filters out separator characters from the input.
     *
     * @param source the input character sequence
     * @param start  the start index of the input
     * @param end    the end index of the input
     * @param dest   the dest character sequence
     * @param dstart the start index of the dest
     * @param dend   the end index of the dest
     * @return the filtered character sequence, or null if no filtering needed
     */
    public static CharSequence filterSeparators(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Following the InputFilter contract, returning an empty string drops the whole inserted
        // chunk when it holds any separator, so pasting "a,b" inserts nothing, while null keeps
        // the input unchanged.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (SEPARATORS.contains(c)) {
                return ""; // Discard separators
            }
        }
        return null;
    }
}
