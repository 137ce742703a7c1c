package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.Category;

import java.util.List;

/**
 * A titled block of up to two categories (recommended or recently used), each shown by its full
 * path. Tapping one selects it and hands it to the callback; the block hides when it has none.
 */
public class CategoryLayout extends LinearLayout {

    public interface Callback {
        void onCategoryClick(Category category);
    }

    private TextView titleView;
    private TextView firstView;
    private TextView secondView;
    private Callback callback;

    public CategoryLayout(Context context) {
        super(context);
    }

    public CategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tv_title);
        firstView = findViewById(R.id.tv_first);
        secondView = findViewById(R.id.tv_second);
        setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void bindData(List<Category> categories) {
        int count = categories == null ? 0 : categories.size();
        setVisibility(count == 0 ? GONE : VISIBLE);
        bindItem(firstView, count > 0 ? categories.get(0) : null);
        bindItem(secondView, count > 1 ? categories.get(1) : null);
    }

    private void bindItem(TextView view, Category category) {
        view.setVisibility(category == null ? GONE : VISIBLE);
        view.setSelected(false);
        if (category == null) {
            return;
        }
        view.setText(category.path2Label());
        view.setOnClickListener(v -> onItemClick(view, category));
    }

    private void onItemClick(View view, Category category) {
        resetViewStatus();
        view.setSelected(true);
        if (callback != null) {
            callback.onCategoryClick(category);
        }
    }

    public void resetViewStatus() {
        firstView.setSelected(false);
        secondView.setSelected(false);
    }
}
