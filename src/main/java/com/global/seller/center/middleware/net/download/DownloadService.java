/*
 * Retrofit interface that issues a streaming GET to a full URL with a Range header and emits the
 * body once.
 */
package com.global.seller.center.middleware.net.download;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Note: get 模式下下载
 */
interface DownloadService {
    @Streaming
    @GET
    Single<ResponseBody> download(@Url String url, @Header("Range") String range);
}
