/*
 * Shows a floating overlay window that lists captured network calls newest first, filters them by
 * URL text, and hands a tapped call's details to a CharlesCallBack. Producers call setValue, which
 * posts a Message only while the window is showing. handleMessage then either adds a matching call
 * to networkMap and apiList or copies a later response body into the stored entry. show builds the
 * window and its listeners and creates the two collections on first use. dismiss removes the
 * window but keeps the collections, so reopening lists earlier calls again. setContext must be
 * called before show.
 */
package com.tmall.wireless.disguiser.charles.console;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import anetwork.channel.interceptor.InterceptorManager;

import com.sc.lazada.R;
import com.microsoft.clarity.nl0.e;
import com.tmall.wireless.disguiser.charles.model.NetApi;
import com.tmall.wireless.disguiser.charles.model.NetParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 控制台.
 */
public class CharlesConsole implements IEventConsole {
    /**
     * Message codes carried in Message.what; setValue passes its type argument straight through,
     * and the switch ignores any other value.
     */
    public static final int MSG_ADD_API = 1;
    public static final int MSG_UPDATE_RESPONSE = 2;
    public Context context = null;
    public WindowManager windowManager = null;
    public View rootView = null;
    public CharlesCallBack callBack = null;
    public boolean showing = false;
    /**
     * networkMap holds each call's parameters keyed by NetApi, and apiList holds the same keys in
     * display order; the handler and the clear button change both together.
     */
    public HashMap<NetApi, NetParameter> networkMap = null;
    public List<NetApi> apiList = null;
    public ApiAdapter adapter;
    public ListView listView;
    public EditText filterEdit;

    /**
     * Built with the no-argument constructor, so messages are handled on the Looper of the thread
     * that constructs this console, which must have one; setValue funnels every update through it
     * so the collections change on that one thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Log.d("ddtest", "networkMap: " + System.identityHashCode(networkMap));
            switch (msg.what) {
                case MSG_ADD_API:
                    // listView is only set by show, so additions that arrive before the window was
                    // first shown are dropped.
                    if (listView != null) {
                        Bundle data = msg.getData();
                        NetApi api = (NetApi) data.getSerializable("key");
                        NetParameter parameter = (NetParameter) data.getSerializable("val");
                        // The filter is checked when a call arrives; rows already listed are not
                        // filtered again when the text changes.
                        if (isUrlMatched(api.url_api)) {
                            networkMap.put(api, parameter);
                            // Index 0 puts the newest call at the top of the list.
                            apiList.add(0, api);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case MSG_UPDATE_RESPONSE:
                    Bundle data = msg.getData();
                    NetApi api = (NetApi) data.getSerializable("key");
                    NetParameter parameter = (NetParameter) data.getSerializable("val");
                    // Looks up the entry stored by MSG_ADD_API for the same key; when that call
                    // was filtered out or cleared, the update is dropped. Only response_jsonText
                    // is copied, and the other fields stay as first recorded.
                    NetParameter cacheParameter = networkMap.get(api);
                    if (cacheParameter != null) {
                        cacheParameter.response_jsonText = parameter.response_jsonText;
                        networkMap.put(api, cacheParameter);
                    }
                    break;
            }
        }
    };

    /**
     * Rejects URLs that contain any of the listed static-resource substrings, then, if the filter
     * box has text, also requires the URL to contain that text. For example, "/a/b.png" gives
     * false. "/api/x?a=1" gives true with an empty filter or with "api", and false with "foo".
     * These are plain substring tests, so ".js" also rejects any URL containing ".json".
     */
    public final boolean isUrlMatched(String url) {
        String filter = "";

        if (filterEdit != null) {
            filter = filterEdit.getText().toString();
        }

        boolean isContentUrl = false;

        if (url.contains("jpg") ||
                url.contains("webp") ||
                url.contains("/fileware/") ||
                url.contains(".htm") ||
                url.contains(".js") ||
                url.contains(".gif") ||
                url.contains(".ico") ||
                url.contains(".png")) {
            isContentUrl = false;
        } else {
            isContentUrl = true;
        }

        if (TextUtils.isEmpty(filter)) {
            return isContentUrl;
        }

        if (isContentUrl && url.contains(filter)) {
            isContentUrl = true;
        } else {
            isContentUrl = false;
        }

        return isContentUrl;
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity; returns null for null
     * or for a chain that ends without one, such as the application context. The Activity test
     * comes first because an Activity is itself a ContextWrapper.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    public void setValue(NetApi key, NetParameter parameter, int type) {
        // Values are dropped while the window is hidden, so calls made then never appear in the
        // list.
        if (!this.showing) {
            return;
        }
        android.os.Message message = new android.os.Message();
        Bundle data = new Bundle();
        data.putSerializable("val", parameter);
        data.putSerializable("key", key);
        message.what = type;
        message.setData(data);
        handler.sendMessage(message);
    }

    @Override
    public void show() {
        if (this.showing) {
            return;
        }
        windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Starts as TYPE_PHONE above API 24 and TYPE_TOAST otherwise; from API 26 the next check
        // replaces it with TYPE_APPLICATION_OVERLAY.
        int type =
                Build.VERSION.SDK_INT > Build.VERSION_CODES.N ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_TOAST;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        params.type = type;
        // The window never takes focus, so key input stays with the app beneath; for the same
        // reason the filter EditText cannot be typed into, which is why clicking it opens
        // CharlesFilterConsole instead.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // When e.c reports false for the context's Activity, e.e is called with that Activity and
        // show returns without adding a window; showing stays false, so a later call tries again.
        if (type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY && !e.c(getActivity(context))) {
            e.e(getActivity(context));
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        rootView = inflater.inflate(R.layout.charles_event_console, null);
        windowManager.addView(rootView, params);

        listView = (ListView) rootView.findViewById(R.id.lv_charles_console);
        final TextView clearButton = (TextView) rootView.findViewById(R.id.tv_clear);
        TextView closeButton = (TextView) rootView.findViewById(R.id.tv_close);
        filterEdit = (EditText) rootView.findViewById(R.id.edt_spilt);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both collections are cleared together so positions in apiList keep matching keys
                // in networkMap.
                networkMap.clear();
                apiList.clear();
                adapter.notifyDataSetChanged();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first interceptor whose exact class is jl0.a, if there is one,
                // before closing the window.
                int size = InterceptorManager.getSize();
                for (int i = 0; i < size; i++) {
                    if (InterceptorManager.getInterceptor(i).getClass() == com.microsoft.clarity.jl0.a.class) {
                        InterceptorManager.removeInterceptor(InterceptorManager.getInterceptor(i));
                        break;
                    }
                }
                dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes apiList directly, which matches the order the adapter
                // shows.
                NetApi key = apiList.get(position);
                NetParameter parameter = networkMap.get(key);
                if (callBack != null) {
                    callBack.onShowDetailListener(parameter);
                }
            }
        });

        filterEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new filter window is created on every click; its callback first empties the
                // list so rows matched under the old filter do not stay mixed with new ones.
                CharlesFilterConsole charlesFilterConsole = new CharlesFilterConsole();
                charlesFilterConsole.setContext(context);
                charlesFilterConsole.show();
                charlesFilterConsole.setCallback(new CharlesFilterConsole.FilterCallback() {
                    @Override
                    public void onFilterCallback(String filter) {
                        clearButton.performClick();
                        filterEdit.setText(filter);
                    }
                });
            }
        });

        // The adapter reads apiList only when asked for data, so it can be created before the
        // lists exist as long as they are set before setAdapter queries it.
        adapter = new ApiAdapter();
        // Existing collections are reused, so entries recorded before a dismiss reappear.
        if (networkMap == null) {
            networkMap = new HashMap<NetApi, NetParameter>();
        }
        Log.d("ddtest", "networkMap  when show: " + System.identityHashCode(networkMap));
        if (apiList == null) {
            apiList = new ArrayList<NetApi>();
        }
        listView.setAdapter(adapter);
        // Set last, so setValue only starts posting once the collections and the adapter exist.
        showing = true;
    }

    @Override
    public void dismiss() {
        // The view is removed only while attached, but showing is reset in every case so show can
        // build a fresh window; networkMap and apiList are left as they are.
        if (this.windowManager != null && this.rootView != null && this.rootView.isAttachedToWindow()) {
            this.windowManager.removeViewImmediate(this.rootView);
            this.windowManager = null;
            this.rootView = null;
        }
        Log.d("ddtest", "networkMap  when dismiss: " + System.identityHashCode(networkMap));
        this.showing = false;
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public CharlesCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CharlesCallBack callBack) {
        this.callBack = callBack;
    }

    public class ApiAdapter extends BaseAdapter {
        /**
         * Read when the adapter is constructed, so context must already be set.
         */
        protected LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            return apiList.size();
        }

        @Override
        public Object getItem(int position) {
            return apiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a row is inflated and given a ViewHolder only when no convertView
            // is offered; otherwise the holder stored in its tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.charles_event_item, null);
                viewHolder = initViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            setViewHolderValue(viewHolder, convertView, position);
            return convertView;
        }

        private ViewHolder initViewHolder(View convertView) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.setTextView((TextView) convertView.findViewById(R.id.tv_charles_content));
            return viewHolder;
        }

        private void setViewHolderValue(ViewHolder viewHolder, View view, int position) {
            // Example row: the URL, then a new line with "bodySize：512B", "costTime:30ms" and
            // "statusCode:200" separated by tabs.
            NetApi key = apiList.get(position);
            viewHolder.getTextView().setText(key.url_api +
                    "\nbodySize：" + key.responseLength +
                    "B\tcostTime:" + key.costTime +
                    "ms\tstatusCode:" + key.statusCode
            );
        }


        public class ViewHolder {
            public TextView textView;

            public TextView getTextView() {
                return textView;
            }

            public TextView setTextView(TextView textView) {
                this.textView = textView;
                return textView;
            }
        }
    }
}
