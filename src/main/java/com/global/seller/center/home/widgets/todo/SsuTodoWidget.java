package com.global.seller.center.home.widgets.todo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.gg.c;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class SsuTodoWidget extends BaseSsuWidget {
    /**
     * Static, so the string is resolved once from the application context when the class is
     * initialised. The trailing newline puts the first numbered reason on its own line.
     */
    public static final String rejectReasonPrefix = EnvironmentHelper.getContext().getString(HomeResources.String.ssu_account_verification_unsuccess_due_to_reaseon) + "\n";
    public SsuTodoListAdapter adapter;
    public TextView statusText;
    public RecyclerView todoList;
    public SsuPluginEntity pluginEntity;
    /**
     * Set only when renderTodos has shown inline plugin data; the next loadData reads it and
     * clears it.
     */
    public boolean skipLoad = false;

    public SsuTodoWidget(Context context, WidgetClickListener clickListener) {
        super(context, "SsuTodoWidget", clickListener);
    }

    public SsuTodoWidget(Context context, String name, WidgetClickListener clickListener) {
        super(context, name, clickListener);
    }

    @Override
    public boolean loadData(boolean isPullRefresh) {
        // This is a one-shot skip: the flag is cleared and false is returned, so only the first
        // load after an inline render is skipped.
        if (skipLoad) {
            skipLoad = false;
            return false;
        }
        loadFromPlugin();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup parent) {
        mRoot = inflater.inflate(HomeResources.Layout.layout_ssu_todo, parent, false);
        super.onCreateView(inflater, parent);
        if (!EventBus.f().o(this)) {
            EventBus.f().v(this);
        }
        todoList = mRoot.findViewById(HomeResources.Id.ssu_todo_list_view);
        statusText = mRoot.findViewById(HomeResources.Id.ssu_todo_title);

        adapter = new SsuTodoListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        todoList.setLayoutManager(layoutManager);
        todoList.setAdapter(adapter);
        // This passes an empty URL, which requestTodos returns from at once, so no request is made
        // while the view is created.
        loadDefaultTodos();

        return mRoot;
    }

    public final void loadDefaultTodos() {
        requestTodos("");
    }

    public final void loadFromPlugin() {
        // Without a plugin entity and its api nothing is requested and the current rows stay.
        if (pluginEntity != null && pluginEntity.api != null) {
            requestTodos(pluginEntity.api.name);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.f().o(this)) {
            EventBus.f().A(this);
        }
        super.onDestroy();
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        // The entity is stored even when null, so a later loadFromPlugin then does nothing.
        this.pluginEntity = pluginEntity;
        if (pluginEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(pluginEntity.data)) {
            // Malformed JSON is caught and ignored, leaving the widget as it was.
            try {
                JSONObject data = new JSONObject(pluginEntity.data);
                renderTodos(true, data);
            } catch (Exception e) {

            }
        }
    }

    public final void renderTodos(boolean immediately, JSONObject data) {
        if (data == null) {
            loadFromPlugin();
            return;
        }
        // For reasons ["a","b"] and statusTips "t", the text is the prefix followed by
        // "1.a\n2.b\nt".
        StringBuilder reasonBuilder = new StringBuilder();
        if (!data.isNull("rejectedReasons")) {
            JSONArray rejectedReasonArray = data.optJSONArray("rejectedReasons");
            if (rejectedReasonArray != null && rejectedReasonArray.length() > 0) {
                reasonBuilder.append(rejectReasonPrefix);
                for (int i = 0; i < rejectedReasonArray.length(); i++) {
                    String reason = rejectedReasonArray.optString(i);
                    reasonBuilder.append(i + 1).append(".").append(reason).append("\n");
                }
            }
        }

        if (!data.isNull("statusTips")) {
            reasonBuilder.append(data.optString("statusTips"));
        }
        statusText.setText(reasonBuilder.toString());
        if (data.isNull("todoDTOS") || data.optJSONArray("todoDTOS") == null) {
            loadFromPlugin();
            return;
        }
        List<SsuTodoModel> todos = new ArrayList<>();
        JSONArray todoDTOS = data.optJSONArray("todoDTOS");
        for (int i = 0; i < todoDTOS.length(); i++) {
            JSONObject todo = todoDTOS.optJSONObject(i);
            if (todo != null) {
                // Each non-null object is converted to SsuTodoModel by fastjson from its JSON
                // text; entries that are not objects are skipped.
                SsuTodoModel ssuTodoModel = JSON.parseObject(todo.toString(), SsuTodoModel.class);
                todos.add(ssuTodoModel);
            }
        }
        if (todos.isEmpty()) {
            if (immediately) {
                loadFromPlugin();
            }
            return;
        }
        // Plugin data was rendered directly, so the next loadData call is skipped
        if (immediately) {
            skipLoad = true;
        }
        adapter.setDatas(todos);
    }

    public final void requestTodos(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The listener's callbacks handle the outcome of NetUtil.r for this url.
        NetUtil.r(url, null, false, new AbsMtopListener() {
            @Override
            public void onResponseError(String code, String msg, JSONObject object) {
                // Both callbacks call notifyTaskFinished first, on error as well as success.
                notifyTaskFinished();
                setPluginEntity(pluginEntity);
                if (object == null) {
                    // A toast is shown only when the error carries no response object.
                    ToastHelper.showToast(SsuTodoWidget.this.context, msg);
                }
            }

            @Override
            public void onResponseSuccess(String code, String msg, JSONObject object) {
                notifyTaskFinished();
                if (object == null || object.isNull("data")) {
                    setPluginEntity(pluginEntity);
                    return;
                }
                JSONObject data = object.optJSONObject("data");
                if (data == null || data.isNull("todoDTOS")) {
                    return;
                }
                renderTodos(false, data);

            }
        });
    }

    /**
     * Any c event triggers a fresh request from the plugin API, whatever the event holds.
     */
    @Subscribe
    public void onRefreshHeadEvent(c pe) {
        loadFromPlugin();
    }

}
