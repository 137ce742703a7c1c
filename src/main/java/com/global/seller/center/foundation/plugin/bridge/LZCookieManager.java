/*
 * Copies a list of cookie descriptions, each a brace-wrapped list of name: value fields, into the
 * Android WebView CookieManager. setCookies is the entry point. Unless an interceptor is
 * registered, it wipes every stored cookie, turns each string into a domain plus a cookie header
 * through parseCookie, and then flushes. The interceptor lives in a static field, so one
 * registration affects every later call in the process.
 */
package com.global.seller.center.foundation.plugin.bridge;

import android.webkit.CookieManager;

import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;

import java.util.List;

public class LZCookieManager {

    /**
     * Public and static, so it can be assigned directly as well as through
     * setRejectCookieIntercept; setting it back to null restores normal handling.
     */
    public static RejectCookieIntercept interceptor;

    public static void setRejectCookieIntercept(RejectCookieIntercept intercept) {
        interceptor = intercept;
    }


    /**
     * Removes persistent cookies and then session cookies, leaving the store empty before
     * setCookies writes the new list.
     */
    public static void clearCookies() {
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();
    }


    /**
     * Example: { name: "id", value: "v", domain: "d.com", path: "/", secure: true } yields domain
     * d.com and cookieHeader id=v; path=/ .
     */
    public static CookieSpec parseCookie(String cookie) throws Exception {
        String value = "";
        String name = "";
        String path = "";
        CookieSpec cookieSpec = new CookieSpec();

        // Drops exactly the first and last character, taken as the braces, then splits on every
        // comma, so a value that contains a comma is cut in two; an empty string throws because
        // the end index becomes -1.
        String[] cookieFields = cookie.substring(1, cookie.length() - 1).split(",");

        // Parse Cookie name and value
        String[] cookieNameAndValue = cookieFields[0].split(":");
        if (cookieNameAndValue.length != 2) {
            throw new Exception("Invalid cookie: missing name and value.");
        }
        // Result unused; the loop below reads name and value.
        stripQuotes(cookieNameAndValue[1].trim());

        // Treat the Cookie name and value specially. We parse them
        // separately, and put them together again at the end.
        for (int i = 0; i < cookieFields.length; i++) {
            // Each field must hold exactly one colon, so a value with its own colon, such as a
            // URL, gives three parts and throws below unless the field is secure.
            String[] fieldNameAndValue = cookieFields[i].trim().split(":");
            String fieldName = stripQuotes(fieldNameAndValue[0].trim());

            // Special handling of "secure" flag (because it is the only flag
            // that doesn't have a value component.)
            if ("secure".equalsIgnoreCase(fieldName)) {
                // The secure check comes before the length test, so both a bare secure and secure:
                // true are skipped without error; the flag never reaches the header.
                continue;
            }

            if (fieldNameAndValue.length != 2) {
                throw new Exception(
                        "Invalid cookie: attribute not a flag or missing value.");
            }

            String fieldValue = stripQuotes(fieldNameAndValue[1].trim());

            // These names are compared case-insensitively, but path, name and value below are
            // case-sensitive substring matches; a field such as maxAge or version matches no
            // branch and is dropped.
            if ("expires".equalsIgnoreCase(fieldName)) {
                // Ignored.
                continue;
            } else if ("max-age".equalsIgnoreCase(fieldName)) {
                // Ignored.
                continue;
            } else if ("domain".equalsIgnoreCase(fieldName)) {
                // Kept on the spec, not in the header; if no domain field appears it stays null.
                cookieSpec.domain = fieldValue;
                continue;
            } else if (fieldName.contains("path")) {
                path = fieldValue;
            } else if ("comment".equalsIgnoreCase(fieldName)) {
                // Ignored.
                continue;
            } else if (fieldName.contains("name")) {
                name = fieldValue;
            } else if (fieldName.contains("value")) {
                value = fieldValue;
            }
        }
        // Fields that were absent stay empty strings, e.g. with no path field the header ends in
        // path= with nothing after it.
        cookieSpec.cookieHeader = name + "=" + value + "; path=" + path;
        return cookieSpec;
    }


    /**
     * Result of parseCookie: domain is passed as the URL argument of CookieManager.setCookie and
     * cookieHeader as its value.
     */
    public static class CookieSpec {
        public String domain;
        public String cookieHeader;
    }


    /**
     * Removes at most one leading and one trailing double quote, each checked on its own, so a
     * lone opening quote is removed even with no closing one; null is returned as is.
     */
    public static String stripQuotes(String str) {
        if (str != null && str.startsWith("\"")) {
            str = str.substring(1);
        }
        if (str != null && str.endsWith("\"")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }


    /**
     * Cookies are in the following format
     * <p>
     * { name: \"id\", value: \"00000000-0000-0000-0000-000000000000\", comment: \"Cookie for Direct
     * Access\", domain: \"zopim.com\", maxAge: 1.57680E+10, path: \"/\",
     * secure: true, version: 0 }
     */
    public static synchronized void setCookies(List<String> cookies) {

        // A null list leaves the store untouched, including no clearing.
        if (cookies == null) {
            return;
        }
        // With an interceptor the whole list goes to it, and no cookie is cleared or written here.
        if (interceptor != null) {
            interceptor.intercept(cookies);
            return;
        }
        CookieManager.getInstance().setAcceptCookie(true);
        // Clearing first makes the new list replace everything, so cookies set earlier by other
        // code are lost too.
        clearCookies();

        for (String cookie : cookies) {
            try {
                CookieSpec cookieSpec = parseCookie(cookie);
                CookieManager.getInstance().setCookie(cookieSpec.domain,
                        cookieSpec.cookieHeader);
            } catch (Exception e) {
                // A cookie that fails to parse is logged and skipped; the rest of the list is
                // still written.
                AppLogger.logError(LZDLogBase.Module.QAP, e.getMessage()+"",e.getMessage());
            }

        }

        // Persists the cleared store and the newly set cookies after the loop.
        CookieManager.getInstance().flush();
    }

    /**
     * Receives the raw, unparsed cookie strings in place of the default CookieManager handling.
     */
    public interface RejectCookieIntercept {
        void intercept(List<String> cookies);
    }
}
