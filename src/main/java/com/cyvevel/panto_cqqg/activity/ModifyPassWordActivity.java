/*
 * Runs the forgot-password or set-password flow as network steps that must happen in order. On
 * start it fetches an image captcha and shows it; tapping the image fetches a new one. The
 * get-code button looks up the account's phone by role and account, shows a confirm dialog with
 * the masked number, and on confirm asks the server to send an SMS, keeping the returned code. The
 * next button checks the typed SMS code with that kept code and, on success, opens
 * NewPassWordActivity with the user id and both codes. mPassWord, mPhone and smsCode carry results
 * between steps.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.NewPassWordEntity;
import com.cyvevel.panto_cqqg.bean.PassWoreEntity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.UserPhoneEntity;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.view.TipsDialog;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class ModifyPassWordActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView mTopBar;
    @BindView(R.id.et_user_account)
    EditText mEtUserAccount;
    @BindView(R.id.et_user_code)
    EditText mEtUserCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.et_msg_code)
    EditText mEtMsgCode;
    /**
     * Captcha result from getPhotoCode; its code is sent with the SMS request, and it is null
     * while a new captcha is being fetched.
     */
    private PassWoreEntity mPassWord;
    /**
     * Code returned by the SMS send request; checkPhone sends it back together with the code the
     * user typed.
     */
    private String smsCode;
    private String accunt = "", starType = "";
    /**
     * Role sent with the phone lookup; initView replaces it with the userType extra.
     */
    private String mUseType = "1";
    /**
     * Phone lookup result; the next button will not continue while it is null.
     */
    private UserPhoneEntity mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass_word);
        ButterKnife.bind(this);
        initView();
        // The captcha is requested right away so mPassWord is normally set before the user asks
        // for an SMS code.
        getPhotoCode();
    }

    private void initView() {
        mTopBar.setonTopBarClickListener(this);
        accunt = getIntent().getStringExtra("accunt");
        starType = getIntent().getStringExtra("startType");
        mUseType = getIntent().getStringExtra("userType");
        if (!TextUtils.isEmpty(accunt)) {
            mEtUserAccount.setText(accunt);
        }
        // The startType extra picks the title: one exact value selects the set-password title,
        // anything else the forgot-password title.
        if (starType.equals("设置密码")) {
            mTopBar.setTitleText("设置密码");
        } else {
            mTopBar.setTitleText("忘记密码");
        }
    }

    /**
     * 获取验证码
     */
    private void getPhotoCode() {
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/User/VerificationCode", null, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<PassWoreEntity> result = gson.fromJson(response, new TypeToken<ResultObjBase<PassWoreEntity>>() {
                }.getType());
                // On a failed result the server message is shown; network errors are ignored.
                if (result.isSuccess() && result.isNotNull()) {
                    mPassWord = result.data;
                    setCodePhoto(mPassWord);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    private void setCodePhoto(PassWoreEntity password) {
        // Loads the captcha image URL into mIvCode, showing placeholder and broken-image drawables
        // while loading or on error.
        Glide.with(this)
                .load(password.getImg())
                .centerCrop()
                .thumbnail(0.1f)
                .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                .error(R.drawable.__picker_ic_broken_image_black_48dp)
                .into(mIvCode);
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen when the top bar asks for its left listener; null is returned as the
        // listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @OnClick({R.id.iv_get_code, R.id.iv_code, R.id.tv_next})
    public void onClick(View view) {
        // All three fields are read on every click, though only the get-code and next cases use
        // them.
        String mUserAccount = mEtUserAccount.getText().toString().trim();
        String imgCode = mEtUserCode.getText().toString().trim();
        String msgCode = mEtMsgCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_code:
                // With mPassWord cleared first, an SMS request made before the new captcha arrives
                // shows no dialog.
                mPassWord = null;
                getPhotoCode();
                break;
            case R.id.iv_get_code:
                if (TextUtils.isEmpty(mUserAccount) || TextUtils.isEmpty(imgCode)) {
                    Toast.makeText(this, "请输入您的账号和验证码", Toast.LENGTH_SHORT).show();
                } else {
                    getPhoneNum();
                }
                break;
            case R.id.tv_next:
                // Next also needs mPhone, so it only proceeds after a successful phone lookup.
                if (TextUtils.isEmpty(mUserAccount) || TextUtils.isEmpty(imgCode) || TextUtils.isEmpty(msgCode) || mPhone == null) {
                    Toast.makeText(this, "请输入您的账号和验证码", Toast.LENGTH_SHORT).show();
                } else {
                    checkPhone(smsCode, msgCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证手机验证码是否正确
     */
    private void checkPhone(String code, String msgCode) {
        Map<String, String> map = new HashMap<String, String>();
        // UserID comes from the phone lookup, SmsCode from the user's input and Code from the SMS
        // send response.
        map.put("UserID", mPhone.getUserID());
        map.put("SmsCode", msgCode);
        map.put("Code", code);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/User/CheckSmsCode", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase result = gson.fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                if (result.isSuccess()) {
                    // The entity carries the user id and both codes to NewPassWordActivity as a
                    // serializable extra; this screen stays open underneath.
                    NewPassWordEntity entity = new NewPassWordEntity();
                    entity.setUserID(mPhone.getUserID());
                    entity.setCode(smsCode);
                    entity.setSmsCode(mEtMsgCode.getText().toString().trim());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("newpassword", entity);
                    Intent intent = new Intent(ModifyPassWordActivity.this, NewPassWordActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    /**
     * 根据账号获取手机号并弹出确认对话框
     */
    public void getPhoneNum() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("role", mUseType);
        map.put("account", mEtUserAccount.getText().toString().trim());
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/User/GetPhone", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<UserPhoneEntity> result = gson.fromJson(response, new TypeToken<ResultObjBase<UserPhoneEntity>>() {
                }.getType());
                if (result.isSuccess() && result.isNotNull()) {
                    // mPhone is stored before the dialog is built so the next button can use it
                    // later.
                    mPhone = result.data;
                    getPhoneCode(mPassWord, mPhone);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
            }
        });

    }

    /**
     * 弹出确认对话框
     */
    private void getPhoneCode(final PassWoreEntity passWord, final UserPhoneEntity phone) {
        // Without both the captcha and the phone, or with an empty phone number, no dialog appears
        // and nothing is sent.
        if (null != passWord && null != phone) {
            if (TextUtils.isEmpty(phone.getPhone())) {
                return;
            }
            new TipsDialog();
            // Shows the user name and the masked phone number; cancel only dismisses the dialog.
            TipsDialog.createDialog(ModifyPassWordActivity.this, R.layout.dialog_phone_num)
                    .setText(R.id.tv_phone_num, phone.getUserName() + " " + CommonUtil.phoneMask(phone.getPhone()))
                    .bindClick(R.id.rl_cancel, new TipsDialog.TipClickListener() {
                        @Override
                        public void onClick(View v, TipsDialog dialog) {
                            dialog.dismiss();
                        }
                    }).bindClick(R.id.rl_fix, new TipsDialog.TipClickListener() {
                @Override
                public void onClick(View v, TipsDialog dialog) {
                    //发送验证码到手机
                    dialog.dismiss();
                    // The image code is read again at confirm time, so edits made while the dialog
                    // was open are used.
                    String imgCode = mEtUserCode.getText().toString().trim();
                    sendCodeMsg(phone.getUserID(), imgCode, passWord.getCode());
                }
            }).show();
        }
    }

    /**
     * 发送手机验证码
     */
    private void sendCodeMsg(String userId, String imgCode, String code) {
        // Any empty argument stops here with no request and no message.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(imgCode) || TextUtils.isEmpty(code)) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("UserID", userId);
        map.put("ImgCode", imgCode);
        map.put("Code", code);

        PantoInternetUtils.postRequest(ModifyPassWordActivity.this, "http://203.0.113.10:8201/api/v1/User/SendSmsCode", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                final ResultObjBase<PassWoreEntity> result = gson.fromJson(response, new TypeToken<ResultObjBase<PassWoreEntity>>() {
                }.getType());
                if (result.isSuccess() && result.isNotNull()) {
                    // The returned code is kept for checkPhone; a failed result leaves any earlier
                    // smsCode in place.
                    smsCode = result.data.getCode();
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }
}
