/*
 * Builds list rows for product advisor entries: the delegate's a method creates one
 * ProductAdvisorViewHolder per call and passes on the TabModel and OnCallback it was given. The
 * holder's constructor fixes the row layout once, from tabModel.key and isClickable. The listeners
 * it attaches read the holder's current item at click or edit time, so the same listeners serve
 * every item that bindItem later binds. bindItem fills the image, title, time badge, problem text,
 * score line and progress bar. For the shortName tab it also puts newTitle into the edit box,
 * whose watcher reports edits back through OnCallback.
 */
package com.sc.lazada.addproduct.adapter.delegate;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.microsoft.clarity.nl.b;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.data.model.ProductAdvisor;
import com.sc.lazada.addproduct.data.model.TabModel;
import com.sc.lazada.addproduct.databinding.AddProductItemProductAdvisorBinding;

import java.util.Locale;

public class ProductAdvisorDelegate extends com.microsoft.clarity.qe.a {
    /**
     * Shared by every holder this delegate creates; its key decides which controls a row gets.
     */
    public final TabModel tabModel;
    public final OnCallback callback;

    public ProductAdvisorDelegate(TabModel tabById, OnCallback callback) {
        this.tabModel = tabById;
        this.callback = callback;
    }

    @Override
    public BaseViewHolder<ProductAdvisor> a(@NonNull ViewGroup parent, int position) {
        return new ProductAdvisorViewHolder(parent, tabModel, callback);
    }

    /**
     * Each method receives the adapter position at the moment of the click or edit, together with
     * the bound item; the holder calls them only when hasValidPosition() holds and an item is
     * bound.
     */
    public interface OnCallback {

        void onUpdateImage(int adapterPosition, ProductAdvisor item);
        void onUpdateLongImage(int adapterPosition, ProductAdvisor item);
        void onRecommendationImage(int adapterPosition, ProductAdvisor item);
        void onProductClick(int adapterPosition, ProductAdvisor item);
        /**
         * tag holds the item's newTitle from before the edit; by the time this is called, the
         * holder has already stored the new trimmed text in item.newTitle.
         */
        void onTitleChanged(int adapterPosition, ProductAdvisor item, String tag);
        void onNameUpdate(int adapterPosition, ProductAdvisor item);
    }

    public static class ProductAdvisorViewHolder extends ViewBindingViewHolder<ProductAdvisor, AddProductItemProductAdvisorBinding> {
        public final TabModel tabModel;

