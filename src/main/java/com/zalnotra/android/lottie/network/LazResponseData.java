package com.zalnotra.android.lottie.network;

import java.io.IOException;
import java.io.InputStream;

/**
 * A downloaded body; release() closes it once it has been read.
 */
public class LazResponseData {
    public InputStream inputStream;

    public LazResponseData(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void release() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            inputStream = null;
        }
    }
}
