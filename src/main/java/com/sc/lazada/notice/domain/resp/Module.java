/*
 * Generic response envelope: the payload sits in module beside three status flags.
 */
package com.sc.lazada.notice.domain.resp;

import androidx.annotation.Keep;

@Keep
public class Module<T> {
    public boolean notSuccess;
    public boolean retry;
    public boolean repeated;
    public T module;
}
