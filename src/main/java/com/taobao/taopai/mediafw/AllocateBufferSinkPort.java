package com.taobao.taopai.mediafw;

import com.microsoft.clarity.rg0.b;

/**
 * Buffers arrive wrapped in b<T> through the inherited typed writer. End of stream is signalled
 * separately, with a buffer.
 */
public interface AllocateBufferSinkPort<T extends Object> extends TypedWriterPort<b<T>>
{
    /**
     * signals end of stream has reached
     */
    void writeEndOfStream(b<T> buffer);
}
