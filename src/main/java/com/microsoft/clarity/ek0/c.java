package com.microsoft.clarity.ek0;

import java.util.Map;

/**
 * The promise of one bridge call: the instance and scope it came from, its module, method and callback id;
 * it is resolved (d) or rejected (c) once, and hands the result to its listener (else to the bridge manager fj0.a,
 * which answers the worker's callback).
 */
public class c {
    public interface a {
        void a(c promise, boolean resolved, Map<String, Object> result);
    }

    public final String instanceId;
    public final String scope;
    public final String module;
    public final String method;
    public final String callbackId;
    public a listener;
    public Boolean resolved;
    public Map<String, Object> result;

    public c(String instanceId, String scope, String module, String method, String callbackId) {
        this.instanceId = instanceId;
        this.scope = scope;
        this.module = module;
        this.method = method;
        this.callbackId = callbackId;
    }

    public void d(Map<String, Object> result) {
        settle(true, result);
    }

    public void c(Map<String, Object> result) {
        settle(false, result);
    }

    private void settle(boolean resolved, Map<String, Object> result) {
        if (this.resolved != null) {
            return;
        }
        this.resolved = resolved;
        this.result = result;
        // without a listener of its own, the answer goes to the caller's worker through the bridge manager
        (listener != null ? listener : com.microsoft.clarity.fj0.a.j()).a(this, resolved, result);
    }
}
