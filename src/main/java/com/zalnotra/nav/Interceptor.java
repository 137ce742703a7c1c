package com.zalnotra.nav;

import com.microsoft.clarity.dy.a;

/**
 * Intercepts a request.
 */

public interface Interceptor {
    /**
     * start to intercept a request.
     * @param request request.
     * @return the result.
     */
    a intercept(a request);
}
