package com.zalnotra.msg.ui.util;

import com.sc.lazada.addproduct.view.LinkClickMovementMethod;

/** The messages area's link handling of text: a tapped link opens through the navigator (LinkClickMovementMethod, getInstance). */
public class ServiceRegistry extends LinkClickMovementMethod {
}
