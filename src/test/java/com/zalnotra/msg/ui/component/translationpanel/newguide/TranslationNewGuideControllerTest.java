package com.zalnotra.msg.ui.component.translationpanel.newguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.taobao.message.chat.ChatActivity;
import com.zalnotra.msg.ui.component.translationpanel.dialog.TranslationAgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Chat translation: the first chat asks for the agreement; agreeing turns translation on in this and later chats, refusing keeps it off. */
@RunWith(RobolectricTestRunner.class)
public class TranslationNewGuideControllerTest {

    private ChatActivity openChat() {
        return Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionCode", "s-tr")).setup().get();
    }

    @Test
    public void agreeingTurnsTranslationOnForLaterChats() {
        ChatActivity chat = openChat();
        TranslationAgreementDialog agreement = (TranslationAgreementDialog) ShadowDialog.getLatestDialog();
        agreement.agreeButton.performClick();

        assertTrue(chat.messagePanel.getInputPanel().translationOpen);
        assertTrue(com.microsoft.clarity.wx.m.v(""));
        ChatActivity later = openChat();
        assertTrue(later.messagePanel.getInputPanel().translationOpen);
        assertEquals(View.VISIBLE, later.messagePanel.getTranslationPanel().getTranslationRootView().getVisibility());
    }

    @Test
    public void refusingKeepsTranslationOffAndAsksAgainNextTime() {
        ChatActivity chat = openChat();
        ((TranslationAgreementDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();

        assertFalse(chat.messagePanel.getInputPanel().translationOpen);
        assertFalse(com.microsoft.clarity.wx.m.v(""));
        openChat();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TranslationAgreementDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
