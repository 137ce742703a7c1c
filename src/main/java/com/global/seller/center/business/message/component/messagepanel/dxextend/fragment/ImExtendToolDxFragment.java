package com.global.seller.center.business.message.component.messagepanel.dxextend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.message.component.messagepanel.dxextend.ExtendItemSelectedListener;
import com.microsoft.clarity.n80.DXTemplateInfo;
import com.taobao.android.dinamicx.DXEngineConfig;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.l;

import java.util.ArrayList;
import java.util.List;

/**
 * An extend-tool page of the chat panel: a list of items (JSON objects), each drawn by the DinamicX
 * template getItemType(), loaded a page at a time by the page's presenter and filtered by a
 * keyword; the next page loads when the list is scrolled to its end. In selectable mode a tap picks
 * or drops a row, else it picks that row alone; getItems() gives the picked rows.
 */
public abstract class ImExtendToolDxFragment<P extends ImExtendToolDxFragment.Presenter> extends ImExtendToolBaseFragment {

    /** Loads one page of a tool's items; the answer comes to showPage or showError. */
    public interface Presenter {
        void query(String keyword, int pageNo);
    }

    /** The panel's data for this tool (filters its presenter may read). */
    public JSONObject extendData = new JSONObject();
    public P presenter;
    public l renderCallback;
    public ListView listView;
    public final List<JSONObject> data = new ArrayList<>();
    public final JSONArray selectedItems = new JSONArray();
    public boolean selectable;
    public String keyword;
    public int pageNo;
    public boolean hasMore;
    public boolean loading;
    public ExtendItemSelectedListener itemSelectedListener;

    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JSONObject item = data.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            CheckBox check = new CheckBox(parent.getContext());
            check.setChecked(selectedItems.contains(item));
            check.setClickable(false);
            check.setFocusable(false);
            check.setVisibility(selectable ? View.VISIBLE : View.GONE);
            row.addView(check);
            DXTemplateInfo template = new DXTemplateInfo();
            template.name = getItemType();
            DXRootView card = renderCallback.d(parent.getContext(), row, template).a_5;
            renderCallback.q(card, item);
            row.addView(card);
            return row;
        }
    };

    public abstract P createPresenter();

    /** The DinamicX template a row is drawn with. */
    public abstract String getItemType();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        presenter = createPresenter();
        initView(view);
        reload();
    }

    public void initData() {
        if (renderCallback == null) {
            renderCallback = new l(new DXEngineConfig.Builder("im").build());
        }
    }

    public void initView(View view) {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> pick(data.get(position)));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView list, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !loading) {
                    load(pageNo + 1);
                }
            }
        });
    }

    public final void load(int page) {
        // Before the view is made there is no presenter: the first load comes with the view.
        if (presenter != null) {
            loading = true;
            presenter.query(keyword, page);
        }
    }

    /** A page the presenter loaded: the first replaces the list, a later one is added to it. */
    public void showPage(int page, List<JSONObject> items, boolean more) {
        loading = false;
        pageNo = page;
        hasMore = more;
        if (page <= 1) {
            setData(items);
        } else {
            data.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    public void showError(String message) {
        loading = false;
        hasMore = false;
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void pick(JSONObject item) {
        if (!selectable) {
            selectedItems.clear();
            selectedItems.add(item);
        } else if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        adapter.notifyDataSetChanged();
        if (itemSelectedListener != null) {
            itemSelectedListener.onSelected();
        }
    }

    @Override
    public JSONArray getItems() {
        return selectedItems;
    }

    @Override
    public void reload() {
        load(1);
    }

    @Override
    public void setData(List<JSONObject> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selectedItems.retainAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        reload();
    }

    @Override
    public void setRenderCallback(l callback) {
        renderCallback = callback;
    }

    @Override
    public void setItemSelectedListener(ExtendItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void clearSelection() {
        selectedItems.clear();
        adapter.notifyDataSetChanged();
    }
}
