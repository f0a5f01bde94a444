/*
 * Shows the classes of one specialty, chosen by the specialtID and name intent extras, as a grid
 * under a header that counts all classes and those evaluated today. initdata sends the user ID,
 * type "2", the specialty ID and a state filter to the server, then rebuilds the grid from the
 * response. The response is kept in mResult so that a grid click can look up the class ID. The
 * more button opens a bottom popup whose three rows set state to "1", "2" or "0", reload the grid
 * and close the popup.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.SpecialClassAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ParadeAndEvaluationResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SpecialBean;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 专业检查页面
 */

public class MajorActivity extends BaseActivity implements android.view.View.OnClickListener{

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.major)
    TextView mMajor;
    @BindView(R.id.icon_more)
    LinearLayout mIconMore;
    @BindView(R.id.patro_time)
    TextView mPatroTime;
    @BindView(R.id.girdview)
    GridView mGirdview;

    /**
     * Null when the intent has no specialtID; initdata then sends nothing and the grid stays
     * empty.
     */
    private String mSpecialtID;
    /**
     * State filter sent with every request; it starts at "0", the same value the third popup row
     * sets.
     */
    private String state="0";
    private String keyword;

    private List<SpecialBean> mAClass;
    /**
     * Last parsed response; the grid click listener indexes its class list, so it has to match
     * what the adapter shows.
     */
    private ResultObjBase<ParadeAndEvaluationResult> mResult;
    private SpecialClassAdapter mAdapter;


    /**
     * Recreated on each more click; the row handlers dismiss whichever popup was shown last, so
     * they depend on one having been opened.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major);
        ButterKnife.bind(this);
        // The activity itself handles clicks for back, more and the popup's three rows, all sorted
        // by view ID in onClick.
        mBack.setOnClickListener(this);
        mIconMore.setOnClickListener(this);
        Intent intent=getIntent();
        mSpecialtID = intent.getStringExtra("specialtID");
        String name = intent.getStringExtra("name");
        mMajor.setText(name);
        initdata();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.icon_more:
                // Each click inflates a new popup; being outside-touchable and focusable with a
                // non-null background lets an outside touch or back dismiss it.
                View view= LayoutInflater.from(this).inflate(R.layout.popupwindow_class_evaluation,null);
                LinearLayout one = view.findViewById(R.id.one);
                LinearLayout two = view.findViewById(R.id.two);
                LinearLayout three = view.findViewById(R.id.three);
                one.setOnClickListener(this);
                two.setOnClickListener(this);
                three.setOnClickListener(this);
                mPopupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                //设置PopupWindow 背景
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                View view1=getLayoutInflater().inflate(R.layout.activity_major,null);
                mPopupWindow.showAtLocation(view1,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.one:
                // Each row sets the filter, reloads with it and closes the popup.
                state="1";
                initdata();
                mPopupWindow.dismiss();
                break;
            case R.id.two:
                state="2";
                initdata();
                mPopupWindow.dismiss();
                break;
            case R.id.three:
                state="0";
                initdata();
                mPopupWindow.dismiss();
                break;
        }

    }

    private void initdata() {
        // Clears the list kept from the previous response before the new request is sent.
        if(mAClass!=null){
            mAClass.clear();
        }
        if(mSpecialtID!=null){
            HashMap<String, String> map = new HashMap<>();
            map.put("userID", SharedPrefrenceUtil.getUserID(this));
            map.put("type", "2");
            map.put("specialtID",mSpecialtID);
            map.put("state",state);
            if(keyword!=null) {
                map.put("keyword", keyword);
            }

            PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/specialtyclass", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                    }.getType());
                    // Success is checked before isNotNull, so a successful reply without data
                    // leaves the header and grid unchanged; on failure msg is shown either way,
                    // and code -1 also zeroes the saved token aging.
                    if (mResult.isSuccess()) {

                        if (mResult.isNotNull()) {
                            int total = mResult.data.getTotal();
                            int achieve = mResult.data.getAchieve();
                            // With total 12 and achieve 5 the header reads "共有12个班级  今日已评课5个班级".
                            mPatroTime.setText("共有" + total + "个班级" + "  今日已评课" + achieve + "个班级");

                            mAClass = mResult.data.getClasss();

                            // A new adapter replaces the old one on every load and is given the
                            // value 2, the same as the type sent in the request.
                            mAdapter = new SpecialClassAdapter(MajorActivity.this, mAClass,2);
                            mGirdview.setAdapter(mAdapter);
                            mGirdview.setOnItemClickListener(listen);
                        }
                    } else {
                        if(-1 == mResult.code){
                            SharedPrefrenceUtil.saveTokenAging(MajorActivity.this, 0L);
                            showShortSnack(mResult.msg);
                        }else{
                            showShortSnack(mResult.msg);
                        }
                    }
                }

                @Override
                public void onError(String response) {
                    showShortSnack("网络连接失败");
                }
            });
        }
    }
    private AdapterView.OnItemClickListener listen=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent(MajorActivity.this,ClassEcaluationDetailActivity.class);
            // Reads the ID from mResult's list at the clicked position, assuming the grid still
            // shows that same list.
            String classID = mResult.data.getClasss().get(position).getID();
            intent.putExtra("classID",classID);
            startActivity(intent);
        }
    };
}
