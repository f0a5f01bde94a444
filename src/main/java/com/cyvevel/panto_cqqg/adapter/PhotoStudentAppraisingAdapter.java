/*
 * Shows the chosen photo paths for a student evaluation as a grid, with one extra camera cell
 * while fewer than mMaxPhoto photos are chosen. getView reuses item_select_photo cells through
 * ViewHolder and either clears any pending Glide load and shows the camera icon, or loads the
 * photo into the cell. The delete button removes that index from CreateStudentAppraisingActivity's
 * static selectPhoto list and redraws the grid from mPhotoPath.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.CreateStudentAppraisingActivity;

import java.util.List;

/**
 * 选择学生评价照片适配器
 */
public class PhotoStudentAppraisingAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;


    public PhotoStudentAppraisingAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // Example: a limit of 4 with no paths gives 1 cell, the camera alone; 4 paths give 4 cells
        // and no camera.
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

        // The camera cell sits at index mPhotoPath.size(), right after the last photo.
        if (position == mPhotoPath.size()) {
            // Drops any in-flight Glide request for this reused view so a late photo result does
            // not overwrite the camera icon.
            Glide.clear(holder.mIvPhoto);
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
                // Uses the position fixed when this cell was bound; notifyDataSetChanged then
                // rebinds the cells so each listener holds a current index.
                CreateStudentAppraisingActivity.selectPhoto.remove(position);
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
