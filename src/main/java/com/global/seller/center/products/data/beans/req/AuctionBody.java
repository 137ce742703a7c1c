/*
 * Holds a list of item-id wrappers that stays null until the first addItem call. Each call then
 * appends one Item, and repeated ids are kept as duplicates.
 */
package com.global.seller.center.products.data.beans.req;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AuctionBody {
    public List<Item> auctionids;

    public void addItem(long itemId) {
        if (auctionids == null) {
            auctionids = new ArrayList<>();
        }
        auctionids.add(new Item(itemId));
    }

    public static class Item {
        public long itemId;

        public Item() {
        }

        public Item(long itemId) {
            this.itemId = itemId;
        }
    }
}
