/*
 * Shows a two-pane category picker: a list of parent entries on the left and a container on the
 * right holding two hidden fragments, only one of which is shown at a time. onCreate builds the
 * views and fragments first. initData then gets the activity-scoped ProductViewModel, which the
 * fragments also fetch through their activity, so all three share one instance and its LiveData.
 * Root categories arriving on that LiveData become parent entries in the adapter. Each parent tap
 * goes through clickItem, which asks the ViewModel for data and switches the visible fragment.
 */
package com.sc.lazada.addproduct.revamppage;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.microsoft.clarity.ef.c;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.adapter.CategoryParentListAdapter;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.bean.ParentCategory;
import com.sc.lazada.addproduct.mvvm.ProductViewModel;
import com.sc.lazada.addproduct.mvvm.SimpleObserver;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectActivity extends AbsBaseActivity implements AbsListAdapter.OnClickItemListener<ParentCategory> {

    /**
     * 标题栏
     */
    public GravityCenterTitleBar titleBar;
    /**
     * 父类目列表
     */
    public RecyclerView parentListView;
    /**
     * Adapter for the left-hand list; starts with the recommend and history entries and later
     * receives the root categories.
     */
    public CategoryParentListAdapter parentListAdapter;
    /**
     * 子类目布局容器
     */
    public FrameLayout subContainer;
    /**
     * 推荐类目或历史类目列表
     */
    public RecentlyOrRecommendCategoryFragment recentFragment;
    /**
     * 类目列表
     */
    public CommonCategoryFragment commonFragment;
    /**
     * 输入的产品名称
     */
    public String inputProductName;
    public ProductViewModel viewModel;
    /**
     * Kept so onDestroy can unregister the observer that initData registers with observeForever.
     */
    private Observer mEventObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(AddProductResources.LayoutRes.activity_select_category);
        // initView must run before initData, because initData ends with clickItem, which calls
        // switchFragment on the fragments created in initView.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregistering here matters because observeForever is not tied to the lifecycle, so the
        // observer would otherwise keep the activity and adapter reachable after destruction.
        if (viewModel != null && mEventObserver != null) {
            viewModel.getLiveData().removeObserver(mEventObserver);
        }
        super.onDestroy();
    }

    public final void initView() {
        titleBar = findViewById(AddProductResources.IdRes.title_bar);
        c searchAction = new c(AddProductResources.DrawableRes.product_listing_search);
        searchAction.setOnClickListener(view -> {
        });
        titleBar.addRightAction(searchAction);

        parentListView = findViewById(AddProductResources.IdRes.category_parent_list);
        parentListView.setLayoutManager(new LinearLayoutManager(this));
        parentListAdapter = new CategoryParentListAdapter(this);
        parentListView.setAdapter(parentListAdapter);

        // 准备 Fragment
        subContainer = findViewById(AddProductResources.IdRes.category_sub_container);
        // The factory arguments match the parentType values used below: 1 for the recommend entry
        // and 0 for root categories.
        this.recentFragment = RecentlyOrRecommendCategoryFragment.newInstance(1);
        this.commonFragment = CommonCategoryFragment.newInstance(0);
        // After recreation the FragmentManager restores earlier fragments into the sub container;
        // removing them keeps only the two new instances added below, so old copies do not stack
        // under them.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == AddProductResources.IdRes.category_sub_container) {
                getSupportFragmentManager().beginTransaction().remove(restored).commitAllowingStateLoss();
            }
        }
        // Both fragments start hidden, and switchFragment later shows exactly one.
        // commitAllowingStateLoss lets these commits go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().add(AddProductResources.IdRes.category_sub_container, recentFragment).hide(recentFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(AddProductResources.IdRes.category_sub_container, commonFragment).hide(commonFragment).commitAllowingStateLoss();

        // The list starts with two fixed entries, recommend at index 0 (type 1, preselected) and
        // history at index 1 (type 2), before any root categories arrive.
        List<ParentCategory> parentCategories = new ArrayList<>();
        ParentCategory recommendParent = new ParentCategory();
        recommendParent.parentType = 1;
        recommendParent.selected = true;
        recommendParent.name = getString(AddProductResources.StringRes.product_listing_category_recommend);
        parentCategories.add(recommendParent);

        ParentCategory historyParent = new ParentCategory();
        historyParent.parentType = 2;
        historyParent.name = getString(AddProductResources.StringRes.product_listing_category_history);
        parentCategories.add(historyParent);

        parentListAdapter.setData(parentCategories);
        parentListAdapter.setOnClickItemListener(this);
    }

    public final void initData() {
        // Null when the launching intent carries no such extra.
        inputProductName = getIntent().getStringExtra("input_product_name");

        // Scoped to this activity, so CommonCategoryFragment, which calls
        // ViewModelProviders.of(getActivity()), receives this same instance.
        viewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        viewModel.init(this, false);
        // observeForever delivers updates whatever the activity's lifecycle state is, until
        // onDestroy removes it. Each root category is copied into a type-0 ParentCategory.
        viewModel.getLiveData().observeForever(mEventObserver = SimpleObserver.create().addObserver(ProductViewModel.KEY_ROOT_CATEGORY_LIST, new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {
                List<ParentCategory> parentCategories = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    Category category = categories.get(i);
                    ParentCategory parentCategory = new ParentCategory();
                    parentCategory.parentType = 0;
                    parentCategory.id = category.id;
                    parentCategory.leaf = category.leaf;
                    parentCategory.label = category.label;
                    parentCategory.name = category.name;
                    parentCategory.spell = category.spell;
                    parentCategory.path = category.path;
                    parentCategory.idpath = category.idpath;
                    parentCategory.active = category.active;
                    parentCategory.value = category.value;
                    parentCategories.add(parentCategory);
                }
                // The type-0 list is passed with a true flag; what the flag changes about the
                // existing recommend and history entries is decided by the adapter.
                parentListAdapter.setData(parentCategories, true);
            }
        }));

        // The only request made with a true third argument; every request made later from
        // clickItem passes false.
        viewModel.requestCategories("", 0, true);

        // 默认选中推荐类目
        ParentCategory recommendParent = new ParentCategory();
        recommendParent.parentType = 1;
        // clickItem only reads parentType in the recommend branch, so a bare entry with type 1 is
        // enough; position 0 matches the recommend row.
        clickItem(0, recommendParent);
    }

    /**
     * true shows the category list fragment and hides the recent one; false does the reverse. Each
     * call is one transaction, so exactly one of the two is visible afterwards.
     */
    public final void switchFragment(boolean commonCategory) {
        if (commonCategory) {
            getSupportFragmentManager().beginTransaction().hide(recentFragment).show(commonFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().hide(commonFragment).show(recentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void clickItem(int position, ParentCategory item) {
        // Types 1 and 2 both show the recommend/history fragment but ask for different data; any
        // other type, such as 0 for root categories, loads children by the item's id and shows the
        // category list fragment.
        if (ParentCategory.isRecommend(item.parentType)) {
            // 展示推荐或历史类目 Fragment
            viewModel.requestRecommendCategories("mobile", "", item.parentType);
            switchFragment(false);
        } else if (ParentCategory.isHistory(item.parentType)) {
            // 展示推荐或历史类目 Fragment
            viewModel.requestCategories(item.id + "", item.parentType, false);
            switchFragment(false);
        } else {
            // 展示类目选择 Fragment
            viewModel.requestCategories(item.id + "", item.parentType, false);
            switchFragment(true);
        }
    }
}
