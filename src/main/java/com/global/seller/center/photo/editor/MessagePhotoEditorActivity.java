/*
 * Hosts a multi-photo editor for messages. Photos arrive as paths or URIs in the launching intent,
 * and each is wrapped in a PhotoEditor kept in editors, the one list behind both the ViewPager2
 * pages and the optional thumbnail strip. Page changes go through selectEditor, which moves the
 * undo listener to the shown editor's commandStack and keeps currentEditor in step. Toolbar
 * buttons act on the current page's view holder: they switch between preview and pen mode, or open
 * crop and picker screens whose results are written back into editors. Sending hands the list to
 * the presenter, and saveSuccess returns the saved photos and finishes.
 */
package com.global.seller.center.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.global.seller.center.globalui.recyclerview.itemdecoration.MarginItemDecoration;
import com.global.seller.center.middleware.ui.base.AutoHideSoftInputCompatActivity;
import com.global.seller.center.photo.adapter.PhotoAdapter;
import com.global.seller.center.photo.adapter.PhotoEditorAdapter;
import com.global.seller.center.photo.cache.DefaultResourceRemovedListener;
import com.global.seller.center.photo.cache.LifecycleLruResourceCache;
import com.global.seller.center.photo.command.CommandStack;
import com.global.seller.center.photo.dialog.TextInputDialog;
import com.global.seller.center.photo.model.PhotoEditor;
import com.global.seller.center.photo.model.PhotoInfo;
import com.global.seller.center.photo.presenter.MessagePhotoEditorActivityPresenter;
import com.global.seller.center.photo.transition.ActionTransition;
import com.global.seller.center.photo.util.PhotoItemTouchCallback;
import com.global.seller.center.photo.widget.drawcomponent.DrawComponent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 消息多图编辑
 */
