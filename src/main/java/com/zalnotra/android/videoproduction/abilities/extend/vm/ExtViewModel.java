/*
 * Holds LiveData for a selected-item list, a category list, two tip flags and a maximum count,
 * which observers watch through the getters. Each add or remove method reads the current list and
 * creates an ArrayList when none has been set. It then changes the list in place and calls
 * setValue, which notifies observers again. Because setValue is used, these methods must be called
 * on the main thread.
 */
package com.zalnotra.android.videoproduction.abilities.extend.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExtViewModel<C, T> extends ViewModel {

    // 扩展 ViewModel 通用变量

    /**
     * 存放已选择的数据，可添加删除
     */
    protected MutableLiveData<ArrayList<C>> selectItems = new MutableLiveData<>();

    /**
     * 存放分类数据，如分类列表
     */
    protected MutableLiveData<List<T>> categoryItems = new MutableLiveData<>();

    /**
     * 是否展示提示信息
     */
    private MutableLiveData<Boolean> showTips = new MutableLiveData<>();

    /**
     * 是否展示失败的提示信息
     */
    private MutableLiveData<Boolean> failTips = new MutableLiveData<>();

    /**
     * 最大数量，未设置时默认为 3
     */
    private MutableLiveData<Integer> maxCount = new MutableLiveData<>();


    // 扩展 ViewModel 通用方法

    public void addCategoryItem(T item) {
        // The list is changed in place, so any list instance that observers received earlier
        // changes with it.
        List<T> temp = categoryItems.getValue();
        if (temp == null) {
            temp = new ArrayList<>();
        }
        temp.add(item);
        categoryItems.setValue(temp);
    }

    public void addCategoryItems(List<T> items) {
        List<T> temp = categoryItems.getValue();
        if (temp == null) {
            temp = new ArrayList<>();
        }
        // items must not be null: addAll throws NullPointerException on a null collection, unlike
        // addSelectItems, which checks for it.
        temp.addAll(items);
        categoryItems.setValue(temp);
    }

    public void addSelectItem(C item) {
        ArrayList<C> temp = selectItems.getValue();
        if (temp == null) {
            temp = new ArrayList<>();
        }
        temp.add(item);
        selectItems.setValue(temp);
    }

    public void addSelectItems(ArrayList<C> items) {
        ArrayList<C> temp = selectItems.getValue();
        if (temp == null) {
            temp = new ArrayList<>();
        }
        // A null items list still reaches setValue, so observers are notified with an unchanged or
        // empty list.
        if (items != null) {
            temp.addAll(items);
        }
        selectItems.setValue(temp);
    }

    public void removeSelectItem(C item) {
        ArrayList<C> temp = selectItems.getValue();
        if (temp == null) {
            // With no list set yet, nothing is removed and observers are not notified.
            return;
        }
        // remove(Object) drops only the first equal element, so a duplicate stays. A missing item
        // still triggers setValue.
        temp.remove(item);
        selectItems.setValue(temp);
    }

    public MutableLiveData<List<T>> getCategoryItems() {
        return categoryItems;
    }

    public MutableLiveData<Boolean> getFailTips() {
        return failTips;
    }

    public int getIntMaxCount() {
        // Falls back to 3 until a value is posted; for example, after getMaxCount().setValue(5)
        // this returns 5.
        return maxCount.getValue() != null ? maxCount.getValue() : 3;
    }

    public MutableLiveData<Integer> getMaxCount() {
        return maxCount;
    }

    public MutableLiveData<ArrayList<C>> getSelectItems() {
        return selectItems;
    }

    public MutableLiveData<Boolean> getShowTips() {
        return showTips;
    }

}
