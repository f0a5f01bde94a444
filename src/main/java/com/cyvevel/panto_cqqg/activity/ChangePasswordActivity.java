/*
 * Lets a signed-in user change their password using three inputs: the old password, the new one
 * and the new one repeated. Each input has a prompt view below it. Prompts are hidden while the
 * user types or when the field gains focus, and are shown by the submit checks or by the live
 * match check on the confirm field. Submit runs a fixed chain of checks and then posts the stored
 * user ID with the old and new passwords. On success it blanks the stored user, school and name
 * and opens the login screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;

/**
 * The activity registers itself as the focus listener of all three inputs, so onFocusChange tells
 * them apart by view ID.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnFocusChangeListener{

    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    /**
     * Prompt below the old-password input; it is shown with a message only by the submit checks.
     */
    @BindView(R.id.tv_change_password_old_prompt)
    TextView tvChangePasswordOldPrompt;
    @BindView(R.id.et_change_password_old)
    EditText etChangePasswordOld;
    /**
     * Prompt below the new-password input; it is shown only by the submit checks, for a
     * same-as-old or too-short password.
     */
    @BindView(R.id.tv_change_password_new_prompt)
    TextView tvChangePasswordNewPrompt;
    @BindView(R.id.et_change_password_new)
    EditText etChangePasswordNew;
    /**
     * Prompt below the confirm input; it is shown both by the live match check while typing and by
     * the submit checks.
     */
    @BindView(R.id.tv_change_password_new_prompt_confirm)
    TextView tvChangePasswordNewPromptConfirm;
    @BindView(R.id.et_change_password_new_confirm)
    EditText etChangePasswordNewConfirm;
    @BindView(R.id.bt_change_password_submit)
    Button btChangePasswordSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The slide-in animation is set before super.onCreate so the screen enters from the right;
        // every exit path applies the matching slide-out.
        overridePendingTransition(R.anim.base_slide_right_in,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must happen here because onStart reads the bound views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is called from onStart rather than onCreate, so the title bar and input setup run
        // again each time the screen becomes visible.
        initTitleBar();
        initView();
    }

    /**
     * 初始化标题栏控件
     */
    private void initTitleBar(){
        Drawable drawableLeft=getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // natural size first; without this the back arrow would not be drawn.
        drawableLeft.setBounds(0,0,drawableLeft.getMinimumWidth(),drawableLeft.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawableLeft,null,null,null);
        tvTitleBarTitle.setTextColor(0xffffffff);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.setText("修改密码");
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * 初始化页面控件
     */
    private void initView(){
        etChangePasswordOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the old-password prompt, so an error from the last submit goes
                // away as soon as the user corrects the field.
                tvChangePasswordOldPrompt.setVisibility(View.GONE);
                if (s.toString().trim().length()>0){
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etChangePasswordNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the new-password prompt, in the same way as the old-password
                // field.
                tvChangePasswordNewPrompt.setVisibility(View.GONE);
                if (s.toString().trim().length()>0){
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etChangePasswordNewConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The prompt is hidden first, so clearing the confirm field leaves it hidden; only
                // non-empty text is compared.
                tvChangePasswordNewPromptConfirm.setVisibility(View.GONE);
                if (s.toString().trim().length()>0){
                    // Both sides are trimmed as they are on submit, so "abc123 " typed in confirm
                    // counts as matching "abc123" in the new field.
                    if (!etChangePasswordNew.getText().toString().trim().equals(s.toString().trim())){
                        tvChangePasswordNewPromptConfirm.setText("请输入相同的新密码");
                        tvChangePasswordNewPromptConfirm.setVisibility(View.VISIBLE);
                    }else {
                        tvChangePasswordNewPromptConfirm.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When a field gains focus, its own prompt is hidden; see onFocusChange.
        etChangePasswordOld.setOnFocusChangeListener(this);
        etChangePasswordNew.setOnFocusChangeListener(this);
        etChangePasswordNewConfirm.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.tv_title_bar_back, R.id.bt_change_password_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_back:
                // finish comes before the exit animation override so the screen slides out to the
                // right.
                finish();
                overridePendingTransition(0,R.anim.base_slide_right_out);
                break;
            case R.id.bt_change_password_submit:
                // All three values are trimmed, so leading and trailing spaces are never part of a
                // checked or sent password.
                String oldPassword = etChangePasswordOld.getText().toString().trim();
                String newPassword = etChangePasswordNew.getText().toString().trim();
                String newPasswordconfirm = etChangePasswordNewConfirm.getText().toString().trim();
                // The checks run in this order and stop at the first failure, and each shows one
                // message. For example, old "abc123" with new "abc123" passes the empty check and
                // stops at the same-password check. New "abc12" stops at the new-length check
                // because 5 < 6.
                if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)||TextUtils.isEmpty(newPasswordconfirm)){
                    showShortSnack("密码都不能为空");
                }else if (oldPassword.equals(newPassword)){
                    tvChangePasswordNewPrompt.setText("原密码不能与新密码相同");
                    tvChangePasswordNewPrompt.setVisibility(View.VISIBLE);}
                else if (oldPassword.length()<6){
                    tvChangePasswordOldPrompt.setText("请输入6-18位密码");
                    tvChangePasswordOldPrompt.setVisibility(View.VISIBLE);
                }else if (newPassword.length()<6){
                    tvChangePasswordNewPrompt.setText("请输入6-18位密码");
                    tvChangePasswordNewPrompt.setVisibility(View.VISIBLE);
                }else if (newPasswordconfirm.length()<6){
                    tvChangePasswordNewPromptConfirm.setText("请输入6-18位密码");
                    tvChangePasswordNewPromptConfirm.setVisibility(View.VISIBLE);
                }else if (!newPassword.equals(newPasswordconfirm)){
                    tvChangePasswordNewPromptConfirm.setText("请输入相同的新密码");
                    tvChangePasswordNewPromptConfirm.setVisibility(View.VISIBLE);
                }else if (CommonUtil.isNumOrIsChar(newPassword)){
                    tvChangePasswordNewPromptConfirm.setText("请输入大于6位的非纯数字和字母的密码");
                    tvChangePasswordNewPromptConfirm.setVisibility(View.VISIBLE);
                }else {

                    HashMap<String,String> map = new HashMap<>();
                    // The user ID is read from stored preferences; the old and new passwords are
                    // sent after trimming.
                    map.put("userid", SharedPrefrenceUtil.getUserID(this));
                    map.put("oldPwd", oldPassword);
                    map.put("newPwd", newPassword);
                    PantoInternetUtils.postRequest(ChangePasswordActivity.this, "http://203.0.113.10:8201/api/v1/user/ChangePwd", map, new PantoOkCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            ResultObjBase ResultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase>(){}.getType());
                            if (ResultObjBase.isSuccess()){
                                // A successful change ends the current login: the stored school
                                // ID, user ID and name are blanked before the login screen opens.
                                SharedPrefrenceUtil.saveSchoolID(ChangePasswordActivity.this, "");
                                SharedPrefrenceUtil.saveUserID(ChangePasswordActivity.this, "");
                                SharedPrefrenceUtil.saveUserName(ChangePasswordActivity.this, "");

                                showShortSnack("密码修改成功");
                                Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(0,R.anim.base_slide_right_out);
                            }else{
                                // Code -1 also resets the stored token age to 0 before the server
                                // message is shown; any other failure only shows the message.
                                if(-1==ResultObjBase.code){
                                    /**
                                     * token过期
                                     */
                                    SharedPrefrenceUtil.saveTokenAging(ChangePasswordActivity.this,0);
                                    showShortSnack(ResultObjBase.msg);
                                }else{
                                    showShortSnack(ResultObjBase.msg);
                                }

                            }
                        }

                        @Override
                        public void onError(String response) {
                            // A network failure leaves all fields and prompts as they are, so the
                            // user can submit again.
                            showShortSnack("网络连接错误");
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Only gaining focus has an effect; losing focus leaves the prompts as they are.
        if (hasFocus){
            switch (v.getId()){
                case R.id.et_change_password_old:
                    tvChangePasswordOldPrompt.setVisibility(View.GONE);
                    break;
                case R.id.et_change_password_new:
                    tvChangePasswordNewPrompt.setVisibility(View.GONE);
                    break;
                case R.id.et_change_password_new_confirm:
                    tvChangePasswordNewPromptConfirm.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
