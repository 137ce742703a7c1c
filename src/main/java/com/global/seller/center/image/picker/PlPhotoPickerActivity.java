/*
 * Lets the user pick photos from the device's albums or from a new camera shot, and returns their
 * file paths. The presenter delivers album data to showPhotoList, which merges it into albumMap,
 * refills the grid for currentAlbum and rebuilds the album popup. A complete delivery replaces
 * earlier partial data and resets the view to the all-albums entry. Selection changes come back
 * from the adapter through onPhotoSelected, which refreshes the preview and confirm buttons and
 * the horizontal preview strip. In pick mode 1 the chosen list goes back through setResult and a
 * broadcast; any other mode sends one image to cropping, uploads it through the presenter and
 * closes once the upload succeeds.
 */
package com.global.seller.center.image.picker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.image.R;
import com.global.seller.center.foundation.plugin.module.CropImageParams;
import com.global.seller.center.image.api.PlPhotoPicker;
import com.global.seller.center.foundation.plugin.ui.activity.cropimage.CropImageActivity;
import com.global.seller.center.image.module.ImageBean;
import com.global.seller.center.image.module.PreviewListAdapter;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.global.seller.center.middleware.ui.utils.DialogUtil;
import com.global.seller.center.middleware.ui.view.popup.AlbumPopupWindow;
import com.global.seller.center.middleware.ui.view.popup.AlbumSelectedCallback;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ef.d;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.zi.g;
import com.microsoft.clarity.zi.i;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * The screen is built only inside the first Runnable given in onCreate, so the views and
 * pickerConfig stay null until that Runnable runs.
 */
@Route(path = "/image/picker_revamp")
public class PlPhotoPickerActivity extends MVPBaseActivity<PlPhotoPresenter> implements IContracts.View, PlPhotoAdapter.Callback {

    /**
     * Request codes that onActivityResult switches on to tell which child screen returned.
     */
    public static final int REQUEST_CAMERA = 1;

    public static final int REQUEST_PREVIEW_UNSELECT = 2;
    public static final int REQUEST_CROP = 3;
    public static final int REQUEST_PREVIEW = 4;
    public static final int MAX_SELECT_COUNT = 30;
    public static final String LOG_TAG = "PhotoPickerActivity";
    /**
     * Action of the broadcast sent by broadcastResult, carrying the same "k_photo_list" extra as
     * the activity result.
     */
    public static final String ACTION_PHOTO_PICK_RESULT = "com.global.seller.center.PHOTO_PICK_RESULT";
    public static final String PAGE_NAME_PHOTO_PICKER = "Page_PhotoPicker";
    public static final String PAGE_LOAD_NAME = "PageLoad";

