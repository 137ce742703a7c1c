package com.global.seller.center.business.message.component.messagepanel.dxextend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.message.component.messagepanel.dxextend.ExtendItemSelectedListener;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.taobao.android.dinamicx.l;

import java.util.ArrayList;
import java.util.List;

/**
 * An extend-tool page made of tabs, one extend-tool page each (a subclass fills fragments and binds
 * them to the tab row in initView). The picked items are those of the page shown; a keyword, the
 * selection mode and the renderer go to every page.
 */
public class ImExtendToolDxTabFragment extends ImExtendToolBaseFragment {
    public CommonTabLayout tabHelper;
    public ViewPager viewPager;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public ExtendItemSelectedListener itemSelectedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tabHelper = new CommonTabLayout(inflater.getContext());
        root.addView(tabHelper);
        viewPager = new ViewPager(inflater.getContext());
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void initView(View view) {
    }

    private List<ImExtendToolBaseFragment> pages() {
        List<ImExtendToolBaseFragment> pages = new ArrayList<>();
        for (Fragment fragment : fragments) {
            pages.add((ImExtendToolBaseFragment) fragment);
        }
        return pages;
    }

    private ImExtendToolBaseFragment currentPage() {
        return fragments.isEmpty() ? null : (ImExtendToolBaseFragment) fragments.get(viewPager.getCurrentItem());
    }

    @Override
    public JSONArray getItems() {
        ImExtendToolBaseFragment page = currentPage();
        return page == null ? new JSONArray() : page.getItems();
    }

    @Override
    public void reload() {
        for (ImExtendToolBaseFragment page : pages()) {
            page.reload();
        }
    }

    @Override
    public void setData(List<JSONObject> data) {
        ImExtendToolBaseFragment page = currentPage();
        if (page != null) {
            page.setData(data);
        }
    }

    @Override
    public void setSelectable(boolean selectable) {
        for (ImExtendToolBaseFragment page : pages()) {
            page.setSelectable(selectable);
        }
    }

    @Override
    public void setKeyword(String keyword) {
        for (ImExtendToolBaseFragment page : pages()) {
            page.setKeyword(keyword);
        }
    }

    @Override
    public void setRenderCallback(l callback) {
        for (ImExtendToolBaseFragment page : pages()) {
            page.setRenderCallback(callback);
        }
    }

    @Override
    public void setItemSelectedListener(ExtendItemSelectedListener listener) {
        itemSelectedListener = listener;
        for (ImExtendToolBaseFragment page : pages()) {
            page.setItemSelectedListener(listener);
        }
    }

    @Override
    public void clearSelection() {
        for (ImExtendToolBaseFragment page : pages()) {
            page.clearSelection();
        }
    }
}
