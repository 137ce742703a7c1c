/*
 * Shows a bottom sheet explaining why a product was rejected: the tab title, the product ID with a
 * copy button, the audit comment with clickable links, the list of rejection reasons and an edit
 * button. onCreate builds all of this from the TabItem and Product given to the constructor. The
 * edit button calls openEditProduct, which opens the product editor for a result and then closes
 * the dialog. onStart makes the sheet open fully expanded.
 */
package com.global.seller.center.products.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.globalui.dialog.BaseBottomSheetDialog;
import com.global.seller.center.globalui.recyclerview.itemdecoration.MarginItemDecoration;
import com.global.seller.center.products.ProductResources.StringRes2;
import com.global.seller.center.products.adapter.RejectReasonAdapter;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.databinding.ProductsDialogRejectReasonBinding;
import com.global.seller.center.router.api.INavigatorService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.cl.d;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.in.a;
import com.microsoft.clarity.xi.e;

import java.util.List;

public class RejectReasonDialog extends BaseBottomSheetDialog {

    public final TabItem tabItem;
    public ProductsDialogRejectReasonBinding binding;
    public final Product product;

    public RejectReasonDialog(@NonNull Context context, TabItem tabItem, Product product) {
        super(context);
        this.tabItem = tabItem;
        this.product = product;
    }

    /**
     * Calls a.i and updates the tracking properties for the next page, then routes to the edit
     * page with the product ID as a string and type "reject". Navigating with the host activity
     * and request code 101 returns the result to that activity's onActivityResult.
     */
    public final void openEditProduct() {
        Activity activity = getHostActivity();
        a.i(activity, tabItem.tabName, product.productId, true, true);
        UTTrackUtil.updateNextPageProperties(d.f, null);
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/product/editProduct")
                .withString("id", String.valueOf(product.productId))
                .withString("type", "reject")
                .navigation(activity, 101);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductsDialogRejectReasonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Skipping the collapsed state means that dragging down hides the sheet instead of
        // stopping halfway.
        getBehavior().setSkipCollapsed(true);

        binding.titleTv.setText(tabItem.getName(getContext()));
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.productIdTv.setText(String.valueOf(product.productId));
        binding.copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = ContextCompat.getSystemService(getContext(), ClipboardManager.class);
                // If the clipboard service is not available, the tap does nothing and no toast is
                // shown.
                if (clipboard == null) {
                    return;
                }
                ClipData clipData = ClipData.newPlainText("Product ID", binding.productIdTv.getText());
                clipboard.setPrimaryClip(clipData);
                ToastHelper.showToast(getContext(), StringRes2.copy_success);
            }
        });
        binding.commentTv.setMovementMethod(com.microsoft.clarity.ye.a.getInstance());
        // A null or empty comment shows "-", so the text view never appears blank.
        SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(TextUtils.isEmpty(product.auditInfo.comment) ? "-" : product.auditInfo.comment);
        // e.f makes URLSpans from the text through this function; each link records the tap with
        // a.s and then opens its own URL through the router's navigator service.
        e.f(spannableStringBuilder, 1, new Function<String, URLSpan>() {
            @Override
            public URLSpan apply(final String s) {
                return new URLSpan(s) {
                    @Override
                    public void onClick(View widget) {
                        a.s(getContext(), tabItem.tabName, product.productId);
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class).navigate(getContext(), s);
                    }
                };
            }
        });
        binding.commentTv.setText(spannableStringBuilder);
        List<Product.AuditInfo.RejectReason> rejectReasons = product.auditInfo.rejectReasons;
        // The section title is hidden together with the list, so no heading shows without reasons
        // under it.
        if (rejectReasons == null || rejectReasons.isEmpty()) {
            binding.recyclerViewTitleTv.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerViewTitleTv.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.addItemDecoration(new MarginItemDecoration(getContext(), 7));
            binding.recyclerView.setAdapter(new RejectReasonAdapter(product, tabItem.tabName));
        }

        // Restricted products get no edit button, so the editor cannot be opened from here.
        binding.editBtn.setVisibility(product.isRestricted() ? View.GONE : View.VISIBLE);
        binding.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditProduct();
                dismiss();
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanded after the superclass start, so the sheet shows at full height at once.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
