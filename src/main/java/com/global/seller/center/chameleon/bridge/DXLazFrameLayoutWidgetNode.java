/*
 * A DinamicX frame-layout widget node that stores extra attributes keyed by numeric ids. It keeps
 * a width-to-height ratio while measuring and listens for laz events. On each render it registers
 * itself with the laz event center for every comma-separated name in observeLazEvents. When the
 * center calls handleEvent, the event is posted again as a CMLLazEvent, but only while the runtime
 * context's FrameLayout is visible on screen. onClone copies every stored attribute so that cloned
 * nodes keep the same settings.
 */
package com.global.seller.center.chameleon.bridge;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.global.seller.center.chameleon.log.CMLLogger;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.g_2;

public class DXLazFrameLayoutWidgetNode extends g_2 implements CMLLazEventObserver {

    /**
     * A single logger is shared by all instances of this node.
     */
    private static CMLLogger logger = CMLLogger.get("DXLazFrameLayoutWidgetNode");

    /**
     * Every build call returns a new node and ignores the tag.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object tag) {
            return new DXLazFrameLayoutWidgetNode();
        }
    }

    private String  borderDash;
    private String  gradientColor;
    private String  gradientEndPoint;

    private String  gradientLocation;

    private String  gradientStartPoint;
    /**
     * A value above zero makes width equal height times heightTimesForWidth, or height equal width
     * times widthTimesForHeight. When both are zero the ratio logic is skipped.
     */
    private double  heightTimesForWidth;

    private double  rotation;
    private double  widthTimesForHeight;
    /**
     * A comma-separated list of laz event names, read by registerEvent each time the node renders.
     */
    private String  observeLazEvents;
    private String  uiTestIdentifier;
    private int     borderBottomWidth;

    private int     borderCap;
    private int     borderJoin;

    private int     borderLeftWidth;
    private int     borderRightWidth;
    private int     borderTopWidth;
    private int     expandTapAreaBottom;
    private int     expandTapAreaLeft;
    private int     expandTapAreaRight;

    private int     expandTapAreaTop;

    public DXLazFrameLayoutWidgetNode() {
    }

    /**
     * Checks, in order, that the FrameLayout exists, is VISIBLE, is shown, and has a non-empty
     * visible rectangle on screen. It logs the first check that fails and returns false at that
     * point.
     */
    private boolean isViewShownOnScreen() {
        FrameLayout container = getDXRuntimeContext().D();
        if (container == null) {
            logger.d("dxRootView is null");
            return false;
        }

        if (container.getVisibility() != View.VISIBLE) {
            logger.d("%s is not visible", this);
            return false;
        }

        if (!container.isShown()) {
            logger.d("%s is not shown", this);
            return false;
        }

        Rect rect = new Rect();
        if (!container.getGlobalVisibleRect(rect)) {
            logger.d("%s is not global visible, rect: %s", this, rect);
            return false;
        }
        return true;
    }

