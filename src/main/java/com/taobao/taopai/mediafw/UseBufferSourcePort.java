package com.taobao.taopai.mediafw;

import androidx.annotation.NonNull;

import com.microsoft.clarity.rg0.b;

/**
 * A buffer source accepts externally allocated buffers
 */
public interface UseBufferSourcePort<T extends Object> extends ProducerPort
{
    /**
     * Add a buffer to the buffer source
     */
    void addSampleBuffer(int status,@NonNull T buffer);

    /**
     * Signal a buffer source that a sample has been consumed
     */
    void recycleSample(b<T> sample);
}
