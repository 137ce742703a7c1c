/*
 * Shows a list of mock cases, each with a mock checkbox and a fuzz checkbox, plus a Global Fuzz
 * switch in the first row, and keeps the user's choices in shared preferences. onCreate registers
 * the fuzz interceptor once, then calls loadPreferences and then handleIntent. handleIntent either
 * fetches the case list over HTTP with FetchConfigTask or rebuilds it from saved ids, after
 * applying any enable, disable and fuzz parameters from a deep link. The fetched JSON goes through
 * refreshConfigs into configs, the adapter draws from that list, and onStop writes the selections
 * back.
 */
package com.tmall.wireless.disguiser.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import anetwork.channel.interceptor.InterceptorManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.lazada.R;
import com.microsoft.clarity.nl0.b;
import com.microsoft.clarity.nl0.f;
import com.microsoft.clarity.ql0.h;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Mock配置界面
 */
public class MockCaseActivity extends Activity {

    public final static String TAG = "MockCaseActivity";

    /**
     * MockCase列表
     */
    private MockConfigurationAdapter adapter = new MockConfigurationAdapter();

    /**
     * Created only by showUpdateProgress and dismissed after a fetch completes or in onDestroy.
     */
    private ProgressDialog progressDialog;

    /**
     * Backing list for the adapter; list row n shows configs[n - 1] because row 0 is the Global
     * Fuzz switch.
     */
    private final List<ConfigEntry> configs = new ArrayList<ConfigEntry>();
    /**
     * Raw response JSON of the last fetch, parsed by refreshConfigs and saved again in onStop.
     */
    private String configJson;
    private boolean globalFuzz = false;
    /**
     * Set from the finshActivity link parameter; a value of 1 closes the activity once the list
     * has loaded or the config has been cleared.
     */
    private int finishOnLoad = 0;

    /**
     * Ids whose mock checkbox starts checked when entries are built; seeded from preferences and
     * changed by link parameters.
     */
    private final Set<String> enabledMockIds = new HashSet<String>();

    /**
     * Same role as enabledMockIds, but for the fuzz checkbox.
     */
    private final Set<String> fuzzIds = new HashSet<String>();

