/*
 * Fills a home-screen grid with app tiles, each an icon that Glide loads from the app's icon value
 * plus the app's name. While there are fewer apps than maxSize, one extra "add" tile follows them.
 * getCount and getView agree on that slot: it sits at index appList.size() and exists only below
 * the cap.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;

import java.util.List;

public class HomeAppGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeAppResult> appList;
    private final LayoutInflater layoutInflater;
    /**
     * The cap on app tiles before the add tile is dropped: 5 apps give 6 cells, the last being the
     * add tile, while 8 or more give exactly the app count.
     */
    private int maxSize=8;

    public HomeAppGridAdapter(Context context, List<HomeAppResult> appList) {
        mContext = context;
        this.appList = appList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (appList.size()<maxSize)
            return appList.size()+1;
        else
            return appList.size();
    }

    @Override
    public HomeAppResult getItem(int position) {
        return appList == null ? null : appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.home_app_item, null);
            holder.mIvHomeAppItem= convertView.findViewById(R.id.iv_home_app_item);
            holder.mTvHomeAppItem = convertView.findViewById(R.id.tv_home_app_item);
            // The layout's scale type is saved once per inflated view, so a recycled add tile,
            // which switches to CENTER, can be put back for an app icon.
            holder.mDefaultScaleType = holder.mIvHomeAppItem.getScaleType();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This index is reached only when the list is below the cap, since otherwise getCount ends
        // before it.
        if (position == appList.size()) {
            holder.mIvHomeAppItem.setImageResource(R.mipmap.icon_home_app_item);//添加
            holder.mIvHomeAppItem.setScaleType(ImageView.ScaleType.CENTER);
            holder.mTvHomeAppItem.setVisibility(View.GONE);
        } else {
            HomeAppResult homeAppResult = appList.get(position);
            String icon = homeAppResult.getIcon();
            // Restoring the scale type and label visibility matters because this view may last
            // have been the add tile.
            holder.mIvHomeAppItem.setScaleType(holder.mDefaultScaleType);
            holder.mTvHomeAppItem.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(icon)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.mIvHomeAppItem);
            holder.mTvHomeAppItem.setText(homeAppResult.getName());
        }

        return convertView;
    }

    public static class ViewHolder {
        private ImageView mIvHomeAppItem;
        private TextView mTvHomeAppItem;
        private ImageView.ScaleType mDefaultScaleType;

    }
}
