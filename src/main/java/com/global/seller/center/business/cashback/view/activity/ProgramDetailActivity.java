/*
 * Shows one cashback program that arrives as an intent extra and lets the seller join it.
 * handleIntent reads the Program and creates the view model. onCreate relies on program having
 * been set by the time super.onCreate returns, and finishes otherwise. It then inflates the
 * layout, fills the views from program.campaignConfig through bindProgramDetail, and subscribes to
 * the view model. A tap on join calls operateProgram. A successful result returns the program to
 * the caller with RESULT_OK and hides the join bar.
 */
package com.global.seller.center.business.cashback.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import com.global.seller.center.business.cashback.data.model.JoinedType;
import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.business.cashback.databinding.CashbackActivityProgramDetailBinding;
import com.global.seller.center.business.cashback.viewmodel.ProgramDetailActivityViewModel;
import com.global.seller.center.globalui.base.CommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.globalui.tooltip.TooltipPopup;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.google.android.material.chip.ChipDrawable;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.DimensionUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ProgramDetailActivity extends ViewBindingCompatActivity<CashbackActivityProgramDetailBinding> {

    /**
     * Extra key used both to read the program from the launching intent and to return it in the
     * result intent.
     */
    public static final String KEY_PROGRAM = "key_program";

    /**
     * Stays null when the launching intent carried no program, in which case onCreate finishes
     * before any binding happens.
     */
    @Nullable
    public Program program;
    public ProgramDetailActivityViewModel viewModel;

    /**
     * Fills every detail view from config and sets up the action bar. The bar is hidden when the
     * program is joined or config.status is 2; otherwise the join button's state follows
     * program.getJoinType(). onCreate passes program.campaignConfig as config, so program is
     * non-null whenever it calls this.
     */
    public final void bindProgramDetail(Program program, @NonNull Program.CampaignConfig config) {
        // Dates use the device locale but the time zone from CountryLanguageHelper, so the day
        // shown follows that zone rather than the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        sdf.setTimeZone(CountryLanguageHelper.getTimeZone());

        com.microsoft.clarity.nl.b.e(binding.coverImage, config.campaignImage);
        com.microsoft.clarity.xe.b.C3().I(createStatusDrawable(config), 6, 0, DimensionUtil.dpToPx(this, 4))
                .c(config.campaignName)
                .J2(binding.nameText);
        // A type of 0 clears typeText. Any other value goes to setText(int), so it is read as a
        // string resource id.
        int programType = config.getProgramType();
        if (programType == 0) {
            binding.typeText.setText("");
        } else {
            binding.typeText.setText(programType);
        }

        binding.timeInfoView.setText(String.format("%s - %s",
                sdf.format(config.liveStart),
                sdf.format(config.liveEnd)
        ));
        // Formatted in the default locale, so 3 joined of 10 total shows as "3 / 10" in the
        // device's digits.
        binding.joinedCountInfoView.setText(String.format(Locale.getDefault(), "%d / %d",
                config.joinedCount,
                config.totalCount
        ));
        binding.cashbackInfoView.setText(getString(R.string.cashback_program_cashback, config.cashbackPercent));
        // Terms arrive as HTML and are rendered in compact mode, which separates block elements
        // with single line breaks.
        binding.contentText.setText(HtmlCompat.fromHtml(config.termsAndConditions, HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Status 2 falls into createStatusDrawable's expired branch, so neither joined nor expired
        // programs offer an action.
        if (program.isJoined() || config.status == 2) {
            binding.actionBar.setVisibility(View.GONE);
        } else {
            binding.actionBar.setVisibility(View.VISIBLE);
            JoinedType joinType = program.getJoinType();
            if (joinType == JoinedType.NotStart) {
                binding.joinButton.setEnabled(false);
                // Disabled states get a 1dp outline and enabled states a zero stroke, so the
                // button's look changes along with its enabled flag.
                binding.joinButton.setStrokeWidth(DimensionUtil.dpToPx(this, 1));
                binding.joinButton.setText(R.string.cashback_register_not_start);
            } else if (joinType == JoinedType.JoinNow) {
                binding.joinButton.setEnabled(true);
                binding.joinButton.setStrokeWidth(0);
                binding.joinButton.setText(R.string.cashback_join_now);
            } else if (joinType == JoinedType.RegistrationClosed) {
                binding.joinButton.setEnabled(false);
                binding.joinButton.setStrokeWidth(DimensionUtil.dpToPx(this, 1));
                binding.joinButton.setText(R.string.cashback_register_close);
            } else {
                binding.joinButton.setEnabled(true);
                binding.joinButton.setStrokeWidth(0);
                binding.joinButton.setText(R.string.cashback_join_again);
            }
        }
    }

    /**
     * Status 1 maps to active and 0 to upcoming; any other value maps to expired. Each status
     * picks a label, a text appearance and a background colour for a standalone chip drawable.
     */
    public final Drawable createStatusDrawable(@NonNull Program.CampaignConfig config) {
        int statusName;
        int statusTextColor;
        int statusBackgroundColor;
        if (config.status == 1) {
            statusName = R.string.cashback_active;
            statusTextColor = R.style.TextAppearance_Oblaren_Cashback_Status_Active;
            statusBackgroundColor = R.color.oblaren_color_success;
        } else if (config.status == 0) {
            statusName = R.string.cashback_upcoming;
            statusTextColor = R.style.TextAppearance_Oblaren_Cashback_Status_Upcoming;
            statusBackgroundColor = R.color.cashback_bg_upcoming;
        } else {
            statusName = R.string.cashback_expired;
            statusTextColor = R.style.TextAppearance_Oblaren_Cashback_Status_Expired;
            statusBackgroundColor = R.color.oblaren_window_gray_background;
        }

        // Created with no attribute set and no style, so the chip's whole look comes from the
        // setters below.
        ChipDrawable statusDrawable = ChipDrawable.createFromAttributes(this,
                null,
                0,
                0
        );
        statusDrawable.setChipBackgroundColorResource(statusBackgroundColor);
        // ChipDrawable takes its text colour from a text appearance.
        statusDrawable.setTextAppearanceResource(statusTextColor);
        statusDrawable.setTextResource(statusName);
        // Text size of 12sp and a minimum height of 20sp are converted to pixels with the display
        // metrics. Because the height is in sp, it scales with the font setting.
        statusDrawable.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        statusDrawable.setChipMinHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        // The single 4dp value serves as both text paddings and as the corner radius.
        float paddingDp = DimensionUtil.dpToPx(this, 4);
        statusDrawable.setTextStartPadding(paddingDp);
        statusDrawable.setTextEndPadding(paddingDp);
        statusDrawable.setChipCornerRadius(paddingDp);
        // A drawable draws at its bounds, so they are set to the chip's intrinsic size before it
        // is handed out.
        statusDrawable.setBounds(0, 0, statusDrawable.getIntrinsicWidth(), statusDrawable.getIntrinsicHeight());
        return statusDrawable;
    }

    /**
     * Called once from onCreate after binding. Loading and common-info streams use the shared
     * observers; operation results drive the join flow.
     */
    public final void observeViewModel() {
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        viewModel.commonInfoLiveData().observe(this, new CommonInfoObserver(this));
        viewModel.getOperationResult().observe(this, new Observer<com.microsoft.clarity.ri.UiResult<Integer>>() {
            @Override
            public void onChanged(com.microsoft.clarity.ri.UiResult<Integer> result) {
                // On success, hand the program back to the caller and hide the join bar
                if (result.success) {
                    // The result carries the same program object the screen was opened with;
                    // nothing here changes its fields.
                    setResult(RESULT_OK, new Intent().putExtra(KEY_PROGRAM, program));
                    TransitionManager.endTransitions(binding.getRoot());
                    binding.actionBar.setVisibility(View.GONE);
                    TransitionManager.beginDelayedTransition(binding.getRoot());
                }
            }
        });
    }

    @Override
    public void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);

        // Keeps an existing view model if handleIntent runs again; the provider returns the same
        // instance across configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ProgramDetailActivityViewModel.class);
        }

        // Overwritten on every call, and left null when the extra is missing.
        program = intent.getParcelableExtra(KEY_PROGRAM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no program there is nothing to show, so the activity closes before inflating the
        // layout.
        if (program == null) {
            finish();
            return;
        }

        bindContentView(CashbackActivityProgramDetailBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        binding.cashbackInfoView.setEndIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.microsoft.clarity.q9.a.e();
                new TooltipPopup.Builder(v).setCancelable(true)
                        .setMessage(getString(R.string.cashback_tip_cashback))
                        .show();
            }
        });
        binding.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.microsoft.clarity.q9.a.d(program.getJoinType());
                // Sends the campaign's sceneId with operation value 1. The outcome comes back
                // through getOperationResult, which observeViewModel handles.
                viewModel.operateProgram(program.campaignConfig.sceneId, 1);
            }
        });

        // Must follow bindContentView, because bindProgramDetail reads the binding's views.
        bindProgramDetail(program, program.campaignConfig);
        observeViewModel();
    }

    @Nullable
    @Override
    public String getUTPageName() {
        return "Page_Cashback_Detail";
    }

    @Nullable
    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.q9.a.g;
    }
}
