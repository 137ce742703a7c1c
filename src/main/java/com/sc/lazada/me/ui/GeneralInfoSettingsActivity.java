/*
 * Builds the general-information settings list. initView adds up to seven menu items to
 * SettingsManager group 11, leaving out any named in the me_config/gone_str config, and passes
 * that group to the list view. A click looks up the menu at the clicked position and runs its
 * action. Most actions navigate through INavigatorService; some first go through
 * runWithOnboarding, which can require a pending onboarding task to succeed. The warehouse action
 * fetches the warehouse list, lets the user pick one when there are several, and routes by the
 * chosen warehouse's member type. Group 11 and the Rx subscriptions are released in onDestroy.
 */
package com.sc.lazada.me.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import settings.AppSettingsProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.DialogImp;
import com.global.seller.center.globalui.dialog.ChoiceDialog;
import com.global.seller.center.middleware.net.mtop.rxjava2.MtopRequestBuilder;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.global.seller.center.onboarding.api.IOnboardingCallback;
import com.global.seller.center.onboarding.api.IOnboardingService;
import com.global.seller.center.router.api.INavigatorService;
import com.sc.lazada.me.warehouse.WareHouseActivity;
import com.taobao.orange.OrangeConfig;
import com.taobao.qui.component.menuitem.CoMenuItemListView;

import routes.NavigationRoutes;
import routes.PageNames;

import tracking.AppTracker;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import menus.SettingsManager;

import reactive.ObservableFactory;

import org.json.JSONException;

import schedulers.SchedulerProvider;

import service.ServiceLocator;

import session.LoginSessionHelper;

public class GeneralInfoSettingsActivity extends AbsBaseActivity {

    /**
     * These keys are compared exactly against the comma-separated entries of gone_str. A matching
     * entry removes that row from the menu.
     */
    public final String sellerAccountKey = "seller account";
    public final String businessInfoKey = "business information";
    public final String bankAccountKey = "bank account";
    public final String customerCareKey = "customer care";
    public final String warehouseAddressKey = "warehouse address";
    public final String shippingKey = "shipping";
    public final String holidayModeKey = "holiday mode";
    /**
     * Holds the same text as customerCareKey and is the default for gone_str. As a result, the
     * customer-care row is hidden unless the config overrides it.
     */
    public final String customerCareAltKey = "customer care";

