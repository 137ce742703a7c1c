/*
 * Shows matching template products for a product title and category in a bottom sheet, where the
 * seller can view or copy one. onCreate reads the title and category from the arguments,
 * onCreateView builds the views and then the data, and later pages arrive from the presenter
 * through obtainTemplateList or obtainTemplateListError. Row clicks come back to this class, which
 * forwards the product id to the listener from setClickListener and closes the sheet. The page
 * field is shared by loadTemplates and the error callback so a failed page can be asked for again.
 * Showing the sheet and each click send a tracking event.
 */
package com.sc.lazada.addproduct.jumpstart;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.l00.d2;
import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.jumpstart.data.JumpStartProductListAdapter;
import com.sc.lazada.addproduct.jumpstart.dto.JumpStartProductItemInfo;
import com.sc.lazada.addproduct.jumpstart.dto.JumpStartTemplateListResponse;
import com.sc.lazada.addproduct.jumpstart.presenter.JumpStartPresenter;
import com.sc.lazada.addproduct.jumpstart.view.IJumpStartView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JumpStartBottomDialog extends BottomSheetDialogFragment implements View.OnClickListener, IJumpStartView,
    CoPullToRefreshView.OnRefreshListener, JumpStartProductListAdapter.JumpStartProductItemClickListener {

  public String title;
  public Category category;
  public JumpStartProductListAdapter productAdapter;
  public JumpStartProductListAdapter.JumpStartProductItemClickListener clickListener;
  public JumpStartPresenter presenter;
  public CoPullToRefreshView refreshView;
  public RecyclerView productList;
  public View closeButton;
  /**
   * Last page requested; 1 is the first page, and a load-more raises it before the request is
   * sent.
   */
  public int page = 1;
  public View addWithoutMatchButton;

  /** 发起翻页请求 */
  public final void loadTemplates(boolean loadMore) {
    // A fresh load resets to page 1, while a load-more asks for the next page, e.g. from 2 to 3.
    // Needs the presenter from initData and a non-null category, whose idpath and id go to the
    // presenter with the title.
    if (loadMore) {
      page++;
    } else {
      page = 1;
    }

    presenter.loadTemplates(title, category.idpath, category.id, page, loadMore);
  }

  /** 点击复制发布 */
  @Override
  public void clickCopy(String productId) {
    // The outer listener gets the product id first and the sheet closes; the tracking event below
    // is sent in either case.
    if (clickListener != null) {
      clickListener.clickCopy(productId);
      dismiss();
    }

    Map<String, String> params = new HashMap<>();
    params.put("spm", d2.U0);
    if (null != category) {
      params.put("cate_id", "" + category.id);
    }
    UTTrackUtil.commitClickEvent("Page_Product_Listing", "page_product_listing_jump_start_dialog_copy_click", params);
  }

  @Override
  public void clickViewDetail(String productId) {
    if (clickListener != null) {
      clickListener.clickViewDetail(productId);
      dismiss();
    }

    Map<String, String> params = new HashMap<>();
    params.put("spm", d2.T0);
    if (null != category) {
      params.put("cate_id", "" + category.id);
    }
    UTTrackUtil.commitClickEvent("Page_Product_Listing", "page_product_listing_jump_start_dialog_view_click", params);
  }

  /** 初始化数据 */
  public final void initData() {
    // Without a category there is nothing to match against, so the user is asked to pick one and
    // the sheet is dismissed.
    if (category == null) {
      ToastHelper.showToast(getContext(), getString(AddProductResources.StringRes.product_jump_start_select_cat_first));
      dismiss();
    }

    // Matches already fetched by the caller come in the arguments and are shown at once, so the
    // first page needs no request here.
    Bundle bundle = getArguments();
    if (bundle != null) {
      JumpStartTemplateListResponse response =
          (JumpStartTemplateListResponse) bundle.getSerializable(JumpStartConst.PARAM_TEMPLATE_RESPONSE);
      if (response != null && response.dataSource != null) {
        productAdapter.setItems(response.dataSource);
      }
    }

    // The presenter reports back through this class's IJumpStartView callbacks.
    presenter = new JumpStartPresenter(this);
  }

  public final void initView(View rootView) {
    closeButton = rootView.findViewById(AddProductResources.IdRes.jump_start_dialog_close);
    productList = rootView.findViewById(AddProductResources.IdRes.jump_start_product_list);
    addWithoutMatchButton = rootView.findViewById(AddProductResources.IdRes.jump_start_add_without_match_bt);
    closeButton.setOnClickListener(this);
    addWithoutMatchButton.setOnClickListener(this);
    productList.setLayoutManager(new LinearLayoutManager(getContext()));
    // The dialog itself is the row click listener, so row clicks pass through clickCopy and
    // clickViewDetail before reaching the outer listener.
    productAdapter = new JumpStartProductListAdapter(this);
    productList.setAdapter(productAdapter);
    refreshView = rootView.findViewById(AddProductResources.IdRes.jump_start_product_list_refresh);
    // Pull-down is turned off; pull-up, through onPullUp, loads more.
    refreshView.setEnableHeader(false);
    refreshView.setOnRefreshListener(this);
  }

  @Override
  public void obtainTemplateList(JumpStartTemplateListResponse response, boolean isLoadMore) {
    // Ends the refresh view's loading state with an empty message before the list is updated.
    refreshView.setRefreshComplete("");
    // A first-page result replaces the list, and an empty first page closes the sheet since there
    // is nothing to pick.
    if (!isLoadMore) {
      productAdapter.setItems(response.dataSource);
      if (response.dataSource.isEmpty()) {
        dismiss();
      }
    } else {
      // More results are appended to the current items and only the new range is announced, e.g.
      // 20 shown plus 10 new gives notifyItemRangeInserted(20, 10). With no items yet, the new
      // list is set instead.
      List<JumpStartProductItemInfo> oldList = productAdapter.getItems();
      if (oldList == null) {
        productAdapter.setItems(response.dataSource);
      } else {
        int oldSize = oldList.size();
        oldList.addAll(response.dataSource);
        productAdapter.notifyItemRangeInserted(oldSize, response.dataSource.size());
      }
    }
  }

  @Override
  public void obtainTemplateListError(String errorMsg, boolean isLoadMore) {
    // The error message is passed to the refresh view as it stops loading.
    refreshView.setRefreshComplete(errorMsg);
    if (!isLoadMore) {
      // 第一页加载失败，关闭弹框
      dismiss();
    } else if (page > 1) {
      page--;
    }
  }

  @Override
  public void onClick(View v) {
    // Each of the two buttons sends its own tracking event and then closes the sheet.
    if (v == closeButton) {
      Map<String, String> params = new HashMap<>();
      params.put("spm", d2.R0);
      if (null != category) {
        params.put("cate_id", "" + category.id);
      }
      UTTrackUtil.commitClickEvent("Page_Product_Listing", "page_product_listing_jump_start_dialog_close_click", params);

      dismiss();
    } else if (v == addWithoutMatchButton) {
      Map<String, String> params = new HashMap<>();
      params.put("spm", d2.S0);
      if (null != category) {
        params.put("cate_id", "" + category.id);
      }
      UTTrackUtil.commitClickEvent("Page_Product_Listing", "page_product_listing_jump_start_dialog_add_without_match_click", params);

      dismiss();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the same bottom sheet style as onCreateDialog.
    setStyle(DialogFragment.STYLE_NORMAL, AddProductResources.StyleRes.JumpStartBottomSheetStyle);

    Bundle bundle = getArguments();
    // Title and category are read here, before onCreateView, because initData checks the category
    // and loadTemplates sends both.
    if (bundle != null) {
      title = bundle.getString(JumpStartConst.PARAM_TITLE);
      category = (Category) bundle.getSerializable(JumpStartConst.PARAM_CAT);
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    BottomSheetDialog dialog = new BottomSheetDialog(getContext(), AddProductResources.StyleRes.JumpStartBottomSheetStyle);
    // Touches outside the sheet do not close it.
    dialog.setCanceledOnTouchOutside(false);
    // Opens at full height, so "Add without match" below the list shows at once.
    dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(AddProductResources.LayoutRes.dialog_fragment_jump_start_product_list, container, false);
    // initView must come first, since initData fills the adapter that initView creates.
    initView(rootView);
    initData();
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    Map<String, String> params = new HashMap<>();
    // The exposure event is sent on every resume, not only the first showing.
    params.put("spm", d2.Q0);
    if (null != category) {
      params.put("cate_id", "" + category.id);
    }
    UTTrackUtil.commitExposureEvent("Page_Product_Listing", "page_product_listing_jump_start_dialog_expo", params);
  }

  @Override
  public void onPullDown() {
    // do nothing，下拉时不做处理。
  }

  @Override
  public void onPullUp() {
    // Pull-up requests the page after the current one.
    loadTemplates(true);
  }

  /** 设置点击回调 */
  public void setClickListener(JumpStartProductListAdapter.JumpStartProductItemClickListener clickListener) {
    // Receives the product id of a copy or view-detail click; with none set, those clicks only
    // send tracking events and the sheet stays open.
    this.clickListener = clickListener;
  }
}
