/*
 * Shows a patrol summary and a grid of specialties. On view creation it requests data using the
 * stored user id and type "2", and parses the response into a ResultObjBase wrapper. On success it
 * writes the class count and coverage into a header line and fills the grid. Tapping a cell opens
 * MajorActivity with that specialty's ID and name. On failure the server message is shown as a
 * snack bar through the host, so the host activity must be a BaseActivity.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.cyvevel.panto_cqqg.activity.MajorActivity;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.adapter.ParadAndEvaluationAdapter;
import com.cyvevel.panto_cqqg.bean.ParadeAndEvaluationResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class ClassEvaluationFragment extends Fragment {
    @BindView(R.id.girdview)
    GridView mGirdview;
    @BindView(R.id.patro_time)
    TextView patro_time;
    Unbinder unbinder;
    /**
     * Kept after the response so the click listener can map a grid position back to the same
     * specialty list the adapter shows.
     */
    private ResultObjBase<ParadeAndEvaluationResult> mResult;
    private boolean hasLoadedOnce;

    public ClassEvaluationFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluation, container, false);
        unbinder = ButterKnife.bind(this, view);
        initdata();
        return view;
    }

    private void initdata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(getActivity()));
        // The same type value, 2, is also passed to ParadAndEvaluationAdapter, keeping the request
        // and the adapter in step.
        map.put("type", "2");
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.1:8201/api/v1/tour/specialty", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Stops here once the view is destroyed, because the bound widgets are gone.
                if (getView() == null) return;
                mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                }.getType());
                if(mResult.isSuccess()){
                    if(mResult.isNotNull()){

                        int classNumber = mResult.data.getClassNumber();
                        String coverage = mResult.data.getCoverage();
                        // Joins the count and the coverage string into one sentence; coverage
                        // appears exactly as the server sends it.
                        patro_time.setText("今日共有"+classNumber+"个班级被巡 "+"覆盖率"+coverage);
                        // A new adapter is built for each successful response, wrapping the
                        // specialty list held in mResult.
                        ParadAndEvaluationAdapter adapter = new ParadAndEvaluationAdapter(getActivity(), mResult.data.getSpecialtys(), 2);
                        mGirdview.setAdapter(adapter);
                        mGirdview.setOnItemClickListener(listen);
                    }
                } else if (-1 == mResult.code) { //token已过期
                    // Both failure branches show msg; only code -1 also zeroes the saved token
                    // aging first.
                    SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                    ((BaseActivity)getActivity()).showShortSnack(mResult.msg);

                } else {
                    ((BaseActivity)getActivity()).showShortSnack(mResult.msg);
                }
                hasLoadedOnce = true;
            }

            @Override
            public void onError(String response) {

            }
        });

    }

    /**
     * This grid has no header rows, so position indexes the specialty list directly. For example,
     * position 0 opens the first specialty.
     */
    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), MajorActivity.class);
            intent.putExtra("specialtID", mResult.data.getSpecialtys().get(position).getID());
            intent.putExtra("name", mResult.data.getSpecialtys().get(position).getName());
            startActivity(intent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here pairs with the bind in onCreateView, so each recreated view gets a fresh
        // binding.
        unbinder.unbind();
    }
}
