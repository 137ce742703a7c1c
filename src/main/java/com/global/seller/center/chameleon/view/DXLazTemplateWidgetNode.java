/*
 * Hosts a Chameleon template inside a ChameleonContainer as a DynamicX widget node. The
 * onSet*Attribute methods fill the template coordinates, bizData and bindUserId, and onRenderView
 * turns them into a Chameleon instance plus a template requester. It then asks the container to
 * build the template view asynchronously and binds the data once that succeeds. The rendered size
 * is stored in static LRU caches keyed by template key, with the user id appended when bindUserId
 * is set, so a later onMeasure for the same template can report an exact size before rendering.
 * validMeasureFinished records that such an exact size was set and gates forwarding broadcast
 * events into the nested DX root view.
 */
package com.global.seller.center.chameleon.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewParent;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.CMLTemplate;
import com.global.seller.center.chameleon.CMLTemplateLocator;
import com.global.seller.center.chameleon.CMLTemplateRequester;
import com.global.seller.center.chameleon.Chameleon;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

import dxevent.BroadcastEvent;

public class DXLazTemplateWidgetNode extends DXWidgetNode {
    private String domain;

    private String element;

    private String name;

    private String version;

    private String url;

    private JSONObject bizData;

    /**
     * Set to true in onMeasure once an exact size has been reported, either from EXACTLY specs or
     * from both size caches. onEvent forwards broadcasts only after that, and the render callback
     * skips re-measuring when it is true and a size is already cached.
     */
    private boolean validMeasureFinished = false;

    /**
     * Holds the view created in onCreateView; onEvent reads its nested DX root view from here.
     */
    private ChameleonContainer chameleonContainer;

