/*
 * Shows a swipeable full-screen preview of attachment images built from local file paths and
 * remote URLs, with an "n/total" page counter in the title bar. The static start methods pack the
 * path lists, a start index and a result-mode flag into the intent. onCreate reads them, builds
 * the title actions and the FilePagerAdapter in initView, then loads the paths and moves to the
 * start page. In result mode the title bar offers delete, and finish returns the remaining lists
 * to the caller; otherwise a menu offers saving the current image through a background copy. The
 * adapter places all local paths before all URLs in one index range.
 */
package com.global.seller.center.image.preview;

import titleaction.TitleBarIconAction;
import titleaction.TitleBarTextAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import appcontext.AppContextHolder;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.image.preview.wdiget.GalleryViewPager;
import com.global.seller.center.image.preview.wdiget.MultiBtnsDialog;
import com.global.seller.center.image.preview.wdiget.UrlTouchImageView;
import com.global.seller.center.middleware.kit.utils.FileCacheUtils;
import com.global.seller.center.middleware.kit.utils.FileCopyUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import task.TaskManager;
import toast.ToastUtils;

public class QTaskAttachmentDetailActivity extends FragmentActivity {
	public GalleryViewPager mViewPager;
	public TitleBar mCoTitle;
	public Button mSaveBtn;
	public TitleBarTextAction deleteAction;
	public FilePagerAdapter adapter;
	/**
	 * Set from the "k_b_e" extra, which only startActivityForResult sets to true; it decides both
	 * the title action (delete or menu) and whether finish sets a result.
	 */
	public boolean resultMode;
	/**
	 * Work done by the background task in saveCurrentImage posts its toasts through this handler
	 * so they run on the main thread.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Preview-only launch with local paths; "r_w_l" is never put, so the URL list arrives as null
	 * and the pager shows only the local items.
	 */
	public static void start(Activity ctx, long accountId, ArrayList<String> localPaths, int startIndex) {
		Intent intent = new Intent();
		intent.putExtra("key_user_id", accountId);
		intent.putStringArrayListExtra("r_d_l", localPaths);
		intent.putExtra("k_b_e", false);
		intent.putExtra("k_i_s", startIndex);
		intent.setClass(ctx, QTaskAttachmentDetailActivity.class);
		ctx.startActivity(intent);
	}

	/**
	 * 展示预览图片,同时传入本地path和url path
	 */
	public static void start(Activity ctx, long accountId, ArrayList<String> localPaths, ArrayList<String> urlPaths, int startIndex) {
		Intent intent = new Intent();
		intent.putExtra("key_user_id", accountId);
		intent.putStringArrayListExtra("r_d_l", localPaths);
		intent.putStringArrayListExtra("r_w_l", urlPaths);
		intent.putExtra("k_b_e", false);
		intent.putExtra("k_i_s", startIndex);
		intent.setClass(ctx, QTaskAttachmentDetailActivity.class);
		ctx.startActivity(intent);
	}

	/**
	 * 文件路径列表只接受本地路径
	 */
	public static void startActivityForResult(Activity ctx, long accountId, ArrayList<String> paths, int requestCode,
											  int startIndex) {
		Intent intent = new Intent();
		intent.putExtra("key_user_id", accountId);
		intent.putStringArrayListExtra("r_d_l", paths);
		intent.putExtra("k_b_e", true);
		intent.putExtra("k_i_s", startIndex);
		intent.setClass(ctx, QTaskAttachmentDetailActivity.class);
		ctx.startActivityForResult(intent, requestCode);
	}

	/**
	 * 删除当前选中item
	 */
	public final void deleteCurrentItem() {
		// Removal rebuilds the counts and notifies the pager; deleting the last item closes the
		// screen, which in result mode hands back the now-empty lists.
		FilePagerAdapter.removeItemAt(adapter, adapter.getCurrentPosition());
		if (adapter.getCount() == 0) {
			finish();
		} else {
			refresh();
		}
	}

