package com.microsoft.clarity.zh;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.oe0.h;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.zalnotra.live.fans.adapter.ChatListAdapter;
import com.zalnotra.live.powermsg.MessageReceiverImpl;
import com.zalnotra.live.powermsg.PowerMessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room's chat list: shown in place of a view stub, it lists the room's texts (messages of
 * type 101 from the live message channel) and what the user sends, newest at the bottom.
 */
public class b implements MessageReceiverImpl.OnPowerMessageListener {
    public final Activity activity;
    public final ChatListAdapter adapter;
    public RecyclerView listView;
    public boolean paused;

    public b(Activity activity) {
        this.activity = activity;
        this.adapter = new ChatListAdapter(activity);
    }

    /** Shows the list in place of the stub and starts listening to the room. */
    public void c(ViewStub stub) {
        if (stub == null) {
            return;
        }
        stub.setLayoutResource(com.sc.lazada.R.layout.taolive_chat_list);
        View root = stub.inflate();
        listView = root.findViewById(com.sc.lazada.R.id.taolive_chat_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        PowerMessageService.getInstance().getMessageReceiver().registerListener(this);
    }

    /** Stops listening. */
    public void d() {
        PowerMessageService.getInstance().getMessageReceiver().unregisterListener(this);
    }

    public void e() {
        paused = true;
    }

    public void f() {
        paused = false;
    }

    /** Adds a line. */
    public void i(ChatMessage message) {
        adapter.addMessage(message);
        if (listView != null && !paused && adapter.getItemCount() > 0) {
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Adds lines kept from before. */
    public void k(List<ChatMessage> messages) {
        for (ChatMessage message : messages) {
            i(message);
        }
    }

    /** The lines shown. */
    public List<ChatMessage> l() {
        return new ArrayList<>(adapter.messages);
    }

    @Override
    public void onMsgError(int code, Object data) {
    }

    @Override
    public void onReceivePowerMessage(PowerMessage message) {
        if (message instanceof h) {
            ChatMessage chat = new ChatMessage();
            chat.mUserNick = message.d_4;
            chat.mContent = ((h) message).f_3;
            chat.mTimestamp = message.a_4;
            i(chat);
        }
    }
}
