/*
 * Login home screen where the user must have a country stored before any entry works, and which
 * then routes to phone sign-up, password login, a QR-scanned login or extra icon entries. onCreate
 * builds the view model, whose entry LiveData feeds renderOtherEntries, then wires the two entry
 * buttons, shows the country dialog if no country is stored, and may jump straight into the login
 * flow. The inherited loginData is the shared state: every screen started here gets it as
 * "extra_login_data", and a finished flow can hand back a replacement. Flows are started with
 * REQUEST_CODE_LOGIN_FLOW and come back through onActivityResult.
 */
package com.global.seller.center.foundation.login.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.databinding.LayoutSsuLoginHomeBinding;
import com.global.seller.center.foundation.login.model.LoginOtherEntryModel;
import com.global.seller.center.foundation.login.model.dto.CommonSelectItem;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.viewmodel.LoginHomeViewModel;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.globalui.feedback.ScreenShotPermissionRequester;
import com.global.seller.center.middleware.core.country.CountryItem;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oc.b;
import com.microsoft.clarity.wc.e;

import java.util.HashMap;
import java.util.Map;

public class SsuLoginHomeActivity extends BaseSsuLoginActivity implements ILocalEventCallback, ScreenShotPermissionRequester {

    public LinearLayout otherEntryContainer;
    public ViewGroup otherEntryLayout;
    public LoginHomeViewModel viewModel;
    /**
     * 0x0000FFFA is 65530, which fits the lower 16 bits that FragmentActivity allows for request
     * codes. onActivityResult also compares it against the result code.
     */
    public static final int REQUEST_CODE_LOGIN_FLOW=0x0000FFFA;
    public TextView mobileEntry;
    public TextView mobilePwdEntry;

    @Override
    public void onCountrySelected(LoginCountryItem item) {
        // A null item is ignored. Otherwise the name goes to e.e with loginData, and the item is
        // kept in the static b.a, which onClick reads back if the country turns out not to be
        // saved.
        if (item != null) {
            e.e(loginData, item.countryName);
            b.a = item;
        }
    }

    @Override
    public void onLanguageSelectedExtra(CommonSelectItem commonSelectItem, Intent intent) {
        // Opens a fresh home page carrying the current loginData rather than updating this
        // instance in place; this activity is not finished here.
        Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu_login_home"))
                .thenExtra()
                .putParcelable("extra_login_data", loginData)
                .start();
    }

    @Override
    public void initLayout() {
        LayoutSsuLoginHomeBinding binding = DataBindingUtil.setContentView(this, LoginResources.LayoutRes2.layout_ssu_login_home);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not refresh.
        binding.setLifecycleOwner(this);
    }

