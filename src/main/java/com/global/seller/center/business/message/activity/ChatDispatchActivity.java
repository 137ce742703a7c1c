/*
 * Reads sessionId, buyerId, shuntedUserId and reason from the launching Uri's query and decodes
 * each non-empty value once more. It then hands the four values to a ChatDispatchFragment that it
 * adds to the container. Progress is shown while the fragment loads. The title bar's confirm
 * action asks the fragment to dispatch, with progress shown until the dispatch succeeds or fails.
 */
package com.global.seller.center.business.message.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.global.seller.center.business.message.MessageResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.zalnotra.msg.ui.chatsetting.ChatDispatchFragment;
import com.microsoft.clarity.yd0.TextAction;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.net.URLDecoder;

public class ChatDispatchActivity extends AbsBaseActivity {

    public String sessionId;
    public String buyerId;
    public String shuntedUserId;
    public String reason;

    public String TAG = ChatDispatchActivity.class.getSimpleName();
    public ChatDispatchFragment dispatchFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MessageResources.LayoutRes.activity_chat_setting);
        setStatusBarTranslucent();
        // A missing Uri or a failed decode is caught and logged below; values read before the
        // failure are kept, others stay null, and the fragment is still created with them.
        Uri uri = getIntent().getData();
        try {
            sessionId = uri.getQueryParameter("sessionId");
            buyerId = uri.getQueryParameter("buyerId");
            shuntedUserId = uri.getQueryParameter("shuntedUserId");
            reason = uri.getQueryParameter("reason");
            if (!TextUtils.isEmpty(sessionId)) {
                // getQueryParameter has already decoded percent escapes once; this second pass
                // also turns any '+' left in the value into a space.
                sessionId = URLDecoder.decode(sessionId, "UTF-8");
            }
            if (!TextUtils.isEmpty(buyerId)) {
                buyerId = URLDecoder.decode(buyerId,"UTF-8");
            }
            if (!TextUtils.isEmpty(shuntedUserId)) {
                shuntedUserId = URLDecoder.decode(shuntedUserId, "UTF-8");
            }
            if (!TextUtils.isEmpty(reason)) {
                reason = URLDecoder.decode(reason, "UTF-8");
            }
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
        AppLogger.log(TAG, "passin params: sessionId: " + sessionId + ", buyerId: " + buyerId + ", reason: " + reason);
        // The confirm handler reads dispatchFragment only when clicked, so assigning it after the
        // title bar is set up is fine.
        setupTitleBar();

        dispatchFragment = ChatDispatchFragment.newInstance(sessionId, buyerId, shuntedUserId, reason);
        // Ties the fragment's data loading to the activity's progress indicator.
        dispatchFragment.setOnLoadDataListener(new ChatDispatchFragment.OnLoadDataListener() {
            @Override
            public void onLoadDataStart() {
                showProgress();
            }

            @Override
            public void onLoadDataFinish() {
                hideProgress();
            }
        });

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // commitAllowingStateLoss lets the add go through even if the state was already saved, at
        // the cost of losing it on restore.
        transaction.add(MessageResources.IdRes.container, dispatchFragment).commitAllowingStateLoss();
    }

    private void setupTitleBar() {

        CoTitleBar titleBar = findViewById(MessageResources.IdRes.title_bar);
        String title = getResources().getString(MessageResources.StringRes.global_im_chatting_setting_transfer);
        titleBar.setTitle(title);

        TextAction actionOk = new TextAction(MessageResources.StringRes.confirm);
        actionOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is hidden on both success and failure, so the indicator never stays up
                // after a dispatch ends.
                dispatchFragment.dispatch(new ChatDispatchFragment.OnDispatchListener() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess() {
                        hideProgress();
                    }

                    @Override
                    public void onFailed() {
                        hideProgress();
                    }
                });
            }
        });

        titleBar.addRightAction(actionOk);
    }


}
