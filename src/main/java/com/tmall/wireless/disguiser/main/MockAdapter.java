/*
 * Adapts a TestCase list to ListView rows built in code and filters them by name. The constructor
 * keeps two references to the caller's list: backData, the unfiltered source, and data, the list
 * that getCount and getItem read. MyFilter computes matches from backData, and publishResults
 * swaps data to the result. Clearing the query therefore restores the full source list. Tapping a
 * row starts MockCaseActivity with that case's id.
 */
package com.tmall.wireless.disguiser.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.disguiser.main.bean.TestCase;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用ListView自定义适配器
 */
public class MockAdapter extends BaseAdapter implements Filterable {
    List<TestCase> data;
    MyFilter mFilter;
    List<TestCase> backData;
    Context context;

    public MockAdapter(Context context, List<TestCase> data) {
        this.context = context;
        this.data = data;
        backData = data;
    }

    // 获取Filter对象
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new MyFilter();
        }
        return mFilter;
    }

    @Override
    public View getView(final int position, View item, ViewGroup parent) {
        // A new row view is built on every call, with a bold-sized title line and a grey detail
        // line.
        LinearLayout ll = new LinearLayout(parent.getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(Color.WHITE);
        ll.setPadding(30, 30, 30, 30);
        final TestCase t = getItem(position);
        TextView main = new TextView(parent.getContext());
        // isOpenCase 1 marks the highlighted active row; null or any other value gets the plain
        // black style.
        if (t.isOpenCase != null && t.isOpenCase == 1) {
            main.setTextColor(Color.parseColor("#55FF33"));
            main.setTextSize(25);
        } else {
            main.setTextColor(Color.parseColor("#000000"));
            main.setTextSize(20);
        }
        TextView second = new TextView(parent.getContext());
        second.setTextColor(Color.parseColor("#666666"));
        second.setTextSize(14);
        if (!TextUtils.isEmpty(t.name)) {
            main.setText(t.name);
        }
        // The count line is filled only when isOpenCase is null; otherwise the second TextView is
        // added empty but still takes its top padding.
        if (t.isOpenCase == null) {
            second.setText("共" + t.caseCount + "条用例");
        }
        ll.addView(main);
        second.setPadding(0, 12, 0, 0);
        ll.addView(second);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cases = new Intent(context, MockCaseActivity.class);
                // t is captured per row, so each listener sends the id of the row it was built
                // for.
                cases.putExtra("id", t.id);
                context.startActivity(cases);
            }
        });
        return ll;
    }

    // Filter就自定义了
    public class MyFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            List<TestCase> list;
            // An empty or null query returns backData itself, not a copy.
            if (TextUtils.isEmpty(charSequence)) {
                list = backData;
            } else {
                list = new ArrayList<>();
                for (TestCase t : backData) {
                    // Case-sensitive substring match on name: the query 用例 keeps 已生效的用例 and drops
                    // names without that text.
                    if (t.name.contains(charSequence)) {
                        list.add(t);
                    }
                }
            }
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the UI thread, so the swapped list is what getCount and getItem read on the
            // next redraw.
            data = (List<TestCase>) results.values;
            // With zero matches the adapter is invalidated, and the ListView shows the activity's
            // empty view.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    @Override
    public TestCase getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public int getCount() {
        // A null data list counts as no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public long getItemId(int arg0) {
        // Row ids are positions, so the same case gets a different id when the filter changes.
        return arg0;
    }
}
