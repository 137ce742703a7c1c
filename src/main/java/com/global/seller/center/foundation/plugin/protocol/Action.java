/*
 * Pairs a url with named parameters; getBundle returns whatever d.b builds from the parameter map.
 */
package com.global.seller.center.foundation.plugin.protocol;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.collection.ArrayMap;

import com.microsoft.clarity.oj.d;

@Keep
public class Action {
    public String url;
    public ArrayMap<String, Object> params;

    public Bundle getBundle() {
        return d.b(params);
    }
}
