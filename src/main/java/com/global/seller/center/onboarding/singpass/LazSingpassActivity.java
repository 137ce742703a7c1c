/*
 * Shows a bottom-anchored sheet where a seller picks how to verify: Singpass as an individual
 * ("1"), Singpass as a corporate ("0"), or manual entry ("-1"). Next turns the selected item's
 * type into one of two paths. Manual entry goes straight to the add-document page. A Singpass type
 * asks for confirmation in a dialog, then requests a config from the server, and that config
 * drives an AppAuth authorization request opened in a Custom Tab from a background thread. The
 * result comes back through onActivityResult, keyed on authRequestCode, and a successful
 * authorization code is forwarded to the add-document page. The sellerType field is shared state:
 * it is set from the launching intent, overwritten on each choice, and read again when the
 * authorization result arrives.
 */
package com.global.seller.center.onboarding.singpass;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.onboarding.R;
import com.global.seller.center.onboarding.OnboardingConstants;
import com.global.seller.center.router.api.INavigatorService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dialog.ConfirmDialog;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.browser.BrowserDenyList;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.browser.Browsers;
import net.openid.appauth.browser.VersionRange;
import net.openid.appauth.browser.VersionedBrowserMatcher;

import com.microsoft.clarity.util.DensityUtil;
import toast.ToastUtils;

import org.json.JSONObject;

import api.OnboardingApi;

import service.ServiceLocator;

import tracking.TrackUtils;

public class LazSingpassActivity extends AbsBaseActivity {

    public final String tag = LazSingpassActivity.class.getSimpleName();

    /**
     * Request code that onActivityResult matches to recognise the return from the authorization
     * tab; results carrying any other request code are only passed to super.
     */
    public final int authRequestCode = 999;
    /**
     * The three option rows in display order. selectMethod and getSelectedType iterate only this
     * list, so a row that is not added here can never be marked selected or read back.
     */
    public List<VerifyMethodItemView> verifyItems = new ArrayList<>();
    /**
     * One of "1", "0" or "-1", or null when the launching intent carried no type.
     */
    public String sellerType;

    @Override
    public String getUTSpm() {
        return OnboardingConstants.SPM;
    }

    /**
     * Also used as the prefix of every tracking event in this class, for example "Page_singpass" +
     * "_auth_start" gives "Page_singpass_auth_start".
     */
    @Override
    public String getUTPageName() {
        return "Page_singpass";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laz_singpass);

