/*
 * SKU row for editing stock. The user's adjustment is edited as text in modifyStockDesc, and
 * calculate() turns it into the modifyStock integer. getModifyStockDesc seeds that text from
 * modifyStock on its first call. Quantity fields arrive as strings, and getSellableSock parses
 * sellableQuantity on demand.
 */
package com.global.seller.center.products.data.beans;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Product.Sku used for Edit-Stock
 */
@Keep
public class EditStockSku extends OptValue.Sku {
    public String fblQuantity;
    public String occupyQuantity;
    public String withholdQuantity;
    public String sellableQuantity; // sellable quantity
    public int currentStock;
    public Integer modifyStock;   // The adjustment stock
    private transient String modifyStockDesc;// Text form of the adjustment stock
    public int totalStock;
    public transient Product.Stock sourceStock;
    public transient boolean lowStock;
    public transient boolean noStock;
    public transient int minStock;
    public transient long avgOrder;

    /**
     * Initialize modifyStock
     */
    public void calculate() {
        // Trims and stores the text, then parses it: " 12 " gives 12, while null, blank or "abc"
        // gives 0, the last after printing the stack trace.
        if (modifyStockDesc != null) {
            modifyStockDesc = modifyStockDesc.trim();
            if (modifyStockDesc.length() > 0) {
                try {
                    modifyStock = Integer.parseInt(modifyStockDesc);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    modifyStock = 0;
                }
            } else {
                modifyStock = 0;
            }
        } else {
            modifyStock = 0;
        }
    }

    public String getModifyStockDesc() {
        if (modifyStockDesc == null) {
            // Only computed while no text is set; both null and 0 show as an empty field, so
            // clearing the field and calculating yields 0 again.
            modifyStockDesc = modifyStock == null || modifyStock == 0 ? "" : String.valueOf(modifyStock);
        }
        return modifyStockDesc;
    }

    /**
     * Get Integer sellableSock
     * @return sellableSock
     */
    public Integer getSellableSock() {
        // Returns null for empty or non-numeric text, so callers must tell "unknown" apart from 0.
        if (TextUtils.isEmpty(sellableQuantity)) {
            return null;
        }

        try {
            return Integer.parseInt(sellableQuantity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setModifyStockDesc(@NonNull String stockDesc) {
        modifyStockDesc = stockDesc;
    }
}
