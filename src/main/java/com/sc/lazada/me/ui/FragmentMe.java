/*
 * Builds and maintains the seller profile ("Me") screen: a header with shop name, seller code and
 * avatar, three settings menu lists, account switch and logout entries, and an optional copyable
 * shop URL. onCreate makes the presenter and registers with the share service; onCreateView
 * inflates the layout and runs initView, which fills every section. onResume loads the avatar and
 * then rebuilds the screen through reinitView, which calls initView again. Logout opens a
 * confirmation dialog, whose choice goes to the presenter, which reports back through
 * switchAccountSuccess or switchAccountError. The menu lists use editType keys: 0 for wallet, 1
 * for account, 2 for other settings.
 */
package com.sc.lazada.me.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.global.seller.center.foundation.router.service.login.IAccountService;
import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.foundation.router.service.wallet.IWalletService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.utils.FileTools;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.global.seller.center.middleware.ui.setting.AsyncSettingMenuCallback;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.global.seller.center.middleware.ui.view.setting.MeMenuItemListView;
import com.global.seller.center.middleware.ui.view.setting.MeMenuNavView;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.Observable;
import com.microsoft.clarity.pl.b;
import com.sc.lazada.R;
import com.microsoft.clarity.zi.t;
import com.sc.lazada.me.presenter.FragmentMePresenter;
import com.taobao.phenix.intf.Phenix;
import com.taobao.qui.component.menuitem.CoMenuItemListView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the presenter's view, so the presenter can report the outcome of account switches and
 * logout here.
 */
public class FragmentMe extends AbsBaseFragment implements FragmentMePresenter.IView {

    public static final String TAG = "FragmentMe";

    public View rootView;
    public View titleBarView;
    public OblarenToolbar toolbar;

    public ImageView avatarView;

    public FragmentMePresenter presenter;

    public TextView copyUrlButton;
    public TextView urlText;

    public RelativeLayout copyUrlParent;

    /**
     * Key used for every call to the share service (create, activity result, destroy), so the same
     * value must be passed to all three.
     */
    public String serviceKey = "FragmentMe";

    /**
     * The progress indicator is hidden from the callback given to FileTools.clearCache rather than
     * right after the call, so it stays up until that callback runs.
     */
    public final void showAndHideProgress() {
        showProgress();
        FileTools.clearCache(() -> hideProgress());
    }

