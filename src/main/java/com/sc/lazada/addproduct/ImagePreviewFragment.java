/*
 * Full-screen preview of one product image with back, delete, edit and select buttons that report
 * to an ImagePreviewCallback and remove the fragment. newInstance puts the image and flags in the
 * arguments, which onCreate reads back; onViewCreated wires the buttons, sets their visibility and
 * loads the image with Phenix. The status bar turns black in onCreate, and the color saved in
 * statusBarColor is put back in onDestroy, where the callback is also dropped.
 */
package com.sc.lazada.addproduct;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseFragment;
import com.global.seller.center.globalui.xpopup.photoview.PhotoView;
import com.taobao.phenix.intf.Phenix;

import java.io.Serializable;

public class ImagePreviewFragment extends AbsBaseFragment {

    public ImagePreviewCallback callback;
    /**
     * Read from the arguments in onCreate; stays null when the fragment has no arguments.
     */
    public ImageItem image;
    public View backButton;
    public View editButton;
    public View deleteButton;
    public View selectButton;
    public TextView mainLabel;
    public PhotoView photoView;
    public boolean editable;
    public boolean mainPhoto;
    /**
     * Color saved by applyStatusBar before it changes the bar, and restored in onDestroy.
     */
    public int statusBarColor;

    /**
     * The callback is kept in a field, not in the bundle, so a fragment rebuilt from its arguments
     * alone has none; the click handlers then skip it and only close. main_photo copies
     * image.mainPhoto.
     */
    public static ImagePreviewFragment newInstance(ImageItem image, ImagePreviewCallback callback, boolean editable) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_item", image);
        bundle.putBoolean("main_photo", image.mainPhoto);
        bundle.putBoolean("editable", editable);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setCallback(callback);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void close() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // commitNow runs the removal synchronously, so the fragment is gone when close
            // returns.
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitNow();
        }
    }

    public final void setCallback(ImagePreviewCallback callback) {
        this.callback = callback;
    }

    private void onBackClick(View view) {
        close();
    }

    private void onDeleteClick(View view) {
        if (callback != null) {
            // The screen closes even when no callback is set.
            callback.onDeleteImage(image);
        }
        close();
    }

    private void onEditClick(View view) {
        if (callback != null) {
            callback.onEditImage(image);
        }
        close();
    }

    private void onSelectClick(View view) {
        // Without an image the select button does nothing, not even close.
        if (image != null) {
            if (callback != null) {
                callback.onUpdateMainImage(image);
            }
            close();
        }
    }

    /**
     * On Lollipop and later it saves the current status bar color, then draws the bar in
     * statusColor with the layout behind it; restoreFullScreen true adds LAYOUT_STABLE, while
     * false adds LIGHT_STATUS_BAR for dark icons instead. On KitKat only the translucent-status
     * flag is set and statusColor is not used.
     */
    public final void applyStatusBar(int statusColor, boolean restoreFullScreen) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            statusBarColor = window.getStatusBarColor();
            View decor = window.getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
            int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiFlags |= restoreFullScreen ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(uiFlags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams window = activity.getWindow().getAttributes();
            window.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Black bar with a stable full-screen layout while the preview shows; this runs before the
        // arguments are checked.
        applyStatusBar(Color.BLACK, true);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        image = (ImageItem) arguments.getSerializable("image_item");
        // A missing flag means editable, and not the main photo.
        editable = arguments.getBoolean("editable", true);
        mainPhoto = arguments.getBoolean("main_photo", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_preview_layout, container, false);
    }

    @Override
    public void onDestroy() {
        // Puts back the color saved in onCreate, now with the light-status-bar flag; clearing the
        // callback stops any further reports.
        applyStatusBar(statusBarColor, false);
        callback = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton = view.findViewById(R.id.iv_back);
        deleteButton = view.findViewById(R.id.iv_delete);
        editButton = view.findViewById(R.id.tv_edit);
        selectButton = view.findViewById(R.id.iv_select);
        mainLabel = view.findViewById(R.id.tv_main);
        photoView = view.findViewById(R.id.pv_photo);
        backButton.setOnClickListener(this::onBackClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
        editButton.setOnClickListener(this::onEditClick);
        selectButton.setOnClickListener(this::onSelectClick);

        // Read-only mode hides only the edit button. The main label and select button stay visible
        // in both modes, and the select button shows whether this is the main photo.
        if (!editable) {
            editButton.setVisibility(View.GONE);
            mainLabel.setVisibility(View.VISIBLE);
            selectButton.setVisibility(View.VISIBLE);
            selectButton.setSelected(mainPhoto);
        } else {
            editButton.setVisibility(View.VISIBLE);
            mainLabel.setVisibility(View.VISIBLE);
            selectButton.setVisibility(View.VISIBLE);
            // In edit mode the main label takes the theme color for the main photo and white
            // otherwise.
            if (mainPhoto) {
                mainLabel.setTextColor(getResources().getColor(R.color.color_theme_light));
                selectButton.setSelected(true);
            } else {
                mainLabel.setTextColor(Color.WHITE);
                selectButton.setSelected(false);
            }
        }
        // Paths not starting with "http" are treated as local and loaded with skipCache(); others
        // go through the normal cached load. Both size the decode to the view and show a
        // placeholder, and an empty path loads nothing.
        if (!TextUtils.isEmpty(image.path) && !image.path.startsWith("http")) {
            Phenix.instance()
                    .load(image.path)
                    .limitSize(photoView)
                    .skipCache()
                    .placeholder(R.drawable.album_photo_default_bg)
                    .into(photoView);
        } else if (!TextUtils.isEmpty(image.path)) {
            Phenix.instance()
                    .load(image.path)
                    .limitSize(photoView)
                    .placeholder(R.drawable.album_photo_default_bg)
                    .into(photoView);
        }
    }

    /**
     * Select reports onUpdateMainImage, delete onDeleteImage and edit onEditImage, each with the
     * previewed item.
     */
    public interface ImagePreviewCallback {
        void onUpdateMainImage(ImageItem image);
        void onDeleteImage(ImageItem image);
        void onEditImage(ImageItem image);
    }

    /** The previewed image: a local path or a URL, and whether it is the main photo. */
    public static class ImageItem implements Serializable {
        public String path;
        public boolean mainPhoto;

        public ImageItem(String path, boolean mainPhoto) {
            this.path = path;
            this.mainPhoto = mainPhoto;
        }
    }
}
