/*
 * Shows a grid of picked photo paths, each with a delete icon, plus one camera slot while fewer
 * than mMaxPhoto photos are picked. getCount and getView agree that the camera slot sits at index
 * mPhotoPath.size(). Tapping delete removes the entry at that position from
 * InspectionRegisterActivity.selectedPhotos and redraws the grid.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.InspectionRegisterActivity;

import java.util.List;

public class InspectionSelectPhotodapter extends BaseAdapter {
    private OnDeletePhotoClick onDeletePhotoClick;
    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;

    public InspectionSelectPhotodapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        this.mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // With a maximum of 3 and 2 photos the grid has 3 cells, the last being the camera slot;
        // with 3 photos it has exactly 3 cells and no camera.
        if (mPhotoPath.size() < mMaxPhoto)
            return mPhotoPath.size() + 1;
        else
            return mPhotoPath.size();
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
        if (position == mPhotoPath.size()) {
            // Clearing any pending Glide request keeps an earlier photo load from later drawing
            // over the camera icon in a recycled view.
            Glide.clear(holder.mIvPhoto);
            holder.mIvPhoto.setImageResource(R.mipmap.icon_new_camera);
            holder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                holder.mIvPhoto.setVisibility(View.GONE);
                holder.mIvDelete.setVisibility(View.GONE);
            }
        } else {
            // Photo rows show the delete icon again, because a recycled camera slot had hidden it.
            holder.mIvDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mPhotoPath.get(position))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(holder.mIvPhoto);
        }

        // The listener is set on every row, including the camera slot, but the icon there is GONE
        // and so cannot be tapped. The captured position is the one from this bind.
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal targets the activity's static list rather than mPhotoPath itself;
                // notifyDataSetChanged then makes the grid recount and rebind from mPhotoPath.
                InspectionRegisterActivity.selectedPhotos.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void setOnDeletePhotoClick(OnDeletePhotoClick onDeletePhotoClick) {
        this.onDeletePhotoClick = onDeletePhotoClick;
    }

    /**
     * Callback type for reporting a deleted position; an instance is stored through
     * setOnDeletePhotoClick.
     */
    public interface OnDeletePhotoClick {
        void deletePhoto(long position);
    }

    static class ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvDelete;
    }
}
