package com.taobao.android.dinamicx.widget;

/**
 * Stand-in for DinamicX's template widget node: a node that shows another template, named by its
 * name, URL and version attributes. The stand-in engine has every named template at hand, so there
 * is nothing to load when the remote template is processed.
 */
public class e extends DXWidgetNode {

    private String name;

    private String url;

    private String version;

    @Override
    public DXWidgetNode build(Object tag) {
        return new e();
    }

    @Override
    public void onClone(DXWidgetNode node, boolean deep) {
        super.onClone(node, deep);
        if (node instanceof e) {
            name = ((e) node).name;
            url = ((e) node).url;
            version = ((e) node).version;
        }
    }

    @Override
    public void onSetStringAttribute(long key, String value) {
        if (key == 36442092789L) {
            name = value;
        } else if (key == 528128262L) {
            url = value;
        } else if (key == 5435381891761953165L) {
            version = value;
        } else {
            super.onSetStringAttribute(key, value);
        }
    }

    public void onProcessRemoteTemplate() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
