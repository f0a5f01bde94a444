/*
 * Second step of changing the gesture password: each cell the user draws becomes a digit 1-9
 * appended to a string, and when drawing ends that string is compared with the main_pd extra from
 * the Intent. On a match it is posted to the server as the new gesture password, and if the server
 * reports success HomeActivity opens and this screen closes. On a mismatch the prompt shows an
 * error and the pattern is cleared after two seconds, or a 30-second lockout is scheduled when the
 * failure count is five or more. main_pd and index are shared between the cell and detection
 * callbacks and reset after each drawing.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.LockPatternView;

import java.util.HashMap;
import java.util.List;

public class ModifyGesturePassWordTwoActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.lockpatternview)
    LockPatternView mLockPatternView;
    @BindView(R.id.back)
    LinearLayout mBack;

    @BindView(R.id.put_password)
    TextView mHeadTextView;
    /**
     * Digits of the pattern being drawn, built cell by cell in onPatternCellAdded; reset to empty
     * after each completed drawing.
     */
    private String main_pd = "";
    /**
     * Position in the pattern list of the next cell to convert; it must advance in step with the
     * list so each cell is read once.
     */
    private int index = 0;

    /**
     * Compared against 5 when a drawing does not match; set back to 0 when the lockout countdown
     * finishes.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;

    private CountDownTimer mCountdownTimer = null;
    private Handler mHandler = new Handler();
    private Toast mToast;

    private int count = 0;

    private boolean setPassword = false;
    /**
     * Pattern digits from the previous step; a new drawing must produce exactly this string.
     */
    private String mMainpaseeword;
    private Animation mShakeAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gesture_pass_word_two);
        ButterKnife.bind(this);
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);


        mBack.setOnClickListener(this);


        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        mMainpaseeword = getIntent().getStringExtra("main_pd");

    }


    /**
     * Reuses one Toast, so a new message replaces the current text instead of queueing another
     * toast; shown centred.
     */
    private void showToast(CharSequence message) {
        if (null == mToast) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(message);
        }
        mToast.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back returns to the unlock screen and finishes this one so it does not stay on
                // the back stack.
                Intent intent = new Intent(ModifyGesturePassWordTwoActivity.this, UnlockGesturePasswordActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posted with a two-second delay after a failed drawing so the user can see the pattern before
     * it is wiped.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };
    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        public void onPatternStart() {
            // Cancels a pending delayed clear so a new drawing is not wiped partway through.
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
            patternInProgress();
        }

        public void onPatternCleared() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            if (pattern == null) {
                return;
            }

            // main_pd holds every digit added during this drawing, so the whole pattern is
            // compared as one string, e.g. "1236" against a stored "1236".
            if (main_pd.equals(mMainpaseeword)) {

                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

                // setPassword reads main_pd while building its request, so it must run before
                // main_pd is reset below.
                setPassword();
                index = 0;
                main_pd = "";

            } else {
                // A drawing of fewer than four cells gets a toast instead of the mismatch message.
                if (pattern.size() >= 4) {

                    mHeadTextView.setTextColor(Color.parseColor("#AF3809"));
                    mHeadTextView.setText("两次密码不一致,请重新输入");


                } else {

                    showToast("至少连接四个点");
                }
                if (mFailedPatternAttemptsSinceLastTimeout >= 5) {

                    mHandler.postDelayed(attemptLockout, 2000);
                } else {
                    mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
                }
                // Resets the digit string and cell index so the next drawing starts from its first
                // cell.
                index = 0;
                main_pd = "";
            }

        }

        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
            if (pattern == null) {
                return;
            }
            // Reads the cell at index rather than the last element, relying on one callback per
            // added cell so index equals the new cell's position.
            int column = pattern.get(index).getColumn();
            int row = pattern.get(index).getRow();
            int num = numChange(column, row);
            main_pd = main_pd + num;
            index++;

        }

        private void patternInProgress() {
        }


    };


    /**
     * Disables the pattern view and counts down 30 seconds in the prompt, re-enabling drawing and
     * zeroing the failure count when the timer ends.
     */
    Runnable attemptLockout = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);
            mCountdownTimer = new CountDownTimer(30001L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // With 30001 ms left this gives 30 - 1 = 29 seconds shown; below 2000 ms it is
                    // 0 or less and the normal prompt and white colour return.
                    int secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
                    if (secondsRemaining > 0) {
                        mHeadTextView.setText(secondsRemaining + " 秒后重试");

                    } else {
                        mHeadTextView.setText("请绘制手势密码");
                        mHeadTextView.setTextColor(Color.WHITE);
                    }
                }
                @Override
                public void onFinish() {
                    mLockPatternView.setEnabled(true);
                    mFailedPatternAttemptsSinceLastTimeout = 0;
                }
            }.start();
        }
    };

    // Maps a cell of the 3x3 grid to its number 1-9, row by row
    private int numChange(int column, int row) {
        int num = 0;
        if (row == 0) {
            num = column + 1;
        } else if (row == 1) {

            // Row 1, column 2 gives 4 + 2 = 6; any row outside 0-2 leaves the result at 0.
            num = 4 + column;

        } else if (row == 2) {

            num = 7 + column;

        }
        return num;

    }


    /**
     * Sends the user id from shared preferences and the current digit string to the
     * set-gesture-password endpoint.
     */
    private void setPassword() {


        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("GesturePassword", main_pd);

        PantoInternetUtils.postRequest(ModifyGesturePassWordTwoActivity.this, "http://203.0.113.10:8201/api/v1/Paysheet/SetGesturePassword", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase result = gson.fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                // Only a success result moves on to HomeActivity; otherwise the screen stays open
                // with no message.
                if (result.isSuccess()) {

                    setPassword = true;

                    Intent intent = new Intent(ModifyGesturePassWordTwoActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    setPassword = false;

                }
            }

            @Override
            public void onError(String response) {
                // On a network failure the drawn pattern is cleared so the user can draw again.
                showToast("网络连接失败");
                mLockPatternView.clearPattern();
            }
        });
    }
}
