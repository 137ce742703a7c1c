package com.zalnotra.android.videosdk.rpc.model;

import java.io.Serializable;

/** A product shown with a video. */
public class GoodsItem implements Serializable {
}
