/*
 * Lets the user set a new password after verification. onCreate takes a NewPassWordEntity from the
 * "newpassword" extra, and the submit button checks both inputs in a fixed order, where the first
 * failed check shows its message and stops. When every check passes, setNewPassWord posts the
 * password with the entity's user ID and codes. A successful reply starts the login screen, and
 * any other reply or a network error shows a short message.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.NewPassWordEntity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;

import java.util.HashMap;

/**
 * 更改密码界面
 */

public class NewPassWordActivity extends BaseActivity {

    /**
     * mPassWord holds the new password and mNewPassWord its confirmation, as the view IDs show.
     */
    @BindView(R.id.et_change_password_new)
    EditText mPassWord;
    @BindView(R.id.et_change_password_new_confirm)
    EditText mNewPassWord;
    @BindView(R.id.tv_change_password_new_prompt)
    TextView tvChangePasswordNewPrompt;
    @BindView(R.id.tv_change_password_new_prompt_confirm)
    TextView tvChangePasswordNewPromptConfirm;
    /**
     * Supplies UserID, SmsCode and Code for the request; it must be present for submission to
     * work.
     */
    private NewPassWordEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pass_word);
        ButterKnife.bind(this);

        // The intent must have extras, since getExtras() is dereferenced directly.
        entity = (NewPassWordEntity) getIntent().getExtras().getSerializable("newpassword");
    }

    @OnClick(R.id.bt_change_password_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_change_password_submit:
                // Both inputs are trimmed, so leading and trailing spaces count toward neither
                // length nor equality.
                String newPassword = mPassWord.getText().toString().trim();
                String newPasswordconfirm = mNewPassWord.getText().toString().trim();
                // Both prompts are hidden first, so only the message for the current failure is
                // visible.
                tvChangePasswordNewPrompt.setVisibility(View.GONE);
                tvChangePasswordNewPromptConfirm.setVisibility(View.GONE);
                // Checks run in this order: either field empty, new password under 6 characters,
                // confirmation under 6, the two differ, and then the CommonUtil check. For
                // example, "abc12" stops at the length check, and "abc123" against "abc124" stops
                // at the equality check.
                if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordconfirm)) {
                    showShortSnack("密码都不能为空");
                } else if (newPassword.length() < 6) {
                    tvChangePasswordNewPrompt.setText("请输入6-18位密码");
                    tvChangePasswordNewPrompt.setVisibility(View.VISIBLE);
                } else if (newPasswordconfirm.length() < 6) {
                    tvChangePasswordNewPromptConfirm.setText("请输入6-18位密码");
                    tvChangePasswordNewPromptConfirm.setVisibility(View.VISIBLE);
                } else if (!newPassword.equals(newPasswordconfirm)) {
                    tvChangePasswordNewPromptConfirm.setText("请输入相同的新密码");
                    tvChangePasswordNewPromptConfirm.setVisibility(View.VISIBLE);
                } else if (!CommonUtil.isNumOrIsChar(newPassword)) {
                    // Submission happens only when isNumOrIsChar returns false; when it returns
                    // true, the prompt under the confirmation field is shown instead.
                    setNewPassWord(newPassword);
                } else {
                    tvChangePasswordNewPromptConfirm.setText("请输入大于6位的非纯数字和字母的密码");
                    tvChangePasswordNewPromptConfirm.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 修改密码
     */
    private void setNewPassWord(String newPassWord) {
        // The request body combines the three verification values from the entity with the new
        // password.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", entity.getUserID());
        map.put("SmsCode", entity.getSmsCode());
        map.put("Code", entity.getCode());
        map.put("newPwd", newPassWord);
        // The POST reply is parsed as a raw ResultObjBase, and only its success flag is read.
        PantoInternetUtils.postRequest(this, "http://203.0.113.10:8201/api/v1/User/ChangePwd", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase result = gson.fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                if (result.isSuccess()) {
                    // On success the login screen is started; this activity is not finished here.
                    startActivity(new Intent(NewPassWordActivity.this, LoginActivity.class));
                } else {
                    showShortSnack("修改密码失败");
                }

            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }
}
