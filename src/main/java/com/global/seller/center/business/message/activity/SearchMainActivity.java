/*
 * Hosts a SearchMainFragment and handles clicks on its results. When the clicked item has search
 * type 1, it opens SearchMessageActivity with the item id as the session id, plus the keyword and
 * the nickname. Other types and null items are ignored.
 */
package com.global.seller.center.business.message.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.global.seller.center.business.message.MessageResources;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.zalnotra.msg.ui.search.bean.SearchItemInfo;
import com.zalnotra.msg.ui.search.fragments.SearchMainFragment;

public class SearchMainActivity extends AbsBaseActivity {

    public SearchMainFragment searchFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MessageResources.LayoutRes.activity_message_search);

        setStatusBarTranslucent();

        // Init search fragment
        searchFragment = new SearchMainFragment();
        FragmentManager mContainerFragmentManager = getSupportFragmentManager();
        FragmentTransaction mContainerFragmentTransaction = mContainerFragmentManager.beginTransaction();
        mContainerFragmentTransaction.add(MessageResources.IdRes.container, searchFragment).commitAllowingStateLoss();
        // Attached right after an asynchronous commit, before the fragment can report any click.
        searchFragment.setOnFragmentEventListener(new SearchMainFragment.OnFragmentEventListener() {
            @Override
            public void onSearchItemClicked(SearchItemInfo item, String keyword) {

                if (item == null) {
                    return;
                }

                // Only search type 1 leads anywhere; every other type is dropped without feedback.
                if (1 == item.getSearchType()) {
                    Intent intent = new Intent();
                    // The keys are plain literals, so SearchMessageActivity must read these exact
                    // strings to get the values.
                    intent.putExtra("req_search_message_sessionid_key", item.getSearchItemId());
                    intent.putExtra("req_search_message_searchkeykey", keyword);
                    intent.putExtra("req_search_message_search_nickname_key", item.getNickName());
                    intent.setClass(SearchMainActivity.this, SearchMessageActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
