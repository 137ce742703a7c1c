/*
 * Binds cashback program rows in a RecyclerView list: the delegate creates one ProgramViewHolder
 * per row and hands each the same date formatter, tab model and click listener. On each bind the
 * holder fills the cover, name, type, cashback and live period from the program's campaign config.
 * It then picks a status tag and colour scheme from the status code, and shows either a single
 * join button or a detail and history action row with an overflow menu. Clicks on those views go
 * to OnClickListener with the bound program and its current adapter position, but only while a
 * campaign config is present.
 */
package com.global.seller.center.business.cashback.view.adapter.delegate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.DarazOverflowMenuView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.cashback.data.model.JoinedType;
import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.business.cashback.databinding.CashbackItemProgramBinding;
import com.global.seller.center.business.cashback.view.model.TabModel;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.google.android.material.color.MaterialColors;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.nl.b;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ProgramDelegate extends com.microsoft.clarity.qe.a {

    public final TabModel tabModel;

    /**
     * One formatter instance is shared by every holder this delegate creates, so the time zone set
     * in the constructor applies to all rows. The pattern gives the day without a leading zero, an
     * abbreviated month name in the default locale and a four-digit year.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());

    public final OnClickListener clickListener;

    public ProgramDelegate(TabModel tabModel, OnClickListener clickListener) {
        // Dates are formatted in the zone returned by com.microsoft.clarity.mk.CountryLanguageHelper.getTimeZone() rather than
        // the device default, so the time zone must be set before any holder formats a date.
        this.dateFormat.setTimeZone(com.microsoft.clarity.mk.CountryLanguageHelper.getTimeZone());
        this.tabModel = tabModel;
        this.clickListener = clickListener;
    }

    /**
     * Each new holder gets the delegate's shared formatter and listener rather than its own
     * copies, so the per-row setup cost is only the layout inflation.
     */
    @Override
    public BaseViewHolder<Program> a(@NonNull ViewGroup parent, int viewType) {
        return new ProgramViewHolder(parent, dateFormat, tabModel, clickListener);
    }

    public static class ProgramViewHolder extends ViewBindingViewHolder<Program, CashbackItemProgramBinding> {

        public final DateFormat dateFormat;

        public final TabModel tabModel;

        public ProgramViewHolder(@NonNull ViewGroup parent, DateFormat dateFormat,
                                 TabModel tabModel, OnClickListener clickListener) {
            super(CashbackItemProgramBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            this.dateFormat = dateFormat;
            this.tabModel = tabModel;
            // Each of these listeners is attached once per holder and reads the currently bound
            // item at click time, so recycling a holder for another row needs no re-registration.
            binding.joinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped while the holder has no valid adapter position or while
                    // the bound program has no campaign config. Rows bound through the
                    // empty-config branch of bindItem therefore never reach the listener.
                    if (hasValidPosition() && item != null && item.campaignConfig != null) {
                        clickListener.onJoinClick(item, getAdapterPosition());
                    }
                }
            });
            binding.bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && item != null && item.campaignConfig != null) {
                        clickListener.onDetailClick(item, getAdapterPosition());
                    }
                }
            });
            binding.tabPager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && item != null && item.campaignConfig != null) {
                        clickListener.onJoinHistoryClick(item, getAdapterPosition());
                    }
                }
            });

            binding.menuView.setOnMenuItemClickListener(new DarazOverflowMenuView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The outer class is named explicitly because the MenuItem parameter shadows
                    // the holder's item field.
                    if (hasValidPosition() && ProgramViewHolder.this.item != null && ProgramViewHolder.this.item.campaignConfig != null) {
                        clickListener.onDeactivateClick(ProgramViewHolder.this.item, getAdapterPosition());
                    }
                    // The menu click is reported as handled even when it was not forwarded.
                    return true;
                }
            });
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, Program item, int position) {
            // Every branch below sets text, visibility and colours explicitly, because a recycled
            // holder still shows whatever the previous row left on it.
            Program.CampaignConfig campaignConfig = item.campaignConfig;
            Context context = itemView.getContext();
			if (null != campaignConfig) {
                b.e(binding.coverImg, campaignConfig.campaignImage);
                binding.nameTv.setText(campaignConfig.campaignName);
                final int programType = campaignConfig.getProgramType();
                // TextView.setText(int) treats the value as a string resource id, so 0 is cleared
                // with an empty string instead of being looked up.
                if (programType == 0){
                    binding.programTypeTv.setText("");
                } else {
                    binding.programTypeTv.setText(programType);
                }
                // The cashback percentage is substituted into a localized format string rather
                // than concatenated, so each translation controls its own placement.
                binding.cashbackTv.setText(context.getString(com.sc.lazada.R.string.cashback_program_cashback, campaignConfig.cashbackPercent));
                // Start and end of the live period are joined as "start - end", each formatted in
                // the time zone set on the shared formatter.
                binding.timeTv.setText(String.format("%s - %s",
                    dateFormat.format(campaignConfig.liveStart),
                    dateFormat.format(campaignConfig.liveEnd)));
                int status = campaignConfig.status;

                // Status 0 is shown as upcoming and 1 as active, both with the active colour
                // scheme. Any other value, for example 2 or 3, falls to the expired tag and greyed
                // style.
                if (status == 0) {
                    binding.tagTv.setTextColor(ContextCompat.getColorStateList(context, com.sc.lazada.R.color.cashback_text_upcoming));
                    ViewCompat.setBackgroundTintList(binding.tagTv, ContextCompat.getColorStateList(context, com.sc.lazada.R.color.cashback_bg_upcoming));
                    binding.tagTv.setText(com.sc.lazada.R.string.cashback_upcoming);
                    applyActiveStyle(context);
                } else if (status == 1) {
                    binding.tagTv.setTextColor(ContextCompat.getColorStateList(context, com.sc.lazada.R.color.white));
                    ViewCompat.setBackgroundTintList(binding.tagTv, ContextCompat.getColorStateList(context, com.sc.lazada.R.color.oblaren_color_success));
                    binding.tagTv.setText(com.sc.lazada.R.string.cashback_active);
                    applyActiveStyle(context);
                } else {
                    binding.tagTv.setTextColor(ContextCompat.getColorStateList(context, com.sc.lazada.R.color.black_a50));
                    ViewCompat.setBackgroundTintList(binding.tagTv, ContextCompat.getColorStateList(context, com.sc.lazada.R.color.oblaren_window_gray_background));
                    binding.tagTv.setText(com.sc.lazada.R.string.cashback_expired);
                    applyExpiredStyle(context);
                }
                // Joined programs and programs with status 2 get the detail and history action row
                // instead of a join button. Any other unjoined program gets the button state from
                // its join type.
                if (item.isJoined() || campaignConfig.status ==2) {
                    showDetailButtons();

                    binding.bannerView.setIconResource(com.sc.lazada.R.drawable.cashback_ic_program_detail);
                    binding.bannerView.setText(com.sc.lazada.R.string.cashback_program_detail);

                    binding.tabPager.setIconResource(com.sc.lazada.R.drawable.cashback_ic_program_history);
                    binding.tabPager.setText(com.sc.lazada.R.string.cashback_join_history);
                    // For status 2 the overflow menu is hidden, so deactivate cannot be chosen on
                    // that row.
                    binding.menuView.setVisibility(status == 2? View.GONE : View.VISIBLE);
                } else {
                    updateJoinButton(item.getJoinType());
                }

            } else {
                // With no campaign config the row is blanked and falls back to an enabled join-now
                // button, whose clicks the null checks above then ignore.
                binding.coverImg.setImageDrawable(null);
                binding.tagTv.setText("");
                binding.nameTv.setText("");
                binding.programTypeTv.setText("");
                binding.cashbackTv.setText("");
                binding.timeTv.setText("");
                updateJoinButton(JoinedType.JoinNow);
            }
        }

        /**
         * NotStart and RegistrationClosed give a disabled button with a 1dp stroke. JoinNow and
         * every other type give an enabled button with no stroke, the latter labelled as join
         * again. The action row and divider are hidden so only the button remains.
         */
        public final void updateJoinButton(JoinedType joinedType) {
            binding.joinBtn.setVisibility(View.VISIBLE);
            if (joinedType == JoinedType.NotStart) {
                binding.joinBtn.setEnabled(false);
                binding.joinBtn.setStrokeWidth(DimensionUtil.dpToPx(itemView.getContext(), 1));
                binding.joinBtn.setText(com.sc.lazada.R.string.cashback_register_not_start);
            } else if (joinedType == JoinedType.JoinNow) {
                binding.joinBtn.setEnabled(true);
                binding.joinBtn.setStrokeWidth(0);
                binding.joinBtn.setText(com.sc.lazada.R.string.cashback_join_now);
            } else if (joinedType == JoinedType.RegistrationClosed) {
                binding.joinBtn.setEnabled(false);
                binding.joinBtn.setStrokeWidth(DimensionUtil.dpToPx(itemView.getContext(), 1));
                binding.joinBtn.setText(com.sc.lazada.R.string.cashback_register_close);
            } else {
                binding.joinBtn.setEnabled(true);
                binding.joinBtn.setStrokeWidth(0);
                binding.joinBtn.setText(com.sc.lazada.R.string.cashback_join_again);
            }
            binding.divider.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
        }

        /**
         * Mirrors updateJoinButton: exactly one of the join button and the divider plus action row
         * is visible after either call.
         */
        public void showDetailButtons() {
            binding.joinBtn.setVisibility(View.GONE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.actionLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Shows the mask over the row and dims the secondary texts. applyActiveStyle undoes each
         * of these, so one of the two must run on every bind with a config.
         */
        public final void applyExpiredStyle(Context context) {
            ColorStateList expiredColor = ContextCompat.getColorStateList(context, com.sc.lazada.R.color.black_a30);
            binding.maskView.setVisibility(View.VISIBLE);
            binding.programTypeTv.setTextColor(expiredColor);
            binding.cashbackTv.setTextColor(expiredColor);
            binding.timeTv.setTextColor(expiredColor);
        }

        public final void applyActiveStyle(Context context) {
            binding.maskView.setVisibility(View.GONE);
            binding.programTypeTv.setTextColor(ContextCompat.getColorStateList(context, com.sc.lazada.R.color.black_a90));
            // The cashback colour is resolved from the colorPrimary theme attribute of the view's
            // own context, so it follows the current theme rather than a fixed colour resource.
            binding.cashbackTv.setTextColor(MaterialColors.getColor(binding.cashbackTv, com.sc.lazada.R.attr.colorPrimary));
            binding.timeTv.setTextColor(ContextCompat.getColorStateList(context, com.sc.lazada.R.color.black_a50));
        }
    }

    /**
     * Every callback receives the bound program, whose campaign config is non-null, and the
     * adapter position read at the moment of the click.
     */
    public interface OnClickListener {

        void onJoinClick(Program model, int position);

        void onDetailClick(Program model, int position);

        void onJoinHistoryClick(Program model, int position);

        void onDeactivateClick(Program model, int position);

    }
}
