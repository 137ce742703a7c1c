/*
 * Shows hashtags fetched from the network for given items and a feed type, and reports the one the
 * user taps. setItenId clears the paging token and hides the status views, then sends the request.
 * On success it parses the response, puts a locally built entry at the top, fills the adapter and
 * keeps the returned attachInfo token; on failure it shows the error view. Item clicks read from
 * hashTagItems, which holds the same entries in the same order as the adapter, so tap positions
 * match.
 */
package com.global.seller.center.business.feed.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.feed.feedmain.model.FeedMainModel;
import com.global.seller.center.business.feed.newitems.presenters.BottomItemView;
import com.global.seller.center.business.feed.voucher.beans.HashTagItem;
import com.global.seller.center.business.feed.voucher.beans.HashTagItemList;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HashTagListView extends LinearLayout {

    private ListView mRecyclerView;
    private HashTagListAdapter hashTagListAdapter;
    private View mErrorView;
    private View mNoContentView;
    private CoPullToRefreshView mCoPullToRefreshView;
    /**
     * Sent as itemIdList; set by setItenId.
     */
    private String ids;
    /**
     * Paging token from the last response, sent back with the next request; cleared on each
     * setItenId.
     */
    private String attachInfo = "";
    private String mFeedType;
    private Context mContext;
    /**
     * Null until the first successful response.
     */
    private List<HashTagItem> hashTagItems;
    private OnHashTagItemOperation onHashTagItemOperation;

    private void initListener() {
        mCoPullToRefreshView.setEnableHeader(false);
        mCoPullToRefreshView.setEnableFooter(true);
        mCoPullToRefreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {

            @Override
            public void onPullDown() {

            }

            @Override
            public void onPullUp() {
            }
        });

        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onHashTagItemOperation != null) {
                    // position is the adapter position; position 0 is the locally added entry and
                    // is passed on like any other tag.
                    onHashTagItemOperation.onItemSelected(hashTagItems.get(position));
                }
            }
        });

    }

    public HashTagListView(Context context) {
        super(context);
        initWholeView(context);
    }

    public HashTagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWholeView(context);
    }

    public HashTagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWholeView(context);
    }

    private void initView() {
        mCoPullToRefreshView = findViewById(R.id.news_pull);
        mRecyclerView = findViewById(R.id.recycleview);
        hashTagListAdapter = new HashTagListAdapter(getContext());
        mRecyclerView.setAdapter(hashTagListAdapter);
        mErrorView = findViewById(R.id.error_page);
        mNoContentView = findViewById(R.id.no_data_view);
    }


    private BottomItemView.IBottomItemViewPresenter mPresenter;

    private void initWholeView(Context context) {
        // The layout must be inflated first: initView finds its child views in it, and
        // initListener uses the views that initView found.
        LayoutInflater.from(context).inflate(R.layout.hash_tag_list_layout, this);
        this.mContext = context;
        initView();
        initListener();
    }

    private void requestData() {
        // Starts from the shared feed parameters and adds this list's own keys; keyword is always
        // sent empty.
        Map<String, String> queryParam = FeedMainModel.generateParams();
        queryParam.put("itemIdList", ids);
        queryParam.put("attachInfo", attachInfo);
        queryParam.put("feedType", mFeedType);
        queryParam.put("keyword", "");
        NetUtil.request("mtop.lazada.lsms.feeds.hashtag.list", queryParam, false, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.e(LZDLogBase.Module.HOME, "Feed", "loadHashTag error:" + dataJson.toString());
                // Only the error view is shown; the adapter keeps the rows it had.
                mErrorView.setVisibility(VISIBLE);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.info(LZDLogBase.Module.HOME, "Feed", "loadHashTag:" + dataJson.toString());
                // The response JSON text is parsed again with fastjson, and its model list becomes
                // hashTagItems.
                HashTagItemList tagList = JSON.parseObject(dataJson.toString(), HashTagItemList.class);
                hashTagItems = tagList.model;
                // The top entry is built here with id -1 and a localized name, so it is present
                // whatever the server returns.
                HashTagItem hashTagItem = new HashTagItem();
                hashTagItem.hashTagId = -1;
                hashTagItem.hashTagName = getContext().getResources().getString(R.string.lazada_feed_hashtag_hide);
                hashTagItems.add(0, hashTagItem);
                hashTagListAdapter.setHashTagItemList(hashTagItems);
                // Keeps the server's paging token for the next request.
                attachInfo = tagList.attachInfo;
                // The added entry always counts as one, so a size above one means the server sent
                // at least one tag; at exactly one, the no-content view shows under that single
                // entry.
                if (hashTagItems.size() > 1) {
                    mNoContentView.setVisibility(GONE);
                } else {
                    mNoContentView.setVisibility(VISIBLE);
                }
            }
        });
    }


    /**
     * Each call starts a new query: the cleared token asks for the first page, and the status
     * views stay hidden until the response sets them.
     */
    public void setItenId(String itenId, String feedType) {
        this.ids = itenId;
        mFeedType = feedType;
        attachInfo = "";
        mErrorView.setVisibility(GONE);
        mNoContentView.setVisibility(GONE);
        requestData();
    }

    public void setOnHashTagItemOperation(OnHashTagItemOperation onHashTagItemOperation) {
        this.onHashTagItemOperation = onHashTagItemOperation;
    }

    /**
     * Receives the tapped entry, including the locally added top entry with id -1.
     */
    public interface OnHashTagItemOperation {
        void onItemSelected(HashTagItem item);
    }
}
