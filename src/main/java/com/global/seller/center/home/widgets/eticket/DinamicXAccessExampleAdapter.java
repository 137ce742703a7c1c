/*
 * Adapter that assigns view types by template rather than by position: setData copies the JSON
 * array, and buildViewTypes reads each item's template block, maps its cache key to a shared
 * integer type and records that type per position. onCreateViewHolder builds one view per type
 * from the stored template info, and onBindViewHolder binds each position's JSON into a view of
 * its type. The key and type maps outlive each setData, so a template keeps its type across data
 * sets.
 */
package com.global.seller.center.home.widgets.eticket;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.n80.DXTemplateInfo;
import com.microsoft.clarity.y70.p;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.k;

import java.util.HashMap;

public class DinamicXAccessExampleAdapter extends RecyclerView.Adapter<DinamicXAccessExampleAdapter.TViewHolder> {

    public static final String TAG = "DinamicXAccessExampleAdapter";

    public Context context;
    /**
     * Last type handed out; it is pre-incremented, so types start at 1, and it is never reset, so
     * numbers stay unique across setData calls.
     */
    public int viewTypeCount = 0;
    // 记录每个位置对应的 viewType
    public HashMap<Integer, Integer> positionToViewType = new HashMap<>();
    // 记录每个模板对应的 viewType
    public HashMap<String, Integer> keyToViewType = new HashMap<>(128);
    // 记录每个 viewType 对应的 item
    public HashMap<Integer, DXTemplateInfo> viewTypeToItem = new HashMap<>(128);
    public JSONArray items;
    public k engine;
    /**
     * Also gates the engine.M call in buildViewTypes: with it false that call is skipped entirely
     * and prefetchTime stays 0.
     */
    public boolean timingEnabled;

    /**
     * 标识开启耗时统计，用户可以自行添加统计上报代码
     */
    public void setTimingEnabled(boolean timingEnabled) {
        this.timingEnabled = timingEnabled;
    }

    public static class TViewHolder extends RecyclerView.ViewHolder {

        public DXTemplateInfo item;

        public TViewHolder(View itemView, DXTemplateInfo item) {
            super(itemView);
            this.item = item;
        }
    }

    @Override
    public void onBindViewHolder(TViewHolder holder, int position) {

        // Holders built for type -1 or an unknown type carry a null item and a plain View, so they
        // are skipped rather than bound.
        if (holder.item == null) {
            return;
        }
        JSONObject jsonObject = items.getJSONObject(position);
        engine.Y( (DXRootView)holder.itemView,  jsonObject);
    }

    @Override
    public TViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // -1 is the type buildViewTypes gives positions for which engine.o returned null.
        if (viewType == -1) {
            View view = new View(context);
            return new TViewHolder(view, null);
        }
        // A type missing from the map also yields a blank holder instead of failing.
        DXTemplateInfo curItem = viewTypeToItem.get(viewType);
        if(curItem == null){
            return new TViewHolder(new View(context), null);
        }
        engine.l(context, curItem);
        p rootViewRenderResult = engine.l(context, curItem);
        // The result's a_5 becomes the row view; the holder keeps the template info so binding can
        // tell real rows from blank ones.
        return new TViewHolder((View)rootViewRenderResult.a_5, curItem);
    }

    @Override
    public int getItemViewType(int position) {
        // Unboxes the stored type, so every position below getItemCount must have been assigned by
        // buildViewTypes; setData does this before returning.
        return positionToViewType.get(position);
    }

    public void setData(JSONArray data){
        // The items array is refilled in place, and view types are then rebuilt from the same
        // data.
        items.clear();
        items.addAll(data);
        long start = System.nanoTime();
        buildViewTypes(data);
        long buildViewTypeTime = System.nanoTime() - start;
        Log.i("lx", "buildViewTypes time=" + buildViewTypeTime);
        Log.i("lx", "prefetchDataAllTime=" + prefetchTime);
    }

    // 记录分析数据的耗时
    public long prefetchTime = 0;
    /**
     * 通过设置的数据分析页面包含使用到的模板
     */
    public final void buildViewTypes(JSONArray array){
        // prefetchTime covers only the current call.
        prefetchTime = 0;
        for(int pos = 0; pos < array.size(); pos++){
            DXTemplateInfo item = new DXTemplateInfo();
            JSONObject data =  array.getJSONObject(pos);
            // 首先预加载数据
            if(timingEnabled){
                long prefetchStarTime = System.nanoTime();
                engine.M(context, item, data, pos, null);
                // Nanoseconds summed over all items, logged by setData.
                prefetchTime += (System.nanoTime() - prefetchStarTime);
            }
            // 根据数据获取模板需要的信息
            JSONObject templateJson = (JSONObject) data.get("template");
            // Each item needs a template object with a version that parses as a long, a name and a
            // url; a missing template block or an unparsable version throws and ends the loop.
            item.version = Long.parseLong(templateJson.getString("version"));
            item.name = templateJson.getString("name");
            item.url = templateJson.getString("url");
            String key = item.getCacheKey();
            // Example: items 0 and 1 with the same key both get type 1, item 2 with a new key that
            // engine.o resolves gets type 2, and one it returns null for gets -1.
            if (keyToViewType.containsKey(key)) {
                positionToViewType.put(pos, keyToViewType.get(key));
            } else {
                // engine.o is consulted only for keys not seen yet; a null answer marks the
                // position -1 and stores nothing, so the same key is tried again at its next
                // position.
                DXTemplateInfo cached = engine.o(item);
                if (cached == null) {
                    positionToViewType.put(pos, -1);
                } else {
                    // The returned info may carry a different key from the one requested, so it is
                    // looked up again; two requests resolving to the same info share one type.
                    key = cached.getCacheKey();
                    if (keyToViewType.containsKey(key)) {
                        positionToViewType.put(pos, keyToViewType.get(key));
                    } else {
                        // Only the resolved key is stored, so a requested key that resolves to a
                        // different one goes through engine.o each time it appears.
                        keyToViewType.put(key, ++viewTypeCount);
                        viewTypeToItem.put(viewTypeCount, cached);
                        positionToViewType.put(pos, viewTypeCount);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public DinamicXAccessExampleAdapter(Context context, k engine) {
        this.context = context;
        // Starts empty so getItemCount is 0 before the first setData.
        this.items = new JSONArray();
        this.engine = engine;
    }

    /**
     * 移除掉viewType的key信息，每一次setData都会进行一次viewType的key整理缓存。
     * 通常一个请求结果对应一组key值，而下一个请求结果可能会复用上一批key。可使用此方法
     * 清除上一批key的缓存
     */
    public void removeViewTypeKey(String key){
        // Only the key-to-type entry goes; the type's template info stays in viewTypeToItem, and
        // the key gets a fresh type number the next time it is seen.
        keyToViewType.remove(key);
    }

}
