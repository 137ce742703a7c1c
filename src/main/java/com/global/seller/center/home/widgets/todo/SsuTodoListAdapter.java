package com.global.seller.center.home.widgets.todo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.cl.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsuTodoListAdapter extends RecyclerView.Adapter<SsuTodoListAdapter.TodoViewHolder> {

    /**
     * The adapter's own list; setDatas copies references into it, so later changes to the caller's
     * list do not reach the rows.
     */
    public List<SsuTodoModel> items = new ArrayList<>();

    @NonNull
    @Override
    public TodoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 使用LayoutInflater加载布局文件，并创建ViewHolder实例
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(HomeResources.Layout.layout_ssu_todo_item, parent, false);
        return new TodoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TodoViewHolder holder, int position) {
            // An out-of-range position or missing holder returns early and leaves the recycled
            // holder showing whatever it last held.
            if (holder == null || position < 0 || position > items.size() - 1) {
                return;
            }
            SsuTodoModel todo = items.get(position);
            if (todo == null) {
                return;
            }
            // Rejected is tested before finished, so a status can only ever pick one branch; any
            // other status, including INIT or null, falls to the pending style.
            if (isRejected(todo)) {
                holder.statusBg.setImageResource(HomeResources.Color.todo_error_color);
                holder.bgView.setBackgroundResource(HomeResources.Drawable.todo_dont_circle_rec_bg);
                holder.numberView.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(HomeResources.Drawable.ssu_todo_false);
                holder.numberView.setText(position + 1 + "");
            } else if (isFinished(todo)){
                // Every branch sets the visibility of both statusIcon and numberView because
                // holders are recycled, and a row reused from another style would otherwise keep
                // the wrong one visible.
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(HomeResources.Drawable.todo_done);
                holder.statusBg.setImageResource(HomeResources.Color.todo_success_color);
                holder.bgView.setBackgroundResource(HomeResources.Drawable.green_color_circle_rec_bg);
                holder.numberView.setVisibility(View.GONE);
            } else {
                holder.statusBg.setImageResource(HomeResources.Color.todo_error_color);
                holder.bgView.setBackgroundResource(HomeResources.Drawable.todo_dont_circle_rec_bg);
                holder.numberView.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.GONE);
                // The number is one-based, so position 0 shows "1" and position 2 shows "3".
                holder.numberView.setText(position + 1 + "");
            }
            holder.titleView.setText(todo.name);
            holder.actionNameView.setText(todo.actionName);
            // 处理点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (todo == null) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("id", todo.type);
                    // The click event is sent for every type, including types that match no route
                    // below.
                    UTTrackUtil.commitClickEvent("Page_homepage", "ClickTodoWidget", map);
                    // Type "100" opens account settings with biz_from set to home_todo. "200"
                    // opens add address, "300" opens ID and bank verification, and "400" opens
                    // product editing after updating next-page tracking with d.i. Any other type
                    // only records the click.
                    if ("100".equals(todo.type)) {
                        Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                                .host(AppUriConfig.getHost()).path("/profile/accountsetting")).thenExtra()
                                .putString("biz_from","home_todo").start();
                    } else if ("200".equals(todo.type)) {
                        Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/onboarding/addAddress")).start();
                    } else if ("300".equals(todo.type)) {
                        Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/onboarding/verifyIdBank")).start();
                    } else if ("400".equals(todo.type)) {
                        UTTrackUtil.updateNextPageProperties(d.i, null);
                        Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/product/editProduct")).start();
                    }
                }
            });
    }

    public final boolean isRejected(SsuTodoModel todo) {
        return TextUtils.equals(todo.workFlowStatus, "BPMS_REJECT") || TextUtils.equals(todo.workFlowStatus, "BPMS_TERMINATED");
    }

    /**
     * True only for exactly "INIT"; binding gives such rows the pending style.
     */
    public final boolean isInit(SsuTodoModel todo) {
        return TextUtils.equals(todo.workFlowStatus, "INIT");
    }

    /**
     * BPMS_PENDING counts as finished here, so a pending approval row shows the done icon and
     * green background.
     */
    public final boolean isFinished(SsuTodoModel todo) {
        return TextUtils.equals(todo.workFlowStatus, "SUCCESS") || TextUtils.equals(todo.workFlowStatus, "BPMS_APPROVED") || TextUtils.equals(todo.workFlowStatus, "BPMS_PENDING") || TextUtils.equals(todo.workFlowStatus, "TODO_FINISHED");
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    // 自定义ViewHolder
    public static class TodoViewHolder extends RecyclerView.ViewHolder {
        public ImageView statusBg;
        public ImageView statusIcon;
        public TextView titleView;
        public TextView actionNameView;
        public TextView numberView;
        public View bgView;

        /**
         * Each view is looked up once per holder, so binding only sets values and never searches
         * the row's tree.
         */
        public TodoViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化视图组件
            statusBg = itemView.findViewById(HomeResources.Id.ssu_todo_item_status_bg);
            statusIcon = itemView.findViewById(HomeResources.Id.ssu_todo_item_status_img);
            titleView = itemView.findViewById(HomeResources.Id.ssu_todo_item_title);
            actionNameView = itemView.findViewById(HomeResources.Id.ssu_todo_item_action_name);
            numberView = itemView.findViewById(HomeResources.Id.ssu_todo_item_number);
            bgView = itemView.findViewById(HomeResources.Id.ssu_todo_item_bg);
        }
    }

    /**
     * A null list is ignored and the current rows stay. An empty list clears all rows.
     */
    public void setDatas(List<SsuTodoModel> todos) {
        if (todos == null) {
            return;
        }
        items.clear();
        items.addAll(todos);
        notifyDataSetChanged();
    }
}
