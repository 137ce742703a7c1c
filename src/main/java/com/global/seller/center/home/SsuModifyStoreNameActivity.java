/*
 * Lets the user edit the store name and save it with a network request. onCreate fills the input
 * from the serialized entity passed in the intent extras, or from the logged-in session's shop
 * name when no entity is passed. The save button calls updateStoreName, which sends the typed
 * text; on a confirmed success it refetches store info and closes the screen. Every failure path
 * shows a toast and leaves the screen open so the user can try again.
 */
package com.global.seller.center.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.tools.SsuUpdateStoreInfoManager;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.gf.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SsuModifyStoreNameActivity extends AbsBaseActivity {

    public EditText storeNameInput;
    public TextView saveButton;
    public SsuPluginEntity entity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_profile_modify_storename);

        TitleBar titleBar = findViewById(HomeResources.Id.title_bar);
        titleBar.setActionTextColor(Color.parseColor("#4070F4"));
        titleBar.setTitle("Store Name");
        titleBar.setDividerColor(Color.TRANSPARENT);
        storeNameInput = findViewById(HomeResources.Id.profile_modify_store_name_input);
        saveButton = findViewById(HomeResources.Id.profile_modify_store_name_bt);

        if (getIntent() != null && getIntent().getExtras() != null) {

            // The entity is optional and stays null when the extras lack it, which selects the
            // session fallback below.
            entity = (SsuPluginEntity) getIntent().getExtras().getSerializable("entity");
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStoreName();
            }

        });

        // The input starts from the entity's name when there is one, otherwise from the session
        // shop name.
        if (entity != null) {
            storeNameInput.setText(entity.storeName);
        } else {
            String shopName = LoginModule.getInstance().getShopName();
            storeNameInput.setText(shopName);
        }
    }

    public final void updateStoreName() {
        String storeName = storeNameInput.getText().toString();
        // The request is sent only when this check on the typed text returns true; otherwise the
        // tap does nothing and shows no message.
        if (com.microsoft.clarity.rg.b.a(storeName)) {
            Map<String, String> params = new HashMap<>();
            params.put("shopName", storeName);

            NetUtil.requestMtop("mtop.oblaren.merchant.update.shopName", params, new AbsMtopListener()  {
                @Override
                public void onResponseError(String api, String message, JSONObject data) {
                    // A server message is shown when it has text; an empty or null message falls
                    // back to the generic failure string.
                    if (!TextUtils.isEmpty(message)) {
                        ToastHelper.showToast(SsuModifyStoreNameActivity.this, message);
                    } else {
                        Context context = SsuModifyStoreNameActivity.this;
                        ToastHelper.showToast(context, context.getString(HomeResources.StringRes2.ssu_upload_store_logo_failed));
                    }
                }

                @Override
                public void onResponseSuccess(String api, String message, JSONObject data) {
                    String success = null;
                    // An absent or JSON-null notSuccess leaves success null, and the branch below
                    // treats that as a failure.
                    if (data != null && !data.isNull("notSuccess")) {
                        success = data.optString("notSuccess");
                    }
                    // Success needs notSuccess to read exactly "false"; for example
                    // {"notSuccess":false} becomes "false" through optString and succeeds, while
                    // {"notSuccess":"true"} or a missing field shows the failure toast.
                    if (success != null && TextUtils.equals(success, "false")) {
                        ToastHelper.showToast(SsuModifyStoreNameActivity.this, "store name update success");
                        // Store info is refetched before finish, and this is the only path that
                        // closes the activity.
                        SsuUpdateStoreInfoManager.fetchStoreInfo();
                        SsuModifyStoreNameActivity.this.finish();

                    } else {
                        Context context = SsuModifyStoreNameActivity.this;
                        ToastHelper.showToast(context, context.getString(HomeResources.StringRes2.ssu_upload_store_logo_failed));
                    }
                }
            });

        }
    }
}
