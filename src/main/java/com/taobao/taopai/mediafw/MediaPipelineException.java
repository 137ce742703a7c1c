/*
 * Carries the failing node's name and id, plus a source code, alongside the wrapped cause; the
 * pipeline's reportError fills these fields in.
 */
package com.taobao.taopai.mediafw;

public final class MediaPipelineException extends Exception
{
    public String nodeName;
    public int nodeId;
    public int source;

    @Override
    public String getMessage()
    {
        final String summary=String.format(
            "[name=%s id=%d source=%d] ",
            nodeName,
            nodeId,
            source
        );
        // With the cause constructor, super.getMessage() is cause.toString(), so detail is null
        // only when the cause is null.
        final String detail=super.getMessage();
        if (null==detail)
        {
            return summary;
        }
        return summary+detail;
    }

    public int getCode()
    {
        // This packs the fields into one int with the top bit set. For example, source 257 (0x101)
        // and nodeId 3 give 0x81010003, and a nodeId of -1 keeps only its low 16 bits, 0xFFFF.
        return 0x80000000|(source<<16)|(nodeId&0xFFFF);
    }

    public MediaPipelineException(Throwable cause)
    {
        super(cause);
    }

}
