/*
 * Opens the chat settings screen. It reads a JSON string from the launching Uri, builds a
 * ChatSettingFragment from it and adds it to the container. The two rows it manages are wired only
 * after the fragment reports init success, since their views are reached through the fragment. At
 * that point the message service is fetched from the router. The dispatch row opens the
 * chat-dispatch route with the session's ids. The translation row's visibility, red dot, checked
 * state and click handling come from the service.
 */
package com.global.seller.center.business.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.message.MessageResources;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.im.IMessageService;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.zalnotra.msg.ui.chatsetting.ChatSettingFragment;
import com.microsoft.clarity.oj.c;
import com.microsoft.clarity.zi.b;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.net.URLEncoder;

public class ChatSettingActivity extends AbsBaseActivity {
    public String TAG = ChatSettingActivity.class.getSimpleName();

    public String paramValue;
    // 聊天设置Fragment
    public ChatSettingFragment settingFragment;
    /**
     * Null until the fragment reports init success; if the router returns null, the translation
     * row stays hidden.
     */
    public IMessageService messageService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MessageResources.LayoutRes.activity_chat_setting);

        initTitleBar();
        // Must run before newInstance, which receives paramValue.
        readIntentParam();

        settingFragment = ChatSettingFragment.newInstance(paramValue);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(MessageResources.IdRes.container, settingFragment).commitAllowingStateLoss();

        // The transaction commits asynchronously, so the listener is attached before the fragment
        // can report init.
        settingFragment.setFragmentInitListener(new ChatSettingFragment.OnFragmentInitListener() {
            @Override
            public void onInitSuccess() {
                messageService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IMessageService.class);
                bindDispatchEntry();
                bindTranslationSwitch();
            }
        });
    }

    private void bindDispatchEntry() {
        View dispatchEntry = settingFragment.getDispatchItem();
        dispatchEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // paramValue is JSON with accountId, sessionId and an optional
                    // sessionData.shuntedUserId, which becomes "" when sessionData or it is missing. A
                    // parse error or a null id passed to URLEncoder is caught and logged, and
                    // nothing opens.
                    JSONObject info = JSON.parseObject(paramValue);
                    String buyerId = info.getString("accountId");
                    String sessionId = info.getString("sessionId");
                    JSONObject sessionData = info.getJSONObject("sessionData");
                    String shuntedUserId = sessionData != null && sessionData.getString("shuntedUserId") != null ? sessionData.getString("shuntedUserId") : "";

                    // Each value is URL-encoded for the query, so a space in sessionId becomes
                    // '+'; the dispatch screen decodes them again.
                    String path = "message/chatdispatch?sessionId=" + URLEncoder.encode(sessionId, "UTF-8") + "&buyerId=" + URLEncoder.encode(buyerId, "UTF-8") + "&shuntedUserId=" + URLEncoder.encode(shuntedUserId, "UTF-8");
                    b.g(ChatSettingActivity.this, path, 0);
                } catch (Exception e) {
                    AppLogger.logException(TAG, e);
                }
            }
        });
        // Visibility is decided once, when the fragment has finished init: the row is shown only
        // when c.b returns true for the im_enable_dispatch_chat string.
        dispatchEntry.setVisibility(c.b(getString(MessageResources.StringRes.im_enable_dispatch_chat)) ? View.VISIBLE : View.GONE);
    }

    private void initTitleBar() {
        setStatusBarTranslucent();
        CoTitleBar titlebar = (CoTitleBar) findViewById(MessageResources.IdRes.title_bar);
        titlebar.setTitle(getResources().getString(MessageResources.StringRes.global_im_chatting_setting_title));
    }

    private void bindTranslationSwitch() {
        // The row, its red dot and the tip start hidden, and are shown only after the permission
        // check below.
        settingFragment.getTranslateItem().setRightRecDotVisible(View.GONE);
        settingFragment.getTranslateItem().setVisibility(View.GONE);
        settingFragment.getTranslationTipView().setVisibility(View.GONE);

        if (messageService != null) {
            //开关关时，不显示ui
            if (!messageService.isOpenTranslation()) {
                // With translation off, the method leaves here, so the row stays hidden and gets
                // neither its label nor its click listener.
                return;
            }
            // The check is asynchronous: true shows the row and tip, false hides them.
            messageService.checnTranslationPermission(new ServiceResultListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {

                    if (result) {
                        settingFragment.getTranslateItem().setVisibility(View.VISIBLE);
                        settingFragment.getTranslationTipView().setVisibility(View.VISIBLE);
                    } else {
                        settingFragment.getTranslateItem().setVisibility(View.GONE);
                        settingFragment.getTranslationTipView().setVisibility(View.GONE);
                    }

                }

                @Override
                public void onError(String code, String msg) {

                    // A failed check still shows the row and tip.
                    settingFragment.getTranslateItem().setVisibility(View.VISIBLE);
                    settingFragment.getTranslationTipView().setVisibility(View.VISIBLE);

                }
            });
            // The dot is shown while the service reports false, and clicking the row sets the flag
            // to "1", which hides it for later visits.
            if (!messageService.translationSettingRedPointShow()) {
                settingFragment.getTranslateItem().setRightRecDotVisible(View.VISIBLE);
            } else {
                settingFragment.getTranslateItem().setRightRecDotVisible(View.GONE);
            }

            settingFragment.getTranslateItem().setCheck(messageService.getTranslationSwitchStatus());
        }
        settingFragment.getTranslateItem().setLeftTextValue(getResources().getString(MessageResources.StringRes.lazada_chat_setting_translation_switch_title));
        settingFragment.getTranslateItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageService != null) {
                    // Sends the opposite of the current state, "0" when on and "1" when off, along
                    // with the row view.
                    messageService.saveTranslationSwitch(ChatSettingActivity.this, messageService.getTranslationSwitchStatus() ? "0" : "1", settingFragment.getTranslateItem());

                    settingFragment.getTranslateItem().setRightRecDotVisible(View.GONE);
                    messageService.setTranslationSettingRedPointShow("1");
                }
            }
        });

    }

    private void readIntentParam() {
        // Requires the launching Intent to carry a data Uri with activity_param_value.
        paramValue = getIntent().getData().getQueryParameter("activity_param_value");
    }
}
