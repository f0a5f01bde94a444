/*
 * Shows a list of HomeAppResult entries as rows, each with a name, a Glide-loaded icon and a fixed
 * add image, using the same row layout as AppSelectAdapter. The list is held in this class's own
 * static field. All AppUnSelectAdapter instances share it, but it is separate from
 * AppSelectAdapter's list. The last constructor or notifyAppSelectAdapter call decides what every
 * instance shows.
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

public class AppUnSelectAdapter extends BaseAdapter {

    private Context mContext ;
    /**
     * Because this field is static, a new adapter replaces the list that existing instances read.
     */
    public static List<HomeAppResult> mAppList ;
    private final LayoutInflater inflater ;

    public AppUnSelectAdapter(Context context, List<HomeAppResult> appList){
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
        return mAppList == null ? null : mAppList.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0 ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are built with AppSelectAdapter.ViewHolder from app_select_item. The cast in the
        // reuse branch therefore expects recycled views whose tag holds that holder type.
        AppSelectAdapter.ViewHolder viewHolder = null ;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.app_select_item, null);
            viewHolder = new AppSelectAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (AppSelectAdapter.ViewHolder) convertView.getTag();
        }
        HomeAppResult homeAppResult = mAppList.get(position);
        viewHolder.tvAppSelectName.setText(homeAppResult.getName());
        Glide.with(mContext)
                .load(homeAppResult.getIcon())
                .centerCrop()
                .thumbnail(0.1f)
                .into(viewHolder.ivAppSelectIcon);
        // The third image shows the add icon, which is the one visual difference from rows of
        // AppSelectAdapter.
        viewHolder.ivAppSelectDelete.setImageResource(R.mipmap.icon_app_select_add);
        return convertView;
    }

    /**
     * Clears the old list before replacing it, unless it is the list passed in.
     */
    public void notifyAppSelectAdapter(List<HomeAppResult> appList){
        // A held list that is the same object as appList is kept as it is. Whatever list ends up
        // held, notifyDataSetChanged runs in every case.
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
