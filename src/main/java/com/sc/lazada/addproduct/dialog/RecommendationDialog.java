/*
 * Shows a product image beside a copy with its background removed and lets the user apply the new
 * image. onCreate creates a view model scoped to the dialog and binds the views. It registers
 * observers before asking for background removal, so the result event is caught. Both images load
 * only once their views have a size. When the result image succeeds, the use button is enabled,
 * and tapping it asks the view model to update the image. A true update result hands the advisor
 * to the listener and dismisses the sheet. onStop drops pending pre-draw listeners and cancels
 * image requests.
 */
package com.sc.lazada.addproduct.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.view.OneShotPreDrawListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.seller.center.globalui.base.CommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.globalui.dialog.ViewBindingBottomSheetDialog;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.advisor.uttrack.AdvisorUTTrackHelper;
import com.sc.lazada.addproduct.data.model.ProductAdvisor;
import com.sc.lazada.addproduct.data.model.RemoveBackgroundEvent;
import com.sc.lazada.addproduct.databinding.AddProductDialogAdvisorRecommendationBinding;
import com.sc.lazada.addproduct.mvvm.RecommendationDialogViewModel;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class RecommendationDialog extends ViewBindingBottomSheetDialog<AddProductDialogAdvisorRecommendationBinding> {

  /**
   * Receives the advisor after the update succeeds, just before the dialog dismisses.
   */
  public interface OnUseRecommendationListener {
    void onUsedRecommendation(ProductAdvisor advisor);
  }

  /**
   * Null until onCreate assigns it.
   */
  public RecommendationDialogViewModel viewModel;
  public final boolean showAdvisor;
  public final OnUseRecommendationListener listener;
  public final ProductAdvisor advisor;
  /**
   * These four fields keep pending work so onStop can remove or cancel it.
   */
  public OneShotPreDrawListener preDrawListener;
  public OneShotPreDrawListener backgroundPreDrawListener;
  public PhenixTicket imageTicket;
  public PhenixTicket backgroundTicket;
  public RecommendationDialog(@NonNull Context context, boolean showAdvisor, ProductAdvisor advisor, OnUseRecommendationListener listener) {
    super(context);
    this.showAdvisor = showAdvisor;
    this.advisor = advisor;
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog itself is the ViewModelStoreOwner, so the model is tied to this dialog rather
    // than an activity.
    viewModel = new ViewModelProvider(this).get(RecommendationDialogViewModel.class);
    setBinding(AddProductDialogAdvisorRecommendationBinding.inflate(getLayoutInflater()));
    binding.closeBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    binding.useBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AdvisorUTTrackHelper.submitUpdateImage(showAdvisor, "recommend_white");
        // The button becomes clickable through the result image's success listener, which passes
        // enableButton true.
        viewModel.updateWhiteImage(advisor);
      }
    });
    // Observers are attached before removeBackground is called, so its result reaches
    // loadBackgroundImage.
    observeViewModel();
    loadPreviewImage();
    viewModel.removeBackground(advisor);
  }

  @Override
  public void onStart() {
    super.onStart();
    AdvisorUTTrackHelper.exposeImageRecommendationDialog(showAdvisor);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Each of these may still be null, for example when no background result ever arrived, hence
    // the checks.
    if (preDrawListener != null) {
      preDrawListener.removeListener();
    }
    if (backgroundPreDrawListener != null) {
      backgroundPreDrawListener.removeListener();
    }
    // Cancelling stops image callbacks from touching the views after the dialog stops.
    if (imageTicket != null) {
      imageTicket.cancel();
    }
    if (backgroundTicket != null) {
      backgroundTicket.cancel();
    }
  }

  /**
   * Loads the URL returned by c_2.a for the given width and height, and returns the ticket so the
   * caller can cancel it. On failure it hides the progress bar and shows the error drawable. On
   * success it shows the image and enables the use button only when enableButton is true.
   */
  public final PhenixTicket loadImage(String url, final ImageView imageView, final ProgressBar progressBar, int width, int height, boolean enableButton) {
    String fixedUrl = com.taobao.tao.util.c_2.a(url, width, height, null);
    return Phenix.instance()
        .load(fixedUrl)
        .failListener(new IPhenixListener<FailPhenixEvent>() {
          @Override
          public boolean onHappen(FailPhenixEvent failPhenixEvent) {
            progressBar.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_default_error);
            return true;
          }
        })
        .succListener(new IPhenixListener<SuccPhenixEvent>() {
          @Override
          public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
            // The preview passes false, so only the processed result can enable applying it.
            if (enableButton) binding.useBtn.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            imageView.setImageDrawable(succPhenixEvent.getDrawable());
            return true;
          }
        })
        .fetch();
  }

  public final void loadPreviewImage() {
    final ImageView imageView = binding.sourceImg;
    // Runs once before the next draw, when the view has been laid out, so getWidth and getHeight
    // give the real size.
    preDrawListener = OneShotPreDrawListener.add(imageView, new Runnable() {
      @Override
      public void run() {
        imageTicket = loadImage(advisor.image, imageView, binding.sourceProgressBar, imageView.getWidth(), imageView.getHeight(), false);
      }
    });
  }

  public final void loadBackgroundImage(RemoveBackgroundEvent removeBackgroundEvent) {
    final ImageView imageView = binding.resultImg;
    final int width = imageView.getWidth(), height = imageView.getHeight();
    // A view still at 0x0 defers loading until its pre-draw, while a measured 300x300 view loads
    // at once.
    if (width > 0 && height > 0) {
      backgroundTicket = loadImage(removeBackgroundEvent.imageUrl, imageView, binding.resultProgressBar, width, height, true);
    } else {
      // Not measured yet: wait for the first draw to know the target size
      backgroundPreDrawListener = OneShotPreDrawListener.add(imageView, new Runnable() {
        @Override
        public void run() {
          backgroundTicket = loadImage(removeBackgroundEvent.imageUrl, imageView, binding.resultProgressBar, imageView.getWidth(), imageView.getHeight(), true);
        }
      });
    }
  }

  public final void observeViewModel() {
    // The dialog is the lifecycle owner, so these observers stop when its lifecycle ends.
    viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
    viewModel.commonInfoLiveData().observe(this, new CommonInfoObserver(getContext()));
    viewModel.getBackgroundEvent().observe(this, new Observer<RemoveBackgroundEvent>() {
      @Override
      public void onChanged(RemoveBackgroundEvent removeBackgroundEvent) {
        loadBackgroundImage(removeBackgroundEvent);
      }
    });
    viewModel.getUpdateSuccess().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean success) {
        // A false result leaves the dialog open for another try.
        if (success) {
          listener.onUsedRecommendation(advisor);
          dismiss();
        }
      }
    });
  }
}
