/*
 * The list-adapter version of the delegate adapter: BaseListAdapter handles diffing, using either
 * an item callback or an AsyncDifferConfig, while a DelegateManager creates holders by view type.
 * Each item's getDataType value becomes its view type and is passed back to the manager in
 * onCreateViewHolder. Every constructor path leaves delegateManager non-null.
 */
package com.global.seller.center.globalui.recyclerview.delegateadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

import com.global.seller.center.globalui.recyclerview.BaseListAdapter;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.qe.DelegateManager;

public abstract class BaseDelegateListAdapter
        extends BaseListAdapter<TypeData, BaseViewHolder<TypeData>> {
    @NonNull
    public final DelegateManager delegateManager;

    /**
     * 实例化列表类型、数据管理者
     */
    public BaseDelegateListAdapter() {
        // Uses BaseListAdapter's own ItemCallback, with its type argument inferred as TypeData.
        this(new ItemCallback<>(), new DelegateManager());
    }

    /**
     * 实例化列表类型、数据管理者
     * @param diffCallback 列表差异化管理接口,{@link BaseListAdapter.ItemCallback}
     */
    public BaseDelegateListAdapter(@NonNull DiffUtil.ItemCallback<? extends TypeData> diffCallback) {
        this(diffCallback, new DelegateManager());
    }


    public BaseDelegateListAdapter(@NonNull DiffUtil.ItemCallback<? extends TypeData> diffCallback, @Nullable DelegateManager delegateManager){
        // Unchecked cast: the callback will receive every TypeData in the list, so a callback
        // typed for a subclass needs a list holding only that subclass, or its bridge cast throws
        // ClassCastException.
        super((DiffUtil.ItemCallback<TypeData>)diffCallback);
        // A null manager is replaced with a new one, as in the other constructor path.
        if (delegateManager == null) {
            this.delegateManager = new DelegateManager();
        } else {
            this.delegateManager = delegateManager;
        }
    }

    /**
     * 实例化列表类型、数据管理者
     * @param config 差异化数据配置
     */
    public BaseDelegateListAdapter(@NonNull AsyncDifferConfig<? extends TypeData> config) {
        this(config, new DelegateManager());
    }

    /**
     * 实例化列表类型、数据管理者
     * @param config 列表差异化配置
     * @param delegateManager 数据绑定管理
     */
    public BaseDelegateListAdapter(@NonNull AsyncDifferConfig<? extends TypeData> config, @Nullable DelegateManager delegateManager){
        // Same unchecked widening as the item-callback constructor, applied to the whole differ
        // config.
        super((AsyncDifferConfig<TypeData>)config);
        if (delegateManager == null) {
            this.delegateManager = new DelegateManager();
        } else {
            this.delegateManager = delegateManager;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the differ's current list, so a position must be within
        // getItemCount.
        return getItem(position).getDataType();
    }

    @NonNull
    @Override
    public BaseViewHolder<TypeData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is built for whatever type getItemViewType returned at this position.
        return (BaseViewHolder<TypeData>) delegateManager.createViewHolder(parent, viewType);
    }
}
