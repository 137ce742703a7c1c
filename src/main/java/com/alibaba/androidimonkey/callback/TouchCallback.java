/*
 * Declares before, after and done hooks around a TouchModel operation; before returns a boolean.
 */
package com.alibaba.androidimonkey.callback;

import com.alibaba.androidimonkey.model.TouchModel;

public interface TouchCallback {

    void done();
    boolean before(TouchModel operateRecord);

    void after(TouchModel operateRecord);
}
