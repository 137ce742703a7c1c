/*
 * Shows share targets in a bottom sheet that cannot be swiped away, acting as the share library's
 * panel through ISharePanel. initView must run first: it inflates the layout, stores the container
 * and wires cancel reporting. bindSharePlatformList then adds up to two grids to that container,
 * installed social apps first and then the utility actions. Taps go through SharePlatformAdapter
 * and its holders to the OnItemClickListener and on to ShareUIListener.onPlatformSelected. The
 * closedByButton flag is shared between the close button and the cancel listener, so the library
 * can tell a button close from other cancels.
 */
package com.global.seller.center.products.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SpanLayoutManager;

import com.global.seller.center.globalui.dialog.BaseBottomSheetDialog;
import com.global.seller.center.products.ProductResources.IconRes;
import com.global.seller.center.products.ProductResources.IdRes2;
import com.global.seller.center.products.ProductResources.LayoutId;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.api.vo.ShareInfo;
import com.zalnotra.android.share.platform.ISharePlatform;
import com.zalnotra.android.share.platform.PlatformSubChannel;
import com.zalnotra.android.share.ui.ISharePanel;
import com.zalnotra.android.share.ui.ShareUIListener;
import com.zalnotra.android.share.utils.SharePlatformUtils;
import com.microsoft.clarity.gf.DimensionUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ProductShareDialog extends BaseBottomSheetDialog implements ISharePanel {

    /** view type */
    public static final int SNS_VIEW_TYPE = 1;
    /**
     * Passed to SharePlatformAdapter by addPlatformRows; the adapter reports this one value for
     * every position, so each grid has a single view type.
     */
    public static final int OTHER_VIEW_TYPE = 2;

    /**
     * Set true only by the close button just before cancel(), read by the cancel listener, then
     * reset to false so the next cancel reports false again.
     */
    public boolean closedByButton = false;
    public ShareInfo shareInfo;
    /**
     * Assigned in initView; addPlatformRows appends its grids here, so it fails if called before
     * initView.
     */
    public ViewGroup container;

    public ProductShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindBannerInfo(Context context, String title, Bitmap cover, @NonNull ShareUIListener listener) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBehavior().setHideable(false);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Re-applied after the superclass call so the sheet stays non-hideable whatever cancelable
        // value is passed in.
        getBehavior().setHideable(false);
    }

    @Override
    public void onStart() {
        // Expanded before the superclass start so the sheet opens fully expanded.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        super.onStart();
    }

    @Override
    public void show(ShareUIListener listener) {
        // The listener is not used; the dialog is shown as it is.
        show();
    }

    @Override
    public void close(ISharePlatform platform) {
        super.dismiss();
    }

    /**
     * Keeps only copy link, SMS, download and system share from the library's "other" platform
     * list, then orders them by ascending platform value. A null or empty list from the library is
     * returned as it is, without filtering. For example, platforms with values 5, 2 and 9 come out
     * as 2, 5, 9. The list is changed in place by iterator.remove() and sort, so it must support
     * removal.
     */
    public static List<ISharePlatform> filterAndSortPlatforms(List<ISharePlatform> platforms) {
        List<ISharePlatform> filteredPlatformList = SharePlatformUtils.filterOtherPlatformList(platforms);
        if (filteredPlatformList != null && !filteredPlatformList.isEmpty()) {
            Iterator<ISharePlatform> iterator = filteredPlatformList.iterator();
            while (iterator.hasNext()) {
                ISharePlatform sharePlatform = iterator.next();
                ShareRequest.SHARE_PLATFORM platformType = sharePlatform.getPlatformType();
                if (platformType != ShareRequest.SHARE_PLATFORM.COPY_LINK
                    && platformType != ShareRequest.SHARE_PLATFORM.SMS
                    && platformType != ShareRequest.SHARE_PLATFORM.DOWNLOAD
                    && platformType != ShareRequest.SHARE_PLATFORM.SYSTEM) {
                    iterator.remove();
                }
            }
            Collections.sort(filteredPlatformList, new Comparator<ISharePlatform>() {
                @Override
                public int compare(ISharePlatform o1, ISharePlatform o2) {
                    // The difference gives a negative, zero or positive result, which sorts the
                    // list in ascending order of platform value.
                    return o1.getPlatformType().getValue() - o2.getPlatformType().getValue();
                }
            });
        }
        return filteredPlatformList;
    }

    @Override
    public void bindSharePlatformList(Context context, List<ISharePlatform> platforms, final ShareUIListener listener) {
        // The SNS row is added first, so it sits above the utility row in the container; an empty
        // group adds no row at all.
        addPlatformRows(filterSnsPlatforms(platforms), listener, true);
        addPlatformRows(filterAndSortPlatforms(platforms), listener, false);
    }

    public List<ISharePlatform> filterSnsPlatforms(List<ISharePlatform> platforms) {
        return SharePlatformUtils.filterSNSPlatformList(platforms);
    }

    /**
     * Builds one four-column grid for a group of platforms and appends it to container. Null or
     * empty input adds nothing. isSna picks the adapter view type and the top margin: 4dp for the
     * social row, 20dp for the other row, which sets it apart from the row above.
     */
    public void addPlatformRows(List<ISharePlatform> platforms, final ShareUIListener listener, boolean isSna) {
        if (platforms != null && !platforms.isEmpty()) {
            Context context = getContext();
            RecyclerView recyclerView = new RecyclerView(context);
            SpanLayoutManager layoutManager = new SpanLayoutManager(context, 4, DimensionUtil.dpToPx(context, 8), DimensionUtil.dpToPx(context, 10), 0, 0, false);
            recyclerView.setLayoutManager(layoutManager);
            SharePlatformAdapter adapter = new SharePlatformAdapter(platforms, isSna ? SNS_VIEW_TYPE : OTHER_VIEW_TYPE, new OnItemClickListener() {
                @Override
                public void onItemClick(ISharePlatform platform, int position) {
                    // Instagram is forced to its feed sub-channel on the platform object before
                    // the selection is passed to the library.
                    if (platform.getPlatformType() == ShareRequest.SHARE_PLATFORM.INSTAGRAM) {
                        platform.setSubChannel(PlatformSubChannel.INS_FEED);
                    }
                    listener.onPlatformSelected(platform);
                }
            });
            recyclerView.setAdapter(adapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DimensionUtil.dpToPx(context, isSna ? 4 : 20);
            container.addView(recyclerView, layoutParams);
        }
    }

    @Override
    public View initView(Context context, boolean b, @Nullable String title, @Nullable String description, @Nullable ShareInfo shareInfo, @NonNull final ShareUIListener listener) {
        // The b, title and description arguments are not read; only shareInfo is kept in a field.
        this.shareInfo = shareInfo;
        View view = LayoutInflater.from(context).inflate(LayoutId.products_share_dialog, null);
        setContentView(view);
        container = view.findViewById(IdRes2.container);
        // set cancel listener
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onUiCancel(closedByButton);
                closedByButton = false;
            }
        });
        View closeButton = findViewById(IdRes2.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closedByButton = true;
                // Goes through cancel(), not dismiss(), so the cancel listener above runs and sees
                // the flag just set.
                ProductShareDialog.this.cancel();
            }
        });

        return view;
    }

    public interface OnItemClickListener {

        void onItemClick(ISharePlatform platform, int position);
    }

    /**
     * Binds one group of platforms to a grid of icon-and-name cells. Social platforms show the
     * installed app's icon, loaded once and then cached. Other platforms show a mapped in-app icon
     * on a tip background.
     */
    public static class SharePlatformAdapter extends RecyclerView.Adapter<SharePlatformAdapter.PlatformViewHolder> {

        /**
         * Keyed by platform, so each app icon is looked up through PackageManager only once per
         * adapter while rows are rebound on scroll.
         */
        public final HashMap<ISharePlatform, Drawable> iconCache;
        public final List<ISharePlatform> platforms;
        public final int viewType;
        public final OnItemClickListener itemClickListener;
        /**
         * Maps the share library's icon resources to this module's replacements; icons with no
         * entry fall back to the platform's own icon resource.
         */
        public final SparseArrayCompat<Integer> iconResMap;

        public static class PlatformViewHolder extends RecyclerView.ViewHolder {

            /**
             * Set on every bind, so a click always reports the platform bound to this holder at
             * that moment.
             */
            public ISharePlatform platform;
            public AppCompatImageView iconView;
            public AppCompatTextView nameView;

            public PlatformViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
                super(itemView);
                iconView = itemView.findViewById(IdRes2.icon_img);
                nameView = itemView.findViewById(IdRes2.name_tv);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it follows the item's current
                        // adapter position.
                        listener.onItemClick(platform, getAdapterPosition());
                    }
                });
            }
        }

        public SharePlatformAdapter(List<ISharePlatform> platforms, int viewType, OnItemClickListener itemClickListener) {
            iconCache = new HashMap<>();
            iconResMap = new SparseArrayCompat<>();
            iconResMap.put(IconRes.share_sdk_icon_facebook, IconRes.products_ic_share_facebook);
            iconResMap.put(IconRes.share_sdk_icon_copylink, IconRes.products_ic_share_link);
            iconResMap.put(IconRes.share_sdk_icon_sms, IconRes.products_ic_share_sms);
            iconResMap.put(IconRes.share_sdk_icon_download, IconRes.products_ic_share_download);
            iconResMap.put(IconRes.share_sdk_icon_more, IconRes.products_ic_share_system);
            this.platforms = platforms;
            this.viewType = viewType;
            this.itemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public PlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutId.products_item_share_platform, parent, false);
            PlatformViewHolder holder = new PlatformViewHolder(view, itemClickListener);
            // Non-SNS cells get their background and centered scale type once, when the holder is
            // created; holders are not shared between grids, so binding never needs to reset them.
            if (viewType == OTHER_VIEW_TYPE) {
                holder.iconView.setBackgroundResource(IconRes.products_bg_tip);
                holder.iconView.setScaleType(ImageView.ScaleType.CENTER);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PlatformViewHolder holder, int position) {
            ISharePlatform platform = platforms.get(position);
            holder.platform = platform;
            // Chosen from the holder's view type, which matches the viewType this adapter was
            // built with.
            if (holder.getItemViewType() == SNS_VIEW_TYPE) {
                Context context = holder.itemView.getContext();
                Drawable drawable = iconCache.get(platform);
                if (drawable == null) {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        // Looks up the target app by package; if it is not installed,
                        // NameNotFoundException is logged and drawable stays null for the fallback
                        // below.
                        PackageInfo packageInfo = packageManager.getPackageInfo(platform.getPlatformPackage(), 0);
                        // On API 22 and up the unbadged icon is used, so no work-profile badge is
                        // drawn over the app icon.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            drawable = packageInfo.applicationInfo.loadUnbadgedIcon(packageManager);
                        } else {
                            drawable = packageInfo.applicationInfo.loadIcon(packageManager);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Fallback when the app icon is missing: the mapped module icon, or the
                    // platform's own icon resource if there is no mapping.
                    if (drawable == null) {
                        Integer iconRes = iconResMap.get(platform.getIconRes());
                        drawable = ContextCompat.getDrawable(context, iconRes == null ? platform.getIconRes() : iconRes);
                    }
                    iconCache.put(platform, drawable);
                }
                holder.iconView.setImageDrawable(drawable);
                holder.nameView.setText(platform.getName());
            } else {
                // Same mapping as the SNS fallback, but always used here, since utility actions
                // have no installed app to take an icon from.
                Integer iconRes = iconResMap.get(platform.getIconRes());
                if (iconRes == null) {
                    iconRes = platform.getIconRes();
                }
                holder.iconView.setImageResource(iconRes);
                holder.nameView.setText(platform.getName());
            }
        }

        @Override
        public int getItemCount() {
            return platforms.size();
        }

        @Override
        public int getItemViewType(int position) {
            return viewType;
        }


    }
}
