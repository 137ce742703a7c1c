/*
 * Lets the user report a question by picking a reason from a list and submitting it. onCreate runs
 * initView and then initData: initView builds the list, its adapter and the submit button, and
 * initData reads the question id from the intent and loads the reason list from l.a().b() into the
 * adapter. A submit click checks the selection and hands it to QnaPresenter with this activity as
 * the callback. afterAbuse then either returns the question id to the caller and closes, or shows
 * the error message.
 */
package com.zalnotra.msg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.zalnotra.msg.ui.presenter.QnaPresenter;
import com.zalnotra.msg.ui.view.adapter.QaReportListAdapter;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.wx.l;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public class QAReportActivity extends AbsBaseActivity implements View.OnClickListener, IQnaAbuseCallback {
    public RecyclerView reportList;
    public CoPullToRefreshView refreshView;
    public QaReportListAdapter adapter;
    public QnaPresenter presenter;
    public TextView submitButton;
    public String questionId;

    /**
     * Passed to setResult in place of RESULT_OK, so the calling screen must compare the result
     * code against 153.
     */
    public static final int RESULT_CODE = 153;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_qa_report);
        // initView must run before initData, because initData calls adapter.setData and the
        // adapter is only created in initView.
        initView();
        initData();
    }

    public final void initData() {
        questionId = getIntent().getStringExtra("question_id");
        if (TextUtils.isEmpty(questionId)) {
            ToastHelper.showToast(this, getString(R.string.qa_detail_miss_question));
            // finish() only schedules the close and does not return, so the presenter and the
            // adapter data below are still set up with the empty id.
            finish();
        }

        presenter = new QnaPresenter();
        adapter.setData(l.a().b());
    }

    public final void initView() {
        reportList = (RecyclerView) findViewById(R.id.qa_report_list);
        refreshView = (CoPullToRefreshView) findViewById(R.id.qa_report_refresh_view);
        submitButton = (TextView) findViewById(R.id.qa_report_submit_bt);

        reportList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QaReportListAdapter(this);
        reportList.setAdapter(adapter);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            if (adapter != null && adapter.getSelectedItem() != null) {
                // The free-text "other" reason must not be empty; any other reason can be sent
                // without text.
                if (adapter.getSelectedItem().isOtherItem() && TextUtils.isEmpty(adapter.getSelectedOtherReason())) {
                    ToastHelper.showToast(this, getString(R.string.qa_detail_abuse_select_other_empty));
                    return;
                }

                // Passing this as the callback makes the presenter report the outcome through
                // afterAbuse.
                presenter.doReport(questionId, adapter.getSelectedItem().type, adapter.getSelectedOtherReason(), this);
            } else {
                ToastHelper.showToast(this, getString(R.string.qa_detail_abuse_select_empty));
            }
        }
    }

    @Override
    public void afterAbuse(boolean success, boolean abuseResponse, String message) {
        // A toast alone does not count as success; the request and the abuse response must both
        // succeed, otherwise the server message is appended to the generic error text.
        if (success && abuseResponse) {
            ToastHelper.showToast(this, getString(R.string.qa_detail_abuse_success));
            Intent intent = new Intent();
            // The question id is handed back so the caller can tell which question was reported.
            intent.putExtra("question_id", questionId);
            setResult(RESULT_CODE, intent);
            finish();
        } else {
            ToastHelper.showToast(this, getString(R.string.qa_detail_answer_error) + message);
        }
    }
}