    /**
     * Holds the warehouse-list subscription, so onDestroy can cancel a request still in flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_general_info_settings);
        setStatusBarTranslucent();
        initView();
    }

    /**
     * Runs the action at once when me_config/onboarding_intercept is exactly "false";
     * interceptDefault is used when the config is unset. Otherwise it asks the onboarding service
     * for a to-do task and runs the action only from onSuccess; a cancel drops it. Example: the
     * warehouse row passes "true", so with no config it goes through onboarding, while rows
     * passing "false" open directly.
     */
    public final void runWithOnboarding(Runnable runnable, String interceptDefault) {
        OrangeConfig config = OrangeConfig.getInstance();
        if ("false".equals(config.getConfig("me_config", "onboarding_intercept", interceptDefault))) {
            runnable.run();
            return;
        }

        IOnboardingService onboardingService = ServiceLocator.getInstance().getService(IOnboardingService.class);
        onboardingService.requestTodoTask(this, null, new IOnboardingCallback() {
            @Override
            public void onSuccess() {
                runnable.run();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void initView() {
        // Group number 11 is repeated in getItems, getMenu and clearGroup. Any change must be made
        // in all four places.
        SettingsMenu parentMenu = new SettingsMenu.Builder().setGroup(11).build();
        SettingsManager.getInstance().addGroup(parentMenu);

        CoMenuItemListView lvSettings = findViewById(R.id.lyt_settings);

        OrangeConfig orangeConfig = OrangeConfig.getInstance();
        String goneStr = orangeConfig.getConfig("me_config", "gone_str", customerCareAltKey);
        // Entries are not trimmed. "shipping, holiday mode" splits into "shipping" and " holiday
        // mode", and only the first matches a key.
        List<String> goneStrList = Arrays.asList(goneStr.split(","));

        // A gone_str with exactly seven entries returns before any item is added, so the list view
        // is never initialised. Any other count builds the menu normally.
        if (goneStrList.size() == 7) {
            return;
        }

        // index advances only when an item is added, so indices stay 0..n-1 and match list
        // positions. With the default gone_str, customer care is left out and warehouse address
        // gets index 3.
        int index = 0;
        if (!goneStrList.contains(sellerAccountKey)) {
            SettingsManager.getInstance().addItem(new SettingsMenu.Builder().setGroup(11).setIndex(index++)
                    .setTitle(getString(R.string.laz_profile_seller_account)).setAction(this::openSellerAccountGuarded).build());
        }

        if (!goneStrList.contains(businessInfoKey)) {
            SettingsManager.getInstance().addItem(new SettingsMenu.Builder().setGroup(11).setIndex(index++)
                    .setTitle(getString(R.string.laz_profile_businessinformation)).setAction(this::openBusinessInfoGuarded).build());
        }

        if (!goneStrList.contains(bankAccountKey)) {
            SettingsManager.getInstance().addItem(new SettingsMenu.Builder().setGroup(11).setIndex(index++)
                    .setTitle(getString(R.string.laz_profile_bankaccount)).setAction(this::openBankAccountGuarded).build());
        }

        if (!goneStrList.contains(customerCareKey)) {
            SettingsManager.getInstance().addItem(new SettingsMenu.Builder().setGroup(11).setIndex(index++)
                    .setTitle(getString(R.string.laz_profile_customercare)).setAction(this::openCustomerCare).build());
        }

        if (!goneStrList.contains(warehouseAddressKey)) {
            SettingsManager.getInstance().addItem(new SettingsMenu.Builder().setGroup(11).setIndex(index++)
                    .setTitle(getString(R.string.laz_profile_warehouseaddress)).setAction(this::openWarehouseAddressGuarded).build());
        }

        if (!goneStrList.contains(shippingKey)) {
            SettingsManager.getInstance().addItem(new SettingsMenu.Builder().setGroup(11).setIndex(index++)
                    .setTitle(getString(R.string.laz_profile_shipping)).setAction(this::openShipping).build());
        }

        if (!goneStrList.contains(holidayModeKey)) {
            SettingsManager.getInstance().addItem(new SettingsMenu.Builder().setGroup(11).setIndex(index++)
                    .setTitle(getString(R.string.laz_profile_holiday_mode)).setAction(this::openHolidayMode).build());
        }
        // The items are handed over in the order of their indices, which onMenuItemClick relies on
        // to turn a position back into a menu.
        lvSettings.initSettingItems(SettingsManager.getInstance().getItems(11, 1));
        lvSettings.setOnItemClickListener(GeneralInfoSettingsActivity::onMenuItemClick);
    }

    /**
     * Static method; the clicked position is used directly as the menu index in group 11. A
     * missing menu or one without an action makes the click do nothing.
     */
    private static void onMenuItemClick(View parent, CoMenuItemListView.a item, int position) {
        SettingsMenu settingsMenu = SettingsManager.getInstance().getMenu(11, position);
        if (settingsMenu != null && settingsMenu.getAction() != null) {
            settingsMenu.getAction().execute();
        }
    }

    @Override
    public void onPause() {
        // The exit is tracked before super.onPause, and the entry in onResume before
        // super.onResume.
        AppTracker.pageExit(this, PageNames.GENERAL_INFO, null);
        super.onPause();
    }

    @Override
    public void onResume() {
        AppTracker.pageEnter(this, "Page_generalinformation");
        super.onResume();
    }

    private void openBankAccount(){
        INavigatorService navigatorService = ServiceLocator.getInstance().getService(INavigatorService.class);
        navigatorService.navigate(this, NavigationRoutes.bankAccount());
    }

    /**
     * Each Guarded wrapper passes "false" as the intercept default, so onboarding applies only
     * when the config asks for it.
     */
    private void openBankAccountGuarded() {
        runWithOnboarding(this::openBankAccount, "false");
    }

    private void openBusinessInfo(){
        INavigatorService navigatorService = ServiceLocator.getInstance().getService(INavigatorService.class);
        navigatorService.navigate(this, NavigationRoutes.businessInfo());
    }

    private void openBusinessInfoGuarded() {
        runWithOnboarding(this::openBusinessInfo, "false");
    }

    private void openSellerAccount(){
        INavigatorService navigatorService = ServiceLocator.getInstance().getService(INavigatorService.class);
        navigatorService.navigate(this, NavigationRoutes.sellerAccount());
    }

    private void openSellerAccountGuarded() {
        runWithOnboarding(this::openSellerAccount, "false");
    }

    private void openCustomerCare(){
        INavigatorService navigatorService = ServiceLocator.getInstance().getService(INavigatorService.class);
        navigatorService.navigate(this, NavigationRoutes.customerCare());
    }

    private void openWarehouseAddressGuarded() {
        runWithOnboarding(this::loadWarehouseAddress, "true");
    }

    public final void loadWarehouseAddress() {
        // The loading indicator is hidden in parseWarehouseList or onError. It stays visible until
        // the response arrives.
        showLazLoading();

        AppSettingsProvider settings = AppSettingsProvider.getInstance();
        OrangeConfig orangeConfig = OrangeConfig.getInstance();
        // The multi-warehouse switch defaults to the isLazadaSettingPage setting. When it is off,
        // the query is limited to warehouses named "dropshipping".
        boolean enableMultiWarehouse = Boolean.parseBoolean(orangeConfig.getConfig(
            "me_config",
            "enable_multi_warehouse",
            String.valueOf(settings.getSettings().isLazadaSettingPage())));

        Map<String, Object> paramMap = new HashMap<>();
        if (!enableMultiWarehouse) {
            paramMap.put("warehouseName", "dropshipping");
        }
        // Requests only the first page, with at most 100 warehouses.
        paramMap.put("current", "1");
        paramMap.put("pageSize", "100");

        // The request runs on the io scheduler. The result is converted to fastjson, then
        // flatMapped on the main thread, because that step may show a dialog. Finally it is mapped
        // to a pair of member type and warehouse code.
        ObservableFactory.<JSONObject>create(new MtopRequestBuilder<JSONObject>()
            .converter(GeneralInfoSettingsActivity::convertJson)
            .api("mtop.lazada.rc.multi.address.warehouse.list")
            .data(new JSONObject(paramMap).toJSONString())
            .needLogin(true)
            .version("1.0").build())
            .subscribeOn(SchedulerProvider.io())
            .observeOn(LoginSessionHelper.mainThread())
            .flatMap(this::createWarehouseSource)
            .map(GeneralInfoSettingsActivity::parseWarehouseMember)
            .observeOn(LoginSessionHelper.mainThread())
            .subscribe(new Observer<Pair<String, String>> () {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(Pair<String, String> result) {
                    // Member type "1" shows the main-account confirm dialog, and "2" shows a
                    // notice only. Any other type, including null, opens the warehouse screen
                    // directly, with the code when there is one.
                    if (TextUtils.equals(result.first, "1")) {
                        showMainAccountEditDialog(result.second);
                    } else if (TextUtils.equals(result.first, "2")) {
                        // sub account show tips
                        showSubAccountEditDialog();
                    } else {
                        if (TextUtils.isEmpty(result.second)) {
                            WareHouseActivity.newInstance(GeneralInfoSettingsActivity.this);
                        } else {
                            WareHouseActivity.newInstance(GeneralInfoSettingsActivity.this, result.second);
                        }
                    }
                }

                // Network errors and an empty or unparseable list both end here. They open the
                // warehouse screen with no code.
                @Override
                public void onError(Throwable e) {
                    hideLazLoading();
                    WareHouseActivity.newInstance(GeneralInfoSettingsActivity.this);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Converts org.json to fastjson by printing the object to a string and parsing it again.
     */
    private static JSONObject convertJson(org.json.JSONObject jsonObject) throws JSONException {
        return JSON.parseObject(jsonObject.toString());
    }

    private ObservableSource<JSONObject> createWarehouseSource(JSONObject response) throws Exception {
        // Wrapping the parse in an emitter lets a single result be emitted at once, or later from
        // the choice dialog.
        return ObservableFactory.create(emitter -> {
            parseWarehouseList(response, emitter);
        });
    }

    private void parseWarehouseList(JSONObject response, ObservableEmitter<JSONObject> emitter) throws Exception {
        // Loading is hidden first, so the choice dialog does not open under it.
        hideLazLoading();
        if (response != null) {
            JSONObject data = response.getJSONObject("data");
            if (data != null) {
                JSONArray dataSource = data.getJSONArray("dataSource");
                if (dataSource != null && !dataSource.isEmpty()) {
                    int size = dataSource.size();
                    if (size > 1) {
                        ChoiceDialog choiceDialog = new ChoiceDialog(GeneralInfoSettingsActivity.this);
                        String[] strings = new String[size];
                        for (int i = 0; i < size; i++) {
                            JSONObject warehouse = dataSource.getJSONObject(i);
                            if (warehouse != null) {
                                // A null entry leaves a null label at that position, which keeps
                                // labels aligned with dataSource indices.
                                strings[i] = warehouse.getString("name");
                            }
                        }

                        choiceDialog.setItems(strings, (dialog, which) -> {
                            // which is the position in strings, which matches dataSource. Closing
                            // the dialog without a choice emits nothing, and onComplete is never
                            // called.
                            emitter.onNext(dataSource.getJSONObject(which));
                        });
                        choiceDialog.show();
                    } else {
                        emitter.onNext(dataSource.getJSONObject(0));
                    }
                    return;
                }
            }
        }

        // Reached when the response, data or dataSource is missing, or dataSource is empty.
        emitter.onError(new RuntimeException("response parse error"));
    }

    private static Pair<String, String> parseWarehouseMember(JSONObject warehouse) throws Exception {
        JSONObject warehouseGroupMemberDTO = warehouse.getJSONObject("warehouseGroupMemberDTO");
        String code = warehouse.getString("code");
        // A missing member DTO gives a null first value, which onNext treats as neither main nor
        // sub account.
        String memberType = warehouseGroupMemberDTO != null ? warehouseGroupMemberDTO.getString("memberType") : null;
        return new Pair<>(memberType, code);
    }

    /**
     * show tips only, no routing
     */
    public final void showSubAccountEditDialog() {
        // Has only a confirm button with no listener, so it never routes anywhere.
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setTitle(getResources().getString(R.string.laz_profile_warehouse_edit_address));
        builder.setMessage(getResources().getString(R.string.laz_profile_warehouse_edit_address_sub_account));
        builder.setPositiveButton(getResources().getString(R.string.laz_me_confirm), null);
        builder.create(this).show();
    }

    public final void showMainAccountEditDialog(String warehouseCode) {
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setTitle(getResources().getString(R.string.laz_profile_warehouse_edit_address));
        builder.setMessage(getResources().getString(R.string.laz_profile_warehouse_edit_address_main_account));
        // Cancel only dismisses the dialog. Confirm dismisses it and then opens the warehouse for
        // the code captured when the dialog was built.
        DialogImp.DialogImpListener clickListener = new DialogImp.DialogImpListener() {
            @Override
            public void onCancel(DialogImp dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                WareHouseActivity.newInstance(GeneralInfoSettingsActivity.this, warehouseCode);
            }
        };
        builder.setNegativeButton(getResources().getString(R.string.laz_me_cancel), clickListener);
        builder.setPositiveButton(getResources().getString(R.string.laz_me_confirm), clickListener);
        builder.create(this).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the disposables cancels a pending warehouse request. Clearing group 11 stops
        // items from piling up when a new instance calls initView again.
        disposables.clear();
        SettingsManager.getInstance().clearGroup(11);
    }

    private void openShipping() {
        // Shipping and holiday mode navigate directly, without the onboarding check.
        ServiceLocator.getInstance().getService(INavigatorService.class).navigate(this, NavigationRoutes.shipping());
    }

    private void openHolidayMode() {
        ServiceLocator.getInstance().getService(INavigatorService.class).navigate(this, NavigationRoutes.holidayMode());
    }
}
