/*
 * Backs a list of feed cards: the host loads `FeedItemBean`s through `updateDataList`, and
 * `getView` renders each one as either a voucher card (type 4) or a news card (type 1), plus four
 * formatted counters. Each row's menu icon opens a bottom sheet with share targets and a delete
 * entry. Deletion is split across two calls. The confirm dialog stores the feed id in
 * `willDeleteItem` and reports it through `DeleteItemCallback`. The host later calls
 * `notifyDeleteItem` with the result, which removes the rows and resets that id.
 */
package com.global.seller.center.business.feed.feedmain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.feed.feedmain.beans.FeedItemBean;
import com.global.seller.center.business.feed.feedmain.share.ShareItemsAdapter;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.sc.lazada.R;
import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedMainAdapter extends BaseAdapter {
    /**
     * Set through `setDeleteItemCallback`; when it is null, confirming a delete does nothing but
     * close the dialog.
     */
    DeleteItemCallback deleteItemCallback;
    /**
     * A single holder field reused by every `getView` call, pointing at whichever row was bound
     * last; the click handlers inside `getView` capture the local `feedItemBean`, not this field.
     */
    private ViewHolder viewHolder = null;
    /**
     * Backing list for `getCount`/`getItem`; replaced or appended only by `updateDataList` and
     * filtered by `notifyDeleteItem`.
     */
    private ArrayList<FeedItemBean> arrayList;
    Context context;
    /**
     * Written only in the delete confirm handler and read by `notifyDeleteItem`, so a delete must
     * be confirmed before its result is reported.
     */
    int willDeleteItem = -1; // 没有需要删除的item为-1，否则就为对应的id

    public FeedMainAdapter(Context context) {
        this.context = context;
        arrayList = new ArrayList<>();
    }

    /**
     * Abbreviates counters of 1000 or more to thousands with one decimal, e.g. 1234 -> 1.234 ->
     * "1.2k" and 1999 -> "2.0k" (`%.1f` rounds half up); below 1000 the plain integer is returned,
     * e.g. 999 -> "999". The decimal separator follows the default locale.
     */
    private String formatNum(int number) {
        if (number >= 1000) {
            float f = (float) number / 1000;
            String am = String.format("%.1f", f);
            return am + "k";
        } else {
            return number + "";
        }
    }

    /**
     * Picks the title/description translation matching the current language code (th, vi or id)
     * when that translation exists; otherwise it falls back to English. If English is also null,
     * neither view is written.
     */
    private void setContent(final FeedItemBean item, TextView title, TextView desc) {
        if (com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode().equals("th") && item.getFeedDesc().getTh() != null) {
            title.setText(item.getFeedDesc().getTh().getTitle());
            desc.setText(item.getFeedDesc().getTh().getDesc());
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode().equals("vi") && item.getFeedDesc().getVi() != null) {
            title.setText(item.getFeedDesc().getVi().getTitle());
            desc.setText(item.getFeedDesc().getVi().getDesc());
        } else if (com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode().equals("id") && item.getFeedDesc().getId() != null) {
            title.setText(item.getFeedDesc().getId().getTitle());
            desc.setText(item.getFeedDesc().getId().getDesc());
        } else {
            if (item.getFeedDesc().getEn() != null) {
                title.setText(item.getFeedDesc().getEn().getTitle());
                desc.setText(item.getFeedDesc().getEn().getDesc());
            }
        }
    }

    // for textview use
    public class ViewHolder {
        private TextView publishDate;
        private TextView feedTitle;
        private TextView voucherTitle;
        private TextView voucherDesc;
        private TextView feedDesc;
        private ImageView feedIcon;

        private TextView commentNum;
        private TextView likeNum;
        private TextView shareNum;
        private TextView viewNum;
        private ImageView popView;
        private TextView voucherMoneySymbol;
        private TextView voucherMoney;
        private TextView voucherValidDate;
        private TextView voucherHint;

        private RelativeLayout newsItemLayout;
        private LinearLayout voucherLayout;
        private LinearLayout typeLayout;

        public TextView getFeedDesc() {
            return feedDesc;
        }

        public void setFeedDesc(TextView feedDesc) {
            this.feedDesc = feedDesc;
        }

        public ImageView getFeedIcon() {
            return feedIcon;
        }

        public void setFeedIcon(ImageView feedIcon) {
            this.feedIcon = feedIcon;
        }

        public TextView getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(TextView publishDate) {
            this.publishDate = publishDate;
        }

        public TextView getFeedTitle() {
            return feedTitle;
        }

        public void setFeedTitle(TextView feedTitle) {
            this.feedTitle = feedTitle;
        }

        public TextView getVoucherTitle() {
            return voucherTitle;
        }

        public void setVoucherTitle(TextView voucherTitle) {
            this.voucherTitle = voucherTitle;
        }

        public TextView getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(TextView commentNum) {
            this.commentNum = commentNum;
        }

        public TextView getLikeNum() {
            return likeNum;
        }

        public TextView getVoucherDesc() {
            return voucherDesc;
        }

        public void setVoucherDesc(TextView voucherDesc) {
            this.voucherDesc = voucherDesc;
        }

        public void setLikeNum(TextView likeNum) {
            this.likeNum = likeNum;
        }

        public TextView getVoucherHint() {
            return voucherHint;
        }

        public void setVoucherHint(TextView voucherHint) {
            this.voucherHint = voucherHint;
        }

        public TextView getVoucherMoneySymbol() {
            return voucherMoneySymbol;
        }

        public void setVoucherMoneySymbol(TextView voucherMoneySymbol) {
            this.voucherMoneySymbol = voucherMoneySymbol;
        }

        public LinearLayout getTypeLayout() {
            return typeLayout;
        }

        public void setTypeLayout(LinearLayout typeLayout) {
            this.typeLayout = typeLayout;
        }

        public TextView getVoucherMoney() {
            return voucherMoney;
        }

        public void setVoucherMoney(TextView voucherMoney) {
            this.voucherMoney = voucherMoney;
        }

        public TextView getVoucherValidDate() {
            return voucherValidDate;
        }

        public void setVoucherValidDate(TextView voucherValidDate) {
            this.voucherValidDate = voucherValidDate;
        }

        public RelativeLayout getNewsItemLayout() {
            return newsItemLayout;
        }

        public void setNewsItemLayout(RelativeLayout newsItemLayout) {
            this.newsItemLayout = newsItemLayout;
        }

        public LinearLayout getVoucherLayout() {
            return voucherLayout;
        }

        public void setVoucherLayout(LinearLayout voucherLayout) {
            this.voucherLayout = voucherLayout;
        }

        public TextView getShareNum() {
            return shareNum;
        }

        public void setShareNum(TextView shareNum) {
            this.shareNum = shareNum;
        }

        public ImageView getPopView() {
            return popView;
        }

        public void setPopView(ImageView popView) {
            this.popView = popView;
        }

        public TextView getViewNum() {
            return viewNum;
        }

        public void setViewNum(TextView viewNum) {
            this.viewNum = viewNum;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflates with a null parent, so the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feed, null);

            viewHolder.setCommentNum((TextView) convertView.findViewById(R.id.tv_comment_num));
            viewHolder.setLikeNum((TextView) convertView.findViewById(R.id.tv_numb_num));
            viewHolder.setShareNum((TextView) convertView.findViewById(R.id.tv_share_num));
            viewHolder.setPopView((ImageView) convertView.findViewById(R.id.pop_view));
            viewHolder.setViewNum((TextView) convertView.findViewById(R.id.tv_view_num));

            viewHolder.setFeedDesc((TextView) convertView.findViewById(R.id.tv_feed_desc));
            viewHolder.setFeedIcon((ImageView) convertView.findViewById(R.id.tv_feed_icon));
            viewHolder.setPublishDate((TextView) convertView.findViewById(R.id.tv_feed_time));
            viewHolder.setFeedTitle((TextView) convertView.findViewById(R.id.tv_feed_title));
            viewHolder.setVoucherTitle((TextView) convertView.findViewById(R.id.tv_feed_voucher_title));
            viewHolder.setVoucherDesc((TextView) convertView.findViewById(R.id.tv_feed_voucher_desc));
            viewHolder.setVoucherHint((TextView) convertView.findViewById(R.id.voucher_hint));
            viewHolder.setVoucherMoneySymbol((TextView) convertView.findViewById(R.id.voucher_money_symbol));
            viewHolder.setTypeLayout((LinearLayout) convertView.findViewById(R.id.type_layout));
            viewHolder.setVoucherMoney((TextView) convertView.findViewById(R.id.voucher_money));
            viewHolder.setVoucherValidDate((TextView) convertView.findViewById(R.id.voucher_valid_data));
            viewHolder.setNewsItemLayout((RelativeLayout) convertView.findViewById(R.id.news_item_layout));
            viewHolder.setVoucherLayout((LinearLayout) convertView.findViewById(R.id.voucher_layout));
            // Tagging the holder lets the else-branch recover it when this row view is recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final FeedItemBean feedItemBean = arrayList.get(position);

        viewHolder.getPublishDate().setText(feedItemBean.getFeedPublishDate());
        // Type 4 shows the voucher block and hides the news block; type 1 does the reverse. Any
        // other type changes neither block's visibility.
        if (feedItemBean.getFeedType() == 4) {
            viewHolder.getNewsItemLayout().setVisibility(View.GONE);
            viewHolder.getVoucherLayout().setVisibility(View.VISIBLE);
            setContent(feedItemBean, viewHolder.getVoucherTitle(), viewHolder.getVoucherDesc());
            // The valid-date label is the localized prefix string concatenated directly with the
            // voucher's timeline text.
            viewHolder.getVoucherValidDate().setText(viewHolder.getVoucherValidDate().getContext().getResources().getString(R.string.lazada_feed_voucher_vaild) + feedItemBean.voucherInfoVo.timeline);
            viewHolder.getVoucherMoney().setText(feedItemBean.voucherInfoVo.money);
            viewHolder.getVoucherMoneySymbol().setText(feedItemBean.voucherInfoVo.currency);
            viewHolder.getVoucherHint().setText(feedItemBean.voucherInfoVo.subTitle);
            if (feedItemBean.voucherInfoVo.followersOnly == 0) {
                // 是否仅仅针对粉丝，用于标记渠道，0所有人，1粉丝
                viewHolder.getTypeLayout().setVisibility(View.GONE);
            } else {
                viewHolder.getTypeLayout().setVisibility(View.VISIBLE);
            }


        } else if (feedItemBean.getFeedType() == 1) {
            viewHolder.getNewsItemLayout().setVisibility(View.VISIBLE);
            viewHolder.getVoucherLayout().setVisibility(View.GONE);
            setContent(feedItemBean, viewHolder.getFeedTitle(), viewHolder.getFeedDesc());
            // Guarded so `get(0)` is only reached when the content list has at least one entry.
            if (feedItemBean.getFeedContent() != null && feedItemBean.getFeedContent().size() > 0) {
                b.b(viewHolder.getFeedIcon(), feedItemBean.getFeedContent().get(0).getPicUrl(), 1.0f);
            }

        }
        // The counters are bound for every feed type, after the type-specific block.
        viewHolder.getViewNum().setText(formatNum(feedItemBean.getViewNum()));
        viewHolder.getLikeNum().setText(formatNum(feedItemBean.getLikeNum()));
        viewHolder.getShareNum().setText(formatNum(feedItemBean.getShareNum()));
        viewHolder.getCommentNum().setText(formatNum(feedItemBean.getCommentNum()));
        // A new listener is attached on every bind, replacing the one left from the row's previous
        // item, so each click acts on the item currently shown.
        viewHolder.getPopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context, R.style.BottomDialog);
                View popView = LayoutInflater.from(context).inflate(R.layout.feed_pop_dialog, null);
                dialog.setContentView(popView);
                Window dialogWindow = dialog.getWindow();
                // Anchors the dialog to the bottom edge, 16dp narrower than the screen and lifted
                // 10dp from the bottom.
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams localLayoutParams = dialogWindow.getAttributes();
                localLayoutParams.width = DisplayMetricsUtil.getScreenWidth() - DisplayMetricsUtil.dpToPx(16);
                localLayoutParams.y = DisplayMetricsUtil.dpToPx(10);// 设置Dialog距离底部的距离
                dialogWindow.setAttributes(localLayoutParams);
                dialog.show();

                RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.share_recycleview);
                LinearLayoutManager ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(ms);


                // Share targets are every activity that can handle a plain-text `ACTION_SEND`,
                // queried fresh each time the menu opens.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                PackageManager manager = context.getPackageManager();
                final List<ResolveInfo> list = manager.queryIntentActivities(sendIntent, 0);
                // The share adapter starts with the item's current link; the request below may
                // replace it with a tracked link.
                ShareItemsAdapter adapter = new ShareItemsAdapter(list, context, manager, feedItemBean.getLink());
                HashMap<String, String> params = new HashMap<>(1);
                params.put("shareUrl", feedItemBean.getLink());
                // Asks the server for a tracked share URL for this item's link. On success with a
                // non-empty `model` string, the URL is written back into the bean, so later opens
                // start from it, and into the share adapter's text. An error, or an empty `model`,
                // leaves the original link in place.
                NetUtil.mtop("mtop.lazada.lsms.social.tracklink.get", params, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String type, String api, JSONObject jsonObject) {
                        AppLogger.log("StoreBuilder", jsonObject.toString());
                        String shareUrl = jsonObject.optString("model");
                        if (!TextUtils.isEmpty(shareUrl)) {
                            feedItemBean.setLink(shareUrl);
                            if (adapter != null) {
                                adapter.setShareText(shareUrl);
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String type, String api, JSONObject jsonObject) {

                    }
                });
                recyclerView.setAdapter(adapter);
                // Picking a share target, cancelling, or choosing delete all clear the
                // resolved-activity list and dismiss the sheet.
                adapter.setItemClickCallback(new ShareItemsAdapter.ItemClickCallback() {
                    @Override
                    public void onClick() {
                        list.clear();
                        dialog.dismiss();
                    }
                });
                popView.findViewById(R.id.feed_pop_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.clear();
                        dialog.dismiss();
                    }
                });

                popView.findViewById(R.id.layout_delete_feed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet is dismissed before the confirm dialog is built, so only one
                        // dialog is on screen at a time.
                        list.clear();
                        dialog.dismiss();
                        DialogImp.DialogImpListener dialogImpListener = new DialogImp.DialogImpListener() {
                            @Override
                            public void onConfirm(DialogImp dialogImp) {
                                if (deleteItemCallback != null) {
                                    // The id is recorded before the callback fires so
                                    // `notifyDeleteItem` knows which rows to drop when the host
                                    // reports back.
                                    willDeleteItem = feedItemBean.getFeedId();
                                    deleteItemCallback.onDeleteItem(String.valueOf(willDeleteItem));
                                }
                                dialogImp.dismiss();
                            }

                            @Override
                            public void onCancel(DialogImp dialogImp) {
                            }
                        };
                        DialogImp.Builder builder = new DialogImp.Builder();
                        builder.setContent("Sure Delete?");
                        builder.setConfirmButton(context.getString(R.string.lazada_light_publish_delete), dialogImpListener);
                        builder.setCancelButton(context.getString(R.string.lazada_dashboard_set_goal_cancel), dialogImpListener);
                        builder.build(context).show();
                    }
                });


            }
        });


        return convertView;
    }

    /**
     * Removes every row whose feed id equals `willDeleteItem` by rebuilding the list from a copy,
     * so duplicate ids are all dropped. On failure the list is left unchanged. In both cases the
     * pending id is reset to -1, so one result consumes one pending delete.
     */
    public void notifyDeleteItem(boolean isSuccess) {
        if (isSuccess) {
            ArrayList<FeedItemBean> tmp = new ArrayList<>();
            tmp.addAll(arrayList);
            arrayList.clear();
            for (int i = 0; i < tmp.size(); i++) {
                if (willDeleteItem != tmp.get(i).getFeedId()) {
                    arrayList.add(tmp.get(i));
                }
            }
            tmp.clear();
            notifyDataSetChanged();
        }
        willDeleteItem = -1;
    }

    /**
     * With `isClear` true the list is replaced (refresh/first page); with false the items are
     * appended (next page). A null `tmpList` throws from `addAll`.
     */
    public void updateDataList(boolean isClear, ArrayList<FeedItemBean> tmpList) {
        if (isClear) {
            arrayList.clear();
        }
        arrayList.addAll(tmpList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the id, so ids are not stable across deletions or refreshes.
        return position;
    }

    /**
     * Implemented by the host, which performs the actual delete request for the given feed id and
     * must answer through `notifyDeleteItem`.
     */
    public interface DeleteItemCallback {
        void onDeleteItem(String id);
    }

    public void setDeleteItemCallback(DeleteItemCallback deleteItemCallback) {
        this.deleteItemCallback = deleteItemCallback;
    }
}
