package com.microsoft.clarity.j30;

import com.sc.lazada.order.R;

/**
 * Resource ids of the order screens, by type: f colours, h drawables, j ids, m and n layouts,
 * r strings, s styleables. Each field is the R field of the same name.
 */
public final class c {
}
