/*
 * A RecyclerView adapter whose items are TypeData held in an ItemArray, where each item's
 * getDataType value becomes its view type. onCreateViewHolder passes that type to the
 * DelegateManager to build the matching holder. setItems and updateItems reject any non-null list
 * that is not an ItemArray, which keeps the cast in getItems valid for lists set through these
 * methods.
 */
package com.global.seller.center.globalui.recyclerview.delegateadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.qe.DelegateManager;

import java.util.List;

/**
 * RecyclerView适配器，支持delegateadpter
 * <p>
 *
 * 事项：
 * <ol>
 *     <li>Adapter的数据列表必须是{@link ItemArray}或者其子类,只允许加入 {@link TypeData} 的子类(包含子类)实例</li>
 * </ol>
 */
@SuppressWarnings({"unused"})
public abstract class BaseDelegateAdapter extends BaseAdapter<TypeData, BaseViewHolder<TypeData>> {

    /**
     * 管理数据绑定，注册或解注数据类型(单一类型)
     */
    @NonNull
    public final DelegateManager delegateManager;

    /**
     * 实例化列表类型、数据管理者
     */
    public BaseDelegateAdapter() {
        // Starts from an empty ItemArray, which satisfies the ItemArray requirement from the first
        // moment.
        this(new ItemArray());
    }

    /**
     * 实例化列表类型、数据管理者
     * @param items 列表数据
     */
    public BaseDelegateAdapter(ItemArray items) {
        this(new DelegateManager(), items);
    }

    /**
     * 实例化列表类型、数据管理者
     * @param delegateManager 数据绑定管理
     * @param items 列表
     */
    public BaseDelegateAdapter(@Nullable DelegateManager delegateManager, ItemArray items) {
        super(items);
        // A null manager is replaced with a new one, so the field always holds a manager, matching
        // its NonNull mark.
        if (delegateManager == null) {
            this.delegateManager = new DelegateManager();
        } else {
            this.delegateManager = delegateManager;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView hands this value back to onCreateViewHolder as viewType, so each data type
        // needs a delegate for that type.
        return items.get(position).getDataType();
    }

    @Override
    public ItemArray getItems() {
        return (ItemArray) super.getItems();
    }

    @Override
    public void setItems(List<TypeData> items) {
        // Null passes this check and goes on to BaseAdapter; a plain List such as an ArrayList
        // throws.
        if (items != null && !(items instanceof ItemArray)) {
            throw new IllegalArgumentException("must use ItemArray");
        }
        super.setItems(items);
    }

    @Override
    public void updateItems(List<TypeData> items, boolean isAdd) {
        if (items != null && !(items instanceof ItemArray)) {
            throw new IllegalArgumentException("must use ItemArray");
        }
        super.updateItems(items, isAdd);
    }

    @NonNull
    @Override
    public BaseViewHolder<TypeData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unchecked cast: the manager's holder is assumed to accept any TypeData.
        return (BaseViewHolder<TypeData>) delegateManager.createViewHolder(parent, viewType);
    }
}
