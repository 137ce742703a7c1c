// Stand-in for the QUI title bar (com.taobao.qui): a back arrow (or the actions added on the left), a title and
// the actions added on the right;
// with global actions set, a "?" opens them in a GlobalActionSelectDialog (the help menu).
package com.taobao.qui.component.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.globalui.dialog.GlobalActionSelectDialog;
import com.global.seller.center.globalui.dialog.GlobalActionSelectDialogItemBean;
import com.microsoft.clarity.yd0.a;
import com.microsoft.clarity.yd0.TextAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoTitleBar extends LinearLayout {
    private static GlobalActionSelectDialogItemBean[] globalActions;

    private final ImageView back;
    private final LinearLayout leftActions;
    private final TextView title;
    private final LinearLayout actions;
    private final List<a> actionList = new ArrayList<>();
    private final Paint dividerPaint = new Paint();
    private Integer actionTextColor;

    public CoTitleBar(Context context) {
        this(context, null);
    }

    public CoTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        back = new ImageView(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(Color.DKGRAY);
        back.setPadding(24, 0, 24, 0);
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        leftActions = new LinearLayout(context);
        leftActions.addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(leftActions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setSingleLine();
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actions = new LinearLayout(context);
        addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (globalActions != null && globalActions.length > 0) {
            TextView help = new TextView(context);
            help.setText("?");
            help.setTextSize(18);
            help.setGravity(Gravity.CENTER);
            help.setPadding(24, 0, 24, 0);
            help.setOnClickListener(v -> {
                GlobalActionSelectDialog dialog = new GlobalActionSelectDialog(getContext());
                dialog.setItems(Arrays.asList(globalActions));
                dialog.show();
            });
            addView(help, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The items every title bar made afterwards offers behind its "more" icon. */
    public static void setGlobalActions(GlobalActionSelectDialogItemBean[] items) {
        globalActions = items;
    }

    public static GlobalActionSelectDialogItemBean[] getGlobalActions() {
        return globalActions;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    public void setBackActionListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setBackActionDrawable(Drawable drawable) {
        back.setImageDrawable(drawable);
        back.clearColorFilter();
    }

    /** The colour of the line under the bar; 0 draws none. */
    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** The text colour of the text actions, those on the bar and those added later. */
    public void setActionTextColor(int color) {
        actionTextColor = color;
        for (a action : actionList) {
            if (action instanceof TextAction || action instanceof com.microsoft.clarity.ef.d) {
                action.setColor(color);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerPaint.getColor() != 0) {
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }

    public void addRightAction(a action) {
        if (actionTextColor != null && (action instanceof TextAction || action instanceof com.microsoft.clarity.ef.d)) {
            action.setColor(actionTextColor);
        }
        if (!actionList.contains(action)) {
            actionList.add(action);
            actions.addView(action.b(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** An action on the left, in place of the back arrow. */
    public void addLeftAction(a action) {
        back.setVisibility(GONE);
        if (!actionList.contains(action)) {
            actionList.add(action);
            leftActions.addView(action.b(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void removeAction(a action) {
        if (actionList.remove(action)) {
            actions.removeView(action.d());
            leftActions.removeView(action.d());
        }
    }

    public boolean contains(a action) {
        return actionList.contains(action);
    }

    public void showAction(a action) {
        if (action.d() != null) {
            action.d().setVisibility(VISIBLE);
        }
    }

    public void hideAction(a action) {
        if (action.d() != null) {
            action.d().setVisibility(GONE);
        }
    }
}
