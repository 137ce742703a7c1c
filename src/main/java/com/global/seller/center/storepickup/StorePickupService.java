package com.global.seller.center.storepickup;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import config.PrefsHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.router.api.INavigatorService;
import com.global.seller.center.storepickup.api.IStorePickupService;

import runtime.AppRuntime;

import java.net.URLEncoder;
import java.util.regex.Pattern;

import service.ServiceLocator;

@Route(path = "/storepickup/service")
public class StorePickupService implements IStorePickupService {
    public static final String MINI_SCHEME_PREFIX = "mini://";
    public static final String APP_ID_PARAM = "_ariver_appid";
    public static final String HIDE_TITLE_BAR_PARAM = "hideTitleBar";
    public static final String PICKUP_APP_ID = "3166010078431938";
    public static final String LAZADA_SCHEME = "lazada";
    public static final String STORE_PICKUP_HOST = "storepickup";
    public static final String CODE_PARAM = "code";

    public static final String DEFAULT_PICKUP_URL = "mini://platformapi/startapp?_ariver_appid=3166010078431938&hideTitleBar=true&_main_process=true&enableKeepAlive=NO";
    public static final String PICKUP_MODULE_FORMAT = "module=confirm&code=%s";

    /**
     * Matches a whole string of 14 or 15 word characters (letters, digits or underscore); a
     * 15-character alphanumeric code passes, while 13 or 16 characters, or one containing a
     * hyphen, fail.
     */
    public static final String PICKUP_CODE_REGEX = "^\\w{14,15}$";

    /**
     * get query params for pickup
     */
    public static String getExtraQuery() {
        // processCode appends this only to pickup mini app URLs that do not already turn the title
        // bar off.
        return  "&" + HIDE_TITLE_BAR_PARAM + "=true" + "&_main_process=true";
    }

    @Override
    public void init(Context context) {
    }

    /**
     * get mini app url for pickup
     */
    public static String getPickupUrl() {
        String pickupUrl = null;
        // Only debuggable builds read the store_pickup_url preference as an override; any failure
        // reading it is swallowed and the default is used.
        if (AppRuntime.isDebuggable()) {
            try {
                pickupUrl = PrefsHolder.getPreferences().getString("store_pickup_url", null);
            } catch (Throwable ignored) {
            }
        }
        // Covers a missing or empty preference, and non-debug builds where pickupUrl is still
        // null.
        if (TextUtils.isEmpty(pickupUrl)) {
            pickupUrl = DEFAULT_PICKUP_URL;
        }
        return pickupUrl;
    }

    /**
     * launch pickup mini app
     */
    public static void launchPickup(Context context, String code) {
        // A null or empty code shows an error toast instead of navigating; processCode passes null
        // here when a lazada link has no code parameter.
        if (!TextUtils.isEmpty(code)) {
            String url;
            // Example: code ABCDEFGHIJKLMN gives module=confirm&code=ABCDEFGHIJKLMN, encoded to
            // module%3Dconfirm%26code%3DABCDEFGHIJKLMN so its = and & stay inside the single query
            // parameter.
            String query = String.format(PICKUP_MODULE_FORMAT, code);
            url = getPickupUrl() + "&query=" + URLEncoder.encode(query);
            ServiceLocator.getInstance().getService(INavigatorService.class).navigate(context, url);
        } else {
            Toast.makeText(context, "pickup code error!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * parse parcel code
     */
    public final String parseCode(@NonNull String url) {
        String code = null;
        try {
            Uri uri = Uri.parse(url);
            // Returns null when the parameter is absent; getQueryParameter throws for
            // non-hierarchical URIs such as mailto:x, which is caught and also yields null.
            code = uri.getQueryParameter(CODE_PARAM);
        } catch (Exception ignored) {
        }
        return code;
    }

    /**
     * check if url is pickup mini app url
     */
    public final boolean isMiniAppPickupUrl(Context context, @NonNull String url) {
        if (!url.startsWith(MINI_SCHEME_PREFIX)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String miniAppId = uri.getQueryParameter(APP_ID_PARAM);
            if (TextUtils.equals(miniAppId, PICKUP_APP_ID)) {
                // getBooleanQueryParameter treats "false" and "0" as false and any other present
                // value as true, so a URL already carrying hideTitleBar=true is rejected and never
                // gets the extra query appended again.
                return !uri.getBooleanQueryParameter(HIDE_TITLE_BAR_PARAM, false);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * check if url is pickup code
     */
    public final boolean isPickupCode(@NonNull String url) {
        return Pattern.matches(PICKUP_CODE_REGEX, url);
    }

    /**
     * check if url is pickup scheme
     */
    public final boolean isPickupScheme(@NonNull String url) {
        boolean isPickUpUrl = false;
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (LAZADA_SCHEME.equalsIgnoreCase(scheme) && STORE_PICKUP_HOST.equalsIgnoreCase(host)) {
                isPickUpUrl = true;
            }
        } catch (Exception ignored) {
        }
        return isPickUpUrl;
    }

    /**
     * try parse pickup code from url
     */
    @Override
    public String getCode(Context context, String url) {
        String codeResult = null;
        if (isPickupCode(url)) {
            codeResult = url;
        } else if (isPickupScheme(url)) {
            codeResult = parseCode(url);
        }
        return codeResult == null ? url : codeResult;
    }

    @Override
    public boolean processCode(Context context, String url) {
        if  (TextUtils.isEmpty(url)) {
            return false;
        }
        if (isPickupCode(url)) {
            launchPickup(context, url);
            return true;
        }
        if (isPickupScheme(url)) {
            String code = parseCode(url);
            // Returns true even when the link has no code parameter, in which case launchPickup
            // only shows the error toast.
            launchPickup(context, code);
            return true;
        }
        if (isMiniAppPickupUrl(context, url)) {
            String miniAppUrl = url + getExtraQuery();
            ServiceLocator.getInstance().getService(INavigatorService.class).navigate(context, miniAppUrl);
            return true;
        }
        return false;
    }
}
