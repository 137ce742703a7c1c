/*
 * Checks whether the seller qualifies and then shows a success or an error fragment in the
 * container, or keeps a retryable state view on failure. handleIntent builds the presenter and
 * starts the check at once. The presenter answers through the IView callbacks. The two page
 * callbacks hide the state view, swap the fragment and report an outcome event. A check failure
 * shows a toast and switches the state view to its error state, and that state's action runs the
 * same check again.
 */
package com.global.seller.center.business.ads.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.seller.center.business.ads.data.model.resp.AutoQualify;
import com.global.seller.center.business.ads.databinding.AdsActivityWelcomeBinding;
import com.global.seller.center.business.ads.presenter.WelcomeActivityPresenter;
import com.global.seller.center.business.ads.view.fragment.AdsWelcomeErrorFragment;
import com.global.seller.center.business.ads.view.fragment.AdsWelcomeFragment;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.rl.TipHelper;

public class WelcomeActivity extends ViewBindingCompatActivity<AdsActivityWelcomeBinding>
    implements WelcomeActivityPresenter.IView {
  /**
   * Created in handleIntent and also read by the state view's retry listener, so that listener
   * depends on this field being set.
   */
  public WelcomeActivityPresenter presenter;


  /**
   * A new presenter is made for each intent handled, and the qualification check starts straight
   * away; no result is returned here.
   */
  @Override public void handleIntent(Intent intent, Bundle savedInstanceState) {
    super.handleIntent(intent, savedInstanceState);
    presenter = new WelcomeActivityPresenter(this);
    presenter.checkQualify();
  }

  @Override public String getUTPageName() {
    return "Page_Ads_Welcome";
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindContentView(AdsActivityWelcomeBinding.inflate(getLayoutInflater()));
    setStatusBarTranslucent(0);
    // The error state's action reruns the same check, so failures can be retried any number of
    // times without leaving the screen.
    binding.stateView.setOnStateClickListener(new StateView.OnStateClickListener() {
      @Override public void onStateActionClick(View actionView, int state) {
        presenter.checkQualify();
      }
    });
  }

  @Override public void showErrorPage(AutoQualify qualify) {
    // The state view is hidden first so it does not sit over the fragment that replaces the
    // container's content.
    binding.stateView.hide();
    showErrorFragment(qualify);
    UTTrackUtil.commitCustomEvent("Page_Ads_Welcome", "ads_permission_error");
  }

  @Override public void showSuccessPage(AutoQualify qualify) {
    binding.stateView.hide();
    showSuccessFragment(qualify);
    UTTrackUtil.commitCustomEvent("Page_Ads_Welcome", "ads_permission_success");
  }

  /**
   * The state view is left in its error state rather than hidden, which keeps the retry action on
   * screen.
   */
  @Override public void checkQualifyError(String msg) {
    TipHelper.showToast(this, msg);
    binding.stateView.showError();
  }

  /**
   * Both helpers replace whatever fragment is in the container, so switching between success and
   * error never stacks two fragments.
   */
  public final void showErrorFragment(AutoQualify qualify) {
    replaceFragment(com.sc.lazada.R.id.container, AdsWelcomeErrorFragment.newInstance(qualify));
  }

  public final void showSuccessFragment(AutoQualify qualify) {
    replaceFragment(com.sc.lazada.R.id.container, AdsWelcomeFragment.newInstance(qualify));
  }
}
