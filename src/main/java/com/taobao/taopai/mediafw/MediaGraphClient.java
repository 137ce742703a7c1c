package com.taobao.taopai.mediafw;

/** Builds or changes a pipeline's graph each time the pipeline advances. */
public interface MediaGraphClient {
    int mutate(MediaPipeline pipeline, MediaGraph graph) throws Throwable;
}
