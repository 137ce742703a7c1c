package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.ArrayList;
import java.util.List;

import dxevent.BroadcastEvent;

/**
 * Stand-in for DinamicX's widget node: one node of a template's widget tree, with its layout size
 * (-1 fills the parent, -2 wraps the content), margins, padding, visibility (0 shown, 1 hidden,
 * 2 gone), children gravity (0 to 8), user id, children and runtime context. It measures like an Android view and makes a plain view;
 * attributes it does not know are ignored, as the template compiler names none here.
 */
public class DXWidgetNode implements IDXBuilderWidgetNode {

    public int layoutWidth = -2;

    public int layoutHeight = -2;

    public int marginLeft;

    public int marginTop;

    public int marginRight;

    public int marginBottom;

    public int paddingLeft;

    public int paddingTop;

    public int paddingRight;

    public int paddingBottom;

    public int minWidth;

    public int minHeight;

    public int visibility;

    public int childGravity;

    public String userId;

    public List<DXWidgetNode> children = new ArrayList<>();

    private int measuredWidth;

    private int measuredHeight;

    private DXRuntimeContext runtimeContext;

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXWidgetNode();
    }

    public void onClone(DXWidgetNode node, boolean deep) {
        layoutWidth = node.layoutWidth;
        layoutHeight = node.layoutHeight;
        marginLeft = node.marginLeft;
        marginTop = node.marginTop;
        marginRight = node.marginRight;
        marginBottom = node.marginBottom;
        paddingLeft = node.paddingLeft;
        paddingTop = node.paddingTop;
        paddingRight = node.paddingRight;
        paddingBottom = node.paddingBottom;
        minWidth = node.minWidth;
        minHeight = node.minHeight;
        visibility = node.visibility;
        runtimeContext = node.runtimeContext;
    }

    public View onCreateView(Context context) {
        return new View(context);
    }

    public void onRenderView(Context context, View view) {
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        view.setVisibility(visibility == 2 ? View.GONE : visibility == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public void onBindEvent(Context context, View view, long eventType) {
    }

    public void onBeforeBindChildData() {
    }

    public void onMeasure(int widthSpec, int heightSpec) {
        int width = layoutWidth >= 0 ? layoutWidth : Math.max(minWidth, paddingLeft + paddingRight);
        int height = layoutHeight >= 0 ? layoutHeight : Math.max(minHeight, paddingTop + paddingBottom);
        setMeasuredDimension(resolveSizeAndState(width, widthSpec, 0), resolveSizeAndState(height, heightSpec, 0));
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void onSetIntAttribute(long key, int value) {
    }

    public void onSetStringAttribute(long key, String value) {
    }

    public void onSetDoubleAttribute(long key, double value) {
    }

    public void onSetMapAttribute(long key, JSONObject value) {
    }

    /** Hands an event of this node to the handlers its template binds to it; no template binds any here. */
    public void postEvent(BroadcastEvent event) {
    }

    /** Hears an event sent down the tree; true when the node handled it. */
    public boolean onEvent(BroadcastEvent event) {
        return false;
    }

    /** Sends an event down this node's tree. */
    public void sendBroadcastEvent(BroadcastEvent event) {
        onEvent(event);
        for (DXWidgetNode child : children) {
            child.sendBroadcastEvent(event);
        }
    }

    /** The default of an int attribute the template leaves out. */
    public int getDefaultValueForIntAttr(long key) {
        return 0;
    }

    /** Has the template's views measured and laid out again. */
    public void setNeedLayout() {
        if (runtimeContext != null && runtimeContext.D() != null) {
            runtimeContext.D().requestLayout();
        }
    }

    /** Forgets the last measure, so the next one starts afresh. */
    public void invalidateLayoutCache() {
        measuredWidth = 0;
        measuredHeight = 0;
    }

    public int getChildGravity() {
        return childGravity;
    }

    public String getUserId() {
        return userId;
    }

    public final void measure(int widthSpec, int heightSpec) {
        onMeasure(widthSpec, heightSpec);
    }

    /** Measures a child within this node's padding, its margins and the space already used. */
    public void measureChildWithMargins(DXWidgetNode child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                paddingLeft + paddingRight + child.marginLeft + child.marginRight + widthUsed, child.layoutWidth);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                paddingTop + paddingBottom + child.marginTop + child.marginBottom + heightUsed, child.layoutHeight);
        child.measure(childWidthSpec, childHeightSpec);
    }

    public static int resolveSizeAndState(int size, int measureSpec, int childState) {
        return View.resolveSizeAndState(size, measureSpec, childState);
    }

    public final void setMeasuredDimension(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getMeasuredWidthAndState() {
        return measuredWidth;
    }

    public int getMeasuredHeightAndState() {
        return measuredHeight;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getVisibility() {
        return visibility;
    }

    public DXRuntimeContext getDXRuntimeContext() {
        return runtimeContext;
    }

    public void setDXRuntimeContext(DXRuntimeContext runtimeContext) {
        this.runtimeContext = runtimeContext;
    }

    public void addChild(DXWidgetNode child) {
        children.add(child);
    }

    public void removeAllChild() {
        children.clear();
    }

    /** DinamicX's measure specs, the same values as Android's. */
    public static class DXMeasureSpec {

        /** The mode of a spec. */
        public static int b(int measureSpec) {
            return View.MeasureSpec.getMode(measureSpec);
        }

        /** The size of a spec. */
        public static int c(int measureSpec) {
            return View.MeasureSpec.getSize(measureSpec);
        }

        /** A spec of a size and mode. */
        public static int d(int size, int mode) {
            return View.MeasureSpec.makeMeasureSpec(size, mode);
        }

        /** A spec of a size and mode. */
        public static int e(int size, int mode) {
            return d(size, mode);
        }
    }
}
