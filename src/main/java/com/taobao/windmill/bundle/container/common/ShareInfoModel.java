package com.taobao.windmill.bundle.container.common;

import java.io.Serializable;

/** What a mini app's page gives to share, kept by the app's activity under a name. */
public class ShareInfoModel implements Serializable {
}