public class MessagePhotoEditorActivity
        extends AutoHideSoftInputCompatActivity
        implements View.OnClickListener,
        PhotoEditorAdapter.OnCallback,
        PhotoAdapter.OnClickListener,
        CommandStack.OnStepChangeListener,
        MessagePhotoEditorActivityPresenter.IView {

    /**
     * Length in milliseconds of the fades built by toggleBottomBar and toggleToolbar; it is also
     * passed to PhotoEditorAdapter.
     */
    public static final long ANIMATION_DURATION = 400L;

    public FrameLayout toolbar;
    public AppCompatImageButton closeButton;
    public ViewGroup actionLayout;
    public AppCompatImageButton undoButton;
    public AppCompatImageButton redoButton;
    public AppCompatImageButton deleteButton;
    public AppCompatImageButton cropButton;
    public AppCompatImageButton penButton;
    public AppCompatImageButton textButton;
    public AppCompatButton doneButton;
    /**
     * One page per PhotoEditor in editors; its current item decides which photo the toolbar
     * buttons act on.
     */
    public ViewPager2 viewPager;
    /**
     * Only given an adapter when photoAddable is true, so getAdapter() returns null otherwise.
     */
    public RecyclerView thumbnailRecycler;
    public FloatingActionButton sendButton;
    /**
     * 所有图片的{@link PhotoEditor}存放于此
     */
    public final ArrayList<PhotoEditor> editors = new ArrayList<>();
    /**
     * 是否允许添加图片
     */
    public boolean photoAddable;
    /**
     * 图片缓存
     */
    public LifecycleLruResourceCache resourceCache;
    public MessagePhotoEditorActivityPresenter presenter;
    /**
     * Subscription of the save started by the send button; it is disposed when a new send starts
     * or when the loading indicator invokes disposeSend.
     */
    public Disposable sendDisposable;

    /**
     * 当前选中的{@link PhotoEditor}
     */
    @Nullable
    public PhotoEditor currentEditor;

    /**
     * Bottom area that holds the send button, faded in and out by toggleBottomBar.
     */
    public ViewGroup sendLayout;
    /**
     * The four fades are created on first use and reused on every later toggle.
     */
    public Animation bottomFadeIn;
    public Animation bottomFadeOut;
    public Animation toolbarFadeIn;
    public Animation toolbarFadeOut;

    /**
     * Static entry point so the anonymous page-change and picker callbacks can reach selectEditor.
     */
    public static void selectEditorAt(@NonNull MessagePhotoEditorActivity activity, int position) {
        activity.selectEditor(position);
    }

    /**
     * Cancels the pending save, if any, and clears the field so later checks see no save in
     * progress.
     */
    private void disposeSend() {
        if (sendDisposable != null) {
            sendDisposable.dispose();
            sendDisposable = null;
        }
    }

    /**
     * ViewPager2 renders its pages through an inner RecyclerView that is its first child, so the
     * holder of the current item is looked up there; it is null when that page is not bound.
     */
    @Nullable
    public final PhotoEditorAdapter.ViewHolder currentViewHolder() {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        return (PhotoEditorAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(viewPager.getCurrentItem());
    }

    /**
     * 删除图片
     */
    public static void removeEditorAt(@NonNull MessagePhotoEditorActivity activity, int position) {
        activity.removeEditor(position);
    }

    /**
     * Removes the photo from editors and notifies both adapters at the same index, since the pager
     * and the strip share the list. The current item is read before notifying because the removal
     * can move the pager. If the removed photo was the one shown, the selection is rebuilt from
     * the pager's new current item. Example: with two photos and index 1 shown, deleting it leaves
     * one photo, the remaining page is reselected, and the delete button is hidden.
     */
    public final void removeEditor(int position) {
        editors.remove(position);
        PhotoAdapter thumbnailAdapter = (PhotoAdapter) thumbnailRecycler.getAdapter();
        PhotoEditorAdapter editorAdapter = (PhotoEditorAdapter) viewPager.getAdapter();
        if (thumbnailAdapter == null || editorAdapter == null) return;
        int currentItem = viewPager.getCurrentItem();
        editorAdapter.notifyItemRemoved(position);
        thumbnailAdapter.notifyItemRemoved(position);
        // 剩余4张时，缩略图列表末尾多出一项
        if (editors.size() == 4) {
            // The insert index is the new size, which puts the extra slot right after the last
            // remaining photo, at index 4.
            thumbnailAdapter.notifyItemInserted(editors.size());
        }
        if (currentItem == position) {
            thumbnailAdapter.clearSelection();
            currentItem = viewPager.getCurrentItem();
            thumbnailAdapter.setSelectedPosition(currentItem);
            // currentEditor still refers to the removed editor here, so selectEditor sees a
            // different object and moves the step listener.
            selectEditor(currentItem);
        }
        // Hidden once one photo is left, so the last photo cannot be deleted from the toolbar.
        deleteButton.setVisibility(editors.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 控制底部每个按钮的状态
     */
    public final void selectEditor(int position) {
        PhotoEditor nextEditor;
        if (position >= 0 && position < editors.size()) {
            nextEditor = editors.get(position);
        } else {
            nextEditor = null;
        }
        if (currentEditor == nextEditor) return;
        if (currentEditor != null) {
            // 反注册当前的操作回调
            currentEditor.commandStack.setOnStepChangeListener(null);
        }
        if (nextEditor == null) {
            undoButton.setVisibility(View.GONE);
        } else {
            // 注册新的操作回调监听
            nextEditor.commandStack.setOnStepChangeListener(this);
            undoButton.setVisibility(nextEditor.commandStack.getUndoCount() > 0 ? View.VISIBLE : View.GONE);
        }
        currentEditor = nextEditor;
    }

    /**
     * Visibility is set before the fade starts, so the final state holds once the animation ends.
     */
    public final void toggleBottomBar(boolean show) {
        if (show) {
            if (bottomFadeIn == null) {
                bottomFadeIn = new AlphaAnimation(0, 1);
                bottomFadeIn.setDuration(ANIMATION_DURATION);
            }
            sendLayout.setVisibility(View.VISIBLE);
            sendLayout.startAnimation(bottomFadeIn);
        } else {
            if (bottomFadeOut == null) {
                bottomFadeOut = new AlphaAnimation(1, 0);
                bottomFadeOut.setDuration(ANIMATION_DURATION);
            }
            sendLayout.setVisibility(View.GONE);
            sendLayout.startAnimation(bottomFadeOut);
        }
    }

    /**
     * Same logic as toggleBottomBar, applied to the toolbar with its own pair of animations.
     */
    public final void toggleToolbar(boolean show) {
        if (show) {
            if (toolbarFadeIn == null) {
                toolbarFadeIn = new AlphaAnimation(0, 1);
                toolbarFadeIn.setDuration(ANIMATION_DURATION);
            }
            toolbar.setVisibility(View.VISIBLE);
            toolbar.startAnimation(toolbarFadeIn);
        } else {
            if (toolbarFadeOut == null) {
                toolbarFadeOut = new AlphaAnimation(1, 0);
                toolbarFadeOut.setDuration(ANIMATION_DURATION);
            }
            toolbar.setVisibility(View.GONE);
            toolbar.startAnimation(toolbarFadeOut);
        }
    }

    /**
     * Creates the resource cache and the presenter only when absent, so a repeated call reuses
     * them. Photos are appended to editors. Paths under "k_photo_list" take precedence over URIs
     * under "k_photo_uri_list", and a missing or empty list adds nothing. "k_photo_addable"
     * defaults to false and decides whether onCreate builds the thumbnail strip.
     */
    @Override
    public void handleIntent(Intent intent, Bundle params) {
        if (resourceCache == null) {
            resourceCache = new LifecycleLruResourceCache(this);
            resourceCache.setResourceRemovedListener(new DefaultResourceRemovedListener());
            resourceCache.register(this, this);
        }
        if (presenter == null) {
            presenter = new MessagePhotoEditorActivityPresenter(this);
        }
        photoAddable = intent.getBooleanExtra("k_photo_addable", false);
        if (intent.hasExtra("k_photo_list")) {
            ArrayList<String> photoList = intent.getStringArrayListExtra("k_photo_list");
            if (photoList != null && !photoList.isEmpty()) {
                for (String photoPath : photoList) {
                    editors.add(new PhotoEditor(resourceCache, photoPath));
                }
            }
        } else {
            ArrayList<Uri> photoList = intent.getParcelableArrayListExtra("k_photo_uri_list");
            if (photoList != null && !photoList.isEmpty()) {
                for (Uri uri : photoList) {
                    editors.add(new PhotoEditor(resourceCache, uri));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A visible done button means pen mode; back then only returns to preview instead of
        // leaving the screen.
        if (doneButton.getVisibility() == View.VISIBLE) {
            // 编辑状态，回到预览状态
            onClick(doneButton);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            onBackPressed();
        } else if (id == R.id.undo_btn) {
            com.microsoft.clarity.wm.a.h();
            currentViewHolder().undo();
        } else if (id == R.id.redo_btn) {
            currentViewHolder().redo();
        } else if (id == R.id.delete_btn) {
            // Deletes the photo on the visible page; the button is only visible while more than
            // one photo remains.
            removeEditor(viewPager.getCurrentItem());
        } else if (id == R.id.crop_btn) {
            com.microsoft.clarity.wm.a.b();
            // Board state 0 leaves any drawing mode before cropping. No crop screen opens when the
            // page has no editor or no bitmap yet, and the crop result is applied in cropLauncher.
            PhotoEditorAdapter.ViewHolder viewHolder = currentViewHolder();
            viewHolder.setBoardState(0);
            PhotoEditor editor = viewHolder.item;
            if (editor == null) return;
            Bitmap bitmap = editor.getCurrentBitmap();
            if (bitmap == null) return;
            com.microsoft.clarity.an.a.b().c(bitmap, editor.cropRect, editor.angle, editor.componentDrawable.getCallback());
            Intent intent = new Intent(this, MessagePhotoCropActivity.class);
            cropLauncher.launch(intent);
        } else if (id == R.id.pen_btn) {
            com.microsoft.clarity.wm.a.d();
            // Enters pen mode: board state 1, the bottom bar fades out, and done replaces the
            // delete, crop, pen and text buttons. Pending transitions are ended first so a new
            // ActionTransition does not overlap one still running.
            currentViewHolder().setBoardState(1);
            TransitionManager.endTransitions(actionLayout);
            TransitionManager.beginDelayedTransition(actionLayout, new ActionTransition());
            closeButton.setImageResource(R.drawable.oblaren_ic_toolbar_navigate);
            toggleBottomBar(false);
            deleteButton.setVisibility(View.GONE);
            cropButton.setVisibility(View.GONE);
            penButton.setVisibility(View.GONE);
            textButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.text_btn) {
            com.microsoft.clarity.wm.a.g();
            // Hides the toolbar and bottom bar while the dialog is open; dismissing the dialog
            // brings them back through onComponentUnselected.
            onComponentSelected(null);
            // 先切换成正常状态
            PhotoEditorAdapter.ViewHolder viewHolder = currentViewHolder();
            viewHolder.setBoardState(0);
            TextInputDialog dialog = new TextInputDialog(this);
            // The holder captured above receives the text, so it lands on the page that was
            // current when the button was pressed.
            dialog.setOnCompletedListener((component, content, color, textSize) -> {
                viewHolder.addTextComponent(content, color, textSize);
            });
            dialog.setOnDismissListener(dialog1 -> onComponentUnselected(null));
            dialog.show();
        } else if (id == R.id.done_btn) {
            // Leaves pen mode by reversing each change; delete returns only with more than one
            // photo, the same rule removeEditor applies.
            currentViewHolder().setBoardState(0);
            TransitionManager.endTransitions(actionLayout);
            TransitionManager.beginDelayedTransition(actionLayout, new ActionTransition());
            closeButton.setImageResource(R.drawable.photo_editor_ic_close);
            toggleBottomBar(true);
            if (editors.size() > 1) {
                deleteButton.setVisibility(View.VISIBLE);
            }
            cropButton.setVisibility(View.VISIBLE);
            penButton.setVisibility(View.VISIBLE);
            textButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        } else if (id == R.id.send_btn) {
            com.microsoft.clarity.wm.a.f();
            // At most one save subscription is held at a time. disposeSend is handed to the
            // loading indicator, and saveSuccess and saveError hide that indicator again.
            if (sendDisposable != null) {
                sendDisposable.dispose();
            }
            sendDisposable = presenter.saveEditedPhotos(getApplicationContext(), editors);
            showLoadingWithCallback(this::disposeSend);
        }
    }

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the activity is started. A successful crop is applied to the page that is current when the
     * result returns: the rect and angle are stored on its PhotoEditor, and notifyItemChanged
     * carries them as a payload so that page can update in place. The callback returns early if
     * the views do not exist yet, the result is not OK, there is no data, or the position is
     * outside editors. The angle defaults to 0 when absent.
     */
    public final ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (viewPager == null) return;
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) return;
                        RectF cropRect = data.getParcelableExtra("k_crop_rect");
                        float angle = data.getFloatExtra("k_crop_angle", 0);
                        int position = viewPager.getCurrentItem();
                        if (position < 0 || position >= editors.size()) return;
                        PhotoEditor editor = editors.get(position);
                        editor.cropRect = cropRect;
                        editor.angle = angle;
                        viewPager.getAdapter().notifyItemChanged(position, new com.microsoft.clarity.xm.a(cropRect, angle));
                    }
                }
            });

    @Override
    public void onComponentSelected(DrawComponent component) {
        // Pending action-layout transitions are ended before both bars fade out, so a running
        // button transition does not overlap the fades.
        TransitionManager.endTransitions(actionLayout);
        toggleToolbar(false);
        toggleBottomBar(false);
    }

    @Override
    public void onComponentUnselected(DrawComponent component) {
        // Counterpart of onComponentSelected: both bars fade back in.
        TransitionManager.endTransitions(actionLayout);
        toggleToolbar(true);
        toggleBottomBar(true);
    }

    /**
     * Binds the views and routes every button to onClick. Redo starts hidden, and delete is shown
     * only if editors already holds more than one photo at this point.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent(0);
        setLightStatusBars(true);
        setContentView(R.layout.photo_editor_activity_message_photo_editor);
        toolbar = findViewById(R.id.toolbar);
        closeButton = findViewById(R.id.close_btn);
        actionLayout = findViewById(R.id.action_layout);
        undoButton = findViewById(R.id.undo_btn);
        redoButton = findViewById(R.id.redo_btn);
        deleteButton = findViewById(R.id.delete_btn);
        cropButton = findViewById(R.id.crop_btn);
        penButton = findViewById(R.id.pen_btn);
        textButton = findViewById(R.id.text_btn);
        doneButton = findViewById(R.id.done_btn);
        viewPager = findViewById(R.id.view_pager);
        ViewGroup removeLayout = findViewById(R.id.remove_layout);
        sendLayout = findViewById(R.id.send_layout);
        thumbnailRecycler = findViewById(R.id.recycler_view);
        sendButton = findViewById(R.id.send_btn);
        closeButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        redoButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(this);
        deleteButton.setVisibility(editors.size() > 1 ? View.VISIBLE : View.GONE);
        cropButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // The pager and the thumbnail adapter read editors directly, so every change to the list
        // must be followed by adapter notifications, as removeEditor and photoPickerLauncher do.
        viewPager.setAdapter(new PhotoEditorAdapter(editors, ANIMATION_DURATION, this));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectEditorAt(MessagePhotoEditorActivity.this, position);
            }
        });
        // Selects the initial page explicitly, so the step listener and undo button are set before
        // any page change is reported.
        selectEditor(viewPager.getCurrentItem());
        // The strip is built only when photos may be added. It scrolls horizontally with margin
        // decoration and snap scrolling, and its adapter is bound to the pager.
        if (photoAddable) {
            thumbnailRecycler.setVisibility(View.VISIBLE);
            thumbnailRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            MarginItemDecoration decoration = new MarginItemDecoration(this, 2);
            decoration.setReverseLayout(true);
            decoration.setIncludeEdge(false);
            thumbnailRecycler.addItemDecoration(decoration);
            PhotoAdapter thumbnailAdapter = new PhotoAdapter(editors);
            thumbnailAdapter.setPhotoClickListener(this);
            thumbnailAdapter.bindViewPager(viewPager);
            thumbnailRecycler.setAdapter(thumbnailAdapter);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(thumbnailRecycler);
            // Dropping a thumbnail on removeLayout deletes that photo. NO_POSITION is skipped
            // because the holder may no longer map to an adapter item.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new PhotoItemTouchCallback(removeLayout) {
                @Override
                public void onDroppedOnRemove(@NonNull RecyclerView.ViewHolder itemView) {
                    int position = itemView.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        removeEditorAt(MessagePhotoEditorActivity.this, position);
                    }
                }
            });
            itemTouchHelper.attachToRecyclerView(thumbnailRecycler);
        } else {
            thumbnailRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // After teardown, each editor's current bitmap is recycled, and editors without a bitmap
        // are skipped.
        super.onDestroy();
        com.microsoft.clarity.an.a.b().a();
        for (PhotoEditor editor : editors) {
            Bitmap bitmap = editor.getCurrentBitmap();
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onPhotoAddClick(int position) {
        com.microsoft.clarity.wm.a.a();
        ArrayList<String> selectedPaths = new ArrayList<>(editors.size());
        for (PhotoEditor editor : editors) {
            selectedPaths.add(editor.inputUri.getPath());
        }
        PhotoPicker.from(this)
                .needCamera(false)
                .maxCount(5)
                .setSelected(selectedPaths)
                .startForResult(photoPickerLauncher);
    }

    /**
     * Rebuilds editors from the picker result and reuses an old PhotoEditor whenever its inputUri
     * string matches a returned entry, so earlier edits survive. Returned paths are first turned
     * into file URIs so they compare in URI string form. Example: the old photos are A and B and
     * the picker returns B and C; B keeps its edits, C gets a new editor, and A is dropped. The
     * delete button, both adapters and the current selection are then refreshed.
     */
    public final ActivityResultLauncher<Intent> photoPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (viewPager == null || thumbnailRecycler == null) return;
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) return;
                        // 为了保留之前修改过的图片，再次打开选择器时，需要合并旧的图片和新的图片列表，复用旧的编辑对象
                        SimpleArrayMap<String, PhotoEditor> oldEditorMap = new ArrayMap<>(editors.size());
                        for (PhotoEditor editor : editors) {
                            oldEditorMap.put(editor.inputUri.toString(), editor);
                        }
                        editors.clear();
                        if (data.hasExtra("k_photo_list")) {
                            ArrayList<String> photoList = data.getStringArrayListExtra("k_photo_list");
                            if (photoList != null && !photoList.isEmpty()) {
                                for (String photoPath : photoList) {
                                    Uri uri = new Uri.Builder().scheme("file").path(photoPath).build();
                                    PhotoEditor editor = oldEditorMap.getOrDefault(uri.toString(), new PhotoEditor(resourceCache, uri));
                                    editors.add(editor);
                                }
                            }
                        } else {
                            ArrayList<Uri> photoList = data.getParcelableArrayListExtra("k_photo_uri_list");
                            if (photoList != null && !photoList.isEmpty()) {
                                for (Uri uri : photoList) {
                                    PhotoEditor editor = oldEditorMap.getOrDefault(uri.toString(), new PhotoEditor(resourceCache, uri));
                                    editors.add(editor);
                                }
                            }
                        }
                        deleteButton.setVisibility(editors.size() > 1 ? View.VISIBLE : View.GONE);
                        // 刷新列表并重新选中当前图片
                        ViewPager2 viewPager = MessagePhotoEditorActivity.this.viewPager;
                        // Full refresh, since both the order and the membership of the list may
                        // have changed.
                        viewPager.getAdapter().notifyDataSetChanged();
                        thumbnailRecycler.getAdapter().notifyDataSetChanged();
                        selectEditorAt(MessagePhotoEditorActivity.this, viewPager.getCurrentItem());
                    }
                }
            });

    @Override
    public String getUTPageName() {
        return "Page_Image_Editor";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.wm.a.e;
    }

    @Override
    public void onPhotoClick(PhotoEditor editor, int position) {
        // Scrolls the pager smoothly; the page-change callback then updates currentEditor.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onStepChange(int undoCount, int redoCount) {
        // Reported by the current editor's commandStack, the only stack that has this listener
        // registered.
        undoButton.setVisibility(undoCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.microsoft.clarity.an.a.b().a();
    }

    @Override
    public void saveError(String errorMsg) {
        hideLoading();
        // The toast shows a fixed message resource.
        com.microsoft.clarity.gf.ToastHelper.showToast(this, R.string.photo_editor_save_failed);
    }

    @Override
    public void saveSuccess(ArrayList<PhotoInfo> resultInfoList) {
        hideLoading();
        ArrayList<String> photList = new ArrayList<>(resultInfoList.size());
        ArrayList<Uri> photoUriList = new ArrayList<>(resultInfoList.size());
        for (PhotoInfo info : resultInfoList) {
            photList.add(info.photoUri.getPath());
            photoUriList.add(info.photoUri);
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("k_photo_list", photList);
        result.putParcelableArrayListExtra("k_photo_uri_list", photoUriList);
        Bundle extras = getIntent().getBundleExtra("k_extras");
        if (extras != null) {
            result.putExtras(extras);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
