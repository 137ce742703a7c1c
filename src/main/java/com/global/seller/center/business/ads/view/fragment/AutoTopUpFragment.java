/*
 * Screen for turning automatic ad-balance top-up on or off, or, in the welcome flow, for
 * confirming it once with a continue button. The base class asks the presenter for a TopUpDetail
 * on resume. getDetailSuccess stores the Amount that comes with it before handing off, so that
 * showDetail and the click handlers can format it and send it. showDetail builds a tip text that
 * differs by welcomeFlow, and updateEnableState switches the description and the action label.
 * After a successful top-up call, topUpSuccess patches the cached detail, notifies an observing
 * activity and refreshes the labels, except in the welcome flow, where the base class leaves the
 * screen.
 */
package com.global.seller.center.business.ads.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.Amount;
import com.global.seller.center.business.ads.data.model.resp.TopUpDetail;
import com.global.seller.center.business.ads.databinding.AdsFragmentAutoTopUpBinding;
import com.global.seller.center.business.ads.presenter.AutoTopUpFragmentPresenter;
import com.global.seller.center.business.ads.view.adapter.AutoTopUpCardAdapter;
import com.global.seller.center.business.ads.view.dialog.TopUpTipDialog;
import com.global.seller.center.business.ads.view.itf.AutoTopUpObservable;
import com.global.seller.center.business.ads.view.model.Card;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.ye.a;
import com.microsoft.clarity.ze.e;
import com.microsoft.clarity.ze.l;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AutoTopUpFragment extends BaseTopUpFragment<AutoTopUpFragmentPresenter, AdsFragmentAutoTopUpBinding> implements AutoTopUpFragmentPresenter.IView {
    /**
     * Amount from the latest detail response. It may stay null; every formatting use then shows 0.
     * It is passed unchanged to enableAutoTopUp.
     */
    public Amount amount;

    /**
     * Copies the caller's bundle into a new one, so later additions to or removals from args do
     * not reach this fragment. initData reads key_welcome_flow, source, campaignId and dailyBudget
     * from the copy.
     */
    public static AutoTopUpFragment newInstance(Bundle args) {
        Bundle newArgs = new Bundle();
        newArgs.putAll(args);
        AutoTopUpFragment fragment = new AutoTopUpFragment();
        fragment.setArguments(newArgs);
        return fragment;
    }

    @Override
    public AutoTopUpFragmentPresenter createPresenter() {
        return new AutoTopUpFragmentPresenter(this);
    }

    @Nullable
    @Override
    public AdsFragmentAutoTopUpBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return AdsFragmentAutoTopUpBinding.inflate(inflater, container, false);
    }


    @Override
    public void showDetail(TopUpDetail detail) {
        Context context = requireContext();
        // The pattern is the currency text, a space and a grouped integer with no decimals, so for
        // currency "USD" the value 12345 formats as "USD 12,345".
        NumberFormat format = new DecimalFormat(String.format("%s #,###", detail.currency));
        // Sets the description and the action label from the server's enable flag before the tip
        // is built.
        updateEnableState(detail.enable);
        Amount amount = this.amount;
        // Welcome flow: the first line holds the formatted top-up amount followed by an icon
        // drawable and the ads_tip_auto_top_up text, and the second line holds the formatted
        // threshold.
        if (welcomeFlow) {
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ads_ic_auto_top_up_tip_inside_icon);
            // Bounds must be set to the intrinsic size before the drawable goes into a span,
            // because a drawable whose bounds were never set has empty bounds and would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            e span = new e(drawable, 6);
            com.microsoft.clarity.xe.b.D3(context.getString(R.string.ads_auto_top_up_welcome_tip_part1,
                    format.format(amount == null ? 0L : amount.amount)))
                    .c(" ")
                    .f(";", span)
                    .G3(new l(0,
                            getString(R.string.ads_tip_auto_top_up)))
                    .c("\n")
                    .c(context.getString(R.string.ads_auto_top_up_welcome_tip_part2,
                            format.format(amount == null ? 0L : amount.threshold.longValue())))
                    .J2(viewBinding.tipText);
            viewBinding.tipText.setMovementMethod(a.getInstance());
        } else {
            // Regular flow: only the tip sentence, a space and the formatted threshold.
            com.microsoft.clarity.xe.b.D3(context.getString(R.string.ads_auto_top_up_tip)).c(" ")
                    .x(format.format(amount == null ? 0L : amount.threshold.longValue()))
                    .J2(viewBinding.tipText);
        }

    }

    @Override
    public void updateButtonState(TopUpDetail detail) {
        // Continue is enabled only when a detail exists and canTopUp(true) passes. onResume calls
        // this with a possibly null detail, and that disables the button.
        boolean enable = detail != null && detail.canTopUp(true);
        viewBinding.continueButton.setEnabled(enable);
    }

    @Override
    public void getDetailSuccess(TopUpDetail detail, Amount amount) {
        // Must be stored before the super call, because super calls showDetail, which reads
        // this.amount.
        this.amount = amount;
        super.getDetailSuccess(detail, amount);
    }

    /**
     * The description follows the flag in both flows. The subtitle visibility and the action label
     * change only outside the welcome flow, because onViewCreated hides the action button there.
     */
    public final void updateEnableState(boolean enable) {
        if (enable) {
            viewBinding.descText.setText(R.string.ads_desc_auto_top_up_enable);
            if (!welcomeFlow) {
                viewBinding.subtitleText.setVisibility(View.GONE);
                viewBinding.actionButton.setText(R.string.ads_enabled);
            }
        } else {
            viewBinding.descText.setText(R.string.ads_desc_auto_top_up_disable);
            if (!welcomeFlow) {
                viewBinding.subtitleText.setVisibility(View.VISIBLE);
                viewBinding.actionButton.setText(R.string.ads_disabled);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.observeLoading(getViewLifecycleOwner(), this);
        // Welcome flow hides the title and the toggle button, shows continue and uses 10dp/6dp
        // padding. The regular flow does the opposite, with 20dp/16dp padding.
        if (welcomeFlow) {
            viewBinding.titleLayout.setVisibility(View.GONE);
            viewBinding.actionButton.setVisibility(View.GONE);
            int padding10 = DimensionUtil.dpToPx(getContext(), 10);
            int padding6 = DimensionUtil.dpToPx(getContext(), 6);
            viewBinding.actionLayout.setPaddingRelative(padding10, padding6, padding10, padding6);
            viewBinding.continueButton.setVisibility(View.VISIBLE);
        } else {
            viewBinding.titleLayout.setVisibility(View.VISIBLE);
            viewBinding.actionButton.setVisibility(View.VISIBLE);
            int padding20 = DimensionUtil.dpToPx(getContext(), 20);
            int padding16 = DimensionUtil.dpToPx(getContext(), 16);
            viewBinding.actionLayout.setPaddingRelative(padding20, padding16, padding20, padding16);
            viewBinding.continueButton.setVisibility(View.GONE);
        }
        viewBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopUpDetail detail = AutoTopUpFragment.this.topUpDetail;
                // Clicks that arrive before the first detail has loaded are ignored.
                if (detail == null) return;
                // Disabling asks for confirmation first, and the presenter is called only from the
                // dialog button. Enabling is sent at once with the detail's default frequency and
                // the stored amount.
                if (detail.enable) {
                    new TopUpTipDialog.Builder(requireContext())
                            .icon(R.drawable.ads_ic_top_up_warning_pop)
                            .title(R.string.ads_disable_auto_top_up)
                            .message(R.string.ads_warning_disable_auto_top_up)
                            .buttonText(R.string.ads_done)
                            .clickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    AutoTopUpFragment.this.presenter.disableAutoTopUp();
                                }
                            })
                            .show();
                } else {
                    AutoTopUpFragment.this.presenter.enableAutoTopUp(detail.defaultFrequency, amount);
                }
            }
        });
        // Replaces only the right edge of the subtitle's current shape. The other edges and the
        // corners are kept from the existing model.
        viewBinding.subtitleText.setShapeAppearanceModel(viewBinding.subtitleText.getShapeAppearanceModel().toBuilder()
                .setRightEdge(new com.microsoft.clarity.m9.a(DimensionUtil.dpToPx(getContext(), 6)))
                .build());
        // card info for top up
        List<Card> cards = new ArrayList<>();
        cards.add(new Card(R.drawable.ads_ic_run_smooth_page, R.string.ads_run_smooth_page_title, R.string.ads_run_smooth_page_desc));
        cards.add(new Card(R.drawable.ads_ic_save_time_page, R.string.ads_ic_save_time_page_title, R.string.ads_ic_save_time_page_desc));
        cards.add(new Card(R.drawable.ads_ic_increase_pv_page, R.string.ads_ic_increase_pv_page_title, R.string.ads_autoads_ic_increase_pv_page_top_up_desc));
        // With three cards, a limit of 2 keeps every page bound from any position, so the layout
        // listener below can measure all of them.
        viewBinding.viewPager.setOffscreenPageLimit(2);
        AutoTopUpCardAdapter adapter = new AutoTopUpCardAdapter(cards);
        viewBinding.viewPager.setAdapter(adapter);
        // One-shot listener. After the first layout it measures each attached card at its laid-out
        // width with unbounded height. It then sets the pager's minimum height to the tallest card
        // plus its vertical margins.
        viewBinding.viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first, so the item layouts requested below do not fire it again.
                viewBinding.viewPager.removeOnLayoutChangeListener(this);
                // Assumes the pager's first child is its internal RecyclerView. Only the items
                // currently attached to it are measured.
                RecyclerView rv = (RecyclerView) viewBinding.viewPager.getChildAt(0);
                int height = 0;
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View itemView = rv.getChildAt(i);
                    itemView.measure(View.MeasureSpec.makeMeasureSpec(itemView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                    // For example, cards of 300px and 340px, each with 8px top and bottom margins,
                    // give 356.
                    height = Math.max(itemView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin, height);
                    itemView.requestLayout();
                }
                viewBinding.viewPager.setMinimumHeight(height);
            }
        });
        // Bound after the adapter is set, so the indicator can pick up the three pages.
        viewBinding.dotsIndicator.setupWithViewPager(viewBinding.viewPager);
        viewBinding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on updateButtonState, which enables continue only once a loaded detail
                // passes canTopUp.
                presenter.enableAutoTopUp(topUpDetail.defaultFrequency, amount);
            }
        });
    }

    @Override
    public void topUpSuccess(boolean autoTopUpTurnOn) {
        // In the welcome flow the base class has already opened the success page and finished the
        // activity, so nothing else is updated.
        super.topUpSuccess(autoTopUpTurnOn);
        if (welcomeFlow) return;
        // update detail enable state
        if (this.topUpDetail != null) {
            // Keeps the cached detail in step, so the next action click and the next onResume see
            // the new state without reloading.
            this.topUpDetail.enable = autoTopUpTurnOn;
        }
        FragmentActivity activity = getActivity();
        // The hosting activity is told only if it implements AutoTopUpObservable.
        if (activity instanceof AutoTopUpObservable) {
            ((AutoTopUpObservable) activity).notifyAutoTopUpStatusChanged(autoTopUpTurnOn);
        }
        // The callback can arrive after the view is destroyed. The cached state and the activity
        // are still updated, but the UI refresh is skipped.
        if (viewBinding == null) return;
        updateEnableState(autoTopUpTurnOn);
    }
}
