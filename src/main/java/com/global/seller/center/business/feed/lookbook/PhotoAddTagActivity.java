/*
 * Displays the first image of a list full-width and sizes a tag layout over it to match that
 * image's proportions. onCreate reads the image paths and a core-image index from the launching
 * intent, and closes the screen when no paths arrive. It then starts an asynchronous Phenix load
 * of the first path. The square image container is sized at once, while the tag layout is resized
 * only after the load succeeds and a later layout pass runs.
 */
package com.global.seller.center.business.feed.lookbook;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.global.seller.center.business.feed.lookbook.view.PictureTagLayout;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class PhotoAddTagActivity extends AbsBaseActivity {


    /**
     * Paths from the "imgList" extra; only the entry at index 0 is loaded and shown.
     */
    public String[] imagePaths;

    /**
     * Final decoded image, kept in a field so the posted resize can read its intrinsic size after
     * the load callback has returned.
     */
    public Drawable tagDrawable;

    /**
     * Index from the "coreImgIndex" extra, which defaults to 1 when the extra is missing.
     */
    public int coreImageIndex;

    public RelativeLayout imageContainer;

    public ImageView tagImageView;

    public PictureTagLayout tagLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_photo_add_tag);
        imagePaths = getIntent().getStringArrayExtra("imgList");
        coreImageIndex = getIntent().getIntExtra("coreImgIndex", 1);

        // With no image list there is nothing to show, so the screen closes before any view
        // lookup, and the return stops onCreate from indexing into the null array.
        if (imagePaths == null) {
            finish();
            return;
        }

        imageContainer = findViewById(R.id.img_container);
        tagImageView = findViewById(R.id.tag_img);
        tagLayout = findViewById(R.id.tag_layout);

        // The load is asynchronous, so the listener can run after onCreate has returned and the
        // container sizing below has already been applied.
        Phenix.instance().load(imagePaths[0])
                .succListener(new IPhenixListener<SuccPhenixEvent>() {
                    @Override
                    public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                        // Empty and intermediate results are skipped but still reported as
                        // handled, so only the final drawable updates the views.
                        if (succPhenixEvent.getDrawable() == null || succPhenixEvent.isIntermediate()) {
                            return true;
                        }
                        tagDrawable = succPhenixEvent.getDrawable();
                        tagImageView.setImageDrawable(tagDrawable);

                        // Fit the tag layout to the image's aspect ratio once it has been laid out
                        tagLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                // Example: DisplayMetricsUtil.getScreenWidth() = 1080 and a 1200x800 image give height 1080 *
                                // 800 / 1200 = 720. Square images match neither branch and keep
                                // their current size.
                                if (tagDrawable.getIntrinsicWidth() > tagDrawable.getIntrinsicHeight()) {
                                    ViewGroup.LayoutParams params = tagLayout.getLayoutParams();
                                    params.height = (int) (DisplayMetricsUtil.getScreenWidth() * (tagDrawable.getIntrinsicHeight() / (float) tagDrawable.getIntrinsicWidth()));
                                    tagLayout.setLayoutParams(params);
                                } else if (tagDrawable.getIntrinsicWidth() < tagDrawable.getIntrinsicHeight()) {
                                    ViewGroup.LayoutParams params = tagLayout.getLayoutParams();
                                    params.width = (int) (DisplayMetricsUtil.getScreenWidth() * (tagDrawable.getIntrinsicWidth() / (float) tagDrawable.getIntrinsicHeight()));
                                    tagLayout.setLayoutParams(params);
                                }
                            }
                        });
                        return true;
                    }
                }).fetch();

        // The container is made square, as tall as the screen is wide, so a landscape image's
        // computed height and a portrait image's computed width both fit inside it.
        ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
        params.height = DisplayMetricsUtil.getScreenWidth();
        imageContainer.setLayoutParams(params);
    }
}
