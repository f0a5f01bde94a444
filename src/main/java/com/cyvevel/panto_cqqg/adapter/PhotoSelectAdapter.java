/*
 * Shows the chosen photo paths as a grid when a register entry is created, with a trailing camera
 * cell while fewer than mMaxPhoto photos are chosen. getCount adds that cell. getView reuses
 * item_select_photo cells via ViewHolder, clears any pending Glide load before showing the camera
 * icon, or loads the photo thumbnail. Each delete button removes its index from
 * CreateRegisterActivity's static selectedPhotos list and redraws from mPhotoPath. The adapter
 * also holds an optional OnDeletePhotoClick listener that a caller can set.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.CreateRegisterActivity;

import java.util.List;

/**
 * 选择照片拍照
 */

public class PhotoSelectAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;


    public PhotoSelectAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // With mMaxPhoto 5 and 4 paths this returns 5, the last cell being the camera; with 5
        // paths it also returns 5, all photos.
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

        // The slot just past the last path is the camera cell.
        if (position == mPhotoPath.size()) {
            // Cancels any photo request still bound to this reused ImageView so it cannot replace
            // the camera icon when it finishes.
            Glide.clear(holder.mIvPhoto);
            holder.mIvPhoto.setImageResource(R.mipmap.icon_camera);
            holder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                holder.mIvPhoto.setVisibility(View.GONE);
                holder.mIvDelete.setVisibility(View.GONE);
            }
        } else {
            holder.mIvDelete.setVisibility(View.VISIBLE);
            // Loads a tenth-size thumbnail first, then the center-cropped full image; the
            // placeholder shows while loading and the broken-image drawable shows on failure.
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
                // Deletes by the index captured at bind time, then rebinds all cells so the
                // listeners pick up the shifted indices.
                CreateRegisterActivity.selectedPhotos.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvDelete;
    }


    /**
     * Listener stored by setOnDeletePhotoClick; it stays null until a caller sets one.
     */
    private PhotoSelectAdapter.OnDeletePhotoClick onDeletePhotoClick;

    public void setOnDeletePhotoClick(PhotoSelectAdapter.OnDeletePhotoClick onDeletePhotoClick) {
        this.onDeletePhotoClick = onDeletePhotoClick;

    }

    /**
     * Callback contract that receives the id of a photo to delete, as a long.
     */
    public interface OnDeletePhotoClick {
        void deletePhoto(long id);
    }


}