        /**
         * Layout choices are made here rather than in bindItem because tabModel never changes for
         * a holder. The keys shortName, missingWhiteImage and missingLongImage each get their own
         * controls, and any other key gets none of them.
         */
        public ProductAdvisorViewHolder(@NonNull ViewGroup parent, TabModel tabModel, OnCallback callback) {
            super(AddProductItemProductAdvisorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            this.tabModel = tabModel;
            // The five color resources are passed in order, step1 through step5; bindItem later
            // sets the bar's step count from fullScore.
            binding.stepProgressBar.setStepProgressColorResources(
                    AddProductResources.ColorRes2.add_product_advisor_step1,
                    AddProductResources.ColorRes2.add_product_advisor_step2,
                    AddProductResources.ColorRes2.add_product_advisor_step3,
                    AddProductResources.ColorRes2.add_product_advisor_step4,
                    AddProductResources.ColorRes2.add_product_advisor_step5
            );

            // Only clickable tabs show the arrow and make the whole row report onProductClick;
            // otherwise no row click listener is set here.
            if (tabModel.isClickable()) {
                binding.arrowImg.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasValidPosition() && item != null) {
                            callback.onProductClick(getAdapterPosition(), item);
                        }
                    }
                });
            } else {
                binding.arrowImg.setVisibility(View.GONE);
            }

            if ("shortName".equals(tabModel.key)) {
                binding.newNameLayout.setVisibility(View.VISIBLE);
                binding.actionLayout.setVisibility(View.GONE);
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimming means leading and trailing spaces do not count, so "  abc  " is
                        // checked and stored as "abc".
                        String newTitle = s.toString().trim();
                        // Names shorter than 30 characters cannot be submitted
                        if (newTitle.length() < 30) {
                            binding.nameUpdateBtn.setEnabled(false);
                            // For example, 12 characters disables the button and shows the length
                            // error, an empty box disables it without an error, and 30 or more
                            // enables it with no error.
                            if (newTitle.length() > 0) {
                                binding.errorTv.setVisibility(View.VISIBLE);
                                binding.errorTv.setText(AddProductResources.StringRes2.add_product_advisor_error_name_length);
                            } else {
                                binding.errorTv.setVisibility(View.GONE);
                                binding.errorTv.setText("");
                            }
                        } else {
                            binding.nameUpdateBtn.setEnabled(true);
                            binding.errorTv.setVisibility(View.GONE);
                            binding.errorTv.setText("");
                        }
                        // Fires only when the trimmed text differs from the stored newTitle, so
                        // rebinding the same value reports nothing. Because bindItem assigns item
                        // before calling setText, the text set there is compared against the newly
                        // bound item, not the previous one.
                        if (hasValidPosition() && item != null && !newTitle.equals(item.newTitle)) {
                            String tag = item.newTitle;
                            item.newTitle = newTitle;
                            callback.onTitleChanged(getAdapterPosition(), item, tag);
                        }
                    }
                };
                binding.newNameEt.addTextChangedListener(textWatcher);
                // The watcher disables this button below 30 trimmed characters; a click hands
                // onNameUpdate the item, whose newTitle holds the latest trimmed text.
                binding.nameUpdateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasValidPosition() && item != null) {
                            callback.onNameUpdate(getAdapterPosition(), item);
                        }
                    }
                });
            } else if ("missingWhiteImage".equals(tabModel.key)) {
                binding.newNameLayout.setVisibility(View.GONE);
                binding.errorTv.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.VISIBLE);

                // On this tab the negative button triggers onUpdateImage and the positive one
                // triggers onRecommendationImage.
                binding.negativeBtn.setText(AddProductResources.StringRes2.add_product_advisor_update);
                binding.negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasValidPosition() && item != null) {
                            callback.onUpdateImage(getAdapterPosition(), item);
                        }
                    }
                });

                binding.positiveBtn.setText(AddProductResources.StringRes2.add_product_advisor_recommendation);
                binding.positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasValidPosition() && item != null) {
                            callback.onRecommendationImage(getAdapterPosition(), item);
                        }
                    }
                });
            } else if ("missingLongImage".equals(tabModel.key)) {
                binding.newNameLayout.setVisibility(View.GONE);
                binding.errorTv.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.VISIBLE);

                // Only the positive button stays visible, and it is wired to onUpdateLongImage.
                binding.negativeBtn.setVisibility(View.GONE);

                binding.positiveBtn.setText(AddProductResources.StringRes2.add_product_advisor_update_long_image);
                binding.positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasValidPosition() && item != null) {
                            callback.onUpdateLongImage(getAdapterPosition(), item);
                        }
                    }
                });
            } else {
                // Any other key shows neither the name editor nor the action buttons.
                binding.newNameLayout.setVisibility(View.GONE);
                binding.errorTv.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, ProductAdvisor advisor, int position) {
            // Storing the item first matters: the click listeners and the text watcher read this
            // field, and the setText at the end of this method runs the watcher.
            this.item = advisor;
            Context ctx = itemView.getContext();
            b.e(binding.headerImg, advisor.image);
            binding.titleTv.setText(advisor.title);
            int boostingTimeLeft = advisor.boostingTimeLeft;
            // A value of exactly 1 shows the last-day text in error colors. Any other value, such
            // as 3, is formatted into the time string with the pending color, and the background
            // tint is cleared so a recycled view does not keep an earlier item's error tint.
            if (boostingTimeLeft == 1) {
                binding.timeTv.setText(AddProductResources.StringRes2.add_product_advisor_last_day);
                binding.timeTv.setTextColor(ContextCompat.getColorStateList(ctx, AddProductResources.ColorRes2.oblaren_color_error));
                ViewCompat.setBackgroundTintList(binding.timeTv, ContextCompat.getColorStateList(ctx, AddProductResources.ColorRes2.oblaren_color_error_container));
            } else {
                binding.timeTv.setText(ctx.getString(AddProductResources.StringRes2.add_product_advisor_time_format, boostingTimeLeft));
                binding.timeTv.setTextColor(ContextCompat.getColorStateList(ctx, AddProductResources.ColorRes2.oblaren_color_pending));
                ViewCompat.setBackgroundTintList(binding.timeTv, null);
            }
            // Description wins over category when the tab allows both; when it allows neither, the
            // problem row is hidden.
            if (tabModel.showDescription()) {
                binding.problemLayout.setVisibility(View.VISIBLE);
                binding.problemNameTv.setText(AddProductResources.StringRes2.add_product_advisor_description);
                binding.problemValueTv.setText(advisor.getDescription());
            } else if (tabModel.showCategory()) {
                binding.problemLayout.setVisibility(View.VISIBLE);
                binding.problemNameTv.setText(AddProductResources.StringRes2.add_product_advisor_category);
                binding.problemValueTv.setText(advisor.getCategory());
            } else {
                binding.problemLayout.setVisibility(View.GONE);
            }

            // The chain starts from the close-to-boosting string and is given the score text built
            // as boostingScore/fullScore in the default locale, so 3 and 5 give "3/5"; it ends
            // with closeCountTv.
            com.microsoft.clarity.xe.b.D3(ctx.getString(AddProductResources.StringRes2.add_product_advisor_close_to_boosting))
                    .f1(ctx, 5)
                    .t(ctx, String.format(Locale.getDefault(),"%d/%d", advisor.boostingScore, advisor.fullScore), AddProductResources.ColorRes2.oblaren_major_text_color)
                    .j2()
                    .A3(ctx, 14)
                    .J2(binding.closeCountTv);

            // With fullScore 5 and boostingScore 3, the bar is given 5 steps and then step 3.
            binding.stepProgressBar.setStepCount(advisor.fullScore);
            binding.stepProgressBar.setStep(advisor.boostingScore);

            // Only the shortName layout has a name editor. The setText here runs the watcher,
            // which calls onTitleChanged only if the trimmed text differs from advisor.newTitle,
            // for instance when the stored title has surrounding spaces.
            if ("shortName".equals(tabModel.key)) {
                binding.newNameEt.setText(advisor.newTitle);
            }
        }
    }
}
