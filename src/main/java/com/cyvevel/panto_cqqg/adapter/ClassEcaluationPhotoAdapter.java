/*
 * Feeds a photo grid that has one cell per path in the list, plus a trailing camera cell while
 * fewer than the maximum number of photos are present. Photo cells load through Glide with
 * placeholder and error images and show a delete icon. Tapping that icon removes the same index
 * from ClassEcaluationDetailActivity.selectedPhotos and refreshes the grid. Cells are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ClassEcaluationDetailActivity;

import java.util.List;

public class ClassEcaluationPhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;

    /**
     * @param max 最多可选的照片数
     */
    public ClassEcaluationPhotoAdapter(Context context,
                                       List<String> list, int max) {
        this.mContext = context;
        this.mPhotoPath = list;
        this.mMaxPhoto = max;
    }


    @Override
    public int getCount() {

        // For example, with max 3, one path gives two cells (the photo plus the camera cell), and
        // three paths give three cells with no camera cell.
        return mPhotoPath.size() < mMaxPhoto ? mPhotoPath.size() + 1
                : mPhotoPath.size();
    }

    @Override
    public String getItem(int position) {
        // The camera cell sits at position size, where List.get throws, so only photo positions
        // can be requested here.
        return mPhotoPath == null ? null : mPhotoPath.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_select_photo, null);
            holder.mIvPhoto = (ImageView) convertView
                    .findViewById(R.id.iv_photo_camera);
            holder.mIvDelete = (ImageView) convertView
                    .findViewById(R.id.iv_photo_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cell at position size is the camera cell. Glide.clear cancels any load still aimed
        // at this recycled ImageView, so an earlier photo cannot replace the camera icon.
        if (position == mPhotoPath.size()) {
            Glide.clear(holder.mIvPhoto);
            holder.mIvPhoto.setImageResource(R.mipmap.icon_camera);
            holder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                holder.mIvPhoto.setVisibility(View.GONE);
                holder.mIvDelete.setVisibility(View.GONE);
            }
        } else {
            // A recycled camera cell had its delete icon hidden, so a photo cell makes it visible
            // again.
            holder.mIvDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mPhotoPath.get(position)).centerCrop().thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(holder.mIvPhoto);

        }
        // The listener is replaced on every call because a recycled view stands for a new
        // position. Each click removes the index this call drew, then redraws the grid from the
        // updated data.
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClassEcaluationDetailActivity.selectedPhotos.remove(position);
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
