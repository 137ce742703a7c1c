/*
 * Shows the device's images in a grid grouped by folder, lets the user pick some, and either
 * returns the chosen paths to the caller or sends one photo through crop and upload. onCreate has
 * the presenter load the image list. Its cursor comes back through showPhotoList, which walks it
 * on a worker thread into a folder-to-paths map and hands that map to refreshAllData on the UI
 * thread to fill the adapter and album popup. Selection changes from the adapter update the
 * preview and confirm buttons. The camera, preview, crop and editor screens report back through
 * onActivityResult, keyed by the REQUEST_ constants.
 */
package com.global.seller.center.foundation.plugin.module.photopicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.plugin.module.CropImageParams;
import com.global.seller.center.globalui.xpopup.interfaces.XPopupImageLoader;
import com.global.seller.center.foundation.plugin.ui.activity.cropimage.CropImageActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.track.LzdTrackMeasure;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.global.seller.center.middleware.ui.view.TitleBar;
import com.global.seller.center.middleware.ui.view.popup.AlbumPopupWindow;
import com.global.seller.center.middleware.ui.view.popup.AlbumSelectedCallback;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.qi.b;
import com.microsoft.clarity.yd0.TextAction;
import com.microsoft.clarity.zi.f;
import com.microsoft.clarity.zi.g;
import com.microsoft.clarity.zi.i;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as both the presenter's view and the adapter's callback, so list loading results and
 * selection changes both arrive here.
 */
public class PhotoPickerActivity extends MVPBaseActivity<PhotoPresenter> implements IContracts.View, PhotoAdapter.Callback {

    public static final String TAG = "PhotoPickerActivity";
    public static final String PAGE_NAME = "Page_PhotoPicker";
    public static final String PAGE_LOAD_EVENT = "PageLoad";

    /**
     * Request codes that onActivityResult switches on to tell which launched screen is reporting
     * back.
     */
    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_PREVIEW = 2;
    public static final int REQUEST_CROP = 3;
    public static final int REQUEST_EDIT = 4;
    public static final int MAX_ALBUM_COUNT = 30;

    public PhotoAdapter adapter;
    public TextView previewButton;
    public TextView confirmButton;
    public AlbumPopupWindow albumPopupWindow;
    /**
     * Read from the application context when the activity object is built. It is the key of the
     * all-photos entry in albumPhotoMap and the name the album comparator pins to the top.
     */
    public final String allAlbumName = EnvironmentHelper.getContext().getString(R.string.lazada_photo_picker_album_all);
    public String currentAlbum = allAlbumName;
    public PhotoPicker picker;
    public TextView albumNameView;
    public TextView albumCountView;
    public LinearLayout albumLayout;

    public TextView rightActionView;
    public TextView emptyView;
    // 用来表示当前页面的加载的时间
    public long startTime = SystemClock.elapsedRealtime();
    
    /**
     * 按相册文件夹存放图片
     * Map<相册名，图片路径集合>
     */
    public Map<String, ArrayList<String>> albumPhotoMap = new TreeMap<>();
    public String pendingPath;
    public String cameraImagePath; // 拍照PATH
    // “全部照片”相册排在最前，其余按名称排序
    public Comparator<com.microsoft.clarity.wl.a> albumComparator = (a, b) -> {
        // A null album or null name compares as equal, so the sort leaves such entries wherever it
        // places them.
        if (a == null || a.a() == null) {
            return 0;
        }
        if (b == null || b.a() == null) {
            return 0;
        }
        String name1 = a.a();
        String name2 = b.a();
        // Checked before plain ordering so the all-photos album sorts ahead of every other name.
        // For example, all-photos vs "Camera" gives -1 and "Camera" vs all-photos gives 1. Other
        // names use String.compareTo, which is case-sensitive, so "Zoo" sorts before "art".
        if (TextUtils.equals(allAlbumName, name1)) {
            return -1;
        } else if (TextUtils.equals(allAlbumName, name2)) {
            return 1;
        } else {
            return name1.compareTo(name2);
        }
    };

    /**
     * Returns the name of the folder directly holding the file. For
     * "/storage/emulated/0/DCIM/Camera/x.jpg" the last separator splits off "x.jpg", and the part
     * after the next separator back gives "Camera". A null or empty path comes back unchanged, as
     * does a path whose only separator is at index 0, such as "/x.jpg".
     */
    public final String extractFolderName(String path) {

        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String split = File.separator;

        int photoNameBegin = path.lastIndexOf(split);
        if (photoNameBegin <= 0) {
            return path;
        }
        String pathWithoutName = path.substring(0, photoNameBegin);
        //得到文件夹的文件分隔符位置
        int folderPosition = pathWithoutName.lastIndexOf(split) + 1;
        if (folderPosition >= 0 && folderPosition < pathWithoutName.length()) {
            return pathWithoutName.substring(folderPosition);
        }
        return pathWithoutName;
    }

