/*
 * Shows the country list in a dialog, checks the current country and, on a confirmed change, logs
 * the user in again under the new country. Row taps reach invalidate and move selectedIndex. The
 * OK and cancel buttons only set confirmed and dismiss, so the follow-up runs in onDismiss. It
 * acts only when confirmed is set and the selection differs from originalIndex. It then fetches
 * passport and password through Mtop and calls applyCountry, which switches country, language and
 * the Mtop country before starting the login. The login answer then arrives in onLoginSuccess or
 * onLoginFailure.
 */
package com.sc.lazada.me.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.main.OnLoginCallback;
import com.global.seller.center.foundation.login.main.cl.LoginDialogAdapter;
import com.global.seller.center.foundation.plugin.bridge.QAPInternationalization;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.core.country.CountryItem;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.recycler.IRecyclerItemCallback;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.oj.o;
import com.sc.lazada.R;
import com.microsoft.clarity.qc.a;
import com.microsoft.clarity.tj.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @description: 国家选择对话框
 */
@Deprecated
public class CountrySelectDialog extends Dialog implements IRecyclerItemCallback, OnLoginCallback, DialogInterface.OnDismissListener {

    public RecyclerView recyclerView;
    public LoginDialogAdapter adapter;
    public Context context;
    /**
     * Obtained from a.k(); its e() supplies the rows shown, and its t() call in applyCountry
     * starts the login answered through the OnLoginCallback methods.
     */
    public a countryManager;

    /**
     * Index of the checked row. When the current country is not in the list it stays 0 while
     * originalIndex stays -1, so confirming counts as a change and row 0 is applied.
     */
    public int selectedIndex;

    /**
     * 一开始默认选中的位置
     */
    public int originalIndex = -1;

    /**
     * 是否点确认按钮
     */
    public boolean confirmed = false;

    public CountrySelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        countryManager = a.k();
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.sixinone_country_select_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        // For example, a 1080 by 1920 px screen gives a 972 by 1344 px window; the casts drop any
        // fraction.
        int width = (int) (DisplayMetricsUtil.getScreenWidth() * 0.9);
        int height = (int) (DisplayMetricsUtil.getScreenHeight() * 0.7);

