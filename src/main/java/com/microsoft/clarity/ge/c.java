package com.microsoft.clarity.ge;

import android.view.View;

import com.global.seller.center.globalui.badge.KWBadgeDrawable;

/**
 * Badge helpers: attach a badge to its anchor's overlay, detach it, and move it when the anchor's
 * layout changes.
 */
public final class c {
    private c() {
    }

    public static void a(KWBadgeDrawable badge, View anchor) {
        badge.updateBadgeCoordinates(anchor);
        anchor.getOverlay().add(badge);
    }

    public static void b(KWBadgeDrawable badge, View anchor) {
        anchor.getOverlay().remove(badge);
    }

    public static void c(KWBadgeDrawable badge, View anchor) {
        badge.updateBadgeCoordinates(anchor);
    }
}
