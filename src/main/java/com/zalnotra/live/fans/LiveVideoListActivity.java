/*
 * Shows a list of live rooms fetched by one mtop query when the activity is created. Tapping a row
 * navigates to that room's share URL. The response's "data" array is parsed into LiveItem objects,
 * rooms whose stream status is "Offline" are dropped while SHOW_OFFLINE_ROOMS is false, and the
 * remaining rooms are appended to the list the adapter reads. The progress bar is then hidden. On
 * error the bar is hidden and a message is shown.
 */
package com.zalnotra.live.fans;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.common.network.LazAbsRemoteListener;
import com.zalnotra.live.common.network.LazMtopRequest;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.microsoft.clarity.ba0.h;
import com.microsoft.clarity.ev.b;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class LiveVideoListActivity extends Activity {

  public static final String DEFAULT_LIVE_LIST_URL = "https://www.live.example/wow/i/th/LandingPage/liveroom?liveuuid=0ebdba31-2e1e-4250-8068-d05aad84adc3&record=true";
  public static final boolean SHOW_OFFLINE_ROOMS = false;

  /**
   * Shared with the adapter by reference; rows appear when items are appended here and
   * notifyDataSetChanged is called.
   */
  public ArrayList<LiveItem> liveItems;
  public LiveAdapter adapter;
  public ProgressBar progressBar;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(com.sc.lazada.R.style.Theme_Lazada_Material2);
    setContentView(com.sc.lazada.R.layout.activity_live_list);

    liveItems = new ArrayList<>();

    final ListView listView = (ListView) findViewById(com.sc.lazada.R.id.sample_list);
    progressBar = (ProgressBar)findViewById(com.sc.lazada.R.id.progressbar);
    adapter = new LiveAdapter(LiveVideoListActivity.this, liveItems);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes liveItems directly, because the adapter shows rows in the same
        // order.
        LiveItem liveItem = liveItems.get(position);

        String vLink = liveItem.shareUrl;
        Dragon.navigation(view.getContext(), vLink).start();
      }
    });

    loadLiveList();
  }

  public void loadLiveList() {
    LazMtopRequest mtopRequest = new LazMtopRequest("mtop.lazada.live.querylist", "1.0");
    JSONObject requestBody = new JSONObject();
    requestBody.put("roomStatus", 1);
    mtopRequest.setRequestParams(requestBody);

    b helmRequest = new b(mtopRequest, new LazAbsRemoteListener() {
      @Override
      public void onResultSuccess(JSONObject json) {
        List<LiveItem> list = JSON.parseArray(json.getJSONArray("data").toJSONString(), LiveItem.class);

        // For example, rooms with statuses Live, Offline, Live leave two rows. Matches are
        // collected and removed after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        if (!SHOW_OFFLINE_ROOMS) { // remove offline rooms
          if (list!=null) {
            List<LiveItem> deleteList = new ArrayList<LiveItem>();
            for (LiveItem item : list) {
              if ("Offline".equals(item.streamInfo.status)) {
                deleteList.add(item);
              }
            }

            if (deleteList.size() > 0) {
              list.removeAll(deleteList);
            }
          }
        }
        // Items are appended, not replaced, so calling loadLiveList again adds to the rows already
        // shown.
        liveItems.addAll(list);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void onResultError(MtopResponse mtopResponse, String toast) {
        progressBar.setVisibility(View.GONE);
        // The message is a fixed prefix followed by the error's toast text.
        h.b(LiveVideoListActivity.this, "加载失败"+toast);
      }
    });

    helmRequest.c();
  }

  public static final class LiveAdapter extends BaseAdapter {
    private final List<LiveItem> liveList;
    private final Context context;

    public LiveAdapter(Context context, List<LiveItem> list) {
      this.context = context;
      this.liveList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Row views are inflated once and reused after that.
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(com.sc.lazada.R.layout.live_list_inline_header, parent, false);
      }

      // The cast requires the root of the row layout to be a TextView.
      TextView title = (TextView) convertView;
      title.setText(liveList.get(position).title);
      return convertView;
    }

    @Override public int getCount() {
      // The count follows the shared list, so it changes as soon as items are added.
      return liveList.size();
    }

    @Override public Object getItem(int position) {
      return null;
    }

    @Override public long getItemId(int position) {
      return 0;
    }
  }
}
