// Stand-in for the Weex engine (com.taobao.weex): a native component of a page, with its instance, parent and host
// view (made on first use by initComponentHostView). setProperty hands a page attribute to the component's setter
// marked with WXComponentProp of that name, as a string.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.lang.reflect.Method;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance instance;
    private final WXVContainer parent;
    private final BasicComponentData data;
    private T hostView;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData data) {
        this.instance = instance;
        this.parent = parent;
        this.data = data;
    }

    protected abstract T initComponentHostView(Context context);

    public T getHostView() {
        if (hostView == null) {
            hostView = initComponentHostView(getContext());
        }
        return hostView;
    }

    public WXVContainer getParent() {
        return parent;
    }

    public WXSDKInstance getInstance() {
        return instance;
    }

    public Context getContext() {
        return instance.getContext();
    }

    public String getRef() {
        return data == null ? null : data.mRef;
    }

    public boolean setProperty(String key, Object param) {
        for (Method method : getClass().getMethods()) {
            WXComponentProp prop = method.getAnnotation(WXComponentProp.class);
            if (prop != null && prop.name().equals(key)) {
                try {
                    method.invoke(this, param == null ? null : String.valueOf(param));
                    return true;
                } catch (ReflectiveOperationException e) {
                    return false;
                }
            }
        }
        return false;
    }
}