    public final void initView() {
        otherEntryContainer = findViewById(LoginResources.IdRes2.login_home_bottom_login_other_entry);
        otherEntryLayout = findViewById(LoginResources.IdRes2.login_home_bottom_login_other_layout);
        mobileEntry = findViewById(LoginResources.IdRes2.login_home_mobile_entry);
        mobilePwdEntry = findViewById(LoginResources.IdRes2.login_home_mobile_pwd_entry);
        // Both entries go through this activity's onClick, so the country check runs before either
        // route.
        mobilePwdEntry.setOnClickListener(this);
        mobileEntry.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        ViewGroup root = findViewById(LoginResources.IdRes2.home_login_root);
        // Only the top padding is set, to the value returned by com.microsoft.clarity.wd0.b.c; the
        // other sides are 0.
        int statusBarHeight = com.microsoft.clarity.wd0.b.c(this);
        root.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
          // QR branch: the scanned text is parsed as a URI. Opaque URIs such as "mailto:x" have no
          // query to read, so the user gets a toast instead.
          if (requestCode == com.microsoft.clarity.sq.a.a && resultCode == RESULT_OK) {
                     String  qrCode  =  data.getStringExtra("SCAN_RESULT");
                     Uri uri = Uri.parse(qrCode);
                     if (uri != null) {
                            if (!uri.isOpaque()) {
                                 String countryId = uri.getQueryParameter("countryId");
                                 String lang = uri.getQueryParameter("lang");
                                 String  language = resolveLanguage(lang);
                                 String  account = uri.getQueryParameter("passport");
                                 String  bizType = uri.getQueryParameter("type");
                                 if(TextUtils.isEmpty(countryId) || TextUtils.isEmpty(account) || TextUtils.isEmpty(bizType)){
                                     return;
                                 }
                                 Map<String,String>  result=new HashMap<>();
                                 result.put("url",qrCode);
                                 UTTrackUtil.commitExposureEvent("Page_login", "IDBank_QR_Code_Scanned",result);
                                 // The passport value goes in as input_phone, and login_form_home
                                 // marks the flow as started from this screen.
                                 Bundle bundle=new Bundle();
                                 bundle.putString("input_phone",account);
                                 bundle.putString("scan_country",countryId);
                                 bundle.putString("scan_lang",language);
                                 bundle.putParcelable("extra_login_data", loginData);
                                 bundle.putBoolean("login_form_home",true);
                                 Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("ssu_login_flow"))
                                                .bundle(bundle)
                                                .startForResult(REQUEST_CODE_LOGIN_FLOW);
                                 // The same four values are also sent under "scan_jump" to
                                 // com.microsoft.clarity.ui.c.a().c.
                                 com.microsoft.clarity.ui.c.c_2 params = new com.microsoft.clarity.ui.c.c_2();
                                 params.c = account;
                                 params.a = countryId;
                                 params.b = language;
                                 params.d = bizType;
                                 com.microsoft.clarity.ui.c.a().c("scan_jump", params);
                            } else {
                                ToastHelper.showToast(this, "Incorrect uri");
                            }
                     }
          } else  if(resultCode==REQUEST_CODE_LOGIN_FLOW){
              Bundle flowExtras = data == null ? null : data.getExtras();
              if (flowExtras == null) {
                  flowExtras = new Bundle();
              }
              // Loginata from the flow replaces ours. Otherwise ours is put into the extras, so
              // the new home page always receives "extra_login_data".
              if (flowExtras.containsKey("extra_login_data")) {
                  loginData = flowExtras.getParcelable("extra_login_data");
              } else {
                  flowExtras.putParcelable("extra_login_data", loginData);
              }
              // This instance is finished and a new home page is started with the flow's extras,
              // so the screen restarts from the returned state.
              finish();
              Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu_login_home"))
                      .thenExtra()
                      .putExtras(flowExtras)
                      .start();
          }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(android.view.View v) {
        // First stage: if no country is stored, try saving it again from b.a. A null item or a
        // false result from e.e gives the toast and reopens the dialog.
        boolean saved = hasLoginData();
        if(!saved) {
            CountryItem countryItem  = b.a;
            if (countryItem == null) {
                ToastHelper.showToast(this, "save country failed,please select country again");
                countrySelect.showCountryDialog();
                return ;
            }
            if (!e.e(loginData, countryItem.countryName)) {
                ToastHelper.showToast(this, "save country failed,please select country again");
                countrySelect.showCountryDialog();
                return ;
            }
        }
        // This checks again because hasLoginData reads e.a, not the value returned by the save
        // call.
        if (!hasLoginData()) {
            countrySelect.showCountryDialog();
            return ;
        }
        super.onClick(v);
        // mobileEntry opens the judge-login-or-logup page and is tracked as "register".
        // mobilePwdEntry opens the login flow and is tracked as "passwordLogin". Both start for
        // result with REQUEST_CODE_LOGIN_FLOW.
        if (v == mobileEntry) {
            Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu_judge_login_or_logup"))
                    .thenExtra()
                    .putParcelable("extra_login_data", loginData)
                    .startForResult(REQUEST_CODE_LOGIN_FLOW);
            UTTrackUtil.commitClickEvent(getUTPageName(), "register");
        } else if (v == mobilePwdEntry) {
            Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu_login_flow"))
                    .thenExtra()
                    .putParcelable("extra_login_data", loginData)
                    .putBoolean("login_form_home",true)
                    .startForResult(REQUEST_CODE_LOGIN_FLOW);
            UTTrackUtil.commitClickEvent(getUTPageName(), "passwordLogin");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.qi.a.b().h(this);
        // LiveData delivers values only once the activity is at least started, so the views that
        // initView assigns exist before renderOtherEntries can run.
        setupViewModel();
        initView();
        checkCountrySelected();
        // This runs last, after the country dialog may already have been requested.
        autoNavigateToLoginFlow();
    }

    @Override
    public void onDestroy() {
        com.microsoft.clarity.qi.a.b().i(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(getUTPageName(), getUTPageName());
    }

    @Override
    public String getUTPageName() {
        return "Page_login";
    }

    @Override
    public String getEventType() {
        return  "loginHome";
    }

    public final void autoNavigateToLoginFlow() {
        LoginData currentLoginData = this.loginData;
        // The flow opens only when a non-empty login key exists and the loginData is null, has
        // skipRegister set, or is not isAddAccount. For example, isAddAccount=true with
        // skipRegister=false stays on home even when a key exists.
        if ((currentLoginData == null || currentLoginData.skipRegister || !currentLoginData.isAddAccount) && !TextUtils.isEmpty(LoginModule.getInstance().getLoginKey())) {
            Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu_login_flow"))
                    .thenExtra()
                    .putParcelable("extra_login_data", this.loginData)
                    .putBoolean("login_form_home", true)
                    .startForResult(REQUEST_CODE_LOGIN_FLOW);
        }
        // skipRegister is set only after the check above, so that check sees the incoming value.
        if (this.loginData != null) {
            this.loginData.skipRegister = true;
        }
    }
    public boolean hasLoginData() {
       // A null or empty country from e.a both count as not selected.
       String country = e.a(loginData);
       return !TextUtils.isEmpty(country);
    }

    public final void checkCountrySelected() {
        if(hasLoginData()){
            return;
        }
        // This avoids showing a dialog for an activity that is already going away.
        if (!isFinishing() && !isDestroyed() ) {
            countrySelect.showCountryDialog();
        }
    }
    public final void renderOtherEntries(LoginOtherEntryModel loginOtherEntryModel) {
        // Needs a non-null model with at least one entry. Otherwise the layout becomes INVISIBLE,
        // which hides it but keeps its space.
        if (loginOtherEntryModel != null &&loginOtherEntryModel.entryModels.size() > 0) {
            otherEntryLayout.setVisibility(View.VISIBLE);
            // The container is cleared so that each new LiveData emission replaces the icons
            // instead of adding to them.
            if (otherEntryContainer.getChildCount() > 0) {
                otherEntryContainer.removeAllViews();
            }
            for (int i = 0; i < loginOtherEntryModel.entryModels.size(); i++) {
                final LoginOtherEntryModel.LoginOtherEntryItemDto entry = loginOtherEntryModel.entryModels.get(i);
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Every icon is DimensionUtil.dpToPx(this, 40) square, with a DimensionUtil.dpToPx(this, 20) gap before all but the
                // first.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtil.dpToPx(this, 40), DimensionUtil.dpToPx(this, 40));
                if (i != 0) {
                    params.leftMargin = DimensionUtil.dpToPx(this, 20);
                }
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.microsoft.clarity.nl.b.e(imageView, entry.logo);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The country is checked again at tap time, because one may have been
                        // picked after the icons were drawn. With a country, entry.jumpUrl opens
                        // in a container page.
                        if(hasLoginData()){
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(SsuLoginHomeActivity.this, entry.jumpUrl, "");
                        } else {
                            countrySelect.showCountryDialog();
                        }
                    }
                });
                otherEntryContainer.addView(imageView);
            }
        } else {
            otherEntryLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void setupViewModel() {
        // The view model is scoped to this activity through the application-backed factory. The
        // observer is attached before loadEntry asks for data.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LoginHomeViewModel.class);
        viewModel.getEntryLiveData().observe(this, new Observer<LoginOtherEntryModel>() {
            @Override
            public void onChanged(LoginOtherEntryModel loginEntryItemDtos) {
                 renderOtherEntries(loginEntryItemDtos);
            }
        });
        viewModel.loadEntry();
    }

    public final String resolveLanguage(String value){
        if(TextUtils.isEmpty(value)){
            return  "ENGLISH";
        }
        value.hashCode();
        return  "ENGLISH";
    }

    @Override
    public void onEvent(LocalMessage localMessage) {

    }

    @Override
    public Intent createResultIntent() {
        return null;
    }
}
