/*
 * Keeps a set of chosen orders keyed by order id, with an optional cap, and tells a listener the
 * new count whenever it actually changes. addOrder, removeOrder and clearOrders update the
 * ArrayMap and then call notifySizeChanged only if an entry was really added or removed.
 * getOrderIds turns the held string ids into a long array.
 */
package com.sc.lazada.order.list;

import androidx.collection.ArrayMap;

import com.sc.lazada.order.protocol.Order;

import java.util.Collection;

public class OrderBulkDataHelper {
    public int maxSize;
    public final ArrayMap<String, Order> orders = new ArrayMap<>();
    public OnSizeChangedListener listener;

    /**
     * Pass as maxSize to turn the cap off; zero or any other negative value makes every addOrder
     * return false.
     */
    public static final int NO_LIMIT = -1;
    public OrderBulkDataHelper(int maxSize, OnSizeChangedListener listener) {
        this.maxSize = maxSize;
        this.listener = listener;
    }

    public boolean addOrder(Order order) {
        // The cap is checked before the id lookup, so at capacity even an id already held is
        // refused: with maxSize 2 and two orders held, a third order and a copy of either one both
        // return false.
        if (maxSize != NO_LIMIT && orders.size() >= maxSize) {
            return false;
        }
        // A non-null result means the same id replaced an entry; the count is unchanged, so no
        // notification is sent, but the call still returns true.
        Order old = orders.put(order.orderId, order);
        if (old == null) {
            //added
            notifySizeChanged(orders.size());
        }
        return true;
    }

    public void clearOrders() {
        // Guarded so that clearing an already empty set sends no notification.
        if (!orders.isEmpty()) {
            orders.clear();
            notifySizeChanged(0);
        }
    }

    public void notifySizeChanged(int newSize) {
        if (listener != null) {
            listener.onBulkSizeChanged(newSize);
        }
    }

    public interface OnSizeChangedListener {
        void onBulkSizeChanged(int size);
    }

    /**
     * Each id goes through Long.parseLong, so an id that is not a decimal long throws
     * NumberFormatException; the array follows the ArrayMap's iteration order, not the order of
     * insertion.
     */
    public long[] getOrderIds() {
        long[] result;
        Collection<Order> values = orders.values();
        result  = new long[values.size()];
        int index = 0;
        for (Order order : values) {
            result[index++] = Long.parseLong(order.orderId);
        }
        return result;
    }

    public void removeOrder(Order order) {
        // Removing an id that is not held changes nothing and sends no notification.
        Order old = orders.remove(order.orderId);
        if (old != null) {
            notifySizeChanged(orders.size());
        }
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    public int getOrderCount() {
        return orders.size();
    }
}