        // Removes the decor padding, sizes the window to full width and content height, and pins
        // it to the bottom, so the activity appears as a sheet rather than a full screen.
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            window.setGravity(Gravity.BOTTOM);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Must be read before initViews, because a preset type decides which Singpass option
            // stays enabled and which row is selected first.
            sellerType = intent.getStringExtra("sellerType");
        }
        initViews();
    }

    private void initViews() {
        // A 12 dp spacer height, shared by both separator views placed between the option rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(this, 12)
        );

        LinearLayout rlylVerifyList = findViewById(R.id.llyt_verify_list);
        // Clearing both the container and verifyItems keeps them in step; if only the container
        // were cleared, a repeat call would leave stale rows in the selection loop.
        rlylVerifyList.removeAllViews();
        verifyItems.clear();

        // Types: "1" individual, "0" corporate, "-1" manual entry
        VerifyMethodItemView individualView = new VerifyMethodItemView(this);
        individualView.setData(
                "1",
                getString(R.string.global_onboarding_singpass_individual),
                getString(R.string.global_onboarding_singpass_process3),
                R.drawable.onboarding_singpass_individual
        );

        // The lambda passes the row itself so that the handler can check the row's own enabled
        // flag; taps on a disabled row are ignored.
        individualView.setOnClickListener(v -> onIndividualClick(individualView, v));

        rlylVerifyList.addView(individualView);
        verifyItems.add(individualView);

        View viewIndividual = new View(this);
        viewIndividual.setLayoutParams(layoutParams);
        rlylVerifyList.addView(viewIndividual);

        VerifyMethodItemView corpView = new VerifyMethodItemView(this);
        corpView.setData(
                "0",
                getString(R.string.global_onboarding_singpass_corporate),
                getString(R.string.global_onboarding_singpass_process3),
                R.drawable.onboarding_singpass_corporate
        );
        corpView.setOnClickListener(v -> onCorporateClick(corpView, v));

        rlylVerifyList.addView(corpView);
        verifyItems.add(corpView);

        View viewMethod = new View(this);
        viewMethod.setLayoutParams(layoutParams);
        rlylVerifyList.addView(viewMethod);

        VerifyMethodItemView methodView = new VerifyMethodItemView(this);
        // Passing null as the image makes setData hide both the image and the tag, so the manual
        // option shows text only.
        methodView.setData(
                "-1",
                getString(R.string.global_onboarding_singpass_manual),
                getString(R.string.global_onboarding_singpass_process10),
                null
        );
        // The manual row has no enabled check and stays selectable whatever the preset type is.
        methodView.setOnClickListener(v -> onManualClick(methodView, v));

        rlylVerifyList.addView(methodView);
        verifyItems.add(methodView);

        // A preset seller type disables the other Singpass option
        if (!android.text.TextUtils.isEmpty(sellerType)) {
            // Any preset other than "1" or "0", including "-1", leaves both Singpass options
            // enabled.
            if ("1".equals(sellerType)) {
                corpView.setEnable(false);
            } else if ("0".equals(sellerType)) {
                individualView.setEnable(false);
            }
        }

        // Individual is selected by default unless it is disabled, so a preset of "0" starts with
        // corporate selected. Manual entry is never preselected, and this call also emits a switch
        // tracking event.
        if (individualView.getEnable()) {
            selectMethod(individualView);
        } else {
            selectMethod(corpView);
        }
        Button btnSingpassNext = findViewById(R.id.btn_singpass_next);
        btnSingpassNext.setOnClickListener(this::onNextClick);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::onCloseClick);
        setupAgreementText();

    }

    /**
     * Stores the choice in sellerType before branching, so that onActivityResult later forwards
     * the same type. Manual entry ("-1") skips the dialog and opens the add-document page with no
     * Singpass data. Both Singpass types need a confirm in the dialog before the config request is
     * sent.
     */
    public final void chooseSellerType(String sellerType) {
        TrackUtils.track(
            getUTPageName(),
            getUTPageName() + "_choose_" + SingpassUtils.toTrackName(sellerType)
        );

        this.sellerType = sellerType;
        if ("-1".equals(sellerType)) {
            navigateToAddDocument(null, null);
            return;
        }
        final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitle(getString(R.string.global_onboarding_singpass_retrieve));
        builder.setMessage(getString(R.string.global_onboarding_singpass_retrieve_data));
        builder.setPositiveButton(getString(R.string.global_onboarding_comfirm), (dialog, which) -> onConfirmClick(
            sellerType, dialog, which
        ));
        // Cancelling only dismisses the dialog. sellerType keeps the new value and the sheet stays
        // open.
        builder.setNegativeButton(getString(R.string.global_onboarding_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    private void onNextClick(View view) {
        String type = getSelectedType();
        // getSelectedType returns "" when no row is selected; this shows a prompt toast instead of
        // making a choice.
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast(
                    this.getBaseContext(),
                    this.getString(R.string.global_onboarding_singpass_check)
            );
            return;
        }

        chooseSellerType(type);
    }

    /**
     * The type arrives through the dialog's closure rather than from the field, and the dialog is
     * dismissed before the asynchronous config request starts.
     */
    public final void onConfirmClick(String type, DialogInterface dialog, int which) {
        dialog.dismiss();
        fetchSingpassConfig(type);
    }

    public final void onIndividualClick(VerifyMethodItemView view, View v) {
        if (view.getEnable()) {
            selectMethod(view);
        }
    }

    public final void onCorporateClick(VerifyMethodItemView view, View v) {
        if (view.getEnable()) {
            selectMethod(view);
        }
    }

    public final void onManualClick(VerifyMethodItemView view, View v) {
        selectMethod(view);
    }

    public final void onCloseClick(View view) {
        finish();
    }

    /**
     * Exactly one row in verifyItems ends up selected: the one that is the same object as view.
     * Every other row is deselected. The row's enabled flag is not checked here; the click
     * handlers do that.
     */
    public final void selectMethod(VerifyMethodItemView view) {
        TrackUtils.track(
                getUTPageName(),
                getUTPageName() + "_switch_" + SingpassUtils.toTrackName(view.getType())
        );
        for (VerifyMethodItemView item : verifyItems) {
            boolean isSelected = item == view;
            item.setSelected(isSelected);
        }
    }

    /**
     * Returns the type of the first selected row in display order, or "" when none is selected.
     */
    public final String getSelectedType() {
        for (VerifyMethodItemView item : verifyItems) {
            if (item.getSelected()) {
                return item.getType();
            }
        }
        return "";
    }


    /**
     * Requests the Singpass settings for the given type, sending the app's redirect URI. On
     * success, fastjson maps the data object to SingpassConfigBean. The bean is then stamped with
     * the seller type and the same redirect URI before the flow starts, because the redirect sent
     * to the server and the one used for authorization must match. A request error shows the
     * request-failed toast.
     */
    public final void fetchSingpassConfig(final String sellerType) {
        OnboardingApi.requestConfig(sellerType, "sellerapp://seller.example/rp/onboarding", new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String version, JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    SingpassConfigBean config = JSON.parseObject(data.toString(), SingpassConfigBean.class);
                    // Only a missing data object or a null parse result falls through to the
                    // data-error toast; a parsed bean with empty fields still starts the flow.
                    if (config != null) {
                        config.sellerType = sellerType;
                        // Overwrites any redirect URI the server returned;
                        // buildAuthorizationRequest parses this value as the callback URI.
                        config.redirectUri = "sellerapp://seller.example/rp/onboarding";
                        beginAuthFlow(config);
                        return;
                    }
                }
                ToastUtils.showToast(
                        LazSingpassActivity.this,
                        getString(R.string.global_onboarding_singpass_data_error)
                );
            }

            @Override
            public void onResponseError(String api, String errorCode, JSONObject response) {
                ToastUtils.showToast(
                        LazSingpassActivity.this,
                        getString(R.string.global_onboarding_singpass_request_failed)
                );
            }
        });
    }

    /**
     * Runs prepareAuthorization on a new single-thread executor. shutdown lets the submitted task
     * finish and then releases the thread, so each call gets its own short-lived thread and this
     * method returns at once.
     */
    public final void beginAuthFlow(SingpassConfigBean config) {
        TrackUtils.track(getUTPageName(), getUTPageName() + "_auth_start");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> prepareAuthorization(config));
        executor.shutdown();
    }

    /**
     * Builds the service configuration from the three endpoint fields through
     * AuthorizationServiceConfiguration.fromJson. Any exception here or in startAuthorization is
     * caught, and the data-error toast is posted to the UI thread, because this runs on the
     * executor thread.
     */
    public final void prepareAuthorization(SingpassConfigBean config) {
        try {
            JSONObject configJson = new JSONObject();
            configJson.put("issuer", config.issuer);
            configJson.put("authorizationEndpoint", config.authorizationEndpoint);
            configJson.put("tokenEndpoint", config.tokenEndpoint);
            AuthorizationServiceConfiguration serviceConfig =
                    AuthorizationServiceConfiguration.fromJson(configJson);
            startAuthorization(serviceConfig, config);
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> ToastUtils.showToast(
                    LazSingpassActivity.this,
                    getString(R.string.global_onboarding_singpass_data_error)
            ));
        }
    }

    public final void startAuthorization(
            AuthorizationServiceConfiguration serviceConfig,
            SingpassConfigBean config
    ) {
        AuthorizationRequest request = buildAuthorizationRequest(serviceConfig, config);

        // Keep Edge and Samsung Internet from handling the authorization page
        BrowserMatcher matcher = new BrowserDenyList(
                new VersionedBrowserMatcher(
                        "com.microsoft.emmx",
                        new HashSet<>(
                                Arrays.asList(
                                        "Ivy-Rk6ztai_IudfbyUrSHugzRqAtHWslFvHT0PTvLMsEKLUIgv7ZZbVxygWy_M5mOPpfjZrd3vOx3t-cA6fVQ=="
                                )
                        ),
                        true,
                        VersionRange.ANY_VERSION
                ),
                new VersionedBrowserMatcher(
                        "com.sec.android.app.sbrowser",
                        Browsers.SBrowser.SIGNATURE_SET,
                        true,
                        VersionRange.ANY_VERSION
                )
        );
        // The deny-list matcher makes the service's browser selection skip the listed packages.
        // Each matcher covers any version, and the true argument limits it to their Custom Tab
        // mode.
        AppAuthConfiguration appAuthConfiguration =
                new AppAuthConfiguration.Builder().setBrowserMatcher(matcher).build();

        Context appContext = getApplicationContext();
        // The service is built from the application context, used for this single launch, and
        // disposed right after launchCustomTab returns.
        AuthorizationService authService = new AuthorizationService(appContext, appAuthConfiguration);

        launchCustomTab(authService, request);
        authService.dispose();
    }

    /**
     * Builds a Custom Tab with light and dark colours from SingpassUtils, the page title shown,
     * and slide/fade enter and exit animations. It then wraps the tab with
     * getAuthorizationRequestIntent, so the outcome returns to onActivityResult under
     * authRequestCode. Any exception, such as AppAuth finding no usable browser, shows the
     * no-browser toast on the UI thread.
     */
    public final void launchCustomTab(AuthorizationService authService, AuthorizationRequest request) {
        try {
            CustomTabsIntent intent = authService.getCustomTabManager()
                    .createTabBuilder(request.toUri())
                    .setColorSchemeParams(
                            CustomTabsIntent.COLOR_SCHEME_DARK,
                            SingpassUtils.colorDark(this)
                    )
                    .setColorSchemeParams(
                            CustomTabsIntent.COLOR_SCHEME_LIGHT,
                            SingpassUtils.colorLight(this)
                    )
                    .setShowTitle(true)
                    .setStartAnimations(
                            getApplicationContext(),
                            android.R.anim.slide_in_left,
                            android.R.anim.fade_out
                    )
                    .setExitAnimations(
                            getApplicationContext(),
                            android.R.anim.fade_in,
                            android.R.anim.slide_out_right
                    )
                    .build();
            Intent customTabIntent = authService.getAuthorizationRequestIntent(request, intent);
            // A null intent launches nothing and shows no message.
            if (customTabIntent != null) {
                startActivityForResult(customTabIntent, authRequestCode);
            }
        } catch (Exception e) {
            runOnUiThread(this::showNoBrowserToast);
        }
    }

    public final void showNoBrowserToast() {
        Toast.makeText(this, "No suitable web browser found!", Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds a code-flow request for the client id and redirect URI. Individual ("1") sends the
     * configured scope, purpose_id and the server's PKCE values, with no state or nonce. Every
     * other type sends no scope and no PKCE, and passes the server state plus purpose and
     * attributes as extra parameters. For example, sellerType "0" with state "s1" yields a request
     * carrying state=s1, purpose and attributes, but no code_challenge.
     */
    public final AuthorizationRequest buildAuthorizationRequest(
            AuthorizationServiceConfiguration serviceConfig,
            SingpassConfigBean config
    ) {
        AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(
                serviceConfig,
                config.clientId,
                "code",
                Uri.parse(config.redirectUri)
        );

        Map<String, String> additionalParams = new HashMap<>();
        if ("1".equals(config.sellerType)) {
            builder.setScope(config.scope);
            builder.setNonce(null);
            builder.setState(null);
            additionalParams.put("purpose_id", config.purposeId);

            // The server-supplied challenge is passed as both verifier and challenge
            String codeVerifier = config.codeChallenge;
            builder.setCodeVerifier(
                    config.codeChallenge,
                    codeVerifier,
                    config.codeChallengeMethod
            );
        } else {
            // Null scope and nonce, and all-null PKCE arguments, leave those parameters out of the
            // request entirely.
            builder.setScope(null);
            builder.setNonce(null);
            builder.setState(config.state);
            additionalParams.put("purpose", config.purpose);
            additionalParams.put("attributes", config.attributes);
            builder.setCodeVerifier(null, null, null);
        }

        if (!additionalParams.isEmpty()) {
            builder.setAdditionalParameters(additionalParams);
        }

        return builder.build();
    }

    /**
     * Acts only on RESULT_OK with authRequestCode and a non-null intent, so a cancelled tab does
     * nothing. An AuthorizationException takes precedence over the response. Otherwise a non-empty
     * authorization code is forwarded with the stored sellerType. Any other case is tracked and
     * shown as an authentication failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == authRequestCode && data != null) {
            AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
            AuthorizationException error = AuthorizationException.fromIntent(data);

            if (error != null) {
                TrackUtils.track(getUTPageName(), getUTPageName() + "_auth_fail");
                // The failure toast appends the exception message inside full-width parentheses.
                ToastUtils.showToast(
                        this.getBaseContext(),
                        this.getString(R.string.global_onboarding_singpass_auth_fail) + "（" + error.getMessage() + "）"
                );
                error.toJsonString();
                return;
            }
            if (response != null && !TextUtils.isEmpty(response.authorizationCode)) {
                // finish() inside navigateToAddDocument only schedules closing, so the success
                // tracking call after it still runs.
                navigateToAddDocument(sellerType, response.authorizationCode);
                TrackUtils.track(getUTPageName(), getUTPageName() + "_auth_succ");
                return;
            }
            TrackUtils.track(getUTPageName(), getUTPageName() + "_auth_fail");
            ToastUtils.showToast(
                    this.getBaseContext(),
                    this.getString(R.string.global_onboarding_singpass_auth_fail)
            );
        }
    }

    /**
     * An empty type or code marks the page as manual and sends no Singpass data. Only when both
     * are present are sellerType, singpassCode and isManual=false passed. For example, the manual
     * choice calls this with (null, null) and sends only isManual=true. In both cases this sheet
     * finishes after navigating.
     */
    public final void navigateToAddDocument(String type, String code) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(code)) {
            bundle.putBoolean("isManual", true);
        } else {
            bundle.putString("sellerType", type);
            bundle.putString("singpassCode", code);
            bundle.putBoolean("isManual", false);
        }
        ServiceLocator.getInstance()
                .getService(INavigatorService.class)
                .navigate(this, "sellerapp://seller.example/onboarding/addDocument?type=idbank", bundle);
        finish();
    }

    /**
     * Renders the agreement HTML with links. LinkMovementMethod is what routes taps on the text to
     * its clickable spans, both before and after the spans are replaced.
     */
    public final void setupAgreementText() {
        TextView agreementText = findViewById(R.id.tv_agreement);
        agreementText.setText(
                Html.fromHtml("<p>By clicking \"Submit\", I confirm I have read, understood and agreed to the terms and conditions of <a href=\"https://render.alipay.com/p/c/17y103fir0ao\">Alipay MS Terms and Conditions</a>, <a href=\"https://global.alipay.com/docs/ac/Platform/privacy\">Alipay Privacy Policy for Merchant Services</a> and <a href=\"https://university.seller.example/course/learn?spm=a1zawe.lmonboardingportal.0.6.1e9b4edfRxEldi&amp;id=7821&amp;type=article&amp;login=skip\">Alipay Merchant Acquisition Services Agreement</a>.</p>")
        );
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setVisibility(View.VISIBLE);
        CharSequence text = agreementText.getText();
        // Replace the plain URL spans with spans that open through the in-app navigator
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) agreementText.getText();
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            // The copy keeps the characters, but clearSpans drops every span, including the
            // formatting from Html, so only the new clickable spans remain. Their ranges are read
            // from the original spannable, which has the same text.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();

            for (final URLSpan url : urls) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Each span captures its own url from the loop, so each link opens its own
                        // address through the navigator using the widget's context.
                        ServiceLocator.getInstance()
                                .getService(INavigatorService.class)
                                .navigate(widget.getContext(), url.getURL());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Applied every time the span is drawn, so links keep this blue and never
                        // show an underline.
                        ds.setColor(Color.parseColor("#3F70F4"));
                        ds.setUnderlineText(false);
                    }
                };
                style.setSpan(clickableSpan,
                        spannable.getSpanStart(url),
                        spannable.getSpanEnd(url),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            agreementText.setText(style);
        }
    }

    /**
     * Starts the authorization flow on the given activity with a config that has already been
     * fetched, skipping the confirm dialog and the config request.
     */
    public static void startFlow(LazSingpassActivity activity, SingpassConfigBean config) {
        activity.beginAuthFlow(config);
    }

}
