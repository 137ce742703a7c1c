/*
 * Renders a form row for an AdInfo: a daily budget set by a seek bar or typed into a dialog, an
 * estimated click count, the available credits and an ad-group row. All listeners are wired once
 * in the ViewHolder constructor and read the holder's current item, so they act on whatever was
 * bound last. A budget change goes through AdInfo's setters, and refreshBudgetViews redraws only
 * when a setter returns true. ViewHolder is an inner class so it can use the delegate's two
 * DecimalFormats.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdInfo;
import com.global.seller.center.business.ads.databinding.AdsItemCreateAdInfoBinding;
import com.global.seller.center.globalui.dialog.TextInputDialog;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.sc.lazada.R;
import com.microsoft.clarity.qe.a;

import java.text.DecimalFormat;
import java.util.Locale;

public class CreateAdInfoDelegate extends a {

    public final DecimalFormat creditFormat;
    public final DecimalFormat dailyBudgetFormat;
    public final OnClickListener clickListener;

    public CreateAdInfoDelegate(DecimalFormat creditFormat, DecimalFormat dailyBudgetFormat,
                                OnClickListener clickListener) {
        this.creditFormat = creditFormat;
        this.dailyBudgetFormat = dailyBudgetFormat;
        this.clickListener = clickListener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, clickListener);
    }

    public class ViewHolder extends ViewBindingViewHolder<AdInfo, AdsItemCreateAdInfoBinding> {

        /**
         * Holds the dialog opened from this row, or null. It is cleared on dismiss, and it is
         * dismissed on rebind and on recycle, so it is not left editing an item the row no longer
         * shows.
         */
        public TextInputDialog budgetDialog;

        public ViewHolder(@NonNull ViewGroup parent, OnClickListener clickListener) {
            super(AdsItemCreateAdInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags change the budget. The setProgress call in
                    // refreshBudgetViews also fires this listener, but with fromUser false, so it
                    // is ignored here.
                    if (fromUser && item != null) {
                        if (item.setDailyBudgetByProgress(progress)) {
                            // Passing true makes refreshBudgetViews leave the bar where the user
                            // dragged it, instead of snapping it to calculateProgress().
                            refreshBudgetViews(item, true);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            binding.budgetText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog starts from the current dailyBudget, and its hint shows the
                    // allowed range, for example 10-500.
                    if (hasValidPosition() && item != null) {
                        budgetDialog = new TextInputDialog.Builder(v.getContext())
                                .setTitle(R.string.ads_daily_budget)
                                .setText(String.valueOf(item.dailyBudget))
                                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
                                .setHint3(String.format(Locale.getDefault(), "%d-%d", item.getMinDailyBudget(), item.getMaxDailyBudget()))
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Dropping the reference on dismiss means bindItem and
                                        // onViewRecycled only ever dismiss a dialog that is still
                                        // showing.
                                        budgetDialog = null;
                                    }
                                })
                                .setErrorChecker(new TextInputDialog.ErrorChecker() {
                                    @Override
                                    public CharSequence checkError(@NonNull TextInputDialog dialog, String inputText) {
                                        // Empty or unparsable input, such as a lone minus sign,
                                        // leaves budget at 0, which is then checked against the
                                        // minimum like any other value.
                                        long budget = 0;
                                        if (!TextUtils.isEmpty(inputText)) {
                                            try {
                                                budget = Long.parseLong(inputText);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Both bounds are inclusive. With a range of 10 to 500,
                                        // typing 5 gives the minimum message and disables confirm,
                                        // 600 gives the maximum message, and 10 or 500 pass.
                                        if (budget < item.getMinDailyBudget()) {
                                            dialog.getButton(TextInputDialog.BUTTON_POSITIVE).setEnabled(false);
                                            return dialog.getContext().getString(R.string.ads_error_daily_budget_min, item.getMinDailyBudget());
                                        } else if (budget > item.getMaxDailyBudget()) {
                                            dialog.getButton(TextInputDialog.BUTTON_POSITIVE).setEnabled(false);
                                            return dialog.getContext().getString(R.string.ads_error_daily_budget_max, item.getMaxDailyBudget());
                                        } else {
                                            dialog.getButton(TextInputDialog.BUTTON_POSITIVE).setEnabled(true);
                                        }
                                        return null;
                                    }
                                })
                                .setPositiveButton(R.string.global_im_warning_dialog_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // The input is parsed again here; if parsing fails,
                                            // the exception is caught and the budget stays as it
                                            // was.
                                            long dailyBudget = Long.parseLong(((TextInputDialog) dialog).getInputText().toString());
                                            // Passing false makes refreshBudgetViews move the seek
                                            // bar to match the typed value.
                                            updateDailyBudget(dailyBudget, false);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.global_im_warning_dialog_cancel, null)
                                .E();
                        budgetDialog.show();
                    }
                }
            });
            binding.adGroupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && item != null && clickListener != null) {
                        // getAdapterPosition() is read at click time, so the listener gets the
                        // row's current index rather than the index from the last bind.
                        clickListener.onAdGroupClick(item, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, AdInfo item, int position) {
            // Closing a dialog left over from the previous item keeps its confirm button from
            // changing the newly bound item.
            if (budgetDialog != null) {
                budgetDialog.dismiss();
            }
            Context context = itemView.getContext();
            binding.hintNameText.setText(R.string.ads_clicks_prefix);
            binding.budgetCurrencyText.setText(item.currency);
            // Passing false also syncs the seek bar to the stored budget, which a recycled holder
            // needs.
            refreshBudgetViews(item, false);
            // The credit figure is creditFormat applied to budgetNoteNum. It is passed together
            // with black at alpha 178, which is 255 × 0.7 truncated.
            com.microsoft.clarity.xe.b.D3(context.getString(R.string.ads_available_credits))
                    .c(": ")
                    .u(creditFormat.format(item.budgetNoteNum), ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0.7f)))
                    .J2(binding.availableBudgetText);
            // A single ad group hides the row, so its click cannot fire; a null adGroup clears the
            // label.
            binding.adGroupLayout.setVisibility(item.singleAdGroup ? View.GONE : View.VISIBLE);
            binding.adGroupText.setText(item.adGroup == null ? null : item.adGroup.label);
        }

        public final void updateDailyBudget(long budget, boolean showDialogIfInvalid) {
            if (item.setDailyBudget(budget)) {
                refreshBudgetViews(item, showDialogIfInvalid);
            }
        }

        public final void refreshBudgetViews(AdInfo item, boolean showDialogIfInvalid) {
            Context context = itemView.getContext();
            // Moving the bar here fires onProgressChanged with fromUser false, which that listener
            // ignores.
            if (!showDialogIfInvalid) {
                binding.seekBar.setProgress(item.calculateProgress());
            }
            binding.budgetText.setText(dailyBudgetFormat.format(item.dailyBudget));
            // The click estimate is dailyBudget divided by avgCpc, floored and cast to int; for
            // example, a budget of 100 with avgCpc 3 gives 33.
            com.microsoft.clarity.xe.b.D3(String.valueOf((int) Math.floor(item.dailyBudget / item.avgCpc)))
                    .f1(context, 2)
                    .K0(context.getString(R.string.ads_clicks), context, R.style.TextAppearance_Oblaren_Ads_Create_HintValue)
                    .l2(16)
                    .J2(binding.hintValueText);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            if (budgetDialog != null) {
                budgetDialog.dismiss();
            }
        }
    }

    /**
     * Lets the host react to a tap on the ad-group row; it receives the bound AdInfo and its
     * current adapter position.
     */
    public interface OnClickListener {
        void onAdGroupClick(AdInfo adInfo, int position);
    }
}
