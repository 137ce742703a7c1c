// Stand-in for the IM SDK's message search (its chat service can't be had): a search box over the
// SDK stand-in's conversations; each conversation with a message holding the typed words is a
// result (type 1), and a tap on it goes to the listener with the words.
package com.zalnotra.msg.ui.search.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;
import com.zalnotra.msg.ui.search.bean.SearchItemInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchMainFragment extends Fragment {
    public interface OnFragmentEventListener {
        void onSearchItemClicked(SearchItemInfo item, String keyword);
    }

    public EditText searchBox;
    public ListView resultList;
    private OnFragmentEventListener listener;
    private final List<SearchItemInfo> results = new ArrayList<>();

    public void setOnFragmentEventListener(OnFragmentEventListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(getContext());
        searchBox.setHint("Search messages");
        root.addView(searchBox);
        resultList = new ListView(getContext());
        root.addView(resultList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        resultList.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSearchItemClicked(results.get(position), searchBox.getText().toString().trim());
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        return root;
    }

    private void search(String keyword) {
        results.clear();
        List<String> rows = new ArrayList<>();
        BaseMessageService service = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        for (ConversationDO conversation : keyword.isEmpty() ? new ArrayList<ConversationDO>() : service.listConversations()) {
            int found = 0;
            for (MessageDO message : service.listMessages(conversation.sessionCode)) {
                if (message.text != null && message.text.toLowerCase().contains(keyword.toLowerCase())) {
                    found++;
                }
            }
            if (found > 0) {
                results.add(new SearchItemInfo(1, conversation.sessionCode, conversation.entityId));
                rows.add(conversation.entityId + "\n" + found + " messages");
            }
        }
        resultList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
