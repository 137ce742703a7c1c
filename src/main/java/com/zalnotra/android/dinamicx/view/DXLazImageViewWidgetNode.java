/*
 * A DinamicX image widget node that draws through TUrlImageView. onCreateView makes the view.
 * onRenderView passes the node's image URL to that view before the base image rendering runs.
 * build and the nested Builder each return a new node, and LazadaDinamicX registers the Builder
 * under DXLAZIMAGEVIEW_LAZIMAGEVIEW.
 */
package com.zalnotra.android.dinamicx.view;

import android.content.Context;
import android.view.View;

import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.taobao.android.dinamicx.widget.DXImageWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXLazImageViewWidgetNode extends DXImageWidgetNode {
    /**
     * Widget type id under which LazadaDinamicX registers this node's Builder.
     */
    public static final long DXLAZIMAGEVIEW_LAZIMAGEVIEW = -5175511902379459345L;

    @Override
    public void onRenderView(Context context, View view) {
        // A view of any other type skips the URL step and gets only the base rendering.
        if (view instanceof TUrlImageView) {
            ((TUrlImageView)view).setImageUrl(getImageUrl());
        }
        super.onRenderView(context, view);
    }

    private TUrlImageView tUrlImageView;

    /**
     * The constructor is private, so new nodes come only from build or Builder.build.
     */
    private DXLazImageViewWidgetNode() {
    }

    @Override
    public DXWidgetNode build(Object o) {
        return new DXLazImageViewWidgetNode();
    }

    @Override
    public void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    public View onCreateView(Context context) {
        return new TUrlImageView(context);
    }

    @Override
    public void onMeasure(int width, int height) {
        super.onMeasure(width, height);
    }

    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object o) {
            return new DXLazImageViewWidgetNode();
        }
    }
}
