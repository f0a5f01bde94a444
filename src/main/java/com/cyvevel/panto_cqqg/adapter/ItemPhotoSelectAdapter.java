/*
 * Shows a grid of chosen photo paths plus one trailing camera tile while fewer than the maximum
 * are chosen. getCount adds the camera slot, and getView draws the tile at index mPhotoPath.size()
 * as the camera icon. Every earlier tile is drawn as a Glide thumbnail with a delete button.
 * Tapping delete removes that index from HealthDetailsActivity.selectedPhotos and calls
 * notifyDataSetChanged, so the grid is rebuilt from mPhotoPath.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.HealthDetailsActivity;

import java.util.List;

public class ItemPhotoSelectAdapter extends BaseAdapter
{
	
	private Context mContext;
	private List<String> mPhotoPath;
	private OnDeletePhotoClick onDeletePhotoClick;
	
	
	/**
	 * Upper bound on photos; once mPhotoPath.size() reaches it, getCount stops adding the camera
	 * slot.
	 */
	private int mMaxPhoto;//最大照片数
	public ItemPhotoSelectAdapter(Context context, List<String> photoPath, int maxPhoto)
	{
		mContext = context;
		mPhotoPath = photoPath;
		mMaxPhoto = maxPhoto;
	}
	
	/**
	 * 适配器中有最后一个照相机item，所以在原有个数基础上加1，加到满为止。
	 */
	@Override
	public int getCount()
	{
		// With a maximum of 9, three photos give 4 cells (three photos plus the camera) and nine
		// photos give 9 cells with no camera.
		return mPhotoPath.size() < mMaxPhoto ? mPhotoPath.size() + 1 : mPhotoPath.size();
	}
	
	@Override
	public String getItem(int position)
	{
		return mPhotoPath == null ? null : mPhotoPath.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A row is inflated once and its two ImageViews are cached in the tag, so recycled views
		// skip findViewById.
		if(convertView == null)
		{
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_select_photo, null);
			holder.mIvPhoto = convertView.findViewById(R.id.iv_photo_camera);
			holder.mIvDelete = convertView.findViewById(R.id.iv_photo_delete);
			convertView.setTag(holder);
		}else{
			
			holder = (ViewHolder) convertView.getTag();
		}
		// The index one past the last photo is the camera slot, which getCount only includes while
		// the size is below the maximum.
		if(position == mPhotoPath.size())
		{
			holder.mIvPhoto.setImageResource(R.mipmap.icon_new_camera);
			holder.mIvDelete.setVisibility(View.GONE);
			if(position == mMaxPhoto)
			{
				holder.mIvPhoto.setVisibility(View.GONE);
				holder.mIvDelete.setVisibility(View.GONE);
			}
		}else{
		    holder.mIvDelete.setVisibility(View.VISIBLE);
			Glide.with(mContext).load(mPhotoPath.get(position)).centerCrop()
					.thumbnail(0.1f)
					.placeholder(R.drawable.__picker_ic_photo_black_48dp)
					.error(R.drawable.__picker_ic_broken_image_black_48dp)
					.into(holder.mIvPhoto);
		}
		// The listener captures the position at bind time and is set again on every getView, so a
		// recycled view deletes its current row's index rather than an old one.
		holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				HealthDetailsActivity.selectedPhotos.remove(position);
                notifyDataSetChanged();
            }
        });
	
		return convertView;
	}
	static class ViewHolder
	{
		ImageView mIvPhoto,mIvDelete;
	}
	
	public void setOnDeletePhotoClick(OnDeletePhotoClick onDeletePhotoClick) {
		this.onDeletePhotoClick = onDeletePhotoClick;
	}

	public interface OnDeletePhotoClick{
		void deletePhoto(long position);
	}
}
