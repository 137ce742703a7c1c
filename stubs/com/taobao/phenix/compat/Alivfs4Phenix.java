package com.taobao.phenix.compat;

/** Stand-in for Phenix's disk cache: universal-image-loader keeps its own disk cache. */
public class Alivfs4Phenix {
    public static void setupDiskCache() {
    }
}
