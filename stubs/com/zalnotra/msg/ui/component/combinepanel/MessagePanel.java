// Stand-in for the IM SDK chat page's combined input panel: its input part, whose translation is
// opened or closed, and the translation part above it (made on first need), which shows while
// translation is open.
package com.zalnotra.msg.ui.component.combinepanel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessagePanel extends LinearLayout {
    private final InputPanel inputPanel = new InputPanel();
    private TranslationPanel translationPanel;

    public MessagePanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public TranslationPanel getTranslationPanel() {
        inflateTranslationPanel();
        return translationPanel;
    }

    public void inflateTranslationPanel() {
        if (translationPanel == null) {
            translationPanel = new TranslationPanel(getContext());
            translationPanel.root.setVisibility(GONE);
            addView(translationPanel.root, 0);
        }
    }

    public class InputPanel {
        public boolean translationOpen;

        public void openTranslation() {
            translationOpen = true;
            getTranslationPanel().root.setVisibility(VISIBLE);
        }

        public void closeTranslation() {
            translationOpen = false;
            if (translationPanel != null) {
                translationPanel.root.setVisibility(GONE);
            }
        }
    }

    public static class TranslationPanel {
        private final TextView root;

        TranslationPanel(Context context) {
            root = new TextView(context);
            root.setText("Translation on");
        }

        public View getTranslationRootView() {
            return root;
        }
    }
}
