/*
 * Wraps one inflated item view and caches its child views by id, so repeated binding avoids
 * walking the view tree each time. Every chained setter resolves a child through findView, applies
 * one property and returns the holder for the next call. obtain either inflates a new item and
 * holder or recovers the holder that the constructor stored as the item view's tag. The position
 * field is only as current as the caller keeps it through obtain or setPosition.
 */
package com.global.seller.center.globalui.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc: recyclerView viewHolder优化类
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder{
    /**
     * Cache filled lazily by findView and kept for the holder's whole life, so later lookups
     * return the first view found for an id.
     */
    public SparseArray<View> views;
    /**
     * The same view that the constructor passes to the superclass; findView searches under it and
     * obtain's reuse depends on its tag.
     */
    public View itemView;
    /**
     * Index kept by the caller through the constructor, obtain and setPosition; nothing in this
     * class changes it when items move.
     */
    public int position;
    public Context context;
    public int layoutId;

    /**
     * 静态方法：convertView 为空时新建，否则复用其 tag 中的 holder
     */
    public static RecyclerViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position){
        RecyclerViewHolder holder;
        // With no view to recycle, inflate against the parent without attaching, so the parent's
        // layout params apply but the adapter stays in charge of adding it.
        if (convertView==null){
            View itemView= LayoutInflater.from(context).inflate(layoutId,parent,false);
            holder=new RecyclerViewHolder(context,itemView,layoutId,position);
        }else {
            // Reuse relies on the constructor having stored the holder as this view's tag; a view
            // built elsewhere gives a ClassCastException, or a NullPointerException at the next
            // line when it has no tag.
            holder=(RecyclerViewHolder) convertView.getTag();
            holder.position=position;
        }
        return holder;
    }

    public RecyclerViewHolder(Context context,View itemView,int layoutId,int position) {
        super(itemView);
        this.context=context;
        this.itemView=itemView;
        this.position=position;
        this.layoutId=layoutId;
        views=new SparseArray<>();
        // Gives obtain a way back from a recycled view to its holder, so a plain tag set on the
        // item view afterwards breaks that reuse.
        itemView.setTag(this);
    }

    /**
     * Takes an already resolved ARGB color, whereas setTextColorRes looks a color resource id up
     * through the context.
     */
    public RecyclerViewHolder setTextColor2(int viewId,@ColorInt int textColorRes){
        TextView view =findView(viewId);
        view.setTextColor(textColorRes);
        return this;
    }

    public RecyclerViewHolder setTextColorRes(int viewId,@ColorRes int textColorRes){
        TextView view =findView(viewId);
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    public RecyclerViewHolder setTypeface(int viewId, Typeface typeface){
        TextView view =findView(viewId);
        view.setTypeface(typeface);
        // The OR keeps the existing paint flags and only adds subpixel text positioning on top of
        // the new typeface.
        view.setPaintFlags(view.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    public RecyclerViewHolder setVisible(int viewId, boolean visible){
        final View view=findView(viewId);
        // Unlike most setters, an id absent from this layout is ignored here rather than throwing.
        if (view!=null){
            // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            view.setVisibility(visible?View.VISIBLE:View.GONE);
        }
        return this;
    }
    /**
     * try to find the view, caching the lookup result
     */
    public <T extends View> T findView(int viewId){
        View view=views.get(viewId);
        // A failed lookup stores null, which reads back the same as a missing entry, so an absent
        // id is searched again on every call.
        if (view==null){
            view=itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T)view;
    }

    public RecyclerViewHolder setBackgroundColor2(int viewId, @ColorInt int backgroundColor){
        final View view = findView(viewId);
        view.setBackgroundColor(backgroundColor);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int viewId,@DrawableRes int backgroundRes){
        final View view=findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setGradientStroke(int viewId,@ColorInt int color,int strokeWidth){
        final View view = findView(viewId);
        Drawable drawable = view.getBackground();
        // The stroke only takes effect when the background is a GradientDrawable; any other
        // background, or none, leaves the view unchanged.
        if (drawable instanceof GradientDrawable){
            ((GradientDrawable) drawable).setStroke(strokeWidth,color);
        }
        return this;
    }

    public RecyclerViewHolder setChecked2(int viewId,boolean checked){
        // Throws ClassCastException if the view does not implement Checkable.
        final Checkable view = (Checkable) findView(viewId);
        view.setChecked(checked);
        return this;
    }

    public RecyclerViewHolder setCompoundDrawables2(int viewId,Drawable left,Drawable top,Drawable right,Drawable bottom){
        final TextView view = findView(viewId);
        // These drawables are drawn with whatever bounds they already have; use the
        // intrinsic-bounds variants to size them automatically.
        view.setCompoundDrawables(left, top, right, bottom);
        return this;
    }

    public RecyclerViewHolder setCompoundDrawablesRes(int viewId,@DrawableRes int left,@DrawableRes int top,@DrawableRes int right,@DrawableRes int bottom){
        final TextView view=findView(viewId);
        // A resource id of 0 leaves that side without a drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
        return this;
    }

    public RecyclerViewHolder setCompoundDrawablesWithIntrinsicBounds2(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom){
        final TextView view=findView(viewId);
        view.setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
        return this;
    }

    public RecyclerViewHolder setImageBitmap2(int viewId, Bitmap bitmap){
        final ImageView view =findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public RecyclerViewHolder setImageDrawable2(int viewId,Drawable drawable){
        final ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /** Loads the picture at url (a link or a file path) into the image, with the placeholder until then. */
    public RecyclerViewHolder setImageUrl(int viewId, String url, @DrawableRes int placeholderRes, float radius) {
        ImageView view = findView(viewId);
        com.microsoft.clarity.nl.b.f(view, url, placeholderRes, placeholderRes);
        return this;
    }

    public RecyclerViewHolder setImageRes(int viewId,@DrawableRes int drawableRes){
        final ImageView view = findView(viewId);
        // Null check lets a layout without this id pass through silently.
        if (view!=null){
            view.setImageResource(drawableRes);
        }
        return this;
    }

    public RecyclerViewHolder setMargins2(int viewId,int left,int top,int right,int bottom){
        final View view =findView(viewId);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left,top,right,bottom);
        return this;
    }

    public RecyclerViewHolder setOnClickListener2(int viewId,View.OnClickListener listener){
        final View view=findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setOnLongClickListener2(int viewId,View.OnLongClickListener listener){
        final View view=findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setSelected2(int viewId,boolean selected){
        final View view=findView(viewId);
        view.setSelected(selected);
        return this;
    }

    public RecyclerViewHolder setTagWithKey(int viewId,int key,Object tag){
        final View view=findView(viewId);
        // Android requires the key to be a resource id, so an arbitrary int throws
        // IllegalArgumentException.
        view.setTag(key,tag);
        return this;
    }

    public RecyclerViewHolder setTag2(int viewId,Object tag){
        final View view=findView(viewId);
        view.setTag(tag);
        return this;
    }

    public RecyclerViewHolder setTextRes(int viewId,@StringRes int textRes){
        final TextView view=findView(viewId);
        if (view!=null){
            view.setText(textRes);
        }
        return this;
    }

    public RecyclerViewHolder setSpannableText(int viewId,SpannableString content){
        final TextView view=findView(viewId);
        if (view!=null){
            view.setText(content);
        }
        return this;
    }

    public RecyclerViewHolder setText(int viewId,CharSequence content){
        final TextView view=findView(viewId);
        // As with the other text setters, a missing view is skipped instead of failing the whole
        // bind chain.
        if (view!=null){
            view.setText(content);
        }
        return this;
    }

    public RecyclerViewHolder setTextString(int viewId,String content){
        final TextView view=findView(viewId);
        if (view!=null){
            view.setText(content);
        }
        return this;
    }

    public RecyclerViewHolder setAlpha2(int viewId, @FloatRange(from = 0.0,to = 1.0) float alpha){
        final View view = findView(viewId);
        // Values are expected between 0 (fully transparent) and 1 (opaque).
        view.setAlpha(alpha);
        return this;
    }

    public View getItemView() {
        return itemView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Returns the stored caller-managed index, not the adapter position that RecyclerView tracks.
     */
    public int getItemPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
