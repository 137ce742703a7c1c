/*
 * Builds and runs the store builder editor screen. The constructor registers which component class
 * renders each module name, installs the list adapter, calls loader.b() and shows a progress
 * indicator. renderComponents later hides the indicator and creates a component for each
 * registered module in the header and module lists. It numbers them in order and adds their views
 * to the adapter. Those numbers double as request codes, which dispatchActivityResult uses to
 * route a result back to one component. The title bar gets publish and share actions, and
 * showErrorDialog is the shared blocking dialog whose confirm button closes the activity.
 */
package com.sc.lazada.storebuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.global.seller.center.middleware.ui.view.TitleBar;
import com.microsoft.clarity.d40.c;
import com.microsoft.clarity.d40.d;
import com.microsoft.clarity.g20.b;
import com.microsoft.clarity.g20.e;
import com.microsoft.clarity.g20.f;
import com.microsoft.clarity.g20.g;
import com.sc.lazada.adapter.StoreBuilderAdapter;
import com.sc.lazada.bean.ComponentTreeBean;
import com.sc.lazada.component.BaseComponent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ViewManager {

    public Context context;
    public TitleBar titleBar;
    public RecyclerView recyclerView;

    public HashMap<String, Class> componentClasses = new HashMap<>();
    public StoreBuilderAdapter adapter;

    /**
     * Insertion-ordered and keyed by module name, so dispatchActivityResult checks components in
     * render order, and a repeated module name replaces the earlier entry.
     */
    public LinkedHashMap<String, BaseComponent> components = new LinkedHashMap<>();

    public c loader = new c(this);

    /**
     * The context must be an AbsBaseActivity, since it is cast to one for the progress calls and
     * to an Activity in showErrorDialog.
     */
    public ViewManager(Context context, final TitleBar titleBar, RecyclerView recyclerView) {
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.context = context;
        // The fields must be set first, because registerComponents sets the adapter on
        // recyclerView and addRightActions adds to titleBar.
        registerComponents();
        loader.b();
        ((AbsBaseActivity) this.context).showProgress();
        addRightActions();
    }

    public void renderComponents(ComponentTreeBean dataObj) {
        int componentType = 0;
        ((AbsBaseActivity) context).hideProgress();
        adapter.clearViews();
        try {
            if(dataObj.globalData != null) {
                d.c().g(dataObj.globalData);
            }
            if (dataObj.headList != null) {
                if(dataObj.headList.size() > 0 && dataObj.headList.get(0) != null) {
                    // Only the first header entry supplies page details, and only when it has at
                    // least one tab. Its first tab URL, the en field of shopName (when shopName is
                    // present) and the en field of shopLogo are passed to d.c().
                    if(dataObj.headList.get(0).moduleData.tabs != null && dataObj.headList.get(0).moduleData.tabs.size() > 0) {
                        d.c().h(dataObj.headList.get(0).moduleData.tabs.get(0).url);
                        if (dataObj.headList.get(0).moduleData.shopName != null) {
                            d.c().j(dataObj.headList.get(0).moduleData.shopName.en);
                        }
                        d.c().i(dataObj.headList.get(0).moduleData.shopLogo.en);
                    }
                }

                for (int i = 0; i < dataObj.headList.size(); i++) {
                    // Module names without a registered class are skipped and do not use up a type
                    // number.
                    if (componentClasses.get(dataObj.headList.get(i).moduleName) != null) {
                        componentType++;
                        // Each component class needs a public constructor taking a Context,
                        // otherwise the reflective call throws and the catch block below ends
                        // rendering.
                        BaseComponent baseComponent = (BaseComponent) componentClasses.get(dataObj.headList.get(i).moduleName).getConstructor(Context.class).newInstance(context);
                        // componentType starts at 0 and is raised before use, so numbering begins
                        // at 1 and continues from the header list into the module list. For
                        // example, two registered headers and one registered module get 1, 2 and
                        // 3.
                        baseComponent.setKey(dataObj.headList.get(i).moduleName).setType(componentType).parseJson(null).setData(dataObj.headList.get(i));
                        components.put(dataObj.headList.get(i).moduleName, baseComponent);
                        adapter.addView(baseComponent.createView());
                    }
                }
            }
            if (dataObj.moduleList != null) {
                for (int i = 0; i < dataObj.moduleList.size(); i++) {
                    if (componentClasses.get(dataObj.moduleList.get(i).moduleName) != null) {
                        componentType++;
                        BaseComponent baseComponent = (BaseComponent) componentClasses.get(dataObj.moduleList.get(i).moduleName).getConstructor(Context.class).newInstance(context);
                        baseComponent.setKey(dataObj.moduleList.get(i).moduleName).setType(componentType).parseJson(null).setData(dataObj.moduleList.get(i));
                        components.put(dataObj.moduleList.get(i).moduleName, baseComponent);
                        adapter.addView(baseComponent.createView());
                    }
                }

            }
            // With one or no component, the blocking error dialog is shown with the
            // lazada_store_builder_goto_pc text.
            if (components.size() <= 1) {
                showErrorDialog(getContext().getResources().getString(R.string.lazada_store_builder_goto_pc));
            }
        } catch (Exception e) {
            // Any exception stops rendering midway. Components already added stay shown, and the
            // same fallback dialog is shown when one or no component was added.
            e.printStackTrace();
            if (components.size() <= 1) {
                showErrorDialog(getContext().getResources().getString(R.string.lazada_store_builder_goto_pc));
            }
        }
    }


    public Context getContext() {
        return context;
    }

    public void showCannotOperateDialog() {
        showErrorDialog(getContext().getResources().getString(R.string.lazada_store_builder_cannot_operate));
    }

    public final void registerComponents() {
        componentClasses.put("categoryBar", com.microsoft.clarity.g20.a.class);
        componentClasses.put("voucher", g.class);
        componentClasses.put("productPromotion", com.microsoft.clarity.g20.c.class);
        componentClasses.put("categoryAuto", com.microsoft.clarity.g20.d.class);
        componentClasses.put("categoryShowBox", e.class);
        componentClasses.put("threeColumnProducts", f.class);
        componentClasses.put("justForYou", b.class);

        adapter = new StoreBuilderAdapter();
        recyclerView.setAdapter(adapter);

    }

    public void dispatchActivityResult(int requestCode, Intent data) {
        // The first component whose type equals requestCode handles the result, and codes matching
        // no component are ignored.
        for (Map.Entry<String, BaseComponent> entry : components.entrySet()) {
            BaseComponent component = entry.getValue();
            if (component.getType() == requestCode) {
                component.handleResult(data);
                break;
            }
        }
    }


    public void showErrorDialog(String str) {
        DialogImp.DialogImpListener confirmListener = new DialogImp.DialogImpListener() {
            @Override
            public void onCancel(DialogImp mDialog) {
                mDialog.dismiss();
            }

            @Override
            public void onConfirm(DialogImp mDialog) {
                // Confirming finishes the hosting activity, which requires context to be an
                // Activity.
                Activity activity = (Activity) context;
                activity.finish();

            }
        };
        DialogImp.Builder builder = new DialogImp.Builder().
                setContent(str).setConfirmButton(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.lazada_me_no), confirmListener);
        final Dialog errorDialog = builder.build(context);
        // Touches outside and the back key cannot dismiss the dialog, so only its buttons close
        // it.
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.show();
    }

    public final void addRightActions() {
        com.microsoft.clarity.yd0.a publishAction = new com.microsoft.clarity.yd0.c(R.drawable.icon_publish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>(2);
                // pageId is sent only when d.c().a() returns an object, while the seller id is
                // always sent.
                if(d.c().a() != null) {
                    params.put("pageId", d.c().a().pageId);
                }
                params.put("sellerId", LoginModule.getInstance().getRealSellerId());
                NetUtil.request("mtop.lazada.shop.dec.page.publish", params, false, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String api, String v, JSONObject data) {
                        // The success toast is shown before the result is checked, so it appears
                        // even when the reply has no result object.
                        com.microsoft.clarity.rl.TipHelper.showToast(context, getContext().getString(R.string.lazada_store_builder_save_success));
                        JSONObject result = data.optJSONObject("result");
                        if(result ==null) {
                            return;
                        }
                        // The "http:" prefix is joined to longUrl exactly as returned, and the
                        // combined string is passed to d.c().h, as the first tab URL is during
                        // rendering.
                        String longUrl = "http:" + result.optString("longUrl");
                        d.c().h(longUrl);

                    }

                    @Override
                    public void onResponseError(String errorCode, String errorMessage, JSONObject data) {
                        com.microsoft.clarity.rl.TipHelper.showToast(context, errorMessage);
                    }
                });
            }
        });
        titleBar.addRightAction(publishAction);
        publishAction.setColor(context.getResources().getColor(R.color.qn_ff6d2b));
        com.microsoft.clarity.yd0.a shareAction = new com.microsoft.clarity.yd0.c(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IShareService mShareService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IShareService.class);
                // If ARouter finds no IShareService the tap does nothing. Otherwise values from
                // d.c() are passed to shareUrl.
                if (mShareService != null) {
                    mShareService.shareUrl(context,
                            d.c().d(),
                            3000,
                            d.c().f(),
                            d.c().e(),
                            "","");
                }

            }
        });
        titleBar.addRightAction(shareAction);
        shareAction.setColor(context.getResources().getColor(R.color.qn_ff6d2b));
    }

}
