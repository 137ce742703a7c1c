package com.taobao.android.dinamicx.template.download;

/**
 * Stand-in for DinamicX's template descriptor: name (a), version (b), download URL (c) and
 * whether the template is the preset copy shipped with the app (g).
 */
public class DXTemplateItem {

    public String a;

    public long b;

    public String c;

    public boolean g;

    @Override
    public String toString() {
        return "DXTemplateItem{" + a + ", " + b + ", " + c + "}";
    }
}
