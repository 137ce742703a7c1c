/*
 * Hosts a ConversationListFragment and acts as its event listener. When the fragment reports
 * component_ready, it gives the fragment an empty TextView as its title view. messageListener is
 * created once in onCreate, handed to a.e().c in onStart and to a.e().h in onStop, so its use is
 * bounded by the visible period.
 */
package com.global.seller.center.business.message.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.global.seller.center.business.message.MessageResources;
import com.zalnotra.msg.ui.fragment.ConversationListFragment;
import com.microsoft.clarity.lx.a;
import com.microsoft.clarity.mx.b;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.Event;

public class ConversationListActivity extends MessageBaseActivity implements EventListener {
    public static final String TAG = "ConversationListActivity";
    //会话列表UIFragment
    public ConversationListFragment conversationListFragment;
    //消息监听回调
    public b messageListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MessageResources.LayoutRes.activity_conversation_list);
        MessageLog.e(TAG, "onCreate");
        conversationListFragment = ConversationListFragment.newInstance();
        conversationListFragment.setEventListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(MessageResources.IdRes.container, conversationListFragment);

        fragmentTransaction.commitAllowingStateLoss();

        // Created in onCreate so it already exists when onStart first passes it on.
        messageListener = new b();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageLog.e(TAG, "onDestroy");
    }

    @Override
    public boolean onEvent(Event<?> event) {
        if ("component_ready".equals(event.name)) {
            if (conversationListFragment != null) {
                TextView tt = new TextView(this);
                // A new empty TextView is passed, so the fragment's title view starts with no
                // text.
                conversationListFragment.setTitleView(tt);
            }
        } else if ("unread_num_update".equals(event.name)) {
            Integer total = (Integer) event.arg0;
            Boolean isClear = (Boolean) event.arg1;
        }

        // Returns false for every event, including the two handled above.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        a.e().c(messageListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        a.e().h(messageListener);
    }
}