    public final void initTitleBar() {
        this.setStatusBarTranslucent();
        TitleBar titleBar = this.findViewById(R.id.title_bar);
        // Cancel only calls finish without setting a result, so the caller gets the default
        // cancelled result.
        titleBar.addRightAction(new TextAction(R.string.lazada_feedback_cancel, view -> onCancelClick(view)));
    }


    /**
     * 用来首次展示所有相册时相关UI的更新
     */
    @Override
    public void showPhotoList(Cursor cursor) {
        // The cursor walk runs off the main thread. Views are touched only through refreshAllData,
        // which posts back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null or closed cursor returns before refreshAllData, so no grid or album data
                // is shown for this load.
                if (cursor == null) {
                    return;
                }

                // A LinkedHashMap with the all-photos key inserted first keeps that entry first.
                // The other folders follow in the order their first photo appears in the cursor.
                Map<String,ArrayList<String>> testDDD = new LinkedHashMap<>();
                testDDD.put(allAlbumName,new ArrayList<String>());
                if(cursor.isClosed()){
                    return;
                }
                try {
                    if(cursor.moveToFirst()) {
                        do {
                            //得到文件地址
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            // Only a lower-case ".gif" suffix is matched, and only when the picker
                            // excludes GIFs.
                            if(path.endsWith(".gif") && picker.mExcludeGif){
                                continue;
                            }
                            //添加到具体某个相册下面
                            String key1 = extractFolderName(path);
                            ArrayList<String> list = testDDD.get(key1);
                            if (list == null) {
                                list = new ArrayList<>();
                                list.add(path);
                                testDDD.put(key1, list);
                            } else {
                                list.add(path);
                            }

                            //添加到所有照片下
                            ArrayList<String> list2 = testDDD.get(allAlbumName);
                            list2.add(path);
                        } while (cursor.moveToNext());
                    }else{
                        AppLogger.logError(TAG,"moveToPosition return fails, maybe table not created!!!");
                    }
                }catch (Exception e){
                    // After a failure the message is shown and finish is called, but execution
                    // continues to refreshAllData with whatever paths were collected before the
                    // exception.
                    com.microsoft.clarity.yd.f.d(PhotoPickerActivity.this,"something wrong, please reopen this page");
                    finish();
                }

                refreshAllData(testDDD);
            }
        }).start();
    }

    public final void refreshFirstPageData(ArrayList<String> list){
        AppLogger.logInfo(TAG, "refreshFirstPageData");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLazLoading();
                adapter.setData(list);
                albumNameView.setText(allAlbumName); // 默认显示“全部照片”
                albumCountView.setText("(" + list.size() + ")");
                updatePreviewButton();
                updateConfirmButton();
            }
        });
    }

    /**
     * Runs on the UI thread. It installs the freshly built map, shows the all-photos album,
     * rebuilds the popup's album list and records how long the page took to load.
     */
    public final void refreshAllData(Map<String,ArrayList<String>> testDDD){
        AppLogger.logInfo(TAG,"refreshAllData");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLazLoading();
                // Replaces the initial TreeMap with the built map, so later album clicks read the
                // folder order produced by showPhotoList.
                albumPhotoMap = testDDD;
                adapter.setData(albumPhotoMap.get(allAlbumName));
                albumNameView.setText(allAlbumName); // 默认显示“全部照片”
                albumCountView.setText("(" + albumPhotoMap.get(allAlbumName).size() + ")");
                // The popup is emptied and refilled on every refresh. Sorting runs only if at
                // least one addAlbum call reported a change, since results are OR-ed into
                // isUpdated.
                albumPopupWindow.clearAlbums();
                boolean isUpdated = false;
                for(String albumName : testDDD.keySet()){
                    if(TextUtils.isEmpty(albumName)){
                        continue;
                    }

                    // Marks the all-photos album as the one selected in the popup, matching what
                    // the grid shows.
                    if(albumName.equals(allAlbumName)){
                        albumPopupWindow.setSelectedAlbum(albumName);
                    }

                    List<String> forCountCalculate = testDDD.get(albumName);
                    if(forCountCalculate == null){
                        continue;
                    }
                    int count = forCountCalculate.size();
                    // Each popup entry carries the album name and its photo count as a string, for
                    // example ("Camera", "2").
                    com.microsoft.clarity.wl.a album = new com.microsoft.clarity.wl.a(albumName, String.valueOf(count));
                    isUpdated |= albumPopupWindow.addAlbum(album);
                }
                if(isUpdated){
                    albumPopupWindow.sortAlbums(albumComparator);
                }
                albumPopupWindow.refresh();
                updatePreviewButton();
                updateConfirmButton();

                // The measure is registered and then committed under the same page and event names
                // with no dimensions. loadTime is the milliseconds from when this activity object
                // was built to this point.
                List<LzdTrackMeasure> measureList = new ArrayList<>();
                measureList.add(new LzdTrackMeasure("loadTime"));
                UTTrackUtil.registerMeasureEvent(PAGE_NAME, PAGE_LOAD_EVENT, measureList, new com.microsoft.clarity.bl.d());

                HashMap<String, String> dimensionValue = new HashMap<>();
                Map<String, Double> measureValue = new HashMap<>();
                measureValue.put("loadTime", (double) (SystemClock.elapsedRealtime() - startTime));
                UTTrackUtil.commitMeasureEvent(PAGE_NAME, PAGE_LOAD_EVENT, dimensionValue, measureValue);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public final void updateConfirmButton() {
        if (confirmButton == null) {
            return;
        }
        // Text takes the form label(selected/max), for example "Confirm(2/9)". The null guard
        // covers calls made before initView has found the button.
        confirmButton.setText(getString(R.string.lazada_feedback_confirm) + "(" + adapter.getSelectedCount() + "/" + adapter.getMaxCount() + ")");
    }

    public final void updatePreviewButton() {
        if (previewButton == null) {
            return;
        }
        boolean isEnable = false;
        if (null != adapter.getSelectedPhotos()) {
            // The preview button is enabled, and coloured with the accent colour, only when at
            // least one photo is selected. Otherwise it is disabled and greyed.
            isEnable = adapter.getSelectedPhotos().size() >= 1;
        }
        previewButton.setEnabled(isEnable);
        previewButton.setTextColor(isEnable ? this.getResources().getColor(R.color.qn_00bfc6) : this.getResources().getColor(R.color.qn_c6c9cb));
    }


    /**
     * Shared exit for the confirm, capture and editor paths. Callers read the chosen paths under
     * "k_photo_list".
     */
    public final void finishWithResult(ArrayList<String> photoList) {
        Intent data = new Intent();
        data.putStringArrayListExtra("k_photo_list", photoList);
        setResult(RESULT_OK, data);
        this.finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cameraImagePath is restored before anything else, because the camera result can arrive
        // after the activity has been recreated. onActivityResult needs the path to find the
        // captured file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("k_camera_image_path");
        }
        // The layout must be set before initTitleBar and initView, since both look up views by id.
        setContentView(R.layout.lyt_photo_picker);
        initTitleBar();
        initView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("k_camera_image_path", cameraImagePath);
    }


    public final void dispatchSelection(ArrayList<String> selectedPhotoList) {

        // Pick mode 1 opens the preview screen with the whole list. Any other mode crops only the
        // first path, so the list must be non-empty there.
        if (picker.getPickMode() == 1) {
            Intent intent = PhotoPreviewActivity.newIntent(PhotoPickerActivity.this,
                selectedPhotoList, false, false, false);
            startActivityForResult(intent, REQUEST_PREVIEW);
        } else {// MODE CROP
            startCrop(selectedPhotoList.get(0));
        }
    }

    public final void startCrop(String path) {
        // Crop settings are fixed at a 200 by 200 clip of a local file. They are passed as one
        // serializable object under the key the crop screen reads, and the result returns with
        // REQUEST_CROP.
        Intent intent = new Intent(PhotoPickerActivity.this, CropImageActivity.class);
        CropImageParams params = new CropImageParams();
        params.needClip = true;
        params.type = "fileurl";
        params.data = path;
        params.clipWidth = 200;
        params.clipHeight = 200;
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.taobao.qianniu.biz.protocol.ProtocolManager.ser", params);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CROP);
    }

    public void startCamera(Uri imageUri, int requestCode) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Read and write URI grants are always added. The output location and quality extras are
        // set only when a URI is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (imageUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path, including cancel and finishWithResult, releases the presenter here.
        // onDestroy calls release again.
        presenter.release();
    }

    private void onCancelClick(View view) {
        this.finish();
    }

    @Override
    public void onPhotoPreview(String path) {
        // A tapped photo is wrapped in a one-item list so it follows the same route as the preview
        // button.
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        dispatchSelection(list);
    }

    @Override
    public void onPhotoTaken() {
        // The target .jpg is created in the external cache folder, and its path is stored before
        // the permission prompt. That way onActivityResult and onSaveInstanceState can find it
        // once the camera returns.
        File photoFile = f.c(getExternalCacheDir().getAbsolutePath(), ".jpg");
        if (photoFile != null) {
            this.cameraImagePath = photoFile.getAbsolutePath();
        }

        com.microsoft.clarity.si.a.b(this, g.b())
            .g("You need permission to access album")
            .i(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PhotoPickerActivity.this, PhotoPickerActivity.this.getPackageName() + ".fileprovider", photoFile));
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        }
                        intent.putExtra(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        PhotoPickerActivity.this.startActivityForResult(intent, REQUEST_CAPTURE);
                    } catch (Exception e) {
                        // Any exception, such as having no camera app or a null file, is logged
                        // and shown as a message instead of crashing.
                        AppLogger.logError(TAG, "start camera failed: " + e.getMessage());
                        com.microsoft.clarity.yd.f.d(PhotoPickerActivity.this, "Unable to open camera");
                    }
                }
            })
            .h(new Runnable() {
                @Override
                public void run() {
                    com.microsoft.clarity.yd.f.c(PhotoPickerActivity.this, R.string.lazada_plugin_permission_denied);
                }
            }).d();
    }

    public final void initView() {
        albumNameView = (TextView) this.findViewById(R.id.title_album_name);
        albumCountView = (TextView) this.findViewById(R.id.title_album_num);
        albumLayout = (LinearLayout) this.findViewById(R.id.layout_album_select);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        // Without a parcelled picker config, one is built from separate extras: limit defaults to
        // Integer.MAX_VALUE, rowCount to 3 and pickMode to 1.
        picker = this.getIntent().getParcelableExtra("k_picker_config");
        if (picker == null) {
            int maxCount = this.getIntent().getIntExtra("limit", Integer.MAX_VALUE);
            int rowCount = this.getIntent().getIntExtra("rowCount", 3);
            int pickMode = this.getIntent().getIntExtra("pickMode", 1);
            picker = PhotoPicker.from(this);
            picker.maxCount(maxCount);
            picker.rowCount(rowCount);
            picker.pickMode(pickMode);
        }
        // The number of grid columns equals the picker's row count.
        recyclerView.setLayoutManager(new GridLayoutManager(this, picker.getRowCount()));
        adapter = new PhotoAdapter(this, this,null, picker);
        recyclerView.setAdapter(adapter);

        previewButton = this.findViewById(R.id.tv_preview);
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter.getSelectedPhotos() != null){
                    dispatchSelection(adapter.getSelectedPhotos());
                }
            }
        });
        confirmButton = this.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null selection makes confirm do nothing.
                if (adapter.getSelectedPhotos() == null || adapter.getSelectedPhotos().size() == 0) {
                    return;
                }
                ArrayList<String> list = adapter.getSelectedPhotos();
                if (list != null && !list.isEmpty()) {
                    // With the editor enabled, the selection goes to the photo editor with adding
                    // allowed. Its result comes back as REQUEST_EDIT.
                    if (picker != null && picker.isToPhotoEditor()) {
                        Dragon.navigation(PhotoPickerActivity.this, NavUri.get()
                                .scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost())
                                .path("/message/photo/editor")).thenExtra()
                                .putStringArrayList("k_photo_list", list)
                                .putBoolean("k_photo_addable", true)
                                .startForResult(REQUEST_EDIT);
                    } else {
                        finishWithResult(list);
                    }
                }
            }
        });

        // The loading indicator stays up until refreshAllData hides it.
        showLazLoading();
        presenter.loadPhotoList();


        FrameLayout frameLayout = findViewById(R.id.lyt_bottom_bar);
        // The bottom bar holding preview and confirm appears only in pick mode 1.
        frameLayout.setVisibility(picker.getPickMode() == 1 ? View.VISIBLE : View.GONE);


        albumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(albumPopupWindow != null) {
                    albumPopupWindow.show();
                }
            }
        });
        // refreshAllData uses albumPopupWindow, which is assigned here, after loadPhotoList has
        // been started.
        albumPopupWindow = new AlbumPopupWindow(this,albumLayout,allAlbumName, new AlbumSelectedCallback() {
            @Override
            public void onClicked(String albumName) {
                // Switching albums swaps the adapter's data to that folder's paths. An album
                // missing from the map shows a count of 0, and long names are cut to 10
                // characters.
                currentAlbum = albumName;
                List<String> photoList = albumPhotoMap.get(albumName);
                adapter.setData(photoList);
                albumNameView.setText(PhotoPickerActivity.this.ellipsize(albumName,10));
                if(photoList == null || photoList.size() == 0) {
                    albumCountView.setText("(" + 0 + ")");
                }else{
                    albumCountView.setText("(" + photoList.size() + ")");
                }
                updatePreviewButton();
                updateConfirmButton();
            }
        });
    }


    /**
     * Returns "" for null or empty text. Longer text is cut to maxCount characters plus "...", so
     * "Screenshots_old" with 10 becomes "Screenshot...".
     */
    public final String ellipsize(String key1, int maxCount) {
        if(TextUtils.isEmpty(key1)){
            return "";
        }
        if(key1.length() > maxCount){
            key1 = key1.substring(0,maxCount) + "...";
        }
        return key1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void onPhotoSelected(List<String> selectedPhotoList) {
        updatePreviewButton();
        updateConfirmButton();
    }

    @Override
    public PhotoPresenter createPresenter() {
        // The activity is passed both as the context and as the view, together with the support
        // loader manager.
        return new PhotoPresenter(this, this, this.getSupportLoaderManager());
    }

    @Override
    public void onUploadAvatarResult(boolean isSuccess) {
        hideLazLoading();
        // On success, a new b event is posted to the default EventBus and the page finishes
        // without setting a result. On failure, a message is shown and the page stays open.
        if (isSuccess) {
            EventBus.getDefault().q(new b());
            finish();
        } else {
            com.microsoft.clarity.xd0.c.n(this, R.string.lazada_me_uploadfailed);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as a cancelled camera, is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAPTURE:
                // In pick mode 1, the captured path is appended to the current selection and the
                // list is returned at once. Any other mode sends the photo to crop.
                if (picker.getPickMode() == 1) {
                    ArrayList<String> photoList = adapter.getSelectedPhotos();
                    if (photoList == null) {
                        photoList = new ArrayList<>();
                    }
                    photoList.add(cameraImagePath);
                    // start to return instantly
                    finishWithResult(photoList);
                } else { // MODE_CROP
                    startCrop(this.cameraImagePath);
                }
                i.b(TAG, "photo- Media.insertImage: " + cameraImagePath);
                // The capture is also added to the gallery. This still runs after
                // finishWithResult, since finish does not end this method.
                try {
                    //使用MediaStore存到相册文件
                    if (null != cameraImagePath && cameraImagePath.length() > 0) {
                        MediaStore.Images.Media.insertImage(getContentResolver(), cameraImagePath, null, null);}
                } catch (FileNotFoundException e) {
                    i.b(TAG, "photo- Media.insertImage error: " + e.getMessage());
                }
                break;
            case REQUEST_PREVIEW:
                if (data == null) {
                    break;
                }
                // Preview reports a single path under "k_unselected_path", and that path is
                // removed from the adapter's selection.
                String unselected = data.getStringExtra("k_unselected_path");
                adapter.unselectPhoto(unselected);
                break;
            case REQUEST_CROP:
                if (data == null || data.getExtras() == null) {
                    break;
                }
                // The crop response is JSON whose success.res is itself a JSON string holding the
                // path under "data". For {"success":{"res":"{\"data\":\"/a.jpg\"}"}}, "/a.jpg" is
                // uploaded. Any parse failure, including a missing success object, finishes the
                // page.
                String result = data.getExtras().getString("RESPONSE");
                try {
                    JSONObject root = new JSONObject(result);
                    JSONObject successJson = root.optJSONObject("success");
                    String resStr = successJson.optString("res");
                    JSONObject dataJson = null;
                    dataJson = new JSONObject(resStr);
                    String avatarPath = dataJson.getString("data");
                    // upload image url
                    presenter.uploadAvatar(avatarPath);
                    // The loading indicator is shown here and hidden in onUploadAvatarResult.
                    this.showLazLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                break;
            case REQUEST_EDIT:
                if (data == null || data.getExtras() == null) {
                    break;
                }
                // The editor's list is passed through unchanged as this page's result.
                ArrayList<String> list = data.getStringArrayListExtra("k_photo_list");
                finishWithResult(list);
                break;
            default:
                break;
        }
    }
    /**
     * Loads an image by casting the given uri to a String path. getImageFile returns null, so no
     * file is offered.
     */
    public class PhotoImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            com.microsoft.clarity.nl.b.c(imageView,(String)uri,1.0F,new com.microsoft.clarity.nl.a());
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            return null;
        }
    }
}
