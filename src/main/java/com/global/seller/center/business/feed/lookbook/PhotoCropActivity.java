/*
 * Lets the user crop up to three photos, choose an aspect ratio for each and pick a core image,
 * then passes the cropped files to PhotoAddTagActivity. onCreate builds one UCropFragment per path
 * from the "k_photo_list" extra, each writing to "<index>.jpg" in the external cache dir. It also
 * wires thumbnails that switch the visible fragment and the ratio buttons. The next button works
 * in two phases, shared through the cropping flag: the first press covers the editor with an
 * overlay and turns thumbnail taps into core-image choice, and the second asks every fragment to
 * crop. Each onCropFinish stores its output by index, and once finishedCount equals the fragment
 * count the results and the core index are sent on and this screen finishes.
 */
package com.global.seller.center.business.feed.lookbook;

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

import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ucrop.UCrop;
import com.global.seller.center.middleware.ucrop.UCropFragment;
import com.global.seller.center.middleware.ucrop.UCropFragmentCallback;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.sc.lazada.R;
import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.io.File;
import java.util.ArrayList;

public class PhotoCropActivity extends AbsBaseActivity implements UCropFragmentCallback {

    static {
        // Lets vector drawables be inflated from resources through AppCompat. It is set once when
        // the class loads, before any layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String TAG = "PPPhotoCropActivity";

    public RelativeLayout rootLayout;
    public LinearLayout selectImageContainer;
    public LinearLayout squareRatioLayout;
    public LinearLayout portraitRatioLayout;
    public LinearLayout landscapeRatioLayout;
    public TextView nextButton;
    public FrameLayout fragmentContainer;
    public RelativeLayout bottomLayout;


    /**
     * Fragment that the ratio buttons act on; it starts as the first photo's fragment and changes
     * whenever a thumbnail is tapped while editing.
     */
    public UCropFragment currentFragment;

    public ArrayList<String> photoPaths;
    /**
     * One crop fragment per photo, in photo order, so a thumbnail's tag indexes straight into this
     * list.
     */
    public ArrayList<UCropFragment> cropFragments = new ArrayList<>();


    /**
     * Successful crops since the last crop request; it is compared with cropFragments.size() to
     * detect that every crop is done.
     */
    public int finishedCount = 0;

    /**
     * False while editing; true after the first next press, when thumbnail taps choose the core
     * image instead of switching photos.
     */
    public boolean cropping = false;

    /**
     * Stays -1 until a thumbnail is tapped in the selection phase, which is also what re-enables
     * the next button.
     */
    public int coreImageIndex = -1;

    /**
     * Filled by output index in onCropFinish; its length of three is the most photos that have a
     * slot.
     */
    public String[] croppedPaths = new String[3];


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarTranslucent();
        // Without a photo list the screen closes before the layout is set, so none of the view
        // fields are ever assigned.
        if (getIntent() == null || getIntent().getStringArrayListExtra("k_photo_list") == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_photo_crop);

        fragmentContainer = findViewById(R.id.fragment_container);
        rootLayout = findViewById(R.id.layout_root);
        selectImageContainer = findViewById(R.id.select_img_container);
        bottomLayout = findViewById(R.id.bottom_layout);
        squareRatioLayout = findViewById(R.id.ratio_a);
        portraitRatioLayout = findViewById(R.id.ratio_b);
        landscapeRatioLayout = findViewById(R.id.ratio_c);
        nextButton = findViewById(R.id.tv_next);
        setupListeners();

        // The crop area is square, with its height equal to the screen width, and the thumbnail
        // strip is a third of that: for example 1080 / 3 = 360 pixels tall.
        ViewGroup.LayoutParams params = fragmentContainer.getLayoutParams();
        params.height = DisplayMetricsUtil.getScreenWidth();

        fragmentContainer.setLayoutParams(params);

        params = selectImageContainer.getLayoutParams();
        params.height = DisplayMetricsUtil.getScreenWidth() / 3;

        selectImageContainer.setLayoutParams(params);

        photoPaths = getIntent().getStringArrayListExtra("k_photo_list");

        // Photo i gets thumbnail slot i and a crop fragment in container child size - 1 - i; with
        // three photos, photo 0 goes into child 2 and photo 2 into child 0.
        for (int i = 0; i < photoPaths.size(); i++) {
            RelativeLayout subLayout = (RelativeLayout) selectImageContainer.getChildAt(i);

            ImageView imageView = (ImageView) subLayout.getChildAt(0);
            imageView.setVisibility(View.VISIBLE);

            b.b(imageView, photoPaths.get(i), 1f);

            // The tag carries the photo index to the click listener, which uses it both for
            // cropFragments and for the reversed container position.
            subLayout.setTag(i);

            subLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In the selection phase a tap only records the core image and re-enables
                    // next, and the visible fragment stays as it was.
                    if (cropping) {
                        coreImageIndex = (Integer) view.getTag();
                        nextButton.setClickable(true);
                        nextButton.setTextColor(getResources().getColor(R.color.qn_248797));
                        return;
                    }
                    // Resets all three thumbnails and hides all three containers before dimming
                    // the tapped one and showing its container; this needs three children in each
                    // layout.
                    selectImageContainer.getChildAt(0).setAlpha(1);
                    selectImageContainer.getChildAt(1).setAlpha(1);
                    selectImageContainer.getChildAt(2).setAlpha(1);

                    view.setAlpha(0.6f);

                    fragmentContainer.getChildAt(0).setVisibility(View.GONE);
                    fragmentContainer.getChildAt(1).setVisibility(View.GONE);
                    fragmentContainer.getChildAt(2).setVisibility(View.GONE);

                    currentFragment = cropFragments.get((Integer) view.getTag());
                    // Fragment containers are stacked in reverse order of the photos
                    View currentFragmentView = fragmentContainer.getChildAt(photoPaths.size() - 1 - (Integer) view.getTag());
                    currentFragmentView.setVisibility(View.VISIBLE);

                    // Syncs the ratio buttons to the fragment's stored ratio: 1 is square, 1.5
                    // (3:2) is landscape, and anything else, such as 0.75 from 3:4, is shown as
                    // portrait.
                    if (currentFragment.getAspectRatio() == 1) {
                        squareRatioLayout.setSelected(true);
                        portraitRatioLayout.setSelected(false);
                        landscapeRatioLayout.setSelected(false);
                    } else if (currentFragment.getAspectRatio() == 1.5f) {
                        squareRatioLayout.setSelected(false);
                        portraitRatioLayout.setSelected(false);
                        landscapeRatioLayout.setSelected(true);
                    } else {
                        squareRatioLayout.setSelected(false);
                        portraitRatioLayout.setSelected(true);
                        landscapeRatioLayout.setSelected(false);
                    }
                }
            });

            UCrop.Options options = new UCrop.Options();
            options.setCompressionSettings(1, 0, 3);
            options.setHideBottomControls(true);
            options.setShowCropFrame(false);
            // onCropFinish parses i back from the "<i>.jpg" file name, so this naming and that
            // parser must change together. Every fragment starts at 1:1, which matches the square
            // button selected at the end of onCreate.
            UCrop uCrop = UCrop.of(Uri.fromFile(new File(photoPaths.get(i))),
                    Uri.fromFile(new File(getExternalCacheDir(), i + ".jpg")))
                    .withAspectRatio(1, 1)
                    .withOptions(options);

            final UCropFragment fragment = uCrop.getFragment(uCrop.getIntent(this).getExtras());
            fragment.setCallback(this);
            // Every fragment is added under the same tag "UCropFragment", so they are told apart
            // by list position, not by tag.
            getSupportFragmentManager().beginTransaction()
                    .add(fragmentContainer.getChildAt(photoPaths.size() - 1 - i).getId(), fragment, "UCropFragment")
                    .commitAllowingStateLoss();
            cropFragments.add(fragment);

        }

        // The first photo starts as current, matching the square button selected next; no
        // thumbnail is dimmed until one is tapped.
        currentFragment = cropFragments.get(0);
        squareRatioLayout.setSelected(true);

    }

    @Override
    public void loadingProgress(boolean showLoader) {
    }


    @Override
    public void onCropFinish(UCropFragment.Result result) {
        AppLogger.log(TAG, "result：" + result.resultData);
        if (result.resultCode == RESULT_OK) {
            AppLogger.log(TAG, "success：" + UCrop.getOutput(result.resultData).getPath());

            // Output files are named "<index>.jpg"; read the digit before the extension
            int index = Integer.parseInt(UCrop.getOutput(result.resultData).getPath()
                    .substring(UCrop.getOutput(result.resultData).getPath().length() - 5,
                            UCrop.getOutput(result.resultData).getPath().length() - 4));

            AppLogger.log(TAG, "index：" + index);

            croppedPaths[index] = UCrop.getOutput(result.resultData).getPath();

            finishedCount += 1;
        } else {
            AppLogger.log(TAG, "fail：" + UCrop.getError(result.resultData));
            hideProgress();
        }

        // Only when every fragment has reported success are the paths and the core index passed
        // on, and the screen then finishes so back navigation skips it.
        if (finishedCount == cropFragments.size()) {
            AppLogger.log(TAG, "all finish");
            hideProgress();

            Intent intent = new Intent(this, PhotoAddTagActivity.class);
            intent.putExtra("imgList", croppedPaths);
            intent.putExtra("coreImgIndex", coreImageIndex);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Called from onCreate after the views are looked up, because it sets listeners directly on
     * them.
     */
    public final void setupListeners() {
        squareRatioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each ratio button sets the current fragment's ratio as width by height and
                // selects only itself; 3:2 reads back as 1.5, which the thumbnail handler maps to
                // landscape.
                currentFragment.setAspectRatio(1f, 1f);
                squareRatioLayout.setSelected(true);
                portraitRatioLayout.setSelected(false);
                landscapeRatioLayout.setSelected(false);
            }
        });

        portraitRatioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment.setAspectRatio(3f, 4f);
                squareRatioLayout.setSelected(false);
                portraitRatioLayout.setSelected(true);
                landscapeRatioLayout.setSelected(false);
            }
        });

        landscapeRatioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFragment.setAspectRatio(3f, 2f);
                squareRatioLayout.setSelected(false);
                portraitRatioLayout.setSelected(false);
                landscapeRatioLayout.setSelected(true);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First press: leave editing and enter core-image selection, with all thumbnails
                // reset to full opacity.
                if (!cropping) {
                    cropping = true;
                    bottomLayout.setElevation(0);
                    selectImageContainer.getChildAt(0).setAlpha(1);
                    selectImageContainer.getChildAt(1).setAlpha(1);
                    selectImageContainer.getChildAt(2).setAlpha(1);

                    // Dim the screen with a touch-consuming overlay while the core image is chosen
                    View view1 = new View(PhotoCropActivity.this);
                    // params is rootLayout's own LayoutParams object, so setting match_parent here
                    // also applies to the root itself.
                    ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
                    view1.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    view1.setLayoutParams(params);
                    view1.setBackgroundColor(Color.parseColor("#b3000000"));
                    rootLayout.addView(view1);

                    // Next stays disabled until a thumbnail tap sets coreImageIndex.
                    nextButton.setClickable(false);
                    nextButton.setTextColor(getResources().getColor(R.color.qn_9B9B9B));
                    return;
                }
                // Second press: every fragment crops at once and each result comes back through
                // onCropFinish. The count is reset so that a retry after a failure starts fresh.
                showProgress();

                finishedCount = 0;
                for (int i = 0; i < cropFragments.size(); i++) {
                    cropFragments.get(i).cropAndSaveImage();
                }

            }
        });

    }
}
