/*
 * Module lifecycle class named "MessageBundle", with empty attach and create hooks, that forwards
 * login, logout and language changes to other singletons after the superclass runs its own
 * handling of each event.
 */
package com.global.seller.center.business.message;

import com.global.seller.center.middleware.agoo.notification.NotificationManger;

public class MessageBundle extends com.microsoft.clarity.ad.a {
    @Override
    public void attachBaseContext() {

    }

    @Override
    public void onAppCreate() {

    }

    @Override
    public String getName() {
        return "MessageBundle";
    }

    @Override
    public void onLogin(String account) {
        super.onLogin(account);
        com.microsoft.clarity.ei.b.c().a(account);

    }

    @Override
    public void onLogout(String account) {
        super.onLogout(account);
        com.microsoft.clarity.ei.b.c().b(account);
        // On logout, notification id 0 is also cancelled.
        NotificationManger.getInstance().cancelNotification(0);
        com.microsoft.clarity.bd.b.f().b();
    }

    @Override
    public void onSwitchLanguage(String newLanguage) {
        super.onSwitchLanguage(newLanguage);
        com.microsoft.clarity.qv.b.b().o(com.microsoft.clarity.oi.a.f());
    }
}
