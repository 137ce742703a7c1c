// Stand-in for the IM SDK's conversation list (its chat service can't be had): lists the account's
// conversations through the program's MessageConversationReposity (over the SDK stand-in's session
// list and message service), newest first, each with its buyer, last message and unread count; a tap opens the chat page ("/chat_page") as a push does. Reports
// "component_ready" and "unread_num_update" (total, whether cleared) to its event listener.
package com.zalnotra.msg.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.Event;
import com.zalnotra.msg.ui.component.conversationlist.model.MessageConversationReposity;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private EventListener eventListener;
    private FrameLayout titleSlot;
    private ListView listView;
    private final List<ConversationDO> shown = new ArrayList<>();
    private MessageConversationReposity repository;

    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void setTitleView(View view) {
        titleSlot.removeAllViews();
        titleSlot.addView(view);
    }

    private BaseMessageService service() {
        return ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleSlot = new FrameLayout(getContext());
        root.addView(titleSlot);
        listView = new ListView(getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> openChat(shown.get(position)));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new MessageConversationReposity(com.microsoft.clarity.la.a.a(), null);
        repository.setEventListener(event -> refresh());
        repository.enter();
        if (eventListener != null) {
            eventListener.onEvent(new Event<>("component_ready", null, null, null));
        }
    }

    @Override
    public void onDestroyView() {
        repository.destroy();
        super.onDestroyView();
    }

    private void refresh() {
        if (getContext() == null) {
            return;
        }
        BaseMessageService service = service();
        shown.clear();
        shown.addAll(repository.getRecentConversation());
        List<String> rows = new ArrayList<>();
        int unread = 0;
        for (ConversationDO conversation : shown) {
            List<MessageDO> messages = service.listMessages(conversation.sessionCode);
            String last = messages.isEmpty() ? "" : messages.get(messages.size() - 1).text;
            rows.add(conversation.entityId + "\n" + last + (conversation.nonReadNumber > 0 ? "  (" + conversation.nonReadNumber + ")" : ""));
            unread += conversation.nonReadNumber;
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        if (eventListener != null) {
            eventListener.onEvent(new Event<>("unread_num_update", null, unread, unread == 0));
        }
    }

    private void openChat(ConversationDO conversation) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://native.m.seller-app.example/chat_page"));
        intent.setPackage(requireContext().getPackageName());
        intent.putExtra("conversationDO", conversation);
        intent.putExtra("conversationId", conversation.entityId);
        intent.putExtra("sessionCode", conversation.sessionCode);
        startActivity(intent);
    }
}