    /**
     * listview适配器adapter
     */
    private class MockConfigurationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row more than there are entries, for the Global Fuzz switch; with 3 entries the
            // list shows 4 rows.
            return configs.size() + 1;
        }

        @Override
        public ConfigEntry getItem(int position) {
            // 第0行为Global Fuzz开关
            if (position == 0) {
                // A null item marks the Global Fuzz row; getView and the fuzz click listener both
                // rely on this.
                return null;
            }
            // Shifts past the switch row, so position 2 reads configs.get(1).
            return configs.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                // Listeners are attached only when a row view is first inflated; they read the
                // entry from the clicked view's tag, so a recycled view always acts on its current
                // entry.
                convertView = getLayoutInflater().inflate(R.layout.dg_disguiser_test_item, null);
                viewHolder = new ViewHolder();
                viewHolder.commentText = (TextView) convertView
                        .findViewById(R.id.mock_configuration_comment_text);
                viewHolder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.mock_configuration_checkbox);
                viewHolder.fuzzCheckBox = (CheckBox) convertView
                        .findViewById(R.id.mock_configuration_fuzz_checkbox);

                viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConfigEntry entry = (ConfigEntry) view.getTag();
                        // Only the in-memory flag changes here; it is written to preferences in
                        // onStop.
                        entry.selected = !entry.selected;
                        notifyDataSetChanged();
                    }
                });

                viewHolder.fuzzCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null tag means this checkbox sits in the Global Fuzz row, so it
                        // toggles the activity-wide flag instead of an entry.
                        Object tag = view.getTag();
                        if (tag == null) {
                            globalFuzz = !globalFuzz;
                        } else if (tag instanceof ConfigEntry) {
                            ((ConfigEntry) tag).fuzzSelected = !((ConfigEntry) tag).fuzzSelected;
                        }
                        notifyDataSetChanged();
                    }
                });

                convertView.setTag(viewHolder);
            }

            ConfigEntry entry = getItem(position);
            if (entry == null) {
                viewHolder.commentText.setText("Global Fuzz");
                // The mock checkbox is hidden in the switch row; entry rows set it back to
                // VISIBLE, because a recycled view may come from the switch row.
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.fuzzCheckBox.setEnabled(true);
                viewHolder.fuzzCheckBox.setChecked(globalFuzz);
            } else {
                viewHolder.commentText.setText(entry.comment);
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.fuzzCheckBox.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setChecked(entry.selected);
                viewHolder.fuzzCheckBox.setChecked(entry.fuzzSelected);
            }

            // Tags are reset on every bind, including to null for the switch row, so the click
            // listeners always see the row's current item.
            viewHolder.checkBox.setTag(entry);
            viewHolder.fuzzCheckBox.setTag(entry);
            return convertView;
        }

        // listView 里面的复用子 view，优化性能
        private class ViewHolder {
            private TextView commentText;
            private CheckBox checkBox;

            private CheckBox fuzzCheckBox;
        }
    }

    /**
     * One mock case: id and api identify it, json keeps its full object for saving under its id,
     * and the two flags mirror the row's checkboxes.
     */
    public static class ConfigEntry {
        public String id;
        public String api;
        public String json;
        public String comment;
        public String extra;

        public boolean selected = false;
        public boolean fuzzSelected = false;
    }

    /**
     * 刷新MockCase列表数据
     */
    private void refreshConfigs() {
        // With no stored or fetched JSON it returns at once, so it neither notifies the adapter
        // nor honors finishOnLoad.
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        JSONObject result = null;
        try {
            // On a parse failure result stays null, so the current list is kept, but the adapter
            // is still notified and finishOnLoad still applies.
            result = JSON.parseObject(configJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            Integer errCode = result.getInteger("errCode");
            // Only a zero errCode replaces the list; any other code keeps the previous entries.
            if (errCode.intValue() == 0) {
                configs.clear();

                JSONArray model = result.getJSONArray("model");
                for (int i = 0; i < model.size(); i++) {
                    ConfigEntry entry = new ConfigEntry();
                    JSONObject config = model.getJSONObject(i);

                    // The object is serialized again here so that onStop can save it under its id
                    // and the saved-id path can rebuild the entry later.
                    entry.json = config.toJSONString();
                    entry.id = config.getString("id");
                    entry.api = config.getString("api");
                    entry.comment = config.getString("comment");

                    // Restores checkbox state by id, so choices survive a list that is fetched
                    // again.
                    if (enabledMockIds.contains(entry.id)) {
                        entry.selected = true;
                    }
                    if (fuzzIds.contains(entry.id)) {
                        entry.fuzzSelected = true;
                    }

                    configs.add(entry);
                }
            }
        }

        adapter.notifyDataSetChanged();

        // With finishOnLoad set to 1, a deep link can apply its settings and close without the
        // user seeing the screen.
        if (1 == finishOnLoad) {
            finish();
        }
    }

    /**
     * onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dg_disguiser_test);

        ListView listView = ((ListView) findViewById(R.id.mock_configuration_list));
        TextView emptyView = (TextView) findViewById(R.id.mock_configuration_empty_view);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);

        boolean hasFuzzInterceptor = false;
        // An exact class check, so the fuzz interceptor is added only if an instance of that class
        // is not already registered and reopening the screen does not stack copies.
        for (int i = 0, n = InterceptorManager.getSize(); i < n; i++) {
            if (InterceptorManager.getInterceptor(i).getClass() == com.microsoft.clarity.ml0.f.class) {
                hasFuzzInterceptor = true;
                break;
            }
        }

        if (!hasFuzzInterceptor) {
            InterceptorManager.addInterceptor(
                    new com.microsoft.clarity.ml0.f(
                            com.microsoft.clarity.ql0.f.a().getApplicationContext())
            );
        }

        // Preferences must load first, because handleIntent builds entries against the id sets
        // that loadPreferences fills.
        loadPreferences();
        handleIntent();
    }

    /**
     * Checks isShowing so that the dialog is dismissed only if it is on screen.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void handleIntent() {
        if (getIntent() == null) {
            return;
        }

        Intent intent = getIntent();
        String mockGroupId = intent.getStringExtra("id");
        // A real group id fetches that group's cases and returns early, so deep-link parameters
        // are ignored when this extra is present.
        if (!TextUtils.isEmpty(mockGroupId) && !mockGroupId.equals("-1")) {
            f.x(mockGroupId);
            fetchConfigs("https://mock-qa.example/api/easymock/getTestCaseListById?id="
                    + mockGroupId);

            return;
        }

        // An id of -1 rebuilds the list from the saved selected ids instead of using the network.
        if (mockGroupId != null && mockGroupId.equals("-1")) {
            SharedPreferences sharedPref = getApplication().getSharedPreferences(
                    "com.tmall.wireless_disguiser_preference",
                    Context.MODE_PRIVATE);
            Set<String> mockIds = sharedPref.getStringSet("key_mock_configurations_selected_id", null);
            configs.clear();

            if (mockIds != null && mockIds.size() > 0) {
                Iterator<String> iterator = mockIds.iterator();
                while (iterator.hasNext()) {
                    String id = iterator.next();
                    ConfigEntry entry = new ConfigEntry();
                    entry.id = id;
                    // The id is used as the label until stored JSON provides a comment.
                    entry.comment = id;
                    String json = sharedPref.getString(id, null);

                    // Ids with no stored JSON keep a null api, so onStop skips them.
                    if (StringUtils.isNotBlank(json)) {
                        JSONObject jobj = JSON.parseObject(json);
                        entry.comment = jobj.getString("comment");
                        entry.api = jobj.getString("api");
                        entry.json = json;
                    }

                    if (enabledMockIds.contains(entry.id)) {
                        entry.selected = true;
                    }
                    if (fuzzIds.contains(entry.id)) {
                        entry.fuzzSelected = true;
                    }

                    configs.add(entry);
                }
            }
        }

        // Also runs when the id extra is absent, refreshing the list built from preferences.
        adapter.notifyDataSetChanged();

        Uri uri = intent.getData();
        if (uri != null) {
            List<String> params = uri.getPathSegments();
            // Only a URI whose path has a disguiser segment is treated as a control link; any
            // other URI stops handling here.
            if (params == null || params.isEmpty()) {
                return;
            }

            if (!params.contains("disguiser")) {
                return;
            }

            // When the link names no testCase, f.c() supplies one.
            String testCase = b.b(intent, "testCase", "");
            if (TextUtils.isEmpty(testCase)) {
                testCase = f.c();
            }

            String enableMockConfigId = b.b(intent, "enableMockConfigId", "");
            String disableMockConfigId = b.b(intent, "disableMockConfigId", "");
            String clearMockConfig = b.b(intent, "clearConfig", "");

            String startFuzzCase = b.b(intent, "startFuzz", "");
            String stopFuzzCase = b.b(intent, "stopFuzz", "");
            String startGlobalFuzz = b.b(intent, "startGlobalFuzz", "");
            String stopGlobalFuzz = b.b(intent, "stopGlobalFuzz", "");

            String startUpdate = b.b(intent, "startUpdate", "");
            String stopUpdate = b.b(intent, "stopUpdate", "");

            String stopUpload = b.b(intent, "stopUpload", "");

            // Defaults to 0, so the activity stays open unless the link asks it to close.
            String finshActivityStr = b.b(intent, "finshActivity", "0");
            finishOnLoad = Integer.parseInt(finshActivityStr.trim());

            // Clearing empties the list and JSON in memory and every key in the preference file,
            // then applies the other parameters in the same pass.
            if (!TextUtils.isEmpty(clearMockConfig)) {
                configs.clear();
                configJson = "";
                adapter.notifyDataSetChanged();

                SharedPreferences.Editor editor = getApplication().getSharedPreferences(
                        "com.tmall.wireless_disguiser_preference",
                        Context.MODE_PRIVATE).edit();
                editor.putBoolean("key_disguiser_test_open", false).apply();
                editor.clear().apply();

                MockCaseActivity.showToast(MockCaseActivity.this, "Mock配置已清空", 500);
                if (1 == finishOnLoad) {
                    finish();
                }
            }

            //启用mockConfig
            if (!TextUtils.isEmpty(enableMockConfigId)) {
                // Comma lists add each id, so enableMockConfigId=a,b adds both a and b; duplicates
                // collapse because the target is a set.
                List<String> ids = Arrays.asList(enableMockConfigId.split(","));
                enabledMockIds.addAll(ids);
            }

            //禁用mockConfig
            if (!TextUtils.isEmpty(disableMockConfigId)) {
                // Removing an id that is not present does nothing.
                List<String> ids = Arrays.asList(disableMockConfigId.split(","));
                for (String id : ids) {
                    enabledMockIds.remove(id);
                }
            }

            if (!TextUtils.isEmpty(startFuzzCase)) {
                // Fuzz ids follow the same comma-list rules as the mock ids above.
                fuzzIds.addAll(Arrays.asList(startFuzzCase.split(",")));
            }

            if (!TextUtils.isEmpty(stopFuzzCase)) {
                for (String id : Arrays.asList(stopFuzzCase.split(","))) {
                    fuzzIds.remove(id);
                }
            }

            if (!TextUtils.isEmpty(startGlobalFuzz)) {
                globalFuzz = true;
            }

            // Checked after startGlobalFuzz, so a link with both parameters leaves global fuzz
            // off.
            if (!TextUtils.isEmpty(stopGlobalFuzz)) {
                globalFuzz = false;
            }

            if (!TextUtils.isEmpty(startUpdate)) {
                // startUpdate passes true to f.L; stopUpdate and stopUpload below both pass false.
                f.L(true);
            }

            if (!TextUtils.isEmpty(stopUpdate)) {
                f.L(false);
            }

            if (!TextUtils.isEmpty(stopUpload)) {
                f.L(false);
            }

            //根据testCase，从服务器获取mockCase列表
            if (!TextUtils.isEmpty(testCase) && !testCase.equals("-1")) {
                // As with the id extra, the fetch runs in the background and the list is rebuilt
                // when the response arrives.
                f.x(testCase);
                fetchConfigs("https://mock-qa.example/api/easymock/getTestCaseListById?id="
                        + testCase);
            } else {

                // Same rebuild from saved ids as the id-extra path, so the link's enable and fuzz
                // changes are applied to the new entries.
                if (testCase.equals("-1")) {
                    SharedPreferences sharedPref = getApplication().getSharedPreferences(
                            "com.tmall.wireless_disguiser_preference",
                            Context.MODE_PRIVATE);
                    Set<String> mockIds = sharedPref.getStringSet("key_mock_configurations_selected_id", null);
                    configs.clear();

                    if (mockIds != null && mockIds.size() > 0) {
                        Iterator<String> iterator = mockIds.iterator();
                        while (iterator.hasNext()) {
                            String id = iterator.next();
                            ConfigEntry entry = new ConfigEntry();
                            entry.id = id;
                            entry.comment = id;
                            String json = sharedPref.getString(id, null);

                            if (StringUtils.isNotBlank(json)) {
                                JSONObject jobj = JSON.parseObject(json);
                                entry.comment = jobj.getString("comment");
                                entry.api = jobj.getString("api");
                                entry.json = json;
                            }

                            if (enabledMockIds.contains(entry.id)) {
                                entry.selected = true;
                            }
                            if (fuzzIds.contains(entry.id)) {
                                entry.fuzzSelected = true;
                            }

                            configs.add(entry);
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    private String toEmpty(String value) {
        return "";
    }

    /**
     * Reads the global fuzz flag, the last fetched JSON and both id sets, then builds the list
     * from that JSON without any network call.
     */
    private void loadPreferences() {
        SharedPreferences sharedPref = getApplication().getSharedPreferences(
                "com.tmall.wireless_disguiser_preference",
                Context.MODE_PRIVATE);
        globalFuzz = sharedPref.getBoolean("key_global_fuzz", false);
        configJson = sharedPref.getString("key_mock_configurations", "");

        // getStringSet returns null when the key is missing, so each set is guarded before it is
        // copied into the field.
        Set<String> enabledConfigIds = sharedPref.getStringSet("key_mock_configurations_selected_id", null);
        if (enabledConfigIds != null) {
            enabledMockIds.addAll(enabledConfigIds);
        }

        Set<String> enabledFuzzConfigIds = sharedPref.getStringSet("key_fuzz_configurations_selected_id", null);
        if (enabledFuzzConfigIds != null) {
            fuzzIds.addAll(enabledFuzzConfigIds);
        }

        refreshConfigs();
    }

    private void fetchConfigs(String url) {
        // An empty URL starts no task.
        if (!TextUtils.isEmpty(url)) {
            new FetchConfigTask().execute(url);
        }
    }

    /**
     * AsyncTask从url加载数据
     */
    private class FetchConfigTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... urls) {
            URL url = null;
            HttpURLConnection conn = null;
            InputStream in = null;
            try {
                // Only the first URL is used; execute is always given a single one.
                url = new URL(urls[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Only the connect step has a timeout; reads use the connection's default.
                conn.setConnectTimeout(5000);

                // Any status other than 200 falls through to return null, which onPostExecute
                // ignores.
                if (conn.getResponseCode() == 200) {
                    in = conn.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];
                    int len = -1;
                    // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                    while ((len = in.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }

                    // Decodes the bytes with the platform default charset.
                    String response = baos.toString();

                    baos.close();
                    in.close();

                    return response;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // Reached on a non-200 status or any caught exception; the previous configJson stays
            // in use.
            return null;
        }

        @Override
        public void onPostExecute(String configTask) {
            // The dialog is closed whether or not the fetch succeeded.
            dismissProgress();

            // Only a non-empty body replaces configJson; refreshConfigs then rebuilds the list and
            // may close the activity.
            if (!TextUtils.isEmpty(configTask)) {
                showToast(MockCaseActivity.this, "Mock配置已更新", 500);
                MockCaseActivity.this.configJson = configTask;
                MockCaseActivity.this.refreshConfigs();
            }
        }

        @Override
        public void onPreExecute() {
            showUpdateProgress();
        }
    }

    private void showUpdateProgress() {
        // Shows only when no dialog is already on screen, so overlapping fetches share one dialog.
        if (progressDialog == null || !progressDialog.isShowing()) {

            progressDialog = ProgressDialog.show(this, "", "正在更新Mock配置", false);
            // Not cancelable, so the user cannot dismiss it before the task finishes.
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent must come first because handleIntent reads getIntent, which would otherwise
        // still return the launch intent.
        setIntent(intent);
        handleIntent();
    }

    public static void showToast(final Context context, final String msg, final int duration) {
        // Shown as LENGTH_LONG but cancelled after duration milliseconds, so a value of 500 hides
        // it after half a second.
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();

        // The Handler is bound to the calling thread's looper, so this must be called from a
        // thread that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                toast.cancel();
            }
        }, duration);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dg_disguiser_test_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Clears the list and the preference file like the clearConfig link parameter, without a
        // toast and without closing.
        if (id == R.id.action_clear_configuration) {
            configs.clear();
            configJson = "";
            adapter.notifyDataSetChanged();

            SharedPreferences.Editor editor = getApplication().getSharedPreferences(
                    "com.tmall.wireless_disguiser_preference",
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean("key_disguiser_test_open", false).apply();
            editor.clear().apply();
        } else if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Writes all selections back each time the activity stops; the edits are applied together
        // at the end.
        SharedPreferences.Editor editor = getApplication().getSharedPreferences(
                "com.tmall.wireless_disguiser_preference",
                Context.MODE_PRIVATE).edit();

        SharedPreferences sharedPref = getApplication().getSharedPreferences(
                "com.tmall.wireless_disguiser_preference",
                Context.MODE_PRIVATE);
        editor.putBoolean("key_global_fuzz", globalFuzz);

        // 复制一份，SharedPreferences返回的Set不可直接修改
        Set<String> usingMocks = new HashSet<String>(
                sharedPref.getStringSet("key_mock_configurations_selected_id", new HashSet<String>()));
        // Started from the saved sets, so ids and keys for cases not in the current list stay
        // selected.
        Set<String> activityCases = new HashSet<String>(
                sharedPref.getStringSet("key_disguiser_test_open", new HashSet<String>()));
        // Fuzz sets start empty, so only fuzz entries checked in the current list are saved.
        Set<String> activityFuzzs = new HashSet<String>();
        Set<String> usingFuzzs = new HashSet<String>();

        for (ConfigEntry entry : configs) {
            // Entries without an api are skipped, so their saved state is left as it was.
            if (TextUtils.isEmpty(entry.api)) {
                continue;
            }
            // A selected case saves its JSON under its id, so the saved-id path can rebuild it
            // later; the key h.a gives for its api is added too.
            if (entry.selected) {
                editor.putString(entry.id, entry.json);
                usingMocks.add(entry.id);
                activityCases.add(h.a(entry.api));
            } else {
                // A deselected case is removed only if it was saved as selected, together with its
                // api key.
                if (usingMocks.contains(entry.id)) {
                    usingMocks.remove(entry.id);
                    activityCases.remove(h.a(entry.api));
                }
            }

            // Fuzz choices are independent of the mock checkbox; an entry can be fuzzed without
            // being mocked.
            if (entry.fuzzSelected) {
                usingFuzzs.add(entry.id);
                activityFuzzs.add(h.a(entry.api));
            }
        }

        // All four sets and the JSON are put before the single apply, so they are written in one
        // batch.
        editor.putStringSet("key_disguiser_test_open", activityCases);
        editor.putStringSet("key_disguiser_fuzz_open", activityFuzzs);
        editor.putStringSet("key_mock_configurations_selected_id", usingMocks);
        editor.putStringSet("key_fuzz_configurations_selected_id", usingFuzzs);
        editor.putString("key_mock_configurations", configJson);

        editor.apply();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a dialog from outliving the activity when it is destroyed
        // mid-fetch.
        super.onDestroy();
        dismissProgress();
    }
}
