/*
 * Loads the peer-evaluation items for the signed-in student and posts the chosen scores back.
 * requestDatas posts the user ID as JSON to the GetZhiBiaoList action. When the reply has status 1
 * and a non-null item list, that list is stored in lists and shown through the adapter. The commit
 * button runs commitDatas, which reads the same lists objects, keeps the entries carrying both a
 * score ID and a score name, and posts them as a listInfo array to the Save action. A submit does
 * nothing until a successful load has filled lists.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.EvaluateAotherPageListAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.EvaluateStudentListBean;
import com.cyvevel.panto_cqqg.bean.EvaluateUpdateBean;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.DialogUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherEvaluateFragment extends BaseFragment {
    private static final String TAG = "OtherEvaluateFragment";
    private Button commitBut;
    /**
     * Items from the last successful load; they are handed to the adapter for display and later
     * read by commitDatas when the submission is built.
     */
    private List<EvaluateStudentListBean.RecordDetailBean.HplistBean> lists;
    private ListView lvEvaluations;
    private EvaluateAotherPageListAdapter madapter;
    /**
     * Scratch list rebuilt on every submit; it is cleared first so repeated taps do not send
     * earlier entries a second time.
     */
    private List<EvaluateUpdateBean> mBeanList = new ArrayList<>();
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        lvEvaluations = view.findViewById(R.id.frag_evalu_ptf);
        commitBut = view.findViewById(R.id.bt_commit);
        commitBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //点击提交,进行数据提交
                commitDatas();
            }
        });

        return view;
    }

    @Override
    protected void requestDatas() {

        // The service and action names select the endpoint that returns the evaluation items for
        // the student.
        String testUrl = PantoHttpRequestUtils.getTestUrl("EvaluationService", "GetZhiBiaoList");

        HashMap<String,String> map = new HashMap<>();
        map.put("studentno", SharedPrefrenceUtil.getUserID(getActivity()));
        // The map holds a single key, so the body sent by upJson is a one-field object carrying
        // studentno.
        JSONObject object = new JSONObject(map);

        OkGo.<String>post(testUrl)
                .tag(this)
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.d(TAG, "onSuccess: "+s);
                        Gson gson = new Gson();
                        EvaluateStudentListBean evaluateStudentListBean = gson.fromJson(s, EvaluateStudentListBean.class);
                        // Status 1 marks success, but a null item list leaves the screen empty
                        // with no message; any other status shows the server's remark as a toast.
                        if(evaluateStudentListBean.getRecordStatus() == 1){
                            if(evaluateStudentListBean.getRecordDetail().getHplist() != null){
                                lists = evaluateStudentListBean.getRecordDetail().getHplist();
                                madapter = new EvaluateAotherPageListAdapter(getActivity(), lists);
                                lvEvaluations.setAdapter(madapter);
                            }
                        }else{
                            Toast.makeText(getActivity(),evaluateStudentListBean.getRecordRemark(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only runs the default handling, so no message is shown
                        // on this screen.
                        super.onError(response);
                    }
                });
    }


    private void commitDatas() {
        //遍历列表,选出已评分的条目
        mBeanList.clear();
        // Without a loaded list there is nothing to submit, so the method returns before any
        // request is made.
        if(lists == null){
            return;
        }
        for(int i = 0;i < lists.size();i++){
            String scoreID = lists.get(i).getScoreID();
            String scoreName = lists.get(i).getScoreName();
            // Entries missing either value are skipped; for example, 5 items of which 3 have both
            // values set send 3 objects.
            if(scoreID!=null && scoreName!=null){
                mBeanList.add(new EvaluateUpdateBean(scoreID,scoreName));
            }
        }
        //将mBeanList集合封装成json数组
        List<JSONObject> jsonList = new ArrayList<>();

        for (EvaluateUpdateBean b:mBeanList){
            JSONObject obj = new JSONObject();
            try {
                obj.put("ScoreID",b.getScoreID());
                obj.put("ScoreName",b.getScoreName());
                // An object is added only after both puts succeed, so a JSONException drops that
                // entry instead of sending it half-filled.
                jsonList.add(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //发送给后台
        String testUrl = PantoHttpRequestUtils.getTestUrl("EvaluationService", "Save");

        HashMap<String,Object> parms = new HashMap<>();
        // The JSONObject map constructor wraps the List as a JSON array, so the body becomes
        // listInfo holding objects with ScoreID and ScoreName, plus the SaveType field.
        parms.put("listInfo",jsonList);
        parms.put("SaveType","互评");
        JSONObject obj = new JSONObject(parms);

        OkGo.<String>post(testUrl)
                .tag(this)
                .upJson(obj)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        try {
                            JSONObject object = new JSONObject(res);
                            // getInt throws when RecordStatus is missing or not numeric, which
                            // jumps to the catch below, where no dialog is shown.
                            int recordStatus = object.getInt("RecordStatus");
                            if(recordStatus == 1){
                                //返回成功,提示弹窗
                                DialogUtils.setSuccessDialog(getActivity());
                            }else{
                                //返回失败,弹错误的对话框
                                DialogUtils.setErrDialog(getActivity());
                            }
                        } catch (JSONException e) {
                            // An unparseable reply is only printed to the log, and neither dialog
                            // opens.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        //报错
                        DialogUtils.setErrDialog(getActivity());
                        // The error dialog is shown first, then OkGo's default error handling
                        // runs.
                        super.onError(response);
                    }
                });
    }


}
