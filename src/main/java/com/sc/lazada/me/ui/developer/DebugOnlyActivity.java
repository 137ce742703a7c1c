/*
 * Builds a developer-only screen: onCreate inflates a list layout, and initView builds
 * twenty-eight SettingsMenu entries under SETTING_MENU_ID, each with an action that opens a page,
 * overwrites a stored session or preference value, or starts a tool. Clicking a row looks up its
 * SettingsMenu by position and runs that entry's action. The Scan entry starts a capture screen
 * whose result comes back to onActivityResult, which sends the scanned text to a template preview,
 * a mini-app route, a registration screen, a web container or the QAP opener, taking the first
 * branch that matches. onDestroy passes the same menu id to g, and runInitView opens an
 * environment switch dialog.
 */
package com.sc.lazada.me.ui.developer;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.globalui.dialog.TextInputDialog;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.utils.ShakeDetector;
import com.global.seller.center.middleware.kit.env.EnvConfig;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.microsoft.clarity.aj.e;
import com.microsoft.clarity.aj.PreferenceStore;
import com.sc.lazada.R;
import com.microsoft.clarity.w20.b;
import com.microsoft.clarity.xd0.a;
import com.taobao.qui.component.menuitem.CoMenuItemListView;
import com.tmall.wireless.disguiser.main.MockActivity;
import com.tmall.wireless.disguiser.main.RegisterActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Activity that hosts the debug menu; every entry and the click handler share one menu id,
 * SETTING_MENU_ID, so the entries built in initView are the ones read back when the list is filled
 * and clicked.
 */
public class DebugOnlyActivity extends AbsBaseActivity implements ShakeDetector.NoShake {

    public static final String titleKey = "k_title";
    public a loadingHelper;

