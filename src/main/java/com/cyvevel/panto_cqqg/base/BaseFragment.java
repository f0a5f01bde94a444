package com.cyvevel.panto_cqqg.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * des: Fragment基类, 懒加载: 页面对用户可见时调用 requestDatas.
 * A ViewPager reports visibility through setUserVisibleHint, which may come before the page is
 * attached: requestDatas then waits until the view has been made (onActivityCreated). Show/hide
 * switching reports it through onHiddenChanged. Each subclass decides in requestDatas whether anything still
 * has to be loaded.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * True while the page is shown to the user.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            if (getView() != null) {
                onVisible();
            }
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setUserVisibleHint(!hidden);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view exists now: a page that is already visible asks for its data.
        if (getUserVisibleHint() && !isHidden()) {
            isVisible = true;
            onVisible();
        }
    }

    protected void onVisible() {
        requestDatas();
    }

    protected void onInvisible() {
    }

    /**
     * 请求数据: called each time the page becomes visible.
     */
    protected abstract void requestDatas();
}
