/*
 * Sets up the Phenix image pipeline and the image-strategy config once, then loads images into
 * views or hands them to callbacks. init must run before any load: it binds Phenix to the
 * application, attaches the network and disk loaders, sizes the memory cache, builds the instance,
 * and gives ImageStrategyConfig a support object. That object reads OrangeConfig values and falls
 * back to CONFIG_DEFAULTS. The display methods pass the url through resizeUrl, which hands the url
 * and a size to c_2.a once a positive size is known, then load it with placeholder and error
 * drawables. load fetches without a view and reports the outcome to the caller's listeners.
 */
package com.sc.lazada.imageloader;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import anet.channel.monitor.NetworkSpeed;

import anetwork.channel.monitor.Monitor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.mobileim.fundamental.widget.image.feature.load.BaseImageLoadFeature;
import com.alibaba.mobileim.fundamental.widget.image.load.IImageLoader;
import com.sc.lazada.imageloader.api.IImageLoaderService;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;
import com.taobao.pexode.Pexode;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.compat.Alivfs4Phenix;
import com.taobao.phenix.compat.TBNetwork4Phenix;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.tao.image.IImageStrategySupport;
import com.taobao.tao.util.c_2;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.HashMap;
import java.util.Map;

import exif.ExifBitmapProcessor;

import imagestrategy.ImageStrategyConfig;

import logging.ImageLog;

import runtime.AppRuntime;

@Route(path = "/imageloader/loader")
public class ImageLoader implements IImageLoaderService {
    public static final String LOG_TAG = "ImageLoader";

    /**
     * OrangeConfig group that holds the image_strategy_switch flag; it is also the only group
     * whose updates trigger a strategy refresh.
     */
    public static final String CONFIG_GROUP = "android_image_strategy_config";

    /**
     * Comma-separated host names, joined with REGIONAL_CDN_DOMAINS into the aliCdnDomain default.
     */
    public static final String PRIMARY_CDN_DOMAINS =
            ".wimg.shop.example,.cdn.shop.example,.shopcdn.example,img.shop.example,i.mediacdn.example,mall-img.cdn.shop.example,"
                    + ".wimg.shop.example,.cdn.shop.example,.shopcdn.example,img.shop.example,i.mediacdn.example,mall-img.cdn.shop.example,"
                    + "gw.cdn.shop.example";

    public static final String REGIONAL_CDN_DOMAINS =
            "sg-live.assets.example,sg-live-01.assets.example,sg-live-02.assets.example,sg-live-03.assets.example,"
                    + "my-live.assets.example,my-live-01.assets.example,my-live-02.assets.example,my-live-03.assets.example,"
                    + "vn-live.assets.example,vn-live-01.assets.example,vn-live-02.assets.example,vn-live-03.assets.example,"
                    + "ph-live.assets.example,ph-live-01.assets.example,ph-live-02.assets.example,ph-live-03.assets.example,"
                    + "th-live.assets.example,th-live-01.assets.example,th-live-02.assets.example,th-live-03.assets.example,"
                    + "id-live.assets.example,id-live-01.assets.example,id-live-02.assets.example,id-live-03.assets.example";

    /**
     * Fallback values keyed only by config name. getConfigString uses them when the remote value
     * is empty or equals the caller's default. The static block fills the map when the class
     * loads, before any lookup can run.
     */
    public static final Map<String, String> CONFIG_DEFAULTS = new HashMap<>();

    static {
        CONFIG_DEFAULTS.put("domainConvertExcludePath", "i.mediacdn.example,b2b01.cdn.shop.example," +
                "mall-img.cdn.shop.example,.assets.example");
        CONFIG_DEFAULTS.put("aliCdnDomain", PRIMARY_CDN_DOMAINS + "," + REGIONAL_CDN_DOMAINS);
        CONFIG_DEFAULTS.put("domainDest", "gw.cdn.shop.example");
    }

    /**
     * Returns the map itself, so a caller that changes it changes the fallbacks every later lookup
     * sees.
     */
    public static Map getConfigDefaults() {
        return CONFIG_DEFAULTS;
    }

