/*
 * Bottom-sheet picker that lets a user choose one or several options for a product property, and
 * optionally type new ones. The constructor reads the PropertyMember, then setContentView runs
 * initViews, initData and initListeners in that order. Options are parsed from the member's JSON
 * dataSource into allOptions, and the search box narrows them into filteredOptions.
 * selectedOptions holds the current choice, shown as chips in multi-select mode. Single-select
 * closes the dialog through confirm on a pick, and getResult returns the member paired with the
 * selected list.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.oblaren.sellercenter.R;
import com.google.android.flexbox.FlexboxLayout;
import com.sc.lazada.addproduct.AbsAddProductDialog;
import com.sc.lazada.addproduct.UIValueHelper;
import com.sc.lazada.addproduct.adapter.UIComboboxListAdapter;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import textwatcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiComboboxDialog extends AbsAddProductDialog<Pair<PropertyMember, List<PropertyOptions>>> {
    /**
     * Characters the search filter refuses; any typed or pasted chunk that contains one of them is
     * dropped whole.
     */
    private static final List<Character> separatorChars = Arrays.asList(',', '_', '\n', '\t');
    /**
     * Applied only when the search box is in text mode; numeric mode gets no filter.
     */
    private static final InputFilter separatorFilter =
            (source, start, end, dest, dstart, dend) -> filterSeparators(source, start, end, dest, dstart, dend);

    private PropertyMember member;
    private String dataSource;
    private String label;
    private String name;
    /**
     * True when UIValueHelper reports type 2. It chooses between confirming at once and collecting
     * chips.
     */
    private boolean multiSelect;
    /**
     * True only for uiType "combobox"; it shows the row where users add their own option.
     */
    private boolean allowAdd;

    private EditText searchInput;
    private LinearLayout addLayout;
    private TextView addContent;
    private ImageView addIcon;
    private EditText addInput;
    private TextView addDone;
    private ListView selectList;
    private LinearLayout selectedLayout;
    private FlexboxLayout selectedItemsLayout;

    /**
     * allOptions is the full parsed list. filteredOptions is what the adapter shows, and clicks
     * index into it. selectedOptions may also hold options that are not in allOptions, such as
     * typed ones.
     */
    private ArrayList<PropertyOptions> allOptions = new ArrayList<>();
    private ArrayList<PropertyOptions> filteredOptions = new ArrayList<>();
    private ArrayList<PropertyOptions> selectedOptions = new ArrayList<>();
    private UIComboboxListAdapter adapter;
    private String uiType;

    public UiComboboxDialog(Context context, PropertyMember member) {
        super(context);
        this.member = member;
        dataSource = member.dataSource;
        label = member.label;
        name = member.name;
        uiType = member.uiType;
        multiSelect = UIValueHelper.getMultiSelectType(member) == 2;
        allowAdd = isCombobox(member);
    }

    private boolean isCombobox(PropertyMember member) {
        return member.uiType.equals("combobox") ? true : false;
    }

    @Override
    public int getSelectedVisibility() {
        return multiSelect ? View.VISIBLE : View.INVISIBLE;
    }

    @Override
    public String getTitle() {
        return member != null && member.label != null ? member.label : "";
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public ViewGroup createContentView() {
        // Wraps the dialog in the shared bottom layout, and gives its container the base class's
        // background colour and height.
        ViewGroup root = (ViewGroup) inflateView(R.layout.dialog_common_bottom_simple_layout, null);
        ViewGroup child = root.findViewById(R.id.vw_container);
        child.setBackgroundColor(getBackgroundColor());
        child.getLayoutParams().height = getHeight();
        return root;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ui_combobox;
    }

    @Override
    public void setContentView(@NonNull View view) {
        // The order matters: initData uses views found by initViews and creates the adapter that
        // initListeners attaches.
        super.setContentView(view);
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        searchInput = findViewById(R.id.et_search);
        selectList = findViewById(R.id.select_list);
        selectedLayout = findViewById(R.id.layout_selected);
        selectedItemsLayout = findViewById(R.id.layout_selected_item);

        initAddViews();
    }

    private void initAddViews() {
        this.addLayout = findViewById(R.id.llyt_add);

        // When adding is off, the add icon, label, input and Done views stay null, so onClick's
        // comparisons against them never match.
        if (!allowAdd) {
            addLayout.setVisibility(View.GONE);
        } else {
            addLayout.setVisibility(View.VISIBLE);
            addIcon = findViewById(R.id.iv_add_icon);
            addIcon.setOnClickListener(this);
            addContent = findViewById(R.id.tv_add_content);
            addContent.setOnClickListener(this);
            addInput = findViewById(R.id.et_add_input);
            // Done is enabled, in blue, only when the trimmed input is non-blank. addDone is
            // assigned below, and the watcher fires only on typing, after that.
            addInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(addInput.getText().toString().trim())) {
                        addDone.setEnabled(false);
                        addDone.setTextColor(Color.parseColor("#CBCED5"));
                    } else {
                        addDone.setEnabled(true);
                        addDone.setTextColor(Color.parseColor("#4070F4"));
                    }
                }
            });
            addDone = findViewById(R.id.tv_add_done);
            addDone.setOnClickListener(this);

            // Starts collapsed, showing the add label; the tag on addIcon records which state is
            // shown.
            setAddMode(true);
        }
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // When parseArray returns null, for example for a null dataSource, no options are loaded.
        // Each element is re-serialized and parsed as a PropertyOptions.
        JSONArray array = JSON.parseArray(dataSource);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                PropertyOptions option = JSON.parseObject(array.getString(i), PropertyOptions.class);
                allOptions.add(option);
            }
        }

        // Numeric pickers and "select" fields labelled like "Name (unit)" take digits only
        if (!"NumberPicker".equalsIgnoreCase(uiType) && (!"select".equalsIgnoreCase(uiType) || !isNameWithSuffix(label))) {
            searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
            searchInput.setFilters(new InputFilter[] {separatorFilter});
        } else {
            searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        adapter = new UIComboboxListAdapter(getContext());
        filteredOptions.addAll(allOptions);

        if (member != null && !TextUtils.isEmpty(member.value)) {
            List<PropertyOptions> list = new ArrayList<>();
            // parseValue may give one option or a list; any other result leaves nothing
            // preselected.
            Object value = UIValueHelper.parseValue(member, true);
            if (value instanceof PropertyOptions) {
                list.add((PropertyOptions) value);
            } else if (value instanceof List) {
                list.addAll((List<PropertyOptions>) value);
            }

            for (PropertyOptions option : list) {
                // Matching is by value. The parsed name is copied onto the stored instance and
                // that instance is kept, so selection flags and later removals act on the object
                // the list shows. Values with no match are kept as they are.
                PropertyOptions rawOption = findOption(option);

                if (rawOption != null) {
                    rawOption.selected = true;
                    rawOption.name = option.name;
                    option = rawOption;
                }

                selectedOptions.add(option);
                if (multiSelect) {
                    selectedItemsLayout.addView(createSelectedView(option));
                }
            }

            // The chip area is shown only in multi-select mode with at least one selection.
            if (!selectedOptions.isEmpty() && multiSelect) {
                selectedLayout.setVisibility(View.VISIBLE);
            } else {
                selectedLayout.setVisibility(View.GONE);
            }
        }

        adapter.updateItemList(filteredOptions);
    }

    private void initListeners() {
        selectList.setAdapter(adapter);
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A case-insensitive prefix match on trimmed text. Selected options are skipped in
                // the loop and appended once after it, so they stay listed whatever the key; e.g.
                // key "re" over Red, Blue, Green with Green selected shows Red, then Green.
                String key = s.toString().trim();
                List<PropertyOptions> matched = new ArrayList<>();

                for (PropertyOptions option : allOptions) {
                    String text = option.text.trim();
                    String value = option.value;
                    if (text.toLowerCase().startsWith(key.toLowerCase())
                            && !hasOptionWithText(selectedOptions, text, value)) {
                        matched.add(option);
                    }
                }

                filteredOptions.clear();
                if (!matched.isEmpty()) {
                    filteredOptions.addAll(matched);
                }
                filteredOptions.addAll(selectedOptions);
                adapter.updateItemList(filteredOptions);

                // The empty state appears only when nothing matches and nothing is selected.
                if (filteredOptions.isEmpty()) {
                    showEmptyResult();
                } else {
                    showResultList();
                }
            }
        });

        selectList.setOnItemClickListener(this::toggleItem);
    }

    /**
     * Linear search by value; returns the first match, or null.
     */
    private PropertyOptions findOption(PropertyOptions o) {
        for (PropertyOptions option: allOptions) {
            if (TextUtils.equals(o.value, option.value)) {
                return option;
            }
        }
        return null;
    }

    private void showEmptyResult() {
        selectList.setVisibility(View.GONE);
        findViewById(R.id.empty_result_lyt).setVisibility(View.VISIBLE);
    }

    private void showResultList() {
        selectList.setVisibility(View.VISIBLE);
        findViewById(R.id.empty_result_lyt).setVisibility(View.GONE);
    }

    private View createSelectedView(PropertyOptions option) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_uicombobox_selected, selectedItemsLayout, false);
        ((TextView)view.findViewById(R.id.tv_content)).setText(option.text);
        // Tapping a chip deselects its option and removes the chip.
        view.setOnClickListener(v -> {
            removeSelectedOption(option, view, v);
        });

        // The tag lets toggleItem find this chip by its option's value.
        view.setTag(option);

        return view;
    }

    /**
     * Clears the flag before refreshing the list so the row shows as unselected, then drops the
     * chip and the selection.
     */
    private void removeSelectedOption(PropertyOptions option, View view, View v) {
        option.selected = false;
        adapter.updateItemList(filteredOptions);
        selectedItemsLayout.removeView(view);
        selectedOptions.remove(option);
        if (!selectedOptions.isEmpty() && multiSelect) {
            selectedLayout.setVisibility(View.VISIBLE);
        } else {
            selectedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * position indexes filteredOptions, which must be the list last given to the adapter.
     */
    private void toggleItem(AdapterView<?> parent, View view, int position, long id) {
        PropertyOptions option = filteredOptions.get(position);

        if (!multiSelect) {
            // In single-select the choice is cleared first: tapping the selected option confirms
            // an empty result, and tapping another confirms just that one.
            selectedOptions.clear();

            if (option.selected) {
                option.selected = false;
            } else {
                option.selected = true;
                // The member name is stamped on the option before it goes into the result.
                option.name = name;
                selectedOptions.add(option);
            }

            confirm();
        } else {
            if (option.selected) {
                option.selected = false;

                selectedOptions.remove(option);

                // Removes only the first chip whose tagged option has the same value.
                for (int i = 0; i < selectedItemsLayout.getChildCount(); i++) {
                    View child = selectedItemsLayout.getChildAt(i);
                    PropertyOptions o = (PropertyOptions) child.getTag();

                    if (o != null && TextUtils.equals(option.value, o.value)) {
                        selectedItemsLayout.removeViewAt(i);
                        break;
                    }
                }
            } else {
                option.selected = true;
                option.name = name;
                selectedOptions.add(option);
                selectedItemsLayout.addView(createSelectedView(option));
            }

            adapter.updateItemList(filteredOptions);

            if (!selectedOptions.isEmpty() && multiSelect) {
                selectedLayout.setVisibility(View.VISIBLE);
            } else {
                selectedLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true shows the add icon and label; false shows the remove icon, the text field and Done.
     */
    private void setAddMode(boolean isAdd) {
        addIcon.setTag(isAdd);

        addIcon.setImageResource(isAdd ? R.drawable.ic_variation_add : R.drawable.ic_variation_remove);
        addContent.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        addInput.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        addDone.setVisibility(isAdd ? View.GONE : View.VISIBLE);
    }

    @Override
    public Pair<PropertyMember, List<PropertyOptions>> getResult() {
        // The pair holds this dialog's own selectedOptions list, so later changes to it show
        // through.
        return new Pair<PropertyMember, List<PropertyOptions>>(member, selectedOptions);
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first. The add icon or label then toggles add mode, and Done
        // tries to add the typed text.
        super.onClick(v);

        if (v == addIcon || v == addContent) {
            boolean isAdd = (boolean) addIcon.getTag();

            setAddMode(!isAdd);
        } else if (v == addDone) {
            addTypedOption();
        }
    }

    /**
     * Returning "" drops the whole incoming chunk if any character is a separator, and null
     * accepts it unchanged; e.g. pasting "a,b" inserts nothing.
     */
    private static CharSequence filterSeparators(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);

            if (separatorChars.contains(c)) {
                return "";
            }
        }
        return null;
    }

    // Custom options get a non-positive id derived from their text
    private long hashValue(String text) {
        // Positive hashes are negated, so results are zero or negative: hash 5 gives -5, and -7
        // stays -7. Empty text gives -1.
        if (!TextUtils.isEmpty(text)) {
            int hash = text.hashCode();
            return hash > 0 ? - hash : hash;
        } else {
            return -1L;
        }
    }

    /**
     * Checks only the first option whose trimmed text matches. It returns true when value is null
     * or equal to that option's value, and false otherwise without looking further.
     */
    private static boolean hasOptionWithText(List<PropertyOptions> list, String text, String value) {
        if (TextUtils.isEmpty(text) || list.isEmpty()) {
            return false;
        }

        for (PropertyOptions option: list) {
            if (!TextUtils.isEmpty(option.text) && TextUtils.equals(option.text.trim(), text.trim())) {
                if (value != null && !TextUtils.equals(value, option.value)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean isNameWithSuffix(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Three or more letters, whitespace, then letters in parentheses: "Weight (kg)" and
            // "Qty (kg)" match, while "Ab (kg)" and "Size(cm)" do not.
            Pattern p = Pattern.compile("^[a-zA-Z]{3,}\\s+\\([a-zA-Z]+\\)$");
            Matcher m = p.matcher(text.trim());
            return m.matches();
        }
        return false;
    }

    private void addTypedOption() {
        // Only the input is trimmed. An exact text match with any loaded or selected option
        // returns early, adding nothing and keeping the typed text.
        String text = addInput.getText().toString().trim();

        for (PropertyOptions option : allOptions) {
            if (TextUtils.equals(option.text, text)) {
                return;
            }
        }

        for (PropertyOptions option : selectedOptions) {
            if (TextUtils.equals(option.text, text)) {
                return;
            }
        }

        addInput.setText("");

        PropertyOptions option = new PropertyOptions();
        option.name = name;
        option.text = text;
        // The value is the derived hash as a string, e.g. "-12345".
        option.value = String.valueOf(hashValue(text));

        // Single-select replaces the choice and closes through confirm. Multi-select marks the
        // option selected and adds a chip, but does not put it into allOptions or the list.
        if (!multiSelect) {
            selectedOptions.clear();
            selectedOptions.add(option);
            confirm();
        } else {
            option.selected = true;
            selectedOptions.add(option);
            selectedItemsLayout.addView(createSelectedView(option));

            if (!selectedOptions.isEmpty() && multiSelect) {
                selectedLayout.setVisibility(View.VISIBLE);
            } else {
                selectedLayout.setVisibility(View.GONE);
            }
        }
    }
}
