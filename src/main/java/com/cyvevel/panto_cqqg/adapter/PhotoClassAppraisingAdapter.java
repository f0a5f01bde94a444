/*
 * Shows the chosen photo paths for a class evaluation as a grid, with one trailing camera cell
 * while fewer than mMaxPhoto photos are chosen. getView reuses item_select_photo cells through
 * ViewHolder, shows either the camera icon or the photo loaded by Glide, and a delete button
 * removes that index from CreateClassAppraisingActivity's static selectPhoto list before the grid
 * redraws from mPhotoPath.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.CreateClassAppraisingActivity;

import java.util.List;

/**
 * 选择班级评价拍照图片
 */
public class PhotoClassAppraisingAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;


    public PhotoClassAppraisingAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // The camera cell is counted only below the limit: with a limit of 3, 2 paths give 3 cells
        // and 3 paths give 3 cells with no camera.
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
        PhotoClassAppraisingAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new PhotoClassAppraisingAdapter.ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_select_photo, null);
            holder.mIvPhoto = convertView.findViewById(R.id.iv_photo_camera);
            holder.mIvDelete = convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(holder);
        } else {
            holder = (PhotoClassAppraisingAdapter.ViewHolder) convertView.getTag();
        }

        // A position equal to the path count can only be the camera cell that getCount adds.
        if (position == mPhotoPath.size()) {
            // A reused cell may still have a Glide load pending for an earlier photo; clearing it
            // stops that result from landing on top of the camera icon set next.
            Glide.clear(holder.mIvPhoto);
            holder.mIvPhoto.setImageResource(R.mipmap.icon_camera);
            holder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                holder.mIvPhoto.setVisibility(View.GONE);
                holder.mIvDelete.setVisibility(View.GONE);
            }
        } else {
            // Photo cells show the delete button because a reused camera cell had it hidden.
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
                // Removes the position captured at bind time; the redraw that follows rebinds
                // every cell, so the shifted photos get listeners that hold their new indices.
                CreateClassAppraisingActivity.selectPhoto.remove(position);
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
