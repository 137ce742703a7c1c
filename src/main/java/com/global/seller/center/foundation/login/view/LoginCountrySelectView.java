/*
 * Shows the login country (flag and name) and language, and lets the user change both through two
 * dialogs. init loads the country list, marks the entry whose countryName equals the value e.a
 * returns for the login data, and builds the language list from that country's extraLanguage.
 * Choosing a country passes its countryName to e.e, rebuilds the language list and applies the
 * country's defaultLanguage through select. Both dialogs call back into this view, which forwards
 * each change to the LazCountrySelectListener when one is set.
 */
package com.global.seller.center.foundation.login.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.CommonSelectItem;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.foundation.login.widget.CountrySelectDialog;
import com.global.seller.center.foundation.login.widget.dialog.CommonSelectDialog;
import com.microsoft.clarity.wc.e;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

public class LoginCountrySelectView extends LinearLayout implements CountrySelectDialog.CountrySelectListener,
        CommonSelectDialog.CommonSelectListener{
    /**
     * Optional, and every notification checks it for null, so it must be set before init for the
     * initial country to be reported.
     */
    private LazCountrySelectListener mListener;

    private TUrlImageView mCountryImg;
    private TextView mCountryText;
    private TextView mLanguageText;

    /**
     * Created lazily by updateCountryList or showCountryDialog and then reused. Only
     * updateCountryList gives it countries, so a dialog opened before init's callback runs has
     * none from this view.
     */
    private CountrySelectDialog mCountryDialog;
    private CommonSelectDialog mLanguageDialog;

    public LoginCountrySelectView(Context context) {
        this(context, null);
    }

    public LoginCountrySelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginCountrySelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LoginResources.LayoutRes2.laz_widget_country_select, this);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        mCountryImg = (TUrlImageView) findViewById(LoginResources.IdRes2.country_select_country_img);
        mCountryText = (TextView) findViewById(LoginResources.IdRes2.country_select_country_text);
        mLanguageText = (TextView) findViewById(LoginResources.IdRes2.country_select_language_text);

        mCountryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryDialog();
            }
        });

        mLanguageText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When e.a gives an empty string for the login data, the country dialog opens
                // instead of the language one, because picking a country in selectCountry also
                // applies that country's default language.
                String countryCode = e.a(LoginUtils.findLoginData(getContext()));
                if (TextUtils.isEmpty(countryCode)) {
                    showCountryDialog();
                } else {
                    showLanguageDialog();
                }
            }
        });
    }

    public void setLazCountrySelectListener(LazCountrySelectListener listener) {
        mListener = listener;
    }

    /**
     * The callback syncs the header and both dialogs with the values from the login data. If no
     * country matches, the language list is left as it was. Even with a match, only selectCountry
     * reaches the listener here, never selectLanguage.
     */
    public void init() {
        LoginUtils.loadCountries(countries -> {
            LoginCountryItem currentCountry = updateCountryList(countries);
            if (currentCountry != null) {
                String language = getCurrentLanguage(currentCountry);
                updateLanguageList(language, currentCountry.extraLanguage);
            }
        });
    }

    /**
     * The result of e.c comes first; an empty result falls back to the country's defaultLanguage,
     * e.g. "" with default "en" gives "en".
     */
    private String getCurrentLanguage(LoginCountryItem currentCountry) {
        String language = e.c(LoginUtils.findLoginData(getContext()));
        if (TextUtils.isEmpty(language)) {
            language = currentCountry.defaultLanguage;
        }
        return language;
    }

    /**
     * Stops at the first item whose countryName equals the code, then shows it in the header and
     * reports it. The whole list is handed to the dialog whether or not a match was found, and
     * null is returned when none matched.
     */
    private LoginCountryItem updateCountryList(List<LoginCountryItem> data) {
        if (mCountryDialog == null) {
            mCountryDialog = new CountrySelectDialog(getContext(), this);
        }

        LoginCountryItem currentCountry = null;
        String currentCountryCode = e.a(LoginUtils.findLoginData(getContext()));
        for (LoginCountryItem item : data) {
            if (item.countryName.equals(currentCountryCode)) {
                mCountryText.setText(item.countryDisplayName);
                mCountryImg.setImageResource(item.roundFlag);
                if (mListener != null) {
                    mListener.selectCountry(item);
                }
                currentCountry = item;
                item.isChecked = true;
                break;
            }
        }
        mCountryDialog.updateCountries(data);
        return currentCountry;
    }

    /**
     * Rebuilds the items from scratch. A case-insensitive match is checked and shown in the
     * header, so "EN" matches "en". With no match the header keeps its previous text and no item
     * is checked.
     */
    private void updateLanguageList(String defaultLanguage, List<String> data) {
        if (mLanguageDialog == null) {
            mLanguageDialog = new CommonSelectDialog(getContext(), getResources().getString(LoginResources.StringRes2.lazada_login_selectlanguage),
                    this);
        }

        List<CommonSelectItem> items = new ArrayList<>(data.size());
        for (String s : data) {
            CommonSelectItem item = new CommonSelectItem();
            item.text = s;
            if (s.equalsIgnoreCase(defaultLanguage)) {
                mLanguageText.setText(s);
                item.isChecked = true;
            }
            items.add(item);
        }
        mLanguageDialog.updateItems(items);
    }

    /**
     * Opens only when the context is an Activity that is neither finishing nor destroyed;
     * otherwise the call does nothing.
     */
    public void showCountryDialog() {
        if (getContext() != null && getContext() instanceof Activity
                && !((Activity) getContext()).isFinishing()
                && !((Activity) getContext()).isDestroyed()) {
            Activity activity = (Activity) getContext();
            CountrySelectDialog dialog;
            if (mCountryDialog == null) {
                dialog = new CountrySelectDialog(activity, this);
                mCountryDialog = dialog;
            } else {
                dialog = mCountryDialog;
            }
            dialog.show();
        }
    }

    private void showLanguageDialog() {
        if (getContext() != null && getContext() instanceof Activity
                && !((Activity) getContext()).isFinishing()
                && !((Activity) getContext()).isDestroyed()) {
            if (mLanguageDialog == null) {
                mLanguageDialog = new CommonSelectDialog(getContext(), getResources().getString(LoginResources.StringRes2.lazada_login_selectlanguage),
                        this);
            }
            mLanguageDialog.show();
        }
    }

    /**
     * Header and e.e are updated before the listener hears of the pick. The language list is then
     * rebuilt for the new country and its defaultLanguage goes through select, so a country change
     * always resets the language.
     */
    @Override
    public void selectCountry(LoginCountryItem item) {
        mCountryText.setText(item.countryDisplayName);
        mCountryImg.setImageResource(item.roundFlag);
        e.e(LoginUtils.findLoginData(getContext()), item.countryName);
        if (mListener != null) {
            mListener.selectCountry(item);
        }

        String newLanguage = item.defaultLanguage;
        updateLanguageList(newLanguage, item.extraLanguage);
        select(new CommonSelectItem(newLanguage, true));
    }

    /**
     * Shared end point for a pick in the language dialog and for selectCountry: shows the text,
     * passes it to e.f, calls b.l, then notifies the listener.
     */
    @Override
    public void select(CommonSelectItem item) {
        mLanguageText.setText(item.text);
        e.f(LoginUtils.findLoginData(getContext()), item.text);
        com.microsoft.clarity.vj.b.l();
        if (mListener != null) {
            mListener.selectLanguage(item);
        }
    }

    /**
     * selectCountry fires both from init's match and from dialog picks; selectLanguage fires only
     * from select.
     */
    public interface LazCountrySelectListener {
        void selectCountry(LoginCountryItem item);
        void selectLanguage(CommonSelectItem item);
    }
}
