/*
 * Binds product records to list rows and reports row taps to a caller-supplied listener.
 * ProductDelegate holds one date formatter and one listener, and its view-creation method inflates
 * a row binding and hands both to a new ViewHolder. The ViewHolder wires every tappable view once
 * in its constructor, and each handler reads whichever product it is bound to at tap time.
 * bindItem then fills the texts, picks up to two status remarks and shows the buttons that fit the
 * product's state. The remark helpers all end in styleTextView, which restyles one of the two
 * remark views on each bind.
 */
package com.global.seller.center.products.adapter.delegate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.products.ProductResources;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.databinding.ProductsItemProductBinding;
import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.qe.a;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ProductDelegate extends a {

    /**
     * Callbacks receive the bound product and its absolute adapter position; the fromRemark flag
     * is true when the tap came from a remark view and false when it came from a bottom button.
     */
    public interface OnClickListener {
        void onViewDetail(Product product, int position);

        void onEditPrice(Product product, boolean fromRemark, int position);

        void onEditStock(Product product, boolean fromRemark, int position);

        void onRejectReason(Product product, boolean fromRemark, int position);

        void onDelete(Product product, int position);

        void onEdit(Product product, int position);

        void onShare(Product product, int position);

        void onMoreMenu(Product product, int position);

        void onActivate(Product product,int position);

        void onRestore(Product product, int position);

        void onFixNow(Product product, int position);
    }

    /**
     * Row holder whose click handlers are attached once per holder and whose contents are fully
     * rewritten by each bindItem call.
     */
    public static class ViewHolder extends ViewBindingViewHolder<Product, ProductsItemProductBinding> {

        /**
         * Supplied by the delegate, so every holder from one delegate formats update times with
         * the same instance.
         */
        public final DateFormat dateFormat;

        /**
         * Handlers test clickListener for null on every tap, so a null listener simply makes every
         * tap do nothing.
         */
        public ViewHolder(@NonNull ProductsItemProductBinding binding, DateFormat dateFormat, OnClickListener clickListener) {
            super(binding);
            this.dateFormat = dateFormat;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the tap only when a listener exists, the position check passes and
                    // an item is held.
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onViewDetail(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            // the remark views carry their remark type as a tag
            View.OnClickListener remarkClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tagObj = v.getTag(ProductResources.IdRes2.tag_remark_type);
                    if(tagObj instanceof Integer){
                        if (clickListener != null && hasValidPosition() && item != null) {
                            // The tag values are set in bindItem: 1 for the uncompetitive-price
                            // remark, 3 for no stock, 2 for low stock, and 4 for rejected or
                            // restricted; a missing tag, a non-Integer tag or any other number is
                            // ignored.
                            switch ((int)tagObj){
                                case 1:
                                    clickListener.onEditPrice(item, true, getAbsoluteAdapterPosition());
                                    break;
                                case 2:
                                case 3:
                                    clickListener.onEditStock(item, true, getAbsoluteAdapterPosition());
                                    break;
                                case 4:
                                    clickListener.onRejectReason(item, true, getAbsoluteAdapterPosition());
                                    break;
                            }
                        }
                    }
                }
            };
            // Both remark views share one handler, so the same tag always leads to the same
            // callback whichever view shows it.
            binding.remark1Tv.setOnClickListener(remarkClickListener);
            binding.remark2Tv.setOnClickListener(remarkClickListener);

            // Bottom-button taps pass fromRemark as false so the listener can tell them from the
            // remark shortcuts to the same action.
            binding.editPriceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onEditPrice(item, false, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.editStockBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onEditStock(item, false, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.fixBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onFixNow(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onDelete(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.restoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onRestore(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            // The weight-prefixed edit and share buttons call the same callbacks as editBtn and
            // shareBtn; bindItem shows one set or the other depending on the product's state.
            binding.weightEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onEdit(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.weightShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onShare(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.weightActivateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onActivate(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onEdit(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onShare(item, getAbsoluteAdapterPosition());
                    }
                }
            });

            binding.moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && hasValidPosition() && item != null) {
                        clickListener.onMoreMenu(item, getAbsoluteAdapterPosition());
                    }
                }
            });
        }

        /**
         * Runs on every bind of a recycled row, so each view it touches is set on every path and
         * nothing from the previous product survives.
         */
        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, Product item, int position) {
            Context context = itemView.getContext();

            // Overrides the clickability that setOnClickListener turned on, so whole-row taps only
            // work for products with a non-empty pdpLink.
            itemView.setClickable(!TextUtils.isEmpty(item.pdpLink));

            //上部分
            b.e(binding.productImg, item.imageUrl);
            binding.nameTv.setText(item.getTitle());
            // An empty or null price range is shown as "-".
            String mixMinPriceRange = item.getMixMinPriceRange();
            com.microsoft.clarity.xe.b.D3(context.getString(ProductResources.StringRes2.products_price)).t(context, TextUtils.isEmpty(mixMinPriceRange) ? "-" : mixMinPriceRange, ProductResources.ColorRes2.oblaren_major_text_color).n1().J2(binding.priceTv);
            // Online products show stock count and stock or price remarks; all other products show
            // variation count, update time and a status remark instead.
            if (item.isOnline()) {
                com.microsoft.clarity.xe.b.D3(context.getString(ProductResources.StringRes2.products_stock)).t(context, String.valueOf(item.getStock().stock), ProductResources.ColorRes2.oblaren_major_text_color).n1().J2(binding.valueTv);
                binding.updateTimeTv.setVisibility(View.GONE);

                //price remark-卖价有竞争力
                if (!item.getPrice().competitive) {
                    // Tells the seller how many orders the price is losing; the end arrow icon
                    // makes this remark clickable.
                    showRemarkIcon(ProductResources.ColorRes2.oblaren_color_caution, ProductResources.ColorRes2.oblaren_color_caution_container, ProductResources.DrawableRes2.products_ic_uncompetitive_price, context.getString(ProductResources.StringRes2.products_price_uncompetitive_title), context.getString(ProductResources.StringRes2.products_price_uncompetitive_content, item.getPrice().losingOrders), Integer.MAX_VALUE, ProductResources.DrawableRes2.products_ic_arrow_right);
                    // Tag 1 routes a tap on this remark to onEditPrice with fromRemark set to
                    // true.
                    binding.remark1Tv.setTag(ProductResources.IdRes2.tag_remark_type, 1);
                } else {
                    hideRemarkView();
                }

                //stock remark-库存已经没有或库存不足
                if (item.getStock().noStock) {
                    // No stock is checked before low stock, so a product flagged both ways shows
                    // only the no-stock remark, tagged 3; either tag leads to onEditStock.
                    showSecondaryRemarkIcon(ProductResources.ColorRes2.oblaren_color_error, ProductResources.ColorRes2.oblaren_color_error_container, ProductResources.DrawableRes2.products_ic_error, context.getString(ProductResources.StringRes2.products_stock_no_stock_title), context.getString(ProductResources.StringRes2.products_stock_no_stock_content, item.getStock().avgOrder), Integer.MAX_VALUE, ProductResources.DrawableRes2.products_ic_arrow_right);
                    binding.remark2Tv.setTag(ProductResources.IdRes2.tag_remark_type, 3);
                } else if (item.getStock().lowStock) {
                    showSecondaryRemarkIcon(ProductResources.ColorRes2.oblaren_color_caution, ProductResources.ColorRes2.oblaren_color_caution_container, ProductResources.DrawableRes2.products_ic_low_stock, context.getString(ProductResources.StringRes2.products_stock_low_stock_title), context.getString(ProductResources.StringRes2.products_stock_low_stock_content, item.getStock().avgOrder), Integer.MAX_VALUE, ProductResources.DrawableRes2.products_ic_arrow_right);
                    binding.remark2Tv.setTag(ProductResources.IdRes2.tag_remark_type, 2);
                } else {
                    hideSecondaryRemarkView();
                }
            } else {
                // For offline products the value slot holds the variation count (skuNumber)
                // instead of the stock count.
                com.microsoft.clarity.xe.b.D3(context.getString(ProductResources.StringRes2.products_variations)).t(context, String.valueOf(item.skuNumber), ProductResources.ColorRes2.oblaren_major_text_color).n1().J2(binding.valueTv);
                binding.updateTimeTv.setVisibility(View.VISIBLE);
                // A null updatedAt yields a single space; otherwise the shared formatter prints it
                // with the "yyyy-MM-dd HH:mm" pattern.
                com.microsoft.clarity.xe.b.D3(context.getString(ProductResources.StringRes2.products_update_time)).t(context, item.updatedAt == null ? " " : dateFormat.format(item.updatedAt), ProductResources.ColorRes2.oblaren_major_text_color).n1().J2(binding.updateTimeTv);
                // The status checks run in a fixed order, and only the first that matches sets
                // remark1Tv.
                if (item.isRejected()) {
                    // Audit descriptions are capped at two lines with an end ellipsis, and the
                    // arrow makes the remark clickable with tag 4.
                    showRemarkIcon(ProductResources.ColorRes2.oblaren_color_error, ProductResources.ColorRes2.oblaren_color_error_container, ProductResources.DrawableRes2.products_ic_error, context.getString(ProductResources.StringRes2.products_rejected_title), item.getAuditDescription(), 2, ProductResources.DrawableRes2.products_ic_arrow_right);
                    binding.remark1Tv.setTag(ProductResources.IdRes2.tag_remark_type, 4);
                } else if (item.isUnderReview()) {
                    // Plain showRemark passes no end icon, so this remark is not clickable and any
                    // earlier tag on the view is never acted on.
                    showRemark(ProductResources.ColorRes2.oblaren_color_caution, ProductResources.ColorRes2.oblaren_color_caution_container, ProductResources.DrawableRes2.products_ic_under_review, context.getString(ProductResources.StringRes2.products_under_review_title), item.remark);
                } else if (item.isDrafting()) {
                    // A returned id of 0 means there is no description string, so "-" is shown;
                    // getString(0) would throw because 0 is not a valid resource id.
                    int des = item.getBrandStatusDescription();
                    showRemark(ProductResources.ColorRes2.oblaren_color_neutral, ProductResources.ColorRes2.oblaren_color_neutral_container, ProductResources.DrawableRes2.products_ic_drafting, context.getString(ProductResources.StringRes2.products_drafting_title), des == 0 ? "-" : context.getString(des));
                } else if (item.isInactive()) {
                    int des = item.getReviewStatusDescription();
                    showRemark(ProductResources.ColorRes2.oblaren_seller_text_tertiary, ProductResources.ColorRes2.oblaren_window_gray_background, ProductResources.DrawableRes2.products_ic_inactive, context.getString(ProductResources.StringRes2.products_inactive_title), des == 0 ? "-" : context.getString(des));
                } else if (item.isRestricted()) {
                    showRemarkIcon(ProductResources.ColorRes2.oblaren_seller_text_tertiary, ProductResources.ColorRes2.oblaren_window_gray_background, ProductResources.DrawableRes2.products_ic_restricted, context.getString(ProductResources.StringRes2.products_restricted_title), item.getAuditDescription(), 2, ProductResources.DrawableRes2.products_ic_arrow_right);
                    binding.remark1Tv.setTag(ProductResources.IdRes2.tag_remark_type, 4);
                } else if (item.isDeleted()) {
                    showRemark(ProductResources.ColorRes2.oblaren_seller_text_tertiary, ProductResources.ColorRes2.oblaren_window_gray_background, ProductResources.DrawableRes2.products_ic_deleted, context.getString(ProductResources.StringRes2.products_deleted_title), "-");
                } else {
                    hideRemarkView();
                }
                // Offline products never show the secondary remark, so it is hidden here in case a
                // recycled row left it visible.
                hideSecondaryRemarkView();
            }

            //底部按钮
            if (item.isOnline()) {
                // Each state branch below sets all twelve button views, because a recycled row
                // would otherwise keep buttons from its previous product.
                binding.editPriceBtn.setVisibility(View.VISIBLE);
                binding.editStockBtn.setVisibility(View.VISIBLE);
                binding.fixBtn.setVisibility(View.GONE);

                binding.weightEditBtn.setVisibility(View.GONE);
                binding.restoreBtn.setVisibility(View.GONE);
                binding.weightShareBtn.setVisibility(View.GONE);
                binding.weightActivateBtn.setVisibility(View.GONE);
                binding.deleteBtn.setVisibility(View.GONE);

                binding.iconBtnGroup.setVisibility(View.VISIBLE);

                binding.editBtn.setVisibility(View.VISIBLE);
                binding.shareBtn.setVisibility(View.VISIBLE);
                binding.moreBtn.setVisibility(View.VISIBLE);
            } else {
                // The offline branches follow the same status order as the remark chain above, so
                // buttons and remark always match the same state.
                if (item.isRejected()) {
                    binding.editPriceBtn.setVisibility(View.GONE);
                    binding.editStockBtn.setVisibility(View.GONE);
                    binding.fixBtn.setVisibility(View.VISIBLE);

                    binding.weightEditBtn.setVisibility(View.GONE);
                    binding.restoreBtn.setVisibility(View.GONE);
                    binding.weightShareBtn.setVisibility(View.GONE);
                    binding.weightActivateBtn.setVisibility(View.GONE);
                    binding.deleteBtn.setVisibility(View.VISIBLE);

                    binding.iconBtnGroup.setVisibility(View.GONE);

                    binding.editBtn.setVisibility(View.GONE);
                    binding.shareBtn.setVisibility(View.GONE);
                    binding.moreBtn.setVisibility(View.GONE);
                } else if (item.isUnderReview() || item.isDrafting()) {
                    // Under review and drafting share one layout: the weighted edit button plus
                    // delete.
                    binding.editPriceBtn.setVisibility(View.GONE);
                    binding.editStockBtn.setVisibility(View.GONE);
                    binding.fixBtn.setVisibility(View.GONE);

                    binding.weightEditBtn.setVisibility(View.VISIBLE);
                    binding.restoreBtn.setVisibility(View.GONE);
                    binding.weightShareBtn.setVisibility(View.GONE);
                    binding.weightActivateBtn.setVisibility(View.GONE);
                    binding.deleteBtn.setVisibility(View.VISIBLE);

                    binding.iconBtnGroup.setVisibility(View.GONE);

                    binding.editBtn.setVisibility(View.GONE);
                    binding.shareBtn.setVisibility(View.GONE);
                    binding.moreBtn.setVisibility(View.GONE);
                } else if (item.isInactive()) {
                    binding.editPriceBtn.setVisibility(View.GONE);
                    binding.editStockBtn.setVisibility(View.GONE);
                    binding.fixBtn.setVisibility(View.GONE);

                    // the icon group only shows when the product is both editable and activateable
                    boolean visible = true;
                    // Each missing capability hides its button and clears visible, so the icon
                    // group is kept only when both edit and activate are allowed.
                    if (item.editable()) {
                        binding.weightEditBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.weightEditBtn.setVisibility(View.GONE);
                        visible = false;
                    }
                    binding.restoreBtn.setVisibility(View.GONE);
                    binding.weightShareBtn.setVisibility(View.GONE);
                    if(item.activateable()){
                        binding.weightActivateBtn.setVisibility(View.VISIBLE);
                    }else{
                        binding.weightActivateBtn.setVisibility(View.GONE);
                        visible = false;
                    }

                    // Example: editable true and activateable false leaves weightEditBtn shown and
                    // weightActivateBtn gone, clears visible, so delete is shown and the icon
                    // group and more button are hidden.
                    if(visible){
                        binding.deleteBtn.setVisibility(View.GONE);
                        binding.iconBtnGroup.setVisibility(View.VISIBLE);
                        binding.moreBtn.setVisibility(View.VISIBLE);
                    }else{
                        binding.deleteBtn.setVisibility(View.VISIBLE);
                        binding.iconBtnGroup.setVisibility(View.GONE);
                        binding.moreBtn.setVisibility(View.GONE);
                    }

                    // Inactive rows never show the icon edit and share buttons, even when the icon
                    // group itself is shown.
                    binding.editBtn.setVisibility(View.GONE);
                    binding.shareBtn.setVisibility(View.GONE);
                } else if (item.isRestricted()) {
                    binding.editPriceBtn.setVisibility(View.GONE);
                    binding.editStockBtn.setVisibility(View.GONE);
                    binding.fixBtn.setVisibility(View.GONE);

                    binding.weightEditBtn.setVisibility(View.GONE);
                    binding.restoreBtn.setVisibility(View.GONE);
                    binding.weightShareBtn.setVisibility(View.GONE);
                    binding.weightActivateBtn.setVisibility(View.GONE);
                    binding.deleteBtn.setVisibility(View.VISIBLE);

                    binding.iconBtnGroup.setVisibility(View.GONE);

                    binding.editBtn.setVisibility(View.GONE);
                    binding.shareBtn.setVisibility(View.GONE);
                    binding.moreBtn.setVisibility(View.GONE);
                } else if (item.isDeleted()) {
                    binding.editPriceBtn.setVisibility(View.GONE);
                    binding.editStockBtn.setVisibility(View.GONE);
                    binding.fixBtn.setVisibility(View.GONE);

                    binding.weightEditBtn.setVisibility(View.GONE);
                    // Restore is the only button a deleted product shows.
                    binding.restoreBtn.setVisibility(View.VISIBLE);
                    binding.weightShareBtn.setVisibility(View.GONE);
                    binding.weightActivateBtn.setVisibility(View.GONE);
                    binding.deleteBtn.setVisibility(View.GONE);

                    binding.iconBtnGroup.setVisibility(View.GONE);

                    binding.editBtn.setVisibility(View.GONE);
                    binding.shareBtn.setVisibility(View.GONE);
                    binding.moreBtn.setVisibility(View.GONE);
                } else {
                    // A state none of the checks match gets no buttons at all.
                    binding.editPriceBtn.setVisibility(View.GONE);
                    binding.editStockBtn.setVisibility(View.GONE);
                    binding.fixBtn.setVisibility(View.GONE);

                    binding.weightEditBtn.setVisibility(View.GONE);
                    binding.restoreBtn.setVisibility(View.GONE);
                    binding.weightShareBtn.setVisibility(View.GONE);
                    binding.weightActivateBtn.setVisibility(View.GONE);
                    binding.deleteBtn.setVisibility(View.GONE);

                    binding.iconBtnGroup.setVisibility(View.GONE);

                    binding.editBtn.setVisibility(View.GONE);
                    binding.shareBtn.setVisibility(View.GONE);
                    binding.moreBtn.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Hides the primary remark; styleTextView makes it visible again on its next use.
         */
        public final void hideRemarkView() {
            binding.remark1Tv.setVisibility(View.GONE);
        }

        public final void hideSecondaryRemarkView() {
            binding.remark2Tv.setVisibility(View.GONE);
        }

        /**
         * Each call layer adds one default: no line limit here, then no end icon, then
         * clickability derived from the end icon, before styleTextView runs on remark1Tv.
         */
        public final void showRemark(@ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content) {
            showRemarkLines(textColorRes, bgColorRes, iconRes, title, content, Integer.MAX_VALUE);
        }

        public final void showRemarkLines(@ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content, int maxLines) {
            showRemarkIcon(textColorRes, bgColorRes, iconRes, title, content, maxLines, 0);
        }

        /**
         * An end icon of 0 means no icon and a non-clickable remark; any other value adds the icon
         * and makes the remark tappable.
         */
        public final void showRemarkIcon(@ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content, int maxLines, @DrawableRes int endIconRes) {
            applyRemark(textColorRes, bgColorRes, iconRes, title, content, maxLines, endIconRes, endIconRes != 0);
        }

        /**
         * Targets remark1Tv; the secondary variants below repeat the same chain for remark2Tv.
         */
        public final void applyRemark(@ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content, int maxLines, @DrawableRes int endIconRes, boolean makeClickable) {
            styleTextView(binding.remark1Tv, textColorRes, bgColorRes, iconRes, title, content, maxLines, endIconRes, makeClickable);
        }

        public final void showSecondaryRemark(@ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content) {
            showSecondaryRemarkLines(textColorRes, bgColorRes, iconRes, title, content, Integer.MAX_VALUE);
        }

        public final void showSecondaryRemarkLines(@ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content, int maxLines) {
            showSecondaryRemarkIcon(textColorRes, bgColorRes, iconRes, title, content, maxLines, 0);
        }

        public final void showSecondaryRemarkIcon(@ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content, int maxLines, @DrawableRes int endIconRes) {
            applySecondaryRemark(textColorRes, bgColorRes, iconRes, title, content, maxLines, endIconRes, endIconRes != 0);
        }

        public final void applySecondaryRemark(@ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content, int maxLines, @DrawableRes int endIconRes, boolean makeClickable) {
            styleTextView(binding.remark2Tv, textColorRes, bgColorRes, iconRes, title, content, maxLines, endIconRes, makeClickable);
        }

        /**
         * Rewrites visibility, colour, icons, background, text and line limit on every call, since
         * the same view is reused across binds and states.
         */
        public final void styleTextView(TextView textView, @ColorRes int textColorRes, @ColorRes int bgColorRes, @DrawableRes int iconRes, String title, String content, int maxLines, @DrawableRes int endIconRes, boolean makeClickable) {
            // Needed because the hide helpers set GONE and nothing else makes the view visible
            // again.
            textView.setVisibility(View.VISIBLE);
            Context context = textView.getContext();

            // The text colour list also supplies the ripple colour further down.
            ColorStateList textColor = ContextCompat.getColorStateList(context, textColorRes);
            textView.setTextColor(textColor);
            // Passing 0 for a relative drawable leaves that side empty, so an end icon of 0
            // removes any arrow left from an earlier bind.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, endIconRes, 0);

            // setClickable is set both ways because setOnClickListener in the constructor turned
            // clickability on permanently otherwise.
            if (makeClickable) {
                textView.setClickable(true);
                ColorDrawable bg = new ColorDrawable(ContextCompat.getColor(context, bgColorRes));
                // The ripple uses the text colour at alpha 30 of 255 over the plain background;
                // the opaque white mask confines the ripple to the view's bounds.
                RippleDrawable rippleDrawable = new RippleDrawable(textColor.withAlpha(30), bg, new ColorDrawable(Color.WHITE));
                textView.setBackground(rippleDrawable);
            } else {
                textView.setClickable(false);
                // Non-clickable remarks get a flat background with no touch feedback.
                textView.setBackground(new ColorDrawable(ContextCompat.getColor(context, bgColorRes)));
            }

            // The title and ": " always go into the builder; the result is written into the view
            // on the last call.
            com.microsoft.clarity.xe.b stringBuilder = com.microsoft.clarity.xe.b.D3(title).c(": ").h2().n1();
            // Content reaches the builder only when it is non-null and non-empty.
            if (content != null && !content.isEmpty()) {
                stringBuilder.c(content);
            }
            stringBuilder.J2(textView);

            // getMaxLines returns -1 when the limit was set in pixels rather than lines, so that
            // case is always overwritten.
            int nowMaxLines = textView.getMaxLines();
            // Example: a view last bound with a 2-line rejected remark and now given
            // Integer.MAX_VALUE differs, so the limit is reset; equal limits skip the calls.
            if (nowMaxLines != maxLines || nowMaxLines == -1) {
                textView.setMaxLines(maxLines);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * Field initializers run before this body, so dateFormat exists before any holder is created.
     */
    public ProductDelegate(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Created once per delegate in the device's default locale and shared by all its holders.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public final OnClickListener clickListener;

    /**
     * Creates a new holder for each row view needed, passing it the delegate's shared formatter
     * and listener.
     */
    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToParent false gives the row its layout params while
        // leaving attachment to RecyclerView, which would reject a view that already has a parent.
        ProductsItemProductBinding binding = ProductsItemProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, dateFormat, clickListener);
    }
}
