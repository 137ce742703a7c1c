package com.sc.lazada.order.detail.protocol;

import java.util.List;

/**
 * An action on a return item: its label, the action type sent to the server, and the actions it
 * opens.
 */
public class ItemActions {
    public String text;
    public String actionType;
    public List<ItemActions> subActions;
}
