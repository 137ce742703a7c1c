package com.zalnotra.android.lottie;

import com.zalnotra.android.lottie.network.ILazHttpLoader;

/**
 * Gives the loader that downloads animation files.
 */
public interface ILazNetworkLoader {
    ILazHttpLoader build();
}
