package com.sc.lazada.me.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The feedback's photo grid: one cell a chosen photo (a tap previews it), then an add cell while
 * fewer than the maximum are chosen.
 */
public class FeedbackPhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Callback {
        void appendPicture();

        void previewPicture(String path);
    }

    private final Context context;
    private final Callback callback;
    private final int maxCount;
    private List<String> pictures = new ArrayList<>();

    public FeedbackPhotoGridAdapter(Context context, Callback callback, List<String> pictures, int maxCount) {
        this.context = context;
        this.callback = callback;
        this.maxCount = maxCount;
        setData(pictures);
    }

    public void setData(List<String> pictures) {
        this.pictures = pictures != null ? pictures : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pictures.size() < maxCount ? pictures.size() + 1 : pictures.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < pictures.size() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        View cell;
        if (viewType == 0) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell = image;
        } else {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(28);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFEEF0F4);
            cell = add;
        }
        cell.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final String path = pictures.get(position);
            ((ImageView) holder.itemView).setImageBitmap(decode(path));
            holder.itemView.setOnClickListener(v -> callback.previewPicture(path));
        } else {
            holder.itemView.setOnClickListener(v -> callback.appendPicture());
        }
    }

    /** A photo at a file path, or at a content URI as the photo picker gives them. */
    private Bitmap decode(String path) {
        if (!path.startsWith("content:")) {
            return BitmapFactory.decodeFile(path);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
