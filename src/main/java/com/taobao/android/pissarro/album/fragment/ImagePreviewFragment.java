/*
 * Shows a paged preview of images with a check mark, a bottom strip of checked images
 * (CheckedBottomFragment) and an ensure button. The full list comes from PREVIEW_ALL or, failing
 * that, the static mShareMemoryList, and checked images come from PREVIEW_CHECKED. Paging,
 * checking and taps in the strip keep mCurrentPosition, mCheckableView and the strip's selected
 * index in step. Returning from the effects screen replaces the current image with its edited
 * path. Back or home returns the checked and edited lists with RESULT_CANCELED, while ensure
 * compresses the checked images and finishes with RESULT_OK.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.ba0.c;
import com.microsoft.clarity.ba0.e;
import com.microsoft.clarity.ba0.h;
import com.microsoft.clarity.ba0.i;
import com.microsoft.clarity.k90.b;
import com.taobao.android.pissarro.PissarroResources;
import com.taobao.android.pissarro.album.ImageEffectsActivity;
import com.taobao.android.pissarro.album.ImagePreviewActivity;
import com.taobao.android.pissarro.album.adapter.ImagePreviewAdapter;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.album.view.CheckableView;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.photoview.PhotoViewAttacher;
import com.taobao.android.pissarro.task.CompressTaskManager;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewFragment extends ActionBarFragment implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnViewTapListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set by the gallery before opening preview and used only when PREVIEW_ALL parses to null;
     * onDestroy clears it unless the activity is changing configuration.
     */
    public static List<MediaImage> mShareMemoryList;
    private ViewPager mViewPager;
    private CheckableView mCheckableView;
    private ImagePreviewAdapter mPreviewAdapter;
    private View mBottomBar;
    private TextView mTextEnsure;
    private int mTotalCount;
    private int mCurrentPosition;
    /**
     * Whether the action bar and bottom bar are shown; starting true makes the first tap hide
     * them.
     */
    private boolean mIsExpand = true;

    private List<MediaImage> mAllMediaImages;
    /**
     * The same list object is handed to mBottomFragment in onViewCreated, and its size and order
     * drive the badge numbers.
     */
    private List<MediaImage> mCheckedMediaImages;
    /**
     * Images edited in this screen, returned to the gallery as PREVIEW_EDITED.
     */
    private List<MediaImage> mEditedList = new ArrayList<>();

    private CompressTaskManager mCompressManager;

    private CheckedBottomFragment mBottomFragment = CheckedBottomFragment.create();

    private Config mConfig = b.d().a();

    /**
     * Keeps one entry per equal image: a re-edited image replaces its earlier entry instead of
     * being appended.
     */
    private void addToEditedList(MediaImage MediaImage) {
        int pos = mEditedList.indexOf(MediaImage);
        if (pos >= 0) {
            mEditedList.set(pos, MediaImage);
        } else {
            mEditedList.add(MediaImage);
        }
    }

    /**
     * Returns both lists as parcelable extras with RESULT_CANCELED for the gallery's
     * onActivityResult to merge; the casts hold only while both lists are ArrayList instances.
     */
    private void backGalleryActivity() {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putParcelableArrayListExtra("PREVIEW_CHECKED", (ArrayList<MediaImage>) mCheckedMediaImages);
        intent.putParcelableArrayListExtra("PREVIEW_EDITED", (ArrayList<MediaImage>) mEditedList);
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        getActivity().finish();
    }

    /**
     * Returns early when the state is unchanged, so the bars are not shown or hidden again.
     */
    private void changeExpandState(boolean isExpand) {
        if (mIsExpand == isExpand) {
            return;
        }
        mIsExpand = isExpand;
        if (mIsExpand) {
            getActionBar().show();
            mBottomBar.setVisibility(View.VISIBLE);
        } else {
            getActionBar().hide();
            mBottomBar.setVisibility(View.GONE);
        }
        setStatusBarEnable(mIsExpand);
    }

    /**
     * The limit check comes first, so checking beyond getMaxCount only shows a message, while
     * unchecking is always allowed. E.g. with a maximum of 9 and 9 checked, tapping an unchecked
     * image changes nothing.
     */
    private void handleCheckedState(View checkView) {
        CheckableView checkableView = (CheckableView) checkView;

        if (!checkableView.isChecked() && mCheckedMediaImages.size() >= mConfig.getMaxCount()) {
            h.b(getContext(), String.format(getContext().getString(PissarroResources.Text.pissarro_maximum_pic),
                    mConfig.getMaxCount()));
            return;
        }
        // Guards against a position past the list, such as position 0 of an empty list.
        if (mCurrentPosition >= mAllMediaImages.size()) {
            return;
        }
        MediaImage mediaImage = mAllMediaImages.get(mCurrentPosition);
        if (!checkableView.isChecked()) {
            // Selects the last strip entry and numbers the badge by the image's 1-based place in
            // the checked list, e.g. 4 when it is fourth.
            mBottomFragment.addChecked(mediaImage);
            mBottomFragment.setSelectedIndex(mCheckedMediaImages.size() - 1);
            mCheckableView.setNumberWithAnimation(mCheckedMediaImages.indexOf(mediaImage) + 1);
        } else {
            mBottomFragment.removeChecked(mediaImage);
            mCheckableView.setChecked(false);
        }
        updateBottombar(mCheckedMediaImages);
    }

    public static ImagePreviewFragment newInstance(Bundle bundle) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing unless c.b() returns true, the same condition setupToolbar uses.
     */
    private void setStatusBarEnable(boolean enable) {
        if (!c.b()) {
            return;
        }
        i.g(getActivity().getWindow(), enable);
    }

    /**
     * When c.b() holds, the layout extends under the status bar, so the toolbar is pushed down by
     * the height from i.c to stay clear of it.
     */
    private void setupToolbar() {
        View toolBar = getToolbar();
        if (c.b()) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            int statusHeight = i.c(getActivity());
            ViewGroup.MarginLayoutParams toolBarParams = (ViewGroup.MarginLayoutParams) toolBar.getLayoutParams();
            toolBarParams.topMargin = statusHeight;
            toolBar.setLayoutParams(toolBarParams);
        }
    }

    /**
     * Request code 133 is matched in onActivityResult to apply the edited path; the path comes
     * from the pager's current item.
     */
    private void toEffectsActivity() {
        Intent intent = new Intent(getContext(), ImageEffectsActivity.class);
        intent.putExtra("IMAGE_PATH", getCurrentItem().getPath());
        startActivityForResult(intent, 133);
    }

    /**
     * currentPos is 1-based, e.g. the third of 12 images shows 3/12.
     */
    private void updateActionBarTitle(int currentPos) {
        if (getActionBar() != null) {
            getActionBar().setTitle(String.format("%d/%d", currentPos, mTotalCount));
        }
    }

    /**
     * Besides the ensure button, shows or hides the bottom strip; commitAllowingStateLoss lets
     * this run even after state is saved, at the cost of the change possibly being lost.
     */
    private void updateBottombar(List<MediaImage> checkedSet) {
        if (com.microsoft.clarity.ba0.b.a(checkedSet)) {
            mTextEnsure.setEnabled(false);
            mTextEnsure.setText(getString(PissarroResources.Text.pissarro_ensure));
            getActivity().getSupportFragmentManager().beginTransaction().hide(mBottomFragment).commitAllowingStateLoss();
        } else {
            mTextEnsure.setEnabled(true);
            mTextEnsure.setText(String.format(getString(PissarroResources.Text.pissarro_ensure_number), checkedSet.size()));
            getActivity().getSupportFragmentManager().beginTransaction().show(mBottomFragment).commitAllowingStateLoss();
        }
    }


    /**
     * Only an image already checked is replaced, in its slot so its number stays; the strip is
     * then refreshed.
     */
    private void updateCheckedList(MediaImage MediaImage) {
        int pos = mCheckedMediaImages.indexOf(MediaImage);
        if (pos >= 0) {
            mCheckedMediaImages.set(pos, MediaImage);
            mBottomFragment.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 133 with data updates anything: the image at mCurrentPosition
        // takes the new path, is recorded as edited and swapped into the checked list, then the
        // pager redraws.
        if (resultCode == Activity.RESULT_OK && requestCode == 133) {
            if (data == null) {
                return;
            }
            String path = data.getStringExtra("IMAGE_PATH");
            // Relies on mCurrentPosition still matching the image sent to the effects screen, as
            // set by onPageSelected.
            MediaImage MediaImage = mAllMediaImages.get(mCurrentPosition);
            MediaImage.setPath(path);
            MediaImage.setEdited(true);
            addToEditedList(MediaImage);
            updateCheckedList(MediaImage);
            mAllMediaImages.set(mCurrentPosition, MediaImage);
            mPreviewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == PissarroResources.Id.media_check) {
            handleCheckedState(v);
        } else if (id == PissarroResources.Id.edit) {
            toEffectsActivity();
        } else if (id == PissarroResources.Id.ensure) {
            // Compresses the checked list and, if the fragment still has an activity, finishes
            // with RESULT_OK, which the gallery's onActivityResult passes on.
            mCompressManager.compress(mCheckedMediaImages, new CompressTaskManager.OnCompressListener() {
                @Override
                public void onComplete(List<Image> images) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                    i.f(getContext(), images);
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewPager.clearOnPageChangeListeners();
        // The static list survives a configuration change so the recreated fragment can fall back
        // on it; any other destroy, or a missing activity, drops it.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            mShareMemoryList = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return PissarroResources.Layout.pissarro_image_preview_fragment;
    }

    /**
     * Not a Fragment callback; it runs only when the host calls it, and returns the lists to the
     * gallery instead of just closing.
     */
    public void onBackPressed() {
        backGalleryActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backGalleryActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position and title update before the range check, e.g. position 0 of an empty list
        // shows 1/0 and then returns.
        mCurrentPosition = position;
        updateActionBarTitle(position + 1);
        if (mCurrentPosition >= mAllMediaImages.size()) {
            return;
        }
        MediaImage mediaImage = mAllMediaImages.get(mCurrentPosition);
        // A checked image shows its 1-based number in the checked list; otherwise the mark is
        // cleared.
        if (mCheckedMediaImages.contains(mediaImage)) {
            mCheckableView.setNumber(mCheckedMediaImages.indexOf(mediaImage) + 1);
        } else {
            mCheckableView.setChecked(false);
        }

        // indexOf gives -1 for an unchecked image, and that value is passed to the strip as is.
        int index = mCheckedMediaImages.indexOf(mediaImage);
        mBottomFragment.setSelectedIndex(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Reads the pager's current item, not mCurrentPosition.
     */
    public MediaImage getCurrentItem() {
        return mAllMediaImages.get(mViewPager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setupToolbar();

        // Added through the activity's fragment manager, into a container inside this fragment's
        // layout.
        getActivity().getSupportFragmentManager().beginTransaction().add(PissarroResources.Id.preview_bar_container, mBottomFragment)
                .commitAllowingStateLoss();

        mBottomFragment.setOnCheckedChangeListener(new CheckedBottomFragment.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(MediaImage mediaImage) {
                // Tapping an image in the strip pages to its position in the full list, found by
                // equality.
                mViewPager.setCurrentItem(mAllMediaImages.indexOf(mediaImage));
            }
        });
        mCompressManager = new CompressTaskManager(getContext());
        mBottomBar = view.findViewById(PissarroResources.Id.bottom_container);
        // An alpha of 243 out of 255 leaves the bar background nearly opaque.
        mBottomBar.getBackground().setAlpha(243);
        TextView editBtn = (TextView) view.findViewById(PissarroResources.Id.edit);
        editBtn.setOnClickListener(this);
        // The edit button is shown only when e.b() returns true; otherwise it keeps its layout
        // visibility.
        if (e.b()) {
            editBtn.setVisibility(View.VISIBLE);
        }
        mTextEnsure = (TextView) view.findViewById(PissarroResources.Id.ensure);
        mTextEnsure.setOnClickListener(this);
        CheckBox artworkCheck = (CheckBox) view.findViewById(PissarroResources.Id.original);
        artworkCheck.setOnCheckedChangeListener(this);
        if (mConfig.getSelectMode() == 2) {
            artworkCheck.setVisibility(View.VISIBLE);
            artworkCheck.setChecked(b.d().e());
        } else {
            artworkCheck.setVisibility(View.GONE);
        }
        mCheckableView = (CheckableView) view.findViewById(PissarroResources.Id.media_check);
        mCheckableView.setOnClickListener(this);
        mViewPager = (ViewPager) view.findViewById(PissarroResources.Id.viewpager);
        Bundle bundle = getArguments();
        // PREVIEW_ALL is tried first, the static list only when parsing gives null, and an empty
        // list is the last resort.
        mAllMediaImages = JSON.parseArray(bundle.getString("PREVIEW_ALL"), MediaImage.class);
        if (mAllMediaImages == null) {
            mAllMediaImages = mShareMemoryList;
        }
        mCheckedMediaImages = JSON.parseArray(bundle.getString("PREVIEW_CHECKED"), MediaImage.class);
        if (mCheckedMediaImages == null) {
            mCheckedMediaImages = new ArrayList<>();
        }
        if (mAllMediaImages == null) {
            mAllMediaImages = new ArrayList<>();
        }
        // A missing position reads as 0.
        int position = bundle.getInt("PREVIEW_POSITION");
        mTotalCount = mAllMediaImages.size();
        mPreviewAdapter = new ImagePreviewAdapter(getActivity(), mAllMediaImages);
        mViewPager.setAdapter(mPreviewAdapter);
        mPreviewAdapter.setOnViewTapListener(this);
        // setCurrentItem comes before addOnPageChangeListener, so onPageSelected is called by hand
        // to set the title, check mark and strip selection for the starting page.
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(this);
        onPageSelected(position);
        updateBottombar(mCheckedMediaImages);
        // The strip receives this same list object rather than a copy.
        mBottomFragment.setCheckedList(mCheckedMediaImages);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Each tap on the image toggles the action bar, the bottom bar and the status bar
        // together.
        changeExpandState(!mIsExpand);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uses the same b.d().f call as the gallery's check box, whose state the gallery re-reads
        // when preview returns.
        b.d().f(isChecked);
    }
}
