/*
 * Shows a settings screen for the reminder switch. onCreate builds a rounded card, four default
 * avatars and fixed texts, then labels the toggle from the locally stored switch. A toggle tap
 * shows loading and asks StrongReminderSettingActivityPresenter to save the opposite state, and
 * the presenter answers through turnSuccess or turnError. On success the reminder service is
 * started or stopped, a permission route may open and the screen closes; on failure a toast shows
 * the message and the screen stays.
 */
package com.global.seller.center.business.message.component.strongreminder;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.business.message.R;
import com.global.seller.center.globalui.base.view.StackAvatarLayout;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.CircleImageView;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

/**
 * Reachable through the "/strongreminder/setting" route; implements IView so the presenter can
 * report the save result back to this screen.
 */
@Route(path = "/strongreminder/setting")
public class StrongReminderSettingActivity extends AbsBaseActivity implements View.OnClickListener, StrongReminderSettingActivityPresenter.IView {

    /**
     * Created in onCreate with this activity as its view, before the toggle gets its listener, so
     * onClick can rely on it.
     */
    public StrongReminderSettingActivityPresenter presenter;

    /**
     * 是否开启Reminder
     */
    public boolean reminderEnabled;

    /**
     * Adds four identical placeholder avatars, each a square of DisplayMetricsUtil.dpToPx(36) on both sides. Any images
     * already in the layout are kept, so calling this again stacks four more.
     */
    public final void addAvatarViews(StackAvatarLayout layout) {
        //增加头像
        int imgSize = DisplayMetricsUtil.dpToPx(36);
        for (int i = 0; i < 4; i++) {
            CircleImageView imageView = new CircleImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.globalui_ic_default_avatar);
            StackAvatarLayout.LayoutParams layoutParams = new StackAvatarLayout.LayoutParams(imgSize, imgSize);
            layout.addView(imageView, layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both buttons only go back, so the stored switch keeps whatever value it had.
        if (viewId == R.id.close_btn || viewId == R.id.continue_btn) {
            //关闭页面，不作操作
            onBackPressed();
        } else if (viewId == R.id.turn_btn) {
            //修改开关状态
            showLazLoading();
            // Requests the inverse of the state read in onCreate, e.g. a stored switch that is on
            // sends false. reminderEnabled is not updated here, so a second tap before the answer
            // sends the same value again.
            presenter.saveReminderStatus(!reminderEnabled);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.message_activity_strong_reminder_setting);
        presenter = new StrongReminderSettingActivityPresenter(this);

        findViewById(R.id.close_btn).setOnClickListener(this);
        //设置背景样式
        GradientDrawable contentViewGd = new GradientDrawable();
        ColorStateList contentViewBg = ContextCompat.getColorStateList(this, R.color.message_ui_bg_reminder_simple_reminder);
        contentViewGd.setColor(contentViewBg);
        contentViewGd.setCornerRadius(DisplayMetricsUtil.dpToPx(6));
        View contentView = findViewById(R.id.content_view);
        contentView.setBackground(contentViewGd);
        StackAvatarLayout avatarLayout = findViewById(R.id.avatar_parent);
        addAvatarViews(avatarLayout);

        AppCompatTextView contentTv = findViewById(R.id.content_tv);
        contentTv.setText(R.string.message_ui_reminder_simple_content);

        AppCompatButton positiveBtn = findViewById(R.id.positive_btn);
        // These two buttons only show text; they are made unclickable and get no listener.
        positiveBtn.setClickable(false);
        positiveBtn.setText(R.string.message_ui_reminder_simple_positive);

        AppCompatButton negativeBtn = findViewById(R.id.negative_btn);
        negativeBtn.setClickable(false);
        negativeBtn.setText(R.string.message_ui_reminder_simple_negative);

        AppCompatButton turnBtn = findViewById(R.id.turn_btn);
        turnBtn.setOnClickListener(this);
        // Read once here; the label names the action the toggle will perform, so an open switch
        // shows the turn-off text.
        reminderEnabled = ReminderManager.isLocalSwitchOpen();
        int btnTextId = reminderEnabled ? R.string.message_ui_reminder_turn_off : R.string.message_ui_reminder_turn_on;
        turnBtn.setText(btnTextId);

        findViewById(R.id.continue_btn).setOnClickListener(this);
    }

    @Override
    public void turnError(String msg) {
        // Clears the loading shown in onClick; the screen stays open with reminderEnabled
        // unchanged, so a new tap retries the same change.
        hideLazLoading();
        ToastHelper.showToast(this, msg);
    }

    @Override
    public void turnSuccess(boolean enabled) {
        hideLazLoading();
        if (enabled) {
            // The service starts first; the permission check below runs only on API 23 and above,
            // where Settings.canDrawOverlays exists, so older devices never get the permission
            // route.
            ReminderManager.startReminderService(this);
            //转到权限引导页
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!Settings.canDrawOverlays(this) || !DisplayMetricsUtil.canStartActivityFromBackground(this))) {
                //没打开悬浮窗权限或后台弹出页面权限
                Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/strongreminder/permission")).start();
            }
        } else {
            ReminderManager.stopReminderService(this);
        }
        // Runs for both outcomes, so this screen closes even right after the permission route was
        // opened.
        onBackPressed();
    }
}
