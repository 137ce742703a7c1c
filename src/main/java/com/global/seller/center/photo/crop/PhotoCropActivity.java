/*
 * Crops up to three photos from the "k_photo_list" path list, each in its own UCropFragment, and
 * then hands the results to PhotoAddTagActivity. The fragments sit in a square container. Tapping
 * a thumbnail shows that photo's fragment and makes it currentFragment, which the ratio buttons
 * act on. The next button works in two stages. Its first tap sets isCropping and covers the screen
 * with a mask, after which a thumbnail tap only records coreImageIndex. Its second tap crops every
 * fragment, and onCropFinish collects the outputs into croppedPaths by index, counting successes
 * in finishedCount until all fragments have reported.
 */
package com.global.seller.center.photo.crop;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ucrop.UCropBuilder;
import com.global.seller.center.middleware.ucrop.UCropFragment;
import com.global.seller.center.middleware.ucrop.UCropFragmentCallback;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.photo.editor.R;
import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/photo/crop")
public class PhotoCropActivity extends AbsBaseActivity implements UCropFragmentCallback{
    static {
        // A static block runs when the class loads, before any of its layouts are inflated. This
        // call enables compat vector drawables for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String EXTRA_PHOTO_LIST = "k_photo_list";
    public static final String LOG_TAG = "PPPhotoCropActivity";
    public ArrayList<String> photoPaths;
    public FrameLayout fragmentContainer;
    public LinearLayout ratioSquareLayout;
    public LinearLayout ratioThreeFourLayout;
    public LinearLayout ratioThreeTwoLayout;
    public LinearLayout selectImageContainer;
    public RelativeLayout bottomLayout;
    public TextView nextButton;
    public UCropFragment currentFragment;
    public RelativeLayout rootLayout;
    public ArrayList<UCropFragment> fragments = new ArrayList<>();
    /**
     * Counts successful crop results since the last crop run started; the hand-off happens only
     * when it reaches fragments.size().
     */
    public int finishedCount = 0;
    public boolean isCropping = false;
    /**
     * Stays -1 unless a thumbnail is tapped while isCropping is true, and it is passed on as it
     * stands.
     */
    public int coreImageIndex = -1;
    /**
     * Fixed at three slots indexed by photo position, matching the three thumbnail and container
     * children the code addresses by index.
     */
    public String[] croppedPaths = new String[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        // Both the intent and its list are checked before any layout is inflated, so a missing
        // list simply closes the screen.
        if (getIntent() == null || getIntent().getStringArrayListExtra(EXTRA_PHOTO_LIST) == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_photo_crop);
        fragmentContainer = findViewById(R.id.fragment_container);
        rootLayout = findViewById(R.id.layout_root);
        selectImageContainer = findViewById(R.id.select_img_container);
        bottomLayout = findViewById(R.id.bottom_layout);
        ratioSquareLayout = findViewById(R.id.ratio_a);
        ratioThreeFourLayout = findViewById(R.id.ratio_b);
        ratioThreeTwoLayout = findViewById(R.id.ratio_c);
        nextButton = findViewById(R.id.tv_next);
        bindRatioListeners();
        // The crop area is a square as wide as the screen, and the thumbnail row is a third of
        // that, so on a 1080-pixel screen they are 1080 and 360 high.
        ViewGroup.LayoutParams layoutParams = fragmentContainer.getLayoutParams();
        layoutParams.height = DisplayMetricsUtil.getScreenWidth();
        fragmentContainer.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams lpSelectImg = selectImageContainer.getLayoutParams();
        lpSelectImg.height = DisplayMetricsUtil.getScreenWidth() / 3;
        selectImageContainer.setLayoutParams(lpSelectImg);
        photoPaths = getIntent().getStringArrayListExtra(EXTRA_PHOTO_LIST);
        // The loop expects selectImageContainer to have at least one child per photo; each
        // thumbnail keeps its photo index in its tag.
        for (int i = 0; i < photoPaths.size(); i++) {
            RelativeLayout layout = (RelativeLayout) selectImageContainer.getChildAt(i);
            ImageView imageView = (ImageView) layout.getChildAt(0);
            imageView.setVisibility(View.VISIBLE);
            b.b(imageView, photoPaths.get(i), 1.0f);
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a core image is being chosen, a tap only records the index and turns
                    // the next button back on; the visible fragment stays the same.
                    if (isCropping) {
                        coreImageIndex = (int) v.getTag();
                        nextButton.setClickable(true);
                        nextButton.setTextColor(getResources().getColor(R.color.qn_248797));
                    } else {
                        // In normal mode the tapped thumbnail is dimmed to 0.6 and the others go
                        // back to full opacity. All three containers are hidden, then the one for
                        // this photo is shown.
                        selectImageContainer.getChildAt(0).setAlpha(1);
                        selectImageContainer.getChildAt(1).setAlpha(1);
                        selectImageContainer.getChildAt(2).setAlpha(1);
                        v.setAlpha(0.6f);

                        fragmentContainer.getChildAt(0).setVisibility(View.GONE);
                        fragmentContainer.getChildAt(1).setVisibility(View.GONE);
                        fragmentContainer.getChildAt(2).setVisibility(View.GONE);
                        currentFragment = fragments.get((int) v.getTag());
                        // Containers are used in reverse order, so photo i lives in child
                        // size-1-i; with 3 photos, photo 0 is in child 2, and with 2 photos it is
                        // in child 1.
                        fragmentContainer.getChildAt(photoPaths.size() - 1 - (int) v.getTag()).setVisibility(View.VISIBLE);
                        // The highlight is rebuilt from the fragment's stored ratio: 1.0 selects
                        // square, 1.5 selects 3:2, and any other value selects 3:4.
                        if (currentFragment.getAspectRatio() == 1.0f) {
                            ratioSquareLayout.setSelected(true);
                            ratioThreeFourLayout.setSelected(false);
                            ratioThreeTwoLayout.setSelected(false);
                        } else if (currentFragment.getAspectRatio() == 1.5f) {
                            ratioSquareLayout.setSelected(false);
                            ratioThreeFourLayout.setSelected(false);
                            ratioThreeTwoLayout.setSelected(true);
                        } else {
                            ratioSquareLayout.setSelected(false);
                            ratioThreeFourLayout.setSelected(true);
                            ratioThreeTwoLayout.setSelected(false);
                        }
                    }
                }
            });

