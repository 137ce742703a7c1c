/*
 * Shows a bottom sheet describing an SSL failure and offers cancel and continue buttons. Callers
 * set the SSLError, the WebView version and both click listeners before the dialog is set up.
 * setupDialog inflates the layout, finds the views, wires the listeners and fills the text once
 * through fillContent, so setter calls made afterwards do not change a sheet already built. The
 * reason text carries the primary error, the URL and, for some WebView versions, an
 * outdated-WebView note. The certificate text lists subject, issuer and validity dates, and the
 * toggle view shows or hides it.
 */
package com.taobao.qianniu.qap.container.h5;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslCertificate;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.microsoft.clarity.vd0.d;
import com.microsoft.clarity.vd0.QAPLogger;
import com.sc.lazada.R;

public class SSLErrorDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * These three views stay null until setupDialog finds them, which is why onClick checks two of
     * them.
     */
    public TextView toggleView;
    public TextView reasonView;
    public TextView certificateView;

    /**
     * Both listeners are attached to the buttons inside setupDialog, so they must be set before it
     * runs. A null listener leaves its button with no click handler.
     */
    public View.OnClickListener cancelListener;
    public View.OnClickListener continueListener;
    public SSLError sslError;
    public String webViewVersion;
    public String TAG = "SSLErrorDialogFragment";

    /**
     * The pattern used for both certificate validity dates.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public SSLErrorDialogFragment(){
        // Marks the fragment non-cancelable. setupDialog also makes the dialog non-cancelable and
        // ignores outside touches, so back presses and outside taps do not dismiss the sheet.
        setCancelable(false);
    }

    @SuppressLint("SetTextI18n")
    public final void fillContent() {
        // The outdated-WebView note appears only for versions starting with "53" or "54".
        // It sets the text, and the lines below append after it.
        if (!TextUtils.isEmpty(webViewVersion) && (webViewVersion.startsWith("53") || webViewVersion.startsWith("54"))) {
            String errorTip1 = getContext().getString(R.string.ssl_error_webview_too_old, webViewVersion) + "\n";
            reasonView.setText(errorTip1);
        }
        // With no error or no certificate, the reason gets String.valueOf(sslError), which is the
        // text "null" when the error itself is null. The certificate section shows the
        // no-certificate string, and nothing more is filled.
        if (sslError == null || sslError.getCertificate() == null) {
            reasonView.append(String.valueOf(sslError));
            certificateView.setText(R.string.ssl_no_certificate);
            return;
        }
        try {
            // Example: primary error 1 selects the expired reason string, which is formatted into
            // ssl_error together with the number 1.
            int reason = sslError.getPrimaryError();
            String errorTip2 = getContext().getString(R.string.ssl_error
                    , getSslErrorReason(getContext(), reason)
                    , reason);
            reasonView.append(errorTip2);
            reasonView.append("\n" + getContext().getString(R.string.ssl_error_url, sslError.getUrl()));
            SslCertificate certificate = sslError.getCertificate();
            String crtIssueTo = getContext().getString(R.string.cer_issue_to);
            SslCertificate.DName issuedTo = certificate.getIssuedTo();
            // cer_dname_formate receives the common, organization and unit names in that order;
            // issuer details below use the same format.
            String crtIssueToDetail = getContext().getString(R.string.cer_dname_formate, issuedTo.getCName(), issuedTo.getOName(), issuedTo.getUName());
            SslCertificate.DName issuedBy = certificate.getIssuedBy();
            String crtIssueBy = getContext().getString(R.string.cer_issue_by);
            String crtIssueByDetail = getContext().getString(R.string.cer_dname_formate, issuedBy.getCName(), issuedBy.getOName(), issuedBy.getUName());
            String startTime = d.i(certificate.getValidNotBeforeDate(), DATE_FORMAT);
            String crtStartTime = getContext().getString(R.string.cer_start_time, startTime);
            String endTime = d.i(certificate.getValidNotAfterDate(), DATE_FORMAT);
            String crtEndTime = getContext().getString(R.string.cer_end_time, endTime);
            certificateView.setText(crtIssueTo + "\n"
                    + crtIssueToDetail + "\n"
                    + crtIssueBy + "\n"
                    + crtIssueByDetail + "\n"
                    + crtStartTime + "\n"
                    + crtEndTime + "\n");
        } catch (Exception e) {
            // Any failure while formatting replaces both texts with String.valueOf(sslError),
            // discarding the outdated-WebView note and anything already appended.
            QAPLogger.error(TAG, "fillCertificateContent failed()!", e);
            reasonView.setText(String.valueOf(sslError));
            certificateView.setText(String.valueOf(sslError));
        }
    }

    /**
     * Maps primary error codes 0 through 5 to their reason strings; any other value, such as 6 or
     * -1, keeps the unknown-reason string.
     */
    public final String getSslErrorReason(Context context, int reason) {
        int tipId = R.string.ssl_error_reason_999_unknown;
        switch (reason) {
            case 0:
                tipId = R.string.ssl_error_reason_0_not_yet_valid;
                break;
            case 1:
                tipId = R.string.ssl_error_reason_1_expired;
                break;
            case 2:
                tipId = R.string.ssl_error_reason_2_idmismatch;
                break;
            case 3:
                tipId = R.string.ssl_error_reason_3_untrusted;
                break;
            case 4:
                tipId = R.string.ssl_error_reason_4_date_invalid;
                break;
            case 5:
                tipId = R.string.ssl_error_reason_5_invalid;
                break;
            default:
                break;
        }
        return context.getString(tipId);
    }

    @Override
    public void onClick(View v) {
        if (certificateView != null && toggleView != null) {
            // isShown is also false when an ancestor is hidden. Showing the certificate switches
            // the label to the collapse string; hiding it switches the label to the expand string.
            boolean show = !certificateView.isShown();
            toggleView.setText(show ? R.string.ssl_error_dia_coll_certificate : R.string.ssl_error_dia_exp_certificate);
            certificateView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.frag_ssl_error_dialog, null);
        toggleView = (TextView) contentView.findViewById(R.id.tv_toggle_certificate);
        toggleView.setOnClickListener(this);
        reasonView = (TextView) contentView.findViewById(R.id.tv_reason);
        // LinkMovementMethod makes any links in the reason text respond to taps.
        reasonView.setMovementMethod(LinkMovementMethod.getInstance());
        certificateView = (TextView) contentView.findViewById(R.id.tv_certificate);
        // Must follow the three lookups above, because fillContent writes to reasonView and
        // certificateView.
        fillContent();

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(cancelListener);
        contentView.findViewById(R.id.btn_continue).setOnClickListener(continueListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
    }

    public String getWebViewVersion() {
        return webViewVersion;
    }

    public SSLError getSslError() {
        return sslError;
    }

    /**
     * Returns this so the version and error setters can be chained; the listener setters return
     * nothing.
     */
    public SSLErrorDialogFragment setWebViewVersion(String webViewVersion) {
        this.webViewVersion = webViewVersion;
        return this;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setContinueListener(View.OnClickListener continueListener) {
        this.continueListener = continueListener;
    }

    public SSLErrorDialogFragment setSslError(SSLError sslError) {
        this.sslError = sslError;
        return this;
    }
}