    /**
     * Runs from onCreateView and again on every reinitView, so it must tolerate repeated calls on
     * the same root view; each run sets the click listeners again, replacing the earlier ones.
     */
    public final void initView(final View view) {
        copyUrlButton = view.findViewById(R.id.btn_url_copy);
        urlText = view.findViewById(R.id.tv_url);
        copyUrlParent = view.findViewById(R.id.copy_url_parent);
        b.b().g(0);
        b.b().g(1);
        b.b().g(2);

        // The component service may be absent; when present, its refresh callback rebuilds the
        // header and both settings lists, but only while the fragment is still added, since the
        // callback can arrive after it is detached.
        IComponentService componentService = ARouter.getInstance().navigation(IComponentService.class);
        if (componentService != null) {
            componentService.registerSettingItem(getContext(), 1, new AsyncSettingMenuCallback() {
                @Override
                public void refreshSetting() {
                    if (isAdded()) {
                        initProfileHeader(view);
                        initAccountSettings(view);
                        initOtherSettings(view);
                    }
                }
            });
        }

        // The wallet list is not rebuilt here; it depends on the asynchronous availability check
        // in initWalletSettings.
        initProfileHeader(view);
        initAccountSettings(view);
        initOtherSettings(view);
        initSwitchAccountMenu(view);
        initLogoutMenu(view);
        IWalletService walletService = ARouter.getInstance().navigation(IWalletService.class);
        if (walletService != null) {
            initWalletSettings(view);
        }

        // Copies the shop URL shown in urlText; an empty field copies nothing and shows no toast.
        copyUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlText != null && urlText.getText() != null) {
                    String url = urlText.getText().toString();
                    if(TextUtils.isEmpty(urlText.getText().toString())) {
                        return;
                    }
                    if(!url.startsWith("http")) {
                        url = "http://" +url;
                    }
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", url);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    com.microsoft.clarity.rl.TipHelper.showToast(getContext(), getString(R.string.lazada_btn_copy_tips_success));
                }
            }
        });


        // The URL row is shown and filled only when this page check passes; otherwise it keeps its
        // layout visibility.
        if(com.microsoft.clarity.bj.a.c().b().isLazadaSettingPage()) {
            copyUrlParent.setVisibility(View.VISIBLE);
            loadShopUrl();
        }
    }



    /**
     * Reads shop name and seller short code from LoginModule each time, so calling it again picks
     * up changes after a profile refresh or account switch.
     */
    public final void initProfileHeader(View view) {
        avatarView = view.findViewById(R.id.img_avatar);
        TextView sellerId = view.findViewById(R.id.txt_seller_id);
        sellerId.setText(LoginModule.getInstance().getSellerShorCode());
        TextView shopName = view.findViewById(R.id.txt_shop_name);
        shopName.setText(LoginModule.getInstance().getShopName());
    }

    /**
     * editType 1 is used both to fetch the items and to resolve taps, so list positions must match
     * the fetched order.
     */
    public final void initAccountSettings(View view) {
        MeMenuItemListView menuItemListView = view.findViewById(R.id.lyt_account_settings);
        List<SettingsMenu> systemSettingsList = b.b().a(1, 1);
        menuItemListView.initSettingItems(systemSettingsList);
        menuItemListView.setOnItemClickListener(createSettingItemClickListener(1));
    }

    /**
     * Same pattern as the account list with editType 2.
     */
    public final void initOtherSettings(View view) {
        MeMenuItemListView menuItemListView = view.findViewById(R.id.lyt_other_settings);
        List<SettingsMenu> systemSettingsList = b.b().a(2, 1);
        menuItemListView.initSettingItems(systemSettingsList);
        menuItemListView.setOnItemClickListener(createSettingItemClickListener(2));
    }

    /**
     * Called from initView and refreshFragment; the wallet list stays in its current state until
     * the availability request answers.
     */
    public final void initWalletSettings(View view) {
        IWalletService walletService = ARouter.getInstance().navigation(IWalletService.class);
        if (walletService != null) {
            final SettingsMenu model = walletService.getWalletSettingsMenu(getContext(), view, 0, 0);
            final MeMenuItemListView walletListView = view.findViewById(R.id.lyt_wallet_settings);
            walletListView.setOnItemClickListener(createSettingItemClickListener(0));

            // The availability API name differs when isTaiwanSettingPage is true; the response is
            // read as a Boolean.
            String api = "mtop.lazada.lsms.wallet.available";
            if (com.microsoft.clarity.bj.a.c().b().isTaiwanSettingPage()) {
                api = "mtop.global.merchant.app.wallet.iswalletavailable";
            }

            // The request runs on the RxJava io scheduler and the result is delivered on the
            // scheduler set by observeOn, where the list views are updated.
            Observable.create(new com.microsoft.clarity.dk.a<Boolean>().i(api).d(new com.microsoft.clarity.ek.a()).g(true).a())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(com.microsoft.clarity.gn0.a.c())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isVisible) throws Exception {
                            // Only an explicit true shows the list; null or false both take the
                            // hidden branch.
                            if (isVisible != null && isVisible) {
                                b.b().g(0);
                                b.b().d(model);
                                List<SettingsMenu> walletSettingsList = b.b().a(0, 1);
                                walletListView.initSettingItems(walletSettingsList);
                                walletListView.setVisibility(View.VISIBLE);
                                IWalletService service = ARouter.getInstance().navigation(IWalletService.class);
                                if (service != null && com.microsoft.clarity.bj.a.c().b().isLazadaSettingPage()) {
                                    service.refreshWalletEntryData();
                                }
                            } else {
                                // Hides the wallet section when the service reports it
                                // unavailable.
                                walletListView.setVisibility(View.GONE);
                                b.b().g(0);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        // Errors are ignored, so on a failed request the wallet list keeps
                        // whatever visibility it had before.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    /**
     * Picks the dialog by whether the account service returns any group accounts; a missing
     * service or an empty list falls to the single-account dialog, possibly with a null login
     * account.
     */
    public final void logout() {
        IAccountService accountService  = ((IAccountService) ARouter.getInstance().build("/login/account/service").navigation());
        List<Account> groupAccountList = null;
        Account loginAccount = null;

        if(accountService != null) {
            groupAccountList = accountService.getGroupAccounts();
            loginAccount = (Account) accountService.getLoginAccount();
        }

        // Example: two group accounts lead to the multi-account dialog; zero or null lead to the
        // single-account one.
        if (groupAccountList != null && !groupAccountList.isEmpty()) {
            showMultiAccountDialog(groupAccountList,loginAccount);
        } else {
            showSingleAccountDialog(loginAccount);
        }
    }

    /**
     * Tapping opens the multi_account page through a URI built from AppUriConfig's scheme and
     * host.
     */
    public final void initSwitchAccountMenu(View view) {
        MeMenuNavView switchAccount = view.findViewById(R.id.menu_switch_account);
        switchAccount.setItemNavDrawable(getContext().getDrawable(R.drawable.common_item_arrow));
        switchAccount.setTextSize(14);
        switchAccount.setTextColor(Color.parseColor("#E5000000"));
        switchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getActivity is passed without a null check; the click can only come from a view
                // attached to this fragment.
                Dragon.navigation(getActivity(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("multi_account")).start();
            }
        });


    }

    /**
     * Both settings-style entries share the arrow icon, 14 size text and the #E5000000 colour,
     * which is black with alpha E5.
     */
    public final void initLogoutMenu(View view) {
        MeMenuNavView logoutView = view.findViewById(R.id.menu_logout);
        logoutView.setItemNavDrawable(getContext().getDrawable(R.drawable.common_item_arrow));
        logoutView.setTextSize(14);
        logoutView.setTextColor(Color.parseColor("#E5000000"));
        logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.microsoft.clarity.b30.a.e();
                logout();
            }
        });
    }


    /**
     * Handles two independent things: a scan result opens a debug page, and every result is also
     * forwarded to the share service under serviceKey.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == com.microsoft.clarity.sq.a.a && resultCode == Activity.RESULT_OK) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            QAPInstance.getInstance().openDebugPage(getActivity(),scanResult);
        }
        // 分享服务获取回调结果
        IShareService shareService = ARouter.getInstance().navigation(IShareService.class);
        // Forwarding happens for all request codes, including the scan one, so the share service
        // filters its own.
        if(shareService != null) {
            shareService.onActivityResult(serviceKey, requestCode, resultCode, data);
        }
        // The superclass call comes last, after both handlers have seen the result.
        super.onActivityResult(requestCode, resultCode, data);
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before onCreateView, so initView and the dialogs can
        // always use it.
        presenter = new FragmentMePresenter(this);
        //如果有分享服务，调用初始化操作
        IShareService shareService = ARouter.getInstance().navigation(IShareService.class);
        // The share service's result callback, success or error, leads to reinitView through
        // WeakResultListener.
        if(shareService != null) {
            shareService.onCreate(getContext(), serviceKey, new WeakResultListener(this));
        }
    }

    /**
     * 为了防止结果回调中，fragment持有context，这里使用若引用来做
     */
    public static class WeakResultListener implements ServiceResultListener<Object> {
        /**
         * Holds the fragment weakly; once it is collected, get returns null and both callbacks do
         * nothing.
         */
        public final WeakReference<FragmentMe> fragmentRef;

        public WeakResultListener(@NonNull FragmentMe fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Success and error are handled the same way: the screen is rebuilt, which is a no-op if
         * the view is not created.
         */
        @Override
        public void onSuccess(Object result) {
            FragmentMe fragmentMe = fragmentRef.get();
            if(fragmentMe != null) {
                fragmentMe.reinitView();
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            FragmentMe fragmentMe = fragmentRef.get();
            if(fragmentMe != null) {
                fragmentMe.reinitView();
            }
        }
    }


    /**
     * rootView is stored because refreshProfile, reinitView and refreshFragment all work on it
     * after creation.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lyt_me_main, container, false);
        titleBarView = rootView.findViewById(R.id.title_bar_new);
        // Only the top padding of the title bar is set, using the value returned for the current
        // context.
        titleBarView.setPadding(0, com.microsoft.clarity.wd0.b.c(getContext()), 0, 0);

        toolbar = rootView.findViewById(R.id.fragment_me_toolbar);
        toolbar.setTitle(R.string.ssu_profile_profile_title);

        initView(rootView);
        return rootView;

    }

    /**
     * After the view is torn down, b.b().g is called for keys 0, 1 and 2, the same three editType
     * values the lists use, matching the calls at the start of initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        b.b().g(0);
        b.b().g(1);
        b.b().g(2);
    }

    /**
     * Unregisters from the share service with the same serviceKey used in onCreate before the
     * superclass teardown.
     */
    @Override
    public void onDestroy() {
        IShareService shareService = ARouter.getInstance().navigation(IShareService.class);
        if(shareService != null) {
            shareService.onDestory(serviceKey);
        }
        super.onDestroy();
    }

    /**
     * Loads the avatar with Phenix, using the default shop logo both while loading and on failure.
     */
    @Override
    public void onResume() {
        super.onResume();
        final String avatarUrl = LoginModule.getInstance().getAvatarUrl();
        Phenix
                .instance()
                .load(avatarUrl)
                .placeholder(R.drawable.ic_shop_default_logo)
                .error(R.drawable.ic_shop_default_logo)
                .into(avatarView,2.0F);

        // The click listener is only attached if the avatar view is enabled; the tap opens a photo
        // preview of the same URL read here.
        if (avatarView.isEnabled()) {
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() == null) {
                        return;
                    }
                    com.microsoft.clarity.b30.a.d();
                    PhotoPreviewActivity.start(getActivity(), avatarUrl, false, true, false, getUTPageName());
                }
            });
        }
        // Rebuilds the whole screen on each resume, so settings changed on other pages show up
        // when returning.
        reinitView();

    }

    /**
     * Refreshes only when the fragment is already resumed and becoming visible; a hint before
     * resume is left to onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser) {
            refreshProfile();
        }
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.b30.a.c;
    }

    @Override
    public String getUTPageName() {
        return "Page_me";
    }

    /**
     * Repeats only the wallet availability check; the other sections are not rebuilt here.
     */
    @Override
    public void refreshFragment() {
        super.refreshFragment();
        initWalletSettings(rootView);
    }

    /**
     * Returns a tap handler bound to one editType, so the same factory serves all three lists.
     */
    public final CoMenuItemListView.OnItemClickListener createSettingItemClickListener(final int editType) {
        return new CoMenuItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, CoMenuItemListView.a item, int index) {

                // The menu is resolved from editType and the tapped index; entries without a menu
                // or an action are ignored.
                SettingsMenu commonSettingsMenu = b.b().c(editType, index);
                if (commonSettingsMenu != null && commonSettingsMenu.getAction() != null) {
                    com.microsoft.clarity.b30.a.f(commonSettingsMenu);
                    commonSettingsMenu.getAction().execute();
                }
            }
        };
    }

    /**
     * Routes the chosen accounts to the presenter, whose answer comes back through
     * switchAccountSuccess or switchAccountError.
     */
    public final void doSwitchAccount(Account account, Account targetAccount, int index) {
        com.microsoft.clarity.vc.a.i(account, index, false);
        presenter.switchAccount(account, targetAccount);
    }

    /**
     * Does nothing if the fragment no longer has a context.
     */
    @Override
    public void switchAccountSuccess(AccountInfo accountInfo) {
        t.a();
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // A null account info opens the login home in a new, cleared task; otherwise the main
        // launcher opens the same way, so the old back stack is dropped either way.
        if (accountInfo == null) {
            Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("ssu_login_home"))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        } else {
            ARouter.getInstance().build("/launcher/main")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(context);
        }
    }

    /**
     * On failure the login flow page is opened with the failed account wrapped in LoginData under
     * extra_login_data.
     */
    @Override
    public void switchAccountError(AccountInfo accountInfo, Throwable throwable) {
        t.a();
        final Context context = getContext();
        if (context == null) {
            return;
        }
        Dragon.navigation(context, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/ssu_login_flow"))
                .thenExtra()
                .putParcelable("extra_login_data", new LoginData(accountInfo))
                .start();
    }

    /**
     * 刷新seller信息
     */
    public final void refreshProfile() {
        // Skipped before onCreateView; otherwise refreshes header text and the avatar image
        // without rebuilding the menu lists.
        if (rootView != null) {
            initProfileHeader(rootView);
            final String avatarUrl = LoginModule.getInstance().getAvatarUrl();
            Phenix
                    .instance()
                    .load(avatarUrl)
                    .placeholder(R.drawable.ic_shop_default_logo)
                    .error(R.drawable.ic_shop_default_logo)
                    .into(avatarView,2.0F);
        }
    }

    /**
     * Safe to call before the view exists, since a null rootView returns at once.
     */
    public void reinitView() {
        if (rootView == null) {
            return;
        }
        initView(rootView);
    }

    /**
     * Fetches the shop URL; an empty model value and error responses leave urlText unchanged.
     */
    public final void loadShopUrl() {
        NetUtil.sendRequest("mtop.global.merchant.app.shopurl.get", null,
                new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String api, String version, JSONObject data) {
                        String responseUrl = data.optString("model");
                        if(!TextUtils.isEmpty(responseUrl)) {
                            if(responseUrl.startsWith("//")) {
                                responseUrl = responseUrl.substring(2);
                            }
                            // url字符串
                            urlText.setText(responseUrl);
                        }
                    }

                    @Override
                    public void onResponseError(String api, String version, JSONObject data) {
                    }
                });
    }


    /**
     * Confirming dismisses the dialog and switches with no target account and index 1; cancel does
     * nothing.
     */
    public final void showSingleAccountDialog(final Account fLoginAccount) {
        com.microsoft.clarity.tc.a.a(getActivity(), new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                doSwitchAccount(fLoginAccount, null, 1);
            }

            @Override
            public void onCancel(DialogImp dialog) {

            }
        });
    }


    /**
     * Confirm and cancel lead to different paths: confirm logs out through the presenter, cancel
     * switches to the last group account.
     */
    public final void showMultiAccountDialog(final List<Account> fGroupAccountList,final Account fLoginAccount) {
        com.microsoft.clarity.tc.a.b(getActivity(), new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                com.microsoft.clarity.vc.a.g();
                t.a();
                presenter.logout();
            }

            @Override
            public void onCancel(DialogImp dialog) {
                // The target is always the last list entry and the index is size plus one; with
                // three group accounts it picks the entry at position 2 and passes 4.
                doSwitchAccount(fLoginAccount, fGroupAccountList.get(fGroupAccountList.size() - 1), fGroupAccountList.size() + 1);
            }
        });
    }
}
