/*
 * Shows a paged list of commission products that the user can select one by one or all at once. It
 * keeps the selected products for the host activity and sends edited custom commission prices to a
 * draft model. initData starts the first load through queryProducts, and the product model answers
 * in searchProducts, which fills or extends the adapter. The row delegate calls back into
 * selectCommissionProductItem, updateCommissionDiscountPrice and focusInput, and the draft model
 * answers in updateDraft. A global layout listener works out when the keyboard hides and then
 * clears focus from the input field.
 */
package com.global.seller.center.home.campaign.commission;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.RDHCommissionCampaignSelectActivity;
import com.global.seller.center.home.campaign.commission.delegate.CommissionItemDelegate;
import com.global.seller.center.home.campaign.commission.dto.CommissionItemInfo;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.dto.SelectProductData;
import com.global.seller.center.home.campaign.model.CampaignDraftModel;
import com.global.seller.center.home.campaign.model.SelectProductModel;
import com.global.seller.center.home.databinding.FragmentCampaignSelectCommissionBinding;
import com.global.seller.center.middleware.ui.base.ViewBindingFragment;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class DiscountCommissionFragment extends ViewBindingFragment<FragmentCampaignSelectCommissionBinding> implements SelectProductModel.SelectProductModelListener, CoPullToRefreshView.OnRefreshListener, CommissionItemDelegate.SelectItemListener, CompoundButton.OnCheckedChangeListener, RDHCommissionCampaignSelectActivity.ISelectInviteProducts, CampaignDraftModel.UpdateDraftListener, ViewTreeObserver.OnGlobalLayoutListener {

  private int currentRDHType = 1;
  /**
   * Counts from 1. A pull-up raises it before the request, a failed or empty pull-up puts it back,
   * and a successful response replaces it with the page the server returns.
   */
  private int currentPage = 1;
  private int pageSize = 20;
  private int totalProductNum = 0;

  private SelectProductModel productModel;
  private CommissionProductListAdapter adapter;
  /**
   * Created lazily in selectCommissionProductItem, and held null until then. It holds the same
   * objects as the adapter rows, with no two sharing an id.
   */
  private List<ProductItemData> selectedProducts;

  private CampaignDraftModel draftModel;

  private String sceneId;
  private int bizType;

  /**
   * Set just before the code unchecks the select-all box itself, after a single item is unselected
   * or more items are loaded. onCheckedChanged then knows not to clear every selection. Only
   * checking the box resets it.
   */
  private boolean userDoUnSelectActionFromSelectAll = false;

  /**
   * keyboardDisplay is the last keyboard state worked out in onGlobalLayout. focusInputView is the
   * input the delegate last reported as focused.
   */
  private boolean keyboardDisplay;
  private View focusInputView;

  /**
   * Linear search by id. Returns -1 for a null product or an empty id. Needs selectedProducts to
   * be non-null already.
   */
  private int checkContainProduct(ProductItemData productItemData) {
    if (productItemData == null || TextUtils.isEmpty(productItemData.id)) {
      return -1;
    }

    for (int i = 0; i < selectedProducts.size(); i++) {
      if (TextUtils.equals(selectedProducts.get(i).id, productItemData.id)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Registered on the activity's content view, so it keeps firing until onDestroy removes it.
   */
  private void handleKeyboardListener() {
    //keyboard listener
    View contentView = getActivity().findViewById(android.R.id.content);
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

  }

  private void initView() {
    viewBinding.selectList.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new CommissionProductListAdapter(this);
    viewBinding.selectList.setAdapter(adapter);
    viewBinding.refreshView.setOnRefreshListener(this);
    viewBinding.selectAllBox.setOnCheckedChangeListener(this);
    // Shows "0 of 0" until the first response brings a total.
    handleSelectNum(0, 0);
  }

  /**
   * Arguments carry the scene id and biz type, which initData reads back. Creating the fragment
   * any other way leaves them unset.
   */
  public static DiscountCommissionFragment newInstance(String sceneId, int bizType) {
    Bundle bundle = new Bundle();
    bundle.putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId);
    bundle.putInt(CampaignConstants.KEY_BIZ_TYPE, bizType);
    DiscountCommissionFragment fragment = new DiscountCommissionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * A pull-up moves to the next page and a refresh goes back to page 1. searchProducts hides the
   * loading indicator again.
   */
  private void queryProducts(boolean isPullUp) {
    if (isPullUp) {
      currentPage++;
    } else {
      currentPage = 1;
    }
    productModel.obtainCommissionRDHProducts(sceneId, "101", currentRDHType, currentPage, pageSize, this, isPullUp);
    showLazLoading();
  }

  @Override
  public void initData(Bundle onSaveInstanceStateBundle, Bundle arguments) {
    super.initData(onSaveInstanceStateBundle, arguments);
    sceneId = getArguments().getString(CampaignConstants.KEY_CAMPAIGN_ID);
    bizType = getArguments().getInt(CampaignConstants.KEY_BIZ_TYPE);
    productModel = new SelectProductModel();
    draftModel = new CampaignDraftModel();
    queryProducts(false);
  }

  // for rdh commission
  @Override
  public List<ProductItemData> obtainInvitedProducts() {
    // Returns the live list rather than a copy, or a new empty list before anything has been
    // selected.
    return selectedProducts == null ? new ArrayList<>() : selectedProducts;
  }

  /**
   * Checking the box marks every loaded item and passes each one through
   * selectCommissionProductItem, which adds the missing ones and updates the counter. Unchecking
   * does nothing when the flag shows the code did it. Otherwise every item is unselected, and each
   * of those calls sets the flag again.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      List<TypeData> items = adapter.getItems();
      for (int i = 0; i < items.size(); i++) {
        ProductItemData itemData = (ProductItemData) items.get(i);
        itemData.isSelected = true;
        selectCommissionProductItem(i, itemData);
      }
      // Items were changed in place, so all rows are redrawn to show the new checkbox states.
      adapter.notifyDataSetChanged();
      userDoUnSelectActionFromSelectAll = false;
    } else {
      if (userDoUnSelectActionFromSelectAll) {
        return;
      }
      List<TypeData> items = adapter.getItems();
      for (int i = 0; i < items.size(); i++) {
        ProductItemData itemData = (ProductItemData) items.get(i);
        itemData.isSelected = false;
        selectCommissionProductItem(i, itemData);
      }
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    View contentView = getActivity().findViewById(android.R.id.content);
    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  /**
   * The keyboard counts as shown when the gap under the visible frame is at least 15% of the root
   * height. For example, with a 2000 px root, a bottom of 1200 leaves 800 ≥ 300, so it is shown; a
   * bottom of 1950 leaves 50 < 300, so it is hidden. Only the change from shown to hidden clears
   * focus and forgets the input.
   */
  @Override
  public void onGlobalLayout() {

    View contentView = getActivity().findViewById(android.R.id.content);
    Rect rect = new Rect();
    contentView.getWindowVisibleDisplayFrame(rect);
    int height = contentView.getRootView().getHeight();
    int diffDeight = height - rect.bottom;
    if (diffDeight < height * 0.15) {
      if (keyboardDisplay) {
        keyboardDisplay = false;
        if (focusInputView != null) {
          focusInputView.clearFocus();
          focusInputView = null;
        }
      }
    } else {
      keyboardDisplay = true;
    }

  }

  /**
   * Old selections belong to the list being replaced, so they are dropped. searchProducts resets
   * the counter when the new page arrives.
   */
  @Override
  public void onPullDown() {
    queryProducts(false);
    if (selectedProducts != null) {
      selectedProducts.clear();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    handleKeyboardListener();
  }

  /**
   * Always hides loading and ends the refresh animation first. For a refresh, a successful
   * response replaces the rows and shows "0 of total".
   */
  @Override
  public void searchProducts(boolean isSuccess, SelectProductData productData, String errorMsg, boolean isPullUp) {
    hideLazLoading();
    viewBinding.refreshView.setRefreshComplete("");

    if (!isPullUp) {

      if (isSuccess) {
        if (productData != null && productData.listData != null) {

          ItemArray items = new ItemArray();
          items.addAll(productData.listData);
          adapter.setItems(items);
          totalProductNum = productData.totalCount;
          handleSelectNum(0, totalProductNum);

        }
      }
      // Unchecked without setting the flag. If the box was checked and the flag is false,
      // onCheckedChanged unselects every item now in the adapter.
      viewBinding.selectAllBox.setChecked(false);

    } else {
      // A failed or empty pull-up undoes the page increment made in queryProducts, so the next
      // pull-up asks for the same page again.
      if (!isSuccess || productData == null) {
        currentPage--;
        return;
      }
      if (productData.listData == null || productData.listData.isEmpty()) {
        currentPage--;
        return;
      }
      ItemArray adapterDataItems = adapter.getItems();
      if (adapterDataItems == null) {
        return;
      }

      // The old size is where the new rows begin. For example, with 20 loaded and 20 more
      // arriving, it inserts 20 rows starting at 20.
      int startPos = adapterDataItems.size();
      ItemArray typeDataArrayList = new ItemArray();

      for (int i = 0; i < productData.listData.size(); i++) {
        TypeData typeData = productData.listData.get(i);
        typeDataArrayList.add(typeData);
      }

      adapterDataItems.addAll(typeDataArrayList);
      adapter.notifyItemRangeInserted(startPos, typeDataArrayList.size());
      // Newly added rows are not selected, so the box is unchecked. The flag keeps the existing
      // selections.
      userDoUnSelectActionFromSelectAll = true;
      viewBinding.selectAllBox.setChecked(false);
    }

    // The server's page number takes the place of the local count.
    if (productData != null) {
      currentPage = productData.currentPage;
    }
  }

  /**
   * A selected item is added only if its id is missing. An unselected one is removed, and the
   * select-all box is unchecked with the flag set so other selections stay. The position is not
   * used.
   */
  @Override
  public void selectCommissionProductItem(int position, ProductItemData itemData) {
    if (selectedProducts == null) {
      selectedProducts = new ArrayList<>();
    }

    if (itemData.isSelected) {
      int productContained = checkContainProduct(itemData);
      if (productContained == -1) {
        selectedProducts.add(itemData);
      }
    } else {
      int productContained = checkContainProduct(itemData);
      if (productContained != -1) {
        selectedProducts.remove(productContained);
      }
      userDoUnSelectActionFromSelectAll = true;
      viewBinding.selectAllBox.setChecked(false);
    }
    handleSelectNum(selectedProducts.size(), totalProductNum);
  }

  /**
   * Returns without a request when there are no tiers, no commission is chosen, customPrice is -1,
   * the tier is not selected, or commissionChanged() reports false.
   */
  @Override
  public void updateCommissionDiscountPrice(ProductItemData itemData) {
    if (itemData == null) {
      return;
    }

    if (itemData.commissionWaiveTierList == null || itemData.commissionWaiveTierList.isEmpty()) {
      return;
    }

    CommissionItemInfo commissionItemInfo = itemData.obtainSelectedCommission();
    if (commissionItemInfo == null || commissionItemInfo.customPrice == -1) {
      return;
    }

    if (!commissionItemInfo.selected) {
      return;
    }

    if (!itemData.commissionChanged()) {
      return;
    }

    //check error
    if (commissionItemInfo.customPrice < commissionItemInfo.minPrice || commissionItemInfo.customPrice > commissionItemInfo.maxPrice) {
      itemData.hasError = true;
      itemData.errorMsg = getString(R.string.campaign_commission_error_tip_within_range);
      int itemPos = adapter.indexOfProduct(itemData);
      if (-1 == itemPos) {
        return;
      }
      adapter.notifyItemChanged(itemPos);
      return;
    }

    itemData.hasError = false;
    // The item is stored on the draft model so that updateDraft can find it again when the answer
    // comes back.
    draftModel.setCurrentEditItem(itemData);
    draftModel.updateDraftPrice(bizType, sceneId, itemData.id, itemData.obtainSelectedCommission().customPrice + "", this);

    itemData.lastSelectCommission = null;
    //record
    CommissionItemInfo lastSelectCommission = new CommissionItemInfo();
    itemData.lastSelectCommission = lastSelectCommission;
    lastSelectCommission.id = commissionItemInfo.id;
    lastSelectCommission.customPrice = commissionItemInfo.customPrice;

    showLazLoading();
  }

  @Override
  public void updateDraft(boolean isSuccess, String msg) {
    hideLazLoading();
    ProductItemData currentEditItem = draftModel.obtainCurrentEditItem();
    if (currentEditItem == null) {
      return;
    }

    if (!isSuccess) {
      currentEditItem.hasError = true;
      currentEditItem.errorMsg = msg;
    } else {
      currentEditItem.hasError = false;
    }
    int itemPos = adapter.indexOfProduct(currentEditItem);
    if (itemPos == -1) {
      return;
    }
    adapter.notifyItemChanged(itemPos);
  }

  @Override
  public void deleteDraft(boolean isSuccess, String msg) {

  }

  @Nullable
  @Override
  public FragmentCampaignSelectCommissionBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    return FragmentCampaignSelectCommissionBinding.inflate(layoutInflater, viewGroup, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPullUp() {
    queryProducts(true);
  }

  /**
   * Fills the format string with both counts. Needs viewBinding, so the view must already exist.
   */
  private void handleSelectNum(int selectedNum, int totalNum) {
    viewBinding.selectNumLine.setText(String.format(getString(R.string.campaign_commission_select_of), selectedNum + "", totalNum + ""));
  }

  @Override
  public void focusInput(View inputView) {
    focusInputView = inputView;
  }
}
