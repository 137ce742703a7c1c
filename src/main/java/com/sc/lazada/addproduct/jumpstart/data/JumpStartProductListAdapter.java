/*
 * Binds matched products to list rows and passes row button clicks out as product ids. The adapter
 * keeps the click listener from its constructor and hands it to each view holder it creates. Each
 * holder fills its row from a JumpStartProductItemInfo and sets the two buttons to call
 * clickViewDetail or clickCopy with that item's productId.
 */
package com.sc.lazada.addproduct.jumpstart.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.sc.lazada.addproduct.databinding.LayoutJumpStartProductItemBinding;
import com.sc.lazada.addproduct.jumpstart.dto.JumpStartProductItemInfo;
import com.taobao.phenix.intf.Phenix;

public class JumpStartProductListAdapter extends BaseAdapter<JumpStartProductItemInfo,
    JumpStartProductListAdapter.JumpStartProductItemViewHolder> {

  /**
   * Callbacks fired by a row; both receive the productId of the clicked row's item.
   */
  public interface JumpStartProductItemClickListener {
    /** 点击查看产品详情 */
    void clickViewDetail(String productId);

    /** 点击复制发布 */
    void clickCopy(String productId);
  }

  public JumpStartProductItemClickListener clickListener;

  public JumpStartProductListAdapter(JumpStartProductItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @NonNull
  @Override
  public JumpStartProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutJumpStartProductItemBinding binding =
        LayoutJumpStartProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    // Each holder copies the listener reference when it is created, so changing clickListener
    // later reaches only holders made afterwards.
    return new JumpStartProductItemViewHolder(binding, clickListener);
  }

  public static class JumpStartProductItemViewHolder extends ViewBindingViewHolder<JumpStartProductItemInfo,
      LayoutJumpStartProductItemBinding> {

    public JumpStartProductItemClickListener clickListener;

    public JumpStartProductItemViewHolder(@NonNull LayoutJumpStartProductItemBinding binding,
                                          JumpStartProductItemClickListener clickListener) {
      super(binding);
      this.clickListener = clickListener;
    }

    @Override
    public void bindItem(RecyclerView.Adapter<?> adapter, JumpStartProductItemInfo info,
                         int position) {
      // A null item leaves the row's views as they were.
      if (info == null) {
        return;
      }

      // The image is loaded from imageUrl into the row's image view through Phenix.
      Phenix.instance()
          .load(info.imageUrl)
          .into(binding.jumpStartProductItemImg);

      binding.jumpStartProductName.setText(info.title);
      // Category, brand and specs text come from the item's obtain methods, which give an empty
      // string when their data is missing.
      binding.jumpStartProductItemCategory.setText(info.obtainCategoryPath());

      binding.jumpStartProductItemBrand.setText(info.obtainBrand());
      binding.jumpStartProductItemSpecs.setText(info.obtainSpecs());

      binding.jumpStartProductItemPrice.setText(info.price);

      // Click listeners are set again on each bind so they capture the item now shown in this row.
      binding.jumpStartViewProduct.setOnClickListener(v -> onViewDetailClick(info, v));
      binding.jumpStartCopy.setOnClickListener(v -> onCopyClick(info, v));
    }

    private void onViewDetailClick(JumpStartProductItemInfo info, View view) {
      // With no listener the click is ignored.
      if (clickListener != null) {
        clickListener.clickViewDetail(info.productId);
      }
    }

    private void onCopyClick(JumpStartProductItemInfo info, View view) {
      if (clickListener != null) {
        clickListener.clickCopy(info.productId);
      }
    }
  }
}
