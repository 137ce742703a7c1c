package com.microsoft.clarity.hv;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.oe0.PowerMessage;
import com.taobao.taolive.sdk.model.common.UserLevelAvatar;
import com.zalnotra.live.powermsg.MessageReceiverImpl;
import com.zalnotra.live.powermsg.PowerMessageService;

/**
 * A live room's "joined" line: shown in place of a view stub, it names the last viewer who entered
 * the room (a message of type 10031 carrying the viewer) for a few seconds.
 */
public class d implements MessageReceiverImpl.OnPowerMessageListener {
    public static final int TYPE_ENTER = 10031;
    public static final long SHOW_TIME = 3000L;
    public final Activity activity;
    public final boolean anchor;
    public TextView joinView;
    public boolean paused;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            if (joinView != null) {
                joinView.setVisibility(View.GONE);
            }
        }
    };

    public d(Activity activity, boolean anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public void c(ViewStub stub) {
        if (stub == null) {
            return;
        }
        stub.setLayoutResource(com.sc.lazada.R.layout.taolive_join_view);
        joinView = (TextView) stub.inflate();
        joinView.setVisibility(View.GONE);
        PowerMessageService.getInstance().getMessageReceiver().registerListener(this);
    }

    public void d() {
        PowerMessageService.getInstance().getMessageReceiver().unregisterListener(this);
        if (joinView != null) {
            joinView.removeCallbacks(hide);
        }
    }

    public void e() {
        paused = true;
    }

    public void f() {
        paused = false;
    }

    @Override
    public void onMsgError(int code, Object data) {
    }

    @Override
    public void onReceivePowerMessage(PowerMessage message) {
        if (message.a_9 != TYPE_ENTER || message.a_7 == null || joinView == null || paused) {
            return;
        }
        UserLevelAvatar user = JSON.parseObject(new String(message.a_7), UserLevelAvatar.class);
        if (user == null) {
            return;
        }
        joinView.setText(activity.getString(com.sc.lazada.R.string.taolive_user_joined, user.nick));
        joinView.setVisibility(View.VISIBLE);
        joinView.removeCallbacks(hide);
        joinView.postDelayed(hide, SHOW_TIME);
    }
}
