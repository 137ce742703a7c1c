package com.zalnotra.msg.ui.chatsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sc.lazada.R;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.platform.ServiceBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The agents of the shop a chat can be transferred to (all but the one it is with now), from the
 * IM service; dispatch() hands the chat to the picked agent, with the reason, and closes the page.
 */
public class ChatDispatchFragment extends Fragment {
    public interface OnLoadDataListener {
        void onLoadDataStart();

        void onLoadDataFinish();
    }

    public interface OnDispatchListener {
        void onStart();

        void onSuccess();

        void onFailed();
    }

    public String sessionId;
    public String buyerId;
    public String shuntedUserId;
    public String reason;
    public ListView agentList;
    public final List<String> agents = new ArrayList<>();
    public OnLoadDataListener loadDataListener;

    public static ChatDispatchFragment newInstance(String sessionId, String buyerId, String shuntedUserId, String reason) {
        ChatDispatchFragment fragment = new ChatDispatchFragment();
        Bundle args = new Bundle();
        args.putString("sessionId", sessionId);
        args.putString("buyerId", buyerId);
        args.putString("shuntedUserId", shuntedUserId);
        args.putString("reason", reason);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnLoadDataListener(OnLoadDataListener listener) {
        this.loadDataListener = listener;
    }

    private BaseMessageService im() {
        return ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        sessionId = args.getString("sessionId");
        buyerId = args.getString("buyerId");
        shuntedUserId = args.getString("shuntedUserId");
        reason = args.getString("reason");
        agentList = new ListView(getContext());
        agentList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return agentList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadDataListener != null) {
            loadDataListener.onLoadDataStart();
        }
        agents.clear();
        for (String agent : im().listAgents()) {
            if (!TextUtils.equals(agent, shuntedUserId)) {
                agents.add(agent);
            }
        }
        agentList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, agents));
        if (loadDataListener != null) {
            loadDataListener.onLoadDataFinish();
        }
    }

    public void dispatch(OnDispatchListener listener) {
        int checked = agentList.getCheckedItemPosition();
        if (checked == ListView.INVALID_POSITION) {
            com.microsoft.clarity.rl.TipHelper.showToast(getContext(), getString(R.string.global_im_dispatch_choose_agent));
            return;
        }
        listener.onStart();
        if (im().transfer(sessionId, agents.get(checked), reason)) {
            listener.onSuccess();
            getActivity().finish();
        } else {
            listener.onFailed();
            com.microsoft.clarity.rl.TipHelper.showToast(getContext(), getString(R.string.global_im_dispatch_failed));
        }
    }
}
