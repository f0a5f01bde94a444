/*
 * Shows the cached second-page entries in a grid. onCreateView binds the grid, builds a
 * ProgramOneAdapter over StaticCache.pagerTwoInfo and attaches it, and onDestroy releases the
 * binding. requestDatas is empty, so this page makes no network request of its own.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ProgramOneAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.cache.StaticCache;

public class PageTwoFragment extends BaseFragment {
    Unbinder mBind;

    public ProgramOneAdapter mPageTwoAdapter;

    @BindView(R.id.pager_two)
    GridView pager_two;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pagetwo, container, false);

        mBind = ButterKnife.bind(this, view);

        // The grid shows whatever StaticCache.pagerTwoInfo holds at the moment the view is
        // created.
        mPageTwoAdapter = new ProgramOneAdapter(getActivity(), StaticCache.pagerTwoInfo);
        pager_two.setAdapter(mPageTwoAdapter);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    @Override
    protected void requestDatas() {

    }
}
