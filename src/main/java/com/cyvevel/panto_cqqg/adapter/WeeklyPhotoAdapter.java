/*
 * Feeds the photo grid used while writing a report. It has one cell per path, plus a camera cell
 * while the list is under the limit, and each image is loaded by Glide. Delete removes the entry
 * at that position from WriteWeeklyActivity.selectedPhotos and calls notifyDataSetChanged. Unlike
 * WeeklyModifyAdapter, there is no key map to clean up.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.WriteWeeklyActivity;

import java.util.List;

public class WeeklyPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;

    public WeeklyPhotoAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // With a limit of 9, an empty list still yields 1 cell, the camera slot, and 9 paths yield
        // 9 cells with no camera.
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
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_select_photo, null);
            viewHolder.mIvPhoto = convertView.findViewById(R.id.iv_photo_camera);
            viewHolder.mIvDelete = convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (position == mPhotoPath.size()) {
            // Clearing Glide on this view cancels any load still bound to it from the photo it
            // showed before, so a late result cannot replace the camera icon.
            Glide.clear(viewHolder.mIvPhoto);
            viewHolder.mIvPhoto.setImageResource(R.mipmap.icon_new_camera);
            viewHolder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                viewHolder.mIvPhoto.setVisibility(View.GONE);
                viewHolder.mIvDelete.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            // Glide first shows a thumbnail at one tenth of full size and centre-crops it to the
            // view. It shows the placeholder while loading and the broken-image drawable on
            // failure.
            Glide.with(mContext)
                    .load(mPhotoPath.get(position))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(viewHolder.mIvPhoto);
        }

        // Removing by index shifts every later photo down one place. notifyDataSetChanged then
        // rebinds each cell, so its listener captures the new position.
        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WriteWeeklyActivity.selectedPhotos.remove(position);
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
