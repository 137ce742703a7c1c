/*
 * Lets the user pick vouchers from a list and returns the picks to the calling activity. The
 * intent supplies the pre-selected vouchers, a maximum count, a live id and an optional OK label,
 * and onActivityCreated passes these to the presenter before asking it to load data. The view
 * methods onVoucherLoaded, onShowError, updateCurrentCount and onResult are where the list,
 * errors, the counter and the final selection come back. Each row's check box reads and changes
 * the presenter's selection in the same way as the product page's check-box injectors.
 */
package com.zalnotra.live.anchor.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.base.LazLoadingFragment;
import com.zalnotra.live.anchor.base.view.MVPBaseLoadingFragment;
import com.zalnotra.live.anchor.model.VoucherItem;
import com.zalnotra.live.anchor.presenter.voucher.IVoucherSelectorPresenter;
import com.zalnotra.live.anchor.view.voucher.IVoucherSelectorView;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.zalnotra.live.slimadapter.SlimInjector;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.microsoft.clarity.av.a;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

public class VoucherSelectorFragment extends MVPBaseLoadingFragment implements IVoucherSelectorView {

    public View emptyView;
    public TextView totalTextView;
    public TextView okButton;
    /**
     * Created in onCreate and restored from saved state there, so it exists before the view and
     * activity callbacks use it.
     */
    public IVoucherSelectorPresenter presenter;

    public SlimAdapter adapter;

    /**
     * Lets the anonymous row classes reach the presenter at bind time and click time instead of
     * capturing it once.
     */
    public static IVoucherSelectorPresenter presenterOf(VoucherSelectorFragment fragment) {
        return fragment.presenter;
    }

