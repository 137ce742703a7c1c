/*
 * Runs a dialog for picking the options of one variant property: a search box, a wrapping row of
 * selected-option chips, and an inline field for adding new options when the property allows
 * custom values. setData must supply the property, the selected list and a mode before the dialog
 * is created. onCreate calls initViews, which reads the property, and only then runs the
 * subclass's loadOptions and bindListeners. Chip taps, the no-result link and the add field all
 * end in toggleOption, addOption or removeOption. Those three keep selectedOptions, the chip
 * views, the selected flags and the title hint in step.
 */
package com.sc.lazada.addproduct.view.variation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import toast.ToastUtils;

import com.oblaren.sellercenter.R;
import com.google.android.flexbox.FlexboxLayout;
import com.sc.lazada.addproduct.AbsAddProductDialog;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import com.sc.lazada.addproduct.view.ScrollViewWithMaxHeight;

import optionview.OptionViewFactory;

import java.util.ArrayList;
import java.util.List;

import com.microsoft.clarity.a10.a;

public abstract class VariantOptionSelectBaseDialog extends AbsAddProductDialog<List<PropertyOptions>> {
    public EditText searchInput;
    /**
     * This is the list handed in by setData, not a copy. toggleOption, addOption and removeOption
     * change it in place, and getSelectedOptions returns this same list.
     */
    public List<PropertyOptions> selectedOptions;
    public int mode;
    public ScrollViewWithMaxHeight optionsScrollView;
    public FlexboxLayout selectedFlexBox;

    public LinearLayout addLayout;
    public EditText addInput;
    public ImageView addIcon;
    public TextView addText;
    public TextView addDoneView;
    /**
     * True while the add field and done button replace the add label; setAddMode keeps it in step
     * with the views, and onClick branches on it.
     */
    public boolean addExpanded;

    /**
     * Kept apart from the selection: removeOption clears the selected flag on the matching entry
     * here, and addOption numbers new custom options from its contents.
     */
    public final List<PropertyOptions> allOptions = new ArrayList<>();

    public PropertyMember propertyMember;

    public TextView emptyResultView;

    public VariantOptionSelectBaseDialog(@NonNull Context context) {
        super(context);
    }

