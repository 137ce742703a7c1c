package com.global.seller.center.business.message.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation that hold the searched words, as SearchMainActivity hands them
 * on: the conversation, the words and the buyer's name (the title).
 */
public class SearchMessageActivity extends MessageBaseActivity {
    public ListView messageList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sessionCode = getIntent().getStringExtra("req_search_message_sessionid_key");
        String keyword = getIntent().getStringExtra("req_search_message_searchkeykey");
        setTitle(getIntent().getStringExtra("req_search_message_search_nickname_key"));
        List<String> rows = new ArrayList<>();
        BaseMessageService service = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        for (MessageDO message : service.listMessages(sessionCode)) {
            if (message.text != null && keyword != null && message.text.toLowerCase().contains(keyword.toLowerCase())) {
                rows.add((message.fromSeller ? "Me: " : "Buyer: ") + message.text);
            }
        }
        messageList = new ListView(this);
        messageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(messageList);
    }
}
