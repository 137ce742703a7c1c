/*
 * Shows a bottom sheet listing the logged-in user's group accounts, so some can be ticked and a
 * product copied to them. The constructor fetches the login account and the account list from a
 * routed login service. onCreate binds them to an AccountAdapter that shares the selectedAccounts
 * map, which is keyed by list position. Ticks flow both ways: the adapter reports changes through
 * onSelectedAccountChanged, which updates the all-checkbox, and the all-checkbox rewrites
 * selectedAccounts and notifies the changed rows. Copy to passes the ticked accounts to the
 * caller's listener.
 */
package com.global.seller.center.products.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.router.service.login.IAccountService;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.globalui.dialog.BaseBottomSheetDialog;
import com.global.seller.center.products.R;
import com.global.seller.center.products.adapter.AccountAdapter;
import com.global.seller.center.products.data.beans.Product;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectDialog extends BaseBottomSheetDialog implements AccountAdapter.OnSelectedChangedListener {
    public RecyclerView recyclerView;
    public MaterialCheckBox allCheckBox;
    public MaterialButton copyButton;

    public final Product product;
    @Nullable
    public Account loginAccount;
    @Nullable
    public List<Account> accounts = null;
    /**
     * Holds the selection, keyed by adapter position. The adapter receives this same instance, so
     * both sides read and write one map. Because SparseArrayCompat keeps its keys sorted, walking
     * it with valueAt visits accounts in list order.
     */
    public final SparseArrayCompat<Account> selectedAccounts = new SparseArrayCompat<>();

    /**
     * True while onSelectedAccountChanged sets the all-checkbox state. This stops the checkbox
     * listener from taking that programmatic change as a tap and rewriting the selection.
     */
    public boolean syncing = false;
    public final OnClickListener listener;

    public AccountSelectDialog(@NonNull Context context, Product product,
                               OnClickListener listener) {
        super(context);
        this.product = product;
        this.listener = listener;

        // navigation() resolves the service by its route path. If it yields null, loginAccount and
        // accounts stay null, and both the all-checkbox listener and onSelectedAccountChanged then
        // do nothing.
        IAccountService iAccountService = (IAccountService) ARouter.getInstance().build("/login/account/service").navigation();
        if (iAccountService != null) {
            loginAccount = (Account) iAccountService.getLoginAccount();
            accounts = iAccountService.getGroupAccounts();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.products_dialog_account_select);

        allCheckBox = findViewById(R.id.all_cb);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        AccountAdapter adapter = new AccountAdapter(accounts, selectedAccounts, this);
        recyclerView.setAdapter(adapter);

        copyButton = findViewById(R.id.copy_to_btn);
        allCheckBox.addOnCheckedStateChangedListener(new MaterialCheckBox.OnCheckedStateChangedListener() {
            @Override
            public void onCheckedStateChangedListener(@NonNull MaterialCheckBox checkBox, int state) {
                if (!syncing && null != accounts) {
                    // Batches row notifications by merging consecutive onChanged calls that carry
                    // the same payload into one range. Example: with five accounts and rows 1 and
                    // 2 already ticked, checking all emits rows 0, 3 and 4, which are dispatched
                    // as ranges (0,1) and (3,2).
                    BatchingListUpdateCallback updateCallback = new BatchingListUpdateCallback(
                            new AdapterListUpdateCallback(recyclerView.getAdapter())
                    );
                    // Only the checked and unchecked states rewrite the selection; the
                    // indeterminate state leaves it alone.
                    if (state == MaterialCheckBox.STATE_CHECKED) {
                        for (int i = 0; i < accounts.size(); i++) {
                            Account item = accounts.get(i);
                            if (!selectedAccounts.containsKey(i)) {
                                selectedAccounts.put(i, item);
                                updateCallback.onChanged(i, 1, true);
                            }
                        }
                    } else if (state == MaterialCheckBox.STATE_UNCHECKED) {
                        // Copied first because its keys are still needed to notify the previously
                        // ticked rows after the map is emptied.
                        SparseArrayCompat<Account> clone = selectedAccounts.clone();
                        selectedAccounts.clear();
                        for (int i = 0; i < clone.size(); i++) {
                            updateCallback.onChanged(clone.keyAt(i), 1, false);
                        }
                    }

                    // Copy to is enabled only when at least one account is ticked and the login
                    // account is known.
                    copyButton.setEnabled(!selectedAccounts.isEmpty() && null != loginAccount);
                    // Flushes the last merged range, which the batching callback holds back until
                    // this call.
                    updateCallback.dispatchLastEvent();
                }
            }
        });

        // The dialog stays open after the click. The listener receives it as a DialogInterface and
        // can dismiss it when done.
        copyButton.setOnClickListener(v -> {
            List<Account> selected = new ArrayList<>();
            for (int i = 0; i < selectedAccounts.size(); i++) {
                selected.add(selectedAccounts.valueAt(i));
            }
            listener.onCopyTo(AccountSelectDialog.this, product, loginAccount, selected);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens fully, so Copy to below the accounts shows without dragging the sheet up.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onSelectedAccountChanged(SparseArrayCompat<Account> selectedAccount) {
        if (null == accounts) {
            return;
        }
        copyButton.setEnabled(!selectedAccount.isEmpty() && null != loginAccount);
        syncing = true;
        // Full selection shows checked, no selection shows unchecked, and anything in between
        // shows the indeterminate state. For example, 2 of 5 ticked gives indeterminate.
        if (selectedAccount.size() == accounts.size()) {
            allCheckBox.setCheckedState(MaterialCheckBox.STATE_CHECKED);
        } else if (selectedAccount.size() == 0) {
            allCheckBox.setCheckedState(MaterialCheckBox.STATE_UNCHECKED);
        } else {
            allCheckBox.setCheckedState(MaterialCheckBox.STATE_INDETERMINATE);
        }
        syncing = false;
    }

    public interface OnClickListener {
        /**
         * @param loginAccount 当前登录的账号
         * @param accounts     勾选的账号
         */
        void onCopyTo(DialogInterface dialog, Product product, @Nullable Account loginAccount, List<Account> accounts);
    }
}
