/*
 * Shows the students scored under one class-teacher evaluation indicator and posts their scores
 * back. onCreate reads the indicator keys from the Intent and wires the views. Every onStart then
 * fetches the detail, copies the students into dataList sorted by the upper-cased first spelling
 * of each name, and builds the letter bar from those initials. Tapping the commit view sends the
 * ScoreID and ScoreName of the loaded students to the save service. Until a fetch has filled
 * dataList the commit tap does nothing, so a fetch must come before a commit.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.HeaderTeacherDetailAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.EvaluateUpdateBean;
import com.cyvevel.panto_cqqg.bean.HeaderTeacherDetailBean;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.CharacterUtils;
import com.cyvevel.panto_cqqg.utils.DialogUtils;
import com.cyvevel.panto_cqqg.utils.TextUtils;
import com.cyvevel.panto_cqqg.view.NavView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班主任测评 -- 测评详情界面
 */

public class HeaderTeacherEvaluateDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HeaderTeacherEvaluateDetailActivity";
    private ListView mListView;
    private TextView title;
    private ImageView back;
    private TextView tvCommit;
    /**
     * Sorted copy of the fetched students, rebuilt on each successful fetch. The same objects are
     * handed to the adapter and later read by commitData. It stays null until the first successful
     * fetch.
     */
    private List<HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean> dataList;
    private HeaderTeacherDetailAdapter mAdapter;
    private ExpandableTextView mExpandableTextView;
    private String remark;
    /**
     * Reused buffer of score pairs for the save request. It is cleared at the start of each
     * commit, so repeated taps never send duplicate pairs.
     */
    private List<EvaluateUpdateBean> mBeanList = new ArrayList<>();
    /**
     * Index letters for the letter bar, in the order they first appear in the sorted list. It is
     * cleared and rebuilt on each fetch.
     */
    private List<String> navigationS = new ArrayList<>();
    private String textTitle;
    private TextView exTitle;
    private String exTitletext;
    private String bh;
    private String normID;
    private int position;
    private NavView letterBar;
    private TextView tvLetterHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示界面
        setContentView(R.layout.header_detail_activity);
        //获取传递过来的值：指标编号bh ，基础数据编号 normID ,界面标题 title(用于显示)
        bh = getIntent().getStringExtra("bh");
        normID = getIntent().getStringExtra("normID");
        textTitle = getIntent().getStringExtra("title");
        // Defaults to -1 when the caller passes no position extra.
        position = getIntent().getIntExtra("position", -1);
        // The views must be bound before initDatas, which sets the title and the listeners on
        // them.
        initViews();
        //初始化数据
        initDatas();
    }

    //请求网络数据，解析，并设置数据显示到界面上
    @Override
    protected void onStart() {
        super.onStart();
        // Running the request here rather than in onCreate reloads the list every time the screen
        // comes back into view, replacing dataList and the adapter.
        requestData(bh, normID);
    }

    /**
     * 指标编号bh和指标基础数据编码normID，请求到班主任测评的详细信息，保存并解析到dataList中
     */
    private void requestData(String bh, String normID) {
        String testUrl = PantoHttpRequestUtils.getTestUrl("EvaluationService", "GetZhiBiaoListDetailsByBHandNormeBaseID");
        HashMap<String, String> map = new HashMap<>();
        map.put("bh", bh);
        map.put("normebaseid", normID);
        JSONObject object = new JSONObject(map);
        // The body is a JSON object with the keys bh and normebaseid. Tagging the request with
        // this activity files it under that tag in OkGo.
        PostRequest<String> request = OkGo.<String>post(testUrl).upJson(object);
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //解析结果
                String s = response.body();
                HeaderTeacherDetailBean headerTeacherDetailBean = new Gson().fromJson(s, HeaderTeacherDetailBean.class);
                // Only status 1 counts as usable data. Any other status shows a snack and leaves
                // the previous list and letter bar untouched.
                if (headerTeacherDetailBean.getRecordStatus() == 1) {
                    remark = headerTeacherDetailBean.getRecordDetail().getZhiBiaoEntity().getRemark();
                    exTitletext = getTextTitle(headerTeacherDetailBean);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (exTitletext != null) {
                                exTitle.setText(exTitletext);
                                TextUtils.setBoldTextForTextView(exTitle);
                            }
                            if (remark != null) {
                                // Line-break tags in the remark are stripped rather than turned
                                // into newlines, so the expandable text shows one continuous run.
                                String newString = remark.replaceAll("<br/>", "");
                                mExpandableTextView.setText(newString);
                            }
                        }
                    });

                    //解析结果并采用
                    dataList = new ArrayList<>();
                    List<HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean> studentZhiBiaoDetailList = headerTeacherDetailBean.getRecordDetail().getStudentZhiBiaoDetailList();
                    for (int i = 0; i < studentZhiBiaoDetailList.size(); i++) {
                        // Each student is rebuilt with one extra value, the upper-cased first
                        // spelling of the name. Both the sort and the letter bar use it as the
                        // index key.
                        dataList.add(new HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean(
                                studentZhiBiaoDetailList.get(i).getXM(),
                                CharacterUtils.getFirstSpell(studentZhiBiaoDetailList.get(i).getXM()).toUpperCase(),
                                studentZhiBiaoDetailList.get(i).getBaseID(),
                                studentZhiBiaoDetailList.get(i).getScoreID(),
                                studentZhiBiaoDetailList.get(i).getScore(),
                                studentZhiBiaoDetailList.get(i).getScoreName(),
                                studentZhiBiaoDetailList.get(i).getNormeBaseID(),
                                studentZhiBiaoDetailList.get(i).getGCJGList()));
                    }

                    // Collections.sort is stable, so students that share an initial keep the order
                    // the server sent them in.
                    Collections.sort(dataList,new Comparator<HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean>() {
                        @Override
                        public int compare(HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean lhs, HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean rhs) {
                            return lhs.getFirstCharacter().compareTo(rhs.getFirstCharacter());
                        }
                    });

                    mAdapter = new HeaderTeacherDetailAdapter(HeaderTeacherEvaluateDetailActivity.this, dataList);
                    navigationS.clear();
                    for (HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean bean : dataList
                            ) {
                        navigationS.add(bean.getFirstCharacter());
                    }
                    // The hash entry is appended after the real initials, so once duplicates are
                    // removed it always ends the bar.
                    navigationS.add("#");
                    // For example, initials Z, A, A sort to A, A, Z. With the hash appended, A, A,
                    // Z, # becomes A, Z, #.
                    removeDuplicateWithOrder(navigationS);
                    for (int i = 0; i < navigationS.size(); i++) {
                        String entry = navigationS.get(i);
                        String regEx = "[\\u4e00-\\u9fa5]+";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(entry);
                        // Entries that still contain CJK ideographs in the range U+4E00 to U+9FA5
                        // are dropped from the bar, while those students stay in the list.
                        if (m.find()) {
                            navigationS.remove(i);
                            // Stepping the index back after a removal keeps the element that slid
                            // into slot i from being skipped.
                            i--;
                        }
                    }

                    letterBar.setNavigationString(navigationS.toArray(new String[navigationS.size()]));

                    mListView.setAdapter(mAdapter);
                    letterBar.setListener(new NavView.onTouchCharacterListener() {
                        @Override
                        public void onCharacterTouched(String s) {
                            int pos = mAdapter.getSelectPosition(s);
                            // A result of -1 means the adapter found no row for the touched
                            // letter, and the list then stays where it is.
                            if (pos != -1) {
                                mListView.setSelection(pos);
                            }
                        }
                    });
                } else {
                    showShortSnack("解析数据失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request leaves any earlier list and letter bar in place.
                showShortSnack("请求失败了。。。");
            }
        });
    }
    //拼接标题
    private String getTextTitle(HeaderTeacherDetailBean bean) {
        // Joins up to three indicator names with hyphens, stopping at the first missing level. For
        // example, first A, second B and third null gives A-B, while a missing first name gives
        // placeholder text. Every branch assigns a non-null string, so the result is never null.
        String sb=null;
        if (bean.getRecordDetail().getZhiBiaoEntity().getFirstName()==null){
            sb="暂无";
        }else {
            if (bean.getRecordDetail().getZhiBiaoEntity().getSecondName()==null){
                sb=bean.getRecordDetail().getZhiBiaoEntity().getFirstName();
            }else {
                if (bean.getRecordDetail().getZhiBiaoEntity().getThirdName()==null){
                    sb=bean.getRecordDetail().getZhiBiaoEntity().getFirstName()+"-"+bean.getRecordDetail().getZhiBiaoEntity().getSecondName();
                }else {
                    sb=bean.getRecordDetail().getZhiBiaoEntity().getFirstName()+"-"+bean.getRecordDetail().getZhiBiaoEntity().getSecondName()+"-"+bean.getRecordDetail().getZhiBiaoEntity().getThirdName();
                }
            }
        }
        return sb;
    }

    //初始化数据并设置
    private void initDatas() {
        //设置TextView
        if (textTitle != null) {
            // The title extra is optional; without it the layout's own text stays.
            title.setText(textTitle);
        }
        //设置监听
        back.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    //预先初始化界面
    private void initViews() {
        //初始化控件
        mListView = findViewById(R.id.lv_teacher_evaluate_list);
        title = findViewById(R.id.tv_class_title);
        back = findViewById(R.id.iv_return);
        tvLetterHint = findViewById(R.id.tv);
        exTitle = findViewById(R.id.tv_detail_title);
        tvCommit = findViewById(R.id.iv_teacher_commit);
        mExpandableTextView = findViewById(R.id.eptv_text_view);
        letterBar = findViewById(R.id.nv);
        letterBar.setTextView(tvLetterHint);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                //点击了返回
                finish();
                // This is called right after finish so that the closing screen uses the
                // right-slide exit animation.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.iv_teacher_commit:
                //提交班主任测评内容
                commitData();
                break;
        }
    }

    //提交当前详情界面内容，拼接请求
    private void commitData() {
        // Before the first successful fetch there is nothing to save, so the tap is ignored.
        if (dataList == null) {
            return;
        }
        mBeanList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            String scoreID = dataList.get(i).getScoreID();
            String scoteName = dataList.get(i).getScoreName();
            // Students lacking either a score ID or a score name are left out of the request
            // rather than sent with empty values.
            if (scoreID != null && scoteName != null)
                mBeanList.add(new EvaluateUpdateBean(scoreID, scoteName));
        }
        List<JSONObject> jsonList = new ArrayList<>();  //用于代表参数ListInfo  ，即参数为 ListInfo:[] 格式
        for (EvaluateUpdateBean b : mBeanList
                ) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("ScoreID", b.getScoreID());
                obj.put("ScoreName", b.getScoreName());
                jsonList.add(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String testUrl = PantoHttpRequestUtils.getTestUrl("EvaluationService", "Save");
        HashMap<String, Object> parms = new HashMap<>();
        // The list of JSON objects becomes a JSON array inside the wrapping object. The body
        // therefore carries listInfo as an array of ScoreID/ScoreName objects, next to the
        // SaveType field.
        parms.put("listInfo", jsonList); //不提交整串 ，提交list的json串
        parms.put("SaveType", "师评");
        JSONObject obj = new JSONObject(parms);

        PostRequest<String> request = OkGo.post(testUrl);
        request.tag(this);
        request.upJson(obj).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject obj = new JSONObject(s);
                    // optInt yields 0 when RecordStatus is absent, so a reply without it counts as
                    // a failure. Any other non-zero value shows the success dialog.
                    int status = obj.optInt("RecordStatus");
                    // Dialog 显示提交结果
                    if (status == 0) {
                        DialogUtils.setErrDialog(HeaderTeacherEvaluateDetailActivity.this);
                    } else {
                        DialogUtils.setSuccessDialog(HeaderTeacherEvaluateDetailActivity.this);
                    }
                } catch (JSONException e) {
                    // A reply body that is not JSON shows no dialog at all; the error is only
                    // printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUtils.setErrDialog(HeaderTeacherEvaluateDetailActivity.this);
                super.onError(response);
            }
        });
    }

    /**
     * Keeps the first occurrence of each element and drops later ones, using the result of Set.add
     * as the test. It writes the result back into the same list and returns that list; an empty
     * list stays empty.
     */
    public List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
        return list;
    }
}
