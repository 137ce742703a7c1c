/*
 * Shows a product's performance details in a bottom sheet: a divided list of improvement items and
 * a button that starts improving the product. onCreate inflates the binding first, because the
 * slide callback, close button, list and improve button below all reach their views through it.
 * The improve button records a click and dismisses the sheet. It then either shows a missing-video
 * reminder or opens the product edit page for this product's id. onStart reports an exposure
 * carrying the detail's problem each time the sheet starts.
 */
package com.sc.lazada.addproduct.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.globalui.dialog.RemindBottomDialog;
import com.global.seller.center.globalui.dialog.ViewBindingBottomSheetDialog;
import com.global.seller.center.globalui.recyclerview.itemdecoration.DividerItemDecoration;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.OblarenBottomSheetCallback;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.q00.a;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.adapter.ProductPerformanceDetailAdapter;
import com.sc.lazada.addproduct.advisor.uttrack.AdvisorUTTrackHelper;
import com.sc.lazada.addproduct.data.model.resp.ProductPerformanceDetail;
import com.sc.lazada.addproduct.databinding.AddProductDialogProductPerformanceDetailBinding;

public class ProductPerformanceDetailDialog extends ViewBindingBottomSheetDialog<AddProductDialogProductPerformanceDetailBinding> {
  @NonNull
  public final ProductPerformanceDetail performanceDetail;

  public ProductPerformanceDetailDialog(@NonNull Context context, @NonNull ProductPerformanceDetail performanceDetail) {
    super(context);
    this.performanceDetail = performanceDetail;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBinding(AddProductDialogProductPerformanceDetailBinding.inflate(getLayoutInflater()));
    BottomSheetBehavior<FrameLayout> behavior = getBehavior();
    behavior.addBottomSheetCallback(new OblarenBottomSheetCallback(behavior) {

      @Override
      public void onSlideOffsetChanged(@NonNull View bottomSheet, @NonNull BottomSheetBehavior<?> bottomSheetBehavior, float slideOffset, int effectBehavior) {
        // Offset the improve layout against the sheet's movement while it is partly expanded
        if (slideOffset >= 1) {
          binding.improveLayout.setTranslationY(0);
        } else if (slideOffset >= 0) {
          binding.improveLayout.setTranslationY(bottomSheetBehavior.getExpandedOffset() - bottomSheet.getTop());
        }
      }

    });
    binding.closeBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closes without tracking or navigation.
        dismiss();
      }
    });

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(new ProductPerformanceDetailAdapter(performanceDetail.productImprovementResList));

    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(Color.BLACK);
    // Alpha runs 0 to 255, so 25 gives a faint, mostly transparent black line.
    drawable.setAlpha(25);
    // Width 0 with a height of 1dp, so the divider's thickness comes from the drawable's intrinsic
    // height.
    drawable.setSize(0, DimensionUtil.dpToPx(getContext(), 1));
    binding.recyclerView.addItemDecoration(new DividerItemDecoration(drawable, 1));

    binding.improveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AdvisorUTTrackHelper.clickImproveProduct();
        // Dismissing before the branch closes the sheet on both paths.
        dismiss();
        // The reminder replaces navigation only when video is the sole issue and a.a() returns
        // false; every other case opens the editor.
        if (performanceDetail.isOnlyVideoIssue() && !a.a()) {
          new RemindBottomDialog.Builder(getContext())
              .setTitle(R.string.add_product_advisor_missing_video_remind_title)
              .setContent(R.string.add_product_advisor_missing_video_remind_content)
              .setPositiveText(R.string.close).show();
        } else {
          // Runs before navigation so the properties are in place when the edit page opens.
          UTTrackUtil.updateNextPageProperties(com.microsoft.clarity.zc.d.m, null);
          // The id is sent as text through String.valueOf, and original_page carries this dialog's
          // tracking page name.
          Dragon.navigation(getContext(), NavUri.get()
              .scheme(AppUriConfig.getScheme())
              .host(AppUriConfig.getHost())
              .path("/product/editProduct"))
              .thenExtra()
              .putString("id", String.valueOf(performanceDetail.productId))
              .putString("type", "normal")
              .putString("original_page", getTrackPageName()).start();
        }
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so a sheet that is started again reports again.
    AdvisorUTTrackHelper.exposeDetailDialog(performanceDetail.getProblem());
  }
}
