/*
 * Edits a phone number passed in as the "phone" extra and saves it to the server. The top bar's
 * left action closes the screen and the right action runs save. save checks that the trimmed input
 * is non-empty and exactly 11 characters, then posts the user id and number. On success it hands
 * the number back as the "phone" result extra with RESULT_OK and closes.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.EditPhoneBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class EditPhoneNumActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone_num);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        String phone = getIntent().getStringExtra("phone");
        // If the extra is absent, getStringExtra returns null and the field starts empty.
        etPhoneNum.setText(phone);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        save();
        return null;
    }

    private void save() {
        // Declared final so the callback can put this same trimmed value into the result.
        final String phone = etPhoneNum.getText().toString().trim();
        if(CommonUtil.isNullOrEmpty(phone)){
            showShortSnack("请输入手机号码");
        }else {
            int length = phone.length();
            // Only the length is checked, after trimming: "12345678901" passes, a 10-character
            // input fails, and non-digit characters are not rejected.
            if(11 != length){
                showShortSnack("请输入正确的手机号码");
            }else {
                EditPhoneBean bean = new EditPhoneBean();
                bean.setUserID(SharedPrefrenceUtil.getUserID(this));
                bean.setPhoneNum(phone);
                PantoInternetUtils.postResquest(EditPhoneNumActivity.this, "http://203.0.113.10:8201/api/v1/user/ChangePhoneNum", bean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        // A raw ResultObjBase is enough because only the success flag, code and
                        // msg are read.
                        ResultObjBase result = gson.fromJson(response, new TypeToken<ResultObjBase>() {
                        }.getType());
                        if(result.isSuccess()){
                            Intent intent = new Intent();
                            intent.putExtra("phone", phone);
                            // The caller receives this in onActivityResult only if it started this
                            // screen for a result.
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            // Code -1 resets the stored token aging to 0 and shows no message;
                            // other failures show the server's message and leave the screen open.
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(EditPhoneNumActivity.this, 0);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }

                    }

                    @Override
                    public void onError(String response) {
                        // On a network failure the screen stays open with the input intact, so
                        // save can be tried again.
                        showShortSnack("网络连接错误");
                    }
                });
            }
        }
    }
}
