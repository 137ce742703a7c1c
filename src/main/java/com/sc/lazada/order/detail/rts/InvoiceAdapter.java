/*
 * Lists packages with their shipping provider, tracking number and invoice number. In edit mode
 * each row shows an input whose text is written back into its Package and reported through
 * OnItemCallback, and the more and scan buttons are reported the same way. The mode is read when a
 * row is bound, and setMode does not rebind rows, so the caller must refresh the list for a mode
 * change to show.
 */
package com.sc.lazada.order.detail.rts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.microsoft.clarity.resources.AppResources;
import com.sc.lazada.order.protocol.Package;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class InvoiceAdapter extends BaseAdapter<Package, InvoiceAdapter.InvoiceViewHolder> {

    /**
     * Restricts mode arguments to MODE_VIEW or MODE_EDIT at compile time only; at runtime any int
     * is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MODE_VIEW, MODE_EDIT})
    public @interface Mode {
    }

    public final static int MODE_VIEW = 1;
    public final static int MODE_EDIT = 2;

    public int mode;
    @NonNull
    public final OnItemCallback callback;

    public InvoiceAdapter(List<Package> data, @Mode int mode, @NonNull OnItemCallback callback) {
        super(data);
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * Only stores the value; rows already on screen keep their old layout until they are bound
     * again.
     */
    public void setMode(@Mode int mode) {
        if (this.mode != mode) {
            this.mode = mode;
        }
    }

    public boolean isEditMode() {
        return this.mode == MODE_EDIT;
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared callback is given to each holder, which attaches its listeners once at
        // creation rather than on every bind.
        return new InvoiceViewHolder(parent, this.callback);
    }

    public static class InvoiceViewHolder extends BaseViewHolder<Package> {
        @NonNull
        public MaterialTextView packageNumberTv;
        @NonNull
        public AppCompatImageButton moreBtn;
        @NonNull
        public MaterialTextView shipmentProviderTv;
        @NonNull
        public MaterialTextView trackingIdTv;
        @NonNull
        public MaterialTextView invoiceNumberNameTv;
        public MaterialTextView invoiceNumberTv;
        @NonNull
        public ViewGroup invoiceNumberInputLayout;
        @NonNull
        public AppCompatEditText invoiceNumberEt;
        @NonNull
        public AppCompatImageButton scanBtn;

        public InvoiceViewHolder(@NonNull ViewGroup parent, @NonNull final OnItemCallback callback) {
            super(parent, AppResources.layout.lyt_item_rts_invoice);
            this.packageNumberTv = itemView.findViewById(AppResources.id.package_num_tv);
            this.moreBtn = itemView.findViewById(AppResources.id.more_btn);
            this.shipmentProviderTv = itemView.findViewById(AppResources.id.shipment_provider_tv);
            this.trackingIdTv = itemView.findViewById(AppResources.id.tracking_id_tv);
            this.invoiceNumberNameTv = itemView.findViewById(AppResources.id.invoice_number_name_tv);
            this.invoiceNumberTv = itemView.findViewById(AppResources.id.invoice_number_tv);
            this.invoiceNumberInputLayout = itemView.findViewById(AppResources.id.invoice_number_input_layout);
            this.invoiceNumberEt = itemView.findViewById(AppResources.id.invoice_number_et);
            this.scanBtn = itemView.findViewById(AppResources.id.scan_btn);

            this.invoiceNumberEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();
                    if (hasValidPosition() && item != null) {
                        // bindItem sets item before writing its number into the field, so an
                        // unchanged value is not reported. A null number bound in edit mode,
                        // however, becomes "" and is reported once with a null old value.
                        if (!value.equals(item.invoiceNumber)) {
                            String oldValue = item.invoiceNumber;
                            // Writes directly into the Package, so the adapter's data list holds
                            // the edited value without a separate save step.
                            item.invoiceNumber = value;
                            callback.onInputChanged(oldValue, value, getAdapterPosition(), item);
                        }
                    }
                }
            });
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && item != null) {
                        callback.onMoreClick(getAdapterPosition(), item);
                    }
                }
            });
            this.scanBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && item != null) {
                        callback.onScanClick(getAdapterPosition(), item);
                    }
                }
            });
        }

        @Override
        public void bindItem(@NonNull RecyclerView.Adapter<?> adapter, Package item, int adapterPosition) {
            this.item = item;
            // Rows are numbered from 1 by position, e.g. position 0 shows package 1 through the
            // format resource.
            packageNumberTv.setText(packageNumberTv.getContext().getString(AppResources.string.order_package_number, adapterPosition + 1));
            shipmentProviderTv.setText(item.shipmentProviderName);
            trackingIdTv.setText(item.trackingNumber);
            // The edit layout is used only when the owning adapter is an InvoiceAdapter in edit
            // mode; any other adapter gets the read-only layout.
            if (adapter instanceof InvoiceAdapter && ((InvoiceAdapter) adapter).isEditMode()) {
                invoiceNumberNameTv.setVisibility(View.GONE);
                invoiceNumberTv.setVisibility(View.GONE);
                invoiceNumberInputLayout.setVisibility(View.VISIBLE);
                invoiceNumberEt.setText(item.invoiceNumber);
                // Places the cursor after the existing text, or at 0 when there is no number.
                invoiceNumberEt.setSelection(item.invoiceNumber == null ? 0 : item.invoiceNumber.length());
            } else {
                invoiceNumberNameTv.setVisibility(View.VISIBLE);
                invoiceNumberTv.setVisibility(View.VISIBLE);
                invoiceNumberTv.setText(item.invoiceNumber);
                invoiceNumberInputLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every method receives the holder's current adapter position and its Package, and is called
     * only while both are valid.
     */
    public interface OnItemCallback {
        void onInputChanged(String oldValue,String newValue, int adapterPosition, Package item);

        void onMoreClick(int adapterPosition, Package item);

        void onScanClick(int adapterPosition, Package item);
    }


}
