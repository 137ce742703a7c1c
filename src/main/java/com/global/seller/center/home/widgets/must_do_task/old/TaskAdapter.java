/*
 * Feeds the legacy task list. setData stores the list, numbers each task from 1 in localIndex and
 * refreshes the list. getView inflates a row per position, fills its text and icon, and routes the
 * button tap, with the task and code 112, to the widget's click listener.
 */
package com.global.seller.center.home.widgets.must_do_task.old;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.home.HomeResources;
import com.taobao.phenix.intf.Phenix;

import java.util.List;

public class TaskAdapter extends BaseAdapter {

    public List<MustDoTaskEntity.Task> mTasks;
    protected WidgetClickListener onClickListener;

    public TaskAdapter(WidgetClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked to read it.
        return mTasks == null ? 0 : mTasks.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).
                inflate(HomeResources.Layout.home_task_item_layout, parent, false);

        ImageView icon = rootView.findViewById(HomeResources.Id.icon);
        TextView title = rootView.findViewById(HomeResources.Id.title);
        TextView desc = rootView.findViewById(HomeResources.Id.desc);
        TextView action = rootView.findViewById(HomeResources.Id.action_btn);

        // The position is within range because getCount reports the size of this same list.
        MustDoTaskEntity.Task task = mTasks.get(position);
        title.setText(task.title);
        desc.setText(task.desc);
        action.setText(task.btnText);
        action.setOnClickListener(v -> onClickListener.onClick(v, task, 112));
        // The icon is loaded by Phenix from the task's iconUrl into the row's image view.
        Phenix.instance().load(task.iconUrl).into(icon, 1.0f);

        return rootView;
    }

    public void setData(List<MustDoTaskEntity.Task> tasks) {
        this.mTasks = tasks;
        if (mTasks != null){
            for (int i = 0; i < this.mTasks.size(); i++) {
                MustDoTaskEntity.Task task = this.mTasks.get(i);
                // localIndex is one-based: the first task gets 1 and the third gets 3. The tasks
                // themselves are changed, so the caller's objects carry the numbers too.
                task.localIndex = i + 1;
            }
        }
        notifyDataSetChanged();
    }
}
