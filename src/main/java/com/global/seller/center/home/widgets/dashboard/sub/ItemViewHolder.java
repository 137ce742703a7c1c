/*
 * Shows one DataItem as a switch row and sends the user's toggle to the server. bind stores the
 * item and sets the switch. A click flips the item's on flag first, posts the new value to
 * UPDATE_STATUS_API, and brackets the call with the updater's onStartNet and onEndNet. The item is
 * captured before the request is sent, so the reply acts on the tapped item even if the holder has
 * since been bound to another.
 */
package com.global.seller.center.home.widgets.dashboard.sub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.model.DataGroup;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.SwitchMenuLayout;

import java.util.HashMap;

import org.json.JSONObject;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final static String UPDATE_STATUS_API = "mtop.lazada.lsms.metrics.updateStatus";

    public SwitchMenuLayout switchLayout;

    /**
     * Null until bind receives a DataItem; a click before that does nothing.
     */
    public DataGroup.DataItem dataItem;

    public IAddDataUpdate updater;

    public ItemViewHolder(View itemView) {
        super(itemView);

        switchLayout = itemView.findViewById(HomeResources.Id.setting_auto_switch);
        switchLayout.setOnClickListener(this);
    }

    public void bind(Object item) {

        // Any other object type is ignored, and the holder keeps its previous item and switch
        // state.
        if (item instanceof DataGroup.DataItem) {
            DataGroup.DataItem item2 = (DataGroup.DataItem) item;
            this.dataItem = item2;

            switchLayout.setChecked(item2.on);
            switchLayout.setTitle(item2.text);
        }
    }

    @Override
    public void onClick(View v) {

        if (dataItem != null) {

            // Captured so the reply works on the tapped item even after dataItem points elsewhere.
            final DataGroup.DataItem item = dataItem;

            // The flag is flipped before the request, so the request carries the new state; an
            // item with on=false sends "on" as "true". The switch itself is not set here.
            dataItem.on = !dataItem.on;

            HashMap<String, String> params = new HashMap<>();
            params.put("name", dataItem.name);
            params.put("on", String.valueOf(dataItem.on));

            if (updater != null) {
                updater.onStartNet();
            }

            NetUtil.sendRequest(UPDATE_STATUS_API, params, new AbsMtopListener() {
                @Override
                public void onResponseError(String retType, String retMsg, JSONObject data) {
                    // The flag flipped above is restored, since the server did not accept it.
                    item.on = !item.on;
                    // The switch is set only if the holder still shows the same item, so a holder
                    // rebound to another row keeps that row's state.
                    if (dataItem == item) {
                        switchLayout.setChecked(item.on);
                    }
                    if (updater != null) {
                        // On failure no item name is passed back.
                        updater.onEndNet(false, "");
                    }
                }

                @Override
                public void onResponseSuccess(String retType, String retMsg, JSONObject data) {
                    if (updater != null) {
                        // This reports the item that was tapped, even if the holder was rebound
                        // in the meantime.
                        updater.onEndNet(true, item.name);
                    }
                }
            });
        }
    }

    public void setUpdater(IAddDataUpdate updater) {
        this.updater = updater;
    }
}
