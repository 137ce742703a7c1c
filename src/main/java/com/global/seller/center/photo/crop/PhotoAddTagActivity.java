/*
 * Shows the first image from the incoming "imgList" on a square area as wide as the screen, then
 * fits the tag layout to that image's shape. The container height is set at the end of onCreate,
 * before the image arrives, while Phenix loads the image in the background. When the final
 * drawable arrives, the success listener puts it in the image view. It then posts a resize of the
 * tag layout, so the layout takes the image's aspect ratio with its long side equal to the screen
 * width.
 */
package com.global.seller.center.photo.crop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.photo.crop.view.PictureTagLayout;
import com.global.seller.center.photo.editor.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class PhotoAddTagActivity extends AbsBaseActivity {

    //已选择的图片
    public String[] imageList;
    //核心图
    public int coreImageIndex;
    public ImageView tagImageView;
    public PictureTagLayout tagLayout;
    public RelativeLayout imageContainer;
    public Drawable imageDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_photo_add_tag);
        imageList = getIntent().getStringArrayExtra("imgList");
        // Without this extra the index defaults to 1; the crop screen always sends it, and sends
        // -1 if no core image was picked there.
        coreImageIndex = getIntent().getIntExtra("coreImgIndex", 1);

        // Only a missing array ends the screen here; only element 0 is loaded below.
        if (imageList == null){
            finish();
            return;
        }

        imageContainer = findViewById(R.id.img_container);
        tagImageView = findViewById(R.id.tag_img);
        tagLayout = findViewById(R.id.tag_layout);
        Phenix.instance().load(imageList[0])
                .succListener(new IPhenixListener<SuccPhenixEvent>() {
                    @Override
                    public boolean onHappen(SuccPhenixEvent succPhenixEvent) {

                        // Events flagged as intermediate are skipped, so sizing only ever uses the
                        // final drawable.
                        if (succPhenixEvent.getDrawable() != null && !succPhenixEvent.isIntermediate()) {
                            imageDrawable = succPhenixEvent.getDrawable();
                            tagImageView.setImageDrawable(imageDrawable);
                            // Posting to the view's queue runs the resize later on the UI thread,
                            // after the image view has received the drawable.
                            tagLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (imageDrawable.getIntrinsicWidth() > imageDrawable.getIntrinsicHeight()) {
                                        ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                                        // The height is scaled by the image's height/width ratio.
                                        // For example, if DisplayMetricsUtil.getScreenWidth() returns 1080, a 1200x800 image
                                        // gives 720.
                                        layoutParams.height = (int) (DisplayMetricsUtil.getScreenWidth() * (((float) imageDrawable.getIntrinsicHeight() / imageDrawable.getIntrinsicWidth())));
                                        tagLayout.setLayoutParams(layoutParams);
                                    } else if (imageDrawable.getIntrinsicWidth() < imageDrawable.getIntrinsicHeight()) {
                                        ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                                        layoutParams.width = (int) (DisplayMetricsUtil.getScreenWidth() * (((float) imageDrawable.getIntrinsicWidth() / imageDrawable.getIntrinsicHeight()))) ;
                                        tagLayout.setLayoutParams(layoutParams);
                                    }
                                }
                            });
                        }
                        return true;
                    }
                })
                .fetch();

        // The container height is made equal to the screen width, which gives a square frame that
        // the tag layout above is fitted into.
        ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
        layoutParams.height = DisplayMetricsUtil.getScreenWidth();
        imageContainer.setLayoutParams(layoutParams);
    }
}
