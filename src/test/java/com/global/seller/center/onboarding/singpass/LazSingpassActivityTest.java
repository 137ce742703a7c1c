package com.global.seller.center.onboarding.singpass;

import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.reply;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.sentParams;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.global.seller.center.onboarding.R;

import mtopsdk.mtop.intf.MtopReplies;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The national digital-ID verification: the service's settings come from the server, its sign-in code goes to the documents step. */
@RunWith(RobolectricTestRunner.class)
public class LazSingpassActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void anIndividualVerifiesWithTheServiceAndGoesOnWithItsCode() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.onboard.singpass.config", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{"
                + "\"issuer\":\"https://id.example\",\"authorizationEndpoint\":\"https://id.example/auth\",\"tokenEndpoint\":\"https://id.example/token\","
                + "\"clientId\":\"seller-app\",\"scope\":\"openid\",\"purposeId\":\"p1\",\"codeChallenge\":\"abcdefghijklmnopqrstuvwxyz0123456789ABCDEFG\","
                + "\"codeChallengeMethod\":\"S256\"}}}");
        LazSingpassActivity screen = Robolectric.buildActivity(LazSingpassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LazSingpassActivity.class)).setup().get();
        assertEquals("1", screen.getSelectedType());

        screen.findViewById(R.id.btn_singpass_next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the settings arrive off the main thread; with no browser here the sign-in page can't open
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No suitable web browser found!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", sentParams("mtop.oblaren.merchant.onboard.singpass.config").getString("sellerType"));

        // the service's sign-in page answers with a code
        SingpassConfigBean config = new SingpassConfigBean();
        config.clientId = "seller-app";
        config.sellerType = "1";
        config.scope = "openid";
        config.purposeId = "p1";
        config.codeChallenge = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFG";
        config.codeChallengeMethod = "S256";
        config.redirectUri = "sellerapp://seller.example/rp/onboarding";
        AuthorizationRequest request = screen.buildAuthorizationRequest(new AuthorizationServiceConfiguration(
                android.net.Uri.parse("https://id.example/auth"), android.net.Uri.parse("https://id.example/token")), config);
        Intent signedIn = new AuthorizationResponse.Builder(request).setAuthorizationCode("code-7").build().toIntent();
        screen.onActivityResult(screen.authRequestCode, Activity.RESULT_OK, signedIn);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("/onboarding/addDocument", next.getData().getPath());
        assertEquals("code-7", next.getStringExtra("singpassCode"));
        assertEquals("1", next.getStringExtra("sellerType"));
    }
}
