/*
 * A ShareRequest whose private sharePresenter field is overwritten at construction with its own
 * OblarenSharePresenter, so calls made through this request go through that presenter. The
 * constructor is private, so instances are created only through build.
 */
package com.sc.lazada.share;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.platform.ISharePlatform;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 特殊的处理，需要替换 Facebook 相关的分享平台子类
 */

@Keep
@Deprecated
public class OblarenShareRequest extends ShareRequest {

    /**
     * The same object that is written into sharePresenter, kept here so getCustomPlatforms can
     * reach it.
     */
    private final OblarenSharePresenter mPresenter;

    private OblarenShareRequest(@Nullable Context context) {
        super(context);

        mPresenter = new OblarenSharePresenter();
        // Runs after super(context) and overwrites whatever the superclass constructor stored. If
        // reflection fails, the old value stays and only a stack trace is printed.
        hookPresenter();
    }

    private void hookPresenter() {
        try {
            Field field = ShareRequest.class.getDeclaredField("sharePresenter");
            field.setAccessible(true);
            field.set(this, mPresenter);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static OblarenShareRequest build(@Nullable Context context) {
        return new OblarenShareRequest(context);
    }

    /**
     * Returns this request's platform list with the Facebook and Messenger entries already
     * replaced.
     */
    public List<ISharePlatform> getCustomPlatforms() {
        return mPresenter.getPlatformList(this);
    }
}
