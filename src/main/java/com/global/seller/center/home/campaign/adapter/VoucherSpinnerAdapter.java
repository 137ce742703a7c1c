/*
 * Supplies spinner rows for a list of CampaignStatusTab items, showing each item's value in a
 * TextView and reporting taps to a ClickSpinnerListener. getView either inflates the given layout
 * or reuses a recycled view. It then takes the TextView and binds the text and a click handler for
 * the item at that position.
 */
package com.global.seller.center.home.campaign.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;

public class VoucherSpinnerAdapter extends ArrayAdapter<CampaignMainInfoData.CampaignStatusTab> {
    private final LayoutInflater mInflater;
    /**
     * Layout resource inflated for each new row; while mFieldId is 0, the root of this layout must
     * itself be a TextView.
     */
    private final int mResource;
    /**
     * Nothing in the class assigns this field, so it stays 0 and the whole inflated view is
     * treated as the TextView.
     */
    private int mFieldId = 0;

    private ClickSpinnerListener listener;

    public VoucherSpinnerAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        mInflater = LayoutInflater.from(context);
        mResource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createViewFromResource(this.mInflater, position, convertView, parent, this.mResource);
    }

    @NonNull
    private View createViewFromResource(@NonNull LayoutInflater inflater, int position, @Nullable View convertView,
                                        @NonNull ViewGroup parent, int resource) {
        View view;
        TextView text;

        // A recycled convertView is reused rather than inflating a new row.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        try {
            if (this.mFieldId == 0) {
                text = (TextView)view;
            } else {
                text = (TextView)view.findViewById(this.mFieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }

        CampaignMainInfoData.CampaignStatusTab item = getItem(position);
        // For a null item, the view keeps whatever text and click listener it already had.
        if (item != null) {
            text.setText(item.value);
            // The listener field is read at tap time, so a listener set after binding still
            // receives the click.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickItem(position, item);
                }
            });
        }
        return view;
    }

    public void setItemClickListener(ClickSpinnerListener listener) {
        this.listener = listener;
    }

    public interface ClickSpinnerListener{
        void clickItem(int position, CampaignMainInfoData.CampaignStatusTab tab);
    }
}
