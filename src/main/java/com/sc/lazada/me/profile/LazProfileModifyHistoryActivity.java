/*
 * Lists the profile fields passed in by the caller and, when one is tapped, fetches that field's
 * change history and shows it in a dialog. newInstance serialises the list into the "uiBeanList"
 * extra. loadBeans reads it back and setupList binds it to a vertical RecyclerView whose item
 * clicks call loadHistory. The history request shows a loading indicator, then does one of three
 * things: it toasts the server message on error, toasts a fixed message when nothing comes back,
 * or opens ModifyHistoryDialog titled with the field label.
 */
package com.sc.lazada.me.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ProfileApi;

import com.alibaba.fastjson.JSON;
import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.sc.lazada.me.profile.adapters.ModifyHistoryListAdapter;
import com.sc.lazada.me.profile.model.ModifyDetail;
import com.sc.lazada.me.profile.view.UIBean;
import com.sc.lazada.me.profile.widget.ModifyHistoryDialog;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import toast.ToastUtils;

public class LazProfileModifyHistoryActivity extends AbsBaseActivity {
    public MultipleStatusView statusView;
    public RecyclerView recyclerView;

    public ModifyHistoryListAdapter adapter;
    public List<UIBean> uiBeans;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_modify_history);

        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        initViews();
        loadBeans();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        statusView = findViewById(R.id.multiple_status_view);
        // Retry only re-reads the intent extra and makes no network call.
        statusView.setOnRetryClickListener(v -> onRetry(v));
    }

    private void onRetry(View v) {
        loadBeans();
    }

    public static void newInstance(Context context, List<UIBean> uiBeans) {
        Intent intent = new Intent(context, LazProfileModifyHistoryActivity.class);
        // The cast throws ClassCastException if the given list type is not Serializable. The list
        // is read back in loadBeans.
        intent.putExtra("uiBeanList", (Serializable) uiBeans);
        context.startActivity(intent);
    }

    public final void loadBeans() {
        uiBeans = (List<UIBean>) getIntent().getSerializableExtra("uiBeanList");
        // A null or empty list leaves the RecyclerView without an adapter, so nothing is listed
        // and the status view is never changed.
        if (uiBeans != null && !uiBeans.isEmpty()) {
            setupList(uiBeans);
        }
    }

    public final void setupList(List<UIBean> uiBeans) {
        adapter = new ModifyHistoryListAdapter(this, uiBeans, (bean) -> onItemClick(bean));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(UIBean bean) {
        loadHistory(bean);
    }

    public final void loadHistory(UIBean bean) {
        showLazLoading();
        // Queries by the tapped bean's fieldId. The dialog opens only after this call returns.
        ProfileApi.queryModifyHistory(bean.fieldId, "100", "1", new AbsMtopListener() {
            @Override
            public void onResponseError(String ret, String retMsg, JSONObject data) {
                hideLazLoading();
                ToastUtils.showToast(LazProfileModifyHistoryActivity.this, retMsg);
            }

            @Override
            public void onResponseSuccess(String ret, String retMsg, JSONObject data) {
                hideLazLoading();
                // A response without a "model" array makes array null, which is treated as an
                // empty history.
                JSONArray array = data.optJSONArray("model");
                List<ModifyDetail> details = array == null ? null : JSON.parseArray(array.toString(), ModifyDetail.class);
                // A null or empty result shows a fixed toast instead of an empty dialog.
                if (details == null || details.isEmpty()) {
                    ToastUtils.showToast(LazProfileModifyHistoryActivity.this, getString(R.string.laz_profile_modify_history));
                } else {
                    showHistoryDialog(bean, details);
                }
            }
        });
    }

    public final void showHistoryDialog(UIBean bean, List<ModifyDetail> history) {
        // The dialog title is the tapped field's label, and its rows are the parsed ModifyDetail
        // entries.
        ModifyHistoryDialog dialog = new ModifyHistoryDialog(this, bean.fieldLabel, history);
        dialog.show();
    }
}
