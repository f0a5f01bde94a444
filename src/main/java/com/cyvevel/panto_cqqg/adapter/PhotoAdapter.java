/*
 * Fills each item_photo row by loading the given path into iv_photo through the holder's
 * remote-image helper.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;

import java.util.List;

/**
 * 巡堂拍照第一张照片适配器
 */

public class PhotoAdapter extends PantoAdapter<String> {
    public PhotoAdapter(Context c, List<String> datas) {
        super(c, datas, R.layout.item_photo);
    }

    @Override
    public void convert(PantoViewHolder holder, String data) {
        holder.setImageResourceFromRemote(context, R.id.iv_photo, data);
    }
}
