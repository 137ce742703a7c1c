package com.global.seller.center.globalui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.dialog.GlobalActionSelectDialog;
import com.global.seller.center.globalui.dialog.GlobalActionSelectDialogItemBean;
import com.global.seller.center.globalui.dialog.TextInputDialog;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.oblaren.sellercenter.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    public static class Screen extends AbsBaseActivity {
        TitleBar titleBar;
        MultipleStatusView statusView;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleBar(this);
            statusView = new MultipleStatusView(this);
            statusView.addView(new TextView(this));
            root.addView(titleBar);
            root.addView(statusView);
            setContentView(root);
        }

        @Override
        public boolean needLogin() {
            return false;
        }
    }

    @Test
    public void aScreenShowsItsTitleActionsStatesAndLoading() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<String> clicks = new ArrayList<>();

        screen.titleBar.setTitle("Orders");
        com.microsoft.clarity.ef.d save = new com.microsoft.clarity.ef.d("Save", v -> clicks.add("save"));
        screen.titleBar.addRightAction(save);
        save.d().performClick();
        assertEquals(List.of("save"), clicks);
        screen.titleBar.removeAction(save);
        assertFalse(screen.titleBar.contains(save));

        screen.statusView.setOnRetryClickListener(v -> clicks.add("retry"));
        screen.statusView.showError("Network error");
        assertEquals(View.GONE, screen.statusView.getChildAt(0).getVisibility());
        screen.statusView.messageView.performClick();
        assertEquals(List.of("save", "retry"), clicks);
        screen.statusView.showContent();
        assertEquals(View.VISIBLE, screen.statusView.getChildAt(0).getVisibility());

        screen.showLoading();
        assertTrue(screen.isShowLoading());
        screen.hideLoading();
        assertFalse(screen.isShowLoading());
    }

    @Test
    public void theHelpMenuOfEveryTitleBarRunsTheChosenGlobalAction() {
        List<String> runs = new ArrayList<>();
        com.taobao.qui.component.titlebar.CoTitleBar.setGlobalActions(new GlobalActionSelectDialogItemBean[]{
                new GlobalActionSelectDialogItemBean(0, "Feedback", 0, () -> runs.add("feedback"))});
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        View help = screen.titleBar.getChildAt(screen.titleBar.getChildCount() - 1);

        help.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GlobalActionSelectDialog dialog = (GlobalActionSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.item_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();

        assertEquals(List.of("feedback"), runs);
        assertFalse(dialog.isShowing());
        com.taobao.qui.component.titlebar.CoTitleBar.setGlobalActions(null);
    }

    @Test
    public void theTextInputDialogChecksWhatIsEntered() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        new TextInputDialog.Builder(screen)
                .setTitle("Daily budget")
                .setText("5")
                .setErrorChecker((dialog, input) -> {
                    boolean ok = input.length() > 1;
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(ok);
                    return ok ? null : "Too low";
                })
                .setPositiveButton("Confirm", (dialog, which) -> confirmed.add(((TextInputDialog) dialog).getInputText().toString()))
                .show();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();

        dialog.dialogHelper.inputView.setText("50");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("50"), confirmed);
    }
}
