package com.global.seller.center.foundation.plugin.module.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sc.lazada.R;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;

/**
 * Shows photos (local paths or URLs) in a pager. With the remove button shown, removing the
 * current photo returns its path to the caller under "k_unselected_path" with RESULT_OK.
 */
public class PhotoPreviewActivity extends Activity {

    public static final String KEY_PHOTO_LIST = "k_photo_list";
    public static final String KEY_POSITION = "k_position";
    public static final String KEY_SHOW_REMOVE = "k_show_remove";
    public static final String KEY_SHOW_EDIT = "k_show_edit";
    public static final String KEY_SHOW_BOOST_SELLER = "k_show_boost_seller";
    public static final String KEY_UNSELECTED_PATH = "k_unselected_path";

    private ArrayList<String> photos;
    private ViewPager pager;

    public static Intent newIntent(Context context, ArrayList<String> paths, int position, boolean showRemove,
                                   boolean showEdit, boolean showBoostSeller) {
        return new Intent(context, PhotoPreviewActivity.class)
                .putStringArrayListExtra(KEY_PHOTO_LIST, paths == null ? new ArrayList<>() : paths)
                .putExtra(KEY_POSITION, position)
                .putExtra(KEY_SHOW_REMOVE, showRemove)
                .putExtra(KEY_SHOW_EDIT, showEdit)
                .putExtra(KEY_SHOW_BOOST_SELLER, showBoostSeller);
    }

    public static Intent newIntent(Context context, ArrayList<String> paths, boolean showRemove, boolean showEdit,
                                   boolean showBoostSeller) {
        return newIntent(context, paths, 0, showRemove, showEdit, showBoostSeller);
    }

    public static Intent createIntent(Context context, String path, boolean showRemove, boolean showEdit,
                                      boolean showBoostSeller) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        return newIntent(context, paths, 0, showRemove, showEdit, showBoostSeller);
    }

    public static Intent createIntent(Context context, ArrayList<String> paths, boolean showRemove, boolean showEdit,
                                      boolean showBoostSeller) {
        return newIntent(context, paths, 0, showRemove, showEdit, showBoostSeller);
    }

    public static Intent buildIntent(Context context, String path, boolean showRemove, boolean showEdit,
                                     boolean showBoostSeller) {
        return createIntent(context, path, showRemove, showEdit, showBoostSeller);
    }

    public static void startPreview(Context context, String path, boolean showRemove, boolean showEdit,
                                    boolean showBoostSeller) {
        Intent intent = createIntent(context, path, showRemove, showEdit, showBoostSeller);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Activity activity, String path, boolean showRemove, boolean showEdit,
                             boolean showBoostSeller, String pageName) {
        if (activity != null) {
            activity.startActivity(createIntent(activity, path, showRemove, showEdit, showBoostSeller));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        photos = getIntent().getStringArrayListExtra(KEY_PHOTO_LIST);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        final TextView indicator = findViewById(R.id.photo_preview_indicator);
        pager = findViewById(R.id.photo_preview_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setTag(photos.get(position));
                Phenix.instance().load(photos.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + photos.size());
            }
        });
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        pager.setCurrentItem(position);
        indicator.setText(photos.isEmpty() ? "" : (Math.min(position, photos.size() - 1) + 1) + "/" + photos.size());
        findViewById(R.id.photo_preview_back).setOnClickListener(v -> finish());
        View remove = findViewById(R.id.photo_preview_remove);
        remove.setVisibility(getIntent().getBooleanExtra(KEY_SHOW_REMOVE, false) && !photos.isEmpty()
                ? View.VISIBLE : View.GONE);
        remove.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(KEY_UNSELECTED_PATH, photos.get(pager.getCurrentItem())));
            finish();
        });
    }
}
