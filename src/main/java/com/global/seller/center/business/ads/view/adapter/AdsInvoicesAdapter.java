/*
 * Lists invoice and credit-note rows. Each row shows its dates, document type and number, billing
 * period, amount and status, and the status text is coloured by value. A credit-note item shows
 * only the credit-note button. Any other item shows the invoice and detail buttons only when its
 * matching link is non-empty. The adapter's listener is passed into each holder as it is created,
 * and each button forwards the row's data to it.
 */
package com.global.seller.center.business.ads.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.InvoicesItemInfo;
import com.global.seller.center.business.ads.databinding.AdsLayoutInvoiceItemBinding;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.sc.lazada.R;

public class AdsInvoicesAdapter extends BaseAdapter<InvoicesItemInfo, AdsInvoicesAdapter.AdsInvoiceViewHolder> {
    /**
     * Read only when a holder is created, so setClickListener must run before holders exist;
     * holders created earlier keep the listener they were given.
     */
    public InvoiceItemClickListener clickListener;

    public interface InvoiceItemClickListener{
        void clickInvoice(InvoicesItemInfo mInvoicesItemInfo);

        void clickDetail(InvoicesItemInfo mInvoicesItemInfo);

        void clickCreditNote(InvoicesItemInfo mInvoicesItemInfo);
    }

    @NonNull @Override
    public AdsInvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdsInvoiceViewHolder(
                AdsLayoutInvoiceItemBinding.inflate(
                       LayoutInflater.from(parent.getContext()), parent, false
                ),
                clickListener);
    }

    public void setClickListener(InvoiceItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class AdsInvoiceViewHolder extends
            ViewBindingViewHolder<InvoicesItemInfo, AdsLayoutInvoiceItemBinding> {
        public InvoiceItemClickListener clickListener;
        public AdsInvoiceViewHolder(@NonNull AdsLayoutInvoiceItemBinding binding,
                InvoiceItemClickListener clickListener) {
            super(binding);
            this.clickListener = clickListener;
        }

        /**
         * Only the exact, case-sensitive values "Paid", "Unpaid" and "Overdue" change the colour
         * and background. A null status returns early, and any other string leaves the style the
         * view already had.
         */
        public final void updateStatusStyle(String status) {
            if (status == null) {
                return;
            }
            switch (status) {
                case "Paid":
                    binding.status.setTextColor(Color.parseColor("#449344"));
                    binding.status.setBackgroundResource( R.drawable.ads_item_status_bg_449344);
                    break;
                case "Unpaid":
                    binding.status.setTextColor(Color.parseColor("#2C7FFF"));
                    binding.status.setBackgroundResource( R.drawable.ads_item_status_bg_2c7fff);
                    break;
                case "Overdue":
                    binding.status.setTextColor(Color.parseColor("#F2342D"));
                    binding.status.setBackgroundResource( R.drawable.ads_item_status_bg_ff0000);
                    break;
            }
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, InvoicesItemInfo data, int dataPosition) {
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // from its previous binding.
            if (data == null) {
                return;
            }
            binding.dueDateValue.setText(data.dateDue);
            binding.dateValue.setText(data.date);
            binding.documentTypeValue.setText(data.type);
            binding.documentNumValue.setText(data.invoiceNumber);
            binding.billingPeriodValue.setText(data.billingPeriod);
            binding.amountValue.setText(data.amount);
            binding.status.setText(data.status);

            // Listeners are set again on every bind so each lambda captures the item now bound to
            // this recycled holder, not an earlier one.
            binding.invoice.setOnClickListener((v) -> onInvoiceClick(data, v));
            binding.detail.setOnClickListener((v) -> onDetailClick(data, v));
            binding.creditNote.setOnClickListener((v) -> onCreditNoteClick(data, v));

            updateStatusStyle(data.status);
            // Visibility is set on all three buttons in both branches, so a recycled holder never
            // carries over button states from its last row.
            if (data.isCreditNotesItem()) {
                binding.creditNote.setVisibility(View.VISIBLE);
                binding.invoice.setVisibility(View.GONE);
                binding.detail.setVisibility(View.GONE);
            } else {
                binding.creditNote.setVisibility(View.GONE);
                // A null or empty pdfLink hides the invoice button, and the same rule applies to
                // detailLink and the detail button.
                binding.invoice.setVisibility(TextUtils.isEmpty(data.pdfLink) ?
                        View.GONE : View.VISIBLE);
                binding.detail.setVisibility(TextUtils.isEmpty(data.detailLink) ?
                    View.GONE : View.VISIBLE);
            }
        }

        /**
         * With no listener set, these click handlers do nothing.
         */
        private void onInvoiceClick(InvoicesItemInfo data, View view) {
            if (clickListener != null) {
                clickListener.clickInvoice(data);
            }
        }

        private void onDetailClick(InvoicesItemInfo data, View view) {
            if (clickListener != null) {
                clickListener.clickDetail(data);
            }
        }

        private void onCreditNoteClick(InvoicesItemInfo data, View view) {
            if (clickListener != null) {
                clickListener.clickCreditNote(data);
            }
        }
    }
}
