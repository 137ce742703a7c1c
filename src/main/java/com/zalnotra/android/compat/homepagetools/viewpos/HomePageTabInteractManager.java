/*
 * Process-wide hub through which callers query a homepage handler and a home tab handler and push
 * events to two listeners without holding any of them. Handlers are weakly held, so each call
 * re-reads them and falls back to a fixed default or does nothing once they are unset or
 * collected. Listeners stay strongly held until replaced. Setters can be called in any order.
 */
package com.zalnotra.android.compat.homepagetools.viewpos;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

public class HomePageTabInteractManager {

    public static final String TYPE_DEFAULT = "default";
    public static final String TYPE_MAIN = "home_main";
    public static final String TYPE_JFY = "home_jfy";

    /**
     * Last goToType given to onClick; null until the first click, and kept even when no tab
     * handler is set.
     */
    private String mGoToType;// Manager needs to save the Tab status
    /**
     * Weak references keep the singleton from holding the handlers alive; the getters below return
     * null both before a setter runs and after the referent is collected.
     */
    private WeakReference<HomepageHandler.HomeTabHandler> wHomeTabHandler;
    private WeakReference<HomepageHandler> wHomepageHandler;
    /**
     * Strong references; passing null to a setter turns the matching notify methods into no-ops.
     */
    private HomeTabEventListener homeTabEventListener;
    private CampaignIconEventListener iconEventListener;

    private HomepageHandler.HomeTabHandler getHomeTabHandler() {
        return wHomeTabHandler != null ? wHomeTabHandler.get() : null;
    }

    private HomepageHandler getHomepageHandler() {
        return wHomepageHandler != null ? wHomepageHandler.get() : null;
    }


    public boolean checkPosCanShow() {
        HomepageHandler homepageHandler = getHomepageHandler();
        // Without a homepage handler the position counts as allowed (true), whereas
        // checkTabIconShow defaults to false.
        return homepageHandler != null ? homepageHandler.checkIsComapignIconShownPos() : true;
    }

    public boolean checkTabIconShow() {
        HomepageHandler.HomeTabHandler homepageTabHandler = getHomeTabHandler();
        return homepageTabHandler != null ? homepageTabHandler.checkTabIconShow() : false;
    }

    /**
     * This and the next two getters return an empty string rather than null when no homepage
     * handler is reachable.
     */
    public String getClickUrl() {
        HomepageHandler homepageHandler = getHomepageHandler();
        return homepageHandler != null ? homepageHandler.getClickUrl() : "";
    }

    public String getFullIcon() {
        HomepageHandler homepageHandler = getHomepageHandler();
        return homepageHandler != null ? homepageHandler.getFullIcon() : "";
    }

    public String getImage() {
        HomepageHandler homepageHandler = getHomepageHandler();
        return homepageHandler != null ? homepageHandler.getImage() : "";
    }

    /**
     * Navigation is dropped silently when no homepage handler is reachable.
     */
    public void navUrl(Activity activity, String url) {
        HomepageHandler homepageHandler = getHomepageHandler();
        if (null != homepageHandler) {
            homepageHandler.navUrl(activity, url);
        }
    }

    public void notifyCompaignIconNeedCheck() {
        CampaignIconEventListener eventListener = this.iconEventListener;
        if (eventListener != null) {
            eventListener.onIconStateNeedCheck();
        }
    }

    public void notifyHomeTabCheck(String selectedIconUrl, String unselectedIconUrl) {
        HomeTabEventListener eventListener = this.homeTabEventListener;
        if (eventListener != null) {
            eventListener.updateIconAndText(selectedIconUrl, unselectedIconUrl);
        }
    }

    public void notifyHomeTabFestivalImg(String bottomTabDefaultFestivalImg,
                                         String bottomTabFestivalImg) {
        HomeTabEventListener eventListener = this.homeTabEventListener;
        if (eventListener != null) {
            eventListener.updateFestivalImg(bottomTabDefaultFestivalImg, bottomTabFestivalImg);
        }
    }

    /**
     * The type is stored before the handler check, so getGoToType reports this click even if no
     * handler exists.
     */
    public void onClick(View view, String goToType) {
        this.mGoToType = goToType;
        HomepageHandler.HomeTabHandler homeTabHandler = getHomeTabHandler();
        if ((homeTabHandler != null)) {
            homeTabHandler.onClick(view, goToType);
        }
    }

    /**
     * Returns true only when a homepage handler received the view; the overload below does the
     * same for the tab handler.
     */
    public boolean setExposure(View view) {
        HomepageHandler interactiveHandler = getHomepageHandler();
        if (interactiveHandler != null) {
            interactiveHandler.setExposure(view);
            return true;
        }
        return false;
    }

    public boolean setExposure(View view, String goToType) {
        HomepageHandler.HomeTabHandler homeTabHandler = getHomeTabHandler();
        if (homeTabHandler != null) {
            homeTabHandler.setExposure(view, goToType);
            return true;
        }
        return false;
    }

    /**
     * INSTANCE is built when this holder class is first initialised, which the JVM does once and
     * thread-safely, so instance() needs no lock.
     */
    public static final class SINGLE_HOLDER {
        public static final HomePageTabInteractManager INSTANCE = new
                HomePageTabInteractManager();

        private SINGLE_HOLDER() {
        }
    }
    public static HomePageTabInteractManager instance() {
        return SINGLE_HOLDER.INSTANCE;
    }

    public String getGoToType() {
        return mGoToType;
    }

    public void setCampaignIconEventListener(CampaignIconEventListener listener) {
        this.iconEventListener = listener;
    }

    public void setHomePageHandler(HomepageHandler handler) {
        wHomepageHandler = new WeakReference(handler);
    }

    public void setHomeTabEventListener(HomeTabEventListener listener) {
        this.homeTabEventListener = listener;
    }

    public void setHomeTabHandler(HomepageHandler.HomeTabHandler homeTabHandler) {
        wHomeTabHandler = new WeakReference(homeTabHandler);
    }

}
