package com.global.seller.center.foundation.login.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.model.EditModeEvent;
import com.global.seller.center.foundation.login.model.LoadingEvent;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.LoginModule;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

/**
 * The saved accounts, the current one marked, and an "add account" row at the end. In edit mode
 * each account row shows a delete button.
 */
public class MutableAccountInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ACCOUNT = 0;
    private static final int TYPE_ADD = 1;

    private final List<AccountInfo> accounts;
    private final OnClickListener listener;
    private boolean editMode;

    public MutableAccountInfoAdapter(List<AccountInfo> accounts, OnClickListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyItemRangeChanged(0, accounts.size(), new EditModeEvent(editMode));
    }

    public void removeAccountAt(int position) {
        if (position >= 0 && position < accounts.size()) {
            accounts.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeAccount(int position, AccountInfo accountInfo) {
        int index = accounts.indexOf(accountInfo);
        removeAccountAt(index >= 0 ? index : position);
    }

    @Override
    public int getItemCount() {
        return accounts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < accounts.size() ? TYPE_ACCOUNT : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ACCOUNT ? R.layout.login_item_multi_account : R.layout.login_item_multi_account_add;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty() || getItemViewType(position) == TYPE_ADD) {
            onBindViewHolder(holder, position);
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof LoadingEvent) {
                CircularProgressIndicator indicator = holder.itemView.findViewById(R.id.login_account_progress);
                if (((LoadingEvent) payload).show) {
                    indicator.show();
                } else {
                    indicator.hide();
                }
            } else if (payload instanceof EditModeEvent) {
                holder.itemView.findViewById(R.id.login_account_delete).setVisibility(((EditModeEvent) payload).editMode ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> listener.onAddAccount(holder.getAdapterPosition()));
            return;
        }
        AccountInfo info = accounts.get(position);
        boolean current = TextUtils.equals(info.getUserId(), LoginModule.getInstance().getUserId());
        ((TextView) holder.itemView.findViewById(R.id.login_account_name)).setText(info.getLoginAccount());
        ((TextView) holder.itemView.findViewById(R.id.login_account_country)).setText(info.getCountryName());
        holder.itemView.findViewById(R.id.login_account_current).setVisibility(current ? View.VISIBLE : View.INVISIBLE);
        ImageView delete = holder.itemView.findViewById(R.id.login_account_delete);
        delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < accounts.size()) {
                AccountInfo target = accounts.get(pos);
                listener.onAccountDelete(accounts, target, TextUtils.equals(target.getUserId(), LoginModule.getInstance().getUserId()), pos);
            }
        });
        CircularProgressIndicator indicator = holder.itemView.findViewById(R.id.login_account_progress);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (!editMode && pos >= 0 && pos < accounts.size()
                    && !TextUtils.equals(accounts.get(pos).getUserId(), LoginModule.getInstance().getUserId())) {
                listener.onAccountClick(accounts.get(pos), pos, indicator);
            }
        });
    }

    public interface OnClickListener {
        void onAccountClick(AccountInfo accountInfo, int position, CircularProgressIndicator indicator);

        void onAccountDelete(List<AccountInfo> accounts, AccountInfo deleteAccountInfo, boolean deleteCurrent, int position);

        void onAddAccount(int position);
    }
}
