/*
 * Shows a vertical list of categories built from data held in the activity-scoped
 * ProductViewModel. When the view is created, it sets up a RecyclerView and adapter and asks the
 * view model to request category data. It then registers one forever-observer whose two handlers
 * each push a list into the adapter: recommended categories as they are, and recent categories
 * after conversion by toRecommendCategories. Because that observer is not tied to a lifecycle,
 * onDestroyView removes it.
 */
package com.sc.lazada.addproduct.revamppage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.sc.lazada.addproduct.AddProductResources.IdRes2;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes2;
import com.sc.lazada.addproduct.adapter.RecommendOrHistoryListAdapter;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.bean.RecommendCategory;
import com.sc.lazada.addproduct.mvvm.ProductViewModel;
import com.sc.lazada.addproduct.mvvm.SimpleObserver;

import java.util.ArrayList;
import java.util.List;

public class RecentlyOrRecommendCategoryFragment extends AbsBaseFragment {

    public static final String PARENT_CATEGORY_TYPE_KEY = "parentCategoryType";

    public RecyclerView categoryListView;

    public RecommendOrHistoryListAdapter categoryAdapter;

    public ProductViewModel productViewModel;
    private Observer mEventObserver;

    /**
     * Stores the type in the argument bundle under PARENT_CATEGORY_TYPE_KEY, so it is kept across
     * fragment recreation and can be read with getArguments.
     */
    public static RecentlyOrRecommendCategoryFragment newInstance(int parentCategoryType) {
        RecentlyOrRecommendCategoryFragment fragment = new RecentlyOrRecommendCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARENT_CATEGORY_TYPE_KEY, parentCategoryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps each Category to a RecommendCategory holding its path2Label() text and its value,
     * keeping the order. A null list yields an empty list, so this path never hands null to the
     * adapter.
     */
    public final List<RecommendCategory> toRecommendCategories(List<Category> categories) {
        if (categories == null) {
            return new ArrayList<>();
        }
        List<RecommendCategory> result = new ArrayList<>();
        for (int index = 0; index < categories.size(); index++) {
            RecommendCategory temp = new RecommendCategory();
            temp.label = categories.get(index).path2Label();
            temp.value = categories.get(index).value;
            result.add(temp);
        }
        return result;
    }

    public final void initData() {
        getArguments().getInt(PARENT_CATEGORY_TYPE_KEY);
        // The view model is scoped to the activity, so this fragment shares one instance with the
        // activity and any other fragment that asks for it there.
        productViewModel = ViewModelProviders.of(getActivity()).get(ProductViewModel.class);
        productViewModel.requestCategoryData(getActivity(), false);
        // observeForever keeps delivering even while the fragment is stopped, which is why the
        // returned observer is kept in mEventObserver for removal in onDestroyView.
        productViewModel.getLiveData().observeForever(mEventObserver = SimpleObserver.create()
                .addObserver(ProductViewModel.RECOMMEND_CATEGORY, new Observer<List<RecommendCategory>>() { //推荐类目
                    @Override
                    public void onChanged(List<RecommendCategory> data) {
                        categoryAdapter.setData(data);
                    }
                }).addObserver(ProductViewModel.RECENT_CATEGORY, new Observer<List<Category>>() { //最近选择的类目
            @Override
            public void onChanged(List<Category> data) {
                List<RecommendCategory> recommendCategories = toRecommendCategories(data);
                categoryAdapter.setData(recommendCategories);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Both fields are set only in initData; the null check keeps teardown from throwing if
        // they were never assigned.
        if (productViewModel != null && mEventObserver != null) {
            productViewModel.getLiveData().removeObserver(mEventObserver);
        }
        super.onDestroyView();
    }

    public final void initView(View view) {
        categoryListView = view.findViewById(IdRes2.history_category_list_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        categoryListView.setLayoutManager(mLayoutManager);
        categoryAdapter = new RecommendOrHistoryListAdapter(getContext());
        categoryListView.setAdapter(categoryAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_recommend_or_history, container, false);

        // Order matters: the handlers registered in initData call categoryAdapter.setData, so the
        // adapter built in initView must exist before any event is delivered.
        initView(view);
        initData();
        return view;
    }
}
