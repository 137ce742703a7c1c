/*
 * Runs the bottom bar of an image-picking gallery: adapter check changes update the preview and
 * ensure buttons, preview opens a preview screen with images serialized as JSON, and ensure
 * compresses the checked images and finishes the activity. Returning from preview with
 * RESULT_CANCELED brings back checked and edited images, which are merged into mEditedImageSet and
 * swapped into the adapter's list. onLoadFinished applies the same edits to freshly loaded lists,
 * and the artwork check box and onDestroy both write a flag through b.d().f.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.ba0.i;
import com.microsoft.clarity.k90.b;
import com.taobao.android.pissarro.PissarroResources;
import com.taobao.android.pissarro.album.ImagePreviewActivity;
import com.taobao.android.pissarro.album.adapter.MediaImageAdapter;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.task.CompressTaskManager;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryFragment extends BasicGalleryFragment implements MediaImageAdapter.OnCheckedChangeListener,
        View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Images edited on preview trips, kept across them; an incoming item equal to a held one
     * replaces it rather than being added.
     */
    private List<MediaImage> mEditedImageSet = new ArrayList<>();

    private TextView mTextPreview;
    private TextView mTextEnsure;
    private CheckBox mArtworkCheckBox;

    private CompressTaskManager mCompressManager;

    private Config mConfig = b.d().a();

    /**
     * Puts each edited image at the index of its equal in newItems, keeping order and size; edits
     * with no equal are ignored. E.g. [A, B, C] with edited B' equal to B becomes [A, B', C].
     */
    private void replaceEditItems(List<MediaImage> newItems, List<MediaImage> editedItems) {
        for (MediaImage item : editedItems) {
            int pos = newItems.indexOf(item);
            if (pos >= 0) {
                newItems.set(pos, item);
            }
        }
    }

    /**
     * Like replaceEditItems but appends items with no equal, e.g. oldSet [A] with newItems [A', D]
     * becomes [A', D].
     */
    private void replaceOrAdd(List<MediaImage> oldSet, List<MediaImage> newItems) {
        for (MediaImage item : newItems) {
            int pos = oldSet.indexOf(item);
            if (pos >= 0) {
                oldSet.set(pos, item);
            } else {
                oldSet.add(item);
            }
        }
    }

    /**
     * Request code 132 is what onActivityResult matches. onItemClick passes null here after
     * putting the full list in ImagePreviewFragment.mShareMemoryList, which the preview reads when
     * PREVIEW_ALL parses to null.
     */
    private void toPreviewActivity(List<MediaImage> checkedSet, int position) {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putExtra("PREVIEW_ALL", JSON.toJSONString(checkedSet));
        intent.putExtra("PREVIEW_CHECKED", JSON.toJSONString(getAdapter().getCheckedImages()));
        intent.putExtra("PREVIEW_POSITION", position);
        startActivityForResult(intent, 132);
    }

    /**
     * If the check on checkedSet passes, both buttons are disabled and show the plain ensure text;
     * otherwise the count is formatted in, e.g. 3 checked images put 3 into
     * pissarro_ensure_number.
     */
    private void updateBottomBar(List<MediaImage> checkedSet) {
        if (com.microsoft.clarity.ba0.b.a(checkedSet)) {
            mTextPreview.setEnabled(false);
            mTextEnsure.setEnabled(false);
            mTextEnsure.setText(getString(PissarroResources.Text.pissarro_ensure));
        } else {
            mTextPreview.setEnabled(true);
            mTextEnsure.setEnabled(true);
            mTextEnsure.setText(String.format(getString(PissarroResources.Text.pissarro_ensure_number), checkedSet.size()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from preview follows a confirmed selection there, so it is passed on and this
        // activity closes; result code 1 is passed on for any request.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 132) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (resultCode == 1) {
            getActivity().setResult(1);
            getActivity().finish();
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 132) {
            if (data == null) {
                return;
            }
            ArrayList<MediaImage> newCheckedSet = data.getParcelableArrayListExtra("PREVIEW_CHECKED");
            ArrayList<MediaImage> editedSet = data.getParcelableArrayListExtra("PREVIEW_EDITED");
            replaceOrAdd(mEditedImageSet, editedSet);
            // Applies the merged edits to a copy of the adapter's images, then sets the copy and
            // the returned checked list.
            List<MediaImage> newItems = new ArrayList<>();
            newItems.addAll(getAdapter().getImages());
            replaceEditItems(newItems, mEditedImageSet);
            getAdapter().setImages(newItems);
            getAdapter().setCheckedImages(newCheckedSet);
            updateBottomBar(newCheckedSet);
            // Re-reads the flag, which the preview's check box may have changed.
            mArtworkCheckBox.setChecked(b.d().e());
        }
    }

    @Override
    public void onCheckedChanged(List<MediaImage> checkedSet) {
        updateBottomBar(checkedSet);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == PissarroResources.Id.preview) {
            toPreviewActivity(getAdapter().getCheckedImages(), 0);
        } else if (id == PissarroResources.Id.ensure) {
            mCompressManager.compress(getAdapter().getCheckedImages(), new CompressTaskManager.OnCompressListener() {
                @Override
                public void onComplete(List<Image> images) {
                    // If the fragment has no activity when compression completes, nothing more
                    // happens.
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
        b.d().f(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hands the full list over through a static field rather than the intent; the preview
        // starts at the tapped position.
        ImagePreviewFragment.mShareMemoryList = getAdapter().getImages();
        toPreviewActivity(null, position);
    }

    @Override
    public void onLoadFinished(List<MediaImage> itemList) {
        // Swaps edited images into the freshly loaded list before the superclass receives it, so
        // reloads keep the edited versions.
        replaceEditItems(itemList, mEditedImageSet);
        super.onLoadFinished(itemList);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextPreview = (TextView) view.findViewById(PissarroResources.Id.preview);
        mTextPreview.setOnClickListener(this);
        mTextEnsure = (TextView) view.findViewById(PissarroResources.Id.ensure);
        mTextEnsure.setOnClickListener(this);
        getAdapter().setOnCheckedChangeListener(this);
        getAdapter().setOnItemClickListener(this);
        mArtworkCheckBox = (CheckBox) view.findViewById(PissarroResources.Id.original);
        mArtworkCheckBox.setOnCheckedChangeListener(this);
        // Select mode 2 shows the artwork check box, set from the stored flag; any other mode
        // hides it.
        if (mConfig.getSelectMode() == 2) {
            mArtworkCheckBox.setVisibility(View.VISIBLE);
            mArtworkCheckBox.setChecked(b.d().e());
        } else {
            mArtworkCheckBox.setVisibility(View.GONE);
        }

        mCompressManager = new CompressTaskManager(getContext());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        b.d().f(isChecked);
    }
}
