/*
 * Lists products that can be invited, using a SelectProductView that keeps its own rows and
 * selection. This fragment handles paging, the select-all box and the "selected of total" counter.
 * queryProducts asks SelectProductModel for a page, and searchProducts passes it to the list view.
 * The list view reports changes back through obtainSelectNum and isSelected. The host activity
 * reads the selection through obtainInvitedProducts. A flag tells apart an uncheck of the
 * select-all box done by the code from one done by the user.
 */
package com.global.seller.center.home.campaign.commission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.RDHCommissionCampaignSelectActivity;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.dto.SelectProductData;
import com.global.seller.center.home.campaign.model.SelectProductModel;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.global.seller.center.home.databinding.FragmentCampaignSelectRdhBinding;
import com.global.seller.center.middleware.ui.base.ViewBindingFragment;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.List;

public class RDHInviteFragment extends ViewBindingFragment<FragmentCampaignSelectRdhBinding> implements SelectProductModel.SelectProductModelListener, CoPullToRefreshView.OnRefreshListener
        , RDHCommissionCampaignSelectActivity.ISelectInviteProducts, SelectProductView.SelectNumListener, SelectProductView.SelectStateListener {

    public int rdhType = 0;
    /**
     * After a successful response this holds the page after the one returned, so a pull-up sends
     * it unchanged.
     */
    public int currentPage = 1;
    public int pageSize = 20;
    public int totalProductNum = 0;
    public String sceneId;
    public int bizType;
    public SelectProductModel productModel;

    /**
     * Set just before the code unchecks the select-all box, so handleSelectAllChecked leaves the
     * list view's selections alone. Only checking the box resets it.
     */
    public boolean userDoUnSelectActionFromSelectAll = false;

    /**
     * Checking selects every row in the list view. Unchecking clears them all, unless the flag
     * shows the code did it. The counter is then refreshed.
     */
    private void handleSelectAllChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            userDoUnSelectActionFromSelectAll = false;
        } else {
            if (userDoUnSelectActionFromSelectAll) {
                return;
            }
        }
        viewBinding.rdhListView.setSelectAll(isChecked);
        viewBinding.rdhListView.refreshSelectNum();
        viewBinding.rdhListView.obtainSelectNum();
    }

    public static RDHInviteFragment newInstance(String sceneId, int bizType) {
            Bundle bundle = new Bundle();
            bundle.putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId);
            bundle.putInt(CampaignConstants.KEY_BIZ_TYPE, bizType);
            RDHInviteFragment fragment = new RDHInviteFragment();
            fragment.setArguments(bundle);
            return fragment;
    }

  /**
   * A pull-up sends currentPage as it stands, because searchProducts has already moved it to the
   * next page.
   */
  public final void queryProducts(boolean isPullUp) {
    if (!isPullUp) {
      currentPage = 1;
    }
    productModel.obtainCommissionRDHProducts(sceneId, "101", rdhType, currentPage, pageSize, this, isPullUp);
    showLazLoading();
  }

  @Override
  public void initData(Bundle saveInstanceState, Bundle argument) {
    super.initData(saveInstanceState, argument);
    sceneId = getArguments().getString(CampaignConstants.KEY_CAMPAIGN_ID);
    // Falls back to 0 when no biz type was passed.
    bizType = getArguments().getInt(CampaignConstants.KEY_BIZ_TYPE, 0);
    productModel = new SelectProductModel();
    queryProducts(false);
  }

    public final void initView() {
        viewBinding.rdhListView.setSceneId(sceneId);
        viewBinding.rdhListView.setBizType(bizType);
        viewBinding.rdhListView.setType(3);
        viewBinding.rdhListView.setRefreshListener(this);
        viewBinding.selectAllBox.setOnCheckedChangeListener(this::handleSelectAllChecked);
        viewBinding.rdhListView.setSelectNumListener(this);
        viewBinding.rdhListView.setSelectStateListener(this);
        handleSelectNum(0, totalProductNum);
    }

  @Override
  public void isSelected(boolean isSelected, ProductItemData element) {
      if (!isSelected) {
          userDoUnSelectActionFromSelectAll = true;
          viewBinding.selectAllBox.setChecked(false);
      }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      initView();
  }

  @Override
  public void searchProducts(boolean isSuccess, SelectProductData productData, String errorMsg, boolean isPullUp) {
      hideLazLoading();
      viewBinding.rdhListView.setCompleteRefresh("");
      if (isSuccess && productData != null) {
          if(CampaignConstants.isRdhBizType(bizType)) {
              CampaignConstants.markInvitedProducts(productData.listData, true);
          }

          totalProductNum = productData.totalCount;
          viewBinding.rdhListView.setData(productData.listData, isPullUp);
          currentPage = productData.currentPage + 1;
          // A pull-up keeps the existing selections through the flag. A refresh unchecks without
          // the flag, so a checked box clears the list view, and then resets the counter to 0.
          if (isPullUp) {
              userDoUnSelectActionFromSelectAll = true;
              viewBinding.selectAllBox.setChecked(false);
          } else {
              viewBinding.selectAllBox.setChecked(false);
              handleSelectNum(0, totalProductNum);
          }

          if (!isPullUp) {
              if (productData.listData == null || productData.listData.isEmpty()) {
                  showExceptionView(false);
              }
          }
      } else {
          // A failure leaves currentPage as it was, so the next pull-up asks for the same page
          // again.
          ToastHelper.showToast(getContext(), errorMsg);
          if (!isPullUp) {
              showExceptionView(true);
          }
      }

    }

    public final void showExceptionView(boolean isExp) {
    }

    @Nullable
  @Override
  public FragmentCampaignSelectRdhBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    return FragmentCampaignSelectRdhBinding.inflate(layoutInflater, viewGroup, false);
  }

  @Override
  public void onPullDown() {
    queryProducts(false);
  }

  @Override
  public void onPullUp() {
    queryProducts(true);
  }

  public final void handleSelectNum(int selectedNum, int totalNum) {
    viewBinding.selectNumLine.setText(String.format(getString(R.string.campaign_commission_select_of), selectedNum + "", totalNum + ""));
  }

  //for select invite
  @Override
  public List<ProductItemData> obtainInvitedProducts() {
    return viewBinding.rdhListView.obtainSelectedItems();
  }

  @Override
  public void obtainSelectNum(int selectNum) {
    handleSelectNum(selectNum, totalProductNum);
  }
}
