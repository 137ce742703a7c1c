/*
 * Shows a horizontal bar of equally wide tabs built from a page model, with one holder per tab
 * that draws its icon, title and message badge. init must run first, because it sets the model,
 * the image service and the holder list that every other method and each holder use. Each tab
 * view's tag is a two-slot array of its position and a touch flag. A tap on a tab that is not
 * current reports that position, its model and the flag to the listener. Clicking does not move
 * the selection; only setSelected changes which tab is current, and addItem and removeItem keep
 * views, holders and model tabs in the same order and renumber the tags.
 */
package com.taobao.windmill.bundle.container.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microsoft.clarity.gj0.b;
import com.microsoft.clarity.pj0.c;
import com.microsoft.clarity.qj0.a;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.service.IWMLImageService;

import java.util.ArrayList;
import java.util.List;

public class WMLTabbarView extends LinearLayout {
    /**
     * Looked up in init and used by every holder to load icons, so bindData cannot run before
     * init.
     */
    private IWMLImageService mImageAdapter;
    /**
     * Its tabs list is kept in the same order as mTabItems and the child views, and listener
     * callbacks read their model from it by position.
     */
    private WMLAppManifest.TabPageModel mData;
    /**
     * Stays null when init finds no tabs, which turns addItem, removeItem, updateItem, the badge
     * setters and the style loop into no-ops.
     */
    private List<TabItemHolder> mTabItems;
    private OnTabChangeListener mListener;
    /**
     * Set only by setSelected and cleared by removeItem; taps on this holder's view are ignored.
     */
    private TabItemHolder mCurrentTab;

