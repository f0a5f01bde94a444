/*
 * Shows news items as one title and date per row, inflating a row only when no recycled view is
 * passed in and reusing its holder otherwise.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.NewsResult;

import java.util.List;

public class HomeNewAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewsResult> mNews;
    private final LayoutInflater layoutInflater;

    public HomeNewAdapter(Context context, List<NewsResult> news) {
        mContext = context;
        this.mNews = news;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows nothing instead of failing.
        return mNews == null ? 0 : mNews.size();
    }

    @Override
    public NewsResult getItem(int position) {
        return mNews == null ? null : mNews.get(position);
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
            convertView = layoutInflater.inflate(R.layout.home_news_item, null);
            holder.mTvTitle = convertView.findViewById(R.id.tv_home_news_title);
            holder.mTvTime = convertView.findViewById(R.id.tv_home_news_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null list getCount is 0, so no row is requested and this lookup is not reached.
        NewsResult newsResult = mNews.get(position);
        holder.mTvTitle.setText(newsResult.getTitle());
        holder.mTvTime.setText(newsResult.getDate());

        return convertView;
    }

    public static class ViewHolder {
        private TextView mTvTitle;
        private TextView mTvTime;
    }
}