    public void initViews() {
        searchInput = findViewById(R.id.dialog_options_select_input);
        optionsScrollView = findViewById(R.id.dialog_options_select_container);
        selectedFlexBox = findViewById(R.id.dialog_options_select_flex_box);
        addLayout = findViewById(R.id.dialog_options_select_add_layout);
        emptyResultView = findViewById(R.id.tv_empty_result);
        // The custom-input views are looked up only when custom values are allowed. Otherwise
        // addIcon, addText, addInput and addDoneView stay null, and setAddMode cannot run.
        if (isCustomizable()) {
            addIcon = findViewById(R.id.dialog_options_select_add);
            addText = findViewById(R.id.dialog_options_select_add_text);
            addInput = findViewById(R.id.dialog_options_select_add_input);
            addDoneView = findViewById(R.id.dialog_options_select_add_done);
            addIcon.setOnClickListener(this);
            addText.setOnClickListener(this);
            addDoneView.setOnClickListener(this);
            addInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Reports the action as handled only for Enter key events, so those are
                    // swallowed. Editor actions that arrive without a key event return false and
                    // get the default handling.
                    return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;

                }
            });
            addInput.addTextChangedListener(new a() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Done turns the primary colour once any text is typed and grey when the field
                    // is empty. Spaces alone count as text here, though onClick trims before
                    // accepting.
                    addDoneView.setTextColor(getContext().getResources().getColor(
                        TextUtils.isEmpty(s.toString()) ? R.color.color_cbced5 : R.color.color_primary));
                }
            });


            addInput.setInputType(InputType.TYPE_CLASS_TEXT);

            InputFilter inputFilter = (source, start, end, dest, dstart, dend) ->
                filterInvalidChars(source, start, end, dest, dstart, dend);

            // The character filter is appended after whatever filters the field already has, so
            // the earlier ones still run before it.
            InputFilter[] inputFilters = addInput.getFilters();
            InputFilter[] newInputFilters = new InputFilter[inputFilters.length + 1];
            if (inputFilters.length > 0) {
                System.arraycopy(inputFilters, 0, newInputFilters, 0, inputFilters.length);
            }
            newInputFilters[newInputFilters.length - 1] = inputFilter;
            addInput.setFilters(newInputFilters);
            // The search box receives this same array, which replaces its own filters with
            // addInput's filters plus the character filter, so both fields drop the same
            // characters.
            searchInput.setFilters(newInputFilters);

            addLayout.setVisibility(View.VISIBLE);
        } else {
            addLayout.setVisibility(View.GONE);
        }

        searchInput.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so typing only spaces reports an empty keyword to the subclass.
                String keyword = s.toString().trim();
                onSearchTextChanged(keyword);
            }
        });

        // The no-result text gets a tappable tail only when custom values are allowed. The span
        // starts where the first string ends, so only the appended text reacts to taps.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getContext().getString(R.string.global_products_noresultfound));
        if (isCustomizable()) {
            int start = spannable.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
              public void onClick(@NonNull View widget) {
                // The keyword is read before the box is cleared. Clearing fires the search watcher
                // with an empty keyword, and only after that is the typed text added as a custom
                // option.
                String keyword = null;
                if (searchInput != null && searchInput.getText() != null) {
                    keyword = searchInput.getText().toString().trim();
                    searchInput.getText().clear();
                }

                if (!TextUtils.isEmpty(keyword)) {
                    addOption(keyword);
                }
              }

              @Override
              public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link colour from super but drops the underline.
                ds.setUnderlineText(false);
              }
            };
            spannable.append(getContext().getString(R.string.global_products_addascustomvariant));
            spannable.setSpan(clickableSpan, start, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        emptyResultView.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        emptyResultView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public abstract void onSearchTextChanged(String keyword);

    // Removes brackets, braces, quotes, colons, commas, line breaks and tabs from the typed text
    public static CharSequence filterInvalidChars(
        CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Every match in the source is removed and the result is always returned. For example,
        // pasting Red, "XL" inserts Red XL.
        String input = source.toString();
        String regex = "[\\[\\]{}'\":,]|\\n|\\r|\\t";
        return input.replaceAll(regex, "");
    }

    public boolean isCustomizable() {
        // Reads propertyMember, so setData must run before initViews; either flag is enough to
        // enable the add field and the no-result link.
        return propertyMember.customize || propertyMember.customInput;
    }

    public abstract int getMaxCount();

    public boolean isSelectionFull() {
        // A null selection never counts as full. With a limit of 3 and three options selected,
        // toggleOption refuses any further unselected option.
        return selectedOptions != null && selectedOptions.size() >= getMaxCount();
    }

    public abstract void loadOptions();

    public String getSelectionHint(int selectedCount, int maxCount) {
        // The property label, the selected count and the limit are passed in that order as format
        // arguments to the string resource.
        return getContext().getResources().getString(
                R.string.lazada_addproduct_self_customize_options_name, propertyMember.label, selectedCount, maxCount);
    }

    @Override
    public List<PropertyOptions> getSelectedOptions() {
        return selectedOptions;
    }

    public void setData(PropertyMember member, List<PropertyOptions> selected, int mode) {
        // Stores references only, so the caller's selected list is the one later edited in place.
        this.propertyMember = member;
        this.selectedOptions = selected;
        this.mode = mode;
    }

    private void onSelectedTagClick(PropertyOptions option, View view) {
        toggleOption(option);
    }

    public void toggleOption(final PropertyOptions propertyOption) {
        // A selected option can always be removed, but an unselected one is added only while the
        // count is below getMaxCount. When the selection is full, the tap changes nothing, not
        // even the title.
        if (propertyOption.selected || !isSelectionFull()) {
            if (propertyOption.selected) {
                removeOption(propertyOption);
            } else {
                propertyOption.selected = true;
                selectedOptions.add(propertyOption);
                // The chip's listener toggles the same option again, so tapping the chip deselects
                // it and removes the chip.
                View optionView = OptionViewFactory.createOptionView(getContext(), selectedFlexBox, propertyOption,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onSelectedTagClick(propertyOption, view);
                        }
                    });
                selectedFlexBox.addView(optionView);
            }
            // The chip area is hidden whenever nothing is selected, and the title is refreshed
            // with the new count, for example 2 of a limit of 5 after a second option is added.
            optionsScrollView.setVisibility(selectedOptions.size() == 0 ? View.GONE : View.VISIBLE);
            int selectedCount = selectedOptions.size();
            updateTitle(getSelectionHint(selectedCount, getMaxCount()));
        }
    }

    public void removeOption(PropertyOptions option) {
        // Removal uses equals, so an equal but different instance in selectedOptions is found as
        // well. The flag is cleared on that removed instance.
        int index = selectedOptions.indexOf(option);
        if (index != -1) {
            PropertyOptions po = selectedOptions.remove(index);
            po.selected = false;
        }

        // The matching entry in allOptions may be a separate instance, so its flag is cleared
        // separately.
        index = allOptions.indexOf(option);
        if (index != -1) {
            PropertyOptions po = allOptions.get(index);
            po.selected = false;
        }

        // Chips are matched by the value of their PropertyOptions tag, and only the first match is
        // removed.
        for (int i = 0; i < selectedFlexBox.getChildCount(); ++i) {
            PropertyOptions tag = (PropertyOptions) selectedFlexBox.getChildAt(i).getTag();
            if (tag != null && TextUtils.equals(option.value, tag.value)) {
                selectedFlexBox.removeViewAt(i);
                break;
            }
        }
    }

    private void onAddedTagClick(PropertyOptions option, View view) {
        toggleOption(option);
    }

    /**
     * Returns false with no change when a selected option already has exactly this text. The check
     * is case-sensitive and looks only at selectedOptions.
     */
    public boolean addOption(String options) {
        if (!TextUtils.isEmpty(options)) {
            for (PropertyOptions option : selectedOptions) {
                if (option.text.equals(options)) {
                    return false;
                }
            }
        }
        // The new option's number comes from allOptions, but the option itself goes only into
        // selectedOptions and the chip row.
        PropertyOptions optionEntity = OptionViewFactory.createCustomOption(options,
            OptionViewFactory.nextCustomIndex(allOptions));
        addOptionView(optionEntity);
        // The chip area and title are refreshed here because addOptionView updates neither.
        optionsScrollView.setVisibility(selectedOptions.size() == 0 ? View.GONE : View.VISIBLE);
        updateTitle(getSelectionHint(selectedOptions.size(), getMaxCount()));
        return true;
    }

    public void addOptionView(PropertyOptions optionEntity) {
        // Adds to the selection and the chip row only; visibility and title are left to the
        // caller, as addOption does.
        selectedOptions.add(optionEntity);
        View addedView =
            OptionViewFactory.createOptionView(getContext(), selectedFlexBox, optionEntity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping this chip goes through toggleOption, which removes it only while the
                    // option's selected flag is set.
                    onAddedTagClick(optionEntity, v);
                }
            });
        selectedFlexBox.addView(addedView);
    }

    /**
     * The add row and the no-result message are shown one at a time, and these two methods swap
     * between them.
     */
    public void showEmptyResult() {
        addLayout.setVisibility(View.GONE);
        emptyResultView.setVisibility(View.VISIBLE);
    }

    public void showAddLayout() {
        addLayout.setVisibility(View.VISIBLE);
        emptyResultView.setVisibility(View.GONE);
    }

    @Override
    public abstract int getLayoutResource();

    public abstract void bindListeners();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Branches are checked in order: the icon collapses an open field, the icon or label opens
        // a closed one, and done submits only non-blank text.
        if (addIcon == v && addExpanded) {
            setAddMode(false);
        } else if ((addIcon == v || addText == v) && !addExpanded) {
            setAddMode(true);
        } else if (addDoneView == v && !TextUtils.isEmpty(addInput.getText().toString().trim())) {
            String value = addInput.getText().toString().trim();
            // The field is cleared before the add, so after a duplicate the toast appears over an
            // empty field that stays open.
            addInput.getText().clear();
            boolean ok = addOption(value);
            if (!ok) {
                ToastUtils.showToast(getContext(), getContext().getString(R.string.global_addproduct_variant_already_exist));
            } else {
                setAddMode(false);
            }
        }
    }

    /**
     * Swaps the label for the field and done button and switches the icon between the add and
     * remove images. It needs the views that are found only when isCustomizable is true.
     */
    public final void setAddMode(boolean showEdit) {
        addInput.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        addDoneView.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        addText.setVisibility(showEdit ? View.GONE : View.VISIBLE);
        addIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                showEdit ? R.drawable.ic_variation_remove : R.drawable.ic_variation_add));
        addExpanded = showEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before the subclass loads options and binds listeners.
        initViews();
        loadOptions();
        bindListeners();
    }
}
