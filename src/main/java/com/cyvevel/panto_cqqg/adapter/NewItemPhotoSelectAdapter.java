/*
 * Backs a photo picker grid in which each selected photo path appears as a thumbnail with a delete
 * button, followed by a camera tile while fewer than the maximum are chosen. getCount adds the
 * extra tile, and getView tells it apart by a position equal to the list size. A tap on delete
 * removes that index from HealthDetailsViewActivity.selectedPhotos and redraws the grid.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.HealthDetailsViewActivity;

import java.util.List;

public class NewItemPhotoSelectAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;//最大选择图片

    private OnDeletePhotoClick onDeletePhotoClick;

    public NewItemPhotoSelectAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // With a maximum of 9, four paths give 5 cells (four photos plus the camera tile), while
        // nine paths give 9 cells and no camera tile.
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_select_photo, null);
            viewHolder.mIvPhoto = convertView.findViewById(R.id.iv_photo_camera);
            viewHolder.mIvDelete = convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The index one past the last path is the camera tile. Glide.clear cancels any load still
        // aimed at this recycled view, so a late thumbnail cannot overwrite the camera icon set
        // next.
        if(position == mPhotoPath.size()){
            Glide.clear(viewHolder.mIvPhoto);
            viewHolder.mIvPhoto.setImageResource(R.mipmap.icon_new_camera);
            viewHolder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                viewHolder.mIvPhoto.setVisibility(View.GONE);
                viewHolder.mIvDelete.setVisibility(View.GONE);
            }
        }else {
            // Photo cells make the delete button visible again, since a recycled camera cell had
            // it hidden.
            viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            //load图片
            Glide.with(mContext)
                    .load(mPhotoPath.get(position))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)//站位图
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)//加载失败时候的图片
                    .into(viewHolder.mIvPhoto);
        }

        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This removes by index from the activity's static list and then redraws. The
                // position used is the one captured when this cell was last bound.
                HealthDetailsViewActivity.selectedPhotos.remove(position);

                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void setOnDeletePhotoClick(OnDeletePhotoClick onDeletePhotoClick) {
        this.onDeletePhotoClick = onDeletePhotoClick;
    }

    static class ViewHolder {
        private ImageView mIvPhoto;
        private ImageView mIvDelete;
    }

    public interface OnDeletePhotoClick {
        void deletePhoto(long id);
    }
}
