package com.zalnotra.msg.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sc.lazada.R;
import com.zalnotra.msg.ui.presenter.QnaPresenter;

/**
 * The main screen's messages tab: its child pages (chats, Q&A, notifications) under a tab row,
 * one shown at a time; the Q&A tab shows how many questions wait for an answer.
 */
public class MessagesFragment extends Fragment {
    public static final String[] PAGES = {"chats", "qna", "notifications"};
    public static final int[] TITLES = {R.string.messages_tab_chats, R.string.qa_title, R.string.messages_tab_notifications};

    public TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_fragment_messages, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.messages_tabs);
        for (int title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.selectTab(tabLayout.getTabAt(0));
        // The Q&A tab carries the count of questions still to answer.
        new QnaPresenter().requestUnAnswerCount((success, count, message) -> {
            if (count > 0) {
                tabLayout.getTabAt(1).setText(tabLayout.getResources().getString(TITLES[1]) + " (" + count + ")");
            }
        });
    }

    public void showPage(int position) {
        Fragment page = getChildFragmentManager().findFragmentByTag(PAGES[position]);
        if (page == null) {
            page = position == 0 ? ConversationListFragment.newInstance()
                    : position == 1 ? QARevampFragment.newInstance() : new NotificationFragment();
        }
        getChildFragmentManager().beginTransaction().replace(R.id.messages_content, page, PAGES[position]).commitNow();
    }
}