    public final void setupAdapter(RecyclerView recyclerView) {
        adapter = SlimAdapter.c()
                .l(R.layout.item_live_voucher_selector_page, new SlimInjector<VoucherItem>() {
                    @Override
                    public void onInject(final VoucherItem item, final IViewInjector injector, int index) {
                        // Binds one voucher row with its name, discount text and validity period,
                        // then adds an action on the whole row that depends on whether the
                        // presenter allows this voucher to be selected.
                        injector.text(R.id.nameTextView, item.title).text(R.id.priceTextView, item.getDiscountInfoString())
                                .text(R.id.validateDateTextView, item.timeline)
                                .with(R.id.item, new IViewInjector.Action() {
                                    @Override
                                    public void action(final View view) {
                                        // Checked on every bind, so a recycled row always reflects
                                        // the presenter's current answer for this voucher.
                                        if (presenterOf(VoucherSelectorFragment.this).isSelectable(item)) {
                                            // A tap anywhere on the row becomes a check-box click,
                                            // so every selection change goes through the check box
                                            // listener.
                                            view.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    injector.findViewById(R.id.checkBox).performClick();
                                                }
                                            });
                                            injector.gone(R.id.maskView).with(R.id.checkBox, new IViewInjector.Action<CheckBox>() {
                                                @Override
                                                public void action(final CheckBox checkBox) {
                                                    checkBox.setEnabled(true);
                                                    // Cleared before setChecked so that restoring the
                                                    // state of a reused view cannot fire the previous
                                                    // row's listener.
                                                    checkBox.setOnCheckedChangeListener(null);
                                                    checkBox.setChecked(presenterOf(VoucherSelectorFragment.this)
                                                            .getSelectedItems().contains(item));
                                                    checkBox.setOnCheckedChangeListener(new CompoundButton
                                                            .OnCheckedChangeListener() {
                                                        @Override
                                                        public void onCheckedChanged(CompoundButton buttonView,
                                                                                     boolean isChecked) {
                                                            if (isChecked) {
                                                                // When addSelected returns false, the box is
                                                                // unchecked again; this re-enters the listener with
                                                                // false and calls removeSelected for the same
                                                                // voucher.
                                                                if (!presenterOf(VoucherSelectorFragment.this)
                                                                        .addSelected(item)) {
                                                                    checkBox.setChecked(false);
                                                                }
                                                            } else {
                                                                presenterOf(VoucherSelectorFragment.this).removeSelected
                                                                        (item);
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            // A blocked row drops its click handler, shows the
                                            // mask, and gets a check box that shows the selection
                                            // but cannot be toggled.
                                            view.setOnClickListener(null);
                                            injector.visible(R.id.maskView)
                                                    .with(R.id.checkBox, new IViewInjector.Action<CheckBox>() {
                                                        @Override
                                                        public void action(CheckBox checkBox) {
                                                            checkBox.setOnCheckedChangeListener(null);
                                                            checkBox.setChecked(presenterOf(VoucherSelectorFragment.this)
                                                                    .getSelectedItems().contains(item));
                                                            checkBox.setEnabled(false);
                                                        }
                                                    });
                                        }
                                    }
                                });
                    }
                })
                .b(recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The default of 3 holds only when there is no intent; with an intent, a missing
        // KEY_MAX_COUNT extra gives -1.
        int maxCount = 3;

        String liveUUID = null;
        ArrayList<VoucherItem> selectedItems = null;
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Any of these extras may be absent, which leaves null for the list or the id; the
            // values go to presenter.init either way.
            selectedItems = intent.getParcelableArrayListExtra("KEY_VOUCHER_SELECTED_SET");
            maxCount = intent.getIntExtra("KEY_MAX_COUNT", -1);
            liveUUID = intent.getStringExtra("KEY_LIVEUUID");
            String okButtonName = intent.getStringExtra("KEY_OK_BUTTON_NAME");
            // okButton is set in onViewCreated, which runs before onActivityCreated, so a
            // non-empty label replaces the button's default text.
            if (!TextUtils.isEmpty(okButtonName) && okButton != null) {
                okButton.setText(okButtonName);
            }
        }
        // The presenter is initialised before the loading view is shown and the first load is
        // requested.
        presenter.init(selectedItems, liveUUID, maxCount);
        setLoadingState(LazLoadingFragment.LoadingState.LOADING_STATE);
        presenter.loadData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_voucher_selector_page;
    }

    @Override
    public boolean isAddLoadingView() {
        return true;
    }

    public final void createPresenter() {
        presenter = new a(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        // Restoring right after creation lets a recreated fragment keep its presenter state; the
        // matching save happens in onSaveInstanceState.
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResult(ArrayList<VoucherItem> selectedItems) {
        // Without an activity there is nowhere to deliver the result, so the selection is dropped.
        if (getActivity() != null) {
            Intent intent = new Intent();
            // Returns the chosen vouchers under the same key the intent used for the initial
            // selection, then closes the activity.
            intent.putParcelableArrayListExtra("KEY_VOUCHER_SELECTED_SET", selectedItems);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Presenter state is written into the bundle that onCreate later passes to
        // onRestoreInstanceState.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.emptyView);
        okButton = (TextView) view.findViewById(R.id.okButton);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupAdapter(recyclerView);

        // totalTextView is looked up only here, so updateCurrentCount needs the view to exist.
        totalTextView = (TextView) view.findViewById(R.id.totalTextView);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button leaves finishing to the presenter; onResult is the view method
                // that returns a selection to the caller.
                presenter.doneSelection();
            }
        });
    }

    @Override
    public void onShowError(String errorMsg) {
        // The message itself is not shown; only the failure state is, and reTry reloads from
        // there.
        setLoadingState(LazLoadingFragment.LoadingState.FAIL_STATE);
    }

    @Override
    public void onVoucherLoaded(List<VoucherItem> data) {
        setLoadingState(LazLoadingFragment.LoadingState.END_STATE);
        // An empty result shows the empty view and leaves the adapter unchanged.
        if (data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.n(data);
        }
    }

    @Override
    public void reTry(View view) {
        super.reTry(view);
        setLoadingState(LazLoadingFragment.LoadingState.LOADING_STATE);
        presenter.loadData();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void updateCurrentCount(int currentCount, int maxCount) {
        // A positive limit shows the count over the limit, so 2 of 3 reads "2/3"; a limit of zero
        // or -1 shows only the count, such as "2".
        if (maxCount > 0) {
            totalTextView.setText(String.format("%d/%d", currentCount, maxCount));
        } else {
            totalTextView.setText("" + currentCount);
        }
    }

}
