package com.global.seller.center.foundation.login.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.LoginModule;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

/**
 * The saved accounts to switch to: a row an account (the current one marked), then a row to add
 * an account and a row to manage them.
 */
public class AccountInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ACCOUNT = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MANAGE = 2;

    private final List<AccountInfo> accounts;
    private final OnClickListener listener;

    public AccountInfoAdapter(List<AccountInfo> accounts, OnClickListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return accounts.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < accounts.size() ? TYPE_ACCOUNT : position == accounts.size() ? TYPE_ADD : TYPE_MANAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_MANAGE) {
            TextView manage = new TextView(parent.getContext());
            manage.setPadding(48, 36, 48, 36);
            manage.setText(R.string.login_manage_accounts);
            view = manage;
        } else {
            int layout = viewType == TYPE_ACCOUNT ? R.layout.login_item_multi_account : R.layout.login_item_multi_account_add;
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty() && Boolean.FALSE.equals(payloads.get(0)) && getItemViewType(position) == TYPE_ACCOUNT) {
            ((CircularProgressIndicator) holder.itemView.findViewById(R.id.login_account_progress)).hide();
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> listener.onAddAccountClick(holder.getAdapterPosition()));
            return;
        }
        if (type == TYPE_MANAGE) {
            holder.itemView.setOnClickListener(v -> listener.onManageClick());
            return;
        }
        AccountInfo info = accounts.get(position);
        boolean current = TextUtils.equals(info.getUserId(), LoginModule.getInstance().getUserId());
        ((TextView) holder.itemView.findViewById(R.id.login_account_name)).setText(info.getLoginAccount());
        ((TextView) holder.itemView.findViewById(R.id.login_account_country)).setText(info.getCountryName());
        holder.itemView.findViewById(R.id.login_account_current).setVisibility(current ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.findViewById(R.id.login_account_delete).setVisibility(View.GONE);
        CircularProgressIndicator indicator = holder.itemView.findViewById(R.id.login_account_progress);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < accounts.size() && !TextUtils.equals(accounts.get(pos).getUserId(), LoginModule.getInstance().getUserId())) {
                listener.onAccountClick(accounts.get(pos), pos, indicator);
            }
        });
    }

    public interface OnClickListener {
        void onAccountClick(AccountInfo account, int position, CircularProgressIndicator indicator);

        void onAddAccountClick(int position);

        void onManageClick();
    }
}
