/*
 * Stand-in for the share SDK's platforms: hands the content to Android's share intent, aimed at
 * the network's app when a package is given (the networks' own SDKs are not rebuilt).
 */
package com.zalnotra.android.share.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.api.vo.ShareInfo;

public class IntentSharePlatform implements ISharePlatform {

    private final ShareRequest.SHARE_PLATFORM type;
    private final String packageName;

    public IntentSharePlatform(ShareRequest.SHARE_PLATFORM type, String packageName) {
        this.type = type;
        this.packageName = packageName;
    }

    @Override
    public ShareRequest.SHARE_PLATFORM getPlatformType() {
        return type;
    }

    @Override
    public String getName(Context context) {
        String name = type.name().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** The title, the text and the link, one a line. */
    public static String text(ShareInfo info) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{info.getTitle(), info.getSubject(), info.web != null ? info.web.mUrl : null}) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(sb.length() > 0 ? "\n" : "").append(s);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean share(Context context, ShareInfo shareInfo, IShareListener listener) {
        if (context == null || shareInfo == null) {
            return false;
        }
        String text = text(shareInfo);
        if (type == ShareRequest.SHARE_PLATFORM.COPY_LINK) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("share", shareInfo.web != null ? shareInfo.web.mUrl : text));
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, text);
            Intent intent = packageName != null ? send.setPackage(packageName) : Intent.createChooser(send, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError(type, e);
                }
                return false;
            }
        }
        if (listener != null) {
            listener.onSuccess(type);
        }
        return true;
    }
}
