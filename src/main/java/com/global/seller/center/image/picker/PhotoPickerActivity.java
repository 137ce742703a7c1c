package com.global.seller.center.image.picker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.image.R;
import com.global.seller.center.image.api.PhotoPicker;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.global.seller.center.middleware.ui.view.TitleBar;
import com.global.seller.center.middleware.ui.view.popup.AlbumPopupWindow;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.zi.g;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The photo picker "/image/picker", opened by {@link PhotoPicker} with its settings under
 * "k_picker_config": MediaStore's photos by album (PhotoPresenter) in PhotoAdapter's grid, which
 * checks the count, size and ratio of each photo chosen; Confirm hands the chosen photos back under
 * "k_photo_list".
 */
@Route(path = "/image/picker")
public class PhotoPickerActivity extends MVPBaseActivity<PhotoPresenter> implements IContracts.View, PhotoAdapter.Callback {

    public static final int REQUEST_CAPTURE = 1;

    public final String allAlbumName = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.lazada_photo_picker_album_all);
    public String currentAlbum = allAlbumName;
    /** The photos of each album, and of all of them under allAlbumName. */
    public Map<String, List<String>> albumMap = new TreeMap<>();
    public PhotoPicker picker;
    public PhotoAdapter adapter;
    public TextView albumNameView;
    public TextView albumCountView;
    public TextView previewButton;
    public TextView confirmButton;
    public AlbumPopupWindow albumPopupWindow;
    public String cameraImagePath;

    @Override
    public PhotoPresenter createPresenter() {
        picker = getIntent().getParcelableExtra("k_picker_config");
        if (picker == null) {
            picker = PhotoPicker.from();
        }
        return new PhotoPresenter(this, this, picker.pickVideo(), LoaderManager.getInstance(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.si.a.b(this, g.c())
                .g("You need permission to access album")
                .i(() -> {
                    setContentView(R.layout.lyt_photo_picker);
                    initView();
                })
                .h(() -> {
                    ToastHelper.showLongToast(this, R.string.lazada_plugin_permission_denied);
                    finish();
                })
                .d();
    }

    public final void initView() {
        setStatusBarTranslucent();
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.addRightAction(new com.microsoft.clarity.yd0.TextAction(R.string.lazada_feedback_cancel, v -> finish()));
        albumNameView = findViewById(R.id.title_album_name);
        albumCountView = findViewById(R.id.title_album_num);
        LinearLayout albumLayout = findViewById(R.id.layout_album_select);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, picker.getRowCount()));
        adapter = new PhotoAdapter(this, this, null, picker);
        recyclerView.setAdapter(adapter);

        previewButton = findViewById(R.id.tv_preview);
        previewButton.setOnClickListener(v -> preview(adapter.getSelectedPaths()));
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(v -> {
            // With nothing chosen there is nothing to hand back.
            if (adapter.getSelectedCount() > 0) {
                finishWithResult(adapter.getSelectedPaths());
            }
        });
        // Preview and Confirm belong to pick mode 1; in the other modes a tap on a photo previews it.
        findViewById(R.id.lyt_bottom_bar).setVisibility(picker.getPickMode() == 1 ? View.VISIBLE : View.GONE);

        albumPopupWindow = new AlbumPopupWindow(this, albumLayout, allAlbumName, this::showAlbum);
        albumLayout.setOnClickListener(v -> albumPopupWindow.show());
        updateButtons();
        showLazLoading();
        presenter.loadPhotoList();
    }

    public final void showAlbum(String albumName) {
        currentAlbum = albumName;
        List<String> photos = albumMap.get(albumName);
        adapter.setData(photos);
        albumNameView.setText(albumName);
        albumCountView.setText("(" + (photos == null ? 0 : photos.size()) + ")");
    }

    /**
     * The first page replaces what was shown and goes back to all photos; each later page adds to
     * its albums. GIFs are left out when the caller asks.
     */
    @Override
    public void showPhotoList(boolean replace, Map<String, List<String>> photos) {
        if (replace) {
            hideLazLoading();
            albumMap.clear();
            albumMap.put(allAlbumName, new ArrayList<>());
            currentAlbum = allAlbumName;
        }
        for (Map.Entry<String, List<String>> album : photos.entrySet()) {
            for (String photo : album.getValue()) {
                if (picker.excludeGif() && "image/gif".equals(getContentResolver().getType(Uri.parse(photo)))) {
                    continue;
                }
                List<String> list = albumMap.get(album.getKey());
                if (list == null) {
                    list = new ArrayList<>();
                    albumMap.put(album.getKey(), list);
                }
                list.add(photo);
                albumMap.get(allAlbumName).add(photo);
            }
        }
        showAlbum(currentAlbum);
        albumPopupWindow.clearAlbums();
        for (Map.Entry<String, List<String>> album : albumMap.entrySet()) {
            albumPopupWindow.addAlbum(new com.microsoft.clarity.wl.a(album.getKey(), String.valueOf(album.getValue().size())));
        }
        // all photos first, then the albums by name
        albumPopupWindow.sortAlbums((x, y) -> allAlbumName.equals(x.a()) ? -1 : allAlbumName.equals(y.a()) ? 1 : x.a().compareTo(y.a()));
        albumPopupWindow.setSelectedAlbum(currentAlbum);
        albumPopupWindow.refresh();
    }

    @Override
    public void loadPhotoFinish() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadAvatarResult(boolean isSuccess) {
        // This picker crops no avatar, so it uploads none.
    }

    @SuppressLint("SetTextI18n")
    public final void updateButtons() {
        boolean chosen = adapter.getSelectedCount() > 0;
        previewButton.setEnabled(chosen);
        previewButton.setTextColor(getResources().getColor(chosen ? R.color.qn_00bfc6 : R.color.qn_c6c9cb));
        // e.g. "Confirm(2/5)"
        confirmButton.setText(getString(R.string.lazada_feedback_confirm) + "(" + adapter.getSelectedCount() + "/" + adapter.getMaxCount2() + ")");
    }

    public final void preview(ArrayList<String> photos) {
        if (!photos.isEmpty()) {
            startActivity(PhotoPreviewActivity.newIntent(this, photos, false, false, false));
        }
    }

    public final void finishWithResult(ArrayList<String> photos) {
        Intent data = new Intent();
        data.putStringArrayListExtra("k_photo_list", photos);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onPhotoPreview(String path) {
        preview(new ArrayList<>(Collections.singletonList(path)));
    }

    @Override
    public void onPhotoSelected(List<String> paths) {
        updateButtons();
    }

    @Override
    public void onPhotoTaken() {
        File photoFile = com.microsoft.clarity.zi.f.c(getExternalCacheDir().getAbsolutePath(), ".jpg");
        cameraImagePath = photoFile.getAbsolutePath();
        com.microsoft.clarity.si.a.b(this, g.b())
                .g("You need permission to access camera")
                .i(() -> {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
                        startActivityForResult(intent, REQUEST_CAPTURE);
                    } catch (Exception e) {
                        // no camera app
                    }
                })
                .h(() -> ToastHelper.showLongToast(this, R.string.lazada_plugin_permission_denied))
                .d();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo taken goes back at once with the ones chosen, and into the gallery.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            ArrayList<String> photos = adapter.getSelectedPaths();
            photos.add(cameraImagePath);
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(), cameraImagePath, null, null);
            } catch (FileNotFoundException e) {
                // the camera saved nothing
            }
            finishWithResult(photos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cancelLoading();
    }
}
