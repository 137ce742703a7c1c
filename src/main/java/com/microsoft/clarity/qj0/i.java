package com.microsoft.clarity.qj0;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A page's debug helper: in the container's debug mode (a.x()) it keeps the page's performance
 * record and render errors for the developer; it wraps no view and follows the page's lifecycle.
 */
public class i {
    private final Context context;
    private String performance;
    private String lastError;

    public i(Context context) {
        this.context = context;
    }

    /** Whether the page's performance is kept. */
    public boolean a() {
        return a.x();
    }

    /** The page was created. */
    public void b() {
        d.a("WMLPageHelper", "page created");
    }

    /** The page was destroyed. */
    public void c() {
        performance = null;
    }

    public void e() {
    }

    public void f(MotionEvent event) {
    }

    /** The page's performance record (JSON). */
    public void g(String data) {
        performance = data;
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }

    /** A render error of the page. */
    public void k(Object page, String errorCode, String errorMessage) {
        lastError = errorCode + ": " + errorMessage;
        d.a("WMLPageHelper", lastError);
    }

    /** What the renderer reported with its success. */
    public void l(Object extra) {
    }

    /** The view to show in place of the rendered one, or null for the rendered view itself. */
    public View m(View rendered) {
        return null;
    }
}