    @Override
    public void init(Application application) {
        // Debug builds lower the minimum log level to 3; other builds keep the logger's default.
        if (AppRuntime.isDebuggable()) {
            ImageLog.setMinLevel(3);
        }
        // Phenix is bound to the application first. The loaders and the cache size are then set,
        // and build() runs only after all of them.
        Phenix.instance().with(application);
        TBNetwork4Phenix.setupHttpLoader(application);
        Alivfs4Phenix.setupDiskCache();
        // 20 * 1024 * 1024 = 20,971,520.
        Phenix.instance().memCacheBuilder().maxSize(20 * 1024 * 1024);
        Phenix.instance().build();
        Pexode.y(Phenix.instance().bytesPoolBuilder().build());
        Pexode.v(application);
        // Evaluated once during init. The support object below returns this captured value, so the
        // check is never repeated.
        final boolean isWebPSupported = Pexode.a(com.taobao.pexode.mimetype.a_2.b) && Pexode.a(com.taobao.pexode.mimetype.a_2.c);
        ImageStrategyConfig.init(application, new IImageStrategySupport() {
            @Override
            public String getConfigString(String group, String name, String defsVal) {
                String result;
                // Any switch value other than exactly "true" makes every lookup return defsVal,
                // skipping both the remote value and CONFIG_DEFAULTS.
                String switchString = OrangeConfig.getInstance()
                        .getConfig(CONFIG_GROUP, "image_strategy_switch", "true");
                if (switchString.equals("true")) {
                    String tmpString = OrangeConfig.getInstance().getConfig(group, name, defsVal);
                    // A remote value wins only if it is non-empty and differs from defsVal. For
                    // example, if name is "domainDest" and Orange returns defsVal, the default map
                    // gives "gw.cdn.shop.example". A name with no entry in the map ends at
                    // defsVal.
                    if (!TextUtils.isEmpty(tmpString) && !TextUtils.equals(tmpString, defsVal)) {
                        result = tmpString;
                    } else {
                        // fall back to the built-in defaults
                        tmpString = (String) getConfigDefaults().get(name);
                        if (!TextUtils.isEmpty(tmpString) && !TextUtils.equals(tmpString, defsVal)) {
                            result = tmpString;
                        } else {
                            result = defsVal;
                        }
                    }
                } else {
                    result = defsVal;
                }
                return result;
            }

            @Override
            public boolean isNetworkSlow() {
                // Only the Slow speed counts as slow; every other reported speed returns false.
                return Monitor.getNetSpeed() == NetworkSpeed.Slow;
            }

            @Override
            public boolean isSupportWebP() {
                return isWebPSupported;
            }
        });
        // Any update in CONFIG_GROUP causes a full refresh; the group name and map passed in are
        // not read.
        OrangeConfig.getInstance().registerListener(new String[]{CONFIG_GROUP}, new OConfigListener() {
            @Override
            public void onConfigUpdate(String s, Map<String, String> map) {
                ImageStrategyConfig.getInstance().refreshConfig();
            }
        }, false);
        // Refreshes once now, so the strategy config has current values without waiting for an
        // update.
        ImageStrategyConfig.getInstance().refreshConfig();
        TUrlImageView.registerActivityCallback(application);
    }

    @Override
    public void displayImage(ImageView imageView, String url) {
        // Uses the default placeholder and error drawables and a scale of 1.0.
        displayImage(imageView, url, R.drawable.shape_default_placeholder, R.drawable.ic_default_error, 1.0f);
    }

    @Override
    public void displayImage(ImageView imageView, String url, int defaultImg, int errorImg) {
        displayImage(imageView, url, defaultImg, errorImg, 1.0f);
    }

    @Override
    public void displayImageWidthSize(ImageView imageView, String url, int reqWidth, int reqHeight) {
        displayImageWidthSize(imageView, url, reqWidth, reqHeight, R.drawable.shape_default_placeholder, R.drawable.ic_default_error);
    }

