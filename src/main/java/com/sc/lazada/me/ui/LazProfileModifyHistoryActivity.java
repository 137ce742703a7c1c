/*
 * Lists the UIBean fields passed in the "uiBeanList" extra and, when one is tapped, shows that
 * field's change records in a dialog. onCreate calls initViews and then loadFromIntent, which
 * builds the RecyclerView adapter. A tap goes through onItemClick to fetchModifyHistory, whose
 * success handler parses the "model" array into ModifyDetail items for showHistoryDialog. Nothing
 * is requested until a row is tapped.
 */
package com.sc.lazada.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.h;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.me.model.ModifyDetail;
import com.sc.lazada.me.model.ModifyHistoryListAdapter;
import com.sc.lazada.me.model.UIBean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 修改历史列表
 */
public class LazProfileModifyHistoryActivity extends AbsBaseActivity {
    public RecyclerView historyRecyclerView;
    public MultipleStatusView statusView;
    public List<UIBean> uiBeans;
    public ModifyHistoryListAdapter adapter;

    public static void start(Context context, List<UIBean> uiBeans) {
        Intent intent = new Intent(context, LazProfileModifyHistoryActivity.class);
        // The list is cast to Serializable so it can travel as an extra; a list type that does not
        // implement it fails at this cast.
        intent.putExtra("uiBeanList", (Serializable)uiBeans);
        context.startActivity(intent);
    }

    public final void loadFromIntent() {
        // If the extra is null or empty, no adapter is set and the list stays blank.
        List<UIBean> uiBeans = (List<UIBean>) getIntent().getSerializableExtra("uiBeanList");
        this.uiBeans = uiBeans;

        if(null == uiBeans || uiBeans.isEmpty()) return;

        // 设置列表
        setupList(uiBeans);
    }

    public final void setupList(List<UIBean> modifyItems) {
        // Each row click passes its UIBean to onItemClick.
        adapter = new ModifyHistoryListAdapter(this, modifyItems, (uiBean)-> {
            onItemClick(uiBean);
         });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecyclerView.setLayoutManager(linearLayoutManager);
        historyRecyclerView.setAdapter(adapter);
    }

    private void onItemClick(UIBean uiBean) {
        fetchModifyHistory(uiBean);
    }

    public final void initViews() {
        historyRecyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        // 多态布局
        statusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        // Retry only reads the intent extra again; it makes no network call.
        statusView.setOnRetryClickListener((view)-> onRetryClick(view));
    }

    private void onRetryClick(View v) {
        loadFromIntent();
    }

    public final void fetchModifyHistory(final UIBean uiBean) {
        showLazLoading();
        // The tapped field's fieldId is passed to h.k; both callbacks hide the loading indicator
        // before anything else.
        h.k(uiBean.fieldId, "100", "1", new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMessage, JSONObject data) {
                hideLazLoading();
                // A missing or empty "model" array shows the laz_profile_modify_history toast
                // instead of a dialog.
                List<ModifyDetail> list = data.optJSONArray("model") == null ? null : JSON.parseArray(data.optJSONArray("model").toString(), ModifyDetail.class);
                if(null == list || list.isEmpty()) {
                    ToastHelper.showToast(LazProfileModifyHistoryActivity.this,  getString(R.string.laz_profile_modify_history));
                    return;
                }

                showHistoryDialog(uiBean, list);
            }

            @Override
            public void onResponseError(String retCode, String retMessage, JSONObject errorInfo) {
                hideLazLoading();
                ToastHelper.showToast(LazProfileModifyHistoryActivity.this, retMessage);
            }
        });
    }

    public final void showHistoryDialog(UIBean uiBean, List<ModifyDetail> list){
        // The field label and the parsed records are handed to the dialog.
        com.microsoft.clarity.c30.c dialog = new com.microsoft.clarity.c30.c(this, uiBean.fieldLabel, list);
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before loadFromIntent, because setupList uses historyRecyclerView.
        setContentView(R.layout.activity_profile_modify_history);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        // 初始化视图
        initViews();
        // 加载数据
        loadFromIntent();
    }
}
