/*
 * Full-screen gallery that pages through attachment images, with local file paths first and URL
 * strings after them. Callers start it through one of three launch helpers, and onCreate reads
 * those extras into FilePagerAdapter. The title shows "position/count", and tapping an image shows
 * or hides the title bar. When deletion is allowed, the title bar offers delete, and finish
 * returns the adapter's current local and URL lists as the result. Otherwise it offers a dialog
 * whose first button copies the current image to a new file on a background thread and reports the
 * outcome on the main thread.
 */
package com.global.seller.center.foundation.plugin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.global.seller.center.foundation.plugin.ui.base.BasePagerAdapter;
import com.global.seller.center.foundation.plugin.widget.GalleryViewPager;
import com.global.seller.center.foundation.plugin.widget.MultiBtnsDialog;
import com.global.seller.center.foundation.plugin.widget.UrlTouchImageView;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.ui.view.TitleBar;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.e;
import com.microsoft.clarity.vd0.g;
import com.microsoft.clarity.yd.f;
import com.microsoft.clarity.yd0.c;
import com.microsoft.clarity.yd0.TextAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class QTaskAttachmentDetailActivity extends FragmentActivity {

    /**
     * Intent extra keys: the short values only have to match between the launch helpers, onCreate,
     * finish and whoever reads the result.
     */
    public static final String KEY_INPUT_LOCAL_LIST = "r_d_l";
    public static final String KEY_INPUT_REMOTE_LIST = "r_r_l";
    public static final String KEY_INPUT_WRITABLE_LIST = "r_w_l";
    public static final String KEY_ALLOW_DELETE = "k_b_e";
    public static final String KEY_INITIAL_INDEX = "k_i_s";
    public static final String KEY_RESULT_DELETED_LIST = "s_d_l";
    public static final String KEY_RESULT_REMOTE_LIST = "s_r_l";
    public static final String KEY_RESULT_WRITABLE_LIST = "s_w_l";
    private TitleBar titleBar;
    private GalleryViewPager viewPager;
    private Button saveButton;

    private FilePagerAdapter pagerAdapter;
    private boolean allowDelete;
    private TextAction deleteAction;
    /**
     * Lets the background copy in saveImage post its outcome back to run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read-only viewer: with deletion off, finish sets no result, and the title bar gets the
     * save-dialog action instead of delete.
     */
    public static void launch(Activity context, long userID, ArrayList<String> fileList, int selected) {
        final Intent intent = new Intent();
        intent.putExtra("key_user_id", userID);
        intent.putStringArrayListExtra(KEY_INPUT_LOCAL_LIST, fileList);
        intent.putExtra(KEY_ALLOW_DELETE, false);
        intent.putExtra(KEY_INITIAL_INDEX, selected);
        intent.setClass(context, QTaskAttachmentDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as launch, but writableList becomes the URL list that is paged after the local files;
     * deletion stays off.
     */
    public static void launchWithWritable(
            Activity context, long userID, ArrayList<String> addList, ArrayList<String> writableList, int selected) {
        final Intent intent = new Intent();
        intent.putExtra("key_user_id", userID);
        intent.putStringArrayListExtra(KEY_INPUT_LOCAL_LIST, addList);
        intent.putStringArrayListExtra(KEY_INPUT_WRITABLE_LIST, writableList);
        intent.putExtra(KEY_ALLOW_DELETE, false);
        intent.putExtra(KEY_INITIAL_INDEX, selected);
        intent.setClass(context, QTaskAttachmentDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * The only entry point that turns deletion on, so it is the only one whose caller receives
     * RESULT_OK with the edited lists under requestCode.
     */
    public static void launchForResult(
            Activity context, long userID, ArrayList<String> fileList, int requestCode, int selected) {
        final Intent intent = new Intent();
        intent.putExtra("key_user_id", userID);
        intent.putStringArrayListExtra(KEY_INPUT_LOCAL_LIST, fileList);
        intent.putExtra(KEY_ALLOW_DELETE, true);
        intent.putExtra(KEY_INITIAL_INDEX, selected);
        intent.setClass(context, QTaskAttachmentDetailActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Overridden so that every exit, including a back press and deleteCurrent emptying the pager,
     * delivers the result. A null list is left out of the result rather than being put as null.
     */
    @Override
    public void finish() {
        if (!allowDelete) {
            super.finish();
            return;
        }
        Intent intent = new Intent();
        if (pagerAdapter.fileList != null) {
            intent.putStringArrayListExtra(KEY_RESULT_DELETED_LIST, pagerAdapter.fileList);
        }
        if (pagerAdapter.urlList != null) {
            intent.putStringArrayListExtra(KEY_RESULT_WRITABLE_LIST, pagerAdapter.urlList);
        }
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Must run after the views are found and allowDelete is read, and before setData, because it
     * creates pagerAdapter.
     */
    private void initView() {
        // Title bar
        if (allowDelete) {
            deleteAction = new TextAction(R.string.actionbar_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            titleBar.addRightAction(deleteAction);
        } else {
            // The read-only action opens the save dialog only when the current position maps to a
            // real local or URL item.
            titleBar.addRightAction(new c(getResources().getDrawable(
                    R.drawable.icon_chat_titlebar_setting_new), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = pagerAdapter.getCurrentPosition();
                    if (pagerAdapter.isValidItem(position)) {
                        showSaveDialog();
                    }
                }
            }));
        }

        saveButton.setVisibility(View.GONE);
        pagerAdapter = new FilePagerAdapter(this);
        // Keeps the "n/total" title in step whenever the adapter reports an item change.
        pagerAdapter.setItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int position) {
                updateTitle();
            }
        });

        viewPager.setOnItemClickListener(new GalleryViewPager.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                toggleTitleBar();
            }
        });
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Removing an item recounts the adapter; if none are left, the activity finishes and returns
     * the empty lists. Otherwise only the title needs redrawing, because the adapter's
     * POSITION_NONE makes the pager rebuild its pages.
     */
    private void deleteCurrent() {
        pagerAdapter.removeItem(pagerAdapter.getCurrentPosition());
        if (pagerAdapter.getCount() == 0) {
            finish();
            return;
        }
        updateTitle();
    }

    /**
     * Shows a 1-based position: current position 2 with 5 items reads "3/5".
     */
    private void updateTitle() {
        int position = pagerAdapter.getCurrentPosition();
        titleBar.setTitle((position + 1) + "/" + pagerAdapter.getCount());
    }

    /**
     * getFileAt returns a local path as a File, or a URL's entry in the image loader's disk cache;
     * with no file, the method returns without any feedback.
     */
    private void saveImage() {
        int currentPos = pagerAdapter.getCurrentPosition();
        final File sourceFile = pagerAdapter.getFileAt(currentPos);
        if (sourceFile == null) {
            return;
        }
        ThreadUtils.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Naming by System.nanoTime() gives each save its own name; if that name
                    // already exists and the file cannot be deleted, the save stops without
                    // feedback.
                    File target = new File(e.f(), System.nanoTime() + ".jpg");
                    if (target.exists()) {
                        if (!target.delete()) {
                            return;
                        }
                    }
                    final boolean ok = g.b(sourceFile, target);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            f.f(QTaskAttachmentDetailActivity.this,
                                    ok ? R.string.save_image_ok : R.string.save_image_failed);
                        }
                    });
                    if (ok) {
                        // Let the media scanner pick up the saved image
                        Uri uri = Uri.fromFile(target);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            f.f(QTaskAttachmentDetailActivity.this, R.string.save_image_failed);
                        }
                    });
                }
            }
        }, "");
    }

    /**
     * Index 0 is the save button; index 1 (cancel) falls through to default. The isFinishing check
     * avoids showing a dialog on an activity that is closing.
     */
    private void showSaveDialog() {
        final MultiBtnsDialog dialog = new MultiBtnsDialog(this);
        dialog.setButtons(new int[]{
                R.string.attachment_detail_save_img, R.string.cancel
        }, new MultiBtnsDialog.OnClickListener() {
            @Override
            public void onClick(View v, int index) {
                switch (index) {
                    case 0:
                        saveImage();
                        break;
                    default:
                        break;
                }
            }
        });
        if (!isFinishing()) {
            dialog.showDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_ecloud_file_preview_layout);
        setStatusBarTranslucent();
        titleBar = findViewById(R.id.title_bar);
        viewPager = findViewById(R.id.viewpager);
        saveButton = findViewById(R.id.pop_save_btn);
        // Read before initView, which picks the title-bar action from it.
        allowDelete = getIntent().getBooleanExtra(KEY_ALLOW_DELETE, false);
        initView();

        ArrayList<String> localList = getIntent().getStringArrayListExtra(KEY_INPUT_LOCAL_LIST);
        ArrayList<String> writableList = getIntent().getStringArrayListExtra(KEY_INPUT_WRITABLE_LIST);
        pagerAdapter.setData(localList, writableList);

        int initPos = getIntent().getIntExtra(KEY_INITIAL_INDEX, 0);
        // An index past the end falls back to the first page: index 5 with 3 items opens page 0.
        if (initPos >= pagerAdapter.getCount()) {
            initPos = 0;
        }

        viewPager.setCurrentItem(initPos);
    }

    private void toggleTitleBar() {
        if (titleBar.getVisibility() == View.VISIBLE) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    public void setStatusBarTranslucent() {
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    /**
     * Presents two lists as one index range: positions below localCount are local paths, and the
     * rest up to totalCount are URLs. With 2 local and 3 URL items, position 3 maps to urlList
     * index 1. The cached counts change only in refreshCounts, so every list change must go
     * through setData or removeItem.
     */
    public static class FilePagerAdapter extends BasePagerAdapter {
        private ArrayList<String> fileList;
        private ArrayList<String> urlList;
        private int totalCount;
        private int localCount;
        private int urlCount;
        private int extraCount;

        private Context context;
        private int screenWidth = -1;
        private int screenHeight;
        private int lastPosition = -1;
        private DisplayImageOptions cachedDisplayOptions;
        private DisplayImageOptions uncachedDisplayOptions;

        public FilePagerAdapter(Context context) {
            this.context = context;
            final DisplayMetrics dm = EnvironmentHelper.getContext().getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;

            // Remote images are cached on disk, which is where getFileAt looks for them when
            // saving; local files use neither cache.
            cachedDisplayOptions =
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(false)
                            .cacheOnDisk(true)
                            .showImageOnLoading(R.drawable.jdy_widget_default_pic)
                            .showImageForEmptyUri(R.drawable.jdy_widget_default_pic)
                            .build();

            uncachedDisplayOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .showImageOnLoading(R.drawable.jdy_widget_default_pic)
                    .showImageForEmptyUri(R.drawable.jdy_widget_default_pic)
                    .build();
        }

        public File getFileAt(int pos) {
            if (isLocalItem(pos)) {
                String localPath = (String) getRawItem(pos);
                return localPath != null ? new File(localPath) : null;
            } else {
                String url = getImageUri(pos);
                if (url == null) {
                    return null;
                }
                return ImageLoader.getInstance().getDiskCache().get(url);
            }
        }

        /**
         * Returns null for a position past both lists, such as position 5 with 2 local and 3 URL
         * items.
         */
        public Object getRawItem(int pos) {
            if (pos < localCount) {
                return fileList.get(pos);
            } else if (pos < localCount + urlCount) {
                int index = pos - localCount;
                return urlList.get(index);
            }
            return null;
        }

        private String getImageUri(int position) {
            String uri = "";
            if (isLocalItem(position)) {
                String filePath = "file://" + getRawItem(position);
                uri = filePath;
            } else if (isUrlItem(position)) {
                String url = (String) getRawItem(position);
                uri = url;
            }
            return uri;
        }

        @Override
        public int getCount() {
            return totalCount;
        }

        /**
         * Always POSITION_NONE, so notifyDataSetChanged after a removal recreates every page
         * instead of leaving a view at a shifted index.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        private boolean isValidItem(int position) {
            return isLocalItem(position) || isUrlItem(position);
        }

        private boolean isLocalItem(int position) {
            return position < localCount;
        }

        // Url items follow the local items
        private boolean isUrlItem(int position) {
            return position < localCount + urlCount && position >= localCount;
        }

        /**
         * Each view is inserted at index 0 of the container and tagged with its raw path or URL;
         * an invalid position returns null and adds no view.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            UrlTouchImageView view = null;
            if (isValidItem(position)) {
                String imageUri = getImageUri(position);
                boolean isLocal = isLocalItem(position);
                view = new UrlTouchImageView(
                        context,
                        isLocal ? uncachedDisplayOptions : cachedDisplayOptions);
                view.setUrl(imageUri);
            }
            if (view != null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(view, 0);
                view.setTag(getRawItem(position));
            }
            return view;
        }

        /**
         * Called after every list change; a null list counts as zero, so setData(null, null)
         * leaves an empty pager.
         */
        private void refreshCounts() {
            localCount = fileList == null ? 0 : fileList.size();
            urlCount = urlList == null ? 0 : urlList.size();
            totalCount = localCount + urlCount;
            notifyDataSetChanged();
        }

        /**
         * A position past both lists removes nothing but still refreshes the counts.
         */
        private void removeItem(int position) {
            if (isLocalItem(position)) {
                fileList.remove(position);
            } else if (isUrlItem(position)) {
                int index = position - localCount;
                urlList.remove(index);
            }
            refreshCounts();
        }

        /**
         * On the first call, the passed list objects are kept and later edited in place. Later
         * calls merge in only entries not already present: existing [a,b] plus [b,c] becomes
         * [a,b,c]. Passing null for a list that already holds data replaces it with null.
         */
        public void setData(ArrayList<String> localFiles, ArrayList<String> urls) {
            if (fileList != null && localFiles != null) {
                for (String path : localFiles) {
                    if (!fileList.contains(path)) {
                        fileList.add(path);
                    }
                }
            } else {
                fileList = localFiles;
            }
            if (urlList != null && urls != null) {
                for (String url : urls) {
                    if (!urlList.contains(url)) {
                        urlList.add(url);
                    }
                }
            } else {
                urlList = urls;
            }
            refreshCounts();
        }

        /**
         * Hands the visible page's image view to the pager's currentImageView field; the cast
         * relies on instantiateItem creating a UrlTouchImageView for every valid position.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (isValidItem(position)) {
                GalleryViewPager viewPager = (GalleryViewPager) container;
                viewPager.currentImageView = ((UrlTouchImageView) object).getImageView();
            }
        }
    }
}
