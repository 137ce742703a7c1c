package com.global.seller.center.business.message.component.messagepanel.dxextend.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.message.component.messagepanel.dxextend.ExtendItemSelectedListener;
import com.taobao.android.dinamicx.l;

import java.util.List;

/**
 * Contract the extend-tool tab host uses to drive one page: items, reload, keyword, selection mode
 * and listeners.
 */
public abstract class ImExtendToolBaseFragment extends Fragment {
    public abstract JSONArray getItems();

    public abstract void reload();

    public abstract void setData(List<JSONObject> data);

    public abstract void setSelectable(boolean selectable);

    public abstract void setKeyword(String keyword);

    public abstract void setRenderCallback(l callback);

    public abstract void setItemSelectedListener(ExtendItemSelectedListener listener);

    public abstract void clearSelection();
}
