/*
 * Shows one record picked by the "Id" intent extra: it loads the record's detail each time the
 * screen starts, fills the name, item, date, remark, attachment grid and praise views, and lets
 * the user toggle a praise. The fetched record is kept in bean and is shared by the loader, the
 * praise request, the adapter's click handler and the handler that redraws the praise views.
 * Listeners are set only after a load returns RecordStatus 1, so the back and praise clicks and
 * image taps never run before bean holds a record. A praise toggle posts to the server, flips
 * bean's flag and count on success, then sends message 530 so the handler redraws the count and
 * icon.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.GradePointAverageDetailBean;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.utils.TextUtils;
import com.cyvevel.panto_cqqg.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 达标管理标项详情界面
 */
public class GradePointAverageDetailActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "GradePointAverageDetailActivity";
    private ImageView ivLeft;
    private ImageView header;
    private TextView stuName;
    private TextView indexName;
    private TextView tvDate;
    private TextView thumbsCount;
    private MyGridView mPhotoList;
    private ProgressDialog dialog;
    /**
     * Record from the latest successful load; null until then, and its praise flag and count are
     * changed locally after each successful toggle.
     */
    private GradePointAverageDetailBean.RecordDetailBean bean;
    private PhotoAdapter adapter;
    private List<GradePointAverageDetailBean.RecordDetailBean.FuJianListBean> lists;
    private String Id;//达标项的Id
    private TextView tvRemark;
    private ImageView thumbs;
    /**
     * Praise count copied from bean when a toggle starts, moved by one on success, and shown by
     * the handler.
     */
    private int count;
    /**
     * Created with the activity, so its messages are delivered on the main thread and the
     * runOnUiThread block runs straight away; it reacts only to what == 530.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //点赞状态或数量已改变
            if (msg.what == 530) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        thumbsCount.setText(count + "");
                        setImageBaseBoolean(bean.isIsPraise(),thumbs);
                    }
                });

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_point_average_detail_layout);
        // Read once here; every later load in onStart reuses this value as the request's "id".
        Id = getIntent().getStringExtra("Id");//学生成绩达标项的Id
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen, for example from the image pager,
        // reloads the record and redraws all views.
        requestData(Id);
    }

    //请求数据
    private void requestData(String GradePointId) {
        // Each request builds a new dialog into the shared field; cancelling it cancels every
        // request tagged with this activity, praise requests included.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(true);
        dialog.show();
        //测试数据的请求地址
        String url = PantoHttpRequestUtils.getTestUrl("GradePointService", "GetStudentGradePointDetail");
        HashMap<String, String> map = new HashMap<>();
        // The body carries the stored user ID as "zgh" and the record Id as "id".
        map.put("zgh", SharedPrefrenceUtil.getUserID(this));
        map.put("id", GradePointId);
        JSONObject obj = new JSONObject(map);
        OkGo.<String>post(url).tag(this)
                .upJson(obj)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        dialog.dismiss();
                        // The whole body is parsed into the bean class; only RecordStatus 1 counts
                        // as success.
                        GradePointAverageDetailBean gradePointAverageDetailBean = new Gson().fromJson(s, GradePointAverageDetailBean.class);
                        if (gradePointAverageDetailBean.getRecordStatus() == 1) {
                            bean = gradePointAverageDetailBean.getRecordDetail();
                            //初始化数据
                            initData();
                            initListener();
                        } else {
                            showShortSnack("服务器异常，请重新请求");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the dialog closes and views keep their previous contents.
                        dialog.dismiss();
                        super.onError(response);
                    }

                });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.cancel();
                OkGo.getInstance().cancelTag(GradePointAverageDetailActivity.this);
            }
        });
    }


    //初始化监听事件
    private void initListener() {
        ivLeft.setOnClickListener(this);
        thumbs.setOnClickListener(this);
        mPhotoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> mBigImageList = new ArrayList<>();
                // Only the tapped URL is passed, so the pager opens that single image; position
                // indexes the same list the adapter shows.
                mBigImageList.add(bean.getFuJianList().get(position).getUrl());
                new PhotoPagerConfig.Builder(GradePointAverageDetailActivity.this)
                        .setBigImageUrls(mBigImageList)
                        .build();

            }
        });
    }

    //初始化数据
    private void initData() {
        // getRecordDetail can leave bean null even when RecordStatus is 1, in which case only a
        // message is shown.
        if (bean != null) {
            //学生姓名
            stuName.setText(bean.getXM());
            //标项名称
            indexName.setText(bean.getGradePointNameOne() + " - " + bean.getGradePointNameTwo());
            //字体加粗
            TextUtils.setBoldTextForTextView(indexName);
            TextUtils.setBoldTextForTextView(stuName);
            //时间
            tvDate.setText(bean.getDateTime());
            //备注信息
            if (bean.getRemark() != null) {
                tvRemark.setText(bean.getRemark());
            } else {
                tvRemark.setVisibility(View.GONE);
            }
            //附件列表
            if (bean.getFuJianList() == null) {
                mPhotoList.setVisibility(View.GONE);
            } else {
                lists = bean.getFuJianList();//图片地址列表
                adapter = new PhotoAdapter(lists);
                mPhotoList.setAdapter(adapter);
            }
            // Same icon choice as setImageBaseBoolean, used for the first draw.
            if (bean.isIsPraise()) {
                thumbs.setImageResource(R.mipmap.icon_is_praised);
            } else {
                thumbs.setImageResource(R.mipmap.icon_press_thumbs);
            }
            //点赞的数量
            thumbsCount.setText(bean.getPraiseCount() + "");


        } else {
            showShortSnack("获取数据失败请返回重新获取");
        }
    }

    //进行视图的初始化
    private void initView() {
        // Views are looked up before any data arrives; they stay empty until the first successful
        // load.
        ivLeft = findViewById(R.id.iv_grade_detail_left);
        header = findViewById(R.id.iv_grade_detail_header);
        stuName = findViewById(R.id.tv_grade_detail_name);
        indexName = findViewById(R.id.tv_grade_detail_honor);
        tvDate = findViewById(R.id.tv_grade_detail_time);
        tvRemark = findViewById(R.id.tv_grade_point_detail_remark);
        thumbsCount = findViewById(R.id.tv_grade_detail_had_thumbs);
        mPhotoList = findViewById(R.id.lv_grade_detail_photo);
        thumbs = findViewById(R.id.iv_grade_detail_thumbs);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_grade_detail_left:
                finish();
                // No enter animation; this screen slides out to the right.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.iv_grade_detail_thumbs://点赞
                // Sends the record's ID with the current user's ID; the server toggles the praise.
                addOrCancelPraise(bean.getID(), SharedPrefrenceUtil.getUserID(this));
                break;
        }
    }
    //判断点赞按钮的显示
    private void setImageBaseBoolean(boolean is_praise, ImageView thumbs) {
        if(is_praise){
            thumbs.setImageResource(R.mipmap.icon_is_praised);
        }else{
            thumbs.setImageResource(R.mipmap.icon_press_thumbs);
        }
    }

    //点赞请求
    private void addOrCancelPraise(String id, String userID) {
        // Example: count 5 and not yet praised; on success isPraise becomes true and count becomes
        // 6, while a praised record goes from 5 to 4.
        count = bean.getPraiseCount();
        dialog = new ProgressDialog(this);
        dialog.setCancelable(true);
        dialog.show();
        //测试数据的请求地址
        String url = PantoHttpRequestUtils.getTestUrl("GradePointService", "AddOrDelPraise");
        HashMap<String, String> map = new HashMap<>();
        map.put("gradepointid", id);
        map.put("userid", userID);
        JSONObject obj = new JSONObject(map);
        OkGo.<String>post(url).tag(this)
                .upJson(obj)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        dialog.dismiss();
                        // The dialog is closed before parsing, so a parse failure only logs and
                        // leaves bean and the views unchanged.
                        JSONObject obj1 = null;

                        try {
                            obj1 = new JSONObject(s);

                           // getInt throws JSONException if RecordStatus is absent or not a
                           // number, which the catch below handles.
                           int result  =  obj1.getInt("RecordStatus");
                            if (result==1) {
                                showShortSnack("成功");
                                if (bean.isIsPraise()) {
                                    bean.setIsPraise(false);
                                    count--;
                                } else {
                                    bean.setIsPraise(true);
                                    count++;
                                }
                                bean.setPraiseCount(count);
                                // Redraw goes through the handler once bean and count both hold
                                // the new values.
                                handler.sendEmptyMessage(530);

                            }else{
                                showShortSnack("服务器异常，请重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialog.dismiss();
                        Toast.makeText(GradePointAverageDetailActivity.this, "服务器异常，点赞失败", Toast.LENGTH_SHORT).show();

                    }
                });
        // Cancelling this dialog also cancels every other request tagged with this activity.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.cancel();
                OkGo.getInstance().cancelTag(GradePointAverageDetailActivity.this);
            }
        });
    }

    //附件添加的适配器
    class PhotoAdapter extends BaseAdapter {
        /**
         * Shared by all getView calls and reassigned on each one, never kept between calls.
         */
        private ViewHolder holder;
        private List<GradePointAverageDetailBean.RecordDetailBean.FuJianListBean> lists;

        public PhotoAdapter(List<GradePointAverageDetailBean.RecordDetailBean.FuJianListBean> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            // The list is non-null here because the adapter is only built when getFuJianList is
            // non-null.
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated once and its holder stored in the tag; recycled rows read the
            // holder back instead of searching the view again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(GradePointAverageDetailActivity.this).inflate(R.layout.item_grade_point_detail_list, null);
                holder.photo = convertView.findViewById(R.id.iv_grade_point_detail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each call starts a load into the row's ImageView, with Glide replacing any earlier
            // load on that view; the image is center-cropped, shows a color placeholder and is
            // cached on disk.
            Glide.with(GradePointAverageDetailActivity.this).load
                    (lists.get(position).getUrl())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.photo);
            return convertView;
        }

        private class ViewHolder {
            ImageView photo;
        }
    }
}
