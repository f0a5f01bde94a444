/*
 * Feeds a photo grid used while editing a report: one cell per path in the list, plus a trailing
 * camera cell while the list is under the limit. Photo cells load their image through
 * GetWeeklyImageCacheAsyncTask. A cell's delete button removes that photo's key from
 * WeeklyModifyActivity.photoMap and the entry at its position from
 * WeeklyModifyActivity.selectedPhotos, then calls notifyDataSetChanged so the grid is rebuilt.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.WeeklyModifyActivity;
import com.cyvevel.panto_cqqg.utils.GetWeeklyImageCacheAsyncTask;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WeeklyModifyAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;

    public WeeklyModifyAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // With a limit of 9, 3 paths give 4 cells, the last being the camera cell; 9 paths give
        // exactly 9 cells and no camera cell.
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

        // The index equal to the list size is the add-photo slot, shown as the camera icon with no
        // delete button.
        if (position == mPhotoPath.size()) {
            viewHolder.mIvPhoto.setImageResource(R.mipmap.icon_new_camera);
            viewHolder.mIvDelete.setVisibility(View.GONE);
            if (position == mMaxPhoto) {
                viewHolder.mIvPhoto.setVisibility(View.GONE);
                viewHolder.mIvDelete.setVisibility(View.GONE);
            }
        } else {

            viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            // A new task starts on every bind of a photo cell, so a cell that scrolls back into
            // view loads its image again; the path goes both to the constructor and to execute.
            GetWeeklyImageCacheAsyncTask getImageCacheAsyncTask = new GetWeeklyImageCacheAsyncTask(mContext, mPhotoPath.get(position), viewHolder.mIvPhoto);
            getImageCacheAsyncTask.execute(new String[]{mPhotoPath.get(position)});
        }

        // The listener is replaced on every bind and captures this call's position. The path is
        // read from mPhotoPath before the activity's list is changed, so the map key matches the
        // photo being removed.
        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = mPhotoPath.get(position);
                deleteKeyOfMap(WeeklyModifyActivity.photoMap, id);
                WeeklyModifyActivity.selectedPhotos.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Kept as the row's tag so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvDelete;
    }

    /**
     * Removes through the key-set iterator, which avoids a ConcurrentModificationException that
     * removing from the map while iterating would raise. A map holds each key once, so at most one
     * entry goes; an id that isn't present changes nothing.
     */
    private void deleteKeyOfMap(Map<String, String> paramsMap, String id) {
        Iterator iter = paramsMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            if (id.equals(key)) {
                iter.remove();
            }
        }
    }
}
