/*
 * Shows the chosen photo paths as a grid, followed by one camera cell while fewer than mMaxPhoto
 * photos are chosen. getCount sizes the grid from the path list. getView reuses item_select_photo
 * cells through ViewHolder and either shows the camera icon or loads the photo with Glide. Each
 * photo cell's delete button removes its index from ParadeIndexActivity's static selectedPhotos
 * list and then redraws the grid from mPhotoPath.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ParadeIndexActivity;

import java.util.List;

/**
 * 巡堂拍照适配器
 */

public class ParadeIndexPhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mPhotoPath;
    /**
     * Upper limit on photos; once the list reaches it, the camera cell is no longer counted.
     */
    private int mMaxPhoto;


    public ParadeIndexPhotoAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // One extra slot is added for the camera cell only while below the limit: with mMaxPhoto 9
        // and 3 paths the count is 4 (cells 0 to 2 are photos, cell 3 is the camera); with 9 paths
        // it is 9 and there is no camera cell.
        return mPhotoPath.size() < mMaxPhoto ? mPhotoPath.size() + 1 : mPhotoPath.size();
    }

    @Override
    public String getItem(int position) {
        return mPhotoPath == null ? null : mPhotoPath.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_select_photo, null);
            holder.mIvPhoto = convertView.findViewById(R.id.iv_photo_camera);
            holder.mIvDelete = convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The index one past the last path is the camera slot, so it gets the local camera icon
        // and no delete button.
        if (position == mPhotoPath.size()) {
            holder.mIvPhoto.setImageResource(R.mipmap.icon_camera);
            holder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                holder.mIvPhoto.setVisibility(View.GONE);
                holder.mIvDelete.setVisibility(View.GONE);
            }
        } else {
            holder.mIvDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mPhotoPath.get(position))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)//加载的占位图
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)//加载失败时显示的图片
                    .into(holder.mIvPhoto);
        }
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the index captured when this cell was bound. notifyDataSetChanged makes
                // every visible cell rebind, so later photos, now shifted down one place, get
                // listeners that hold their new positions.
                ParadeIndexActivity.selectedPhotos.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvDelete;
    }
}
