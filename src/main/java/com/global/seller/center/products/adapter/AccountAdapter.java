/*
 * Shows a checkable list of accounts and keeps the checked rows in one SparseArrayCompat keyed by
 * adapter position. The adapter and every view holder share that array. A row click is forwarded
 * to its check box. The check box listener adds or removes that row's account and passes the whole
 * array to the listener. Binding sets each box from the array while the updating flag is raised,
 * so changes made in code are not recorded as user selections. A payload of a single Boolean
 * updates only the box.
 */
package com.global.seller.center.products.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.products.ProductResources;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.microsoft.clarity.nl.b;

import java.util.List;

/**
 * Account list adapter
 */
public class AccountAdapter extends BaseAdapter<Account, AccountAdapter.AccountViewHolder> {
    public final OnSelectedChangedListener listener;
    /**
     * The same instance is handed to each holder and changed there, so the array passed to the
     * constructor is the one that holds the selection.
     */
    public final SparseArrayCompat<Account> selectedAccounts;

    public AccountAdapter(List<Account> list, SparseArrayCompat<Account> selectedAccounts, OnSelectedChangedListener listener) {
        super(list);
        this.selectedAccounts = selectedAccounts;
        this.listener = listener;
    }

    /**
     * Initialize view holder
     *
     * @param parent parent ViewGroup
     * @param position view type
     * @return AccountViewHolder
     */
    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The second parameter is the view type; every row uses the same holder layout.
        return new AccountViewHolder(parent, selectedAccounts, listener);
    }

    /**
     * Listener for changes of the selected accounts
     */
    public interface OnSelectedChangedListener {
        /**
         * CallBack message when selected change
         * @param selectedAccounts current selected list
         */
        void onSelectedAccountChanged(SparseArrayCompat<Account> selectedAccounts);
    }

    /**
     * Account list view holder
     */
    public static class AccountViewHolder extends BaseViewHolder<Account> {
        /**
         * Set to true only around setChecked calls made in code, so that the check-change listener
         * returns without touching the selection.
         */
        public boolean updating = false;
        public MaterialCheckBox checkBox;
        public AppCompatImageView countryImage;
        public AppCompatImageView avatarImage;
        public MaterialTextView nameText;
        public final SparseArrayCompat<Account> selectedAccounts;

        public AccountViewHolder(@NonNull ViewGroup parent, SparseArrayCompat<Account> selectedAccounts,
                                 OnSelectedChangedListener listener) {
            super(parent, ProductResources.LayoutId.products_item_account);
            this.selectedAccounts = selectedAccounts;

            checkBox = itemView.findViewById(ProductResources.IdRes.check_box);
            countryImage = itemView.findViewById(ProductResources.IdRes.country_img);
            avatarImage = itemView.findViewById(ProductResources.IdRes.head_img);
            nameText = itemView.findViewById(ProductResources.IdRes.name_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops clicks when the holder has no usable position or no bound item, so
                    // nothing is put into the array for a row that is not bound.
                    if (!hasValidPosition() || item == null) {
                        return;
                    }

                    // performClick toggles the box and fires the check-change listener, so click
                    // and checkbox input share one selection path.
                    checkBox.performClick();
                }
            });

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignore changes made while binding
                    if (updating) {
                        return;
                    }

                    if (isChecked) {
                        // Keys are the position at the moment of the change: checking row 3 stores
                        // 3 mapped to that row's account, and unchecking it removes key 3.
                        selectedAccounts.put(getAbsoluteAdapterPosition(), item);
                    } else {
                        selectedAccounts.remove(getAbsoluteAdapterPosition());
                    }

                    if (listener != null) {
                        listener.onSelectedAccountChanged(selectedAccounts);
                    }
                }
            });
        }

        @Override
        public void bind(RecyclerView.Adapter<?> adapter, Account item, int position) {
            updating = true;
            // A row is shown checked when its position is a key in the shared array; the flag
            // keeps this from being written back.
            checkBox.setChecked(selectedAccounts.containsKey(position));
            updating = false;
            countryImage.setImageResource(LoginUtils.getCountryFlagId(item.countryCode));
            b.f(avatarImage, item.avatarUrl,
                    ProductResources.Drawable.ic_shop_default_logo, ProductResources.Drawable.ic_shop_default_logo);
            nameText.setText(item.shopName);
        }

        @Override
        public void bindPayloads(RecyclerView.Adapter<?> adapter, Account item, int position, List<Object> payloads) {
            // Exactly one Boolean payload sets only the box state, without reloading the flag,
            // avatar or name. The shared array is not changed here. Any other payload falls
            // through to the base class.
            if (payloads.size() == 1 && payloads.get(0) instanceof Boolean) {
                updating = true;
                checkBox.setChecked((Boolean)payloads.get(0));
                updating = false;
                return;
            }

            super.bindPayloads(adapter, item, position, payloads);
        }
    }
}
