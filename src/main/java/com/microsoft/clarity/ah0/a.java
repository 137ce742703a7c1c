package com.microsoft.clarity.ah0;

import com.taobao.tixel.api.stage.Extension;

/** The base of the compositor's extensions. */
public abstract class a implements Extension {
}
