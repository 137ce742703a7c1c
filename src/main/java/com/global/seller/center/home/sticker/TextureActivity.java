/*
 * Shows an image decoded from a path in the launching intent, lets the user draw on it in one of a
 * fixed set of colours or add stickers from a list of drawables, and shares the result as a JPEG
 * through the system chooser. onCreate sets the content view, then initView binds views and builds
 * the colour dots, then setListener wires the pen, sticker, list, share and cancel controls. The
 * pen and sticker panels exclude each other: opening one hides the other, switches drawing on or
 * off and swaps button icons and backgrounds. The bitmap produced on the share tap is reused by
 * onConfigurationChanged, which in portrait shows it rotated in a separate image view and hides
 * the editing views. View tags record which panel was open so that landscape can restore it, and
 * isSharing stops that portrait preview while a share is in progress.
 */
package com.global.seller.center.home.sticker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.utils.FileTools;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.CircleImageView;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.pf.n;
import com.microsoft.clarity.rl.a;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.zi.g;
import com.microsoft.clarity.zi.i;

import java.io.File;

public class TextureActivity extends AbsBaseActivity {

    private final String TAG = "TextureActivity";

    private FrameLayout penContainer;

    private FrameLayout materialContainer;

    /**
     * Decoded from the intent path. It stays null when the path is empty, and it is also null when
     * BitmapFactory cannot decode the file.
     */
    private Bitmap bitmap;

    /**
     * Read from the intent action, not from an extra.
     */
    private String path;

    private ListAdapter adapter;

    private ListView listView;

    /**
     * Hidden during the portrait preview and passed to a.c when sharing.
     */
    private FrameLayout rootContainer;

    /**
     * Null until the first share tap, and each share tap replaces it. While it is null the
     * portrait branch of onConfigurationChanged does nothing, because rotateBitmap returns null
     * for it.
     */
    private Bitmap shareBitmap;


