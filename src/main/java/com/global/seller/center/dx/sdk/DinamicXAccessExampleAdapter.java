/*
 * RecyclerView adapter showing a JSON array of items, each naming a DinamicX template in its
 * "template" object. setData copies the items, then buildViewTypes assigns each position a view
 * type. Items whose template resolves to the same cache key share one type, numbered from 1, and
 * items the engine cannot resolve get -1. onCreateViewHolder maps a type back to its template and
 * builds the view through engine calls, and onBindViewHolder binds the item's JSON to it.
 * Positions with -1 get a blank View that is never bound.
 */
package com.global.seller.center.dx.sdk;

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

    public static class TViewHolder extends RecyclerView.ViewHolder {
        public DXTemplateInfo template;

        public TViewHolder(View itemView, DXTemplateInfo template) {
            super(itemView);
            this.template = template;
        }
    }

    public boolean timingEnabled;

    /**
     * setData replaces the contents of this array rather than the reference.
     */
    public JSONArray dataItems;

    // 视图类型数量
    public int viewTypeCount = 0;

    // 数据位置与视图类型的映射
    public HashMap<Integer, Integer> positionViewTypes = new HashMap<>();

    // 模板的key与视图类型的映射
    public HashMap<String, Integer> templateViewTypes = new HashMap<>(128);

    // 视图类型与模板信息的映射
    public HashMap<Integer, DXTemplateInfo> viewTypeTemplates = new HashMap<>(128);
    public long prefetchTimeNanos = 0;

    public k engine;

    public DinamicXAccessExampleAdapter(Context context, k dxEngineRouter) {
        this.context = context;
        this.dataItems = new JSONArray();
        engine = dxEngineRouter;
    }

    /**
     * The maps are not cleared here, so types from an earlier setData stay and are reused for
     * matching keys. Example: items with keys A, B, A all resolving get types 1, 2, 1; if B's
     * engine.o lookup returns null, B gets -1 and uses no number.
     */
    public final void buildViewTypes(JSONArray datas) {
        // 计算模板的视图类型
        prefetchTimeNanos = 0;
        for (int i = 0; i < datas.size(); i++) {
            DXTemplateInfo template = new DXTemplateInfo();
            JSONObject data = datas.getJSONObject(i);
            // Only engine.M is timed, and prefetchTimeNanos is reset at the start of each build.
            if (timingEnabled) {
                final long beginTime = System.nanoTime();
                engine.M(context, template, data, i, null);
                prefetchTimeNanos += System.nanoTime() - beginTime;
            }
            JSONObject templateJson = (JSONObject) data.get("template");
            // A missing "template" object or a non-numeric version throws and stops the build at
            // that position.
            template.version = Long.parseLong(templateJson.getString("version"));
            template.name = templateJson.getString("name");
            template.url = templateJson.getString("url");
            String md5 = template.getCacheKey();
            if (templateViewTypes.containsKey(md5)) {
                positionViewTypes.put(i, templateViewTypes.get(md5));
            } else {
                DXTemplateInfo oldTemplate = engine.o(template);
                if (oldTemplate == null ) {
                    positionViewTypes.put(i, -1);
                    continue;
                }

                String key = oldTemplate.getCacheKey();
                if (templateViewTypes.containsKey(key)) {
                    positionViewTypes.put(i, templateViewTypes.get(key));
                } else {
                    viewTypeCount++;
                    templateViewTypes.put(key, viewTypeCount);
                    viewTypeTemplates.put(viewTypeCount, oldTemplate);
                    positionViewTypes.put(i, viewTypeCount);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(TViewHolder holder, int position) {
        if (holder.template == null) {
            return;
        }
        engine.Y(((DXRootView) holder.itemView), dataItems.getJSONObject(position));
    }

    @Override
    public TViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A template the engine could not supply gets an empty View with a null template, which
        // onBindViewHolder skips.
        if (viewType == -1) {
            return new TViewHolder(new View(context), null);
        } else {
            DXTemplateInfo template = viewTypeTemplates.get(viewType);
            if (template == null) {
                // 造个空的ViewHolder让列表显示空白
                return new TViewHolder(new View(context), template);
            }
            engine.l(context, template);
            p result = engine.l(context, template);
            return new TViewHolder((View) result.a_5, template);
        }

    }

    public void setData(JSONArray datas) {
        dataItems.clear();
        dataItems.addAll(datas);

        long beginTime = System.nanoTime();
        buildViewTypes(datas);
        Log.i("lx","buildViewTypes time=" + (System.nanoTime() - beginTime));
        Log.i("lx","prefetchDataAllTime=" + prefetchTimeNanos);
    }


    /**
     * Only the key-to-type entry is dropped; viewTypeTemplates and the counter are kept, so the
     * next build with that key gets a new number.
     */
    public void removeTemplateViewType(String key) {
        templateViewTypes.remove(key);
    }


    /**
     * 控制是否开启录制时间功能
     *
     * @param timingEnabled 是否开启录制时间
     */
    public void setTimingEnabled(boolean timingEnabled) {
        this.timingEnabled = timingEnabled;
    }
    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return positionViewTypes.get(position);
    }
}
