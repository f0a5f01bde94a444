/*
 * Shows a list of HomeAppResult entries as rows, each with a name, an icon loaded by Glide and a
 * fixed delete image. The list is held in a static field, so every AppSelectAdapter instance reads
 * and replaces the same list. Whichever constructor or notifyAppSelectAdapter call ran last
 * decides what all of them show. getView reuses row views through a ViewHolder stored as the
 * view's tag.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;

import java.util.List;

public class AppSelectAdapter extends BaseAdapter {

    private Context mContext ;
    /**
     * Because this field is static and public, all instances share it, and other classes can reach
     * it without an adapter.
     */
    public static List<HomeAppResult> mAppList ;
    private final LayoutInflater inflater ;

    public AppSelectAdapter(Context context, List<HomeAppResult> appList){
        mContext = context ;
        mAppList = appList ;
        inflater = LayoutInflater.from(mContext) ;
    }

    @Override
    public int getCount() {
        return mAppList == null ? 0 : mAppList.size() ;
    }

    @Override
    public HomeAppResult getItem(int position) {
        // A null list gives null. Otherwise, a position outside 0 to size minus one throws
        // IndexOutOfBoundsException, as List.get does.
        return mAppList == null ? null : mAppList.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0 ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null ;
        // A new row is inflated and bound once. Its holder is kept in the tag, so a recycled row
        // skips the view lookups.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.app_select_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HomeAppResult homeAppResult = mAppList.get(position);
        viewHolder.tvAppSelectName.setText(homeAppResult.getName());
        // thumbnail(0.1f) first shows the image at a tenth of its size while the full image loads,
        // and centerCrop fills the icon view.
        Glide.with(mContext)
                .load(homeAppResult.getIcon())
                .centerCrop()
                .thumbnail(0.1f)
                .into(viewHolder.ivAppSelectIcon);
        viewHolder.ivAppSelectDelete.setImageResource(R.mipmap.icon_app_select_delete);


        return convertView;
    }
    /**
     * The old list is cleared before the field points at the new one, so a caller still holding
     * the old list sees it empty. Passing the list already held keeps it.
     */
    public void notifyAppSelectAdapter(List<HomeAppResult> appList){
        // With no list held yet, the new one is adopted and nothing is cleared. Because the field
        // is static, clearing also empties the list that any other instance was showing.
        if (mAppList == null) {
            mAppList = appList ;
        }else if (mAppList != appList) {
            mAppList.clear();
            mAppList = appList ;
        }
        notifyDataSetChanged();
    }
    public static class ViewHolder{
        @BindView(R.id.iv_app_select_icon)
        ImageView ivAppSelectIcon ;
        @BindView(R.id.tv_app_select_name)
        TextView tvAppSelectName ;
        @BindView(R.id.iv_app_select_delete)
        ImageView ivAppSelectDelete ;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
