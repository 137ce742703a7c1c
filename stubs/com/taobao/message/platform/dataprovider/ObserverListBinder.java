// Stand-in for the IM SDK's list binder (com.taobao.message): keeps a target list the converted
// mirror of a source list as the source changes.
package com.taobao.message.platform.dataprovider;

import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.List;

public abstract class ObserverListBinder<S, T> extends ObservableList.OnListChangedCallback<ObservableList<S>> {
    private final List<T> target;

    public ObserverListBinder(ObservableList<S> source, List<T> target) {
        this.target = target;
    }

    public abstract T convert(S item);

    @Override
    public void onChanged(ObservableList<S> sender) {
        target.clear();
        onItemRangeInserted(sender, 0, sender.size());
    }

    @Override
    public void onItemRangeChanged(ObservableList<S> sender, int start, int count) {
        for (int i = start; i < start + count; i++) {
            target.set(i, convert(sender.get(i)));
        }
    }

    @Override
    public void onItemRangeInserted(ObservableList<S> sender, int start, int count) {
        List<T> items = new ArrayList<>();
        for (int i = start; i < start + count; i++) {
            items.add(convert(sender.get(i)));
        }
        target.addAll(start, items);
    }

    @Override
    public void onItemRangeMoved(ObservableList<S> sender, int from, int to, int count) {
        onChanged(sender);
    }

    @Override
    public void onItemRangeRemoved(ObservableList<S> sender, int start, int count) {
        target.subList(start, start + count).clear();
    }
}
