/*
 * Runs a question-and-answer screen with a search box, a status tab chooser and a paged list, and
 * hands data requests to a presenter. onCreateView inflates and wires the views, registers this
 * fragment for local events, then initData builds the presenter, asks for config and applies any
 * tabs already returned by l.a().e(). Choosing a tab, searching, pulling, resuming and local event
 * 37 all go through requestQaList, which keeps currentPage and sends keywords, status and page to
 * the presenter. Results come back through renderList, config comes back through obtainConfig, and
 * a config error is shown by showErrorView on the fragment's own error layout.
 */
package com.zalnotra.msg.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.tabs.SmallTabView;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.kit.widget.SingleChooserView;
import com.zalnotra.msg.ui.activity.IQnaView;
import com.zalnotra.msg.ui.dto.QaListResponse;
import com.zalnotra.msg.ui.dto.QnaConfigData;
import com.zalnotra.msg.ui.presenter.IQnaPresenter;
import com.zalnotra.msg.ui.presenter.QnaPresenter;
import com.zalnotra.msg.ui.view.QaMessageListView;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.qi.a;
import com.sc.lazada.R;
import com.microsoft.clarity.wx.l;
import com.taobao.message.common.code.Code;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class QARevampFragment extends BaseChildMessageFragment implements IQnaView, CoPullToRefreshView.OnRefreshListener, TextView.OnEditorActionListener, View.OnClickListener,
        ILocalEventCallback, SingleChooserView.SingleChooseListener {

    private EditText searchView;
    private SingleChooserView smallTabView;
    private QaMessageListView messageListView;
    private View searchBt;
    private IQnaPresenter qnaPresenter;
    private ViewGroup errorLayout;
    private ViewGroup errorView;
    private ViewGroup emptyView;
    private View errorRetryBt;
    private TextView emptyHintTv;
    private TextView errorHintTv;

    /**
     * One-based page counter: load-more raises it, every other request resets it to 1, a failed
     * load-more lowers it again, and a successful response replaces it with its pageNo.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    /**
     * Stays null until chooseItem runs; while null, requests send an empty status.
     */
    private SmallTabView.SmallTabDto currentTab;
    /**
     * A null or empty list leaves the chooser unchanged; otherwise each tab's own select flag is
     * passed along, and then the first item is selected.
     */
    private void handleTabByConfig(List<SmallTabView.SmallTabDto> data) {
        if (data == null || data.isEmpty()) return;
        List<SingleChooserView.SingleItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            items.add(new SingleChooserView.SingleItem(data.get(i).name, data.get(i), data.get(i).select));
        }
        smallTabView.setChooseData(items);
        smallTabView.setSelectItem(0);
    }

    private void initData() {
        // The view is attached to the presenter before the config request is made.
        qnaPresenter = new QnaPresenter();
        qnaPresenter.setViewInterface(this);
        qnaPresenter.requestQaConfig();
        // Tabs from l.a().e() are applied at once; obtainConfig rebuilds them when fresh config
        // arrives.
        handleTabByConfig(l.a().e());

    }


    private void initView(View view){
        searchView = view.findViewById(R.id.qna_search_edit);
        smallTabView = view.findViewById(R.id.qna_small_tab_chooser);
        smallTabView.setChooseItemListener(this);
        searchBt = view.findViewById(R.id.qna_search_bt);
        searchView.setOnEditorActionListener(this);
        messageListView = view.findViewById(R.id.qna_message_list_view);
        messageListView.setRefreshListener(this);
        errorLayout = view.findViewById(R.id.qna_message_list_error_layout);
        errorView = view.findViewById(R.id.error_view);
        emptyView = view.findViewById(R.id.empty_view);
        errorRetryBt = view.findViewById(R.id.error_retry_view);
        emptyHintTv = emptyView.findViewById(R.id.status_hint_content);
        errorHintTv = errorView.findViewById(R.id.status_hint_content);

        // List retry reloads the list from page 1, while the error-layout retry asks for config
        // again.
        messageListView.setRetryListener(view1 -> {
            requestQaList(false);
        });
        errorRetryBt.setOnClickListener(view1 -> {
            qnaPresenter.requestQaConfig();
        });

        searchBt.setOnClickListener(view1 -> {
            requestQaList(false);
        });
        errorView.setOnClickListener(this);
        emptyView.setOnClickListener(this);

    }


    @Override
    public void chooseItem(int position, SingleChooserView.SingleItem item) {
        // A new tab restarts the list from page 1 with that tab's value as the status.
        currentTab = (SmallTabView.SmallTabDto) item.itemObj;
        messageListView.setTabData(currentTab);
        requestQaList(false);
    }

    @Override
    public void obtainConfig(QnaConfigData data) {
        // A null config is ignored, so any error layout stays visible.
        if (data == null) return;
        setEmptyOrErrorView(false, false, null);
        l.a().f(data);
        handleTabByConfig(data.getTabs());
    }

    ///////////////////////////
    /////// fragment life cycle


    @Override
    public String getEventType() {
        return "qna_list";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because handleTabByConfig writes to smallTabView.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_qna_home, container, false);
        initView(view);
        // Registration here is paired with unregistration in onDestroy.
        a.b().h(this);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so returning to the screen fetches the list again.
        requestQaList(false);
    }

    @Override
    public void onDestroy() {
        a.b().i(this);
        super.onDestroy();
    }


    @Override
    public void onPullDown() {
        // Pull-down reloads page 1 and pull-up asks for the next page; both dispatch
        // "refresh_list".
        requestQaList(false);
        dispatchEvent("refresh_list");
    }

    @Override
    public void onPullUp() {
        requestQaList(true);
        dispatchEvent("refresh_list");
    }



    ///////////////////////////////
    /////////////////// view click
    @Override
    public void onClick(View view) {

    }


    //////////////////////////////
    ///////////////// edit action
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action triggers a page-1 search, and returning false leaves the event to
        // the editor's default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            requestQaList(false);
        }
        return false;
    }

    ///////////////////////////////
    ////////////////////// qna view



    private void requestQaList(boolean isLoadMore){
        // Example: on page 2 a load-more sends page 3, while any other request sends page 1.
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        // The current search text and tab status are also handed to the list view, so its state
        // matches the request.
        String keywords = searchView.getText().toString();
        String status = currentTab != null ? currentTab.value : "";
        messageListView.setCurrentStatus(status);
        messageListView.setCurrentKeywords(keywords);
        qnaPresenter.searchQaList(keywords, status, currentPage, pageSize, isLoadMore, this);
    }



    @Override
    public void renderList(boolean success, QaListResponse qaListResponse, String message, boolean isLoadMore) {
        // The refresh indicator ends first, whatever the outcome.
        messageListView.setCompleteRefresh("");
        if (success) {
            messageListView.setData(qaListResponse, isLoadMore);
            if (qaListResponse != null) {
                // Adopting the response's pageNo means the next load-more counts on from the page
                // that was actually returned.
                currentPage = qaListResponse.pageNo;
            }
        } else {
            // A failed load-more undoes the increment, taking 3 back to 2, and only shows a toast;
            // a failed page-1 request shows the list view's error state.
            if (isLoadMore) {
                currentPage--;
                com.microsoft.clarity.rl.TipHelper.showToast(getContext(), message);
            } else {
                messageListView.setEmptyOrErrorView(true, true, message);
            }
        }
    }



    ///////////////////////////////////////
    ////////////////////// empty error view


    private void setEmptyOrErrorView(boolean isVisible, boolean isError, String errorHint) {
        // Hiding removes the whole layout; when showing, one of the two views is chosen, and its
        // hint text changes only for a non-empty hint, so otherwise the old text stays.
        if (!isVisible) {
            errorLayout.setVisibility(View.GONE);
            return;
        }
        errorLayout.setVisibility(View.VISIBLE);
        if (isError) {
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorHint)) {
                errorHintTv.setText(errorHint);
            }
        } else {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(errorHint)) {
                emptyHintTv.setText(errorHint);
            }
        }
    }

    @Override
    public void showErrorView(String errorHint) {
        setEmptyOrErrorView(true, true, errorHint);

    }

    @Override
    public String getUTPageName() {
        return "Page_Qna";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.yx.a.i_3;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The custom page event is sent only when the fragment becomes visible, not when it is
        // hidden.
        if (isVisibleToUser) {
            UTTrackUtil.commitCustomEvent("Page_Qna", "Page_Qna");
        }
    }

    public static QARevampFragment newInstance() {
        return new QARevampFragment();
    }

    public static QARevampFragment newInstance(String identifier) {
        Bundle args = new Bundle();
        QARevampFragment fragment = new QARevampFragment();
        args.putString("identifier", identifier);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The code is stored with putSerializable next to the identifier.
     */
    public static QARevampFragment newInstance(String identifier, Code code) {
        Bundle args = new Bundle();
        QARevampFragment fragment = new QARevampFragment();
        args.putString("identifier", identifier);
        args.putSerializable("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEvent(LocalMessage localMessage) {
        // Null messages are ignored; only type 37 triggers a page-1 reload.
        if (localMessage == null) return;
        if(localMessage.getType()== 37){
            requestQaList(false);
        }
    }
}
