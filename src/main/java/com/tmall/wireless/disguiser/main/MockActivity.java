/*
 * Shows a searchable list of test-case suites fetched from a remote service, with a fixed first
 * row for active cases. onCreate builds the layout in code, seeds the cases list and binds it to a
 * MockAdapter. It then resolves the app key, installs an empty view, starts loading and reports
 * device details. loadCases fetches the suite list off the main thread through fetchSuiteList,
 * which needs appKey already set. It appends the parsed TestCase items to cases on the UI thread
 * and then notifies the adapter. Search text is passed to the adapter's filter on every change.
 */
package com.tmall.wireless.disguiser.main;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.y8.c;
import com.ta.utdid2.device.UTDevice;
import com.taobao.login4android.api.Login;
import com.tmall.wireless.disguiser.main.bean.TestCase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.Mtop;

public class MockActivity extends Activity {
    public LinearLayout layout;
    public MockAdapter adapter;
    public SearchView searchView;
    public ListView listView;
    /**
     * Owned by the activity and shared by reference with the adapter as its unfiltered source;
     * onCreate puts the seed row first.
     */
    public List<TestCase> cases = new ArrayList<>();
    public String appKey;
    public static final String appKeyName = "app_key";
    /**
     * The single %s slot receives the URL-encoded appKey.
     */
    public static final String suiteListUrl = "https://open-qa.example/api/easymock/getTestCaseSuiteList?app_key=%s";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("EasyMock");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 软键盘默认隐藏
        layout = new LinearLayout(this);
        searchView = new SearchView(this);
        listView = new ListView(this);

        // Seed row with id -1 and isOpenCase 1: the adapter draws it in large green text with no
        // count line, and tapping it opens MockCaseActivity with id -1.
        TestCase t = new TestCase();
        t.setName("已生效的用例");
        t.setIsOpenCase(1);
        t.setId("-1");
        cases.add(t);

        adapter = new MockAdapter(this, cases);
        listView.setAdapter(adapter);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(android.R.color.white);
        layout.setFocusableInTouchMode(true);
        setContentView(layout);
        searchView.setIconified(false);
        searchView.setQueryHint("请输入用例集搜索"); // 提示语
        searchView.clearFocus();
        listView.setTextFilterEnabled(true);// 设置ListView对象
        layout.addView(searchView);
        layout.addView(listView);
        // readAppKey must run before loadCases, because the background fetch formats appKey into
        // the request URL.
        readAppKey();
        setupEmptyView();
        loadCases();
        reportDeviceInfo();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // 这里不进行任何操作
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // 根据用户每次输入字符后都改变ListView中的数据。
                adapter.getFilter().filter(newText);
                // Returning false leaves SearchView's default handling in place after the filter
                // is started.
                return false;
            }
        });
    }

    /**
     * The empty view appears only when the adapter reports zero rows; the seed row keeps the list
     * non-empty until a search matches nothing.
     */
    public final void setupEmptyView() {
        listView.setBackgroundColor(Color.parseColor("#eeeeee"));
        TextView emptyView = new TextView(this);
        emptyView.setText("暂无数据,请稍后重试");
        emptyView.setGravity(Gravity.CENTER);
        listView.setEmptyView(emptyView);
    }

    public final void loadCases() {
        AsyncTask<Void, Void, List<TestCase>> asyncTask = new AsyncTask<Void, Void, List<TestCase>>() {
            @Override
            public List<TestCase> doInBackground(Void... params) {
                String suiteJson = fetchSuiteJson(MockActivity.this);
                List<TestCase> tc = null;
                try {
                    // Expected shape is an object with errCode and a model string holding a
                    // TestCase array; only errCode 0 yields a list.
                    JSONObject resultObj = JSON.parseObject(suiteJson);
                    // A missing errCode unboxes null and throws, and a body that does not parse
                    // throws too; both land in the catch and leave tc null.
                    int errCode = resultObj.getInteger("errCode");
                    if (errCode == 0) {
                        tc = JSON.parseArray(resultObj.getString("model"), TestCase.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return tc;
            }

            @Override
            public void onPostExecute(List<TestCase> tc) {
                super.onPostExecute(tc);
                // The list that the adapter shows and filters changes on the UI thread only.
                if (tc != null && tc.size() > 0)
                    getCases(MockActivity.this).addAll(tc);
                // The adapter is notified even when nothing was added, so the list redraws with
                // the seed row alone.
                getAdapter(MockActivity.this).notifyDataSetChanged();
            }
        };
        asyncTask.execute();
    }

    public final void reportDeviceInfo() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Each setting goes through c.a(this); any exception or error thrown here is swallowed
            // so onCreate carries on without it.
            c.a(this).b(true, "MockReporter");
            c.a(this).c("YOUR_APP_ID");
            c.a(this).h(UTDevice.getUtdid(this));
            c.a(this).d(pi.versionName);
            c.a(this).f(Login.getUserId());
            c.a(this).g(Login.getNick());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
    }

    public final void readAppKey() {
        // With no intent, appKey stays null and fetchSuiteList then sends the text null, since
        // String.valueOf(null) gives "null".
        if (getIntent() == null) {
            return;
        }
        // 本地读取appkey
        String metaDataAppkey = Mtop.instance("INNER", null).i().d_4;
        if (!TextUtils.isEmpty(metaDataAppkey)) {
            appKey = metaDataAppkey;
            return;
        }

        // mdsapp scheme获取appkey
        appKey = getIntent().getStringExtra(appKeyName);
        if (TextUtils.isEmpty(appKey) && getIntent().getData() != null) {
            appKey = getIntent().getData().getQueryParameter(appKeyName);
        }
        // Normalizes null to empty so the request is sent with app_key= and a blank value.
        if (TextUtils.isEmpty(appKey)) {
            appKey = "";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it
        // is present.
        getMenuInflater().inflate(com.sc.lazada.R.menu.disguiser_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public final String fetchSuiteList() {
        StringBuilder result = new StringBuilder();
        BufferedReader in = null;
        try {
            // Returns the raw body, or the sentinel [] on any I/O failure, including an HTTP error
            // status.
            String url = String.format(suiteListUrl, URLEncoder.encode(String.valueOf(appKey), "UTF-8"));
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            // 定义 BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "[]";
        }
        return result.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focusability is restored on each resume, after onCreate cleared focus from the search
        // field.
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
    }

    /**
     * Static accessors let the anonymous AsyncTask reach the activity's fields through an explicit
     * instance.
     */
    public static MockAdapter getAdapter(MockActivity main) {
        return main.adapter;
    }

    public static String fetchSuiteJson(MockActivity mockActivity) {
        return mockActivity.fetchSuiteList();
    }

    /**
     * Raw List type; loadCases adds TestCase items into this same list, which the adapter holds as
     * backData.
     */
    public static List getCases(MockActivity mockActivity) {
        return mockActivity.cases;
    }
}
