package com.microsoft.clarity.f30;

import com.global.seller.center.middleware.net.exception.ApiException;
import com.sc.lazada.notice.domain.resp.Module;

import io.reactivex.functions.Function;

/**
 * Takes the module out of a notice reply; a reply that says it did not succeed, or has no module,
 * ends in an ApiException.
 */
public class a<T> implements Function<Module<T>, T> {
    @Override
    public T apply(Module<T> reply) throws Exception {
        if (reply == null || reply.notSuccess || reply.module == null) {
            throw new ApiException(false, "NOT_SUCCESS", "No result");
        }
        return reply.module;
    }
}
