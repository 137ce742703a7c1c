package com.zalnotra.android.share.core.task;

/**
 * Stand-in for the share SDK's preparation step contract: work done on a request before it is shared.
 */
public interface IPrepareProcessor<T, R> {
    R process(T input);
}
