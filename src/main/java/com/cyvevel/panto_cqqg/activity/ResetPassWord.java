/*
 * Makes the user re-enter the login password before the gesture password can be changed. Tapping
 * the query row sends the user ID and the typed password to the verification endpoint. A success
 * opens ModifyGesturePassWordOneActivity and closes this screen, while a rejected password or a
 * network error writes the same error text into mCount. The back row just closes the screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPassWord extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.teacher_score_query)
    LinearLayout mTeacherScoreQuery;
    @BindView(R.id.count)
    TextView mCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass_word);
        ButterKnife.bind(this);
        // The activity handles both rows itself in onClick, switching on the view ID.
        mBack.setOnClickListener(this);
        mTeacherScoreQuery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.teacher_score_query:
                // Verify the login password before allowing the gesture password to be changed
                String password=mEtSearch.getText().toString();
                // The password goes exactly as typed, without trimming, and an empty field is
                // still sent.
                Map<String,String>map=new HashMap<>();
                map.put("UserID",SharedPrefrenceUtil.getUserID(ResetPassWord.this));
                map.put("password",password);
                PantoInternetUtils.getRequest(ResetPassWord.this, "http://203.0.113.10:8201/api/v1/Common/VerifyPassword", map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ResultBase resultBase = new Gson().fromJson(result, new TypeToken<ResultBase>() {
                        }.getType());
                        if (resultBase.isSuccess()) {
                            Intent intent = new Intent(ResetPassWord.this, ModifyGesturePassWordOneActivity.class);
                            startActivity(intent);
                            // Closing here keeps back navigation from the gesture screen from
                            // returning to this check.
                            finish();
                        }else {
                            mCount.setText("登录密码输入错误");
                        }
                    }

                    @Override
                    public void onError(String error) {
                            // A network failure shows the same text as a wrong password.
                            mCount.setText("登录密码输入错误");
                    }
                });
                break;
        }
    }
}
