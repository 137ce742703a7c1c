/*
 * Adds two print parameters, origin and printAction, on top of the action request's map.
 */
package com.sc.lazada.order.protocol.req;

import androidx.annotation.NonNull;

import java.util.Map;

public class PrintReq extends ActionReq{

    public String origin;
    public String printAction;

    public PrintReq(@NonNull String action) {
        super(action);
        // printAction starts as the action name, so both keys carry the same value unless a caller
        // changes it. Setting it to null drops the printAction key.
        printAction = action;
    }

    public PrintReq(@NonNull String action, String tab) {
        super(action, tab);
        printAction = action;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        if (origin != null) {
            params.put("origin", origin);
        }
        if (printAction != null) {
            params.put("printAction", printAction);
        }
        return params;
    }
}
