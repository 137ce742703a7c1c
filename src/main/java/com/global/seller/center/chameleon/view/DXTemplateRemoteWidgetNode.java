/*
 * Resolves a Chameleon template for a domain and element just before the superclass `e` does its
 * remote template processing. onProcessRemoteTemplate looks up a potential template and, if it is
 * valid, writes its name, url and version into the superclass attributes. It also passes this
 * node's bizData to the runtime context's c0 when F() returns a different object. Domain, element
 * and bizData are stored here, while name, url and version are forwarded to the superclass.
 */
package com.global.seller.center.chameleon.view;

import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateLocator;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.e;

public class DXTemplateRemoteWidgetNode extends e {
    private String domain;

    private String element;

    private JSONObject bizData;

    private static final LruCache<String, Chameleon> chameleonCache = new LruCache<String, Chameleon>(10);

    public DXTemplateRemoteWidgetNode() {
        // Sets one int attribute to 3 at construction, so every new instance, including those made
        // by build(), starts with that value.
        onSetIntAttribute(-4416109363904538046L, 3);
    }

    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object o) {
            return new DXTemplateRemoteWidgetNode();
        }
    }

    @Override
    public DXWidgetNode build(Object o) {
        return new DXTemplateRemoteWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode dxWidgetNode, boolean b) {
        // A null source or a different node type is ignored entirely, and super.onClone is skipped
        // too.
        if (!(dxWidgetNode instanceof DXTemplateRemoteWidgetNode)) {
            return;
        }
        super.onClone(dxWidgetNode, b);
        DXTemplateRemoteWidgetNode node = (DXTemplateRemoteWidgetNode) dxWidgetNode;
        this.bizData = node.bizData;
        this.domain = node.domain;
        this.element = node.element;
    }

    @Override
    public void onProcessRemoteTemplate() {
        CMLTemplate template = getPotentialTemplate();
        // Only a valid template overrides name, url and version; otherwise the attribute values
        // already set stay in place.
        if (template != null && template.isValid()) {
            super.onSetStringAttribute(36442092789L, template.name);
            super.onSetStringAttribute(528128262L, template.url);
            super.onSetStringAttribute(5435381891761953165L, template.version);
        }
        DXRuntimeContext runtimeContext = getDXRuntimeContext();
        if (runtimeContext != null) {
            JSONObject bizData = runtimeContext.F();
            // This is a reference comparison, not a content comparison. The update runs before
            // super.onProcessRemoteTemplate so that processing sees this node's bizData.
            if (this.bizData != bizData) {
                getDXRuntimeContext().c0(this.bizData);
            }
        }
        super.onProcessRemoteTemplate();
    }

    /**
     * Name, version and url come from getters rather than fields here, because this node forwards
     * those attributes to the superclass.
     */
    private CMLTemplateRequester getCMLTemplateRequester() {
        CMLTemplateLocator locator = new CMLTemplateLocator(getDomain(), element);
        JSONObject cmlTemplateName = new JSONObject();
        cmlTemplateName.put("name", getName());
        cmlTemplateName.put("version", getVersion());
        cmlTemplateName.put("url", getUrl());
        return new CMLTemplateRequester(locator, cmlTemplateName);
    }

    private String getDomain() {
        if (!TextUtils.isEmpty(domain)) {
            return domain;
        } else {
            // When no domain attribute was set, the runtime context's b() value is used.
            return getDXRuntimeContext().b();
        }
    }


    private Chameleon getChameleon() {
        return CMLBridgeUtil.getChameleon(getDXRuntimeContext());
    }

    private CMLTemplate getPotentialTemplate() {
        Chameleon chameleon = getChameleon();
        // Fallback for when getChameleon() returns null. It is keyed by getDomain().
        if (chameleon == null) {
            String cacheDomain = getDomain();
            chameleon = chameleonCache.get(cacheDomain);
            if (chameleon == null) {
                chameleon = new Chameleon(cacheDomain);
                chameleonCache.put(cacheDomain, chameleon);
            }
        }
        CMLTemplateRequester requester = getCMLTemplateRequester();
        // chameleon cannot be null here, because the fallback above creates one when needed.
        return chameleon.getPotentialTemplate(requester);
    }

    // attribute keys are hashes of the attribute names
    @Override
    public void onSetMapAttribute(long key, JSONObject value) {
        if (key == 4692571843380894150L) {
            bizData = value;
        } else {
            super.onSetMapAttribute(key, value);
        }
    }


    @Override
    public void onSetStringAttribute(long l, String s) {
        // Domain and element are stored locally. Name, url and version are forwarded unchanged, so
        // they share the attributes that onProcessRemoteTemplate overwrites.
        if (l == 9057922619041790L) {
            domain = s;
        } else if (l == 4804502946713254257L) {
            element = s;
        } else if (l == 36442092789L) {
            super.onSetStringAttribute(36442092789L, s);
        } else if (l == 528128262L) {
            super.onSetStringAttribute(528128262L, s);
        } else if (l == 5435381891761953165L) {
            super.onSetStringAttribute(5435381891761953165L, s);
        } else {
            super.onSetStringAttribute(l, s);
        }
    }
}
