/*
 * Shows the outcome of saving an ad, from an AdsSaveResult parcel read out of the launch intent in
 * handleIntent into the shared saveResult field. onCreate binds the layout, then fills the title,
 * summary rows, optional description and a vertical stack of action buttons from that result. If
 * saveResult is null, only a fallback title string is shown. Each button opens its appLink through
 * the router's navigator service and closes this screen, or behaves like back when no link is set.
 */
package com.global.seller.center.business.ads.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.global.seller.center.business.ads.data.model.AdsSaveResult;
import com.global.seller.center.business.ads.databinding.AdsActivityCreateAdSuccessBinding;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.global.seller.center.router.api.INavigatorService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.microsoft.clarity.g9.a;
import com.microsoft.clarity.gf.DimensionUtil;

import java.util.ArrayList;

public class CreateAdSuccessActivity extends ViewBindingCompatActivity<AdsActivityCreateAdSuccessBinding> {
  public AdsSaveResult saveResult;

  @Override
  public void handleIntent(Intent intent, Bundle savedInstanceState) {
    super.handleIntent(intent, savedInstanceState);
    // getParcelableExtra returns null when the extra is missing, which sends onCreate down its
    // fallback branch.
    saveResult = intent.getParcelableExtra("key_ads_save_result");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must be bound before any binding view is touched below.
    bindContentView(AdsActivityCreateAdSuccessBinding.inflate(getLayoutInflater()));
    if (saveResult != null) {
      binding.titleTextView.setText(saveResult.title);
      // Summary rows keep their layout defaults when summary is null.
      if (saveResult.summary != null) {
        binding.nameValueTextView.setText(saveResult.summary.name);
        binding.groupValueTextView.setText(saveResult.summary.adEntityName);
        binding.budgetValueTextView.setText(saveResult.summary.dailyBudget);
        binding.countValueTextView.setText(String.valueOf(saveResult.summary.promoProductCount));
      }
      // The description keeps its layout-defined visibility when content is null or empty.
      if (!TextUtils.isEmpty(saveResult.content)) {
        binding.descTextView.setVisibility(View.VISIBLE);
        binding.descTextView.setText(saveResult.content);
      }
      ArrayList<AdsSaveResult.Button> buttons = saveResult.buttons;
      // Buttons are added in list order, and the loop index controls their spacing.
      if (buttons != null && !buttons.isEmpty()) {
        binding.buttonLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < buttons.size(); i++) {
          AdsSaveResult.Button button = buttons.get(i);
          addButton(button, i);
        }
      }
    } else {
      binding.titleTextView.setText(com.sc.lazada.R.string.ads_success_create_ad);
    }
  }

  /**
   * Each button fills the width with 24 dp start and end margins, and only buttons after the first
   * get a top margin. For three buttons, the top margins are 0, 24 dp and 24 dp.
   */
  public void addButton(AdsSaveResult.Button data, int index) {
    MaterialButton button = createButton(data);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    int margin = DimensionUtil.dpToPx(this, 24);
    params.setMarginStart(margin);
    params.setMarginEnd(margin);
    if (index > 0) {
      params.topMargin = margin;
    }
    binding.buttonLayout.addView(button, params);
  }

  public final MaterialButton createButton(AdsSaveResult.Button data) {
    MaterialButton button = new MaterialButton(this);
    // Non-primary buttons are drawn as outlined buttons
    if (!data.isPrimary()) {
      button.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
      // colorPrimary is resolved from the button's own theme and shared by stroke and text, so the
      // outline and label match.
      int color = MaterialColors.getColor(button, com.sc.lazada.R.attr.colorPrimary);
      button.setStrokeColor(ColorStateList.valueOf(color));
      button.setStrokeWidth(DimensionUtil.dpToPx(this, 1));
      button.setTextColor(color);
      button.setRippleColor(ColorStateList.valueOf(MaterialColors.getColor(button, com.sc.lazada.R.attr.colorControlHighlight)));
    }
    button.setText(data.text);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Runs first on every click, whichever branch follows.
        a.c(data);
        // After navigating, finish removes this screen so back does not return to it.
        if (data.appLink != null && !data.appLink.isEmpty()) {
          com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class).navigate(CreateAdSuccessActivity.this, data.appLink);
          finish();
        } else {
          onBackPressed();
        }
      }
    });
    return button;
  }

  @Override
  public String getUTPageName() {
    return "Page_Ads_Create_Success";
  }

  @Override
  public String getUTSpm() {
    return a.p;
  }
}