    /**
     * Starts this screen from any Context, which may be an Activity, a Service or the Application.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DebugOnlyActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that is
        // not an Activity, because there is no existing task to join; without it the call throws
        // on such contexts.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /***
     * 初始化动态化
     */
    public final void initDinamicX() {
        // Does nothing unless EnvironmentHelper reports a debuggable build, so outside such builds
        // the template preview in onActivityResult opens without this step.
        if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
            try {
                // The init class is found and invoked only by reflection, so this file needs no
                // compile-time link to it; if the class or its static no-argument init method is
                // absent, the exception is caught and only printed.
                Class<?> clz = Class.forName("com.sc.lazada.foundation.dinamicx.DinamicXInit");
                Method method = clz.getMethod("init");
                method.invoke(null);
                Log.d("dinamicx", "initData success");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void initView() {
        // Declared final because the version dialog's click listener captures it to refresh one
        // row after the version text changes.
        final CoMenuItemListView listView = (CoMenuItemListView) findViewById(R.id.lyt_debug_list);
        // Add one select item

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(0)
                .setSubtitle("Switch Environment")
                .setAction(new b(DebugOnlyActivity.this))
                .build());

        // Scan entry: the capture result comes back to onActivityResult under request code
        // com.microsoft.clarity.sq.a.a, where the scanned text is routed.
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(1)
                .setSubtitle("Scan")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // The integrator is built around this activity, so the result is delivered
                        // to this activity's onActivityResult and not to another screen.
                        com.microsoft.clarity.sq.a integrator = new com.microsoft.clarity.sq.a(DebugOnlyActivity.this);
                        integrator.q(QapCaptureActivity.class);
                        integrator.i();
                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(2)
                .setSubtitle("easyMock")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        Intent intent = new Intent();
                        intent.setClass(DebugOnlyActivity.this, MockActivity.class);
                        startActivity(intent);
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(3)
                .setSubtitle("Share Link")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        JSONObject shareObject = new JSONObject();
                        shareObject.put("shareLink", "https://www.facebook.com");
                        try {
                            // Reads the app's own signing certificates from PackageManager with
                            // GET_SIGNATURES, so the loop below sees every signature the package
                            // was signed with.
                            PackageInfo info = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getPackageManager().getPackageInfo(
                                    getPackageName(),
                                    PackageManager.GET_SIGNATURES);
                            for (Signature signature : info.signatures) {
                                // "SHA" asks the standard MessageDigest provider for SHA-1; a
                                // fresh digest is created per signature, so each logged Base64
                                // value hashes exactly one certificate.
                                MessageDigest md = MessageDigest.getInstance("SHA");
                                md.update(signature.toByteArray());
                                Log.d("facebook- keyhash: ",
                                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
                            }
                        } catch (Exception e) {
                            // Any failure, such as the package not being found or the algorithm
                            // being unavailable, is only logged with its message and the menu
                            // action ends quietly.
                            Log.d("facebook- keyhash: ", e.getMessage());
                        }

                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(4)
                .setSubtitle("Share Image")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        JSONObject shareObject = new JSONObject();
                        shareObject.put("sharePhoto", "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png");
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(5)
                .setSubtitle("Voucher")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // In the online environment the voucher page is built from the current
                        // environment's domain plus a fixed path; in every other environment a
                        // fixed URL is used, and either one is opened through QAPInstance.
                        String url = EnvConfig.isOnline() ?
                                EnvConfig.getCurrentEnv().getLazadaDomain() + "/m/voucher/index?choosable=true" :
                                "https://m-pre.sellercenter.example/m/voucher/index?choosable=true";
                        QAPInstance.getInstance().openUrl(DebugOnlyActivity.this, url);
                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(6)
                .setSubtitle("Clear Cache")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Clears the PreferenceStore that belongs to the signed-in user id,
                        // leaving the stores of other user ids untouched.
                        PreferenceStore.of(com.microsoft.clarity.cj.EnvironmentHelper.getSession().getUserId()).clear();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(7)
                .setSubtitle("Disguiser")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        //初始化imp
                        if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable() || com.microsoft.clarity.cj.EnvironmentHelper.isTestBuild()) {
                            // Runs only in debuggable or test builds; the target class is reached
                            // by reflection, so this code compiles without it and a missing class
                            // or method is caught and printed.
                            try {
                                Class<?> clz = Class.forName("com.sc.lazada.module.biz.disguiser.TMDisguiserInitialization");
                                Method method = clz.getMethod("initData", Application.class);
                                // initData is static (invoked with a null receiver) and takes the
                                // Application; its boolean result is unboxed and only logged.
                                boolean result = (boolean) method.invoke(null, getApplication());
                                Log.d("Disguiser", "initData success: " + result);

                                // The floating button service is started only after initData
                                // returns; if initData throws, control jumps to the catch and the
                                // service is never started.
                                Method startFloatingButtonService = clz.getMethod("startFloatingButtonService");
                                startFloatingButtonService.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(8)
                .setSubtitle("vedio")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // A fixed local video path is tried first; when that file is missing, a
                        // fixed remote URL is played instead.
                        File file = new File("/storage/emulated/0/Android/data/com.sc.lazada.dev/cache/videos/VIDEO_20190225_113234.mp4");
                        Uri uri;
                        try {
                            if (file.exists()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    uri = FileProvider.getUriForFile(DebugOnlyActivity.this, getPackageName() + ".fileprovider", file);
                                } else
                                    uri = Uri.fromFile(file);
                            } else {
                                uri = Uri.parse("http://video-daily-test.example/psp/20190220/5fe2deb7-a4b2-4013-9683-9778ee1c4da7");
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Grants the receiving player temporary read access to the content
                            // URI; without it a FileProvider URI could not be opened by the other
                            // app.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "video/*");
                            startActivity(intent);
                        } catch (Exception e) {

                        }

                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(9)
                .setSubtitle("Flutter About")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Builds an in-app URI from AppUriConfig's scheme and host with path
                        // "flutter" and a route query parameter, then hands it to Dragon to
                        // navigate; the Wallet, StoreBuilder, Photo Tag and Photo Editor entries
                        // below use the same pattern with other paths.
                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("flutter"))
                                .appendQueryParameter("route", "order_review")
                                .start();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(10)
                .setSubtitle("Wallet")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/tw_wallet/entry"))
                                .start();
                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(11)
                .setSubtitle("shareSdk")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        IShareService iShareService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IShareService.class);
                        // The share service is looked up through ARouter and may be null when no
                        // implementation is registered, so the share only runs when one is found.
                        if (null != iShareService) {
                            iShareService.shareUrl(DebugOnlyActivity.this, "https://www.shop.example/shop/migrationtest2?laz_trackid=2:mm_150130929_51752046_2010752059:clk5hhokc1drasg87mtnuu",100,"","","","");

                        }

                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(12)
                .setSubtitle("lightPublish")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        com.microsoft.clarity.zi.b.e(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),"/lightpublish/presentSemi");

                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(13)
                .setSubtitle("facebook publish pages")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Same lookup and null guard as the shareSdk entry; the page chooser opens
                        // with the application context from EnvironmentHelper, not this activity.
                        IShareService iShareService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IShareService.class);
                        if (null != iShareService) {
                            iShareService.choosePublishPage(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), 3);
                        }

                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(14)
                .setSubtitle("StoreBuilder")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("store_builder"))
                                .start();
                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(15)
                .setSubtitle("Photo Tag")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("photo_tag"))
                                .start();
                    }
                })
                .build());

        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(16)
                .setSubtitle("Photo Editor")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/photoeditor"))
                                .start();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(17)
                .setSubtitle("sid失效")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Replaces the stored session id with a fixed placeholder and then calls
                        // registerMtopMainSession, so the registration runs with the placeholder,
                        // matching the entry's label about an invalid sid.
                        LoginModule.getInstance().setSessionId("test-sid");
                        LoginModule.getInstance().registerMtopMainSession();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(18)
                .setSubtitle("product - search")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {

                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/searchproduct"))
                                .start();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(19)
                .setSubtitle("order")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/order"))
                                .start();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(20)
                .setSubtitle("refreshtoken失效")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Overwrites the stored refresh token with a fixed placeholder so the
                        // token-invalid path named by the label can be exercised.
                        LoginModule.getInstance().setToken("test-refreshtoken");
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(21)
                .setSubtitle("productManagerTest")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {

                        // Passes the product id to the detail page as a JSON-like string in the
                        // extraData parameter; the SKU entry below adds a list of SKU ids to the
                        // same parameter.
                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).param("extraData","{productId:4000808690137}").path("/ae_spuDetail"))
                                .start();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(22)
                .setSubtitle("SKUManagerActivity")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {

                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).param("extraData","{productId:4000808690137,skuIds:[10000010465000352,10000010465000353]}").path("/ae_skuDetail"))
                                .start();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(23)
                .setSubtitle("managereview")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {

                        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/managereview"))
                                .start();
                    }
                })
                .build());
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(24)
                .setSubtitle("showloading")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {

                        // Shows the inherited loading indicator; nothing in this screen hides it
                        // again.
                        showLazLoading();
                    }
                })
                .build());

        // Add Version Switch
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(25)
                .setSubtitle("Version: " + com.microsoft.clarity.cj.EnvironmentHelper.getVersion())
                .setAction(new SettingsMenu.ISettingsAction() {
                    // The click handler always calls the two-argument execute, and this entry
                    // overrides that overload because it needs the clicked row and its position to
                    // refresh the title after editing.
                    @Override
                    public void execute(final CoMenuItemListView.a item, final int position) {
                        new TextInputDialog.Builder(DebugOnlyActivity.this)
                                .setTitle("Change Version")
                                .setText(com.microsoft.clarity.cj.EnvironmentHelper.getVersion())
                                .setHint3(com.microsoft.clarity.cj.EnvironmentHelper.getVersion())
                                .setNegativeButton("Cancel", null)
                                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog passed to the listener is the TextInputDialog
                                        // built above, so the cast is used to read the typed text.
                                        String value = ((TextInputDialog) dialog).getInputText().toString();
                                        // Empty input is ignored, leaving both the stored version
                                        // and the row title unchanged; for input "abc" the row
                                        // becomes "Version: abc" and EnvironmentHelper stores
                                        // "abc".
                                        if (!TextUtils.isEmpty(value)) {
                                            item.setTitle("Version: " + value);
                                            com.microsoft.clarity.cj.EnvironmentHelper.setVersion(value);
                                            // Redraws only the edited row; the title was changed
                                            // on the item object itself, so without this call the
                                            // list would keep showing the old text.
                                            listView.notifyDataItemChanged(position);
                                        }
                                    }
                                })
                                .show();
                    }

                    // Left empty because this entry's work is done in the two-argument overload
                    // above.
                    @Override
                    public void execute() {
                    }
                })
                .build());


        // Add Language Switch
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(26)
                .setSubtitle("language: " + Locale.getDefault().getDisplayLanguage())
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // The subtitle of this entry is built once when initView runs in onCreate,
                        // so it shows the default locale's language at that moment and does not
                        // change when returning from LanguageActivity.
                        Intent intent = new Intent(DebugOnlyActivity.this, LanguageActivity.class);
                        startActivity(intent);
                    }
                })
                .build());


        //Simulate AE Advisor 第一次使用
        com.microsoft.clarity.pl.b.b().d(new SettingsMenu.Builder().setMenuId(SETTING_MENU_ID)
                .setTitleResId(27)
                .setSubtitle("设置Product Advisor首次使用")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Gets the session service through ARouter to find the current user id,
                        // whose PreferenceStore holds the flag.
                        ISessionService iSessionService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ISessionService.class);
                        // Sets key_new_product_advisor to true in that user's store, matching the
                        // entry's label about Product Advisor's first use.
                        PreferenceStore.of(iSessionService.getUserId()).putBoolean("key_new_product_advisor", true);

                    }
                })
                .build());

        // Fills the list from what a returns for SETTING_MENU_ID, so the rows should be built from
        // the same entries that were passed to d above.
        listView.initSettingItems(com.microsoft.clarity.pl.b.b().a(SETTING_MENU_ID, 1));
        listView.setOnItemClickListener(new CoMenuItemListView.OnItemClickListener() {
            @Override
            public void onItemClick(View parent, CoMenuItemListView.a item, int position) {
                // Looks up the SettingsMenu for the clicked row by its position under the same id;
                // a null menu or a menu without an action makes the click do nothing.
                SettingsMenu menu = com.microsoft.clarity.pl.b.b().c(SETTING_MENU_ID, position);
                if (menu != null && menu.getAction() != null) {
                    // Always calls the two-argument execute, passing the row item and position so
                    // entries such as the version switch can update that row.
                    menu.getAction().execute(item, position);
                }
            }
        });
    }

    /**
     * Handles scan results; the routing branches below are tried in order and the first that
     * matches returns, so an earlier branch takes priority over a later one for the same text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the scan request code with RESULT_OK are routed; any other request or a
        // cancelled scan goes straight to the superclass call at the end.
        if (requestCode == com.microsoft.clarity.sq.a.a) {//qrcode
            if (resultCode == RESULT_OK) {
                String diaplayRawResult = data.getStringExtra("SCAN_RESULT");
                // The raw scanned text is shown as a toast before any routing, so it is visible
                // even when no branch can open it.
                com.microsoft.clarity.rl.TipHelper.showLongToast(this, diaplayRawResult);
                // Only text containing "previewParam=" is checked as a template preview; if it is
                // not one, routing continues with the branches below.
                if (!TextUtils.isEmpty(diaplayRawResult) && diaplayRawResult.contains("previewParam=")) {

                    // This cuts after "previewParam=", wherever it appears in the scan.
                    // For "a?previewParam=x%3D1" params is "x%3D1" and decodes to "x=1".
                    String params = diaplayRawResult.substring(
                            diaplayRawResult.indexOf("previewParam=") + "previewParam=".length());

                    try {
                        // Decodes the percent-encoded part after the marker; a decode error is
                        // caught and printed, and routing then falls through to the later
                        // branches.
                        String decoded = URLDecoder.decode(params, "UTF-8");
                        // Only decoded text containing "templateMock=" opens the preview; other
                        // decoded text falls through to the later branches.
                        if (decoded.contains("templateMock=")) {
                            Log.e("DinamicX", "params:" + params);
                            Intent intent = new Intent();
                            intent.setClassName(this, "com.taobao.android.preview.DXTemplatePreviewActivity");
                            // The preview info is everything after the first '=' in the decoded
                            // text; for decoded "templateMock=abc" the extra is "abc".
                            intent.putExtra( "previewInfo", decoded.substring(decoded.indexOf("=") + 1));
                            // initDinamicX runs before the preview activity starts; outside
                            // debuggable builds it does nothing.
                            initDinamicX();
                            startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                if (!TextUtils.isEmpty(diaplayRawResult) && diaplayRawResult.startsWith("mini://")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mini_app/activity")
                            .withString("mini_original_url", diaplayRawResult)
                            .navigation(this);
                    return;
                }

                // The parsed host and path are compared exactly against two fixed host/path pairs;
                // only those pairs open RegisterActivity with the URI as its data.
                Uri uri = Uri.parse(diaplayRawResult);
                //针对taobao的uri直接使用用taobao自带的界面显示
                if (("m.taobao.com".equals(uri.getHost()) && "/register".equals(uri.getPath()))
                        || ("market.m.taobao.com".equals(uri.getHost()) && "/app/disguiser/disguiser_H5/pages/Disguiser/index.html".equals(uri.getPath()))) {
                    Intent intent = new Intent(this, RegisterActivity.class);//加载界面
                    intent.setData(uri);
                    // If RegisterActivity cannot be found, the exception is printed and routing
                    // falls through to the http check below.
                    try {
                        this.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                // Any text starting with "http", including "https", is opened in the container
                // page found through ARouter.
                if (!TextUtils.isEmpty(diaplayRawResult) &&
                        (diaplayRawResult.startsWith("http")
                                || diaplayRawResult.startsWith("https"))) {
                    // 使用H5处理
                    e.g("ScanToH5Url", "url:" + diaplayRawResult);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(this, diaplayRawResult, "");
                    return;
                }
                // Anything else goes to QAPInstance: tryOpenUrl is tried first, and openUrl is
                // called only when tryOpenUrl returns false.
                if (!QAPInstance.getInstance().tryOpenUrl(this, diaplayRawResult)) {
                    // 使用QAP处理
                    QAPInstance.getInstance().openUrl(this, diaplayRawResult);
                }
            }
        }
        // Reached only when no routing branch returned, so a routed scan skips the superclass
        // handler.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar color is set and the layout inflated before initView, because initView
        // looks up the list view by id and would find nothing before setContentView.
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.lyt_debug_only_list);
        initView();

    }

    @Override
    public void onDestroy() {
        // Passes the same SETTING_MENU_ID used by every d call in initView to g.
        super.onDestroy();
        com.microsoft.clarity.pl.b.b().g(SETTING_MENU_ID);
    }

    /**
     * The single key shared by the d, a, c and g calls, tying the built entries, the list
     * contents, the click lookup and the cleanup in onDestroy together.
     */
    public static final int SETTING_MENU_ID = 12;

    @Override
    public void setStatusBarTranslucent() {
        // Passes this activity and the resolved color_eef0f4 value to
        // com.microsoft.clarity.vl.a.a.
        com.microsoft.clarity.vl.a.a(this, this.getResources().getColor(R.color.color_eef0f4));
    }


    /**
     * Static entry point that reaches the private setupEnvSwitch on the given activity.
     */
    public static void runInitView(DebugOnlyActivity activity) {
        // 初始化环境切换
        activity.setupEnvSwitch();
    }

    /**
     * Does not use environmentType; every environment choice leads to the same
     * com.microsoft.clarity.nc.g.d call.
     */
    public static void onEnvSwitched(int environmentType) {
        com.microsoft.clarity.nc.g.d();
    }

    private void setupEnvSwitch() {
        // Shows EnvConfig's switch dialog on this activity and forwards the chosen environment
        // type to onEnvSwitched.
        EnvConfig.showSwitchDialog(this, environmentType -> onEnvSwitched(environmentType));
    }
}
