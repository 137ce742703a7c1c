package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.middleware.ui.view.DialogImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class LoginSpringBoardActivityTest {

    @Test
    public void aLostSessionAsksToLogInAgainAndOpensTheLoginHome() {
        ServiceLocator.getInstance().<ILoginService>getService(ILoginService.class).login(true);
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginSpringBoardActivity.class.getName(), prompt.getComponent().getClassName());

        Robolectric.buildActivity(LoginSpringBoardActivity.class, prompt).setup();
        DialogImp dialog = (DialogImp) ShadowDialog.getLatestDialog();
        dialog.getConfirmButton().performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SsuLoginHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
