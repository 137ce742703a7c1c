package com.microsoft.clarity.z3;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.androidimonkey.model.ElementModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Finds a page's views for the monkey tester: a view is known by its path of ids from the root
 * (its id's name, or its class name where it has none), its hint is its text or description, and a
 * page's elements are its visible clickable or editable views.
 */
public class ViewUtils {

    public static View getRootView(View decorView) {
        View content = decorView.findViewById(android.R.id.content);
        return content != null ? content : decorView;
    }

    public static String[] getViewIds(View view) {
        List<String> path = new ArrayList<>();
        Object current = view;
        while (current instanceof View) {
            View v = (View) current;
            if (v.getId() == android.R.id.content) {
                break;
            }
            path.add(idName(v));
            ViewParent parent = v.getParent();
            current = parent;
        }
        Collections.reverse(path);
        return path.toArray(new String[0]);
    }

    private static String idName(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return view.getClass().getSimpleName();
    }

    public static String[] idToViewPath(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String body = id.startsWith("[") && id.endsWith("]") ? id.substring(1, id.length() - 1) : id;
        return body.split(", ");
    }

    public static String getViewHint(View view) {
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() == null ? "" : view.getContentDescription().toString();
    }

    public static List<ElementModel> getElements(View root) {
        List<ElementModel> elements = new ArrayList<>();
        collect(root, elements);
        return elements;
    }

    private static void collect(View view, List<ElementModel> elements) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean editable = view instanceof EditText;
        if (editable || view.isClickable()) {
            ElementModel element = new ElementModel();
            element.setId(Arrays.toString(getViewIds(view)));
            element.setHint(getViewHint(view));
            element.setType(view.getClass().getSimpleName());
            element.setOperations(Collections.singletonList(editable ? "input" : "tap"));
            elements.add(element);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), elements);
            }
        }
    }
}
