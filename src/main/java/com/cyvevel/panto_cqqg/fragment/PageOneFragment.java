/*
 * Inflates a single-grid page and fills the grid with a ProgramOneAdapter built from
 * StaticCache.pagerOneInfo when the view is created. The adapter is kept in a public field, and
 * the ButterKnife binding is released in onDestroy.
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

/**
 * Shows StaticCache.pagerOneInfo in a grid, the first page beside PageTwoFragment.
 */
public class PageOneFragment extends BaseFragment {
    Unbinder mBind;

    public ProgramOneAdapter mPageOneAdapter;

    @BindView(R.id.pager_one)
    GridView pager_one;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pageone, container, false);
        // Binding must come before setAdapter, because pager_one stays null until ButterKnife
        // fills it.
        mBind = ButterKnife.bind(this, view);

        // Reads the cache once, when the view is created, so the adapter starts from whatever
        // pagerOneInfo holds at that moment.
        mPageOneAdapter = new ProgramOneAdapter(getActivity(), StaticCache.pagerOneInfo);
        pager_one.setAdapter(mPageOneAdapter);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    /**
     * Empty, so calling it does nothing; this page's data comes only from StaticCache when the
     * view is created.
     */
    @Override
    protected void requestDatas() {

    }
}
