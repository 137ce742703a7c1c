/*
 * Builds a developer screen that lists the app languages as radio buttons and switches the app
 * language when one is tapped. onCreate first hands five resource strings to countryManager.
 * getLanguageModels then reads countryManager.e() and flattens each country's language names and
 * codes into a de-duplicated, insertion-ordered list headed by a "clear" entry. The button whose
 * code or name matches the current language starts checked. Tapping any other button routes its
 * code through changeLanguage to applyLocale, then calls countryManager.v() and passes the
 * resulting language code on.
 */
package com.sc.lazada.me.ui.developer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.plugin.bridge.QAPInternationalization;
import com.global.seller.center.middleware.core.country.CountryItem;
import com.global.seller.center.middleware.core.utils.ShakeDetector;
import com.global.seller.center.middleware.ui.base.AbsBaseCompatActivity;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.qc.a;
import com.sc.lazada.me.model.LanguageModel;
import com.taobao.qui.component.menuitem.CoMenuRadioButton;
import com.taobao.qui.component.menuitem.CoMenuRadioGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageActivity extends AbsBaseCompatActivity implements ShakeDetector.NoShake {

    /**
     * Set in onCreate before getLanguageModels runs; getLanguageModels calls e() on it, so calling
     * that method any earlier would throw a NullPointerException.
     */
    public a countryManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developer_activity_language);
        countryManager = a.k();

        List<String> LanguageName = new ArrayList<>();
        LanguageName.add(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.oblaren_login_pakistan));
        LanguageName.add(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.oblaren_login_bangladesh));
        LanguageName.add(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.oblaren_login_nepal));
        LanguageName.add(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.oblaren_login_srilanka));
        LanguageName.add(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.oblaren_login_myanmar));
        // Done before the language list is built below, which reads from the same countryManager.
        countryManager.y(LanguageName);
        CoMenuRadioGroup coMenuRadioGroup = findViewById(R.id.radio_group);
        String currentLanguage = com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode();
        // Two stored codes are swapped for localized display strings, so the check below can match
        // them against a model's name rather than its code; for example a stored "zh-TW" becomes
        // the lazada_login_chinese_tw string and checks the row whose name equals it.
        if ("CHINA".equalsIgnoreCase(currentLanguage)) {
            currentLanguage = getResources().getString(R.string.lazada_login_chinese_language);
        }
        if ("zh-TW".equals(currentLanguage)) {
            currentLanguage = getResources().getString(R.string.lazada_login_chinese_tw);
        }
        List<com.sc.lazada.me.model.LanguageModel> languageCodes = getLanguageModels();
        for (final com.sc.lazada.me.model.LanguageModel model : languageCodes) {
            CoMenuRadioButton menuRadioButton = new CoMenuRadioButton(this);
            menuRadioButton.setText(model.name);
            // Computed once per button while the list is built: a model matches when its code or
            // its name equals currentLanguage, ignoring case. The click listener captures this
            // value, so tapping the button that started checked does nothing.
            final boolean checked = StringHelper.isEqualIgnoreCase(model.code, currentLanguage) || StringHelper.isEqualIgnoreCase(model.name, currentLanguage);
            menuRadioButton.setChecked(checked);
            menuRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checked) {
                        return;
                    }
                    // Order matters: the language is applied first, so the getLanguageCode call
                    // two lines down runs after setLanguageCode has received model.code. The
                    // "clear" row passes its empty code.
                    changeLanguage(LanguageActivity.this, LanguageActivity.this, model.code);
                    getCountryManager(LanguageActivity.this).v();
                    com.microsoft.clarity.ad.c.g().e(com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
                }
            });
            coMenuRadioGroup.addView(menuRadioButton);
        }
    }

    /**
     * Adds the name with its code only when both are non-empty and the name is not yet present.
     * The first country to list a name therefore decides its code, and a later duplicate such as a
     * second "English" with another code is dropped.
     */
    public final void putNonEmpty(Map<String, String> map, String name, String code) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !map.containsKey(name)) {
            map.put(name, code);
        }
    }

    /**
     * Only the argument to oi.a.b falls back to CountryLanguageHelper.getLanguageCode() on null; CountryLanguageHelper.setLanguageCode still receives the value
     * as given.
     */
    public final void applyLocale(Context context, String language) {
        // Stored first, so both getLanguageCode reads below come after it; the event's locale tag
        // is derived from getLanguageCode rather than from the argument.
        com.microsoft.clarity.mk.CountryLanguageHelper.setLanguageCode(language);
        com.microsoft.clarity.dd.a.a();
        com.microsoft.clarity.oi.a.b(context, language == null ? com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode() : language);
        QAPInternationalization.sendLocaleChangeEvent(context,
                com.microsoft.clarity.mk.CountryLanguageHelper.getLocaleTag(com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode()));
    }

    public ArrayList<com.sc.lazada.me.model.LanguageModel> getLanguageModels() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>(); // Use LinkedHashMap to maintain insertion order
        List<CountryItem> items = countryManager.e();
        for (CountryItem item : items) {
            // A null country entry contributes English instead: its display name in the default
            // locale, with the code "en".
            if (item == null) {
                Locale locale = Locale.ENGLISH;
                putNonEmpty(map, locale.getDisplayLanguage(), locale.getLanguage());
                continue;
            }
            putNonEmpty(map, item.language0, item.language0Code);
            putNonEmpty(map, item.language1, item.language1Code);
            putNonEmpty(map, item.language2, item.language2Code);
            List<String> extraLanguage = item.extraLanguage;
            // Extra languages are paired by index, so they are added only when both lists exist
            // and have equal sizes. Otherwise all of this country's extras are skipped, while its
            // first three languages stay added.
            if (extraLanguage == null
                    || item.extraLanguageCode == null
                    || extraLanguage.size() != item.extraLanguageCode.size()) {
                continue;
            }
            int size = item.extraLanguage.size();
            for (int i = 0; i < size; i++) {
                putNonEmpty(map, item.extraLanguage.get(i), item.extraLanguageCode.get(i));
            }
        }
        // Capacity is one more than the map's size to leave room for the "clear" entry, which
        // carries an empty code and always sits first.
        ArrayList<com.sc.lazada.me.model.LanguageModel> result = new ArrayList<com.sc.lazada.me.model.LanguageModel>(map.size() + 1);
        result.add(new com.sc.lazada.me.model.LanguageModel("clear", ""));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            result.add(new com.sc.lazada.me.model.LanguageModel(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    /**
     * These static forwarders let the anonymous click listener reach the instance method and field
     * through an explicit activity reference.
     */
    public static void changeLanguage(LanguageActivity activity, Context context, String language) {
        activity.applyLocale(context, language);
    }

    public static a getCountryManager(LanguageActivity activity) {
        return activity.countryManager;
    }
}