    /**
     * 获取图标的URL
     * 外部资源 -- 原样返回
     * 内部资源 -- 转成绝对链接
     */
    private String getIconUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // The prefix test also matches https links, which are returned unchanged.
        if (url.startsWith("http")) {
            return url;
        }
        // Only a context that implements IWMLContext and has a loader gets the path passed through
        // loader.a; otherwise the input comes back as it was.
        if (getContext() instanceof IWMLContext) {
            c loader = ((IWMLContext) getContext()).getFileLoader();
            if (loader != null) {
                url = loader.a(url);
                if (TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        }
        return url;
    }

    /**
     * index must lie between 0 and the current tab count, since both addView and List.add throw
     * past that range.
     */
    public void addItem(int index, final WMLAppManifest.TabItemModel item) {
        if (mTabItems == null || item == null) return;

        TabItemHolder holder = new WMLTabbarView.TabItemHolder(getContext());
        holder.bindData(item);

        final View view = holder.getView();
        // Width MATCH_PARENT with weight 1 in a horizontal LinearLayout gives every tab an equal
        // share of the bar.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        addView(view, index, params);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current tab does nothing, so the listener hears only about changes.
                if (mCurrentTab != null && v == mCurrentTab.getView()) {
                    //当前页不去触发回调
                    return;
                }
                // Tag slot 0 is the position; slot 1 is null unless changeTab stored a flag, in
                // which case touchSuccess stays false.
                Object[] data = (Object[]) v.getTag();
                int clickedIndex = (int) data[0];
                boolean touchSuccess = false;
                if (data[1] instanceof Boolean) {
                    touchSuccess = (boolean) data[1];
                }
                if (mListener != null) {
                    // Reading the model by position relies on mData.tabs staying in step with the
                    // child views.
                    mListener.onChange(clickedIndex, mData.tabs.get(clickedIndex), touchSuccess);
                }
            }
        });
        //由于onclick回调只需要index，所以取巧用tab的tag来存储下标
        Object[] data = new Object[]{index, null};
        view.setTag(data);

        mTabItems.add(index, holder);
        mData.tabs.add(index, item);
        //重新设置后续的下标
        for (int i = index + 1; i < getChildCount(); ++i) {
            data = new Object[]{i, null};
            getChildAt(i).setTag(data);
        }
    }

    /**
     * 改变当前tab
     *
     * @param index 需要改变的tabIndex 如果就是当前tab,忽略该操作
     * @param touchSuccess 指示是点击还是代码触发
     */
    public void changeTab(int index,boolean touchSuccess){
        // index must be valid and init must have built the list. The flag goes into the tag, then
        // a simulated click runs the same handler, so choosing the current tab produces no
        // callback.
        TabItemHolder holder = mTabItems.get(index);
        if(holder != null){
            Object[] data = (Object[])holder.getView().getTag();
            data[1] = touchSuccess;
            holder.getView().setTag(data);
            holder.getView().callOnClick();
        }
    }

    /**
     * Gives -1 when no tab is current, for example before setSelected or after removing the
     * selected tab.
     */
    public int getCurrentIndex() {
        if (mCurrentTab != null) {
            Object[] data = (Object[]) mCurrentTab.getView().getTag();
            return (int) data[0];
        }
        return -1;
    }

    public WMLAppManifest.TabItemModel getItemByIndex(int index) {
        // Returns null when there is no model or the index is past the end of the tabs.
        if (mData != null && mData.tabs != null && mData.tabs.size() > index) {
            return mData.tabs.get(index);
        }
        return null;
    }

    public void init(WMLAppManifest.TabPageModel data) {
        mData = data;
        mImageAdapter = b.f().g(IWMLImageService.class);

        setBackgroundColor(a.B(mData.getBackgroundColor()));

        // With no tabs, mTabItems remains null and the methods that check it return early.
        if (mData == null || mData.tabs == null || mData.tabs.isEmpty()) return;

        int count = mData.tabs.size();
        mTabItems = new ArrayList<>(count);

        for (int i = 0; i < count; ++i) {
            WMLAppManifest.TabItemModel item = mData.tabs.get(i);
            TabItemHolder holder = new WMLTabbarView.TabItemHolder(getContext());
            holder.bindData(item);
            final View view = holder.getView();
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            addView(view, params);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != null && v == mCurrentTab.getView()) {
                        //当前页不去触发回调
                        return;
                    }
                    Object[] data = (Object[]) v.getTag();
                    int clickedIndex = (int) data[0];
                    boolean touchSuccess = false;
                    if (data[1] instanceof Boolean) {
                        touchSuccess = (boolean) data[1];
                    }
                    if (mListener != null) {
                        mListener.onChange(clickedIndex, mData.tabs.get(clickedIndex), touchSuccess);
                    }
                }
            });
            //由于onclick回调只需要index，所以取巧用tab的tag来存储下标
            Object[] tag = new Object[2];
            tag[0] = i;
            view.setTag(tag);

            mTabItems.add(holder);
        }
    }

    public boolean removeItem(int index) {
        // Returns false for an index outside the list or before any tabs exist, and true once the
        // view, holder and model entry are all gone.
        if (mTabItems == null || index >= mTabItems.size() || index < 0) {
            return false;
        }
        // After the selected tab is removed, no tab is current until setSelected is called again.
        if (mTabItems.get(index) == mCurrentTab) {
            mCurrentTab = null;
        }
        removeViewAt(index);
        mTabItems.remove(index);
        mData.tabs.remove(index);
        //重新设置后续的下标
        for (int i = index; i < getChildCount(); ++i) {
            Object[] data = new Object[]{i, null};
            getChildAt(i).setTag(data);
        }

        return true;
    }

    public void setMessageCount(int index, int count) {
        if (mTabItems == null || mTabItems.size() <= index) {
            return;
        }

        mTabItems.get(index).setMessageCount2(count);
    }

    public void setMessageDot(int index, boolean isDot) {
        if (mTabItems == null || mTabItems.size() <= index) {
            return;
        }

        mTabItems.get(index).setMessageDot2(isDot);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    public void setSelected(int index) {
        // Every tab is redrawn, so the tab that was selected before goes back to its normal icon
        // and colour.
        int count = mData.tabs.size();
        for (int i = 0; i < count; ++i) {
            TabItemHolder holder = mTabItems.get(i);
            WMLAppManifest.TabItemModel item = mData.tabs.get(i);
            if (index == i) {
                holder.showSelected(item);
                mCurrentTab = holder;
            } else {
                holder.showUnselected(item);
            }
        }
    }

    /**
     * Redraws the holder from the given model without storing that model in mData.tabs.
     */
    public void updateItem(int index, WMLAppManifest.TabItemModel item) {
        if (mTabItems == null || mTabItems.size() <= index || item == null) {
            return;
        }

        mTabItems.get(index).updateData(item);
    }

    /**
     * Going by the code, key sets the text colour, value the background and selected the selected
     * colour; an empty or null argument leaves that setting as it was.
     */
    public void updateStyle(String key, String value, String selected) {
        if (!TextUtils.isEmpty(key)) {
            mData.tabBarModel.textColor = key;
        }

        if (!TextUtils.isEmpty(selected)) {
            mData.tabBarModel.selectedColor = selected;
        }

        if (!TextUtils.isEmpty(value)) {
            mData.tabBarModel.backgroundColor = value;
        }

        setBackgroundColor(a.B(mData.getBackgroundColor()));

        if (mTabItems == null) {
            return;
        }
        // Only the title colours change here; icons keep their current image.
        for (TabItemHolder holder : mTabItems) {
            if (mCurrentTab == holder) {
                getTitleView(holder).setTextColor(a.B(mData.getSelectedTextColor()));
            } else {
                getTitleView(holder).setTextColor(a.B(mData.getTextColor()));
            }
        }

    }

    public interface OnTabChangeListener {
        void onChange(int position, WMLAppManifest.TabItemModel item, boolean touch);
    }

    public void updateTabItem() {

    }

    /**
     * Exposes a holder's title view so callers outside the holder can recolour it.
     */
    public static TextView getTitleView(TabItemHolder h) {
        return h.titleView;
    }

    /**
     * Both constructors force a horizontal layout so the tabs sit side by side.
     */
    public WMLTabbarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public WMLTabbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * An inner class so each holder can reach the bar's image service, model, current tab and
     * getIconUrl.
     */
    public class TabItemHolder {
        public View rootView;
        public ImageView iconView;
        public TextView titleView;
        public TextView messageView;
        public Context context;

        public TabItemHolder(Context context) {
            this.context = context;
            // Only the badge view is found here; icon and title are found in bindData, which must
            // run before the show and update methods touch them.
            rootView = View.inflate(context, com.sc.lazada.R.layout.wml_tabview, null);
            messageView = rootView.findViewById(com.sc.lazada.R.id.wml_message_view);
        }

        public void bindData(WMLAppManifest.TabItemModel item) {
            iconView = rootView.findViewById(com.sc.lazada.R.id.wml_tab_image);
            mImageAdapter.setImageUrl(iconView, getIconUrl(item.getIconPath()), null);
            titleView = rootView.findViewById(com.sc.lazada.R.id.wml_tab_name);
            titleView.setText(item.getItemText());
            titleView.setTextColor(a.B(mData.getTextColor()));
        }

        /**
         * Zero or less hides the badge; 1 to 99 shows the number, so 42 shows "42"; 100 or more
         * shows "99+". Badge height is set from a.g with 16 and width wraps the text.
         */
        public void setMessageCount2(int count) {
            if (count <= 0) {
                messageView.setText("");
                messageView.setBackgroundResource(0);
                messageView.setVisibility(View.GONE);
            } else if (count <= 99) {
                messageView.setText("" + count);
                messageView.setBackgroundResource(com.sc.lazada.R.drawable.wml_message_more_bg);
                messageView.setVisibility(View.VISIBLE);
                int size = a.g(context, 16.0F);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageView.getLayoutParams();
                params.height = size;
                params.width = LayoutParams.WRAP_CONTENT;
                messageView.setLayoutParams(params);
            } else {
                messageView.setText("99+");
                messageView.setBackgroundResource(com.sc.lazada.R.drawable.wml_message_more_bg);
                messageView.setVisibility(View.VISIBLE);
                int size = a.g(context, 16.0F);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageView.getLayoutParams();
                params.height = size;
                params.width = LayoutParams.WRAP_CONTENT;
                messageView.setLayoutParams(params);
            }
        }

        /**
         * The dot and the count share messageView, so whichever call comes last wins. A dot is a
         * square sized from a.g with 8 on both sides, with no text; false hides the badge.
         */
        public void setMessageDot2(boolean isDot) {
            if (isDot) {
                messageView.setText("");
                messageView.setBackgroundResource(com.sc.lazada.R.drawable.wml_message_dot_bg);
                messageView.setVisibility(View.VISIBLE);
                int size = a.g(context, 8.0F);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageView.getLayoutParams();
                params.height = size;
                params.width = size;
                messageView.setLayoutParams(params);
            } else {
                messageView.setText("");
                messageView.setBackgroundResource(0);
                messageView.setVisibility(View.GONE);
            }
        }

        /**
         * The selected state uses the item's selected icon path and the model's selected text
         * colour.
         */
        public void showSelected(WMLAppManifest.TabItemModel item) {
            mImageAdapter.setImageUrl(iconView, getIconUrl(item.getSelectedIconPath()), null);
            titleView.setTextColor(a.B(mData.getSelectedTextColor()));
        }

        public void showUnselected(WMLAppManifest.TabItemModel item) {
            mImageAdapter.setImageUrl(iconView, getIconUrl(item.getIconPath()), null);
            titleView.setTextColor(a.B(mData.getTextColor()));
        }

        /**
         * The icon and colour are chosen by whether this holder is current, and the image service
         * and title view are checked for null before use.
         */
        public void updateData(WMLAppManifest.TabItemModel item) {
            if (mCurrentTab == this) {
                if (mImageAdapter != null) {
                    mImageAdapter.setImageUrl(iconView, getIconUrl(item.getSelectedIconPath()), null);
                }
                if(titleView != null){
                    titleView.setText(item.getItemText());
                    titleView.setTextColor(a.B(mData.getSelectedTextColor()));
                }
            } else {
                if (mImageAdapter != null) {
                    mImageAdapter.setImageUrl(iconView, getIconUrl(item.getIconPath()), null);
                }
                if(titleView != null){
                    titleView.setText(item.getItemText());
                    titleView.setTextColor(a.B(mData.getTextColor()));
                }
            }
        }

        public View getView() {
            return rootView;
        }
    }
}