    @Override
    public void displayImageWidthSize(ImageView imageView, String url, int reqWidth, int reqHeight, int defaultImg, int errorImg) {
        // The same reqWidth and reqHeight size the url and the into call.
        url = resizeUrl(imageView, url, reqWidth, reqHeight);
        Phenix.instance().load(url).placeholder(defaultImg).error(errorImg).into(imageView, reqWidth, reqHeight);
    }

    @Override
    public void displayImage(ImageView imageView, String url, int defaultImg, int errorImg, float scale) {
        // Measured sizes are read before the request and passed to limitSize as read; a view that
        // has not been measured yet reports 0.
        int imageWidth = imageView.getMeasuredWidth();
        int imageHeight = imageView.getMeasuredHeight();
        // Passing 0, 0 makes resizeUrl take the size from the view itself.
        url = resizeUrl(imageView, url, 0, 0);
        Phenix.instance().load(url)
                .placeholder(defaultImg)
                .error(errorImg)
                .limitSize(imageView, imageWidth, imageHeight)
                .into(imageView, scale);
    }

    @Override
    public void displayImage(ImageView imageView, String url, float borderWidth, BitmapProcessor bitmapProcessor) {
        // Width and height of 0 make resizeUrl use the view's own size.
        displayImage(imageView, url, 0, 0, borderWidth, bitmapProcessor);
    }

    @Override
    public void displayImage(ImageView imageView, String url, int reqWidth, int reqHeight, float borderWidth, BitmapProcessor bitmapProcessor) {
        url = resizeUrl(imageView, url, reqWidth, reqHeight);
        Phenix.instance().load(url)
                .placeholder(R.drawable.shape_default_placeholder)
                .error(R.drawable.ic_default_error)
                .bitmapProcessors(bitmapProcessor).into(imageView, borderWidth);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public BitmapProcessor getExifBitmapProcessor() {
        return new ExifBitmapProcessor();
    }

    /**
     * Uses the requested size, else the view's layout size, else its current size;
     * returns the url unchanged when no positive size is known.
     */
    public final String resizeUrl(ImageView imageView, String url, int reqWidth, int reqHeight) {
        // If either requested side is not positive, both sides are replaced. For example, a
        // request of 300x0 on a view 0x0 wide with layout params 200x150 gives 200x150.
        // MATCH_PARENT params (-1) are not positive, so getWidth/getHeight are kept instead.
        int width = reqWidth;
        int height = reqHeight;
        if (width <= 0 || height <= 0) {
            if (imageView != null) {
                width = imageView.getWidth();
                height = imageView.getHeight();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                    width = layoutParams.width;
                    height = layoutParams.height;
                }
            }
            // Neither source gave a positive size, which happens for an unlaid-out view or a null
            // imageView, so the url goes out unresized.
            if (width <= 0 || height <= 0) {
                return url;
            }
        }
        return c_2.a(url, width, height, null);
    }

    @Override
    public void load(final String url, final IImageLoader.LoadOptions listener) {
        // The fetch has no target view; the results reach the caller only through the listeners
        // below.
        Phenix.instance().load(url).succListener(new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onHappen(SuccPhenixEvent event) {
                // Only a final, non-null drawable is reported; intermediate results are skipped.
                // The first argument to onSuccess is null.
                if (event.getDrawable() != null && !event.isIntermediate()) {
                    if (listener != null) {
                        BaseImageLoadFeature.LoadSuccListener succListener = listener.successListener;
                        if (succListener != null) {
                            succListener.onSuccess(null, url, event.getDrawable(), false);
                        }
                    }
                }
                return true;
            }
        }).failListener(new IPhenixListener<FailPhenixEvent>() {
            @Override
            public boolean onHappen(FailPhenixEvent event) {
                if (listener != null) {
                    BaseImageLoadFeature.LoadFailListener failListener = listener.failListener;
                    if (failListener != null) {
                        // The failure message is the event's toString(), passed along with its
                        // result code.
                        failListener.onFail(null, event.toString(), event.getResultCode());
                    }
                }
                return true;
            }
        }).fetch();
    }
}
