/*
 * Single-image gallery screen. Tapping a thumbnail sends the image path to one of three places,
 * tried in order: ImageClipActivity (request 136) when e.a() returns true, ImageEffectsActivity
 * (request 135) when e.c() returns true, or else a c task. A RESULT_OK return from either screen,
 * or the end of the task, sets RESULT_OK on the host activity and finishes it. onViewCreated hides
 * the bottom bar and routes adapter clicks to this fragment.
 */
package com.taobao.android.pissarro.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.microsoft.clarity.aa0.c;
import com.microsoft.clarity.ba0.e;
import com.microsoft.clarity.ba0.i;
import com.taobao.android.pissarro.PissarroResources;
import com.taobao.android.pissarro.album.ImageClipActivity;
import com.taobao.android.pissarro.album.ImageEffectsActivity;
import com.taobao.android.pissarro.album.entities.MediaImage;

/**
 * 图片单选，点击后按配置跳转到裁剪或滤镜，否则直接处理图片并返回结果。
 */
public class UnityGalleryFragment extends BasicGalleryFragment implements AdapterView.OnItemClickListener {


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the clip (136) or effects (135) screen closes the picker;
        // a cancelled one leaves the gallery open for another pick.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 135 || requestCode == 136) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MediaImage image = getAdapter().getImage(position);
        // e.a() is checked first, so when both e.a() and e.c() return true the clip screen wins.
        if (e.a()) {
            Intent intent = new Intent(getContext(), ImageClipActivity.class);
            intent.putExtra("IMAGE_PATH", image.getPath());
            startActivityForResult(intent, 136);
        } else if (e.c()) {
            Intent intent = new Intent(getContext(), ImageEffectsActivity.class);
            intent.putExtra("IMAGE_PATH", image.getPath());
            startActivityForResult(intent, 135);
        } else {
            // Runs only when neither check passes; the task receives the image path and hands its
            // string result s to i.e before the activity closes.
            new c(getContext()) {
                @Override
                public void onPostExecute(String s) {
                    super.onPostExecute(s);
                    Activity activity = UnityGalleryFragment.this.getActivity();
                    // The fragment may have been detached while the task ran, so a null activity
                    // means there is nothing to return a result to.
                    if (activity == null) {
                        return;
                    }
                    i.e(UnityGalleryFragment.this.getContext(), s);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }.execute(image.getPath());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(PissarroResources.Id.bottom_bar).setVisibility(View.GONE);
        // Registering this fragment routes every thumbnail tap to onItemClick above.
        getAdapter().setOnItemClickListener(this);
    }
}