        final Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }

        // onDismiss also runs when the dialog is closed with back, and then confirmed is still
        // false, so nothing is applied.
        setOnDismissListener(this);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = false;
                dismiss();
            }
        });

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = true;
                dismiss();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.login_dialog_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new LoginDialogAdapter(context, this);
        recyclerView.setAdapter(adapter);

        countryManager.w(this);
        // The adapter must already exist here, since refreshCountryList hands it the list.
        refreshCountryList();
    }

    /**
     * Sets the country code and English as language, refreshes locale state and the Mtop country,
     * then logs in again.
     */
    public final void applyCountry(final String userId,final String passport,final String pwd, String countryCode) {
        com.microsoft.clarity.mk.CountryLanguageHelper.setCountry(countryCode);
        com.microsoft.clarity.mk.CountryLanguageHelper.setLanguageName("English");

        com.microsoft.clarity.dd.a.a();
        QAPInternationalization.sendLocaleChangeEvent(context, com.microsoft.clarity.mk.CountryLanguageHelper.getLocaleTag(com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode()));
        com.microsoft.clarity.ad.c.g().e("English");
        com.microsoft.clarity.ni.a.a();
        /**
         *更新Mtop打包环境
         * */
        com.microsoft.clarity.cj.EnvironmentHelper.getContextHolder().switchMtopCountry();
        // With no network a toast is shown and the login is skipped, although the country and
        // language above have already been switched.
        if (!i.c(getContext())) {
            com.microsoft.clarity.rl.TipHelper.showToast(getContext(), context.getResources().getString(R.string.lazada_app_nonet));
            return;
        }
        // The dialog stopped listening when it closed: it listens again for the answer of this login.
        countryManager.w(this);
        countryManager.t(passport, pwd, "",userId,true);
    }

    public void refreshCountryList() {
        ArrayList<CountryItem> countryList = countryManager.e();
        final String currentCountryName = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCodeUpperCase();

        //设置选中
        if (countryList != null) {
            int size = countryList.size();
            CountryItem countryInfo;
            for (int i = 0; i < size; i++) {
                countryInfo = countryList.get(i);
                // Matching ignores case, and an empty current code checks no row; if several rows
                // match, the last one sets both indexes.
                if (!TextUtils.isEmpty(currentCountryName) && currentCountryName.equalsIgnoreCase(countryInfo.countryName)) {
                    countryInfo.isChecked = true;
                    selectedIndex = i;
                    originalIndex = i;
                } else {
                    countryInfo.isChecked = false;
                }
            }
            adapter.setData(countryList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void invalidate(int position) {
        if(adapter.getData() != null){
            List countryList = adapter.getData();
            int size = countryList.size();
            // A position past the end is ignored and keeps the old selection; otherwise every
            // row's isChecked is rewritten so that exactly that row stays checked.
            if(position < size){
                for(int i = 0;i < size;i++){
                    CountryItem c = (CountryItem) countryList.get(i);
                    c.isChecked = i == position;
                }
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCountrySuccess(List<String> list) {

    }

    @Override
    public void onGoToRegister(String shortCode) {

    }

    @Override
    public void onOpenSecureCaptcha() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //判断选择项是否发生了改变
        if (!confirmed) {
            return;
        }
        // Cancel, or a confirm with the same row, leaves everything unchanged; for example,
        // original 2 and selected 5 starts the switch to row 5.
        boolean selectChanged = originalIndex != selectedIndex;
        // Only a CountryItem at selectedIndex can lead to a switch.
        if (adapter.getItem(selectedIndex) instanceof CountryItem) {
            final CountryItem item = (CountryItem) adapter.getItem(selectedIndex);
            if (selectChanged) {
                //有居住地址改变则进行切换
                HashMap<String, String> paramMap = new HashMap<>();
                // The passport request is keyed by the logged-in user's id.
                String userId = LoginModule.getInstance().getUserId();
                paramMap.put("userId", userId);
                        NetUtil.requestMtop("mtop.lazada.lsms.user.passport", paramMap, new DegradeMtopListener() {
                            @Override
                            public void onResponseSuccess(String api, String v, JSONObject s) {
                                JSONObject model = s.optJSONObject("model");
                                if(model != null){
                                    // A response without a model or with an empty password ends
                                    // the flow here, with no progress shown and no login started.
                                    if(TextUtils.isEmpty(model.optString("password"))){
                                        return;
                                    }
                                    ((AbsBaseActivity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((AbsBaseActivity)context).showProgress();
                                        }
                                    });
                                    // userId is passed as null, and the row's countryName is used
                                    // as the country code.
                                    applyCountry(null, model.optString("passport"), model.optString("password"), item.countryName);
                                }
                            }
                            @Override
                            public void onResponseError(String api, String v, JSONObject error) {
                                ((AbsBaseActivity)context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }
                        });

            }
        }
    }

    @Override
    public void onLoginFailure(String s, int loginType, int code, String message) {
        AppLogger.log("CountrySelectDialog", "onLoginFailure");
        // Hides the progress shown before applyCountry and shows the failure message from the
        // login as a toast.
        countryManager.r(this);
        ((AbsBaseActivity)context).hideProgress();
        com.microsoft.clarity.rl.TipHelper.showToast(getContext(), message);
    }

    @Override
    public void onLoginSuccess() {
        AppLogger.log("CountrySelectDialog", "loginSuccess");
        countryManager.r(this);
        // After a successful login the language is set to English again through oi.a.b.
        com.microsoft.clarity.oi.a.b(context, "English");
        o.d(getContext(), "plugin");
    }

    @Override
    public void onStop() {
        super.onStop();
        // countryManager is checked for null before this call.
        if(null != countryManager){
            countryManager.r(this);
        }
    }
}
