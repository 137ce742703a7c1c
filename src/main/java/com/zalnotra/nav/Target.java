/*
 * Holds a URL together with a converter that turns a URL and a fragment id into an Intent, both
 * set and read through plain getters and setters.
 */
package com.zalnotra.nav;

import android.content.Intent;

public class Target {

    public String url;

    public UrlConversionInterface converter;

    public String getUrl() {
        return url;
    }

    public UrlConversionInterface getConverter() {
        return converter;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setConverter(UrlConversionInterface converter) {
        this.converter = converter;
    }

    public interface UrlConversionInterface {
        Intent urlConversionTargetIntent(String url, String fragmentId);
    }
}
