/*
 * Shows a pull-to-refresh list of question conversations, with a count header and an overlay for
 * the empty and error states. The owner sets tab data, status, keywords and listeners, then passes
 * each page to setData. setData chooses between the list, the empty overlay and the header count,
 * and treats first pages differently from loaded-more pages. Pull gestures and the retry button
 * are forwarded to the owner's listeners. Tapping a row opens the detail screen with the stored
 * status and keyword.
 */
package com.zalnotra.msg.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.tabs.SmallTabView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.zalnotra.msg.ui.dto.MessageItemData;
import com.zalnotra.msg.ui.dto.QaListResponse;
import com.zalnotra.msg.ui.view.adapter.MessageListAdapter;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.List;

public class QaMessageListView extends LinearLayout implements AbsListAdapter.OnClickItemListener<MessageItemData>, CoPullToRefreshView.OnRefreshListener, View.OnClickListener {

    private TextView mStatisticTv;
    private CoPullToRefreshView mRefreshView;
    private RecyclerView mListView;
    private MessageListAdapter adapter;

    /**
     * Receives pulls forwarded by onPullDown and onPullUp. While it is null, gestures do nothing.
     */
    private CoPullToRefreshView.OnRefreshListener refreshListener;

    private TextView emptyHintTv;
    private ViewGroup errorLayout;
    private ViewGroup errorView;
    private ViewGroup emptyView;

    private View errorRetryBt;

    /**
     * Read when the retry button is clicked, so it can be set at any time after construction.
     */
    private View.OnClickListener retryListener;

    private SmallTabView.SmallTabDto currentTabData;

    /**
     * Passed unchanged to the detail screen when an item is clicked, and null if never set. The
     * same holds for currentKeywords.
     */
    private String currentStatus;

    private String currentKeywords;

    private TextView errorHintTv;

    public QaMessageListView(Context context) {
        this(context, null);
    }

    public QaMessageListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs inflate, then initView, then initData. No setter has run yet, so currentTabData is null
     * and the header starts hidden.
     */
    public QaMessageListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_qa_message_list, this, true);
        initView();
        initData();
    }

    private void initData() {
        if (currentTabData != null) {
            mStatisticTv.setVisibility(VISIBLE);
            // Zero-count header, for example "0 <tab name> <title>".
            mStatisticTv.setText(String.format("0 %s %s",
                    currentTabData.name,
                    getContext().getString(R.string.qa_title)));
        } else {
            mStatisticTv.setVisibility(GONE);
        }
    }

    private void initView() {
        mStatisticTv = findViewById(R.id.qa_message_list_sub_title);
        mRefreshView = findViewById(R.id.qa_message_list_refresh);
        mListView = findViewById(R.id.qa_message_list);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter(getContext());
        mListView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);

        mRefreshView.setOnRefreshListener(this);

        errorLayout = findViewById(R.id.qna_message_list_error_layout);
        errorView = findViewById(R.id.error_view);
        emptyView = findViewById(R.id.empty_view);
        errorRetryBt = findViewById(R.id.error_retry_view);

        // The empty and error views each contain their own status_hint_content child, so the same
        // id is looked up inside each parent.
        emptyHintTv = emptyView.findViewById(R.id.status_hint_content);
        errorHintTv = errorView.findViewById(R.id.status_hint_content);

        // Looks up retryListener at click time, so a listener set later is used.
        errorRetryBt.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        // Registering even an empty onClick makes both overlay views clickable, so taps on them
        // are consumed by the views.
        errorView.setOnClickListener(this);
        emptyView.setOnClickListener(this);
    }

    @Override
    public void clickItem(int _position, MessageItemData data) {
        // The detail screen receives the row's conversation_id together with the current status
        // and keyword filters.
        Dragon.navigation(getContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/qna/detail"))
                .thenExtra().putString("conversation_id", data.conversationId)
                .putString("status", currentStatus)
                .putString("keyword", currentKeywords)
                .start();
    }

    @Override
    public void onPullDown() {
        if (refreshListener != null) {
            refreshListener.onPullDown();
        }
    }

    @Override
    public void onPullUp() {
        if (refreshListener != null) {
            refreshListener.onPullUp();
        }
    }

    public void setData(QaListResponse response, boolean isLoadMore) {
        if (null == response) {
            // A missing response clears the screen only for a first page. A failed load-more keeps
            // the rows already shown.
            if (!isLoadMore) {
                mStatisticTv.setVisibility(GONE);
                setEmptyOrErrorView(true, false, getContext().getString(R.string.qa_list_empty));
            }
            return;
        }

        // For example, a total of 12 gives "12 <tab name> <title>". This reads
        // currentTabData.name, so setTabData must be called before a positive total arrives.
        if (response.totalQuestionNum > 0) {
            mStatisticTv.setVisibility(VISIBLE);
            mStatisticTv.setText(String.format("%s %s %s", response.totalQuestionNum,
                    currentTabData.name,
                    getContext().getString(R.string.qa_title))
            );
        } else {
            mStatisticTv.setVisibility(GONE);
        }

        List<MessageItemData> list = response.modelList;
        // An empty page shows the empty overlay only when not loading more. The header set above
        // is kept in either case.
        if (list == null || list.isEmpty()) {
            if (!isLoadMore) {
                setEmptyOrErrorView(true, false, getContext().getString(R.string.qa_list_empty));
            }
            return;
        }
        setEmptyOrErrorView(false, false, "");

        // isLoadMore is passed to the adapter, which decides how the page combines with the
        // existing rows.
        adapter.setData(response.modelList, isLoadMore);
    }

    /**
     * With show false, the whole overlay is hidden and the other arguments are ignored. With error
     * true, the error view appears with its hint unchanged. An empty hint keeps the empty view's
     * previous text.
     */
    public void setEmptyOrErrorView(boolean show, boolean error, String errorHint) {
        if (!show) {
            errorLayout.setVisibility(GONE);
            return;
        }

        errorLayout.setVisibility(VISIBLE);
        if (error) {
            errorView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        } else {
            errorView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(errorHint)) {
                emptyHintTv.setText(errorHint);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void setCompleteRefresh(String content) {
        mRefreshView.setRefreshComplete(content);
    }

    public void setRefreshListener(CoPullToRefreshView.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setRetryListener(OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setTabData(SmallTabView.SmallTabDto data) {
        this.currentTabData = data;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setCurrentKeywords(String currentKeywords) {
        this.currentKeywords = currentKeywords;
    }
}
