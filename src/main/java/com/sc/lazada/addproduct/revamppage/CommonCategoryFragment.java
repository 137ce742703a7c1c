/*
 * Shows the child categories of the parent chosen in CategorySelectActivity. The fragment pulls
 * the activity's ProductViewModel, so it shares that ViewModel with the activity and sees the same
 * LiveData. onCreateView builds the list and then registers an observer for the sub-category key,
 * which pushes each new list straight into the adapter. onDestroyView unregisters that observer,
 * so each view has exactly one observer for its lifetime.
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
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.adapter.PlCommonCategoryListAdapter;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.mvvm.ProductViewModel;
import com.sc.lazada.addproduct.mvvm.SimpleObserver;

import java.util.List;

public class CommonCategoryFragment extends AbsBaseFragment implements AbsListAdapter.OnClickItemListener<Category> {

    public RecyclerView listView;
    public PlCommonCategoryListAdapter listAdapter;
    public ProductViewModel viewModel;
    /**
     * Holds the observer registered in initData so onDestroyView can remove it from the shared
     * LiveData.
     */
    private Observer mEventObserver;

    public static CommonCategoryFragment newInstance(int parentCategoryType) {
        CommonCategoryFragment fragment = new CommonCategoryFragment();
        Bundle args = new Bundle();
        // Stored in the arguments Bundle so the value survives the fragment being recreated by the
        // FragmentManager.
        args.putInt("parentCategoryType", parentCategoryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(AddProductResources.LayoutRes.fragment_common_category_list, container, false);
        initView(root);
        // initView must come first, because the observer registered in initData writes into
        // listAdapter.
        initData();
        return root;
    }

    public final void initView(View root) {
        listView = root.findViewById(AddProductResources.IdRes.common_category_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new PlCommonCategoryListAdapter(getContext());
        listAdapter.setOnClickItemListener(this);
        listView.setAdapter(listAdapter);
    }

    public final void initData() {
        // getActivity() rather than this is the scope, so the instance is the one
        // CategorySelectActivity created and requests categories on.
        viewModel = ViewModelProviders.of(getActivity()).get(ProductViewModel.class);
        viewModel.init(getActivity(), false);
        // A new observer is registered every time onCreateView runs and is removed with that view.
        viewModel.getLiveData().observeForever(mEventObserver = SimpleObserver.create().addObserver(ProductViewModel.KEY_SUB_CATEGORY_LIST, new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {
                // Replaces the list contents with each sub-category update; the list passed in is
                // used as is.
                listAdapter.setData(categories);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Pairs with the observeForever call in initData; without this, every recreated view would
        // add another observer still bound to an old adapter.
        if (viewModel != null && mEventObserver != null) {
            viewModel.getLiveData().removeObserver(mEventObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void clickItem(int position, Category item) {

    }
}