    /**
     * Taken from an int attribute, where any nonzero value means true. When set, the user id is
     * appended to the size cache keys so that each user gets separate cached sizes for the same
     * template.
     */
    private boolean bindUserId;

    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object o) {
            return new DXLazTemplateWidgetNode();
        }
    }

    /**
     * Shared by all nodes and holds at most 10 entries keyed by domain. It is read only when the
     * runtime context has no D() view to take the parent container's Chameleon from.
     */
    private static LruCache<String, Chameleon> chameleonCache = new LruCache<String, Chameleon>(10);

    /**
     * The width and height caches use identical keys and hold up to 100 entries each. onMeasure
     * trusts a size only when both caches hold the key, because either one can be evicted on its
     * own.
     */
    private static LruCache<String, Integer> templateWidthCache = new LruCache(100);
    private static LruCache<String, Integer> templateHeightCache = new LruCache(100);


    @Override
    public DXWidgetNode build(Object o) {
        return new DXLazTemplateWidgetNode();
    }

    @Override
    public void onBindEvent(Context context, View view, long l) {
        super.onBindEvent(context, view, l);
    }

    @Override
    public void onClone(DXWidgetNode dxWidgetNode, boolean b) {
        // The instanceof check also rejects null, so cloning from another node type copies
        // nothing, not even the superclass state.
        if (dxWidgetNode != null && dxWidgetNode instanceof DXLazTemplateWidgetNode) {
            super.onClone(dxWidgetNode, b);
            DXLazTemplateWidgetNode oriWidgetNode = (DXLazTemplateWidgetNode) dxWidgetNode;
            this.bindUserId = oriWidgetNode.bindUserId;
            // bizData is shared by reference with the source node; onRenderView clones it before
            // handing it to the container.
            this.bizData = oriWidgetNode.bizData;
            this.domain = oriWidgetNode.domain;
            this.element = oriWidgetNode.element;
            this.name = oriWidgetNode.name;
            this.url = oriWidgetNode.url;
            this.version = oriWidgetNode.version;
        }
    }

    @Override
    public View onCreateView(Context context) {
        chameleonContainer = new ChameleonContainer(context);
        chameleonContainer.setLazTemplate(true);
        return chameleonContainer;
    }

    @Override
    public boolean onEvent(BroadcastEvent broadcastEvent) {
        // Events reach the nested template only after an exact measure. The node prefers the
        // expanded widget tree and falls back to the flattened one, and the event is still passed
        // to super so this node handles it too.
        if (validMeasureFinished) {
            if (chameleonContainer != null) {
                View rootView = chameleonContainer.getDXRootView();
                if (rootView instanceof DXRootView) {
                    DXRootView dxRootView = (DXRootView) rootView;
                    DXWidgetNode node = dxRootView.getExpandWidgetNode();
                    if (node == null) {
                        node = dxRootView.getFlattenWidgetNode();
                    }
                    if (node != null) {
                        node.sendBroadcastEvent(broadcastEvent);
                    }
                }
            }
        }
        return super.onEvent(broadcastEvent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int measureHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // When both specs are EXACTLY, the parent's size is accepted directly and no cache lookup
        // is needed.
        if (measureWidthMode == View.MeasureSpec.EXACTLY && measureHeightMode == View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
            validMeasureFinished = true;
        } else {
            // For non-exact specs, such as wrap content, the template that Chameleon may already
            // know is looked up to find a cached rendered size. For example, key "k" with user id
            // "u" gives "ku"; cached values 300 and 120 are passed to setMeasuredDimension in
            // EXACTLY mode.
            CMLTemplate cmlTemplate = getPotentialTemplate();
            if (cmlTemplate != null) {
                String cacheKey = cmlTemplate.getTemplateKey();
                if (bindUserId) {
                    cacheKey = cmlTemplate.getTemplateKey() + getUserId();
                }
                if (!TextUtils.isEmpty(cacheKey) && templateWidthCache.get(cacheKey) != null && templateHeightCache.get(cacheKey) != null) {
                    setMeasuredDimension(DXMeasureSpec.d(templateWidthCache.get(cacheKey), View.MeasureSpec.EXACTLY),
                            DXMeasureSpec.d(templateHeightCache.get(cacheKey), View.MeasureSpec.EXACTLY));
                    validMeasureFinished = true;
                } else {
                    // On a cache miss the default measurement is used; the render callback fills
                    // the caches later and requests a relayout.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

        }

    }


    @Override
    public void onRenderView(Context context, View view) {
        if (view instanceof ChameleonContainer) {
            Chameleon chameleon = getChameleonOfDomain(getDomain());
            CMLTemplateRequester requester = getCMLTemplateRequester();
            // Nothing is rendered unless both a Chameleon instance and a requester are available.
            if (chameleon != null && requester != null) {
                if (getDXRuntimeContext() != null && getDXRuntimeContext().D() != null) {
                    ViewParent rootParent = getDXRuntimeContext().D().getParent();
                    // When the D() view sits inside a ChameleonContainer, that container is linked
                    // as the parent of the new one.
                    if (rootParent instanceof ChameleonContainer) {
                        ((ChameleonContainer) view).setParentContainer(((ChameleonContainer) rootParent));
                    }
                }
                final ChameleonContainer container = (ChameleonContainer) view;
                // The container gets its own copy, so later changes to the node's bizData do not
                // leak into it; a null bizData is passed as null.
                final JSONObject clonedBizData = bizData != null ? bizData.clone() : bizData;
                if (bindUserId) {
                    // The user id is stored on the container now, so the asynchronous callback
                    // builds the same cache key from the tag.
                    container.setTag(getUserId());
                }
                container.autoCreateTemplateViewWithData(chameleon, requester, new ChameleonContainer.TemplateViewAutoCreateListener() {
                    @Override
                    public void onFinish(ChameleonContainer.TemplateAutoCreateResult templateAutoCreateResult) {
                        if (templateAutoCreateResult != null && templateAutoCreateResult.isSuccess()) {
                            CMLTemplate template = templateAutoCreateResult.getTemplate();
                            if (template != null) {
                                String cacheKey = template.getTemplateKey();
                                if (bindUserId) {
                                    cacheKey = template.getTemplateKey() + container.getTag();
                                }
                                // The size is recorded when no exact measure has happened yet, or
                                // when neither cache holds the key. An example is the first render
                                // of a template under wrap content.
                                if (!validMeasureFinished || (templateWidthCache.get(cacheKey) == null && templateHeightCache.get(cacheKey) == null)) {
                                    final String finalCacheKey = cacheKey;
                                    // Posting defers the size read to a later UI-thread message
                                    // instead of reading it inside this callback.
                                    container.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            int width = container.getDXRootView().getWidth();
                                            int height = container.getDXRootView().getHeight();
                                            // A zero width or height is not cached, so a view that
                                            // has not been laid out never fixes a 0x0 size for the
                                            // key.
                                            if (width > 0 && height > 0) {
                                                templateWidthCache.put(finalCacheKey, width);
                                                templateHeightCache.put(finalCacheKey, height);
                                            }
                                            // cache the rendered size, then request a new layout that can use it
                                            DXWidgetNode rootNode = getDXRuntimeContext().J();
                                            if (rootNode != null) {
                                                rootNode.setNeedLayout();
                                            }
                                        }
                                    });
                                }
                            }
                            // The data is bound after every successful creation, whether or not a
                            // size was cached.
                            bindBizData(container, getMeasuredWidthAndState(), getMeasuredHeightAndState());
                        }
                    }
                }, true, clonedBizData);
            }

        }
    }


    /**
     * The container's own bizData, when present, takes precedence over the node's field. Each
     * nonzero measured value is rebuilt as an EXACTLY spec of the same size, which strips any
     * state bits; for example, a measured width of 300 becomes makeMeasureSpec(300, EXACTLY). A
     * zero value is passed through unchanged.
     */
    private void bindBizData(ChameleonContainer container, Integer measuredWidth, Integer measuredHeight) {
        JSONObject tempBizData = bizData;
        if (container.getBizData() != null) {
            tempBizData = container.getBizData();
        }
        if (measuredWidth != null && measuredWidth != 0) {
            measuredWidth = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measuredWidth), View.MeasureSpec.EXACTLY);
        }
        if (measuredHeight != null && measuredHeight != 0) {
            measuredHeight = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measuredHeight), View.MeasureSpec.EXACTLY);
        }
        container.bindBizData(tempBizData, false, measuredWidth, measuredHeight);
    }


    /**
     * A new requester is built on every call. It combines a locator for domain and element with a
     * JSON object that holds name, version and url.
     */
    private CMLTemplateRequester getCMLTemplateRequester() {
        CMLTemplateLocator locator = new CMLTemplateLocator(getDomain(), element);
        JSONObject cmlTemplateName = new JSONObject();
        cmlTemplateName.put("name", name);
        cmlTemplateName.put("version", version);
        cmlTemplateName.put("url", url);
        return new CMLTemplateRequester(locator, cmlTemplateName);
    }


    /**
     * When the runtime context and its D() view exist, the Chameleon comes from the parent
     * ChameleonContainer, or is null if that parent is not a container. The shared domain cache is
     * consulted only when the context or D() is absent.
     */
    private Chameleon getChameleonOfDomain(String domain) {
        Chameleon chameleon = null;
        if (getDXRuntimeContext() != null && getDXRuntimeContext().D() != null) {
            ViewParent rootParent = getDXRuntimeContext().D().getParent();
            if (rootParent instanceof ChameleonContainer) {
                chameleon = ((ChameleonContainer) rootParent).getChameleon();
            }
        } else {
            chameleon = chameleonCache.get(domain);
            if (chameleon == null) {
                chameleon = new Chameleon(domain);
                chameleonCache.put(domain, chameleon);
            }
        }
        return chameleon;
    }

    private String getDomain() {
        // An explicit domain attribute takes precedence over the runtime context's b() value.
        if (!TextUtils.isEmpty(domain)) {
            return domain;
        } else {
            return getDXRuntimeContext().b();
        }
    }


    /**
     * Used by onMeasure to find a template key before any rendering has happened.
     */
    private CMLTemplate getPotentialTemplate() {
        Chameleon chameleon = getChameleonOfDomain(getDomain());
        CMLTemplateRequester requester = getCMLTemplateRequester();
        if (chameleon != null && requester != null) {
            return chameleon.getPotentialTemplate(requester);
        }
        return null;
    }


    // attribute keys are hashes of the attribute names
    @Override
    public void onSetIntAttribute(long key, int value) {
        if (key == -6145074512907790093L) {
            bindUserId = value != 0;
        } else {
            super.onSetIntAttribute(key, value);
        }
    }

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
        // Each recognised key stores one template coordinate; any other key goes to the
        // superclass.
        if (l == 9057922619041790L) {
            domain = s;
        } else if (l == 4804502946713254257L) {
            element = s;
        } else if (l == 36442092789L) {
            name = s;
        } else if (l == 528128262L) {
            url = s;
        } else if (l == 5435381891761953165L) {
            version = s;
        } else {
            super.onSetStringAttribute(l, s);
        }
    }
}
