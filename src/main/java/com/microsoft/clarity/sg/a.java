package com.microsoft.clarity.sg;

import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.model.Request;

import java.util.HashMap;

/**
 * The seller voucher calls: list, templates, configuration, detail, create, edit and status change.
 * The code hides the API names; these are names of ours. Each call returns its listener, to be
 * disposed with its screen.
 */
public class a {

    public static final String API_LIST = "mtop.lazada.lsms.voucher.list";
    public static final String API_TEMPLATES = "mtop.lazada.lsms.voucher.template.list";
    public static final String API_CONFIG = "mtop.lazada.lsms.voucher.config";
    public static final String API_DETAIL = "mtop.lazada.lsms.voucher.detail";
    public static final String API_CREATE = "mtop.lazada.lsms.voucher.create";
    public static final String API_EDIT = "mtop.lazada.lsms.voucher.edit";
    public static final String API_STATUS = "mtop.lazada.lsms.voucher.status.update";

    private static final a INSTANCE = new a();

    public static a d() {
        return INSTANCE;
    }

    private static <L extends DisposableRemoteListener> L send(String api, Request request, L listener) {
        NetUtil.o(api, request == null ? new HashMap<String, String>() : new HashMap<>(request.getParams()), listener);
        return listener;
    }

    /** Activates or deactivates a voucher. */
    public <L extends DisposableRemoteListener> L a(Request request, L listener) {
        return send(API_STATUS, request, listener);
    }

    public <L extends DisposableRemoteListener> L b(Request request, L listener) {
        return send(API_CREATE, request, listener);
    }

    public <L extends DisposableRemoteListener> L c(Request request, L listener) {
        return send(API_EDIT, request, listener);
    }

    public <L extends DisposableRemoteListener> L e(L listener) {
        return send(API_CONFIG, null, listener);
    }

    public <L extends DisposableRemoteListener> L f(Request request, L listener) {
        return send(API_DETAIL, request, listener);
    }

    public <L extends DisposableRemoteListener> L g(L listener) {
        return send(API_TEMPLATES, null, listener);
    }

    public <L extends DisposableRemoteListener> L h(Request request, L listener) {
        return send(API_LIST, request, listener);
    }
}
