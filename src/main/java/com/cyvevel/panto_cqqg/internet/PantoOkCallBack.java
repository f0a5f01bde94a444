package com.cyvevel.panto_cqqg.internet;

/**
 * <p>描述:OK GO 的 回调</p>
 */
public interface PantoOkCallBack
{
    void onSuccess(String response);

    void onError(String response);
}
