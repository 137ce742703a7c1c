/*
 * Shows a product list in which each AdvisorProductDataItem becomes an item row, an empty
 * placeholder or an error row with retry, chosen by the item's isEmpty and isError flags. Item
 * rows show the image, name, a booster icon when boosted, and a value formatted with the number
 * type and currency code in subTabData. The holder base class, the empty and error holders, and
 * RetryListener are also used by AdvisorSearchProductResultListAdapter. Values are formatted at
 * bind time, and setSubTabData does not redraw, so subTabData should be set before setData or
 * appendData to take effect on rows already on screen.
 */
package com.global.seller.center.home.advisor.widget.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.advisor.data.AdvisorProductDataItem;
import com.global.seller.center.home.advisor.data.AdvisorProductSubTabData;
import com.global.seller.center.home.advisor.widget.model.MetricCardValueType;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     title : Product Adapter for RecyclerView
 * </pre>
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListAbsViewHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_ERROR = 2;

    /**
     * Backing list: position i shows items.get(i).
     */
    public List<AdvisorProductDataItem> items = new ArrayList<>();
    public ItemClickListener itemClickListener;
    public RetryListener retryListener;
    /**
     * When null, values are shown unformatted and without a currency.
     */
    public AdvisorProductSubTabData subTabData;

    /**
     * ProductListAbsViewHolder class
     */
    public static abstract class ProductListAbsViewHolder extends RecyclerView.ViewHolder {

        public ProductListAbsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * ProductListEmptyViewHolder class
     * 列表空视图
     */
    public static class ProductListEmptyViewHolder extends ProductListAbsViewHolder {

        public ProductListEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * ProductListErrorViewHolder class
     * 列表错误视图
     */
    public static class ProductListErrorViewHolder extends ProductListAbsViewHolder {
        public TextView retryView;

        public ProductListErrorViewHolder(@NonNull View itemView) {
            super(itemView);
            retryView = itemView.findViewById(HomeResources.Id.advisor_error_view_retry);
        }
    }

    /**
     * ProductListItemViewHolder class
     * 列表普通Item视图
     */
    public static class ProductListItemViewHolder extends ProductListAbsViewHolder {
        public RoundImageView productImage;
        public TextView productNameView;
        public TextView productValueView;
        public ImageView trendIcon;
        public ImageView boosterIcon;

        public ProductListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(HomeResources.Id.item_advisor_product_img);
            productNameView = itemView.findViewById(HomeResources.Id.item_advisor_product_name);
            productValueView = itemView.findViewById(HomeResources.Id.item_advisor_product_last_line);
            trendIcon = itemView.findViewById(HomeResources.Id.item_advisor_product_up_or_down);
            boosterIcon = itemView.findViewById(HomeResources.Id.item_advisor_booster_img);
        }
    }

    /**
     * 列表Item点击事件监听
     */
    public interface ItemClickListener {
        void clickItem(int position, AdvisorProductDataItem item);
    }

    /**
     * 重试点击取条目
     */
    public interface RetryListener {
        void retry();
    }

    /**
     * Adds data after the existing items and redraws; null is ignored.
     */
    public void appendData(List<AdvisorProductDataItem> data) {
        if (data == null) {
            return;
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(
            @NonNull ProductListAdapter.ProductListAbsViewHolder holder, int position
    ) {
        // Out-of-range positions bind nothing, so items.get cannot throw.
        if (position < 0 || position >= items.size()) {
            return;
        }

        // Empty rows need no binding; error rows forward taps to retryListener, which is read at
        // click time.
        if (holder instanceof ProductListEmptyViewHolder) {
        } else if (holder instanceof ProductListErrorViewHolder) {
            ((ProductListErrorViewHolder)holder).retryView.setOnClickListener(view -> {
                if (retryListener != null) {
                    retryListener.retry();
                }
            });
        } else if (holder instanceof ProductListItemViewHolder) {
            final ProductListItemViewHolder productListItemViewHolder = (ProductListItemViewHolder)holder;
            // The image is made visible on every bind, whatever state a recycled holder was left
            // in.
            productListItemViewHolder.productImage.setVisibility(View.VISIBLE);

            final AdvisorProductDataItem item = items.get(position);
            if (item == null) {
                return;
            }
            // Both branches set visibility, so a recycled row never keeps a booster icon from an
            // earlier item.
            if (item.boosted) {
                productListItemViewHolder.boosterIcon.setVisibility(View.VISIBLE);
            } else {
                productListItemViewHolder.boosterIcon.setVisibility(View.GONE);
            }
            productListItemViewHolder.productNameView.setText(item.productName);
            productListItemViewHolder.productNameView.setGravity(Gravity.LEFT);

            // 24 dp converted to pixels for the current screen density, used as both dimensions in
            // the next call.
            int defaultSize = DisplayMetricsUtil.dpToPx(24);
            b.h(productListItemViewHolder.productImage, item.productImg, defaultSize, defaultSize);

            // A null value shows as "-" and gets no currency.
            if (null == item.value) {
                productListItemViewHolder.productValueView.setText("-");
            } else {
                // 添加货币
                if (null == subTabData) {
                    productListItemViewHolder.productValueView.setText(item.value);
                } else {
                    // The currency is appended with no space. Example: "1234.567" with "USD"
                    // becomes "1,234.57USD". With a Percentage numberType, "0.1234" becomes
                    // "12.34%USD", because the % pattern multiplies by 100. A non-numeric value or
                    // an unknown or null numberType throws, and the raw value plus the currency is
                    // shown instead.
                    final String currency = TextUtils.isEmpty(subTabData.currencyCode) ? "" : subTabData.currencyCode;
                    try {
                        final double value = Double.parseDouble(item.value);
                        final DecimalFormat decimalFormat;
                        if (MetricCardValueType.valueOf(subTabData.numberType) ==
                                MetricCardValueType.Percentage) {
                            decimalFormat = new DecimalFormat("#,##0.##%");
                        } else {
                            decimalFormat = new DecimalFormat("#,##0.##");
                        }
                        final String numberStr = decimalFormat.format(value);
                        productListItemViewHolder.productValueView.setText(numberStr + currency);
                    } catch (Exception e) {
                        productListItemViewHolder.productValueView.setText(item.value + currency);
                    }
                }
            }
            // The position and item are captured at bind time, and the handler is replaced on each
            // bind, so taps report the entry bound at that time.
            productListItemViewHolder.itemView.setOnClickListener(view -> dispatchItemClick(position, item, view));
        }
    }

    /**
     * Does nothing when no listener is set; the view argument is passed along but not used.
     */
    private void dispatchItemClick(int position, AdvisorProductDataItem item, View view) {
        if (null != itemClickListener) {
            itemClickListener.clickItem(position, item);
        }
    }

    @NonNull
    @Override
    public ProductListAbsViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType
    ) {
        // Unknown types fall through to the item-row layout; attachToRoot is false because the
        // RecyclerView adds the view itself.
        if (viewType == TYPE_ERROR) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(HomeResources.Layout2.layout_product_list_error,
                            parent, false);
            return new ProductListErrorViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(HomeResources.Layout2.layout_product_list_empty,
                            parent, false);
            return new ProductListEmptyViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(HomeResources.Layout2.item_advisor_product_list,
                            parent, false);
            return new ProductListItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // isEmpty is checked before isError, so an entry with both flags shows as empty;
        // out-of-range positions default to TYPE_ITEM.
        if (position >= 0 && position < items.size()) {
            AdvisorProductDataItem item = items.get(position);
            if (item.isEmpty) {
                return TYPE_EMPTY;
            } else if (item.isError) {
                return TYPE_ERROR;
            }
        }
        return TYPE_ITEM;
    }

    /**
     * 设置list数据
     *
     * @param data List<AdvisorProductDataItem>
     */
    public void setData(List<AdvisorProductDataItem> data) {
        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * 设置子tab的数据
     *
     * @param subTabData 子tab的数据
     */
    public void setSubTabData(AdvisorProductSubTabData subTabData) {
        this.subTabData = subTabData;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置列表项目单击事件回调
     *
     * @param itemClickListener ItemClickListener
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置点击重试的监听
     *
     * @param retryListener RetryListener
     */
    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }
}