    public String tempPath;
    /**
     * Absolute path of the cache file the camera writes to; set in onPhotoTaken and read when
     * REQUEST_CAMERA returns.
     */
    public String cameraImagePath;
    /**
     * Localized label read once per instance; it is both the text shown for the all-photos album
     * and the albumMap key that collects every path.
     */
    public final String allAlbumLabel = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.lazada_photo_picker_album_all);
    //当前选中的文件夹
    public String currentAlbum = allAlbumLabel;
    public TextView albumNameView;
    public TextView albumCountView;
    public LinearLayout albumLayout;
    //预览
    public TextView previewButton;
    //完成
    public TextView confirmButton;
    public PlPhotoAdapter photoAdapter;
    public TextView footerView;
    public TextView hintView;
    public AlbumPopupWindow albumPopupWindow;
    public TitleBar titleBar;
    /**
     * Options from the launching intent, or built from plain extras in initView; pick mode, row
     * count and max count all come from here.
     */
    public PlPhotoPicker pickerConfig;

    public RecyclerView previewRecyclerView;
    public PreviewListAdapter previewListAdapter;

    public long startTime = SystemClock.elapsedRealtime();

    /**
     * 专辑数据
     */
    public Map<String, List<String>> albumMap = new TreeMap<>();

    /**
     * Orders popup entries with the all-albums label first and the rest alphabetically; if either
     * side or its name is null they compare as equal. Example: "Camera", the all-label and "Apps"
     * sort to the all-label, then "Apps", then "Camera".
     */
    public Comparator<com.microsoft.clarity.wl.a> albumComparator = (lhs, rhs) -> {
        if (lhs == null || lhs.a() == null || rhs == null || rhs.a() == null) {
            return 0;
        }
        String lAlbumName = lhs.a();
        String rAlbumName = rhs.a();
        if (TextUtils.equals(allAlbumLabel, lAlbumName)) {
            return -1;
        } else if (TextUtils.equals(allAlbumLabel, rAlbumName)) {
            return 1;
        }

        return lAlbumName.compareTo(rAlbumName);
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first Runnable builds the layout, title bar and views; the second records a failure
        // alarm, shows a permission-denied toast and closes the screen.
        com.microsoft.clarity.si.a.b(this, g.c())
                .g("You need permission to access album")
                .i(new Runnable() {
                    @Override
                    public void run() {
                        setContentView(R.layout.activity_pl_photo_picker);
                        initTitleBar();
                        initView();
                    }
                })
                .h(new Runnable() {
                    @Override
                    public void run() {
                        AppMonitor.Alarm.commitFail("Page_ImagePicker", "ImagePickerNoPermission", "", "");
                        ToastHelper.showLongToast(PlPhotoPickerActivity.this, R.string.lazada_plugin_permission_denied);
                        PlPhotoPickerActivity.this.finish();
                    }
                })
                .d();
    }

    /**
     * Delete handler for the preview strip: clears the tapped path from the grid's selection and
     * returns true, or returns false when the bean or its path is missing.
     */
    private boolean removePreviewImage(int index, ImageBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.localPath)) {
            photoAdapter.deselectPhoto(bean.localPath);
            photoAdapter.notifyPhotoSelected();
            return true;
        }
        return false;
    }

    public final void initTitleBar() {
        setStatusBarTranslucent();
        titleBar = findViewById(R.id.title_bar);
        // Cancel action on the right of the title bar; tapping it records a cancel alarm and
        // closes without calling setResult, so the caller gets RESULT_CANCELED.
        d title = new d(R.string.lazada_feedback_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMonitor.Alarm.commitSuccess("Page_ImagePicker", "ImagePickerCancel");
                finish();
            }
        });
        titleBar.addRightAction(title);
    }

    @SuppressLint("SetTextI18n")
    public final void updateConfirmButton() {
        if (confirmButton == null) {
            return;
        }
        // Shows the confirm label followed by the selected and maximum counts; for example, 2
        // selected with a maximum of 30 appends "(2/30)".
        confirmButton.setText(getString(R.string.lazada_feedback_confirm) + "(" + photoAdapter.getSelectedCount() + "/" + photoAdapter.getMaxCount() + ")");

    }

    /**
     * Mirrors the current selection in the horizontal strip; a null or empty list hides the strip
     * instead of showing an empty row.
     */
    public final void showPreviewList(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            previewRecyclerView.setVisibility(View.GONE);
            return;
        }
        previewRecyclerView.setVisibility(View.VISIBLE);
        List<ImageBean> list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            ImageBean imageBean = new ImageBean(1);
            imageBean.localPath = paths.get(i);
            list.add(imageBean);
        }
        previewListAdapter.setData(list);
    }

    public final void updatePreviewButton() {
        if (previewButton == null) {
            return;
        }
        // Enabled only while at least one photo is selected; the color switches with the state so
        // a disabled button also looks inactive.
        boolean enable = photoAdapter.getSelectedPhotos() != null && photoAdapter.getSelectedPhotos().size() >= 1;
        previewButton.setEnabled(enable);
        previewButton.setTextColor(enable ? getResources().getColor(R.color.color_004ef4) : getResources().getColor(R.color.qn_c6c9cb));
    }

    /**
     * Returns the chosen paths under "k_photo_list", together with the config's ext value and any
     * extra bundle from the config, then broadcasts the same list and closes. setResult must come
     * before finish for the caller to receive it.
     */
    public final void finishWithResult(ArrayList<String> result) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("k_photo_list", result);
        intent.putExtra("k_photo_list_ext", pickerConfig.getExt());
        Bundle bundle = pickerConfig.getExtBundle();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK, intent);
        broadcastResult(result);
        finish();
    }

    /**
     * Mode 1 opens the preview screen for all the given paths and waits on REQUEST_PREVIEW; any
     * other mode crops only the first path, so paths must not be empty there.
     */
    public final void previewPhotos(ArrayList<String> paths) {
        if (pickerConfig.getPickMode() == 1) {
            AppMonitor.Alarm.commitSuccess("Page_ImagePicker", "ImagePickerPreivew");
            Intent intent = PhotoPreviewActivity.createIntent(this, paths, false, false, false);
            startActivityForResult(intent, REQUEST_PREVIEW);
        } else {
            startCrop(paths.get(0));
        }
    }

    /**
     * Adapter callback after a selection change; refreshes both buttons and rebuilds the preview
     * strip from the new list.
     */
    @Override
    public void onPhotoSelected(List<String> selected) {
        updatePreviewButton();
        updateConfirmButton();
        showPreviewList(selected);
    }

    @Override
    public void loadPhotoFinish() {
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.releaseLoader();
    }

    @Override
    public void finish() {
        super.finish();
        presenter.releaseLoader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled camera or crop, returns here and leaves the
        // picker open with its selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case REQUEST_PREVIEW_UNSELECT:
                if (data == null) {
                    return;
                }
                // The preview screen reports one path to drop from the selection.
                String unselectedPhoto = data.getStringExtra("k_unselected_path");
                photoAdapter.deselectPhoto(unselectedPhoto);
                break;
            case REQUEST_CAMERA:
                //此处是从拍照返回的
                if (pickerConfig.getPickMode() == 1) {
                    ArrayList<String> result = photoAdapter.getSelectedPhotos();
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    result.add(cameraImagePath);
                    finishWithResult(result);
                } else {
                    startCrop(cameraImagePath);
                }
                i.b(LOG_TAG, "photo- Media.insertImage: " + cameraImagePath);
                // Also inserts the shot into the device's media store. This still runs after
                // finishWithResult or startCrop, because finish and startActivityForResult do not
                // stop the current method.
                try {
                    if (cameraImagePath != null && cameraImagePath.length() > 0) {
                        MediaStore.Images.Media.insertImage(getContentResolver(), cameraImagePath, null, null);
                    }
                } catch (FileNotFoundException e) {
                    i.b(LOG_TAG, "photo- Media.insertImage error: " + e.getMessage());
                }
                break;
            case REQUEST_CROP:
                if (data != null && data.getExtras() != null) {
                    // The crop response is nested JSON: an object whose "success" object holds
                    // "res", a string that is itself JSON with the upload path in "data". For
                    // example, {"success":{"res":"{\"data\":\"/a.jpg\"}"}} yields "/a.jpg". Any
                    // parse failure, including a missing "success", closes the screen.
                    String neededData = data.getExtras().getString("RESPONSE");
                    try {

                        JSONObject result = new JSONObject(neededData);
                        JSONObject tempResult = result.optJSONObject("success");
                        String backToJSObject = tempResult.optString("res");
                        JSONObject backToJSObject2 = new JSONObject(backToJSObject);
                        String uploadPath = backToJSObject2.getString("data");
                        presenter.uploadAvatar(uploadPath);
                        // The loading indicator stays up until onUploadAvatarResult hides it.
                        showLazLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
                break;

            case REQUEST_PREVIEW:
                if (data == null) {
                    return;
                }

                // Passes the preview screen's result intent straight back to this activity's
                // caller, so the caller receives whatever the preview returned.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    public final void initView() {
        albumNameView = findViewById(R.id.title_album_name);
        albumCountView = findViewById(R.id.title_album_num);
        albumLayout = findViewById(R.id.layout_album_select);
        RecyclerView rv = findViewById(R.id.recycler_view);


        // Without a parcelable config the picker falls back to plain extras: "limit" defaults to
        // Integer.MAX_VALUE, "rowCount" to 3 and "pickMode" to 1.
        pickerConfig = getIntent().getParcelableExtra("k_picker_config");
        if (pickerConfig == null) {
            int maxCount = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
            int rowCount = getIntent().getIntExtra("rowCount", 3);
            int pickMode = getIntent().getIntExtra("pickMode", 1);
            pickerConfig = PlPhotoPicker.from();
            pickerConfig.maxCount(maxCount);
            pickerConfig.rowCount(rowCount);
            pickerConfig.pickMode(pickMode);
        }


        // The presenter gets the config before loadPhotoList is called further down.
        presenter.setPicker(pickerConfig);

        rv.setLayoutManager(new GridLayoutManager(this, pickerConfig.getRowCount()));
        photoAdapter = new PlPhotoAdapter(this, this, null, pickerConfig);

        rv.setAdapter(photoAdapter);

        previewRecyclerView = (RecyclerView) findViewById(R.id.preview_list);
        previewRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewListAdapter = new PreviewListAdapter(this);
        previewRecyclerView.setAdapter(previewListAdapter);
        // The lambda adapts the strip's delete callback to removePreviewImage.
        previewListAdapter.setDeleteItemListener((index, bean) -> {
            return removePreviewImage(index, bean);
        });

        previewButton = findViewById(R.id.tv_preview);
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoAdapter.getSelectedPhotos() != null) {
                    previewPhotos(photoAdapter.getSelectedPhotos());
                }
                UTTrackUtil.commitClickEvent("Page_Photo_Picker", "Page_Photo_Picker_Preview_Click");
            }
        });

        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection does nothing, so the confirm button never returns an empty
                // list.
                if (photoAdapter.getSelectedPhotos() == null || photoAdapter.getSelectedPhotos().size() == 0) {
                    return;
                }
                ArrayList<String> result = photoAdapter.getSelectedPhotos();
                finishWithResult(result);
                UTTrackUtil.commitClickEvent("Page_Photo_Picker", "Page_Photo_Picker_Confirm_Click");
                AppMonitor.Alarm.commitSuccess("Page_ImagePicker", "ImagePickerSuccess");
            }
        });

        // Loading stays visible until showPhotoList receives a complete delivery.
        showLazLoading();
        presenter.loadPhotoList();

        FrameLayout bottomBar = findViewById(R.id.lyt_bottom_bar);
        // The preview and confirm bar is shown only in mode 1; other modes finish through cropping
        // instead.
        if (pickerConfig.getPickMode() != 1) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }

        albumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (albumPopupWindow != null) {
                    albumPopupWindow.show();
                    // Places the popup below the album bar, offset by the status bar height plus
                    // the bar's own height, and marks the album whose name is currently shown.
                    int verticalOffset = DialogUtil.getStatusBarHeight(PlPhotoPickerActivity.this) + albumLayout.getHeight();
                    albumPopupWindow.setVerticalOffset(verticalOffset);
                    albumPopupWindow.setSelectedAlbum(albumNameView.getText().toString());
                }
                UTTrackUtil.commitClickEvent("Page_Photo_Picker", "Page_Photo_Picker_Album_Click");
            }
        });

        // Choosing an album swaps the grid to that album's paths. A name missing from albumMap
        // gives null, which the count shows as "(0)". The title shows at most ten characters plus
        // "...".
        albumPopupWindow = new AlbumPopupWindow(this, albumLayout, allAlbumLabel, new AlbumSelectedCallback() {
            @Override
            public void onClicked(String albumName) {
                currentAlbum = albumName;
                List<String> files = albumMap.get(albumName);
                photoAdapter.setData(files);
                albumNameView.setText(ellipsize(albumName, 10));
                if (files != null && files.size() != 0) {
                    albumCountView.setText("(" + files.size() + ")");
                } else {
                    albumCountView.setText("(0)");
                }

                updatePreviewButton();
                updateConfirmButton();
            }
        });
    }

    /**
     * Cuts text longer than maxLen and appends "..."; for example, "Screenshots" with 10 becomes
     * "Screenshot...". Null or empty input yields "".
     */
    public final String ellipsize(String description, int maxLen) {
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        if (description.length() > maxLen) {
            return description.substring(0, maxLen) + "...";
        } else {
            return description;
        }
    }

    /**
     * Opens the crop screen for one file with a 200 by 200 clip. The params travel as a
     * Serializable under a fixed key, and the result comes back as REQUEST_CROP.
     */
    public final void startCrop(String imagePath) {
        AppMonitor.Alarm.commitSuccess("Page_ImagePicker", "ImagePickerGoEdit");
        Intent intent = new Intent(this, CropImageActivity.class);
        CropImageParams params = new CropImageParams();
        params.needClip = true;
        params.type = "fileurl";
        params.data = imagePath;
        params.clipWidth = 200;
        params.clipHeight = 200;
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.taobao.qianniu.biz.protocol.ProtocolManager.ser", params);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public PlPhotoPresenter createPresenter() {
        // The presenter gets this activity as both context and view, plus a LoaderManager tied to
        // this activity's lifecycle.
        return new PlPhotoPresenter(this, this, LoaderManager.getInstance(this));
    }

    @Override
    public void showPhotoList(boolean receivedComplete, Map<String, List<String>> data) {
        // Skips a delivery that arrives once the screen is finishing or destroyed, so no views of
        // a closing screen are touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (receivedComplete) {
            hideLazLoading();
        }
        // The merge must run first, because the grid and the popup both read albumMap.
        mergeAlbumData(receivedComplete, data);
        refreshPhotoGrid(receivedComplete);
        refreshAlbumPopup(receivedComplete);
        updatePreviewButton();
        updateConfirmButton();

    }

    @Override
    public void onUploadAvatarResult(boolean succeed) {
        hideLazLoading();
        if (succeed) {
            finish();
        } else {
            ToastHelper.showToast(this, R.string.lazada_me_uploadfailed);
        }
    }

    /**
     * A null list sends no broadcast.
     */
    public void broadcastResult(ArrayList<String> result) {
        if (result != null) {
            Intent resultData = new Intent(ACTION_PHOTO_PICK_RESULT);
            resultData.putExtra("k_photo_list", result);
            sendBroadcast(resultData);
        }
    }

    @Override
    public void onPhotoPreview(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        previewPhotos(list);
    }

    @Override
    public void onPhotoTaken() {
        // The target file is obtained before the camera is launched, so cameraImagePath is already
        // set when REQUEST_CAMERA returns.
        File file = com.microsoft.clarity.zi.f.c(getExternalCacheDir().getAbsolutePath(), ".jpg");
        if (file != null) {
            cameraImagePath = file.getAbsolutePath();
        }
        com.microsoft.clarity.si.a.b(this, g.b())
                .g("You need permission to access album")
                .i(() -> {
                    try {
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                            captureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            Uri contentUri = FileProvider.getUriForFile(PlPhotoPickerActivity.this, (getPackageName() + ".fileprovider"), file);
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                        } else {
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        }
                        captureIntent.putExtra("mime_type", "image/jpeg");
                        captureIntent.putExtra("android.intent.extra.videoQuality", 1);
                        startActivityForResult(captureIntent, REQUEST_CAMERA);
                    } catch (Exception e) {
                        i.b(LOG_TAG, "photo- open camera error: " + e.getMessage());
                    }
                })
                .h(() -> ToastHelper.showLongToast(PlPhotoPickerActivity.this, R.string.lazada_plugin_permission_denied))
                .d();
    }

    /**
     * Launches image capture for a caller-chosen Uri and request code, granting read and write
     * access. With a null Uri, no output location or quality extra is set.
     */
    public void openCamera(Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (outputUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("android.intent.extra.videoQuality", 1);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public String getUTPageName() {
        return "Page_Photo_Preview";
    }

    /**
     * Rebuilds the popup list from albumMap. A complete delivery clears the old entries first,
     * then each album is added with its size as text. Sorting runs only when some addAlbum call
     * returned true, while refresh always runs.
     */
    public final void refreshAlbumPopup(boolean receivedComplete) {
        if (albumPopupWindow == null) {
            return;
        }
        if (receivedComplete) {
            albumPopupWindow.clearAlbums();
        }
        boolean isChanged = false;
        for (String name :
                albumMap.keySet()) {
            List<String> list = albumMap.get(name);
            if (list != null) {
                int size = list.size();
                com.microsoft.clarity.wl.a albumInfo = new com.microsoft.clarity.wl.a(name, String.valueOf(size));
                isChanged |= albumPopupWindow.addAlbum(albumInfo);
            }
        }
        if (isChanged) {
            albumPopupWindow.sortAlbums(albumComparator);
        }
        albumPopupWindow.refresh();
    }

    /**
     * A complete delivery resets the grid to the all-albums entry; if currentAlbum has no entry,
     * the grid, title and count are left as they were.
     */
    public final void refreshPhotoGrid(boolean receivedComplete) {
        if (receivedComplete) {
            currentAlbum = allAlbumLabel;
        }
        List<String> files = albumMap.get(currentAlbum);
        if (files != null) {
            if (photoAdapter != null) {
                photoAdapter.setData(files);
            }
            if (albumNameView != null) {
                albumNameView.setText(currentAlbum);
            }
            if (albumCountView != null) {
                albumCountView.setText("(" + files.size() + ")");
            }
        }
    }

    /**
     * Appends each delivered album's paths to its own entry and to the all-albums entry, creating
     * entries as needed and skipping null lists. A complete delivery clears everything first.
     * Example: {"Camera":[a,b]} then {"Apps":[c]} gives Camera [a,b], Apps [c] and the all-label
     * [a,b,c].
     */
    public final void mergeAlbumData(boolean receivedComplete, Map<String, List<String>> data) {
        if (receivedComplete) {
            albumMap.clear();
        }

        if (data != null){
            for (String name :
                    data.keySet()) {
                List<String> list = data.get(name);
                if (list != null) {
                    // merge album data to nowAlbumList
                    List<String> nowAlbumList = albumMap.get(name);
                    if (nowAlbumList == null) {
                        nowAlbumList = new ArrayList<>();
                        albumMap.put(name, nowAlbumList);
                    }
                    nowAlbumList.addAll(list);
                    List<String> nowAlbumAllList = albumMap.get(allAlbumLabel);
                    if (nowAlbumAllList == null) {
                        nowAlbumAllList = new ArrayList<>();
                        albumMap.put(allAlbumLabel, nowAlbumAllList);
                    }
                    nowAlbumAllList.addAll(list);
                }
            }
        }
    }
}
