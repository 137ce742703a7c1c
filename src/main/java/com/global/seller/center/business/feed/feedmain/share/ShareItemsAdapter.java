/*
 * Shows share targets, given as ResolveInfo entries, in a RecyclerView, with each row's icon and
 * label loaded through the PackageManager. Tapping an icon sends shareText as a plain-text
 * ACTION_SEND straight to that row's activity, then notifies the optional ItemClickCallback. The
 * list and text are held by reference, and setShareText changes what later taps send.
 */
package com.global.seller.center.business.feed.feedmain.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;

import java.util.List;

public class ShareItemsAdapter extends RecyclerView.Adapter<ShareItemsAdapter.ViewHolder> {

    public List<ResolveInfo> resolveInfos;
    public Context context;
    public PackageManager packageManager;
    public ItemClickCallback itemClickCallback;

    public String shareText;

    public ShareItemsAdapter(List<ResolveInfo> resolveInfos, Context context, PackageManager packageManager,String shareText) {
        this.resolveInfos = resolveInfos;
        this.context = context;
        this.packageManager = packageManager;
        this.shareText = shareText;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        // The app icon is set as the ImageView background, not its image drawable.
        viewHolder.icon.setBackground(resolveInfos.get(i).loadIcon(packageManager));
        viewHolder.label.setText(resolveInfos.get(i).loadLabel(packageManager));
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shareText is read when the tap happens rather than at bind time, so a later
                // setShareText applies to rows already bound.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                // An explicit component sends the intent to exactly this package and activity,
                // without a system chooser. The position i is captured when the row is bound.
                intent.setComponent(new ComponentName(resolveInfos.get(i).activityInfo.packageName, resolveInfos.get(i).activityInfo.name));
                context.startActivity(intent);
                if(itemClickCallback!=null){
                    itemClickCallback.onClick();
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but not attached, because the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share, viewGroup, false);
        return new ViewHolder(view);
    }
    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return resolveInfos.size();
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Looks up the icon and label views once per row, so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView label;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.top_item_icon);
            label = (TextView) itemView.findViewById(R.id.tv_share_item);
        }
    }

    public interface ItemClickCallback{
        void onClick();
    }
}
