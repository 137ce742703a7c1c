package com.taobao.qianniu.qap.stack;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * The pages of one plugin activity, bottom to top. Changes take effect on commit(): the top page's
 * fragment is shown in the container, the pages below are hidden, popped pages' fragments are
 * removed, and the callback is told how many pages are left.
 */
public class QAPAppPageStack {
    private static final String STATE_KEY = "qap_page_stack";

    public interface FragmentStackCallback {
        void onStackChanged(int fragCount);
    }

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final FragmentStackCallback callback;
    private final List<QAPAppPageRecord> records = new ArrayList<>();
    private final Map<String, Fragment> fragments = new HashMap<>();
    private final Set<String> reset = new HashSet<>();
    private int nextToken;

    private QAPAppPageStack(FragmentActivity activity, FragmentManager fragmentManager, int containerId, FragmentStackCallback callback) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.callback = callback;
    }

    public static QAPAppPageStack forContainer(FragmentActivity activity, FragmentManager fragmentManager, int containerId, FragmentStackCallback callback) {
        return new QAPAppPageStack(activity, fragmentManager, containerId, callback);
    }

    public void push(QAPAppPageRecord record) {
        if (record.getToken() == null) {
            record.setToken(activity.hashCode() + ":" + nextToken++);
        }
        records.add(record);
    }

    public void pop(int count) {
        for (int i = 0; i < count && !records.isEmpty(); i++) {
            records.remove(records.size() - 1);
        }
    }

    public void pop(QAPAppPageRecord record) {
        int index = indexOf(record.getToken());
        if (index >= 0) {
            records.remove(index);
        }
    }

    /** Pops every page above the given one. */
    public void popTo(QAPAppPageRecord record) {
        int index = indexOf(record.getToken());
        while (index >= 0 && records.size() > index + 1) {
            records.remove(records.size() - 1);
        }
    }

    /** Pops every page above the page holding the record's token, and shows the record anew in its place. */
    public void popToAndReset(QAPAppPageRecord record) {
        int index = indexOf(record.getToken());
        if (index < 0) {
            push(record);
            return;
        }
        popTo(records.get(index));
        record.setPageClassName(records.get(index).getPageClassName());
        records.set(index, record);
        reset.add(record.getToken());
    }

    public List<QAPAppPageRecord> findPageRecordsByPageName(String name) {
        List<QAPAppPageRecord> found = new ArrayList<>();
        for (QAPAppPageRecord record : records) {
            if (name != null && name.equals(record.getName())) {
                found.add(record);
            }
        }
        return found;
    }

    public Stack<QAPAppPageRecord> findPageRecordByUrl(String url) {
        Stack<QAPAppPageRecord> found = new Stack<>();
        for (QAPAppPageRecord record : records) {
            if (url != null && (url.equals(record.getName()) || (record.getQAPAppPage() != null && url.equals(record.getQAPAppPage().getValue())))) {
                found.add(record);
            }
        }
        return found;
    }

    public QAPAppPageRecord getTopPageRecord() {
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    public int size() {
        return records.size();
    }

    public void saveState(Bundle outState) {
        outState.putParcelableArrayList(STATE_KEY, new ArrayList<>(records));
    }

    public void restoreState(Bundle savedInstanceState) {
        records.clear();
        ArrayList<QAPAppPageRecord> saved = savedInstanceState.getParcelableArrayList(STATE_KEY);
        if (saved != null) {
            records.addAll(saved);
        }
    }

    public void commit() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Set<String> tokens = new HashSet<>();
        for (QAPAppPageRecord record : records) {
            tokens.add(record.getToken());
        }
        for (String token : new ArrayList<>(fragments.keySet())) {
            if (!tokens.contains(token) || reset.contains(token)) {
                transaction.remove(fragments.remove(token));
            }
        }
        reset.clear();
        QAPAppPageRecord top = getTopPageRecord();
        for (QAPAppPageRecord record : records) {
            Fragment fragment = fragments.get(record.getToken());
            if (record == top && fragment == null) {
                fragment = fragmentManager.getFragmentFactory().instantiate(activity.getClassLoader(), record.getPageClassName());
                fragment.setArguments(QAPStackInstance.newStartPageArguments(record));
                fragments.put(record.getToken(), fragment);
                transaction.add(containerId, fragment, record.getToken());
            } else if (fragment != null) {
                if (record == top) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
        if (callback != null) {
            callback.onStackChanged(records.size());
        }
    }

    private int indexOf(String token) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getToken() != null && records.get(i).getToken().equals(token)) {
                return i;
            }
        }
        return -1;
    }
}
