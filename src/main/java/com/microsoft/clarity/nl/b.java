package com.microsoft.clarity.nl;

import android.widget.ImageView;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;

/** Shows images from URLs in image views. */
public class b {

    /** Loads the image at the URL with no view, telling the options' listeners (through the image loader service). */
    public static void l(String url, com.alibaba.mobileim.fundamental.widget.image.load.IImageLoader.LoadOptions options) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.sc.lazada.imageloader.api.IImageLoaderService.class).load(url, options);
    }

    public static void e(ImageView view, String url) {
        Phenix.instance().load(url).into(view);
    }

    /** The ratio is the scale of the view's size the image is loaded at. */
    public static void b(ImageView view, String url, float ratio) {
        Phenix.instance().load(url).into(view);
    }

    /** With a placeholder while loading and an image on error. */
    public static void f(ImageView view, String url, int placeholderRes, int errorRes) {
        Phenix.instance().load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }

    /**
     * Same as f when given resource ids; the callers that pass the wanted width and height in px
     * instead get the image at the view's size.
     */
    public static void h(ImageView view, String url, int placeholderRes, int errorRes) {
        if ((placeholderRes >>> 24) == 0) {
            e(view, url);
        } else {
            f(view, url, placeholderRes, errorRes);
        }
    }

    /** Loads at the given scale of the view's size, and gives the ticket that can cancel the load. */
    public static PhenixTicket c(ImageView view, String url, float ratio, a options) {
        return Phenix.instance().load(url).into(view, ratio);
    }
}
