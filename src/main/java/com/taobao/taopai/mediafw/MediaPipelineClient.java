package com.taobao.taopai.mediafw;

import com.taobao.tixel.api.function.Supplier;

/** Hears of a pipeline's settled states, its errors and its nodes' progress. */
public interface MediaPipelineClient {
    void onStateTransition(MediaPipeline pipeline);

    void onError(MediaPipeline pipeline, MediaPipelineException error);

    void onNodeComplete(MediaPipeline pipeline, Supplier<?> node, int status);

    void onNodeProgress(MediaPipeline pipeline, Supplier<?> node, float progress);
}
