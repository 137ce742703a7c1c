/*
 * Lists account strings in a RecyclerView where the final row acts as a clear action and is drawn
 * in a separate color. Clicks on other rows hand the listener either the whole row text or one
 * word taken from it, and the last row calls clear instead. Text colors are chosen on each bind,
 * so recycled rows never keep the highlight by mistake.
 */
package com.global.seller.center.foundation.login.widget.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.LoginResources;

import java.util.List;

public class AccountSelectAdapter extends RecyclerView.Adapter<AccountSelectAdapter.AccountViewHolder> {

    /**
     * Has no initial list and stays null until update receives a non-null list.
     */
    public List<String> accounts;
    public OnRecyclerViewItemClickListener listener;
    public Context context;

    public AccountSelectAdapter(Context context) {
        this.context = context;
    }

    public void update(List<String> accounts) {
        if (accounts == null) {
            return;
        }
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public final String getItem(int position) {
        return accounts.get(position);
    }

    /**
     * True only for index size - 1; with three accounts that is position 2, and an empty list
     * matches no position.
     */
    public final boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<String> listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {

        void onItemClick(View view, String t);

        void clear();
    }

    @Override
    @NonNull
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(LoginResources.LayoutRes2.laz_login_item_account_select, viewGroup, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder accountViewHolder, int position) {
        String item = getItem(position);
        accountViewHolder.textView.setText(item);
        // Holders are recycled, so the else branch restores the colors saved at creation; without
        // it, a row reusing the last row's holder would keep the highlight color.
        if (isLastPosition(position)) {
            accountViewHolder.textView.setTextColor(ContextCompat.getColor(context, LoginResources.ColorRes.qn_199cb7));
        } else {
            accountViewHolder.textView.setTextColor(accountViewHolder.defaultTextColors);
        }
        // The position is fixed when the row is bound; update calls notifyDataSetChanged, so rows
        // are rebound and their handlers rebuilt with current positions.
        accountViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last row clears the list; other rows hand over the account, taken after the first space unless it contains "@".
                if (isLastPosition(position)) {
                    listener.clear();
                } else {
                    if (item.contains("@")) {
                        listener.onItemClick(view, item);
                    } else {
                        // Only the second space-separated piece is kept: "Phone 0812" gives
                        // "0812", and "A B C" gives "B".
                        String account = item.split(" ")[1];
                        listener.onItemClick(view, account);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public static class AccountViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        private final ColorStateList defaultTextColors;

        public AccountViewHolder(View view) {
            super(view);
            textView = view.findViewById(LoginResources.IdRes2.account_text);
            // Read before any color is set on the view, so it holds the layout's own text colors.
            defaultTextColors = textView.getTextColors();
        }
    }
}
