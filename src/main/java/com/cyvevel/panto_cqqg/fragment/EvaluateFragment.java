/*
 * Loads a student's list of self-evaluation items from a remote service and submits the selected
 * scores back. Each onResume posts the stored user id to GetZhiBiaoList. When the status is 1, it
 * hands the returned heading text to the host activity through MyListener and shows the items in
 * the ListView; otherwise it shows a toast with the server's remark. The commit button calls
 * commitDatas, which turns each item that has both a score id and a score name into a JSON object.
 * It posts them with save type 自评 (self-evaluation) to Save, then shows a success or error dialog
 * based on RecordStatus. The host activity must implement MyListener.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.EvaluatePageListAdapter;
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

/**
 * 评价列表
 */
public class EvaluateFragment extends BaseFragment {

    private static final String TAG = "EvaluateFragment";

    private Context context;
    /**
     * Null until the first successful load. The same list object is given to the adapter and later
     * read by commitDatas.
     */
    private List<EvaluateStudentListBean.RecordDetailBean.ZplistBean> lists;
    private ListView lvEvaluations;
    private Button commitBut;
    /**
     * The host activity, cast in onAttach. It receives the heading text on each successful load.
     */
    private MyListener listener;


    /**
     * Reused for every commit and cleared at its start, so items from an earlier submit are never
     * sent again.
     */
    private List<EvaluateUpdateBean> mBeanList = new ArrayList<>();
    private EvaluatePageListAdapter madapter;

    public interface MyListener {
        void sendContent(String content);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement MyListener.
        listener = (MyListener) getActivity();
    }

    @Override
    protected void requestDatas() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        context = getActivity();
        lvEvaluations = view.findViewById(R.id.frag_evalu_ptf);
        commitBut = view.findViewById(R.id.bt_commit);

        commitBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitDatas();

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refetches the list and replaces the adapter each time the fragment
        // returns to the foreground.
        String url = PantoHttpRequestUtils.getTestUrl("EvaluationService", "GetZhiBiaoList");
        HashMap<String, String> parmsMap = new HashMap<>();
        parmsMap.put("studentno", SharedPrefrenceUtil.getUserID(getActivity()));
        // The request body is {"studentno": <stored user id>}.
        JSONObject jsonObject = new JSONObject(parmsMap);
        // Tagging with this fragment lets the request be cancelled by tag.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resbodyStr = response.body();
                        EvaluateStudentListBean evaluateStudentListBean = new Gson().fromJson(resbodyStr, EvaluateStudentListBean.class);
                        int recordStatus = evaluateStudentListBean.getRecordStatus();
                        // A status of 1 means success. Any other value is treated as a failure and
                        // only its remark is shown.
                        if (recordStatus == 1) {
                            String hpxm = evaluateStudentListBean.getRecordDetail().getHpxm();
                            listener.sendContent(hpxm);
                            // A null item list leaves both lists and the current adapter as they
                            // were, so the heading can update while the rows stay stale.
                            if (evaluateStudentListBean.getRecordDetail().getZplist() != null) {
                                lists = evaluateStudentListBean.getRecordDetail().getZplist();


                                madapter = new EvaluatePageListAdapter(getActivity(), lists);
                                lvEvaluations.setAdapter(madapter);

                            }
                        } else {
                            String recordRemark = evaluateStudentListBean.getRecordRemark();
                            Toast.makeText(getActivity(), recordRemark, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures go only to the default callback handling, and no message is
                        // shown to the user.
                        super.onError(response);
                    }
                });

    }

    private void commitDatas() {
        //提交数据
        if (lists == null) {
            return;
        }
        mBeanList.clear();
        for (int i = 0; i < lists.size(); i++) {
            String score_id = lists.get(i).getScoreID();
            String score_name = lists.get(i).getScoreName();
            // Items missing either field are skipped. For example, three items, one of which has a
            // null ScoreName, send two entries.
            if(score_id!=null&&score_name!=null){
                EvaluateUpdateBean evaluateUpdateBean = new EvaluateUpdateBean(score_id, score_name);
                mBeanList.add(evaluateUpdateBean);
            }

        }
        List<JSONObject> listJSONObject = new ArrayList<>();
        for (EvaluateUpdateBean bean : mBeanList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ScoreID", bean.getScoreID());
                jsonObject.put("ScoreName", bean.getScoreName());

                listJSONObject.add(jsonObject);
            } catch (JSONException e) {
                // A failed put leaves that item out of the submitted list.
                e.printStackTrace();
            }
        }

//        提交
        String url = PantoHttpRequestUtils.getTestUrl("EvaluationService", "Save");
        HashMap<String, Object> parmsMap = new HashMap<>();
        parmsMap.put("listInfo", listJSONObject);
        parmsMap.put("SaveType", "自评");
        // JSONObject wraps the list into an array, giving
        // {"listInfo":[{"ScoreID":…,"ScoreName":…}],"SaveType":"自评"}.
        JSONObject jsonObject = new JSONObject(parmsMap);

        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resbodyStr = response.body();

                        try {
                            JSONObject jsonObject1 = new JSONObject(resbodyStr);
                            // getInt throws if RecordStatus is absent or not a number, and the
                            // handler below catches it.
                            int recordStatus = jsonObject1.getInt("RecordStatus");

                            if (recordStatus == 1) {
                                DialogUtils.setSuccessDialog(getActivity());
                            } else {
                                DialogUtils.setErrDialog(getActivity());
                            }
                        } catch (JSONException e) {
                            // A malformed or incomplete response only prints a stack trace, so the
                            // user sees neither dialog.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