	/**
	 * 保存当前选中图片到本地存储
	 */
	public final void saveCurrentImage() {
		// For a URL item this is the file the image loader's disk cache holds for it, so nothing
		// is saved while no file is found.
		final File sourceFile = adapter.getFile(adapter.getCurrentPosition());
		if (sourceFile == null) {
			return;
		}

		TaskManager.post(new Runnable() {
			@Override
			public void run() {
				try {
					// The name comes from System.nanoTime(), so repeated saves of the same image
					// make separate files; a clashing file is deleted first and, if that fails,
					// the task ends without any toast.
					File sdFile = FileCacheUtils.getSaveDir();
					File dest_sys = new File(sdFile, System.nanoTime() + ".jpg");
					if (dest_sys.exists()) {
						if (!dest_sys.delete()) {
							return;
						}
					}

					final boolean ok = FileCopyUtils.copyFile(sourceFile, dest_sys);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							ToastUtils.showToast(QTaskAttachmentDetailActivity.this,
									ok ? R.string.save_image_ok : R.string.save_image_failed);
						}
					});
					// The media-scanner broadcast lets the system gallery index the copy, and it
					// is sent only after a successful copy.
					if (ok) {
						Uri uri = Uri.fromFile(dest_sys);
						Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
								uri);
						sendBroadcast(intent);
					}

				} catch (Exception e) {
					// 保存失败时提示
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							ToastUtils.showToast(QTaskAttachmentDetailActivity.this, R.string.save_image_failed);
						}
					});
				}
			}
		}, "");
	}

	public final void showMoreMenu() {
		MultiBtnsDialog dialog = new MultiBtnsDialog(this);
		dialog.setButtonIds(new int[] { R.string.attachment_detail_save_img, R.string.cancel },
			new MultiBtnsDialog.OnClickListener() {
				@Override
				public void onClick(View view, int position) {
					// Only position 0 (save) has an action; the cancel button at position 1 does
					// nothing in this listener.
					switch (position) {
					case 0:
						saveCurrentImage(); // 保存单张图片
						break;
					}
				}
			});
		// A dialog cannot be shown on an activity whose window is going away, so it is skipped
		// while finishing.
		if (!isFinishing()) {
			dialog.show();
		}
	}

	public final void toggleTitleBar() {
		if (mCoTitle.getVisibility() == View.VISIBLE) {
			mCoTitle.setVisibility(View.GONE);
		} else {
			mCoTitle.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void finish() {
		// The extras are the adapter's own lists, so they reflect every deletion; a null list is
		// left out and the caller then reads that extra as null.
		if (resultMode) {
			Intent result = new Intent();
			if (FilePagerAdapter.getLocalPaths(adapter) != null) {
				result.putStringArrayListExtra("s_d_l", FilePagerAdapter.getLocalPaths(adapter));
			}
			if (FilePagerAdapter.getUrlPaths(adapter) != null) {
				result.putStringArrayListExtra("s_w_l", FilePagerAdapter.getUrlPaths(adapter));
			}
			setResult(Activity.RESULT_OK, result);
		}

		super.finish();
	}

	public final void initView() {
		if (resultMode) {
			deleteAction = new TitleBarTextAction(R.string.actionbar_delete, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteCurrentItem();
				}
			});
			mCoTitle.addRightAction(deleteAction);
		} else {
			mCoTitle.addRightAction(new TitleBarIconAction(getResources().getDrawable(R.drawable.icon_chat_titlebar_setting_new), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The menu opens only while the pager sits on a real item, so the save action
					// never works with an index past both lists.
					int index = adapter.getCurrentPosition();
					if (FilePagerAdapter.isItemAvailable(adapter, index)) {
						showMoreMenu();
					}
				}
			}));
		}
		mSaveBtn.setVisibility(View.GONE);

		// The adapter is created here, so onCreate must call initView before it touches the
		// adapter.
		adapter = new FilePagerAdapter(this);
		adapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
			@Override
			public void onItemChange(int oldPosition) {
				// Each page change updates the "n/total" title.
				refresh();
			}
		});

		mViewPager.setOnItemClickListener(new GalleryViewPager.OnItemClickListener() {
			@Override
			public void onItemClicked(View view, int position) {
				// A tap on an image hides or shows the title bar.
				toggleTitleBar();
			}
		});

		mViewPager.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_ecloud_file_preview_layout);
		setStatusBarTranslucent();

		mCoTitle = (TitleBar) findViewById(R.id.title_bar);
		mViewPager = (GalleryViewPager) findViewById(R.id.viewpager);
		mSaveBtn = (Button) findViewById(R.id.pop_save_btn);

		resultMode = getIntent().getBooleanExtra("k_b_e", false);

		initView();

		ArrayList<String> localPaths = getIntent().getStringArrayListExtra("r_d_l");
		ArrayList<String> urlPaths = getIntent().getStringArrayListExtra("r_w_l");
		adapter.addPaths(localPaths, urlPaths);
		int iStartIndex = getIntent().getIntExtra("k_i_s", 0);
		// Only an index at or past the end is reset; for example, start index 5 with 3 items opens
		// the first page.
		if (iStartIndex >= adapter.getCount()) { // 防止起始索引出界
			iStartIndex = 0;
		}
		mViewPager.setCurrentItem(iStartIndex);
	}

	public final void refresh() {
		// Positions are zero-based, so page index 2 of 5 shows as "3/5".
		int iCurrent = adapter.getCurrentPosition() + 1;
		mCoTitle.setTitle(iCurrent + "/" + adapter.getCount());
	}

	public void setStatusBarTranslucent() {
		// The translucent-status flag exists from API 19 on, so older versions keep the default
		// status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
			localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		}
	}

	/**
	 * Maps one index range onto two lists: indices below localCount are local paths, and the next
	 * urlCount indices are URLs. For example, with 2 local and 3 URL items, index 3 is urlPaths[1]
	 * and index 5 is invalid.
	 */
	public static class FilePagerAdapter extends BasePagerAdapter {
		public Context context;
		public ArrayList<String> localPaths;
		/**
		 * localCount, urlCount and totalCount are cached list sizes; every change to the lists
		 * must go through updateCounts to keep them in step.
		 */
		public int localCount;
		public ArrayList<String> urlPaths;
		public int urlCount;
		public int totalCount;
		public int screenWidth = -1;
		public int screenHeight;
		public int cachedIndex = -1;
		public DisplayImageOptions diskCacheOptions;
		public DisplayImageOptions noDiskCacheOptions;

		public FilePagerAdapter(Context ctx) {
			this.context = ctx;

			DisplayMetrics dm = AppContextHolder.getAppContext().getResources()
				.getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;

			// Remote images are cached on disk, which is where getFile looks them up for saving;
			// local files already live on disk, so their options skip the disk cache.
			diskCacheOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisk(true).showImageOnLoading(R.drawable.jdy_widget_default_pic)
				.showImageForEmptyUri(R.drawable.jdy_widget_default_pic).build();
			noDiskCacheOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
					.cacheOnDisk(false).showImageOnLoading(R.drawable.jdy_widget_default_pic)
					.showImageForEmptyUri(R.drawable.jdy_widget_default_pic).build();
		}

		public File getFile(int index) {
			if (isLocalItem(index)) {
				String local = (String) getItem(index);
				return local != null ? new File(local) : null;
			} else {
				final String uri = getUri(index);
				if (uri == null) {
					return null;
				}

				return ImageLoader.getInstance().getDiskCache().get(uri);
			}
		}

		@Override
		public int getCount() {
			return totalCount;
		}

		/**
		 * Returns null for an index past both lists.
		 */
		public Object getItem(int index) {
			if (index < localCount) {
				return localPaths.get(index);
			} else if (index < localCount + urlCount) {
				return urlPaths.get(index - localCount);
			} else {
				return null;
			}
		}

		public final String getUri(int index) {
			if (isLocalItem(index)) {
				return "file://" + getItem(index);
			} else if (isUrlItem(index)) {
				return (String) getItem(index);
			} else {
				return "";
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			UrlTouchImageView view = null;
			if (isValidItem(position)) {
				String uri = getUri(position);
				view = new UrlTouchImageView(context, isLocalItem(position) ? noDiskCacheOptions : diskCacheOptions);
				view.setUrl(uri);
			}

			if (view != null) {
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				container.addView(view, 0);
				view.setTag(getItem(position));
			}

			// An invalid position returns null and adds nothing to the container.
			return view;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the ViewPager drop and recreate every page on
			// notifyDataSetChanged, so after a removal each page shows the item now at its index.
			return POSITION_NONE;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);

			if (isValidItem(position)) {
				GalleryViewPager viewPager = (GalleryViewPager) container;
				UrlTouchImageView view = (UrlTouchImageView) object;
				// The pager is handed the image view of the page now shown.
				viewPager.mCurrentView = view.getImageView();
			}
		}

		public final boolean isValidItem(int index) {
			return isLocalItem(index) || isUrlItem(index);
		}

		public final boolean isLocalItem(int index) {
			return index < localCount;
		}

		public final boolean isUrlItem(int index) {
			return index < localCount + urlCount && index >= localCount;
		}

		public final void updateCounts() {
			localCount = localPaths == null ? 0 : localPaths.size();
			urlCount = urlPaths == null ? 0 : urlPaths.size();
			totalCount = localCount + urlCount;

			// The pager then rebuilds its pages against the new counts.
			notifyDataSetChanged();
		}

		public final void removeItem(int index) {
			if (isLocalItem(index)) {
				localPaths.remove(index);
			} else if (isUrlItem(index)) {
				// A URL index is shifted down by localCount before removal; with 2 local items,
				// index 3 removes urlPaths[1].
				urlPaths.remove(index - localCount);
			}
			updateCounts();
		}

		public static boolean isItemAvailable(FilePagerAdapter adapter, int index) {
			return adapter.isValidItem(index);
		}

		public static void removeItemAt(FilePagerAdapter adapter, int index) {
			adapter.removeItem(index);
		}

		public static ArrayList<String> getLocalPaths(FilePagerAdapter adapter) {
			return adapter.localPaths;
		}

		public static ArrayList<String> getUrlPaths(FilePagerAdapter adapter) {
			return adapter.urlPaths;
		}

		/**
		 * 注意：localPaths存储本地path，urlPaths存储网络路径
		 */
		public void addPaths(ArrayList<String> localPaths, ArrayList<String> urlPaths) {
			// When either side is null, the incoming list replaces the stored one as is, without
			// copying, so passing null clears that side; otherwise only paths not yet present are
			// appended.
			if (this.localPaths == null || localPaths == null) {
				this.localPaths = localPaths;
			} else {
				for (String path : localPaths) {
					if (!this.localPaths.contains(path)) {
						this.localPaths.add(path);
					}
				}
			}

			if (this.urlPaths == null || urlPaths == null) {
				this.urlPaths = urlPaths;
			} else {
				for (String path : urlPaths) {
					if (!this.urlPaths.contains(path)) {
						this.urlPaths.add(path);
					}
				}
			}
			updateCounts();
		}
	}
}