    /**
     * Must run after setContentView, because each findViewById here searches the inflated layout.
     * Each colour dot is tagged with its row index in colors, and penSizeLayout's own tag holds
     * the dot selected last.
     */
    @SuppressLint("SetTextI18n")
    private void initView(){
        Intent intent = getIntent();
        // The image file path is carried in the intent action string. When it is empty, no image
        // is decoded.
        path = intent.getAction();
        imageView = (ImageView) findViewById(HomeResources.Id.src);
        listView= (ListView) findViewById(HomeResources.Id.lv_materials);
        if (!TextUtils.isEmpty(path)) {
            bitmap = BitmapFactory.decodeFile(path);
            imageView.setImageBitmap(bitmap);
        }

        stickerViewLayout = (StickerViewLayout) findViewById(HomeResources.Id.sticker_layout);
        materialContainer = findViewById(HomeResources.Id.container_materials);
        palette = findViewById(HomeResources.Id.palette);
        penSizeLayout = findViewById(HomeResources.Id.ll_pen_size);
        penContainer = findViewById(HomeResources.Id.container_pen);
        tv_hint = findViewById(HomeResources.Id.tv_hint);
        // Adds one dot for each row of colors, in array order.
        for(int i = 0;i<colors.length;i++)
        {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(HomeResources.Layout2.item_color_dot,null);
            CircleImageView circleImageView = (CircleImageView) linearLayout.findViewById(HomeResources.Id.iv_circle);
            // Tints the dot from its row, e.g. row 2 gives Color.rgb(51, 151, 240).
            circleImageView.setColorFilter(Color.rgb(colors[i][0],colors[i][1],colors[i][2]));
            linearLayout.setTag(i);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a colour hides the hint and slides the pen panel out, so a choice
                    // also closes the panel.
                    tv_hint.setVisibility(View.GONE);
                    tv_hint.startAnimation(AnimationUtils.loadAnimation(TextureActivity.this, HomeResources.Anim.anim_alpha_out));

                    penContainer.setVisibility(View.GONE);
                    Animation out_animation = AnimationUtils.loadAnimation(TextureActivity.this, HomeResources.Anim.anim_slide_out_to_right);
                    penContainer.startAnimation(out_animation);

                    // When the pen button has no child view, the handler stops here, so neither
                    // the highlight nor the paint colour changes.
                    if (penButton.getChildAt(0) == null) {
                        return;
                    }
                    ((ImageView) penButton.getChildAt(0)).setImageDrawable(getResources().getDrawable(HomeResources.DrawableRes2.pencil_normal));
                    penButton.setBackground(null);
                    if (v.getTag() != null) {
                        // Dims the previously selected dot to half alpha before the new one is
                        // made fully opaque. On the first pick there is no tag yet, so only the
                        // new dot is highlighted.
                        if (penSizeLayout.getTag() != null) {
                            (((LinearLayout) penSizeLayout.getTag()).getChildAt(0)).setAlpha(0.5f);
                        }
                        ((LinearLayout)v).getChildAt(0).setAlpha(1f);
                        penSizeLayout.setTag(v);
                        // The tag is the colors row index, e.g. tag 4 sets the paint to 253, 203,
                        // 91.
                        palette.setPaintColor(colors[(int) v.getTag()][0], colors[(int) v.getTag()][1], colors[(int) v.getTag()][2]);
                    }
                }
            });
            penSizeLayout.addView(linearLayout);
        }
        penButton = findViewById(HomeResources.Id.ll_pen);
        textureButton = findViewById(HomeResources.Id.ll_texture);
        rootContainer= (FrameLayout) findViewById(HomeResources.Id.container);
        cancel = (TextView) findViewById(HomeResources.Id.tv_cancel);
        share = (TextView) findViewById(HomeResources.Id.tv_share);
        // Drawing starts disabled and is switched on only by the pen button, so touches don't draw
        // while the sticker panel is in use.
        palette.setEnabled(false);
        adapter = new MaterialAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = newConfig.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            i.b(TAG, "ORIENTATION_LANDSCAPE");
            // Back in landscape, the rotated preview is cleared and the editing views are shown
            // again.
            ImageView imageView = findViewById(HomeResources.Id.iv_new);
            imageView.setImageBitmap(null);
            findViewById(HomeResources.Id.ll_operate).setVisibility(View.VISIBLE);
            rootContainer.setVisibility(View.VISIBLE);
            // The tags are written only by the portrait branch. Before the first portrait switch
            // they are null, so no panel is reopened.
            if (penContainer.getTag() != null && (boolean) penContainer.getTag()) {
                penContainer.setVisibility(View.VISIBLE);
            } else if (materialContainer.getTag() != null && (boolean) materialContainer.getTag()) {
                materialContainer.setVisibility(View.VISIBLE);
            }
        } else if (ori == Configuration.ORIENTATION_PORTRAIT && !isSharing) {
            i.b(TAG, "ORIENTATION_PORTRAIT");
            // A 90 degree turn swaps width and height, e.g. a 1920x1080 bitmap becomes 1080x1920.
            Bitmap newImage = rotateBitmap(shareBitmap, 90);
            if (newImage != null) {
                findViewById(HomeResources.Id.ll_operate).setVisibility(View.GONE);
                rootContainer.setVisibility(View.GONE);
                // Both tags are reset first, so only a panel that is visible right now is
                // remembered for restoring.
                penContainer.setTag(false);
                materialContainer.setTag(false);
                if (penContainer.getVisibility() == View.VISIBLE) {
                    penContainer.setTag(true);
                    penContainer.setVisibility(View.GONE);
                } else if (materialContainer.getVisibility() == View.VISIBLE) {
                    materialContainer.setVisibility(View.GONE);
                    materialContainer.setTag(true);
                }
                ImageView imageView = findViewById(HomeResources.Id.iv_new);
                imageView.setImageBitmap(newImage);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i.b(TAG, "onCreate");
        // Lays content out behind the transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(HomeResources.Layout2.lyt_texture_for_home);
        initView();
        setListener();

    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, n.r, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on return from the chooser, so later portrait turns show the preview again.
        isSharing = false;
        UTTrackUtil.pageAppear(this, "Page_RealTime_Dashboard_Share");
    }

    /**
     * Depends on the fields set in initView, which is why onCreate calls it second.
     */
    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a sticker hides the hint and the sticker panel, resets the sticker
                // button and adds the chosen drawable. The list position i indexes materialIds
                // directly, matching MaterialAdapter.
                tv_hint.setVisibility(View.GONE);
                tv_hint.startAnimation(AnimationUtils.loadAnimation(TextureActivity.this, HomeResources.Anim.anim_alpha_out));

                materialContainer.setVisibility(View.GONE);
                Animation out_animation = AnimationUtils.loadAnimation(TextureActivity.this, HomeResources.Anim.anim_slide_out_to_right);
                materialContainer.startAnimation(out_animation);

                textureButton.setBackground(null);
                ((ImageView) textureButton.getChildAt(0)).setImageDrawable(getResources().getDrawable(HomeResources.DrawableRes2.sticker_normal));
                addSticker(BitmapFactory.decodeResource(getResources(), materialIds[i]));
            }
        });
        penButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UTTrackUtil.commitClickEvent("Page_RealTime_Dashboard_Share", "Dashboard_share_pencil");

                // Returns early when the panel is already open, so repeated taps don't replay the
                // slide-in animation.
                if (penContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.startAnimation(AnimationUtils.loadAnimation(TextureActivity.this, HomeResources.Anim.anim_alpha_in));
                tv_hint.setText(getString(HomeResources.StringRes2.lazada_common_share_tips2));

                materialContainer.setVisibility(View.GONE);
                penContainer.setVisibility(View.VISIBLE);
                Animation in_animation = AnimationUtils.loadAnimation(TextureActivity.this, HomeResources.Anim.anim_slide_in_from_right);
                penContainer.startAnimation(in_animation);

                textureButton.setBackground(null);
                penButton.setBackground(getResources().getDrawable(HomeResources.DrawableRes2.oval));
                // Drawing is enabled only while the pen panel is active, and the sticker button
                // disables it again.
                palette.setEnabled(true);
                // Deselects every sticker so that drawing does not happen while a sticker is
                // selected.
                for (int i = 0; i < stickerViewLayout.getStickerViewList().size(); i++) {
                    stickerViewLayout.getStickerViewList().get(i).setSelected(false);
                }
                ((ImageView) penButton.getChildAt(0)).setImageDrawable(getResources().getDrawable(HomeResources.DrawableRes2.pencil_selected));
                ((ImageView) textureButton.getChildAt(0)).setImageDrawable(getResources().getDrawable(HomeResources.DrawableRes2.sticker_normal));
            }
        });

        textureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UTTrackUtil.commitClickEvent("Page_RealTime_Dashboard_Share", "Dashboard_share_sticker");
                // Same early return as the pen button, for the sticker panel.
                if (materialContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.startAnimation(AnimationUtils.loadAnimation(TextureActivity.this, HomeResources.Anim.anim_alpha_in));
                tv_hint.setText(getString(HomeResources.StringRes2.lazada_common_share_tips1));

                penContainer.setVisibility(View.GONE);
                materialContainer.setVisibility(View.VISIBLE);
                Animation in_animation = AnimationUtils.loadAnimation(TextureActivity.this, HomeResources.Anim.anim_slide_in_from_right);
                materialContainer.startAnimation(in_animation);

                palette.setEnabled(false);
                penButton.setBackground(null);
                textureButton.setBackground(getResources().getDrawable(HomeResources.DrawableRes2.oval));
                ((ImageView) penButton.getChildAt(0)).setImageDrawable(getResources().getDrawable(HomeResources.DrawableRes2.pencil_normal));
                ((ImageView) textureButton.getChildAt(0)).setImageDrawable(getResources().getDrawable(HomeResources.DrawableRes2.sticker_selected));
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UTTrackUtil.commitClickEvent("Page_RealTime_Dashboard_Share", "Dashboard_share_sharebtn");
                // Deselects every sticker before rootContainer is handed to a.c, so the shared
                // image shows them unselected.
                for (int i = 0; i < stickerViewLayout.getStickerViewList().size(); i++) {
                    stickerViewLayout.getStickerViewList().get(i).setSelected(false);
                }

                // Recycles the previous share bitmap to release its pixel memory before it is
                // replaced.
                if (shareBitmap != null) {
                    shareBitmap.recycle();
                    shareBitmap = null;
                }
                shareBitmap = a.c(rootContainer);
                com.microsoft.clarity.si.a.b(TextureActivity.this, g.c()).g(
                        getResources().getString(HomeResources.StringRes2.lazada_plugin_uploadfile_permission_request_hint))
                        .i(new Runnable() {
                            @Override
                            public void run() {
                                // Set before the chooser opens, so the portrait branch of
                                // onConfigurationChanged is suppressed until onResume or the
                                // failure callback clears it.
                                isSharing = true;
                                if (shareBitmap != null) {
                                    // SystemClock.currentThreadTimeMillis is thread CPU time in
                                    // milliseconds, not wall-clock time, and it gives a name such
                                    // as 8123_share.jpg.
                                    File file = FileTools.c(SystemClock.currentThreadTimeMillis() + "_share.jpg", shareBitmap);
                                    if (file != null && file.exists() && file.isFile()) {
                                        // The authority must match a FileProvider declared for
                                        // this package. getUriForFile throws
                                        // IllegalArgumentException for a file outside that
                                        // provider's configured paths.
                                        Uri imageUri = FileProvider.getUriForFile(TextureActivity.this, getPackageName() + ".fileprovider", file);
                                        Intent shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                        shareIntent.setType("image/*");
                                        // Lets the app chosen in the chooser read the content URI
                                        // without holding storage permission.
                                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(Intent.createChooser(shareIntent, "Image Share"));
                                    }
                                }
                            }
                        }).h(new Runnable() {
                    @Override
                    public void run() {
                        // The second callback resets isSharing and tells the user that sharing
                        // failed.
                        isSharing = false;
                        TipHelper.showToast(TextureActivity.this, TextureActivity.this.getResources().getString(HomeResources.StringRes2.lazada_share_failed));
                    }
                }).d();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before leaving. Confirm logs the click and finishes the
                // activity, and the negative button does nothing beyond the dialog dismissing
                // itself.
                AlertDialog.Builder builder = new AlertDialog.Builder(TextureActivity.this); //创建对话框
                builder.setMessage(getString(HomeResources.StringRes2.lazada_dashboard_share_cancel_tip));
                builder.setPositiveButton(getString(HomeResources.StringRes2.lazada_global_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UTTrackUtil.commitClickEvent("Page_RealTime_Dashboard_Share", "Dashboard_share_cancel");
                        finish();
                    }
                });
                builder.setNegativeButton(getString(HomeResources.StringRes2.lazada_global_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }

        });

    }

    /**
     * Positions map one to one onto materialIds, and getItemId returns the position itself.
     */
    class MaterialAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return materialIds.length;
        }

        @Override
        public Object getItem(int i) {
            return materialIds[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemView = LayoutInflater.from(TextureActivity.this).inflate(HomeResources.Layout2.item_material, null, false);
            // An entry of 0 is not a drawable id, so that cell keeps the layout's default image.
            if (materialIds[i] != 0) {
                ((ImageView) itemView.findViewById(HomeResources.Id.iv_material)).
                        setImageDrawable(getResources().getDrawable(materialIds[i]));
            }
            return itemView;
        }
    }


    /**
     * Centres each new sticker in stickerViewLayout through CENTER_IN_PARENT. The log line reports
     * the centre of the base image for comparison.
     */
    public void addSticker(Bitmap bitmap) {
        Log.v(TAG, "centerX="+(imageView.getLeft()+imageView.getRight())/2+"  centerY="+(imageView.getTop()+imageView.getBottom())/2);
        StickerView stickerView = new StickerView(TextureActivity.this, bitmap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerView.setLayoutParams(layoutParams);
        stickerViewLayout.addView(stickerView);
    }

    /**
     * Returns null for a null input and otherwise returns a new bitmap of the whole source rotated
     * by the matrix. Filtering is off, so pixels are not smoothed during rotation.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float orientationDegree) {

        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
    }

    private ImageView imageView;
    private StickerViewLayout stickerViewLayout;
    private LinearLayout textureButton;
    private LinearLayout penButton;
    private PaletteView palette;
    private LinearLayout penSizeLayout;
    private TextView cancel;
    private TextView share;

    /**
     * Array order is the order of the sticker list. The trailing 0 produces a cell with no image.
     */
    private int[] materialIds = {HomeResources.DrawableRes2.material_01, HomeResources.DrawableRes2.material_02, HomeResources.DrawableRes2.material_04,
            HomeResources.DrawableRes2.material_05, HomeResources.DrawableRes2.material_06, HomeResources.DrawableRes2.material_07, HomeResources.DrawableRes2.material_08,
            HomeResources.DrawableRes2.material_09, 0};

    /**
     * Each row is red, green and blue in 0 to 255. The row index is the tag of the matching dot,
     * and there are 18 rows.
     */
    private int[][] colors = {
            {255, 255, 255},
            {0, 0, 0},
            {51, 151, 240},
            {112, 193, 80},
            {253, 203, 91},
            {254, 141, 53},
            {236, 73, 86},
            {208, 11, 106},
            {164, 7, 186},
            {237, 1, 16},
            {237, 133, 142},
            {255, 210, 211},
            {255, 219, 181},
            {255, 195, 129},
            {210, 143, 68},
            {154, 100, 58},
            {67, 36, 37},
            {27, 74, 41},
    };

    /**
     * Shown with a tip text when the pen or sticker panel opens, and hidden again once the user
     * picks a colour or a sticker.
     */
    private TextView tv_hint;
    /**
     * True from the start of a share until onResume or the failure callback.
     * onConfigurationChanged reads it.
     */
    private  boolean isSharing = false;

}
