/*
 * Shows one ad campaign's daily budget card and lets the user change the budget with a seek bar or
 * by typing a number in a dialog. Seek bar progress is an offset from startProgress, so
 * handleSeekBarNum and obtainSeekBarNum convert between progress and budget, and both setData and
 * the dialog can shift startProgress and maxProgress. Each progress change rewrites the budget
 * text and the max-click line. It reaches the listener's callbackBudget only while
 * isTouchingSeekBar is true, that is, during a drag or a confirmed dialog entry. setData must run
 * before the budget field is tapped, since the click handler reads currentBudgetEditBean.
 */
package com.global.seller.center.business.ads.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.global.seller.center.business.ads.data.model.AdsBudgetEditCardBean;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsBudgetEditCardDelegate;
import com.global.seller.center.globalui.dialog.TextInputDialog;
import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;
import com.microsoft.clarity.h9.a;

import java.util.List;
import java.util.Locale;

public class AdsSingleCampaignEditCard extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private TextView campaignTitle;
    private MaterialButton handleActiveBt;
    private SpannableTextView dailyBudgetHint;
    private ViewGroup editContentLayout;

    private EditText dailyBudgetValueTv;
    private TextView dailyBudgetCurrencyTv;
    private SpannableTextView budgetConsumedValueTv;
    private SpannableTextView availableCreditsTipTv;

    private SpannableTextView maxClickNumLine;
    private AppCompatSeekBar dailyBudgetSeekbar;
    private ProgressBar budgetConsumedProgressView;

    /**
     * Bean from the last setData call. While it is null, the active button click,
     * handleMaxClickNum and the dialog confirm step do nothing.
     */
    private AdsBudgetEditCardBean currentBudgetEditBean;

    private AdsBudgetEditCardDelegate.EditCardModifyListener listener;

    /**
     * Budget values at seek bar progress 0 and at the seek bar end; for example start 50 and max
     * 500 give setMax(450).
     */
    private int startProgress = 0;
    private int maxProgress = 0;
    /**
     * Gates listener.callbackBudget in onProgressChanged, so programmatic updates from setData do
     * not report a budget change.
     */
    private boolean isTouchingSeekBar = false;
    /**
     * Elevation read from the layout at init, restored when an editable bean follows a disabled
     * one that set it to 0.
     */
    private float activeBtElevation = 0;

    public AdsSingleCampaignEditCard(Context context) {
        this(context, null);
    }

    public AdsSingleCampaignEditCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsSingleCampaignEditCard(Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ads_layout_single_campaign_edit, this, true);
        initView();
    }

    /**
     * Converts a budget value into a seek bar progress relative to startProgress;
     * values below startProgress are returned unchanged.
     */
    private int handleSeekBarNum(long num) {
        return num - startProgress >= 0 ? (int) (num - startProgress) : (int) num;
    }

    // Converts a seek bar progress back into a budget value
    private int obtainSeekBarNum(int seekProgress) {
        // Example: start 50, max 500 and progress 100 give 150; a sum beyond maxProgress returns
        // the raw progress instead.
        return seekProgress + startProgress <= maxProgress ? seekProgress + startProgress
                : seekProgress;
    }

    private void handleMaxClickNum(long dailyBudget) {
        if (currentBudgetEditBean == null)
            return;
        // Casting to int truncates: a budget of 100 with avgCpc 3 gives 33 clicks. The formatted
        // line then gets a bold #222222 span module whose text is that count.
        int maxCount = (int) (dailyBudget / currentBudgetEditBean.avgCpc);
        maxClickNumLine.setText(String.format(getContext().getString(R.string.ads_max_click_num), maxCount));

        SpannableTextView.SpannableModule spannableModule = new SpannableTextView.SpannableModule();
        spannableModule.text = maxCount + "";
        spannableModule.spannableColor = Color.parseColor("#222222");
        spannableModule.textStyle = Typeface.BOLD;
        maxClickNumLine.setSpannableText(spannableModule);
    }

    private void handleSeekBar(AdsBudgetEditCardBean adsBudgetEditCardBean) {
        if (adsBudgetEditCardBean == null || adsBudgetEditCardBean.dailyBudgetRange == null) {
            return;
        }
        //use the stored seekbar range when available, widened so that it contains the current daily budget
        if (a.b().c() && a.b().d() != null) {
            long[] seekbarRange = a.b().d();
            // Example: a stored range of 50-500 with budget 30 gives start 30 and max 500; budget
            // 600 gives start 50 and max 600.
            if (adsBudgetEditCardBean.dailyBudget < seekbarRange[0]) {
                startProgress = Math.toIntExact(adsBudgetEditCardBean.dailyBudget);
                maxProgress = Math.toIntExact(seekbarRange[1]);
            } else if (adsBudgetEditCardBean.dailyBudget > seekbarRange[1]) {
                maxProgress = Math.toIntExact(adsBudgetEditCardBean.dailyBudget);
                startProgress = Math.toIntExact(seekbarRange[0]);
            } else {
                startProgress = Math.toIntExact(seekbarRange[0]);
                maxProgress = Math.toIntExact(seekbarRange[1]);
            }
            //the seekbar never starts below the allowed minimum daily budget
            if (startProgress < adsBudgetEditCardBean.obtainDailyBudgetMinValue()) {
                startProgress = Math.toIntExact(adsBudgetEditCardBean.obtainDailyBudgetMinValue());
            }
            // Seek bar length is the span from start to max, through the same offset conversion
            // used for progress.
            dailyBudgetSeekbar.setMax(handleSeekBarNum(maxProgress));
        } else if (adsBudgetEditCardBean.dailyBudgetRange.size() == 2) {
            startProgress = Math.toIntExact(adsBudgetEditCardBean.obtainDailyBudgetMinValue());
            maxProgress = Math.toIntExact(adsBudgetEditCardBean.obtainDailyBudgetMaxValue());
            dailyBudgetSeekbar.setMax(handleSeekBarNum(maxProgress));
        }
        // A budget below startProgress, possible after the minimum clamp, leaves progress
        // untouched; e.g. budget 30 with minimum 40 gives start 40 and no setProgress call.
        if (adsBudgetEditCardBean.dailyBudget - startProgress >= 0) {
            dailyBudgetSeekbar.setProgress(handleSeekBarNum(adsBudgetEditCardBean.dailyBudget));
        }
    }

    private void initView() {
        editContentLayout = findViewById(R.id.ads_single_campaign_edit_content);
        campaignTitle = findViewById(R.id.ads_single_campaign_title);
        handleActiveBt = findViewById(R.id.ads_single_campaign_active_bt);
        activeBtElevation = handleActiveBt.getElevation();
        budgetConsumedProgressView = findViewById(R.id.budget_consumed_progress_bar);

        budgetConsumedValueTv = findViewById(R.id.budget_consumed_value_tv);
        maxClickNumLine = findViewById(R.id.max_click_num_line);
        dailyBudgetSeekbar = findViewById(R.id.max_click_num_seek_bar);
        dailyBudgetHint = findViewById(R.id.daily_budget_hint);

        dailyBudgetValueTv = findViewById(R.id.daily_budget_value);
        dailyBudgetCurrencyTv = findViewById(R.id.daily_budget_currency);
        availableCreditsTipTv = findViewById(R.id.daily_budget_avalible_tip);

        dailyBudgetSeekbar.setOnSeekBarChangeListener(this);
        handleActiveBt.setOnClickListener(this);
        dailyBudgetValueTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == handleActiveBt) {
            if (currentBudgetEditBean == null) {
                return;
            }
            // Passes the current active state so the listener can decide the toggle; nothing is
            // sent when the bean does not allow editing.
            if (listener != null && currentBudgetEditBean.enableEdit) {
                listener.handleActive(currentBudgetEditBean.isActive());
            }
        } else if (v == dailyBudgetValueTv) {
            // The dialog needs a two-element budget range; the hint and both error limits come
            // from it.
            List<Long> budgetRange = currentBudgetEditBean.dailyBudgetRange;
            if (budgetRange == null || budgetRange.size() != 2)
                return;
            long minBudget = budgetRange.get(0);
            long maxBudget = budgetRange.get(1);
            new TextInputDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.ads_daily_budget))
                    .setText(obtainSeekBarNum(dailyBudgetSeekbar.getProgress()) + "")
                    .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .setHint(String.format(Locale.getDefault(), "%d-%d", minBudget, maxBudget))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .setErrorChecker(new TextInputDialog.ErrorChecker() {
                        @Override
                        public CharSequence checkError(@NonNull TextInputDialog dlg,
                                                       String input) {
                            // Empty or unparsable input counts as 0, so it fails the minimum check
                            // whenever minBudget is above 0.
                            long inputValue = 0L;
                            if (!TextUtils.isEmpty(input)) {
                                try {
                                    inputValue = Long.parseLong(input);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The confirm button is enabled only while the value lies within
                            // minBudget to maxBudget inclusive; any returned text is shown as the
                            // error.
                            if (inputValue < minBudget) {
                                dlg.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                                return dlg.getContext().getString(R.string.ads_error_daily_budget_min, minBudget);
                            } else if (inputValue > maxBudget) {
                                dlg.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                                return dlg.getContext().getString(R.string.ads_error_daily_budget_max, maxBudget);
                            } else {
                                dlg.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                                return null;
                            }
                        }
                    })
                    .setPositiveButton(R.string.global_im_warning_dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentBudgetEditBean == null)
                                return;
                            long currentInputValue = Long.parseLong(((TextInputDialog) dialog).getInputText().toString());

                            // A typed value above the current seek bar end but within the bean's
                            // maximum extends the seek bar, so the value maps to a valid progress.
                            if (currentInputValue > maxProgress
                                    && currentInputValue <= currentBudgetEditBean.obtainDailyBudgetMaxValue()) {
                                maxProgress = Math.toIntExact(currentInputValue);
                                dailyBudgetSeekbar.setMax(handleSeekBarNum(maxProgress));
                            }
                            // Lowers the seek bar start so that a typed value below it maps to a
                            // valid progress.
                            boolean loweredAtZero = false;
                            if (currentInputValue < startProgress) {
                                startProgress = Math.toIntExact(currentInputValue);
                                dailyBudgetSeekbar.setMax(handleSeekBarNum(maxProgress));
                                loweredAtZero = dailyBudgetSeekbar.getProgress() == 0;
                            }
                            // Raising the flag around setProgress makes onProgressChanged pass the
                            // typed value to listener.callbackBudget, as a drag would.
                            isTouchingSeekBar = true;
                            dailyBudgetSeekbar.setProgress(handleSeekBarNum(currentInputValue));
                            // With start lowered to the typed value, the target progress is 0. If
                            // progress was already 0, setProgress does not notify the listener, so
                            // the change is delivered here directly.
                            if (loweredAtZero) {
                                AdsSingleCampaignEditCard.this.onProgressChanged(dailyBudgetSeekbar, 0, true);
                            }
                            isTouchingSeekBar = false;
                        }
                    })
                    .setNegativeButton(R.string.global_im_warning_dialog_cancel, null)
                    .show();

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Converts progress back to a budget, e.g. progress 100 with start 50 gives 150, then
        // refreshes the budget text and the max-click line.
        int currentDailyBudget = obtainSeekBarNum(progress);
        dailyBudgetValueTv.setText(currentDailyBudget + "");
        if (currentBudgetEditBean != null)
            handleMaxClickNum(currentDailyBudget);
        if (listener != null && isTouchingSeekBar)
            listener.callbackBudget(currentDailyBudget);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Drag start and end bracket user changes, so only progress changes between them reach
        // callbackBudget.
        isTouchingSeekBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTouchingSeekBar = false;
    }

    public void setData(AdsBudgetEditCardBean budgetCardBean) {
        this.currentBudgetEditBean = budgetCardBean;

        campaignTitle.setText(budgetCardBean.campaignName);
        // handleSeekBar may set progress and trigger onProgressChanged. The next lines rewrite the
        // budget text with the exact bean value, which also covers budgets below startProgress.
        handleSeekBar(budgetCardBean);

        dailyBudgetValueTv.setText(budgetCardBean.dailyBudget + "");
        dailyBudgetCurrencyTv.setText(TextUtils.isEmpty(budgetCardBean.currency) ? "" : budgetCardBean.currency);
        availableCreditsTipTv.setText(budgetCardBean.budgetNote);

        // Builds text such as "20/100 USD" and then passes the consumed amount "20" to
        // setSpannableText as the spannable part.
        String spendRate = budgetCardBean.consumedDailyBudget + "/"
                + budgetCardBean.dailyBudget + " "
                + (TextUtils.isEmpty(budgetCardBean.currency) ? "" : budgetCardBean.currency);
        String spendAmount = budgetCardBean.consumedDailyBudget + "";
        budgetConsumedValueTv.setText(spendRate);
        budgetConsumedValueTv.setSpannableText(spendAmount, null);

        handleMaxClickNum(budgetCardBean.dailyBudget);

        handleActiveBt.setText(budgetCardBean.campaignStatus);
        // Disabled beans get a grey stroke, text and icon and no elevation; editable beans use the
        // theme color and the saved elevation.
        if (!budgetCardBean.enableEdit) {
            handleActiveBt.setStrokeColorResource(R.color.ads_disable_status_stroke);
            handleActiveBt.setTextColor(getContext().getResources().getColor(R.color.ads_disable_status_text_color));
            handleActiveBt.setIconTintResource(R.color.ads_disable_status_text_color);
            handleActiveBt.setElevation(0);
        } else {
            handleActiveBt.setStrokeColorResource(R.color.oblaren_seller_theme_color);
            handleActiveBt.setTextColor(getContext().getResources().getColor(R.color.oblaren_seller_theme_color));
            handleActiveBt.setIconTintResource(R.color.oblaren_seller_theme_color);
            handleActiveBt.setElevation(activeBtElevation);
        }
        // The consumed bar uses the daily budget, cast to int, as its maximum and the consumed
        // amount as its progress.
        budgetConsumedProgressView.setMax((int) budgetCardBean.dailyBudget);
        budgetConsumedProgressView.setProgress(budgetCardBean.consumedDailyBudget);
    }

    public void setEditStatus(boolean hasEditRight) {
        // GONE hides the edit content layout and also removes it from layout when there is no edit
        // right.
        editContentLayout.setVisibility(hasEditRight ? VISIBLE : GONE);
    }

    public void setModifyBudgetListener(AdsBudgetEditCardDelegate.EditCardModifyListener editCardModifyListener) {
        this.listener = editCardModifyListener;
    }
}
