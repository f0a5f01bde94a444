/*
 * Gesture-password unlock screen. On creation it asks the server whether a gesture password exists
 * and, if not, opens the setup screen and closes itself. As cells are added to the pattern, each
 * is turned into a digit from 1 to 9 and appended to main_pd. When the pattern ends, that digit
 * string is posted for checking: success opens PayrollActivity, and failure clears the pattern
 * after 2 s or, after five counted failures, locks the view for about 30 s. A popup takes the
 * login password and, once the server verifies it, opens the setup screen; index and main_pd link
 * the cell listener to the check callback and are reset at every start and result.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.LockPatternView;
import com.cyvevel.panto_cqqg.view.LockPatternView.Cell;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnlockGesturePasswordActivity extends BaseActivity implements OnClickListener {

    private LockPatternView mLockPatternView;

    /**
     * Counts wrong patterns of at least four cells. The fifth schedules the lockout, and the
     * countdown's onFinish sets it back to 0.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    /**
     * Kept in a field so onDestroy can cancel a running countdown.
     */
    private CountDownTimer mCountdownTimer = null;
    private TextView mHeadTextView;
    /**
     * Runs on the main thread and posts attemptLockout; onDestroy removes that callback from it.
     */
    private Handler mHandler = new Handler();
    /**
     * Position in the pattern list of the next cell to convert. It must equal the count of cells
     * already turned into digits, or get(index) reads the wrong cell.
     */
    private int index = 0;
    private LinearLayout back;
    /**
     * Digits of the pattern in drawing order, sent as GesturePassword.
     */
    private String main_pd = "";
    private TextView gesturepwd_unlock_forget, gesturepwd_unlock_modify;
    private LinearLayout gesturepwd_root;
    private boolean issetpassword = false;
    private boolean checkpassword = false;
    private PopupWindow mPopupWindow;
    private LinearLayout mNext_stept;
    private TextView mAcount;
    private EditText mEtSearch;
    private Animation mShakeAnim;
    private Toast mToast;

    /**
     * Reuses one centred Toast, so repeated messages update the same toast instead of creating a
     * new one each time.
     */
    private void showToast(CharSequence message) {
        if (null == mToast) {
            mToast = Toast.makeText(UnlockGesturePasswordActivity.this, message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }

    /**
     * Posted 2 s after a wrong pattern. It is removed when a new pattern starts or the pattern
     * clears, so a delayed clear cannot wipe a pattern the user is still drawing.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_gesture_password);
        // The existence check is sent before the views are looked up. Its callback may open the
        // setup screen and finish this activity.
        initIsSetPassword();
        mLockPatternView = findViewById(R.id.gesturepwd_unlock_lockview);
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        mHeadTextView = findViewById(R.id.gesturepwd_unlock_text);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        gesturepwd_root = findViewById(R.id.gesturepwd_root);
        gesturepwd_unlock_forget = findViewById(R.id.gesturepwd_unlock_forget);
        gesturepwd_unlock_modify = findViewById(R.id.gesturepwd_unlock_modify);
        this.mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        // 初始化popupwindow
        View pop_item = LayoutInflater.from(UnlockGesturePasswordActivity.this).inflate(R.layout.payroll_popupwindow, null);
        mPopupWindow = new PopupWindow(pop_item,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        // A background drawable is set because older platform versions dismiss on an outside touch
        // only when the popup has a background.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dark-gray background that the modify button sets while the popup is
                // open.
                gesturepwd_root.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });
        mAcount = pop_item.findViewById(R.id.acount);
        mEtSearch = pop_item.findViewById(R.id.etSearch);
        mNext_stept = pop_item.findViewById(R.id.Next_Stept);
        mNext_stept.setOnClickListener(this);


        // Forgetting the pattern leads straight to ModifyGesturePassWord and closes this screen.
        gesturepwd_unlock_forget.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(UnlockGesturePasswordActivity.this,
                        ModifyGesturePassWord.class);
                startActivity(intent);
                finish();
            }
        });
        gesturepwd_unlock_modify.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Shows the login-password popup centred and dims the root; the dismiss listener
                // restores white.
                mPopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_unlock_gesture_password, null), Gravity.CENTER, 0, 0);
                gesturepwd_root.setBackgroundColor(getResources().getColor(R.color.text_color_dark_gray));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending lockout and a running countdown so neither touches the views after
        // destruction.
        mHandler.removeCallbacks(attemptLockout);
        if (mCountdownTimer != null)
            mCountdownTimer.cancel();
    }

    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        public void onPatternStart() {
            // Cancels a clear still pending from the last failure and starts a fresh digit string.
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
            index = 0;
            main_pd = "";
            patternInProgress();
        }

        public void onPatternCleared() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);

        }

        public void onPatternDetected(List<LockPatternView.Cell> pattern) {

            // main_pd already holds the digits gathered in onPatternCellAdded; pattern is passed
            // on only for its length.
            if (pattern != null) {
                initCheckPassword(pattern);
            }

        }

        public void onPatternCellAdded(List<Cell> pattern) {

            if (pattern != null) {
                // With one call per added cell, index points at the newest cell. Example: column 2
                // in row 1 gives numChange(2, 1) = 6, so main_pd "15" becomes "156".
                int i = pattern.get(index).getColumn();
                int j = pattern.get(index).getRow();
                int num = numChange(i, j);
                main_pd = main_pd + num;
                index++;
            }

        }

        private void patternInProgress() {

        }

    };

    /**
     * Numbers the 3×3 grid row by row: row 0 gives 1–3, row 1 gives 4–6, row 2 gives 7–9. Example:
     * column 0, row 2 gives 0 + 7 = 7. Any other row returns 0.
     */
    private int numChange(int i, int j) {

        int num = 0;

        if (j == 0) {
            num = i + 1;
        } else if (j == 1) {
            num = i + 4;

        } else if (j == 2) {
            num = i + 7;

        }

        return num;

    }

    // 如果重复多次 可以让用户等待
    Runnable attemptLockout = new Runnable() {
        @Override
        public void run() {

            // Runs 2 s after the fifth counted failure. It disables drawing and starts a 30001 ms
            // countdown that ticks every second.
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);
            // 等待30秒
            mCountdownTimer = new CountDownTimer(
                    30000L + 1, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Example: the first tick with about 30001 ms left gives 30 − 1 = 29 seconds.
                    // Once less than 2000 ms remain, the value is 0 and the draw prompt comes
                    // back.
                    int secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
                    if (secondsRemaining > 0) {
                        mHeadTextView.setText(secondsRemaining + " 秒后重试");
                    } else {
                        mHeadTextView.setText("请绘制手势密码");
                        // -1 as an ARGB int is opaque white.
                        mHeadTextView.setTextColor(-1);
                    }

                }

                public void onFinish() {
                    // Drawing is enabled again and the failure count reset, giving five more tries
                    // before the next lockout.
                    mLockPatternView.setEnabled(true);
                    mFailedPatternAttemptsSinceLastTimeout = 0;
                }
            }.start();
        }
    };

    /**
     * A GET with userid; isSuccess is taken to mean a gesture password exists. A network error
     * only shows a toast and leaves the user on this screen.
     */
    private void initIsSetPassword() {
        final Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.68:8201/api/v1/Paysheet/IsSetGesturePassword", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String result) {
                ResultBase resultBase = new Gson().fromJson(result, new TypeToken<ResultBase>() {
                }.getType());

                if (resultBase.isSuccess()) {
                    issetpassword = true;
                } else {
                    issetpassword = false;
                }

                if (!issetpassword) {
                    Intent intent = new Intent(UnlockGesturePasswordActivity.this,
                            ModifyGesturePassWordOneActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(String result) {
                showToast("网络连接失败");
            }
        });
    }

    /**
     * Posts userid with the main_pd collected so far. Whatever the result, index and main_pd are
     * cleared, so the next pattern does not append to the old digits.
     */
    private void initCheckPassword(final List<Cell> pattern) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", SharedPrefrenceUtil.getUserID(this));
        paramsMap.put("GesturePassword", main_pd);

        PantoInternetUtils.postRequest(this, "http://203.0.113.68:8201/api/v1/Paysheet/CheckGesturePassword", paramsMap, new PantoOkCallBack() {
            @Override
            public void onSuccess(String result) {
                ResultBase resultBase = new Gson().fromJson(result, new TypeToken<ResultBase>() {
                }.getType());

                if (resultBase.isSuccess()) {
                    checkpassword = true;
                    Intent intent = new Intent(UnlockGesturePasswordActivity.this, PayrollActivity.class);
                    startActivity(intent);
                    finish();
                } else {

                    checkpassword = false;
                    // 如果长度不小于4
                    if (pattern.size() >= 4) {
                        mFailedPatternAttemptsSinceLastTimeout++;
                        mHeadTextView.setTextColor(Color.parseColor("#AF3809"));
                        mHeadTextView.setText("密码输入错误");
                        index = 0;
                        main_pd = "";
                    } else {// 如果长度小于4
                        showToast("至少连接四个点");
                        index = 0;
                        main_pd = "";
                    }
                    // When the fifth failure is reached, the lockout runs in place of the delayed
                    // clear and clears the pattern itself.
                    if (mFailedPatternAttemptsSinceLastTimeout >= 5) {
                        mHandler.postDelayed(attemptLockout, 2000);
                        index = 0;
                        main_pd = "";
                    } else {
                        // 2秒之后重试
                        mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
                        index = 0;
                        main_pd = "";
                    }
                }
            }

            @Override
            public void onError(String result) {
                // 请求失败时也要重置，避免下次绘制时拼接旧的密码
                index = 0;
                main_pd = "";
                // Unlike a wrong pattern, a network error clears the drawing at once instead of
                // after 2 s.
                mLockPatternView.clearPattern();
                showToast("网络连接失败");
            }
        });
    }

    /**
     * Handles the back button and the popup's next-step button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Next_Stept:
                String account = mEtSearch.getText().toString();
                // An empty entry is reported inside the popup, and no request is sent.
                if (CommonUtil.isNullOrEmpty(account)) {
                    mAcount.setTextColor(Color.parseColor("#AF3809"));
                    mAcount.setText("密码为空，请重新输入");
                } else {
                    final Map<String, String> map = new HashMap<>();
                    map.put("UserID", SharedPrefrenceUtil.getUserID(this));
                    map.put("password", account);
                    PantoInternetUtils.getRequest(this, "http://203.0.113.68:8201/api/v1/Common/VerifyPassword", map, new PantoOkCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            ResultBase resultBase = new Gson().fromJson(result, new TypeToken<ResultBase>() {
                            }.getType());
                            // Only a verified login password opens the setup screen, closing the
                            // popup and this activity. A rejection or a network error shows the
                            // wrong-password text in the popup.
                            if(resultBase.isSuccess()){
                                Intent intent = new Intent(UnlockGesturePasswordActivity.this,
                                        ModifyGesturePassWordOneActivity.class);
                                startActivity(intent);
                                mPopupWindow.dismiss();
                                finish();
                            }else {
                                mAcount.setTextColor(Color.parseColor("#AF3809"));
                                mAcount.setText("登录密码输入错误");
                            }

                        }

                        @Override
                        public void onError(String result) {
                            mAcount.setText("登录密码输入错误");
                        }
                    });

                }
                break;

            default:
                break;
        }

    }


}
