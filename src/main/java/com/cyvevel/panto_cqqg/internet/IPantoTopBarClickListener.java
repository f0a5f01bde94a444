package com.cyvevel.panto_cqqg.internet;

import android.view.View;

/**
 * <p>描述:顶部View 监听接口</p>
 */
public interface IPantoTopBarClickListener
{
    /**
     * 左侧点击事件
     */
    View.OnClickListener setOnLeftClickListener();

    /**
     * 右侧点击事件
     */
    View.OnClickListener setOnRightClickListener();

}
