/*
 * Shows product search results in a RecyclerView, turning each AdvisorProductDataItem into a name
 * row, an empty placeholder or an error row with a retry control, based on flags on the item.
 * Callers fill the shared items list through setData, which replaces it, or appendData, which adds
 * to the end. Both redraw the whole list. getItemViewType reads the item flags, onCreateViewHolder
 * inflates one layout per type using ProductListAdapter's holder classes, and onBindViewHolder
 * sets text and click handlers. Tapping a result row opens a product-detail screen that carries
 * the tapped item.
 */
package com.global.seller.center.home.advisor.widget.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.advisor.data.AdvisorProductDataItem;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;

import java.util.ArrayList;
import java.util.List;

public class AdvisorSearchProductResultListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListAbsViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; they use the
     * same values as the constants in ProductListAdapter.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_ERROR = 2;

    /**
     * Backing list: RecyclerView position i shows items.get(i), and getItemCount is its size.
     */
    public List<AdvisorProductDataItem> items = new ArrayList<>();
    public ProductListAdapter.RetryListener retryListener;

    /**
     * Adds data after the existing items; null input is ignored, while an empty list still causes
     * a full redraw.
     */
    public void appendData(
        List<AdvisorProductDataItem> data
    ) {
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
        // Keeps items.get from throwing when the RecyclerView asks for a position outside the
        // list.
        if (position < 0 || position >= items.size()) {
            return;
        }
        final AdvisorProductDataItem item = items.get(position);
        // Null entries are skipped entirely, so no text or click handler is set for that position.
        if (item == null) {
            return;
        }

        if (position < 0 || position >= items.size()) {
            return;
        }

        // Empty holders need no binding; error holders forward taps to retryListener, which is
        // read at click time, so a listener set after binding still receives the tap.
        if (holder instanceof ProductListAdapter.ProductListEmptyViewHolder) {
        } else if (holder instanceof ProductListAdapter.ProductListErrorViewHolder) {
            ((ProductListAdapter.ProductListErrorViewHolder)holder).retryView.setOnClickListener(view -> {
                if (retryListener != null) {
                    retryListener.retry();
                }
            });
        } else if (holder instanceof AdvisorSearchProductViewHolder) {
            final AdvisorSearchProductViewHolder actualHolder = (AdvisorSearchProductViewHolder)holder;
            actualHolder.productNameView.setText(item.productName);
            // The click handler is replaced on every bind, so a recycled row always opens the item
            // now bound at this position.
            actualHolder.itemView.setOnClickListener(view -> openProductDetail(actualHolder, item, view));
        }
    }

    @NonNull
    @Override
    public ProductListAdapter.ProductListAbsViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType
    ) {
        // Any type other than error or empty falls through to the result-row layout; inflating
        // against parent with attachToRoot false gives the view the parent's layout params without
        // adding it to the parent.
        if (viewType == TYPE_ERROR) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(HomeResources.Layout2.layout_product_list_error,
                    parent, false);
            return new ProductListAdapter.ProductListErrorViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(HomeResources.Layout2.layout_product_list_empty,
                    parent, false);
            return new ProductListAdapter.ProductListEmptyViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(HomeResources.Layout2.advisor_search_product_item,
                    parent, false);
            return new AdvisorSearchProductViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item with both isEmpty and isError true yields TYPE_EMPTY, because isEmpty
        // is checked first; a null item or an out-of-range position yields TYPE_ITEM.
        if (position >= 0 && position < items.size()) {
            AdvisorProductDataItem item = items.get(position);
            if (item == null) {
                return TYPE_ITEM;
            } else if (item.isEmpty) {
                return TYPE_EMPTY;
            } else if (item.isError) {
                return TYPE_ERROR;
            }
        }
        return TYPE_ITEM;
    }

    /**
     * Replaces all items with data and redraws; null leaves the list unchanged, while an empty
     * list clears it.
     */
    public void setData(List<AdvisorProductDataItem> data) {
        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setRetryListener(ProductListAdapter.RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row holder for search results that looks up the product-name TextView once, when the holder
     * is created.
     */
    public static class AdvisorSearchProductViewHolder extends ProductListAdapter.ProductListAbsViewHolder {
        public TextView productNameView;
        public AdvisorSearchProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productNameView = itemView.findViewById(HomeResources.Id.advisor_product_search_item_tv);
        }
    }

    /**
     * Builds a URI from AppUriConfig's scheme and host with the path /advisor/productDetail,
     * starts it with FLAG_ACTIVITY_CLEAR_TOP plus FLAG_ACTIVITY_NEW_TASK, and passes the item as a
     * Serializable extra under product_detail_input_original_data, so AdvisorProductDataItem has
     * to be Serializable.
     */
    public static void openProductDetail(
        AdvisorSearchProductViewHolder holder, AdvisorProductDataItem item, View view
    ) {
        Dragon.navigation(holder.itemView.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).
                host(AppUriConfig.getHost()).path("/advisor/productDetail")).
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
            thenExtra().putSerializable("product_detail_input_original_data", item).start();
    }
}
