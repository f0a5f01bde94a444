/*
 * Row holder for list adapters. The constructor inflates the layout and stores itself as the row's
 * tag. getInstance builds a new holder for a fresh row, or takes the tag of a recycled row and
 * updates its position. getView caches each child by id, so findViewById runs once per id per row.
 * Every setter finds its view through getView, and the chainable ones return the holder.
 */
package com.cyvevel.panto_cqqg.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * des: adapter的ViewHolder
 */
public class PantoViewHolder {
    private Context context;
    /**
     * Maps a view id to the child found for it in convertView.
     */
    private SparseArray<View> views;
    private View convertView;
    private int position;

    public PantoViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;

        views = new SparseArray<>();

        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it; the list adds the returned view itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static PantoViewHolder getInstance(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        PantoViewHolder holder;
        if (convertView == null) {
            holder = new PantoViewHolder(context, parent, layoutId, position);
        } else {
            // A recycled convertView must carry a tag set by this constructor. The layoutId
            // argument is not used on reuse, so the row keeps the layout it was inflated with.
            holder = (PantoViewHolder) convertView.getTag();
            holder.position = position;
        }

        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id the layout lacks yields null, which is stored but reads as a miss, so the lookup
        // repeats on each call.
        if (null == view) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the
        // result.
        return (T) view;
    }

    public PantoViewHolder setTextForTextView(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public PantoViewHolder setRating(int viewId, Float text) {
        RatingBar tv = getView(viewId);
        tv.setRating(text);
        return this;
    }

    public PantoViewHolder setColorForTextView(int viewId, int ResourceID) {
        TextView tv = getView(viewId);
        // The value goes straight to setTextColor, so it must be a colour value rather than a
        // colour resource id.
        tv.setTextColor(ResourceID);
        return this;
    }

    public PantoViewHolder setBackgroundForTextView(int viewId, int ResourceID) {
        TextView tv = getView(viewId);
        tv.setBackgroundResource(ResourceID);
        return this;
    }

    public PantoViewHolder setDrawableRightForTextView(int viewId, int ResourceID) {
        TextView tv = getView(viewId);
        Drawable drawable = context.getResources().getDrawable(ResourceID);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
        // drawable's minimum size; left at zero, nothing would show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
        return this;

    }

    public PantoViewHolder setBackgroundColorForImageView(int viewId, int ResourceID) {
        ImageView imageView = getView(viewId);
        // Like setColorForTextView, this expects a colour value, not a resource id.
        imageView.setBackgroundColor(ResourceID);
        return this;
    }

    public PantoViewHolder setTextForEditText(int viewId, String text) {
        EditText et = getView(viewId);
        et.setText(text);
        return this;
    }

    public PantoViewHolder setImageResourceForImageView(int viewId, int ImageResource) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(ImageResource);
        return this;
    }

    public PantoViewHolder setImageResourceForImageView(int imagepath, Bitmap bm) {
        ImageView imageView = getView(imagepath);
        imageView.setImageBitmap(bm);
        return this;
    }

    public PantoViewHolder setViewVisibilty(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public void setImageResourceFromRemote(Context context, int viewID, String url) {
        ImageView imageView = getView(viewID);
        // Glide is bound to the context passed in, not the holder's own context.
        Glide.with(context).load(url).into(imageView);
    }

    public void setGridViewAdapter(int viewID, BaseAdapter adapter) {
        GridView gridView = getView(viewID);
        gridView.setAdapter(adapter);
    }

    public void setCheckBoxListener(Context context, boolean isShow, int viewID, boolean isChecked, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox checkBox = getView(viewID);
        checkBox.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The listener from an earlier binding of this row is cleared first, so setChecked
        // fires no listener here.
        checkBox.setOnCheckedChangeListener(null);
        // With isChecked false, setChecked clears a tick left over from the row's earlier binding.
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(listener);
    }

}
