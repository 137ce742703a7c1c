/*
 * RecyclerView adapter that renders each JSON object in a fastjson array as a template view
 * through the engine field. getItemViewType decides per position: when engine.f returns non-null
 * for the item's d.b result, the type is the position itself, otherwise the placeholder type -1.
 * onCreateViewHolder then uses that type as an index back into items to build the view, and
 * onBindViewHolder binds the same position's JSON into it. Any row that cannot be built becomes a
 * zero-height FrameLayout.
 */
package com.global.seller.center.home.widgets.eticket;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.eh.d;
import com.microsoft.clarity.n80.DXTemplateInfo;
import com.microsoft.clarity.y70.p;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.l;

public class DXTemplateAdapter extends RecyclerView.Adapter<DXViewHolder> {

    public static final String TAG = "DXTemplateAdapter";

    public RecyclerView recyclerView;
    public JSONArray items;
    public l engine;
    public Context context;
    /**
     * Reserved view type for rows with no usable template; real types are positions, which are
     * never negative, so -1 cannot collide with them.
     */
    public final int placeholderType = -1;

    public DXTemplateAdapter(Context context, JSONArray data, RecyclerView recycleView, l engine) {
        this.items = data;
        this.engine = engine;
        this.recyclerView = recycleView;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(DXViewHolder holder, int position) {
        // Placeholder rows hold a bare FrameLayout with nothing to bind, so binding stops here.
        if (getItemViewType(position)==placeholderType){
            return;
        }
        try {
            JSONObject jsonObject = (JSONObject) items.get(position);
            // The holder's view is cast to DXRootView; if creation fell back to a placeholder for
            // a non-placeholder type, the cast throws and the catch below logs it, leaving the row
            // empty.
            p<DXRootView> dxRootViewRenderResult = engine.p( context, jsonObject, (DXRootView) holder.itemView, 0, 0, null);
            // When the result exists and its b() check passes, a().a_7 is logged at error level.
            if (dxRootViewRenderResult != null && dxRootViewRenderResult.b()) {
                Log.e(TAG, dxRootViewRenderResult.a().a_7.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "bind failed", e);
        }
    }

    @Override
    public DXViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View destView = null;
        // Because view types equal positions, viewType indexes items directly; for example type 3
        // builds its view from items.get(3).
        if(viewType==placeholderType){
            destView= createPlaceholderView(parent.getContext());
        }else {
            if (d.b((JSONObject) items.get(viewType))!=null){
                try {
                    DXTemplateInfo curItem = d.b((JSONObject) items.get(viewType));
                    p<DXRootView> rootViewRenderResult = engine.d(context, parent, curItem);
                    // Only a non-null a_5 on the result is taken as the row view; otherwise
                    // destView stays null and reaches the fallback below.
                    if (rootViewRenderResult != null && rootViewRenderResult.a_5 != null) {
                        destView = (View) rootViewRenderResult.a_5;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "createViewHolder failed", e);
                }

            }
        }
        // Shared fallback: an exception, a null result or a null d.b result all leave destView
        // null, so the row becomes a zero-height placeholder and a short toast reports the
        // failure.
        if(destView==null){
            destView = createPlaceholderView(parent.getContext());
            Context context = parent.getContext();
            if (context != null) {
                Toast.makeText(context, HomeResources.StringRes2.lazada_dashboard_preview_template_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // Holders from this adapter carry no DinamicTemplate.
        DXViewHolder viewHolder = new DXViewHolder(destView, null);
        ViewGroup.LayoutParams dxLayoutParams = viewHolder.itemView.getLayoutParams();
        RecyclerView.LayoutParams layoutParams = null;
        // RecyclerView needs its own LayoutParams type on children, so the layout manager converts
        // the view's existing params or supplies defaults when it has none; recyclerView must
        // already have a layout manager.
        if (dxLayoutParams != null) {
            layoutParams = (RecyclerView.LayoutParams) recyclerView.getLayoutManager().generateLayoutParams(dxLayoutParams);

        } else {
            layoutParams = (RecyclerView.LayoutParams) recyclerView.getLayoutManager().generateDefaultLayoutParams();
        }

        viewHolder.itemView.setLayoutParams(layoutParams);
        return viewHolder;
    }

    /**
     * Full width but zero height, so rows without a usable template take no vertical space.
     */
    public static View createPlaceholderView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        return frameLayout;
    }

    @Override
    public int getItemViewType(int position) {
        // Runs d.b and engine.f on every type lookup; the element at position must be a JSONObject
        // or the cast throws.
        DXTemplateInfo mute = d.b((JSONObject) items.get(position));
        if (engine.f(mute)!=null){
            // Each renderable position gets its own type, so RecyclerView pools holders per
            // position and never rebinds one row's view with another row's data.
            return position;
        }else {
            return placeholderType;
        }
    }

    @Override
    public int getItemCount() {
        // A null items array shows as an empty list.
        return items != null ? items.size() : 0;
    }


}
