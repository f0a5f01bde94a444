/*
 * Base for list adapters with one row layout. It keeps the context, the data list and the row
 * layout id, and answers count, item and id from the list. In getView it gets a row holder for the
 * layout, then calls the subclass's convert with that row's item. Subclasses only bind data. The
 * list is held by reference, so callers change it in place and call notifyDataSetChanged.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvevel.panto_cqqg.base.PantoViewHolder;

import java.util.List;

/**
 * des: 通用的列表适配器. 子类传入上下文、数据和行布局, 只需实现 convert 把一条数据填进行视图.
 */
public abstract class PantoAdapter<T> extends BaseAdapter {

    /**
     * Protected so that subclasses can read resources and start activities with it inside convert.
     */
    protected Context context;
    protected List<T> datas;
    protected int layoutId;

    public PantoAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // There is no null or bounds check here. With a null list getCount is 0, so no position is
        // asked for.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView, parent, layout and position are handed to PantoViewHolder.getInstance,
        // which supplies the holder for this row.
        PantoViewHolder holder = PantoViewHolder.getInstance(context, convertView, parent, layoutId, position);
        // convert runs on every getView call, so a subclass must set each view it touches in every
        // case, or a reused row keeps old values.
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 把一条数据填进行视图
     */
    public abstract void convert(PantoViewHolder holder, T data);
}
