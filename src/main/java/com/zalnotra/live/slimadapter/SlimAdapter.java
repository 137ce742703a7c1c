package com.zalnotra.live.slimadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.live.slimadapter.diff.SlimDiffUtil;
import com.zalnotra.live.slimadapter.ex.loadmore.SlimMoreLoader;
import com.zalnotra.live.slimadapter.viewinjector.DefaultViewInjector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one row layout per item type: each registered SlimInjector binds the
 * items of the type it is declared for. With load-more, the loader stands as the last item and
 * shows its state view.
 */
public class SlimAdapter extends RecyclerView.Adapter<SlimAdapter.SlimViewHolder> {
    public static final int TYPE_LOAD_MORE = -1;

    public final List<Integer> layouts = new ArrayList<>();
    public final List<SlimInjector> injectors = new ArrayList<>();
    public final List<Class<?>> types = new ArrayList<>();
    public List<Object> data = new ArrayList<>();
    public boolean diff;
    public SlimMoreLoader moreLoader;

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    public static <T extends SlimAdapter> T create(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        layouts.add(layoutRes);
        injectors.add(injector);
        types.add(injectedType(injector));
        return this;
    }

    public SlimAdapter enableDiff() {
        diff = true;
        return this;
    }

    public SlimAdapter enableLoadMore(SlimMoreLoader loader) {
        moreLoader = loader;
        loader.setAdapter(this);
        return this;
    }

    public SlimAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        if (moreLoader != null) {
            recyclerView.addOnScrollListener(moreLoader);
        }
        return this;
    }

    /**
     * The items without the load-more entry, in a new list the caller may change.
     */
    public List<Object> getData() {
        List<Object> list = new ArrayList<>(data);
        list.remove(moreLoader);
        return list;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public SlimAdapter updateData(List<?> newData) {
        List<Object> list = new ArrayList<>();
        if (newData != null) {
            list.addAll(newData);
        }
        if (moreLoader != null) {
            list.remove(moreLoader);
            list.add(moreLoader);
        }
        if (diff) {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SlimDiffUtil(data, list, new SlimDiffUtil.Callback() {
                @Override
                public boolean areItemsTheSame(Object oldItem, Object newItem) {
                    return oldItem == newItem || oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(Object oldItem, Object newItem) {
                    return oldItem == newItem;
                }
            }));
            data = list;
            result.dispatchUpdatesTo(this);
        } else {
            data = list;
            notifyDataSetChanged();
        }
        if (moreLoader != null) {
            moreLoader.restoreLoadMoreState();
        }
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item == moreLoader) {
            return TYPE_LOAD_MORE;
        }
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No injector registered for " + item.getClass());
    }

    @NonNull
    @Override
    public SlimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            View view = moreLoader.getLoadMoreView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SlimViewHolder(view);
        }
        return new SlimViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull SlimViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_LOAD_MORE) {
            injectors.get(type).onInject(data.get(position), holder.injector, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static Class<?> injectedType(Object injector) {
        for (Class<?> c = injector.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == SlimInjector.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
        }
        return Object.class;
    }

    public static class SlimViewHolder extends RecyclerView.ViewHolder {
        public final DefaultViewInjector injector;

        public SlimViewHolder(View itemView) {
            super(itemView);
            injector = new DefaultViewInjector(itemView);
        }
    }
}
