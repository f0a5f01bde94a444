/*
 * Backs a RecyclerView photo grid from a LocalMedia list that the caller supplies and edits
 * itself. getItemCount appends one extra cell while the list is below selectMax, and
 * getItemViewType marks the position equal to the list size as that add cell, so positions 0 to
 * size-1 map straight to list items. Clicks report holder.getAdapterPosition() at click time, not
 * the bound position. The adapter never changes the list on a click, so the listener has to update
 * it and refresh the grid.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvevel.panto_cqqg.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片的格子: the chosen images, each with a delete mark, and after them an add cell while
 * fewer than selectMax are chosen. The add cell calls onAddPicClick(0, position), a delete mark
 * onAddPicClick(1, position), a tap on an image the item click listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the trailing add cell, which exists only while the list is below selectMax.
     */
    private static final int TYPE_ADD = 1;
    /**
     * View type of each cell that shows a chosen image.
     */
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context mContext;
    /**
     * Required, because the add cell and the delete marks call it with no null check.
     */
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Starts empty, so before setList the grid shows only the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Once the list reaches this count the add cell is dropped.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller must refresh after
     * setting or editing it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three images give four cells with the fourth as the add cell, and nine
        // images give nine cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell just past the last image is the add cell. When the list is full
        // getItemCount equals its size, so no position reaches this case.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.icon_app_select_add);
            // INVISIBLE rather than GONE keeps the add cell's layout the same size as the image
            // cells.
            holder.delete.setVisibility(View.INVISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 asks for more images, and the position passed is the add cell's,
                    // equal to the list size.
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                }
            });
            return;
        }
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setImageResource(R.mipmap.icon_app_select_delete);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 asks to delete. Reading the position at click time keeps it right after
                // earlier images were removed without a rebind.
                mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition());
            }
        });
        // Glide loads the local file path center-cropped, shows color_f6 while loading, and caches
        // the transformed result on disk.
        Glide.with(mContext).load(list.get(position).getPath()).centerCrop()
                .placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an image are ignored until setOnItemClickListener has been called.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * Holds one cell's image and its delete mark, looked up once when the cell is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_grid_image);
            delete = view.findViewById(R.id.iv_grid_image_del);
        }
    }
}
