/*
 * Screen for one step of a bulk ready-to-ship flow over a set of order ids. handleIntent reads the
 * tab, active key, order ids and an optional step response, and creates the presenter. onCreate
 * either requests the "readyToShip" step or renders the passed response. Presenter results arrive
 * through the IView callbacks, which fill an InvoiceAdapter, set up the buttons, offer print
 * choices or open package details. A step that is not the last starts a new instance for the next
 * step. Each instance finishes with RESULT_OK once the one it started does.
 */
package com.sc.lazada.order.detail.rts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.middleware.ui.base.AutoHideSoftInputCompatActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;
import com.microsoft.clarity.v30.j;
import com.microsoft.clarity.w30.a;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.dialog.PrintDialog;
import com.sc.lazada.order.protocol.Package;
import com.sc.lazada.order.protocol.resp.RTSActionResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BulkRtsActivity extends

        AutoHideSoftInputCompatActivity implements InvoiceAdapter.OnItemCallback,
        BulkRtsActivityPresenter.IView {

    /**
     * These intent extra keys are also written in onDoActionSuccess when starting the next step,
     * so renaming a key means changing both places.
     */
    public final static String KEY_TAB = "key_tab";
    public final static String KEY_ACTIVE_KEY = "key_active_key";
    public final static String KEY_ORDER_IDS = "key_order_ids";
    public final static String KEY_RESPONSE = "key_response";

    public RecyclerView recyclerView;
    public MaterialButton printButton, actionButton;

    public BulkRtsActivityPresenter presenter;

    public String tab;
    public String activeKey;
    public long[] orderIds;
    public RTSActionResponse response;

    /**
     * Row whose invoice is being scanned, or -1 when no scan is pending. onScanClick sets it, and
     * onActivityResult reads it when the scan returns.
     */
    public int scanPosition = -1;

    {
        // Registration happens in an instance initializer so it runs before the activity is
        // started, which AndroidX requires. When the next-step screen ends with RESULT_OK, this
        // one also returns RESULT_OK and closes, so a finished chain closes every step.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Each disposable holds the latest in-flight request of its kind. The click handlers dispose
     * the previous one before storing the new one, so a repeated tap cancels the earlier request
     * instead of running both.
     */
    public Disposable printDisposable;
    public Disposable printDocumentsDisposable;
    public Disposable moreDisposable;

    public ActivityResultLauncher<Intent> activityResultLauncher;

    public void showConfirmDialog(String msg, DialogImp.DialogImpListener listener) {
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setContent(msg);
        builder.setCancelButton(getResources().getString(R.string.lazada_global_cancel), listener);
        builder.setConfirmButton(getResources().getString(R.string.lazada_global_confirm), listener);
        builder.build(this).show();
    }

    public final void initView() {
        setSupportActionBar((OblarenToolbar) findViewById(R.id.toolbar));

        recyclerView = findViewById(R.id.recycler_view);
        printButton = findViewById(R.id.print_btn);
        actionButton = findViewById(R.id.action_btn);

        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.d("print");
                if (printDisposable != null && !printDisposable.isDisposed()) {
                    printDisposable.dispose();
                }
                printDisposable = presenter.loadPrintActions(activeKey, orderIds);
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.d(presenter.getCurrentAction());
                presenter.requestRtsAction(tab, orderIds);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void handleIntent(Intent intent, Bundle bundle) {
        super.handleIntent(intent, bundle);
        if (presenter == null) {
            presenter = new BulkRtsActivityPresenter(this);
        }
        tab = intent.getStringExtra(KEY_TAB);
        activeKey = intent.getStringExtra(KEY_ACTIVE_KEY);
        orderIds = intent.getLongArrayExtra(KEY_ORDER_IDS);
        // response is set when onDoActionSuccess starts this screen for a later step.
        response = intent.getParcelableExtra(KEY_RESPONSE);
    }

    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Only results carrying the request code held in that constant, with RESULT_OK, are
        // handled. The scanned text comes from the "SCAN_RESULT" extra.
        if (i == com.microsoft.clarity.sq.a.a) {
            if (i1 == RESULT_OK) {
                if (scanPosition >= 0 && recyclerView != null) {
                    InvoiceAdapter adapter = (InvoiceAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        String invoiceNumber = intent.getStringExtra("SCAN_RESULT");
                        // The scanned text replaces the package's invoice number. onInputChanged
                        // then revalidates the action button with the old and new values, just as
                        // typed input would, and the row is redrawn.
                        Package pkg = adapter.getItem(scanPosition);
                        if (pkg != null) {
                            String oldValue = pkg.invoiceNumber;
                            pkg.invoiceNumber = invoiceNumber;
                            onInputChanged(oldValue, invoiceNumber, scanPosition, pkg);
                            adapter.notifyItemChanged(scanPosition);
                        }
                        scanPosition = -1;
                        return;
                    }
                }
                // scanPosition is cleared after any successful result, even when no row could be
                // updated, so a later result cannot land on a stale row.
                scanPosition = -1;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_activity_bulk_rts);
        initView();

        // presenter and the intent fields must already have been set by handleIntent here. Without
        // a passed response this is the first step, so the invoice action is requested for
        // "readyToShip". Otherwise the earlier step's response is rendered with no new request.
        if (response == null) {
            presenter.requestInvoiceAction(tab, "readyToShip", orderIds, null);
        } else {
            presenter.handleLoadActionResponse(response);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.lyt_menu_activity_bulk_rts, menu);
        return true;
    }

    @Override
    public void onDoActionSuccess(RTSActionResponse response) {
        // ended marks the last step: the flow reports success, then finishes with RESULT_OK.
        // Otherwise the same tab, key and ids plus this response start a new instance for the next
        // step. The launcher callback closes this one when that instance returns RESULT_OK.
        if (response.ended) {
            showToast(R.string.order_rts_success);
            a.x(orderIds, response.packages);
            setResult(RESULT_OK);
            finish();
        } else {
            Intent intent = new Intent(this, BulkRtsActivity.class);
            intent.putExtra(KEY_TAB, tab);
            intent.putExtra(KEY_ACTIVE_KEY, activeKey);
            intent.putExtra(KEY_ORDER_IDS, orderIds);
            intent.putExtra(KEY_RESPONSE, response);
            activityResultLauncher.launch(intent);
        }
    }

    @Override
    public void onGetPrintActionsSuccess(OrderDetailModel.PrintOperations operations) {
        // A null operations object, a null list and an empty list all count as printing not
        // supported, so the dialog only opens with at least one option.
        if (operations == null || operations.subActions == null || operations.subActions.isEmpty()) {
            showToast(R.string.order_not_support_print);
            return;
        }

        new PrintDialog(this, operations.subActions, new PrintDialog.OnActionSelectedListener() {
            @Override
            public void onActionSelected(PrintDialog dialog, OrderDetailModel.SubAction action, int position) {
                dialog.dismiss();
                // Choosing an option without params closes the dialog and starts no print.
                if (action.params != null) {
                    a.q(action.params.printType);
                    if (printDocumentsDisposable != null && !printDocumentsDisposable.isDisposed()) {
                        printDocumentsDisposable.dispose();
                    }

                    printDocumentsDisposable = presenter.printDocuments(BulkRtsActivity.this, activeKey, action.params.printType, orderIds);
                }
            }
        }).show();
    }

    @Override
    public void onLoadActionSuccess(String inputType, boolean hasInput, List<Package> hasInputPackageList, boolean inputState) {
        // The list is cleared and refilled in place rather than replaced. The adapter was built on
        // this same list object, so notifyDataSetChanged is enough to show the new packages.
        presenter.getSelectedPackages().clear();
        if (hasInputPackageList != null) {
            presenter.getSelectedPackages().addAll(hasInputPackageList);
        }
        InvoiceAdapter mAdapter = (InvoiceAdapter) recyclerView.getAdapter();
        int mode = 1;
        // Invoice input uses adapter mode 2, hides printing and enables Next according to
        // inputState. Any other input type uses mode 1, shows printing and always enables Done.
        if ("invoiceNumber".equals(inputType)) {
            printButton.setVisibility(View.GONE);
            actionButton.setText(R.string.order_next);
            actionButton.setEnabled(inputState);

            mode = 2;
        } else {
            printButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.order_done);
            actionButton.setEnabled(true);
        }
        if (mAdapter == null) {
            recyclerView.setAdapter(new InvoiceAdapter(presenter.getSelectedPackages(), mode, this));
        } else {
            mAdapter.setMode(mode);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInputChanged(String oldValue, String newValue, int position, Package pkg) {
        // Revalidates only when a field switches between empty and filled. For example, "" to "A1"
        // compares true with false and rechecks, while "A1" to "A12" is non-empty both times and
        // skips the presenter call.
        boolean shouldValid = TextUtils.isEmpty(oldValue) != TextUtils.isEmpty(newValue);
        if (shouldValid) {
            actionButton.setEnabled(presenter.updatePendingInvoices(pkg));
        }
    }

    @Override
    public void onMoreClick(int position, Package pkg) {
        if (moreDisposable != null && !moreDisposable.isDisposed()) {
            moreDisposable.dispose();
        }
        moreDisposable = presenter.loadOrderPackage(pkg, activeKey);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Cancel asks for confirmation first, and only confirm leaves the screen through
        // onBackPressed. Returning true marks the menu item as handled either way.
        if (item.getItemId() == R.id.action_cancel) {
            showConfirmDialog(getString(R.string.lazada_order_rts_cancel_tips), new DialogImp.DialogImpListener() {
                @Override
                public void onConfirm(DialogImp dialog) {
                    a.f();
                    dialog.dismiss();

                    BulkRtsActivity.this.onBackPressed();
                }

                @Override
                public void onCancel(DialogImp dialog) {
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScanClick(int position, Package pkg) {
        a.u();
        // The position is stored because the capture result comes back later through
        // onActivityResult with no row attached.
        scanPosition = position;
        com.microsoft.clarity.sq.a launcher = new com.microsoft.clarity.sq.a(this);
        launcher.q(QapCaptureActivity.class);
        launcher.i();
    }

    @Override
    public void onLoadActionError(String inputType, String errorCode, String errorMessage) {
        // Any load error leaves the screen, whatever the input type or error code.
        onBackPressed();
    }

    @Override
    public void onGetOrderPackageSuccess(Package pkg, OrderDetailModel.OrderPackage orderPackage) {
        j.v(this, orderPackage, pkg.orderNr);
    }

    @Override
    public String getUTPageName() {
        return "Page_Bulk_RTS";
    }

    @Override
    public String getUTSpm() {
        return a.k_3;
    }
}
