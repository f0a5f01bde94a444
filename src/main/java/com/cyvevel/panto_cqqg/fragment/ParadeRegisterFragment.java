/*
 * Shows today's inspection coverage and the list of specialties, each of which opens the classes
 * of that specialty. getData asks the specialty service for the current user with type 1, writes
 * the class count and coverage into the prompt, and fills the grid with the specialties. It runs
 * on every onResume, and also through requestDatas when the view is ready, visible and not yet
 * loaded. Replies that arrive after the view is gone are ignored.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ParadeRegisterActivity;
import com.cyvevel.panto_cqqg.activity.SpecialClassActivity;
import com.cyvevel.panto_cqqg.adapter.ParadAndEvaluationAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.ParadeAndEvaluationResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SpecialBean;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * @package name:com.cyvevel.panto_cqqg.fragment
 * @class describe:巡课检查专业
 */
public class ParadeRegisterFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_parade_prompt)
    TextView tvParadePrompt;
    @BindView(R.id.gv_parade_register_list)
    GridView gvParadeRegisterList;

    /**
     * True from the first onCreateView on; requestDatas checks it before fetching.
     */
    private boolean isPrepared;
    /**
     * Static, so the flag is shared across instances; it is reset with each new view and set after
     * every parsed reply.
     */
    public static boolean hasLoadedOnce = false;
    ParadAndEvaluationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parade_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        hasLoadedOnce = false;
        initView();
        return view;

    }

    private void initView() {
        gvParadeRegisterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Grid positions match adapter positions directly, with no header offset.
                SpecialBean specialBean = adapter.getItem(position);

                Intent intent = new Intent(getActivity(), SpecialClassActivity.class);
                intent.putExtra("specialName", specialBean.getName());
                // SpecialClassActivity receives the specialty name and ID under these two keys.
                intent.putExtra("specialtID", specialBean.getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // onResume fetches unconditionally, so returning from a specialty screen reloads the
        // counts; the hasLoadedOnce check applies only to requestDatas.
        super.onResume();
        //每次返回刷新数据
        getData();
    }

    @Override
    protected void requestDatas() {
        if (isPrepared && isVisible && !hasLoadedOnce) {
            getData();
        }
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(getActivity()));
        map.put("type","1");

        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:8201/api/v1/tour/specialty", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // getView is null once the view is destroyed, so late replies stop here before
                // touching the bound widgets.
                if (getView() == null) {
                    return;
                }
                Type type = new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                }.getType();
                ResultObjBase<ParadeAndEvaluationResult> result = new Gson().fromJson(response, type);
                if (result.isSuccess()) {
                    //成功
                    if (result.isNotNull()) {
                        //有值
                        int classNumber = result.data.getClassNumber();
                        String coverage = result.data.getCoverage();

                        tvParadePrompt.setText("今日共有" + classNumber + "个班级被巡 覆盖率" + coverage);

                        // Each successful reply with data replaces the adapter, so the grid always
                        // shows the latest specialty list.
                        adapter = new ParadAndEvaluationAdapter(getActivity(), result.data.getSpecialtys(),1);
                        gvParadeRegisterList.setAdapter(adapter);
                    }
                } else {
                    // Code -1 sets the stored token aging to 0 before the server message is shown.
                    if (-1 == result.code) {
                        //token过期
                        SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                        ((ParadeRegisterActivity)getActivity()).showShortSnack(result.msg);
                    } else {
                        //失败
                        ((ParadeRegisterActivity)getActivity()).showShortSnack(result.msg);
                    }
                }
                //标记
                hasLoadedOnce = true;
            }

            @Override
            public void onError(String response) {
                // A network error leaves hasLoadedOnce unset, so a later requestDatas call can try
                // again.
                if (getView() == null) {
                    return;
                }
                ((ParadeRegisterActivity)getActivity()).showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
