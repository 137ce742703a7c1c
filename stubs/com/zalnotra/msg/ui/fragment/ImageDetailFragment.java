// Stand-in for the IM SDK's full-screen image view: shows a chat picture from the first of its
// local file, big image, web or uploaded URL that is a file on this device (uploads here are
// local files), and hands out the picture for saving.
package com.zalnotra.msg.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taobao.message.uicommon.listener.EventListener;

import java.io.File;

public class ImageDetailFragment extends Fragment {
    private String[] urls;
    private Bitmap image;
    private EventListener eventListener;

    public static ImageDetailFragment newInstance(String ossUrl, String imageBigUrl, String localUrl, String webImgUrl, int width, int height) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        fragment.urls = new String[]{localUrl, imageBigUrl, webImgUrl, ossUrl};
        return fragment;
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public Bitmap getImage() {
        return image;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        for (String url : urls) {
            String path = url == null ? null : url.startsWith("file:") ? Uri.parse(url).getPath() : url;
            if (path != null && new File(path).isFile()) {
                image = BitmapFactory.decodeFile(path);
                break;
            }
        }
        view.setImageBitmap(image);
        return view;
    }
}
