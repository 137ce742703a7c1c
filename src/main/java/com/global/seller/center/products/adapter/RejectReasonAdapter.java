/*
 * Lists a product's reject reasons, one text row each. In bind, the reason text is wrapped in a
 * SpannableStringBuilder and passed to e.f together with a function. That function turns a string
 * into a URLSpan whose click goes to the holder's listener. The listener first calls a.s with the
 * context, source page and product id, then navigates through INavigatorService to the clicked
 * string. sourcePage and product flow from the adapter into each holder for that listener.
 */
package com.global.seller.center.products.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.textview.span.ClickSpan;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.databinding.ProductsItemRejectReasonBinding;
import com.global.seller.center.router.api.INavigatorService;
import com.microsoft.clarity.xi.e;

/**
 *  Product.AuditInfo.RejectReason list
 */
public class RejectReasonAdapter extends BaseAdapter<Product.AuditInfo.RejectReason, RejectReasonAdapter.ViewHolder> {
    public final String sourcePage;
    public final Product product;

    public RejectReasonAdapter(Product product, String sourcePage) {
        // Reads product.auditInfo.rejectReasons directly, so product and its auditInfo must not be
        // null.
        super(product.auditInfo.rejectReasons);
        this.sourcePage = sourcePage;
        this.product = product;
    }

    /**
     * Initialize ViewBindingViewHolder
     *
     * @param parent parentViewGroup
     * @param viewType view type
     * @return ViewBindingViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductsItemRejectReasonBinding binding = ProductsItemRejectReasonBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // Each holder receives sourcePage and product so its click listener can report and
        // navigate for this product.
        return new ViewHolder(binding, sourcePage, product);
    }

    /**
     *  Product.AuditInfo.RejectReason list  view holder
     */
    public static class ViewHolder extends ViewBindingViewHolder<Product.AuditInfo.RejectReason, ProductsItemRejectReasonBinding> {
        /**
         * Created once per holder and shared by every span built in bind. Spans call it with click
         * index 0 and their URL string as the text.
         */
        public final ClickSpan.OnClickListener clickListener;

        public ViewHolder(@NonNull ProductsItemRejectReasonBinding binding, String sourcePage, Product product) {
            super(binding);

            binding.reasonTv.setMovementMethod(com.microsoft.clarity.ye.a.getInstance());

            clickListener = new ClickSpan.OnClickListener() {
                @Override
                public void onClick(View view, int clickIndex, CharSequence text) {
                    com.microsoft.clarity.in.a.s(view.getContext(), sourcePage, product.productId);
                    // Looks up INavigatorService through ARouter and navigates with the clicked
                    // string as the target, using the item view's context.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class)
                            .navigate(itemView.getContext(), text.toString());
                }
            };
        }

        @Override
        public void bind(RecyclerView.Adapter<?> adapter, Product.AuditInfo.RejectReason item, int position) {
            //If item.reasonName==null,show ""
            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(item.reasonName != null ? item.reasonName : "");

            // The function overrides URLSpan.onClick, so a click runs clickListener instead of
            // URLSpan's default opening of the URL.
            e.f(builder, 1, new Function<String, URLSpan>() {
                @Override
                public URLSpan apply(String input) {
                    return new URLSpan(input) {
                        @Override
                        public void onClick(View widget) {
                            clickListener.onClick(widget, 0, input);
                        }
                    };
                }
            });
            // The text is set only after the spans are applied, so the shown text carries them.
            binding.reasonTv.setText(builder);

        }

    }
}
