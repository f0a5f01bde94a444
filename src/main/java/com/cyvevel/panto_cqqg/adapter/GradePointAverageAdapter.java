/*
 * Lists grade-point records. Each row shows the bold student name and honor, the time, a thumbs
 * icon and count that reflect the praise state, and the first attached photo when there is one.
 * addOrCancelPraise posts the record id and user id as JSON to the AddOrDelPraise service. On
 * success it flips the item's praise flag, adds or subtracts one from the count, and redraws the
 * list. The holder, isPraise and count fields are shared by all rows and are overwritten by each
 * getView call, and addOrCancelPraise reads isPraise and count from those fields.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.GradePointAverageBean;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 风采风采ListView适配器
 */
public class GradePointAverageAdapter extends BaseAdapter {

    private static final String TAG = "GradePointAverageAdapter";
    /**
     * Reassigned on every getView, so it always refers to the row bound most recently.
     */
    private ViewHolder holder;
    private Context mContext;
    private List<GradePointAverageBean.RecordListDetailBean> dataList;
    private ProgressDialog dialog;
    //是否点赞过
    private boolean isPraise;
    /**
     * Parsed back from the count text of the row bound most recently. onSuccess raises or lowers
     * it by one and stores it in the item.
     */
    private int count;


    public GradePointAverageAdapter(Context mContext, List<GradePointAverageBean.RecordListDetailBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard holder reuse: inflate and cache the lookups once per new row, and recover them
        // with getTag for recycled rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grade_pull_list, null);
            holder.header = convertView.findViewById(R.id.iv_grade_header);
            holder.tvName = convertView.findViewById(R.id.tv_grade_name);
            holder.honor = convertView.findViewById(R.id.tv_grade_honor);
            holder.tvTime = convertView.findViewById(R.id.tv_grade_time);
            holder.photo = convertView.findViewById(R.id.iv_grade_photo);
            holder.thumbs = convertView.findViewById(R.id.iv_grade_thumbs);
            holder.hadThumbs = convertView.findViewById(R.id.tv_grade_had_thumbs);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(dataList.get(position).getXM());
        TextUtils.setBoldTextForTextView(holder.tvName);
        // The honor line joins the two grade-point names with "-", for example "A-B".
        holder.honor.setText(dataList.get(position).getGradePointNameOne() + "-" + dataList.get(position).getGradePointNameTwo());
        TextUtils.setBoldTextForTextView(holder.honor);
        holder.tvTime.setText(dataList.get(position).getDateTime());
        // The icon and the isPraise field both come from the item's flag, so the icon shows the
        // state that a praise toggle would flip.
        setImageResourceForImageView(dataList.get(position).isIsPraise(), holder.thumbs);
        isPraise = dataList.get(position).isIsPraise();
        holder.hadThumbs.setText(dataList.get(position).getPraiseCount() + "");
        //提供图片
        if (dataList.get(position).getFuJianList() == null) {
            holder.photo.setVisibility(View.GONE);
        } else {
            holder.photo.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(dataList.get(position).getFuJianList().get(0).getUrl())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.photo);
        }
        // The count is read back from the text set just above. For example, a praise count of 12
        // is shown as "12" and parsed back to 12.
        String s = holder.hadThumbs.getText().toString();
        count = Integer.parseInt(s);
        return convertView;
    }

    //点赞请求
    private void addOrCancelPraise(final int position, String gradePointID, String userID) {
        // The URL comes from PantoHttpRequestUtils for the GradePointService AddOrDelPraise
        // method. The same endpoint both adds and removes a praise.
        String url = PantoHttpRequestUtils.getTestUrl("GradePointService", "AddOrDelPraise");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("gradepointid", gradePointID);
        requestParams.put("userid", userID);
        // The map becomes a JSON body of the form {"gradepointid": …, "userid": …}.
        JSONObject jsonObject = new JSONObject(requestParams);

        // Tagging the request with the context lets OkGo cancel all requests carrying that tag.
        OkGo.<String>post(url)
                .tag(mContext)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The isPraise field decides the direction. For example, true with a count
                        // of 5 sets the flag to false and the count to 4.
                        if (isPraise) {
                            dataList.get(position).setIsPraise(false);
                            --count;
                        } else {
                            dataList.get(position).setIsPraise(true);
                            ++count;
                        }
                        dataList.get(position).setPraiseCount(count);
                        // Redrawing runs getView again, so the thumbs icon and the count text pick
                        // up the new values.
                        notifyDataSetChanged();
                        Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the item's flag and count are left unchanged, and only a
                        // toast reports the error.
                        super.onError(response);
                        Toast.makeText(mContext, "服务器异常，点赞失败", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
    }

    static class ViewHolder {
        ImageView header;
        TextView tvName;
        TextView honor;
        TextView tvTime;
        ImageView photo;
        ImageView thumbs;
        TextView hadThumbs;
    }

    private void setImageResourceForImageView(boolean isPraise, ImageView thumbs) {
        // Praised items show the filled icon. All others show the pressable thumbs icon.
        if (isPraise) {
            thumbs.setImageResource(R.mipmap.icon_is_praised);
        } else {
            thumbs.setImageResource(R.mipmap.icon_press_thumbs);
        }
    }
}
