/*
 * String IDs for settings menu entries. ISettingsMenuService extends this interface, so
 * implementers and callers reach the constants through it. Each value is the lower-case form of
 * its constant name, so values stay distinct as long as names do.
 */
package com.global.seller.center.foundation.router.service.settingsmenu;

public interface MenuIds {
    String MENUID_ACCOUNT_STATEMENT = "menuid_account_statement";

    String MENUID_NOTIFICATIONS_SETTING = "menuid_notifications_setting";

    String MENUID_TUTORIAL = "menuid_tutorial";

    String MENUID_FEEDBACK = "menuid_feedback";

    String MENUID_SELLER_HELPER = "menuid_seller_helper";

    String MENUID_OBLAREN_UNIVERSITY = "menuid_oblaren_university";

    String MENUID_AUTO_REPLY = "menuid_auto_reply";

    String MENUID_QUICK_REPLY = "menuid_quick_reply";

    String MENUID_SUBMIT_CLAIM = "menuid_submit_claim";

    String MENUID_ACCOUNT_SETTING = "menuid_account_setting";

    String MENUID_ABOUT = "menuid_about";

    String MENUID_GENERAL_INFORMATION = "menuid_general_information";

    String MENUID_LANGUAGE_SETTING = "menuid_language_setting";

    String MENUID_CHAT_SETTING = "menuid_chat_setting";
}
