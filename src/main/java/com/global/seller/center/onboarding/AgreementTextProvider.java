/*
 * Builds the HTML agreement paragraph for the current country and language codes from
 * CountryLanguageHelper. For sg and th the language chooses between a localized text and an
 * English one, ph has a single text, and every other country gets an empty string.
 */
package com.global.seller.center.onboarding;

import com.microsoft.clarity.mk.CountryLanguageHelper;

public class AgreementTextProvider {

    public static String getAgreementText() {
        String country = CountryLanguageHelper.getCountryCode();
        String language = CountryLanguageHelper.getLanguageCode();

        // Each case returns from both of its branches, so control never falls through to the next
        // case.
        switch (country) {
            case "sg":
                // Only the language code "zh" picks the escaped text. Any other language, null
                // included, gets the English version with the same three links.
                if ("zh".equals(language)) {
                    return "<p>\u70b9\u51fb \u201c\u4e0b\u4e00\u6b65\u201d\u8868\u660e\u6211\u5df2\u7ecf\u9605\u8bfb\u3001\u786e\u8ba4\u3001\u7406\u89e3\u4e14\u540c\u610f\u4ee5\u4e0b\u6761\u6b3e <a href=\"https://render.alipay.com/p/c/17y103fir0ao\">Alipay MS Terms and Conditions</a>, <a href=\"https://global.alipay.com/docs/ac/Platform/privacy\">Alipay Privacy Policy for Merchant Services</a> and <a href=\"https://university.lazada.sg/course/learn?spm=a1zawe.lmonboardingportal.0.6.1e9b4edfRxEldi&amp;id=7821&amp;type=article&amp;login=skip\">Alipay Merchant Acquisition Services Agreement</a>.</p>";
                } else {
                    return "<p>By clicking \"Next\", I confirm I have read, understood and agreed to the terms and conditions of <a href=\"https://render.alipay.com/p/c/17y103fir0ao\">Alipay MS Terms and Conditions</a>, <a href=\"https://global.alipay.com/docs/ac/Platform/privacy\">Alipay Privacy Policy for Merchant Services</a> and <a href=\"https://university.lazada.sg/course/learn?spm=a1zawe.lmonboardingportal.0.6.1e9b4edfRxEldi&amp;id=7821&amp;type=article&amp;login=skip\">Alipay Merchant Acquisition Services Agreement</a>.</p>";
                }
            case "ph":
                // Every language in ph gets this one English authorization text.
                return "<p>By submitting, I authorize Lazada to release payouts under this <a href=\"https://gw.alicdn.com/imgextra/i1/O1CN01qYqI0Q233C7ZTnmSR_!!6000000007199-0-tps-595-842.jpg\">authoritzation</a>.</p>";
            case "th":
                // Only the language code "th" picks the escaped text; any other language gets the
                // English text with the same privacy link.
                if ("th".equals(language)) {
                    return "<p>\u0e09\u0e31\u0e19\u0e23\u0e31\u0e1a\u0e23\u0e2d\u0e07\u0e27\u0e48\u0e32\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e49\u0e32\u0e07\u0e15\u0e49\u0e19\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19 \u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07 \u0e41\u0e25\u0e30\u0e40\u0e1b\u0e47\u0e19\u0e08\u0e23\u0e34\u0e07\u0e09\u0e31\u0e19\u0e44\u0e14\u0e49\u0e2d\u0e48\u0e32\u0e19\u0e41\u0e25\u0e30\u0e17\u0e33\u0e04\u0e27\u0e32\u0e21\u0e40\u0e02\u0e49\u0e32\u0e43\u0e08<a href='https://www.lazada.co.th/privacy-policy/?spm=a1zawg.24254537.onboarding_todo_container.1.28d34edf0AHP6Q'>\u0e19\u0e42\u0e22\u0e1a\u0e32\u0e22\u0e04\u0e27\u0e32\u0e21\u0e40\u0e1b\u0e47\u0e19\u0e2a\u0e48\u0e27\u0e19\u0e15\u0e31\u0e27\u0e02\u0e2d\u0e07\u0e25\u0e32\u0e0b\u0e32\u0e14\u0e49\u0e32</a>\u0e41\u0e25\u0e49\u0e27 \u0e41\u0e25\u0e30\u0e23\u0e31\u0e1a\u0e17\u0e23\u0e32\u0e1a\u0e27\u0e48\u0e32 \u0e25\u0e32\u0e0b\u0e32\u0e14\u0e49\u0e32\u0e21\u0e35\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e02\u0e2d\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23\u0e41\u0e25\u0e30\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e17\u0e35\u0e48\u0e08\u0e33\u0e40\u0e1b\u0e47\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e35\u0e48\u0e09\u0e31\u0e19\u0e43\u0e2b\u0e49\u0e44\u0e27\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e1c\u0e39\u0e49\u0e02\u0e32\u0e22\u0e2b\u0e23\u0e37\u0e2d\u0e15\u0e32\u0e21\u0e17\u0e35\u0e48\u0e01\u0e0e\u0e2b\u0e21\u0e32\u0e22\u0e01\u0e33\u0e2b\u0e19\u0e14</p>";
                } else {
                    // The \n inside the paragraph is plain whitespace to an HTML renderer, so it
                    // does not force a line break.
                    return "<p>I hereby certify that the information given above is complete, true and accurate.\nI have read and understood the <a href='https://www.lazada.co.th/privacy-policy/?spm=a1zawg.24254537.onboarding_todo_container.1.28d34edf0AHP6Q'>Lazada Privacy Policy</a>, and acknowledge that Lazada shall have the right to request for documentation and carry out the necessary checks to verify the data provided as part of Seller verification or as required under law.</p>";
                }
        }
        // This is reached for any country outside sg, ph and th. Callers get an empty string,
        // never null.
        return "";
    }

}
