package com.global.seller.center.container.h5.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * Writes the body of a web page's upload into the request the app's network sends.
 */
public interface IRequestBodyHandler {

    MediaType contentType();

    long contentLength();

    void writeTo(@NonNull BufferedSink sink) throws IOException;
}