            // Each photo's crop is written to "<index>.jpg" in the external cache directory, and
            // onCropFinish relies on that name to find the slot. Every crop starts at 1:1,
            // matching the square button selected at the end of onCreate.
            UCropBuilder.Options options = new UCropBuilder.Options();
            options.setAllowedGestures(1, 0, 3);
            options.setHideBottomControls(true);
            options.setShowCropGrid(false);
            UCropBuilder uCropBuilder = UCropBuilder.of(Uri.fromFile(new File(photoPaths.get(i)))
                    , Uri.fromFile(new File(getExternalCacheDir(), i + ".jpg")))
                    .withAspectRatio(1.0f, 1.0f).withOptions(options);
            // The fragment is built from the builder's intent extras; registering this activity as
            // callback routes each crop result to onCropFinish.
            UCropFragment fragment = uCropBuilder.getFragment(uCropBuilder.getIntent(PhotoCropActivity.this).getExtras());
            fragment.setCallback(this);
            // commitAllowingStateLoss lets the transaction commit without throwing if the activity
            // state has already been saved.
            getSupportFragmentManager().beginTransaction().add(
                    fragmentContainer.getChildAt(photoPaths.size() - 1 - i).getId()
                    , fragment, "UCropFragment").commitAllowingStateLoss();
            // The list position equals the photo index, which the thumbnail tags and the cropped
            // file names rely on.
            fragments.add(fragment);
        }


        // The first photo starts as the one the ratio buttons act on.
        currentFragment = fragments.get(0);
        ratioSquareLayout.setSelected(true);
    }

    @Override
    public void onCropFinish(UCropFragment.CropResult result) {
        AppLogger.log(LOG_TAG, "result：" + result.data);
        switch (result.resultCode) {
            case RESULT_OK:
                AppLogger.log(LOG_TAG, "success：" + UCropBuilder.getOutput(result.data).getPath());
                // The output file is named "<index>.jpg"; read the index back from it
                int i = Integer.parseInt(UCropBuilder.getOutput(result.data).getPath()
                        .substring(UCropBuilder.getOutput(result.data).getPath().length() - 5, UCropBuilder.getOutput(result.data).getPath().length() - 4));
                // For a path ending in "/2.jpg" the substring is the single character before
                // ".jpg", giving 2; this only works for one-digit indexes, which the three slots
                // allow.
                AppLogger.log(LOG_TAG, "index：" + i);
                croppedPaths[i] = UCropBuilder.getOutput(result.data).getPath();
                finishedCount++;

                break;
            // A failed crop hides the progress but does not grow finishedCount, so this run never
            // reaches the hand-off. Pressing next again resets the count and crops every fragment
            // again.
            default:
                AppLogger.log(LOG_TAG, "fail：" + UCropBuilder.getError(result.data));
                hideProgress();
                break;
        }
        // With 3 photos the hand-off needs three successful callbacks; with fewer photos the
        // unused slots of croppedPaths stay null.
        if (finishedCount == fragments.size()) {
            AppLogger.log(LOG_TAG, "all finish");
            hideProgress();
            Intent cropIntent = new Intent(this, PhotoAddTagActivity.class);
            cropIntent.putExtra("imgList", croppedPaths);
            cropIntent.putExtra("coreImgIndex", coreImageIndex);
            startActivity(cropIntent);
            finish();
        }
    }


    /**
     * The fragment's own loading signal is ignored; progress is shown by the next button and
     * hidden in onCropFinish.
     */
    @Override
    public void loadingProgress(boolean showLoader) {
    }

    /**
     * Each ratio button applies its ratio only to currentFragment and moves the highlight to
     * itself; this must run after the views are found.
     */
    public final void bindRatioListeners() {
        ratioSquareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFragment.setAspectRatio(1, 1);
                ratioSquareLayout.setSelected(true);
                ratioThreeFourLayout.setSelected(false);
                ratioThreeTwoLayout.setSelected(false);
            }
        });

        ratioThreeFourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFragment.setAspectRatio(3, 4);
                ratioSquareLayout.setSelected(false);
                ratioThreeFourLayout.setSelected(true);
                ratioThreeTwoLayout.setSelected(false);
            }
        });

        ratioThreeTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFragment.setAspectRatio(3, 2);
                ratioSquareLayout.setSelected(false);
                ratioThreeFourLayout.setSelected(false);
                ratioThreeTwoLayout.setSelected(true);
            }
        });

        // The first tap starts core-image selection and the second tap starts cropping, with
        // isCropping telling the two apart.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCropping) {
                    isCropping = true;
                    // Elevation can draw a view above siblings added later, so it is cleared
                    // before the mask is added.
                    bottomLayout.setElevation(0);
                    selectImageContainer.getChildAt(0).setAlpha(1);
                    selectImageContainer.getChildAt(1).setAlpha(1);
                    selectImageContainer.getChildAt(2).setAlpha(1);
                    View tipMask = new View(PhotoCropActivity.this);
                    ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                    // Swallow touches so the content under the mask stays inactive
                    tipMask.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    // The mask covers the whole root layout.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    tipMask.setLayoutParams(layoutParams);
                    tipMask.setBackgroundColor(Color.parseColor("#b3000000"));
                    rootLayout.addView(tipMask);
                    // The button stays disabled and grey until a thumbnail tap records a core
                    // image and turns it back on.
                    nextButton.setClickable(false);
                    nextButton.setTextColor(getResources().getColor(R.color.qn_9B9B9B));

                } else {
                    // finishedCount is reset before every fragment is asked to crop, so a repeated
                    // run counts from zero; results arrive one by one through onCropFinish.
                    showProgress();
                    finishedCount = 0;
                    for (int i = 0; i < fragments.size(); i++) {
                        fragments.get(i).cropAndSaveImage();
                    }
                }
            }
        });
    }
}