    private void registerEvent(View view) {
        logger.d("%s registerEvent ", this.toString());

        CMLLazEventCenter eventCenter = CMLBridgeUtil.getLazEventCenter(getDXRuntimeContext());
        // Registration is skipped when there is no event center or no event names.
        if (eventCenter == null || TextUtils.isEmpty(observeLazEvents)) {
            return;
        }
        String[] events = observeLazEvents.split(",");
        // Needed because splitting "," or ",," gives an empty array in Java. Names are not
        // trimmed, so "a, b" registers "a" and " b".
        if (CMLUtil.isArrayEmpty(events)) return;
        for (String event : events) {
            // Runs on every render, registering this node together with the view just rendered.
            eventCenter.registerWidgetObserver(event, view, this);
        }
    }

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXLazFrameLayoutWidgetNode();
    }

    @Override
    public void handleEvent(String eventId, Object[] args) {
        // An empty or null event id is dropped before the visibility check.
        if (TextUtils.isEmpty(eventId)) return;
        // Events are not posted while the view is not shown on screen.
        if (!isViewShownOnScreen()) {
            logger.d("view is not shown on screen, ignore event %s", eventId);
            return;
        }

        logger.d("%s handleEvent ", this.toString());
        // event type under which the received laz event is posted on
        postEvent(new CMLLazEvent(-4041010974353757936L, eventId, args));
    }

    @Override
    public void onBeforeBindChildData() {
        super.onBeforeBindChildData();
    }

    @Override
    public void onBindEvent(Context context, View view, long eventType) {
        super.onBindEvent(context, view, eventType);
    }

    @Override
    public void onClone(DXWidgetNode node, boolean recursive) {
        // Only another DXLazFrameLayoutWidgetNode is cloned. For any other node, not even the
        // parent's clone step runs. Any new attribute field must be added to this copy list, or
        // clones will lose it.
        if (node == null || !(node instanceof DXLazFrameLayoutWidgetNode))
            return;
        super.onClone(node, recursive);
        DXLazFrameLayoutWidgetNode n = (DXLazFrameLayoutWidgetNode) node;
        borderBottomWidth = n.borderBottomWidth;
        borderCap = n.borderCap;
        borderDash = n.borderDash;
        borderJoin = n.borderJoin;
        borderLeftWidth = n.borderLeftWidth;
        borderRightWidth = n.borderRightWidth;
        borderTopWidth = n.borderTopWidth;
        expandTapAreaBottom = n.expandTapAreaBottom;
        expandTapAreaLeft = n.expandTapAreaLeft;
        expandTapAreaRight = n.expandTapAreaRight;
        expandTapAreaTop = n.expandTapAreaTop;
        gradientColor = n.gradientColor;
        gradientEndPoint = n.gradientEndPoint;
        gradientLocation = n.gradientLocation;
        gradientStartPoint = n.gradientStartPoint;
        rotation = n.rotation;
        observeLazEvents = n.observeLazEvents;
        widthTimesForHeight = n.widthTimesForHeight;
        heightTimesForWidth = n.heightTimesForWidth;
        uiTestIdentifier = n.uiTestIdentifier;
    }

    @Override
    public View onCreateView(Context context) {
        return super.onCreateView(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    // Keeps the width/height ratio given by heightTimesForWidth / widthTimesForHeight;
    // measures a second time when the reference side was not exactly specified.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both ratios zero means ordinary measuring. Negative values skip both branches below, so
        // the parent measures once with the original specs.
        if (heightTimesForWidth == 0 && widthTimesForHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            boolean reMeasure = false;
            try {
                // When the height spec is EXACTLY, width becomes an EXACTLY spec of height times
                // the ratio, truncated toward zero. For example, height 100 with ratio 1.5 gives
                // width 150. Otherwise the ratio is applied in a second pass.
                if (heightTimesForWidth > 0) {
                    int heightMode = DXWidgetNode.DXMeasureSpec.b(heightMeasureSpec);
                    if (heightMode == View.MeasureSpec.EXACTLY) {
                        int heightSize = DXWidgetNode.DXMeasureSpec.c(heightMeasureSpec);
                        widthMeasureSpec = DXWidgetNode.DXMeasureSpec.e((int) (heightSize * heightTimesForWidth), View.MeasureSpec.EXACTLY);
                    } else {
                        reMeasure = true;
                    }
                }
                // This reads widthMeasureSpec after the branch above may have rewritten it. For
                // example, ratios 2 and 0.5 with an exact height of 100 give width 200, then
                // height 100.
                if (widthTimesForHeight > 0) {
                    int widthMode = DXWidgetNode.DXMeasureSpec.b(widthMeasureSpec);
                    if (widthMode == View.MeasureSpec.EXACTLY) {
                        int widthSize = DXWidgetNode.DXMeasureSpec.c(widthMeasureSpec);
                        heightMeasureSpec = DXWidgetNode.DXMeasureSpec.e((int) (widthSize * widthTimesForHeight), View.MeasureSpec.EXACTLY);
                    } else {
                        reMeasure = true;
                    }
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // The second pass uses the first pass's measured size minus padding. For example,
                // measured height 120 with 20 of vertical padding and ratio 1.5 gives an exact
                // width of 150.
                if (reMeasure) {
                    if (heightTimesForWidth > 0) {
                        int height = getMeasuredHeight();
                        height -= (getPaddingTop() + getPaddingBottom());
                        int s = (int) (height * heightTimesForWidth);
                        widthMeasureSpec = DXWidgetNode.DXMeasureSpec.e(s, View.MeasureSpec.EXACTLY);
                    }
                    if (widthTimesForHeight > 0) {
                        int width = getMeasuredWidth();
                        width -= (getPaddingLeft() + getPaddingRight());
                        int s = (int) (width * widthTimesForHeight);
                        heightMeasureSpec = DXWidgetNode.DXMeasureSpec.e(s, View.MeasureSpec.EXACTLY);
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } catch (Exception e) {
                // An exception is printed, not rethrown. If it happens before super.onMeasure,
                // this call does not measure.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
        // Runs after the parent's rendering so that the view being registered is fully set up.
        registerEvent(view);
    }

    @Override
    public void onSetDoubleAttribute(long attrId, double value) {
        // Ids not matched here go to the parent, so the parent's own attributes still apply. The
        // same holds in the int and string setters.
        if (attrId == -135800489404396107L) {
            this.heightTimesForWidth = value;
        } else if (attrId == -655205963896868427L) {
            this.widthTimesForHeight = value;
        } else if (attrId == 6173484982057228408L) {
            this.rotation = value;
        } else {
            super.onSetDoubleAttribute(attrId, value);
        }
    }

    @Override
    public void onSetIntAttribute(long attrId, int value) {
        if (attrId == 5876150024615464964L) {
            this.borderBottomWidth = value;
        } else if (attrId == 4042436966924424347L) {
            this.borderCap = value;
        } else if (attrId == 1844152829394685464L) {
            this.borderJoin = value;
        } else if (attrId == -6374065026513036264L) {
            this.borderLeftWidth = value;
        } else if (attrId == -1340395848866620020L) {
            this.borderRightWidth = value;
        } else if (attrId == 2995034784158550975L) {
            this.borderTopWidth = value;
        } else if (attrId == 2724315143270784934L) {
            this.expandTapAreaBottom = value;
        } else if (attrId == -637677063919815238L) {
            this.expandTapAreaLeft = value;
        } else if (attrId == 4963578986600406062L) {
            this.expandTapAreaRight = value;
        } else if (attrId == -5207511000702322335L) {
            this.expandTapAreaTop = value;
        } else {
            super.onSetIntAttribute(attrId, value);
        }
    }

    @Override
    public void onSetStringAttribute(long attrId, String value) {
        if (attrId == 1844152724055763464L) {
            this.borderDash = value;
        } else if (attrId == 701644123122465114L) {
            this.gradientColor = value;
        } else if (attrId == 5113837602622673791L) {
            this.gradientEndPoint = value;
        } else if (attrId == -3887226347990181481L) {
            this.gradientLocation = value;
        } else if (attrId == -2949276477964047496L) {
            this.gradientStartPoint = value;
        } else if (attrId == 3785905400511142050L) {
            // Stored only. It takes effect at the next render, when registerEvent reads it.
            this.observeLazEvents = value;
        } else if (attrId == 6509339852169114001L) {
            this.uiTestIdentifier = value;
        } else {
            super.onSetStringAttribute(attrId, value);
        }
    }
}
