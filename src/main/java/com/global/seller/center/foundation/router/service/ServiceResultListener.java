package com.global.seller.center.foundation.router.service;

import com.global.seller.center.router.api.IServiceResultListener;

/** The router's service result callback under the foundation name. */
public interface ServiceResultListener<T> extends IServiceResultListener<T> {
}
