package com.global.seller.center.chameleon.monitor;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.chameleon.CMLTemplateRequester;

/**
 * Reports the Chameleon runtime's failures to the app monitor, module "page_chameleon", one
 * monitor point a kind of failure.
 */
public class CMLMonitor {

    private static final String MODULE = "page_chameleon";

    private static void fail(String point, String arg, String code, String message) {
        AppMonitor.Alarm.commitFail(MODULE, point, arg == null ? "" : arg, code, message == null ? "" : message);
    }

    public static void reportInvokeException(String domainName, String message) {
        fail("invoke", domainName, "invoke_exception", message);
    }

    public static void reportInvalidTemplateRequester(String domainName, CMLTemplateRequester requester) {
        fail("invoke", domainName, "invalid_requester", String.valueOf(requester));
    }

    public static void reportEventHandlerException(String handlerName, String message) {
        fail("event_handler", handlerName, "handler_exception", message);
    }

    public static void reportDataParserException(String message) {
        fail("data_parser", "", "parser_exception", message);
    }

    public static void reportDialogException(String domainName, String action, String reason, String bizValue) {
        fail("dialog", domainName, action, reason + " " + bizValue);
    }

    public static void reportChameleonInitException(String message) {
        fail("init", "", "init_exception", message);
    }

    public static void reportChameleonInitInvalid() {
        fail("init", "", "init_invalid", "DinamicX engine made before initialization");
    }

    public static void reportRenderException(String domainName, String templateName, String message) {
        fail("render", domainName, "render_error", templateName + ": " + message);
    }
}
