/*
 * Provides the product-name entry of the listing form, with one field for the English name and one
 * for the local-language name of the current country. Each field has a live character counter, and
 * both fields set flags that checkDoubleName turns into the item status: success only when both
 * names are present and each has at least 10 characters besides spaces, an error tip otherwise.
 * Leaving the English field or tapping translate sends the English text to the model, whose
 * callback fills the local field. setData loads both names from a JSON title, and obtainValue
 * writes them back as JSON.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.a10.a;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.util.MultiLanguageType;
import com.sc.lazada.addproduct.view.productlisting.callback.IMultiLanguageCallback;
import com.sc.lazada.addproduct.view.productlisting.model.ProductListingModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlProductNameItemView extends BasePlItemView implements View.OnClickListener, IMultiLanguageCallback {
    private TextView wordsLimitTv, localWordsLimitTv;
    private EditText inputEv, localInputEv;
    /**
     * Outside watcher set through addTextWatcher; only afterTextChanged and onTextChanged of the
     * English field are forwarded to it.
     */
    private a textWatcher;

    /**
     * Set by the text watchers on every edit and read by checkDoubleName; both start false, so the
     * first edit in either field shows the missing-title error until the other one is filled.
     */
    private boolean hasEnglishName = false;
    private boolean hasLocalName = false;
    private TextView localLanguageTitle, localLanguageTipTv;
    private TextView localLanguageTranslate;

    /**
     * Language entries found by setData; the local one supplies the label and key for translation
     * requests in place of the country defaults.
     */
    private ProductListingSpuProperty.PropertyLanguageValue localTitleObj;
    private ProductListingSpuProperty.PropertyLanguageValue englishTitleObj;

    /**
     * Created in initData; translation calls go through it, so initData has to run before focus
     * leaves the English field or translate is tapped.
     */
    private ProductListingModel model;

    public PlProductNameItemView(@NonNull Context context) {
        super(context);
    }

    public PlProductNameItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlProductNameItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return AddProductResources.LayoutRes2.item_product_listing_product_name;
    }

    @Override
    public String currentItemCode() {
        return "title";
    }

    @Override
    public void initView() {

        // No add or edit buttons here: the names are typed straight into the fields, and the
        // status is set by the watchers.
        setStatusVisible(false);
        setEditVisible(false);
        setAddVisible(false);
        wordsLimitTv = findViewById(AddProductResources.IdRes2.product_name_item_word_limit);
        localWordsLimitTv = findViewById(AddProductResources.IdRes2.product_name_item_local_word_limit);
        inputEv = findViewById(AddProductResources.IdRes2.product_name_item_input);
        localInputEv = findViewById(AddProductResources.IdRes2.product_name_item_input_local_language);

        // No-suggestions flag keeps the keyboard from offering or auto-inserting corrections into
        // product names.
        inputEv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        localInputEv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        handleLocalHint();
        // Counters start at 0 and are then kept up to date by WordsLimitWatcher on each change.
        wordsLimitTv.setText(String.format(getContext().getString(AddProductResources.StringRes2.lazada_light_publish_product_name_words_limit), 0));
        localWordsLimitTv.setText(String.format(getContext().getString(AddProductResources.StringRes2.lazada_light_publish_product_name_words_limit), 0));
        inputEv.addTextChangedListener(new WordsLimitWatcher(wordsLimitTv));
        localInputEv.addTextChangedListener(new WordsLimitWatcher(localWordsLimitTv));
        localLanguageTitle = findViewById(AddProductResources.IdRes2.product_name_item_local_lan_name);
        localLanguageTipTv = findViewById(AddProductResources.IdRes2.product_name_item_local_lan_tip);

        // The local title and tip text come from the country's default local language, even when
        // setData later binds a different local entry.
        localLanguageTitle.setText(MultiLanguageType.getLocalLangTypeByCountry().label);
        localLanguageTipTv.setText(String.format(getContext().getString(AddProductResources.StringRes2.product_listing_title_local_tip), MultiLanguageType.getLocalLangTypeByCountry().label));
        localLanguageTranslate = findViewById(AddProductResources.IdRes2.product_name_item_local_lan_translate);
        localLanguageTranslate.setOnClickListener(this);

        inputEv.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
                // An empty English field hides the status before checkDoubleName shows the
                // missing-title error again, so the net result is the error state.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    setStatusVisible(false);
                    hasEnglishName = false;
                } else {
                    hasEnglishName = true;
                }
                checkDoubleName();
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (textWatcher != null) {
                    textWatcher.onTextChanged(text, start, before, count);
                }
            }
        });

        // Losing focus on the English field starts an automatic translation, whether or not the
        // local field already holds text.
        inputEv.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                handleTranslateName();
            }
        });
        localInputEv.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same flag handling as the English field, without forwarding to the outside
                // watcher.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    setStatusVisible(false);
                    hasLocalName = false;
                } else {
                    hasLocalName = true;
                }
                checkDoubleName();
            }
        });
    }

    private void handleReplaceEndOfLine(EditText editText) {
        // 自定义过滤器
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source == null) {
                    return null;
                }
                return source.toString().replaceAll("\n", " ");
            }
        };
        InputFilter[] filters = editText.getFilters();
        List<InputFilter> inputFilters = new ArrayList<>();
        if (filters != null) {
            inputFilters.addAll(Arrays.asList(filters));
        }
        inputFilters.add(filter);
        editText.setFilters(inputFilters.toArray(filters));
    }

    /**
     * Only Pakistan, Bangladesh, Sri Lanka, Nepal and Myanmar get a country-specific hint; other
     * countries keep the hint from the layout.
     */
    private void handleLocalHint() {

        if (com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().equals("pk")) {
            localInputEv.setHint(getContext().getString(AddProductResources.StringRes2.product_listing_product_name_local_hint_urdu));
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().equals("bd")) {
            localInputEv.setHint(getContext().getString(AddProductResources.StringRes2.product_listing_product_name_local_hint_bd));
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().equals("lk")) {
            localInputEv.setHint(getContext().getString(AddProductResources.StringRes2.product_listing_product_name_local_hint_lk));
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().equals("np")) {
            localInputEv.setHint(getContext().getString(AddProductResources.StringRes2.product_listing_product_name_local_hint_np));
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().equals("mm")) {
            localInputEv.setHint(getContext().getString(AddProductResources.StringRes2.product_listing_product_name_local_hint_mm));
        }
    }

    @Override
    public void initData() {
        model = new ProductListingModel();
    }

    /**
     * Sends the current English text, even when it is empty, with the language label and key; the
     * reply arrives through obtainMultiLanguage.
     */
    private void handleTranslateName() {
        String enName = inputEv.getText().toString();
        String multiLanguage = MultiLanguageType.getLocalLangTypeByCountry().label;
        String multiLang = MultiLanguageType.getLocalLangTypeByCountry().key;
        if (null != localTitleObj) {
            multiLanguage = localTitleObj.label;
            multiLang = localTitleObj.key;
        }
        model.obtainMultiLanguage(enName, multiLanguage, multiLang, this);
    }

    @Override
    public void onClick(View v) {
        if (v == localLanguageTranslate) {
            handleTranslateName();
        }
    }

    public void addTextWatcher(a textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public boolean isEmpty() {
        // Empty only when both fields are empty; one filled field is enough for the item to count
        // as filled, even though checkDoubleName still reports an error.
        String name = inputEv.getText().toString();
        String localName = localInputEv.getText().toString();
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(localName);
    }

    @Override
    public String obtainValue() {
        // Both fields are always written, empty ones as empty strings; for example an English name
        // Blue Shirt with no local name gives {"name":"Blue Shirt","multiLanguage":""}.
        JSONObject object = new JSONObject();
        object.put("name", inputEv.getText().toString());
        object.put("multiLanguage", localInputEv.getText().toString());

        return object.toJSONString();
    }

    @Override
    public void clearChildsFocus() {
        // Clearing focus on the English field fires its focus listener, so this also starts a
        // translation request.
        if (inputEv != null && inputEv.hasFocus()) {
            inputEv.clearFocus();
        }
        if (localInputEv != null && localInputEv.hasFocus()) {
            localInputEv.clearFocus();
        }
    }

    public void checkDoubleName() {
        // Every path shows a status: success, too short, or missing when either name is absent.
        if (hasEnglishName && hasLocalName) {
            if (checkNameMinLength()) {
                setStatusVisible(true, true);
            } else {
                setErrorTip(getContext().getString(AddProductResources.StringRes2.product_listing_error_title_too_short));
                setStatusVisible(true, false);
            }
        } else {
            setErrorTip(getContext().getString(AddProductResources.StringRes2.product_listing_error_title_miss));
            setStatusVisible(true, false);
        }
    }

    private boolean checkNameMinLength() {
        String name = obtainNameContent();
        String localName = obtainLocalLangNameContent();
        // Spaces are not counted: for Blue Shirt, 10 characters become BlueShirt with 9, so it is
        // too short, while Blue Shirts passes with 10.
        if (TextUtils.isEmpty(name) || calculateLengthWithoutSpace(name) < 10) {
            return false;
        }
        if (TextUtils.isEmpty(localName) || calculateLengthWithoutSpace(localName) < 10) {
            return false;
        }
        return true;
    }

    private int calculateLengthWithoutSpace(String str) {
        // Only the space character is removed; tabs and other whitespace still count.
        return str.replace(" ", "").length();
    }

    @Override
    public void obtainMultiLanguage(boolean complete, String multiLanguage, String message) {
        // On success the local field is overwritten, and its watcher updates hasLocalName and the
        // status; on failure the message is shown as a toast.
        if (complete) {
            localInputEv.setText(multiLanguage);
        } else {
            ToastHelper.showToast(getContext(), message);
        }
    }

    public void setData(ProductListingSpuProperty spuProperty) {
        if (spuProperty == null) {
            return;
        }
        if (TextUtils.isEmpty(spuProperty.title)) {
            return;
        }
        try {
            // The title is JSON whose value field holds a JSON array of language entries, English
            // and local.
            ProductPropertyMember member = JSON.parseObject(spuProperty.title, ProductPropertyMember.class);
            // An empty value leaves both fields as they are, with no fallback.
            if (TextUtils.isEmpty(member.value)) {
                return;
            }
            List<ProductListingSpuProperty.PropertyLanguageValue> list = JSON.parseArray(member.value, ProductListingSpuProperty.PropertyLanguageValue.class);
            // If the value parses to no entries, or parsing throws below, the whole raw title
            // string goes into the English field.
            if (list == null || list.isEmpty()) {
                setContentValue(spuProperty.title);
                return;
            }

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    if (list.get(i).isEnglish()) {
                        // Setting the text fires the watchers, so the flags, counters and status
                        // follow the loaded names.
                        inputEv.setText(list.get(i).value);
                        englishTitleObj = list.get(i);
                    } else {
                        localInputEv.setText(list.get(i).value);
                        localTitleObj = list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            setContentValue(spuProperty.title);
        }
    }

    public void setContentValue(String title) {
        inputEv.setText(title);
    }

    public String obtainNameContent() {
        return inputEv.getText().toString();
    }

    public String obtainLocalLangNameContent() {
        return localInputEv.getText().toString();
    }

    /**
     * Updates a counter view with the field's full length, spaces included, unlike the
     * minimum-length check.
     */
    public static class WordsLimitWatcher extends a {
        /**
         * Weak reference, so the watcher does not keep the counter view alive by itself.
         */
        public WeakReference<TextView> viewRef;

        public WordsLimitWatcher(TextView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            super.onTextChanged(text, start, before, count);
            // The counter is skipped when its view has been collected or the text is null.
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            TextView view = viewRef.get();
            if (text == null) {
                return;
            }
            // The string resource is loaded through a global context, not through the counter
            // view's own context.
            view.setText(String.format(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(AddProductResources.StringRes2.lazada_light_publish_product_name_words_limit), text.length()));
        }
    }
}
