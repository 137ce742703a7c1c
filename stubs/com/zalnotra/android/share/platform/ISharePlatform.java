/* Stand-in for the share SDK's platform type: one destination of a share. */
package com.zalnotra.android.share.platform;

import android.content.Context;

import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.api.vo.ShareInfo;

public interface ISharePlatform {

    ShareRequest.SHARE_PLATFORM getPlatformType();

    String getName(Context context);

    /** Hands the content on; false when this platform can't take it. */
    boolean share(Context context, ShareInfo shareInfo, IShareListener listener);
}
