/*
 * Shows the chosen photo paths for a practice summary as a grid, with one trailing camera cell
 * while fewer than mMaxPhoto photos are chosen. Photo cells are loaded through
 * GetImageCacheAsyncTask instead of Glide. A delete button removes the photo's path key from
 * PracticeSummaryActivity's static photoMap, then its index from the static selectedPhotos list,
 * and redraws the grid from mPhotoPath.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.PracticeSummaryActivity;
import com.cyvevel.panto_cqqg.utils.GetImageCacheAsyncTask;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 实践总结
 */

public class PracticeSummaryPhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;


    public PracticeSummaryPhotoAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // Adds the camera cell only below the limit: a limit of 6 with 2 paths gives 3 cells.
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

        // The camera slot follows the last path and uses the icon_new_camera image.
        if (position == mPhotoPath.size()) {
            holder.mIvPhoto.setImageResource(R.mipmap.icon_new_camera);
            holder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                holder.mIvPhoto.setVisibility(View.GONE);
                holder.mIvDelete.setVisibility(View.GONE);
            }
        } else {
            holder.mIvDelete.setVisibility(View.VISIBLE);
            // A new task is built and run for each bind, given the path and the target ImageView;
            // a task object can only be executed once.
            GetImageCacheAsyncTask getImageCacheAsyncTask = new GetImageCacheAsyncTask(mContext, mPhotoPath.get(position), holder.mIvPhoto);

            getImageCacheAsyncTask.execute(mPhotoPath.get(position));
        }
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read from mPhotoPath before selectedPhotos is changed, so the map
                // key matches the photo shown in this cell.
                deleteKeyOfMap(PracticeSummaryActivity.photoMap, mPhotoPath.get(position));
                PracticeSummaryActivity.selectedPhotos.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Removes the key equal to id from the map. Removal goes through the iterator because removing
     * from the key set during a for-each loop would throw ConcurrentModificationException. An
     * empty map or a missing key leaves the map unchanged, and a null id throws
     * NullPointerException at equals.
     */
    private void deleteKeyOfMap(Map<String, String> paramsMap, String id) {
        Iterator<String> iter = paramsMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (id.equals(key)) {
                iter.remove();
            }
        }
    }

    static class ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvDelete;
    }
}
